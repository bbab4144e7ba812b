/*
 * Walks an ECMAScript parse tree as an ANTLR listener and collects functions, class member
 * functions, BDD and Jasmine tests and setup/teardown blocks as FunctionDefinition records. A
 * depth counter sorts function declarations into three kinds: top-level ones, their direct
 * children, which are buffered, and deeper ones, which are ignored. When a top-level function
 * ends, large enough buffered children make it a factory: its leading lines become a top-level
 * context entry and the children are recorded under its name. Otherwise only the function itself
 * is recorded. Tests inside a top-level function share that buffer, and getFunctions drops entries
 * enclosed by the entry kept before them.
 */
package dranovel.languages;

import dranovel.languages.generated.ECMAScriptBaseListener;
import dranovel.languages.generated.ECMAScriptListener;
import dranovel.languages.generated.ECMAScriptParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.antlr.v4.runtime.ParserRuleContext;

public class EcmaScriptFunctionListener extends ECMAScriptBaseListener implements ECMAScriptListener {

    /**
     * Results in walk order, before the containment filter in getFunctions is applied.
     */
    private List<FunctionDefinition> functions = new ArrayList<>();
    /**
     * Nesting of named class blocks, used to qualify member function names.
     */
    private ScopeContexter scoper = new ScopeContexter(".");
    /**
     * Direct children of the current top-level function, plus any tests met inside it; cleared
     * when a new top-level function starts.
     */
    private List<FunctionDefinition> functionsInsidePotentialFactoryFunction = new ArrayList<>();
    /**
     * 0 outside any function, 1 inside a top-level one, 2 in its direct child; function
     * declarations that raise it above 2 are only counted.
     */
    private int functionDepth = 0;
    /**
     * Where test entries go: the result list at top level, redirected to the buffer while a
     * top-level function is open. Tests inside a function that turns out not to be a factory are
     * therefore dropped with the buffer.
     */
    private List<FunctionDefinition> testFunctionsStorage = functions;


    @Override
    public void enterGeneral_bdd_test_declaration(ECMAScriptParser.General_bdd_test_declarationContext ctx) {
        if (null == ctx) return;
        ECMAScriptParser.Test_nameContext test_nameContext = ctx.test_name();
        if (null == test_nameContext) return;
        // Tests without a fat-arrow block body are skipped; the entry is named by the test name
        // text as written.
        parseBodyFrom(ctx).ifPresent( body -> {
            testFunctionsStorage.add(new FunctionDefinition(test_nameContext.getText(),
                    ctx.getStart().getLine(), ctx.getStop().getLine(),
                    body.text, FunctionDefinition.FunctionTypes.FatArrrowFn).atFunction(ctx).atBody(body.ctx));
        } );

    }

    private static Optional<Body> parseBodyFrom(ECMAScriptParser.General_bdd_test_declarationContext ctx) {
        ECMAScriptParser.Fat_arrow_functionContext fatArrow = ctx.fat_arrow_function();
        if (fatArrow == null) return Optional.empty();
        ECMAScriptParser.Code_body_blockContext block = fatArrow.code_body_block();
        if (null == block) return Optional.empty();
        return Optional.of(new Body(block));
    }

    /**
     * Jasmine tests take their body from the function scope of a lambda and are typed
     * JasmineBddFn.
     */
    @Override
    public void enterJasmine_test_declaration(ECMAScriptParser.Jasmine_test_declarationContext ctx) {
        if (null == ctx) return;
        ECMAScriptParser.Test_nameContext test_nameContext = ctx.test_name();
        if (null == test_nameContext) return;
        parseBodyFrom(ctx).ifPresent(body -> {
            testFunctionsStorage.add(new FunctionDefinition(test_nameContext.getText(),
                    ctx.getStart().getLine(), ctx.getStop().getLine(),
                    body.text, FunctionDefinition.FunctionTypes.JasmineBddFn).atFunction(ctx).atBody(body.ctx));
        });


    }

    private static Optional<Body> parseBodyFrom(ECMAScriptParser.Jasmine_test_declarationContext ctx) {
        ECMAScriptParser.Lambda_functionContext lambda = ctx.lambda_function();
        if (null == lambda) return Optional.empty();
        ECMAScriptParser.Function_scopeContext scope = lambda.function_scope();
        if (null == scope) return Optional.empty();
        return Optional.of(new Body(scope));
    }

