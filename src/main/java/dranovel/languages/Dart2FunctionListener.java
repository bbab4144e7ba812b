/*
 * Walks a Dart parse tree as an ANTLR listener and collects a FunctionDefinition for each
 * top-level function, class member function, unit test, setUp and tearDown block. Each entry
 * carries its start and end line and its body text with newlines removed. Member and test names
 * are qualified through a ScopeContexter, which is extended on entering a named class or test
 * group and shrunk on leaving it, so the enter and exit callbacks must stay paired. When test
 * parts are recorded inside a top-level function, that enclosing function is left out and only its
 * test parts appear.
 */
package dranovel.languages;

import dranovel.languages.generated.Dart2BaseListener;
import dranovel.languages.generated.Dart2Listener;
import dranovel.languages.generated.Dart2Parser;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class Dart2FunctionListener extends Dart2BaseListener implements Dart2Listener {

    /**
     * Results in tree-walk order; getFunctions hands out this same list, not a copy.
     */
    private List<FunctionDefinition> functions = new ArrayList<>();
    /**
     * Current nesting of class and test-group names, used to qualify member and test names.
     */
    private ScopeContexter scoper = new ScopeContexter(".");
    /**
     * True once a test part is recorded inside the current top-level function declaration; it is
     * read and cleared when that declaration exits.
     */
    private boolean parsedUnitTests = false;

    @Override
    public void enterTopLevelFunctionDeclaration(Dart2Parser.TopLevelFunctionDeclarationContext ctx) {
        // Reset on entry so a flag left by test parts met outside any function cannot suppress
        // this declaration.
        parsedUnitTests = false;
    }

    @Override
    public void exitTopLevelFunctionDeclaration(Dart2Parser.TopLevelFunctionDeclarationContext ctx) {
        // Test parts were found inside this function, so the function itself is not recorded; its
        // test parts were already stored when their nodes were entered.
        if (parsedUnitTests) {
            parsedUnitTests = false;
            return;
        }
        if (null == ctx) return;
        Dart2Parser.FunctionSignatureContext signature = ctx.functionSignature();
        Dart2Parser.FunctionBodyContext bodyContext = ctx.functionBody();
        // Declarations without a body, or without a signature below, are skipped.
        if (null == bodyContext) return;

        if (null == signature) return;
        Dart2Parser.IdentifierContext idCtx = signature.identifier();
        final String body = stripBody(bodyContext);
        // Top-level functions are stored under their bare name with no scope prefix, covering the
        // lines of the first and last tokens of the whole declaration.
        functions.add(new FunctionDefinition(
            idCtx.getText(),
            ctx.getStart().getLine(),
            ctx.getStop().getLine(),
            body).atFunction(ctx).atBody(bodyContext));
    }

    @Override
    public void enterUnit_test(Dart2Parser.Unit_testContext context) {
        if (context == null) return;
        Dart2Parser.Unit_test_nameContext nameContext = context.unit_test_name();
        Dart2Parser.Function_block_bodyContext bodyContext = context.function_block_body();
        if (null == bodyContext) return;
        if (null == nameContext) return;
        recordUnitTestPart(nameContext.getText(), bodyContext, context);
    }

    @Override
    public void enterUnit_test_setup(Dart2Parser.Unit_test_setupContext context) {
        Dart2Parser.Function_block_bodyContext bodyContext = context.function_block_body();
        if (null == bodyContext) return;
        // Setup blocks have no name of their own, so this fixed name is qualified by the enclosing
        // test groups.
        recordUnitTestPart("setUp", bodyContext, context);
    }

    @Override
    public void enterUnit_test_teardown(Dart2Parser.Unit_test_teardownContext context) {
        Dart2Parser.Function_block_bodyContext bodyContext = context.function_block_body();
        if (null == bodyContext) return;
        recordUnitTestPart("tearDown", bodyContext, context);
    }

    /**
     * Shared by tests, setUp and tearDown: marks the enclosing top-level function for omission,
     * qualifies the name by the current scope, and records the whole rule's line range together
     * with the block body.
     */
    private void recordUnitTestPart(String name, Dart2Parser.Function_block_bodyContext bodyContext, ParserRuleContext context) {
        parsedUnitTests = true;
        name = scoper.scope(name);
        final String body = stripBody(bodyContext);
        functions.add(new FunctionDefinition(name, context.getStart().getLine(), context.getStop().getLine(), body).atFunction(context).atBody(bodyContext));
    }

    @Override
    public void enterTest_group(Dart2Parser.Test_groupContext context) {
        Dart2Parser.Group_nameContext nameContext = context.group_name();
        // Unnamed groups add no scope level; exitTest_group applies the same null test, so extends
        // and shrinks stay balanced.
        if (nameContext != null) {
            scoper.extend(nameContext.getText());
        }
    }

    @Override
    public void exitTest_group(Dart2Parser.Test_groupContext context) {
        if (context.group_name() != null) {
            scoper.shrink();
        }
    }

    @Override
    public void enterClassDefinition(Dart2Parser.ClassDefinitionContext ctx) {
        Dart2Parser.IdentifierContext className = ctx.identifier();
        // Same balancing rule as for test groups: only a named class pushes a level, and only a
        // named class pops one.
        if (className != null) {
            scoper.extend(className.getText());
        }
    }

    @Override
    public void exitClassDefinition(Dart2Parser.ClassDefinitionContext ctx) {
        if (ctx.identifier() != null) {
            scoper.shrink();
        }
    }

    /**
     * Pairs the name taken from a method signature with whether that name came from a constructor
     * or factory constructor signature.
     */
    private class NamedMethodType {
        public final String name;
        public final boolean isConstructor;

        private NamedMethodType(String name) {
            this.name = name;
            this.isConstructor = false;
        }

        private NamedMethodType(String name, boolean isConstructor) {
            this.name = name;
            this.isConstructor = isConstructor;
        }
    }

    /**
     * Only constructors get a specific type; getters, setters, operators and plain methods are all
     * Unknown.
     */
    private FunctionDefinition.FunctionTypes functionType(NamedMethodType namedMethodType) {
        if (namedMethodType.isConstructor) return FunctionDefinition.FunctionTypes.Constructor;
        return FunctionDefinition.FunctionTypes.Unknown;
    }

    @Override
    public void enterClassMemberFunction(Dart2Parser.ClassMemberFunctionContext ctx) {
        if (null == ctx) return;
        Dart2Parser.MethodSignatureContext signature = ctx.methodSignature();
        if (null == signature) return;
        NamedMethodType namedFunction = methodFrom(signature);
        if (null == namedFunction) return;
        // Qualified by the enclosing class names, unlike top-level functions.
        String name = scoper.scope(namedFunction.name);

        Dart2Parser.FunctionBodyContext bodyContext = ctx.functionBody();
        if (null == bodyContext) return;
        final String body = stripBody(bodyContext);
        functions.add(new FunctionDefinition(name, ctx.getStart().getLine(), ctx.getStop().getLine(), body, functionType(namedFunction))
                          .atFunction(ctx)
                          .atBody(bodyContext));
    }

    /**
     * Checks the signature alternatives in a fixed order and uses the first one present;
     * constructor and factory signatures take their first identifier. Returns null when an
     * operator signature has no operator node or no alternative matches, and the caller then skips
     * the member.
     */
    private NamedMethodType methodFrom(final Dart2Parser.MethodSignatureContext methodSignature) {
        if (methodSignature.constructorSignature() != null) {
            return new NamedMethodType(methodSignature.constructorSignature().identifier(0).getText(), true);
        } else if (methodSignature.factoryConstructorSignature() != null) {
            return new NamedMethodType(methodSignature.factoryConstructorSignature().identifier(0).getText(), true);
        } else if (methodSignature.functionSignature() != null) {
            return new NamedMethodType(methodSignature.functionSignature().identifier().getText());
        } else if (methodSignature.getterSignature() != null) {
            return new NamedMethodType(methodSignature.getterSignature().identifier().getText());
        } else if (methodSignature.setterSignature() != null) {
            return new NamedMethodType(methodSignature.setterSignature().identifier().getText());
        } else if (methodSignature.operatorSignature() != null) {
            Dart2Parser.Operator_Context operator_context = methodSignature.operatorSignature().operator_();
            if (null == operator_context) return null;
            return new NamedMethodType(operator_context.getText());
        }
        return null;
    }

    /**
     * Removes only line feeds, so carriage returns stay in the text; null text becomes an empty
     * string.
     */
    private String stripBody(final Dart2Parser.FunctionBodyContext ctx) {
        assert ctx != null;
        final String text = ctx.getText();
        if (null == text) return "";
        return text.replace("\n","");
    }

    /**
     * Same as the overload above, for the block body used by tests, setUp and tearDown.
     */
    private String stripBody(final Dart2Parser.Function_block_bodyContext ctx) {
        assert ctx != null;
        final String text = ctx.getText();
        if (null == text) return "";
        return text.replace("\n","");
    }


    public List<FunctionDefinition> getFunctions() {
        return functions;
    }

}
