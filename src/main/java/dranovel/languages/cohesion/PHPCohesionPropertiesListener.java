/*
 * Collects PHP functions, fields and top-level code from a parse tree for cohesion measures. Class
 * blocks extend a ScopeContexter with the class name on entry and shrink it on exit. Member
 * functions are therefore recorded under names qualified through that scoper, while free functions
 * keep their plain names. The text of every global_anything node is kept and, when getFunctions is
 * called, joined into one extra entry named <global>.
 */
package dranovel.languages.cohesion;

import dranovel.languages.FunctionDefinition;
import dranovel.languages.ScopeContexter;
import dranovel.languages.generated.PHPBaseListener;
import dranovel.languages.generated.PHPListener;
import dranovel.languages.generated.PHPParser;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.tree.TerminalNode;

public class PHPCohesionPropertiesListener extends PHPBaseListener implements PHPListener {

    private List<FunctionDefinition> functions = new ArrayList<>();
    private ScopeContexter scoper = new ScopeContexter(".");
    private List<Field> fields = new ArrayList<>();
    /**
     * Raw text of each global_anything node in visit order; nested matches each add their own
     * text.
     */
    private List<String> globalCode = new ArrayList<>();


    @Override
    public void enterGlobal_anything(PHPParser.Global_anythingContext context) {
        if (context.getText() != null) {
            globalCode.add(context.getText());
        }
    }

    @Override
    public void enterVariable_field(PHPParser.Variable_fieldContext ctx) {
        TerminalNode name = ctx.PARAMETER_NAME();
        if (name != null) {
            fields.add(new Field(escapeFieldNameForRegex(name.getText()), Field.Origin.instanceMember));
        }
    }

    /**
     * Prefixes each dollar sign with a backslash, turning $count into \$count, so the stored name
     * can match literally inside a regular expression.
     */
    private static String escapeFieldNameForRegex(String name) {
        return name.replace("$", "\\$");
    }

    @Override
    public void enterFunction_declaration(PHPParser.Function_declarationContext ctx) {
        if (ctx == null) { return; }

        PHPParser.Function_nameContext name = ctx.function_name();
        PHPParser.Function_scopeContext scope = ctx.function_scope();
        if (scope == null) { return; }
        if (name == null) { return; }

        String bodyText = stripBody(scope);
        functions.add(new FunctionDefinition(name.getText(), ctx.getStart().getLine(), ctx.getStop().getLine(), bodyText).atFunction(ctx).atBody(scope));
    }

    private String stripBody(PHPParser.Function_scopeContext scope) {
        assert(scope != null);
        String text = scope.getText();
        if (text == null) { return ""; }
        return text.replace("\n", "");
    }

    @Override
    public void enterClass_block(PHPParser.Class_blockContext ctx) {
        PHPParser.Class_nameContext name = ctx.class_name();
        if (name != null) {
            scoper.extend(name.getText());
        }
    }

    /**
     * Shrinks only when the class block has a name, mirroring enterClass_block, so extend and
     * shrink calls stay paired.
     */
    @Override
    public void exitClass_block(PHPParser.Class_blockContext ctx) {
        PHPParser.Class_nameContext name = ctx.class_name();
        if (name != null) {
            scoper.shrink();
        }
    }

    @Override
    public void enterMember_function(PHPParser.Member_functionContext ctx) {
        if (ctx == null) { return; }

        PHPParser.Member_function_nameContext name = ctx.member_function_name();
        PHPParser.Function_scopeContext scope = ctx.function_scope();
        if (scope == null) { return; }
        if (name == null) { return; }

        String functionName = scoper.scope(name.getText());
        String bodyText = stripBody(scope);
        functions.add(new FunctionDefinition(functionName, ctx.getStart().getLine(), ctx.getStop().getLine(), bodyText).atFunction(ctx).atBody(scope));
    }


    public List<Field>getFields() {
        return fields;
    }


    public List<FunctionDefinition>getFunctions() {
        List<FunctionDefinition> allFunctions = new ArrayList<FunctionDefinition>(functions);

        String text = String.join(" ", globalCode);
        allFunctions.add(new FunctionDefinition("<global>", 0, 1, text));

        return allFunctions;
    }
}