    @Override
    public void enterTest_setup_tear_down(ECMAScriptParser.Test_setup_tear_downContext ctx) {
        if (null == ctx) return;
        ECMAScriptParser.Setup_tear_down_nameContext setupTearDownName =
            ctx.setup_tear_down_name();
        if (null == setupTearDownName) return;

        // Setup and teardown entries get no explicit type, unlike the test entries above.
        parseBodyFrom(ctx).ifPresent(body ->{
            testFunctionsStorage.add(new FunctionDefinition(setupTearDownName.getText(),
                    ctx.getStart().getLine(), ctx.getStop().getLine(), body.text).atFunction(ctx).atBody(body.ctx));
        } );
    }


    private static Optional<Body> parseBodyFrom(ECMAScriptParser.Test_setup_tear_downContext ctx) {
        ECMAScriptParser.Test_setup_tear_down_bodyContext setupTearDownBody =
                ctx.test_setup_tear_down_body();
        if (null == setupTearDownBody) return Optional.empty();
        return Optional.of(new Body(setupTearDownBody));
    }

    @Override
    public void enterFunction_declaration(ECMAScriptParser.Function_declarationContext ctx) {

        // Checked before the increment: only a declaration at depth 0 starts a new buffer and
        // redirects test storage to it.
        if (isTheTopLevelFunction()) {
            functionsInsidePotentialFactoryFunction.clear();
            testFunctionsStorage = functionsInsidePotentialFactoryFunction;
        }
        // Incremented even when the declaration is then skipped, because exitFunction_declaration
        // decrements for every declaration.
        functionDepth += 1;
        if (isDeeplyNestedInsideOtherFunction()) return;

        String name = functionNameFrom(ctx);
        if (name == null) return;

        // Only direct children, at depth 2, are stored on entry; the top-level function itself is
        // stored on exit, once its children are known.
        if (isNestedInsideOtherFunction()) {
            parseBodyFrom(ctx).ifPresent(body -> {
                functionsInsidePotentialFactoryFunction.add(new FunctionDefinition(
                    name,
                    ctx.getStart().getLine(),
                    ctx.getStop().getLine(),
                    body.body,
                    body.type).atFunction(ctx).atBody(body.bodyCtx));
            });
        }
    }

    @Override
    public void exitFunction_declaration(ECMAScriptParser.Function_declarationContext ctx) {
        if (isDeeplyNestedInsideOtherFunction()) {
            functionDepth--;
            return;
        }

        // Clamped at zero so the depth can never go negative and misclassify later declarations.
        functionDepth = Math.max(0, functionDepth - 1);
        // Test blocks after any top-level function go straight to the result list again.
        if (isTheTopLevelFunction()) testFunctionsStorage = functions;

        if (null == ctx) return;

        String name = functionNameFrom(ctx);

        if (null == name) return;
        // Only top-level declarations are recorded here; direct children were buffered on entry.
        if (isTheTopLevelFunction()) {
            if (isFactoryFunction(ctx)) {
                // A fresh scope holding just the factory name, separate from the class scoper,
                // used to qualify the buffered children.
                ScopeContexter scopeContexter = new ScopeContexter(".");
                scopeContexter.extend(name);
                parseBodyFrom(ctx).ifPresent(body -> {
                    for (FunctionDefinition f : functionsInsidePotentialFactoryFunction)  {
                        // Cuts each child's body text out of the factory's body, so the context
                        // entry keeps only the factory's own code.
                        body.body = body.body.replace(f.body,"" );
                    }
                    String top_level_name = name + " (top-level context)";
                    int endLine = functionsInsidePotentialFactoryFunction.get(0).startLine -1;
                    if (endLine > ctx.getStart().getLine()) {
                        functions.add(new FunctionDefinition(top_level_name, ctx.getStart().getLine(),
                                endLine, body.body, body.type));
                    }
                });

                // Children, including tests buffered inside the factory, are re-created with names
                // qualified by the factory name while keeping their lines, body, type and ranges.
                for (FunctionDefinition f : functionsInsidePotentialFactoryFunction) {
                    functions.add(new FunctionDefinition(
                        scopeContexter.scope(f.name),
                        f.startLine, f.endLine, f.body, f.typeOfFunction).atFunction(f.functionRange).atBody(f.bodyRanges));
                }
                functionsInsidePotentialFactoryFunction.clear();
                return;
            }
            // Not a factory: the buffered children and tests are discarded and only the function
            // itself is recorded.
            functionsInsidePotentialFactoryFunction.clear();
            parseBodyFrom(ctx).ifPresent(body -> {
                functions.add(new FunctionDefinition(name, ctx.getStart().getLine(), ctx.getStop().getLine(),
                    body.body, body.type).atFunction(ctx).atBody(body.bodyCtx));
            });
        }
    }

