/*
 * Collects Swift function and initializer definitions as FunctionDefinition records during a
 * parse-tree walk. Names are qualified by the enclosing class names joined by ".", which are
 * pushed on class entry and popped on the matching exit. Each record holds the qualified name, the
 * first and last line of the declaration, and the scope text with newlines removed. getFunctions
 * returns the accumulated list after the walk.
 */
package dranovel.languages;

import dranovel.languages.generated.SwiftBaseListener;
import dranovel.languages.generated.SwiftListener;
import dranovel.languages.generated.SwiftParser;

import java.util.ArrayList;
import java.util.List;

public class SwiftFunctionListener extends SwiftBaseListener implements SwiftListener {
    private List<FunctionDefinition> functions;
    private ScopeContexter scoper = new ScopeContexter(".");

    public SwiftFunctionListener() {
        functions = new ArrayList<>();
    }

    @Override
    public void enterClass_block(SwiftParser.Class_blockContext ctx) {
        SwiftParser.Class_nameContext classNameCtx = ctx.class_name();
        if(classNameCtx != null) {
            scoper.extend(classNameCtx.getText());
        }
    }

    @Override
    public void exitClass_block(SwiftParser.Class_blockContext ctx) {
        // Same null test as on entry, so only a class that pushed a name pops one.
        if(ctx.class_name() != null)
            scoper.shrink();
    }

    @Override
    public void enterFunction_declaration(SwiftParser.Function_declarationContext ctx) {
        if(ctx == null) return;
        SwiftParser.Function_nameContext nameContext = ctx.function_name();
        SwiftParser.Function_scopeContext scopeContext = ctx.function_scope();
        // A declaration with no scope or no name produces no record.
        if(scopeContext == null) return;
        if(nameContext == null) return;
        String body = scopeContext.getText();
        if(body == null) return;
        body = body.replace("\n", "");
        String functionName = scoper.scope(nameContext.getText());
        functions.add(new FunctionDefinition(functionName, ctx.getStart().getLine(), ctx.getStop().getLine(), body)
                .atFunction(ctx)
                .atBody(scopeContext));
    }

    @Override
    public void enterInit_declaration(SwiftParser.Init_declarationContext ctx) {
        if(ctx == null) return;
        SwiftParser.Function_scopeContext scopeContext = ctx.function_scope();
        if(scopeContext == null) return;
        String body = scopeContext.getText();
        if(body == null) return;
        body = body.replace("\n", "");
        // Initializers have no name rule, so every initializer in a class is passed the same name
        // "init", and several initializers give repeated names.
        String functionName = scoper.scope("init");
        functions.add(new FunctionDefinition(functionName, ctx.getStart().getLine(), ctx.getStop().getLine(), body)
                .atFunction(ctx)
                .atBody(scopeContext));
    }

    public List<FunctionDefinition> getFunctions() {
        // Returns the live list the hooks append to.
        return functions;
    }
}
