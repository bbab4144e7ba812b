/*
 * Collects PHP free functions and class member functions during a parse tree walk. Named class
 * blocks extend and shrink a shared scoper. Both kinds of function go through addFunction, whose
 * scoped flag decides whether the name is passed through the scoper and whether the function can
 * count as a constructor. Each record keeps the line span, the whole range, and the function scope
 * as the body range.
 */
package dranovel.languages;

import dranovel.languages.generated.PHPBaseListener;
import dranovel.languages.generated.PHPListener;
import dranovel.languages.generated.PHPParser;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class PhpFunctionListener extends PHPBaseListener implements PHPListener {
    private List<FunctionDefinition> functions = new ArrayList<FunctionDefinition>();
    private ScopeContexter scoper = new ScopeContexter(".");

    @Override
    public void enterFunction_declaration(PHPParser.Function_declarationContext ctx) {
        if (ctx == null) return;
        // Free functions pass false, so they keep their bare name and are never typed as
        // Constructor, even one named __construct.
        addFunction(ctx, ctx.function_name(), ctx.function_scope(), false);
    }

    @Override
    public void enterMember_function(PHPParser.Member_functionContext ctx) {
        if (ctx == null) return;
        addFunction(ctx, ctx.member_function_name(), ctx.function_scope(), true);
    }

    private void addFunction(final ParserRuleContext ctx,
                             final ParserRuleContext name, final PHPParser.Function_scopeContext functionBody,
                             final boolean scoped) {
        if (functionBody == null) return;
        if (name == null) return;

        String record = scoped ? scoper.scope(name.getText()) : name.getText();
        // The kind is computed from the bare name, so scoping the recorded name does not affect
        // constructor detection.
        functions.add(new FunctionDefinition(record, ctx.getStart().getLine(), ctx.getStop().getLine(),
                stripBody(functionBody),
                functionType(name.getText(), scoped))
                .atFunction(ctx)
                .atBody(functionBody));
    }

    private String stripBody(PHPParser.Function_scopeContext func_body) {
        assert func_body != null;
        String text = func_body.getText();
        if (text == null) return "";
        return text.replace("\n", "");
    }

    @Override
    public void enterClass_block(PHPParser.Class_blockContext ctx) {
        PHPParser.Class_nameContext class_name = ctx.class_name();
        if (class_name != null) {
            scoper.extend(class_name.getText());
        }
    }

    @Override
    public void exitClass_block(PHPParser.Class_blockContext ctx) {
        PHPParser.Class_nameContext class_name = ctx.class_name();
        if (class_name != null) {
            scoper.shrink();
        }
    }

    private FunctionDefinition.FunctionTypes functionType(final String name, final boolean inClass) {
        // The comparison ignores case, so a member named __CONSTRUCT or __Construct is also a
        // Constructor; any other name, and any free function, gets Unknown.
        boolean isConstructor = inClass && "__construct".equalsIgnoreCase(name);
        return isConstructor ? FunctionDefinition.FunctionTypes.Constructor : FunctionDefinition.FunctionTypes.Unknown;
    }

    public List<FunctionDefinition> getFunctions() {
        return functions;
    }

}