    /**
     * Prefers the declared name and falls back to the callback name; a null result means the
     * declaration is not recorded.
     */
    private String functionNameFrom(ECMAScriptParser.Function_declarationContext ctx) {
        ECMAScriptParser.Function_nameContext name = ctx.function_name();
        if (name != null) {
            return name.getText();
        }
        ECMAScriptParser.Callback_function_nameContext anonymousName = ctx.callback_function_name();
        if (anonymousName != null) {
            return anonymousName.getText();
        }
        return null;
    }

    /**
     * A factory needs buffered entries whose summed line counts reach both 20% of the function's
     * own line count and at least 25 lines. For example, a 100-line function with children of 15
     * and 12 lines sums to 27: 27/100 is 0.27 and 27 is at least 25, so the result is true. The
     * same children in a 200-line function give 0.135, so the result is false.
     */
    private boolean isFactoryFunction(ECMAScriptParser.Function_declarationContext ctx) {
        if (functionsInsidePotentialFactoryFunction.isEmpty()) return false;
        int numberOfLinesOfFunction = ctx.getStop().getLine() - ctx.getStart().getLine() + 1;
        int sumOfLinesOfPotentialBuriedFunction = functionsInsidePotentialFactoryFunction.stream()
                .mapToInt(f -> f.endLine - f.startLine + 1).sum();
        if (0 == numberOfLinesOfFunction) return false;
        if ((float)sumOfLinesOfPotentialBuriedFunction / numberOfLinesOfFunction < 0.20) return false;
        if (sumOfLinesOfPotentialBuriedFunction < 25) return false;
        return true;
    }

    /**
     * Depth is read after the increment on entry, so a value of 2 means a direct child of a
     * top-level function.
     */
    private boolean isNestedInsideOtherFunction() {
        return functionDepth > 1;
    }

    private boolean isDeeplyNestedInsideOtherFunction() { return functionDepth > 2;}

    private boolean isTheTopLevelFunction() { return 0 == functionDepth ;}

    /**
     * The body text is mutable because the factory branch cuts the children's text out of it.
     */
    private static class TypedFunctionBody{
        public final FunctionDefinition.FunctionTypes type;
        public String body;
        public final ParserRuleContext bodyCtx;

        public TypedFunctionBody(FunctionDefinition.FunctionTypes type, String body, ParserRuleContext bodyCtx) {
            this.type = type;
            this.body = body;
            this.bodyCtx = bodyCtx;
        }
    }

    /**
     * Immutable pair of a body's newline-free text and its parse context, used for tests, setup
     * blocks and member functions.
     */
    private static class Body {
        public final String text;
        public final ParserRuleContext ctx;

        public Body(ParserRuleContext ctx) {
            this.text = stripBody(ctx.getText());
            this.ctx = ctx;
        }
    }

    /**
     * Tries the function scope, then a wrapped expression body, then a fat-arrow block; the first
     * one present decides the type. An empty result means the declaration is not recorded.
     */
    private static Optional<TypedFunctionBody> parseBodyFrom(final ECMAScriptParser.Function_declarationContext ctx) {
        ECMAScriptParser.Function_scopeContext scopeContext = ctx.function_scope();
        if (scopeContext != null) {
            return Optional.of(new TypedFunctionBody(
               determineFunctionTypeBasedOn(ctx),
               stripBody(scopeContext),
                scopeContext));
        }
        ECMAScriptParser.Wrapped_function_bodyContext function_bodyContext = ctx.wrapped_function_body();
        if (function_bodyContext != null) {
            return Optional.of(new TypedFunctionBody(
                FunctionDefinition.FunctionTypes.ExpressionFn,
                stripBody(function_bodyContext.getText()),
                function_bodyContext));
        }
        ECMAScriptParser.Fat_arrow_functionContext fatArrow = ctx.fat_arrow_function();
        if (fatArrow == null) return Optional.empty();
        ECMAScriptParser.Code_body_blockContext block = fatArrow.code_body_block();
        if (null == block) return Optional.empty();
        return Optional.of(new TypedFunctionBody(
            determineFatArrowTypeBasedOn(ctx),
            stripBody(block.getText()),
            block));
    }

