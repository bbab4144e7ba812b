/*
 * Records each Perl function declaration that has a name, a function scope and a body inside that
 * scope, keeping its line span, whole range and body range. Names are stored unqualified, and
 * getFunctions returns the list filled during the walk.
 */
package dranovel.languages;

import dranovel.languages.generated.PerlBaseListener;
import dranovel.languages.generated.PerlListener;
import dranovel.languages.generated.PerlParser;

import java.util.ArrayList;
import java.util.List;

public class PerlFunctionListener extends PerlBaseListener implements PerlListener {

    private List<FunctionDefinition> functions = new ArrayList<>();

    @Override
    public void enterFunction_declaration(PerlParser.Function_declarationContext ctx) {
        if (ctx == null) return;
        PerlParser.Function_nameContext func_name = ctx.function_name();
        if (func_name == null) return;
        PerlParser.Function_scopeContext func_scope = ctx.function_scope();
        if (func_scope == null) return;
        // The body is taken one level inside the scope, so both the stored text and the body range
        // cover function_body and not the whole function_scope.
        PerlParser.Function_bodyContext func_body = func_scope.function_body();
        if (func_body == null) return;
        String funcBody = stripBody(func_body);
        functions.add(new FunctionDefinition(func_name.getText(), ctx.getStart().getLine(), ctx.getStop().getLine(), funcBody)
                .atFunction(ctx)
                .atBody(func_body));
    }

    private String stripBody(PerlParser.Function_bodyContext func_body) {
        assert func_body != null;
        String functionBody = func_body.getText();
        if (functionBody == null) return "";
        return functionBody.replace("\n", "");
    }

    public List<FunctionDefinition> getFunctions() {
        return functions;
    }

}
