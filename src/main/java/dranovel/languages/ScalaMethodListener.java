/*
 * Builds a list of FunctionDefinition records from a Scala parse tree as an ANTLR walker visits
 * it. It handles two kinds of entries. Ordinary function declarations are named through a scope of
 * enclosing class names joined by ".". Test-style entries (BDD scenarios, plain tests and scala
 * test specs) are named through a separate scope of group and describe names joined by " >> ".
 * Each enter hook that extends a scope is paired with an exit hook that shrinks it under the same
 * null test, so nesting stays balanced through the walk. Callers read the collected records with
 * getFunctions once the walk is done.
 */
package dranovel.languages;

import dranovel.languages.generated.ScalaBaseListener;
import dranovel.languages.generated.ScalaListener;
import dranovel.languages.generated.ScalaParser;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class ScalaMethodListener extends ScalaBaseListener implements ScalaListener {
    private List<FunctionDefinition> functions;
    /**
     * Two independent scopes: class names qualify ordinary functions, and group and describe names
     * qualify test entries, each with its own separator.
     */
    private ScopeContexter scoper = new ScopeContexter(".");
    private ScopeContexter spec2Scoper = new ScopeContexter(" >> ");

    public ScalaMethodListener() {
        functions = new ArrayList<>();
    }

    @Override
    public void enterTop_level_method_scope(ScalaParser.Top_level_method_scopeContext ctx) {
        ScalaParser.Class_nameContext classNameCtx = ctx.class_name();
        if(classNameCtx != null) {
            // Unnamed top-level scopes add nothing, so the matching exit must skip shrinking under
            // the same condition.
            scoper.extend(classNameCtx.getText());
        }
    }

    @Override
    public void exitTop_level_method_scope(ScalaParser.Top_level_method_scopeContext ctx) {
        // Repeats the enter-time null test so a nameless scope never pops an outer class name.
        if(ctx.class_name() != null)
            scoper.shrink();
    }

    @Override
    public void enterSpec2_group(ScalaParser.Spec2_groupContext ctx) {
        ScalaParser.Spec2_group_nameContext groupName = ctx.spec2_group_name();
        if(groupName != null) {
            // Groups and describe blocks share spec2Scoper, so a test inside a describe inside a
            // group is qualified by both names in nesting order.
            spec2Scoper.extend(groupName.getText());
        }
    }

    @Override
    public void exitSpec2_group(ScalaParser.Spec2_groupContext ctx) {
        if(ctx.spec2_group_name() != null) {
            spec2Scoper.shrink();
        }
    }

    @Override
    public void enterBdd_describe(ScalaParser.Bdd_describeContext ctx) {
        ScalaParser.Bdd_description_nameContext descriptionName = ctx.bdd_description_name();
        if(descriptionName != null) {
            spec2Scoper.extend(descriptionName.getText());
        }
    }

    @Override
    public void exitBdd_describe(ScalaParser.Bdd_describeContext ctx) {
        if(ctx.bdd_description_name() != null) {
            spec2Scoper.shrink();
        }
    }

    @Override
    public void enterBdd_scenario(ScalaParser.Bdd_scenarioContext ctx) {
        // Body is checked before the name, and either one missing drops the entry with no record.
        if(ctx == null) return;
        ScalaParser.Bdd_scenario_nameContext bddName = ctx.bdd_scenario_name();
        ScalaParser.Function_bodyContext body = ctx.function_body();
        if(body == null) return;
        if(bddName == null) return;
        // Uses the test scope rather than the class scope, so class names never appear in test
        // entry names.
        String name = spec2Scoper.scope(bddName.getText());
        String bodyString = body.getText();
        if(bodyString == null) return;
        // Newlines are removed so the stored body text is a single line.
        bodyString = bodyString.replace("\n", "");
        // Line numbers come from the rule's first and last tokens, and both the whole rule and its
        // body rule are attached to the record.
        functions.add(new FunctionDefinition(name, ctx.getStart().getLine(), ctx.getStop().getLine(), bodyString)
                .atFunction(ctx)
                .atBody(body));
    }

    @Override
    public void enterPlain_test(ScalaParser.Plain_testContext ctx) {
        if(ctx == null) return;
        ScalaParser.Plain_test_nameContext nameContext = ctx.plain_test_name();
        ScalaParser.Function_bodyContext body = ctx.function_body();
        if(body == null) return;
        if(nameContext == null) return;
        // Same sequence as BDD scenarios: the name is qualified by enclosing groups and describes,
        // and the body has its newlines removed.
        String name = spec2Scoper.scope(nameContext.getText());
        String bodyString = body.getText();
        if(bodyString == null) return;
        bodyString = bodyString.replace("\n", "");

        functions.add(new FunctionDefinition(name, ctx.getStart().getLine(), ctx.getStop().getLine(), bodyString)
                .atFunction(ctx)
                .atBody(body));
    }

    @Override
    public void enterScala_test_spec(ScalaParser.Scala_test_specContext ctx) {
        if(ctx == null) return;
        ScalaParser.Test_descriptionContext contextName = ctx.test_description();
        ScalaParser.Function_bodyContext body = ctx.function_body();
        if(body == null) return;
        if(contextName == null) return;
        // Test descriptions are handled like scenario and plain test names, under the " >> "
        // scope.
        String name = spec2Scoper.scope(contextName.getText());
        String bodyString = body.getText();
        if(bodyString == null) return;
        bodyString = bodyString.replace("\n", "");
        functions.add(new FunctionDefinition(name, ctx.getStart().getLine(), ctx.getStop().getLine(), bodyString)
                .atFunction(ctx)
                .atBody(body));
    }

    @Override
    public void enterFunction_declaration(ScalaParser.Function_declarationContext ctx) {
        if(ctx == null) return;

        ScalaParser.Function_nameContext nameContext = ctx.function_name();
        // bodyTextFrom never returns null (at worst it returns ""), so no null guard is needed
        // before the replace below.
        String body = bodyTextFrom(ctx);

        if(nameContext == null) return;
        // Qualified by enclosing class names with ".", unlike the test entries above.
        String functionName = scoper.scope(nameContext.getText());
        body = body.replace("\n", "");
        functions.add(new FunctionDefinition(functionName, ctx.getStart().getLine(), ctx.getStop().getLine(), body)
                .atFunction(ctx)
                .atBody(firstBodyPart(ctx), lastBodyPart(ctx)));
    }

    /**
     * A paren-wrapped body wins. Otherwise the expression block is preferred as the start, and the
     * result is null if no body rule exists.
     */
    private ParserRuleContext firstBodyPart(ScalaParser.Function_declarationContext ctx) {
        if(ctx.function_paren_wrapped() != null)
            return ctx.function_paren_wrapped();
        return ctx.function_body_expression_block() != null ? ctx.function_body_expression_block() : ctx.function_body_block();
    }

    private ParserRuleContext lastBodyPart(ScalaParser.Function_declarationContext ctx) {
        if(ctx.function_paren_wrapped() != null)
            return ctx.function_paren_wrapped();
        // Prefers the plain block as the end, the reverse of firstBodyPart, so a declaration with
        // both kinds spans from the expression block to the block.
        return ctx.function_body_block() != null ? ctx.function_body_block() : ctx.function_body_expression_block();
    }

    private String bodyTextFrom(ScalaParser.Function_declarationContext ctx) {
        ScalaParser.Function_paren_wrappedContext parenWrapped = ctx.function_paren_wrapped();
        if(parenWrapped != null)
            return parenWrapped.getText();

        ScalaParser.Function_body_expression_blockContext expBlock = ctx.function_body_expression_block();
        ScalaParser.Function_body_blockContext block = ctx.function_body_block();
        // Concatenates the expression block text and then the block text. If neither exists the
        // result is "", and the function is still recorded with an empty body.
        return (expBlock != null ? expBlock.getText() : "")
                + (block != null ? block.getText() : "");
    }


    public List<FunctionDefinition> getFunctions() {
        // Returns the same list the hooks append to, not a copy.
        return functions;
    }
}
