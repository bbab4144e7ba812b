/*
 * Collects Perl global variable names as Fields of origin instanceMember and function declarations
 * as FunctionDefinitions for cohesion measures. A function is recorded only when it has a name, a
 * scope and a body inside that scope.
 */
package dranovel.languages.cohesion;

import dranovel.languages.FunctionDefinition;
import dranovel.languages.generated.PerlBaseListener;
import dranovel.languages.generated.PerlListener;
import dranovel.languages.generated.PerlParser;

import java.util.ArrayList;
import java.util.List;

public class PerlCohesionPropertiesListener extends PerlBaseListener implements PerlListener {

    private List<FunctionDefinition> functions = new ArrayList<>();
    private List<Field> fields = new ArrayList<>();

    @Override
    public void enterGlobal_variable_name(PerlParser.Global_variable_nameContext ctx) {
        if (ctx == null) { return; }

        fields.add(new Field(ctx.getText(), Field.Origin.instanceMember));
    }

    @Override
    public void enterFunction_declaration(PerlParser.Function_declarationContext ctx) {
        if (ctx == null) { return; }

        PerlParser.Function_nameContext name = ctx.function_name();
        if (name == null) { return; }

        PerlParser.Function_scopeContext scopeContext = ctx.function_scope();
        if (scopeContext == null) { return; }

        // The inner function_body, not the whole scope, supplies both the body text and the node
        // given to atBody. The line span still covers the full declaration.
        PerlParser.Function_bodyContext bodyContext = scopeContext.function_body();
        if (bodyContext == null) { return; }

        String bodyText = stripBody(bodyContext);
        functions.add(new FunctionDefinition(name.getText(), ctx.getStart().getLine(), ctx.getStop().getLine(), bodyText).atFunction(ctx).atBody(bodyContext));
    }

    /**
     * Null text gives an empty string; otherwise only line feeds are removed.
     */
    private String stripBody(PerlParser.Function_bodyContext scope) {

        assert(scope != null);

        String text = scope.getText();
        if (text == null) { return ""; }

        return text.replace("\n", "");
    }


    public List<Field>getFields() {
        return fields;
    }


    public List<FunctionDefinition>getFunctions() {
        return functions;
    }
}
