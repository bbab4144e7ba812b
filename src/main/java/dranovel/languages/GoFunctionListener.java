/*
 * Walks a Go parse tree and records each function declaration that has both a name and a function
 * scope, with the declaration's first and last token lines, its whole range, and its scope as the
 * body range. Names are stored without qualification, and getFunctions returns the list that the
 * walk has filled.
 */
package dranovel.languages;

import dranovel.languages.generated.GoBaseListener;
import dranovel.languages.generated.GoListener;
import dranovel.languages.generated.GoParser;

import java.util.ArrayList;
import java.util.List;

public class GoFunctionListener extends GoBaseListener implements GoListener {
    private List<FunctionDefinition> functions = new ArrayList<FunctionDefinition>();

    @Override
    public void enterFunction_declaration(GoParser.Function_declarationContext ctx) {
        if (ctx == null) return;
        GoParser.Function_nameContext func_name = ctx.function_name();
        GoParser.Function_scopeContext func_body = ctx.function_scope();
        if (func_body == null) return;
        if (func_name == null) return;
        String funcBody = stripBody(func_body);
        functions.add(new FunctionDefinition(func_name.getText(), ctx.getStart().getLine(), ctx.getStop().getLine(), funcBody)
                .atFunction(ctx)
                .atBody(func_body));
    }

    private String stripBody(GoParser.Function_scopeContext func_body) {
        assert func_body != null;
        String text = func_body.getText();
        if (text == null) return "";
        return text.replace("\n", "");
    }

    public List<FunctionDefinition> getFunctions() {
        return functions;
    }
}
