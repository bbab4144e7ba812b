/*
 * Walks an Apex parse tree as an ANTLR listener and collects one FunctionDefinition per named
 * function declaration that has a body. The body is either a getter/setter block or a regular
 * function body, and the two helpers pick that source in the same order. Each record holds the
 * name, the declaration's start and stop lines, the body text with newlines removed, and the
 * function and body contexts.
 */
package dranovel.languages;

import dranovel.languages.generated.ApexBaseListener;
import dranovel.languages.generated.ApexListener;
import dranovel.languages.generated.ApexParser;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class ApexMethodListener extends ApexBaseListener implements ApexListener {
    private List<FunctionDefinition> functions = new ArrayList<>();

    @Override
    public void enterFunction_declaration(ApexParser.Function_declarationContext ctx) {
        if (ctx == null) {
            return;
        }

        ApexParser.Function_nameContext function_nameContext = ctx.function_name();

        if (function_nameContext == null) {
            return;
        }

        // A declaration with neither a getter/setter block nor a function body yields null here
        // and is left out of the result.
        final String body_text = bodyTextFrom(ctx);

        if (body_text == null) {
            return;
        }

        // Removes line breaks so the body is stored as one line; for example "{\nreturn 1;\n}"
        // becomes "{return 1;}".
        final String body_single_line = body_text.replace("\n", "");
        ParserRuleContext bodyCtx = bodyContextFrom(ctx);

        functions.add(
                new FunctionDefinition(function_nameContext.getText(),
                        ctx.getStart().getLine(),
                        ctx.getStop().getLine(), body_single_line).atFunction(ctx).atBody(bodyCtx));
    }

    /**
     * A getter/setter block wins over a function body, so a declaration that has both reports the
     * getter/setter text.
     */
    private static String bodyTextFrom(final ApexParser.Function_declarationContext ctx) {
        ApexParser.Getters_and_or_setterContext getters_and_or_setterCtx = ctx.getters_and_or_setter();

        if (getters_and_or_setterCtx != null) {
            return getters_and_or_setterCtx.getText();
        }

        ApexParser.Function_bodyContext function_bodyCtx = ctx.function_body();

        if (function_bodyCtx == null) {
            return null;
        }

        return function_bodyCtx.getText();
    }

    /**
     * Uses the same precedence as bodyTextFrom, so the stored body context is the same node whose
     * text was recorded.
     */
    private static ParserRuleContext bodyContextFrom(ApexParser.Function_declarationContext ctx) {
        ApexParser.Getters_and_or_setterContext getters_and_or_setterCtx = ctx.getters_and_or_setter();

        if (getters_and_or_setterCtx != null) {
            return getters_and_or_setterCtx;
        }

        return ctx.function_body();
    }

    /**
     * Returns the field itself, not a copy; callers see later additions and can change the list.
     */
    public List<FunctionDefinition> getFunctions() {
        return functions;
    }
}
