/*
 * Records each clause of an Erlang function as its own FunctionDefinition, named by the clause's
 * atom, so a function with three clauses yields three entries with the same name. The body text
 * joins the clause's arguments, guard and body, and the body ranges are given the argument and
 * clause contexts.
 */
package dranovel.languages;

import dranovel.languages.generated.ErlangBaseListener;
import dranovel.languages.generated.ErlangListener;
import dranovel.languages.generated.ErlangParser;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class ErlangFunctionListener extends ErlangBaseListener implements ErlangListener {

    private List<FunctionDefinition> functions = new ArrayList<>();

    public List<FunctionDefinition> getFunctions() {
        return functions;
    }

    @Override
    public void enterFunction(ErlangParser.FunctionContext ctx) {
        List<ErlangParser.FunctionClauseContext> functionClauses = ctx.functionClause();
        if (null == functionClauses) return;

        for(ErlangParser.FunctionClauseContext f : functionClauses) {
            ErlangParser.TokAtomContext atomContext = f.tokAtom();
            // Clauses without an atom are skipped while the others are still recorded.
            if (null == atomContext) continue;
            String body = getBodyFrom(f);
            functions.add(new FunctionDefinition(
                atomContext.getText(),
                f.getStart().getLine(),
                f.getStop().getLine(), body).atFunction(f).atBody(f.clauseArgs(), f));
        }
    }


    private static String getBodyFrom(ErlangParser.FunctionClauseContext ctx) {
        ErlangParser.ClauseArgsContext args = ctx.clauseArgs();
        ErlangParser.ClauseGuardContext guard = ctx.clauseGuard();
        ErlangParser.ClauseBodyContext body = ctx.clauseBody();
        // Missing parts contribute empty strings, so a clause without a guard gives its arguments
        // followed directly by its body.
        return nullSafeContentFrom(args) + nullSafeContentFrom(guard) + nullSafeContentFrom(body);
    }


    private static String nullSafeContentFrom(ParserRuleContext ctx) {
        if (ctx == null) return "";
        return ctx.getText();
    }
}
