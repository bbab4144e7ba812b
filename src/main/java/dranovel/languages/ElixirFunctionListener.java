/*
 * Collects a FunctionDefinition for each Elixir function and unit test that has a body, and
 * attaches the line range of each HEEx template to the function whose node is currently open. The
 * open function is set on entering a recorded function and cleared on leaving any function, so
 * templates met outside a recorded function are not attached. Tests are recorded but never become
 * the open function.
 */
package dranovel.languages;

import dranovel.languages.generated.ElixirBaseListener;
import dranovel.languages.generated.ElixirListener;
import dranovel.languages.generated.ElixirParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.antlr.v4.runtime.ParserRuleContext;

public class ElixirFunctionListener extends ElixirBaseListener implements ElixirListener {

    private List<FunctionDefinition> functions = new ArrayList<>();

    /**
     * Target for templates; empty outside a recorded function.
     */
    private Optional<FunctionDefinition> functionBeingParsed = Optional.empty();

    private void parsingBeingStartedOf(FunctionDefinition functionDefinition) {
        functionBeingParsed = Optional.of(functionDefinition);
    }

    private void parsingFinished() {
        functionBeingParsed = Optional.empty();
    }

    @Override
    public void enterFunction(ElixirParser.FunctionContext ctx) {
        if (null == ctx) return;

        ElixirParser.Function_nameContext nameContext = ctx.function_name();
        ElixirParser.BodyContext bodyContext = ctx.body();
        if (null == nameContext) return;

        // A function without a body is neither recorded nor made the open function.
        FunctionDefinition function = recordFunctionFor(nameContext.getText(), bodyContext, ctx);
        if (function == null) return;
        parsingBeingStartedOf(function);

    }

    @Override
    public void enterHeex_template(ElixirParser.Heex_templateContext ctx) {
        FunctionDefinition.EmbeddedTemplate template =
            new FunctionDefinition.EmbeddedTemplate(ctx.getStart().getLine(), ctx.getStop().getLine());
        // The template is dropped when no function is open.
        functionBeingParsed.ifPresent(f -> f.add(template));
    }


    @Override
    public void exitFunction(ElixirParser.FunctionContext ctx) {
        // Clears the open function without restoring any enclosing function.
        parsingFinished();
    }

    @Override
    public void enterUnit_test(ElixirParser.Unit_testContext ctx) {
        if (null == ctx) return;

        ElixirParser.Unit_test_nameContext nameContext = ctx.unit_test_name();
        if (null == nameContext) return;

        recordFunctionFor(nameContext.getText(), ctx.body(), ctx);
    }

    /**
     * Shared by functions and tests: returns null and records nothing when the body is missing;
     * otherwise adds the entry and returns it so the caller can attach templates.
     */
    private FunctionDefinition recordFunctionFor(String functionName, ElixirParser.BodyContext bodyContext,
                                              ParserRuleContext functionContext) {
        if (null == bodyContext) return null;
        final String body = stripBody(bodyContext);
        FunctionDefinition functionDefinition = new FunctionDefinition(functionName, functionContext.getStart().getLine(),
            functionContext.getStop().getLine(), body)
            .atFunction(functionContext).atBody(bodyContext);
        functions.add(functionDefinition);
        return functionDefinition;
    }

    private String stripBody(final ElixirParser.BodyContext ctx) {
        assert ctx != null;
        final String text = ctx.getText();
        if (null == text) return "";
        return text.replace("\n","");
    }


    public List<FunctionDefinition> getFunctions() {
        return functions;
    }
}
