/*
 * Collects BrightScript functions from an ANTLR parse walk. It covers three forms: anonymous
 * functions assigned to a global variable name, sub routine declarations, and function
 * declarations. Each handler finds the name and body context and passes them to recordWhenParsed,
 * which drops entries with no body and stores the name, the line span of the whole declaration,
 * the newline-free body text and both contexts.
 */
package dranovel.languages;

import dranovel.languages.generated.BrightScriptBaseListener;
import dranovel.languages.generated.BrightScriptListener;
import dranovel.languages.generated.BrightScriptParser;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class BrightScriptFunctionListener extends BrightScriptBaseListener implements BrightScriptListener {
    private List<FunctionDefinition> functions = new ArrayList<>();

    @Override
    public void enterGlobal_anonymous_function(BrightScriptParser.Global_anonymous_functionContext ctx) {
        if (ctx == null) {
            return;
        }

        final BrightScriptParser.Global_anonymous_function_variable_nameContext function_name_ctx = ctx.global_anonymous_function_variable_name();

        if (function_name_ctx == null) {
            return;
        }

        final BrightScriptParser.Anonymous_functionContext anon_fn_ctx = ctx.anonymous_function();

        if (anon_fn_ctx == null) {
            return;
        }

        // The name comes from the variable being assigned and the body from the inner anonymous
        // function, while the line range covers the whole assignment ctx.
        recordWhenParsed(function_name_ctx.getText(), ctx, anon_fn_ctx.function_body());
    }

    @Override
    public void enterSub_routine_declaration(BrightScriptParser.Sub_routine_declarationContext ctx) {
        if (ctx == null) {
            return;
        }

        BrightScriptParser.Sub_routine_headerContext subroutineHeaderCtx = ctx.sub_routine_header();

        if (subroutineHeaderCtx == null) {
            return;
        }

        // The name is read from the sub routine header, but the body is ctx.sub_body() taken from
        // the declaration itself.
        recordWhenParsed(subroutineHeaderCtx.function_name().getText(), ctx, ctx.sub_body());
    }

    @Override
    public void enterFunction_declaration(BrightScriptParser.Function_declarationContext ctx) {
        if (ctx == null) {
            return;
        }

        BrightScriptParser.Function_headerContext functionHeaderCtx = ctx.function_header();

        if (functionHeaderCtx == null) {
            return;
        }

        recordWhenParsed(functionHeaderCtx.function_name().getText(), ctx, ctx.function_body());
    }

    /**
     * Start and stop lines come from ctx, not from bodyContext, so they include the header; a null
     * bodyContext means nothing is recorded.
     */
    private void recordWhenParsed(String name, ParserRuleContext ctx, ParserRuleContext bodyContext) {
        if (bodyContext == null) {
            return;
        }

        final String body_single_line = bodyTextFrom(bodyContext.getText());

        functions.add(
                new FunctionDefinition(name,
                        ctx.getStart().getLine(),
                        ctx.getStop().getLine(), body_single_line).atFunction(ctx).atBody(bodyContext));
    }

    /**
     * Only "\n" is removed; any other characters, such as a carriage return, stay in the text.
     */
    private static String bodyTextFrom(String text) {
        return text.replace("\n", "");
    }


    /**
     * Returns the live internal list, so it fills in as the tree walk proceeds.
     */
    public List<FunctionDefinition> getFunctions() {
        return functions;
    }
}