    /**
     * Order matters: a declaration with both a COLON and a FUNCTION token is PropertyNameFn
     * because the label and colon checks come first. A declaration with none of these tokens also
     * falls back to PropertyNameFn.
     */
    private static FunctionDefinition.FunctionTypes determineFunctionTypeBasedOn(ECMAScriptParser.Function_declarationContext ctx) {
        if (ctx.property_label() != null) {
            return FunctionDefinition.FunctionTypes.PropertyNameFn;
        } else if (ctx.COLON() != null) {
            return FunctionDefinition.FunctionTypes.PropertyNameFn;
        } else if (ctx.ASSIGN() != null) {
            return FunctionDefinition.FunctionTypes.ExpressionFn;
        } else if (ctx.FUNCTION() != null) {
            return FunctionDefinition.FunctionTypes.StandaloneFn;
        }
        return FunctionDefinition.FunctionTypes.PropertyNameFn;
    }

    /**
     * A fat arrow after a colon is treated as a property; any other fat arrow is FatArrrowFn.
     */
    private static FunctionDefinition.FunctionTypes determineFatArrowTypeBasedOn(ECMAScriptParser.Function_declarationContext ctx) {
        if (ctx.COLON() != null) {
            return FunctionDefinition.FunctionTypes.PropertyNameFn;
        } else {
            return FunctionDefinition.FunctionTypes.FatArrrowFn;
        }
    }


    private static String stripBody(final ECMAScriptParser.Function_scopeContext ctx) {
        assert ctx != null;
        return stripBody(ctx.getText());
    }

    /**
     * Only line feeds are removed; the assert takes effect only when assertions are enabled.
     */
    private static String stripBody(final String text) {
        assert text != null;
        return text.replace("\n","");
    }

    @Override
    public void enterClass_block(ECMAScriptParser.Class_blockContext ctx) {
        ECMAScriptParser.Class_nameContext className = ctx.class_name();
        if (className != null) {
            scoper.extend(className.getText());
        }
    }

    @Override
    public void exitClass_block(ECMAScriptParser.Class_blockContext ctx) {
        if (ctx.class_name() != null) {
            scoper.shrink();
        }
    }

    @Override
    public void enterMember_function(ECMAScriptParser.Member_functionContext ctx) {
        if (null == ctx) return;
        ECMAScriptParser.Member_function_nameContext idCtx = ctx.member_function_name();
        if (null == idCtx) return;
        // Member functions go straight to the result list at any depth, named with the enclosing
        // class scope and typed MemberFn.
        String name = scoper.scope(idCtx.getText());
        parseBodyFrom(ctx).ifPresent(body -> {
            functions.add(new FunctionDefinition(name, ctx.getStart().getLine(), ctx.getStop().getLine(), body.text, FunctionDefinition.FunctionTypes.MemberFn).atFunction(ctx).atBody(body.ctx));
        });

    }

    private static Optional<Body> parseBodyFrom(final ECMAScriptParser.Member_functionContext ctx) {
        ECMAScriptParser.Function_scopeContext scopeContext = ctx.function_scope();
        if (scopeContext != null) {
            return Optional.of(new Body(scopeContext));
        }
        ECMAScriptParser.Fat_arrow_functionContext fatArrow = ctx.fat_arrow_function();
        if (fatArrow == null) return Optional.empty();
        ECMAScriptParser.Code_body_blockContext block = fatArrow.code_body_block();
        if (null == block) return Optional.empty();
        return Optional.of(new Body(block));
    }

    public List<FunctionDefinition> getFunctions() {
        List<FunctionDefinition> filtered = new ArrayList<>();
        FunctionDefinition parentFunction = null;
        for(FunctionDefinition function : functions) {
            if (null == parentFunction) {
                filtered.add(function);
                parentFunction = function;
                continue;
            }
            if (!functionsOverlap(parentFunction, function)) {
                filtered.add(function);
                parentFunction = function;
            }
        }
        return filtered;
    }

    /**
     * True only when f2 lies strictly inside f1; shared start or end lines and partial overlaps
     * give false.
     */
    private static boolean functionsOverlap(FunctionDefinition f1, FunctionDefinition f2) {
        return f1.startLine < f2.startLine && f1.endLine > f2.endLine;
    }

}
