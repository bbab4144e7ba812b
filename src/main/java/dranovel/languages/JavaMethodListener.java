/*
 * Collects Java method declarations, including constructors, during a walk over the JavaMicro
 * parse tree. Named class and record declarations extend the scoper on entry and shrink it on exit
 * through enterScopeFor and exitScopeFor. That shared scoper both qualifies method names in nested
 * types and tells whether a method is a constructor. Each recorded function carries its line span,
 * whole range, body range, and a kind that is either Constructor or Unknown.
 */
package dranovel.languages;

import dranovel.languages.generated.JavaMicroBaseListener;
import dranovel.languages.generated.JavaMicroListener;
import dranovel.languages.generated.JavaMicroParser;

import java.util.ArrayList;
import java.util.List;

/** Listener that collects method information from Java code.
 */
public class JavaMethodListener extends JavaMicroBaseListener implements JavaMicroListener {
    private List<FunctionDefinition> functions = new ArrayList<FunctionDefinition>();

    private ScopeContexter scoper = new ScopeContexter(".");

    @Override
    public void enterFunction_declaration(JavaMicroParser.Function_declarationContext ctx) {
        if (ctx == null) return;
        JavaMicroParser.Function_nameContext func_name = ctx.function_name();
        JavaMicroParser.Function_bodyContext func_body = ctx.function_body();
        if (func_body == null) return;
        if (func_name == null) return;
        String scopedName = scopeMethodsInInnerClasses(func_name.getText());
        String funcBody = stripBody(func_body);
        functions.add(new FunctionDefinition(scopedName,
                                             ctx.getStart().getLine(),
                                             ctx.getStop().getLine(),
                                             funcBody,
                                             functionType(func_name.getText())

                                             )
                .atFunction(ctx)
                .atBody(func_body));
    }

    private boolean isConstructor(String functionName) {
        // Outside any class or record there is no enclosing type, so nothing can be a constructor.
        // Inside class Foo, a method named Foo matches the top scope and is a constructor; a
        // method named foo does not, since equals is case sensitive.
        if (scoper.depth() < 1) return false;
        String scope = scoper.currentTopScope();
        return !scope.isEmpty() && scope.equals(functionName);
    }

    private FunctionDefinition.FunctionTypes functionType(String s) {
        return isConstructor(s) ? FunctionDefinition.FunctionTypes.Constructor : FunctionDefinition.FunctionTypes.Unknown;
    }

    private String stripBody(JavaMicroParser.Function_bodyContext func_body) {
        assert func_body != null;
        String text = func_body.getText();
        if (text == null) return "";
        return text.replace("\n", "");
    }

    @Override
    public void enterClass_declaration(JavaMicroParser.Class_declarationContext ctx) {
        enterScopeFor(ctx.class_name());
    }

    @Override
    public void exitClass_declaration(JavaMicroParser.Class_declarationContext ctx) {
        exitScopeFor(ctx.class_name());
    }

    @Override
    public void enterRecord_declaration(JavaMicroParser.Record_declarationContext ctx) {
        enterScopeFor(ctx.class_name());
    }

    @Override
    public void exitRecord_declaration(JavaMicroParser.Record_declarationContext ctx) {
        exitScopeFor(ctx.class_name());
    }

    private void enterScopeFor(JavaMicroParser.Class_nameContext class_name) {
        if (class_name != null){
            scoper.extend(class_name.getText());
        }
    }

    private void exitScopeFor(JavaMicroParser.Class_nameContext class_name) {
        if (class_name != null){
            scoper.shrink();
        }
    }

    private String scopeMethodsInInnerClasses(String name) {
        // Only qualify the name inside nested classes, that is, if depth > 1
        if (name == null) return "";
        // In class Outer, a method run keeps the name run; in Inner, a class nested in Outer,
        // depth is 2 and the name goes through scoper.scope.
        if (scoper.depth() > 1){
            return scoper.scope(name);
        }
        return name;
    }

    public List<FunctionDefinition> getFunctions() {
        return functions;
    }
}
