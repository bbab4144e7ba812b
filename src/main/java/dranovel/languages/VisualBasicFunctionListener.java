/*
 * Collects Visual Basic functions and properties as FunctionDefinition records during a parse-tree
 * walk. Class and structure declarations both push their class name onto a "." scope on entry and
 * pop it on exit, so members of either are qualified the same way. A declaration's body is its
 * function scope, or failing that its property scope. Declarations with neither body nor name
 * produce no record.
 */
package dranovel.languages;

import dranovel.languages.generated.VisualBasicBaseListener;
import dranovel.languages.generated.VisualBasicListener;
import dranovel.languages.generated.VisualBasicParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.antlr.v4.runtime.ParserRuleContext;

public class VisualBasicFunctionListener extends VisualBasicBaseListener implements VisualBasicListener {
    private List<FunctionDefinition> functions;
    private ScopeContexter scoper = new ScopeContexter(".");

    public VisualBasicFunctionListener() {
        functions = new ArrayList<>();
    }

    @Override
    public void enterFunction_declaration(VisualBasicParser.Function_declarationContext ctx) {
        if(ctx == null) return;
        // When bodyFrom is empty nothing is recorded. The return inside the lambda only leaves the
        // lambda, which also ends the method.
        bodyFrom(ctx).ifPresent(body -> {
            String rawBody = body.getText();
            VisualBasicParser.Function_nameContext nameContext = ctx.function_name();
            if(nameContext == null) return;
            String functionName = scoper.scope(nameContext.getText());
            rawBody = stripBody(rawBody);
            functions.add(new FunctionDefinition(functionName, ctx.getStart().getLine(), ctx.getStop().getLine(), rawBody)
                    .atFunction(ctx)
                    .atBody(body));
        });
    }

    /**
     * A function scope takes precedence over a property scope when both exist.
     */
    private Optional<ParserRuleContext> bodyFrom(VisualBasicParser.Function_declarationContext ctx) {
        VisualBasicParser.Function_scopeContext function_scopeContext = ctx.function_scope();
        if(function_scopeContext != null)
            return Optional.of(function_scopeContext);

        VisualBasicParser.Property_scopeContext property_scopeContext = ctx.property_scope();
        if(property_scopeContext != null)
            return Optional.of(property_scopeContext);

        return Optional.empty();
    }

    private String stripBody(String rawBody) {
        // The assert is checked only when assertions are enabled, and getText on a present body is
        // expected to return text.
        assert rawBody != null;
        return rawBody.replace("\n", "");
    }

    @Override
    public void enterClass_declaration(VisualBasicParser.Class_declarationContext ctx) {
        expandScope(ctx.class_name());
    }

    @Override
    public void exitClass_declaration(VisualBasicParser.Class_declarationContext ctx) {
        shrinkScope(ctx.class_name());
    }

    @Override
    public void enterStructure_declaration(VisualBasicParser.Structure_declarationContext ctx) {
        // Structures use the same class_name rule and scoping as classes.
        expandScope(ctx.class_name());
    }

    @Override
    public void exitStructure_declaration(VisualBasicParser.Structure_declarationContext ctx) {
        shrinkScope(ctx.class_name());
    }

    private void expandScope(VisualBasicParser.Class_nameContext classNameContext) {
        if(classNameContext != null)
            scoper.extend(classNameContext.getText());
    }

    /**
     * Pops only when a name was pushed on entry, which keeps enter and exit balanced.
     */
    private void shrinkScope(VisualBasicParser.Class_nameContext classNameContext) {
        if(classNameContext != null) {
            scoper.shrink();
        }
    }

    public List<FunctionDefinition> getFunctions() {
        // Returns the live list the hooks append to.
        return functions;
    }
}
