/*
 * Collects Groovy function declarations during a parse tree walk and qualifies the names of
 * methods in nested classes. Entering a named class declaration extends the shared scoper and
 * leaving it shrinks it, so the enter and exit handlers must stay paired for the depth to stay
 * correct. Each function with a name and a body is recorded with its lines, whole range and body
 * range.
 */
package dranovel.languages;

import dranovel.languages.generated.GroovyBaseListener;
import dranovel.languages.generated.GroovyListener;
import dranovel.languages.generated.GroovyParser;

import java.util.ArrayList;
import java.util.List;

/** Listener that collects method information from Groovy code.
 */
public class GroovyMethodListener extends GroovyBaseListener implements GroovyListener {
    private List<FunctionDefinition> functions = new ArrayList<FunctionDefinition>();

    private ScopeContexter scoper = new ScopeContexter(".");

    @Override
    public void enterFunction_declaration(GroovyParser.Function_declarationContext ctx) {
        if (ctx == null) return;
        GroovyParser.Function_nameContext func_name = ctx.function_name();
        GroovyParser.Function_bodyContext func_body = ctx.function_body();
        if (func_body == null) return;
        if (func_name == null) return;
        String scopedName = scopeMethodsInInnerClasses(func_name.getText());
        String funcBody = stripBody(func_body);
        functions.add(new FunctionDefinition(scopedName, ctx.getStart().getLine(), ctx.getStop().getLine(), funcBody)
                .atFunction(ctx)
                .atBody(func_body));
    }

    private String stripBody(GroovyParser.Function_bodyContext func_body) {
        assert func_body != null;
        String text = func_body.getText();
        if (text == null) return "";
        return text.replace("\n", "");
    }

    @Override
    public void enterClass_declaration(GroovyParser.Class_declarationContext ctx) {
        GroovyParser.Class_nameContext class_name = ctx.class_name();
        if (class_name != null){
            scoper.extend(class_name.getText());
        }
    }

    @Override
    public void exitClass_declaration(GroovyParser.Class_declarationContext ctx) {
        GroovyParser.Class_nameContext class_name = ctx.class_name();
        if (class_name != null){
            // Shrinks only when a class name is present, the same condition enterClass_declaration
            // uses, so a nameless class neither extends nor shrinks the scoper.
            scoper.shrink();
        }
    }

    private String scopeMethodsInInnerClasses(String name) {
        // Only qualify the name inside nested classes, that is, if depth > 1
        if (name == null) return "";
        // A method in a top-level class sees depth 1 and keeps its bare name; a method in a class
        // nested inside it sees depth 2 and goes through scoper.scope.
        if (scoper.depth() > 1){
            return scoper.scope(name);
        }
        return name;
    }

    public List<FunctionDefinition> getFunctions() {
        return functions;
    }
}
