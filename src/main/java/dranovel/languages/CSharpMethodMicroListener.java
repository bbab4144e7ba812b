/*
 * Collects C# method definitions during an ANTLR walk. It keeps two separate scope stacks: scoper
 * tracks enclosing class names, and functionScoper tracks enclosing function names. Each recorded
 * function gets its name scoped by functionScoper. It is typed Constructor when its name matches
 * the innermost class name and Unknown otherwise. Its body text comes from either an expression
 * body or a block body. The enter and exit handlers for classes and functions push and pop these
 * stacks, so the stacks depend on the walk order.
 */
package dranovel.languages;

import dranovel.languages.generated.CSharpMicroBaseListener;
import dranovel.languages.generated.CSharpMicroListener;
import dranovel.languages.generated.CSharpMicroParser;

import java.util.ArrayList;
import java.util.List;

public class CSharpMethodMicroListener extends CSharpMicroBaseListener implements CSharpMicroListener {
    private List<FunctionDefinition> functions = new ArrayList<>();
    /**
     * Holds the enclosing class names; only isConstructor reads it.
     */
    private ScopeContexter scoper = new ScopeContexter(".");
    /**
     * Holds the names of the function declarations that enclose the current position; its depth
     * decides whether a function is nested.
     */
    private ScopeContexter functionScoper = new ScopeContexter(".");

    @Override
    public void enterFunction_declaration(CSharpMicroParser.Function_declarationContext ctx) {
        if (ctx == null) {
            return;
        }

        final CSharpMicroParser.Function_nameContext functionName = ctx.function_name();

        if (functionName == null) {
            return;
        }

        final CSharpMicroParser.Full_method_definitionContext fullMethodDefinitionCtx = ctx.full_method_definition();

        if (shouldSkipFunction(fullMethodDefinitionCtx)) { // skip functions nested inside functions that have no body
            functionScoper.extend(functionName.getText()); // pushed all the same, as exitFunction_declaration pops it
            return;
        }

        // Reached for top-level functions and for nested functions that have a block body; an
        // expression body is taken in preference to a block body.
        final String body = bodyOf(fullMethodDefinitionCtx);

        if (body == null) {
            return;
        }

        final String bodyOnSingleLine = body.replace("\n", "");
        // Is null for expression-bodied methods, and is passed to atBody as it is.
        final CSharpMicroParser.Function_bodyContext bodyContext = fullMethodDefinitionCtx.function_body();

        functions.add(
                new FunctionDefinition(scopedFunctionNameFor(functionName),
                        ctx.getStart().getLine(),
                        ctx.getStop().getLine(),
                        bodyOnSingleLine, functionType(functionName.getText())).atFunction(ctx).atBody(bodyContext));

        // Pushed only after the definition is added, so the function's own name is not part of its
        // scoped name but is part of its children's scoped names.
        functionScoper.extend(functionName.getText());
    }

    /**
     * Returns true only for a nested function, meaning functionScoper depth is 1 or more, that has
     * no block body. A nested function with only an expression body is therefore skipped too. A
     * top-level function is never skipped.
     */
    private boolean shouldSkipFunction(CSharpMicroParser.Full_method_definitionContext fullMethodDefinitionCtx) {
        final boolean isNestedFunction = functionScoper.depth() >= 1;

        if (!isNestedFunction) {
            return false;
        }

        final boolean  functionDoesNotHaveABody = fullMethodDefinitionCtx.function_body() == null;
        return functionDoesNotHaveABody;
    }

    private String scopedFunctionNameFor(CSharpMicroParser.Function_nameContext functionName) {
        final String name = functionName.getText();

        return functionScoper.scope(name);
    }

    /**
     * Pops once for every named declaration, mirroring the pushes made in
     * enterFunction_declaration.
     */
    @Override
    public void exitFunction_declaration(CSharpMicroParser.Function_declarationContext ctx) {
        if (ctx.function_name() != null) {
            functionScoper.shrink();
        }
    }

    /**
     * Inside class Foo, a function named Foo gives true and a function named Bar gives false.
     * Outside any class, or when the top scope is empty, the result is false.
     */
    private boolean isConstructor(String functionName) {
        if (scoper.depth() >= 1) {
            final String currentTopScope = scoper.currentTopScope();

            return !currentTopScope.isEmpty() && currentTopScope.equals(functionName);
        } else {
            return false;
        }
    }

    private FunctionDefinition.FunctionTypes functionType(String functionName) {
        return isConstructor(functionName) ?
                FunctionDefinition.FunctionTypes.Constructor :
                FunctionDefinition.FunctionTypes.Unknown;
    }

    @Override
    public void enterClass_declaration(CSharpMicroParser.Class_declarationContext ctx) {
        final CSharpMicroParser.Class_nameContext className = ctx.class_name();

        // Only named classes are pushed; exitClass_declaration checks the same condition, so
        // pushes and pops stay paired.
        if (className != null) {
            scoper.extend(className.getText());
        }
    }

    @Override
    public void exitClass_declaration(CSharpMicroParser.Class_declarationContext ctx) {
        if (ctx.class_name() != null) {
            scoper.shrink();
        }
    }

    /**
     * An expression body such as "=> x" takes precedence over a block body; null comes back when
     * ctx is null or when it has neither body.
     */
    private static String bodyOf(CSharpMicroParser.Full_method_definitionContext ctx) {
        if (ctx == null) {
            return null;
        }

        CSharpMicroParser.Expression_body_definitionContext expressionBodyDefinitionCtx = ctx.expression_body_definition();

        if (expressionBodyDefinitionCtx != null) {
            return expressionBodyDefinitionCtx.getText();
        }

        CSharpMicroParser.Function_bodyContext function_bodyCtx = ctx.function_body();

        if (function_bodyCtx == null) {
            return null;
        }

        return function_bodyCtx.getText();
    }
    
    /**
     * Returns the internal list itself rather than a copy.
     */
    public List<FunctionDefinition> getFunctions() {
        return functions;
    }
}
