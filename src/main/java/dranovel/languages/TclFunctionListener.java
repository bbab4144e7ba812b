/*
 * Collects Tcl procedures, methods, constructors and destructors as FunctionDefinition records
 * during a parse-tree walk. Class declarations push their name on entry and pop it on exit, and
 * every entry name is qualified through that "." scope. Constructors and destructors get the fixed
 * names "constructor" and "destructor". Body text is stored as getText returns it, without the
 * newline removal the other listeners apply.
 */
package dranovel.languages;

import dranovel.languages.generated.TclBaseListener;
import dranovel.languages.generated.TclListener;
import dranovel.languages.generated.TclParser;

import java.util.ArrayList;
import java.util.List;

public class TclFunctionListener extends TclBaseListener implements TclListener {
    private List<FunctionDefinition> functions;
    private ScopeContexter scoper = new ScopeContexter(".");

    public TclFunctionListener() {
        functions = new ArrayList<>();
    }

    @Override
    public void enterClass_declaration(TclParser.Class_declarationContext ctx) {
        TclParser.Class_nameContext classNameCtx = ctx.class_name();
        if(classNameCtx != null) {
            // A class without a name rule leaves the scope unchanged, and its exit mirrors that.
            scoper.extend(classNameCtx.getText());
        }
    }

    @Override
    public void exitClass_declaration(TclParser.Class_declarationContext ctx) {
        // Must test the same condition as enter, or a nameless class would pop an enclosing name.
        if(ctx.class_name() != null)
            scoper.shrink();
    }

    @Override
    public void enterProcedure(TclParser.ProcedureContext ctx) {
        TclParser.Proc_nameContext nameContext = ctx.proc_name();
        TclParser.Proc_bodyContext body = ctx.proc_body();
        // A procedure missing either its name or its body is not recorded.
        if(nameContext == null) return;
        if(body == null) return;
        functions.add(new FunctionDefinition(scoper.scope(nameContext.getText()), ctx.getStart().getLine(), ctx.getStop().getLine(), body.getText())
                .atFunction(ctx)
                .atBody(body));
    }

    @Override
    public void enterMethod(TclParser.MethodContext ctx) {
        // Methods reuse the procedure name and body rules, so they are recorded exactly like
        // procedures but under the class scope.
        TclParser.Proc_nameContext nameContext = ctx.proc_name();
        TclParser.Proc_bodyContext body = ctx.proc_body();
        if(nameContext == null) return;
        if(body == null) return;
        functions.add(new FunctionDefinition(scoper.scope(nameContext.getText()), ctx.getStart().getLine(), ctx.getStop().getLine(), body.getText())
                .atFunction(ctx)
                .atBody(body));
    }

    @Override
    public void enterConstructor(TclParser.ConstructorContext ctx) {
        TclParser.Proc_bodyContext body = ctx.proc_body();
        if(body == null) return;
        // Constructors have no name rule, so every constructor in a class is passed the fixed name
        // "constructor", qualified by the class.
        functions.add(new FunctionDefinition(scoper.scope("constructor"), ctx.getStart().getLine(), ctx.getStop().getLine(), body.getText())
                    .atFunction(ctx)
                    .atBody(body));
    }

    @Override
    public void enterDestructor(TclParser.DestructorContext ctx) {
        TclParser.Proc_bodyContext body = ctx.proc_body();
        if(body == null) return;
        // Like constructors, destructors are named by a fixed string within the current class
        // scope.
        functions.add(new FunctionDefinition(scoper.scope("destructor"), ctx.getStart().getLine(),
                ctx.getStop().getLine(), body.getText())
                .atFunction(ctx)
                .atBody(body));
    }

    public List<FunctionDefinition> getFunctions() {
        // Returns the live list, not a copy.
        return functions;
    }
}
