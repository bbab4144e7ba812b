/*
 * Gathers Go functions and variable names from a parse tree for cohesion measures. Each function
 * declaration with both a name and a scope becomes a FunctionDefinition with its line span and
 * newline-free scope text. Every variable_name node visited becomes a Field of origin
 * instanceMember.
 */
package dranovel.languages.cohesion;

import dranovel.languages.FunctionDefinition;
import dranovel.languages.generated.GoBaseListener;
import dranovel.languages.generated.GoListener;
import dranovel.languages.generated.GoParser;

import java.util.ArrayList;
import java.util.List;

public class GoCohesionPropertiesListener extends GoBaseListener implements GoListener {

    private List<Field> fields = new ArrayList<>();
    private List<FunctionDefinition> functions = new ArrayList<>();

    @Override
    public void enterFunction_declaration(GoParser.Function_declarationContext ctx) {
        if (ctx == null) { return; }

        GoParser.Function_nameContext name = ctx.function_name();
        GoParser.Function_scopeContext scope = ctx.function_scope();
        if (scope == null) { return; }
        if (name == null) { return; }

        String bodyText = stripBody(scope);
        functions.add(new FunctionDefinition(name.getText(), ctx.getStart().getLine(), ctx.getStop().getLine(), bodyText).atFunction(ctx).atBody(scope));
    }

    /**
     * The whole scope node's text is used as the body. Null text becomes an empty string, and only
     * line feeds are removed.
     */
    private String stripBody(GoParser.Function_scopeContext scope) {
        assert(scope != null);
        String text = scope.getText();
        if (text == null) { return ""; }
        return text.replace("\n", "");
    }

    @Override
    public void enterVariable_name(GoParser.Variable_nameContext variable_name) {
        if (variable_name == null) {
            return;
        }

        fields.add(new Field(variable_name.getText(), Field.Origin.instanceMember));
    }

    public List<Field> getFields() {
        return fields;
    }

    public List<FunctionDefinition> getFunctions() {
        return functions;
    }

}
