/*
 * Collects Kotlin functions during a parse tree walk: declared, guarded and expression functions,
 * init blocks, secondary constructors and Spek tests. Named class blocks and Spek groups extend
 * and shrink one shared scoper, and every recorded name goes through scoper.scope. The three
 * ordinary function forms go through recordFunction, and their exit handlers pop
 * nestedFunctionContext, which keeps functions declared inside another function out of the list.
 * Init blocks, constructors and Spek tests do not use that stack and are recorded wherever they
 * occur.
 */
package dranovel.languages;

import dranovel.languages.generated.KotlinBaseListener;
import dranovel.languages.generated.KotlinListener;
import dranovel.languages.generated.KotlinParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Finds all functions declared in a kotlin source file.
 */
public class KotlinFunctionListener extends KotlinBaseListener implements KotlinListener {
    /**
     * Holds one entry for each ordinary function being walked; an empty stack means the walker is
     * inside none of those three forms.
     */
    private Stack<String> nestedFunctionContext = new Stack<String>();
    private List<FunctionDefinition> functions = new ArrayList<FunctionDefinition>();

    @Override
    public void enterFunction_declaration(KotlinParser.Function_declarationContext ctx) {
        if (ctx == null) return;
        recordFunction(ctx.function_name(), stripBody(ctx.function_scope()), ctx.function_scope(), ctx);
    }

    @Override
    public void enterGuarded_function_expression(KotlinParser.Guarded_function_expressionContext ctx) {
        if (ctx == null) return;
        recordFunction(ctx.function_name(), stripBody(ctx.full_body()), ctx.full_body(), ctx);

    }

    @Override
    public void enterFunction_expression(KotlinParser.Function_expressionContext ctx) {
        if (ctx == null) return;
        recordFunction(ctx.function_name(), stripBody(ctx.expression_body()), ctx.expression_body(), ctx);
    }

    /**
     * Only the outermost function is recorded, but every function pushes onto the stack, so that
     * the exit handler of a nested one pops its own entry.
     */
    private void recordFunction(KotlinParser.Function_nameContext func_name, String funcBody, ParserRuleContext body, ParserRuleContext ctx) {
        if (func_name == null) return;
        // With fun outer containing fun inner, entering outer records it and pushes its name,
        // while entering inner only pushes. Leaving inner and then outer pops both entries, so the
        // stack is empty again for the next top-level function.
        if (!nestedFunctionContext.empty()) { nestedFunctionContext.push(func_name.getText()); return; }

        String scopedName = scoper.scope(func_name.getText());
        functions.add(new FunctionDefinition(scopedName, ctx.getStart().getLine(), ctx.getStop().getLine(), funcBody)
                .atFunction(ctx)
                .atBody(body));

        // Only whether the stack is empty is ever read, so the pushed value does not affect what
        // gets recorded.
        nestedFunctionContext.push(scopedName);
    }

    @Override
    public void exitFunction_expression(KotlinParser.Function_expressionContext ctx) {
        descopeFunctions();
    }

    @Override
    public void exitGuarded_function_expression(KotlinParser.Guarded_function_expressionContext ctx) {
        descopeFunctions();
    }

    @Override
    public void exitFunction_declaration(KotlinParser.Function_declarationContext ctx) {
        descopeFunctions();
    }

    private void descopeFunctions() {
        // Guards against popping an empty stack, which would throw EmptyStackException.
        if (nestedFunctionContext.empty()) return;
        nestedFunctionContext.pop();
    }

    private String stripBody(KotlinParser.Function_scopeContext func_body) {
        assert func_body != null;
        return stripBody(func_body.getText());
    }

    private String stripBody(KotlinParser.Full_bodyContext full_body) {
        assert full_body != null;
        return stripBody(full_body.getText());
    }

    private String stripBody(KotlinParser.Expression_bodyContext expression_body) {
        assert expression_body != null;
        return stripBody(expression_body.getText());
    }

    /**
     * Shared by the three overloads. Null text becomes the empty string, and only line feeds are
     * removed, so the carriage returns of Windows line endings stay in the text.
     */
    private String stripBody(String body) {
        if (body == null) return "";
        return body.replace("\n", "");
    }

    /**
     * Declared after the handlers, but as an instance field it is initialised before any of them
     * can run.
     */
    private ScopeContexter scoper = new ScopeContexter(".");

    @Override
    public void enterClass_block(KotlinParser.Class_blockContext ctx) {
        KotlinParser.Class_nameContext class_name = ctx.class_name();
        if (class_name != null) {
            scoper.extend(class_name.getText());
        }
    }

    @Override
    public void exitClass_block(KotlinParser.Class_blockContext ctx) {
        KotlinParser.Class_nameContext class_name = ctx.class_name();
        if (class_name != null) {
            scoper.shrink();
        }
    }

    @Override
    public void enterSpek_group(KotlinParser.Spek_groupContext ctx) {
        KotlinParser.Group_nameContext group_name = ctx.group_name();
        if (group_name != null) {
            scoper.extend(group_name.getText());
        }
    }

    @Override
    public void exitSpek_group(KotlinParser.Spek_groupContext ctx) {
        KotlinParser.Group_nameContext group_name = ctx.group_name();
        if (group_name != null) {
            scoper.shrink();
        }
    }

    @Override
    public void enterSpek_test(KotlinParser.Spek_testContext ctx) {
        KotlinParser.Spek_test_nameContext func_name = ctx.spek_test_name();
        KotlinParser.Function_bodyContext func_body = ctx.function_body();
        if (func_name == null) return;
        if (func_body == null) return;

        // A Spek test is recorded even inside another function, because this handler does not
        // consult nestedFunctionContext. Its name goes through the scoper that the enclosing Spek
        // groups and class blocks have extended.
        String scopedName = scoper.scope(func_name.getText());
        String funcBody = stripBody(func_body.getText());
        functions.add(new FunctionDefinition(scopedName, ctx.getStart().getLine(), ctx.getStop().getLine(), funcBody)
                .atFunction(ctx)
                .atBody(func_body));
    }

    @Override
    public void enterInit_function(KotlinParser.Init_functionContext ctx) {
        KotlinParser.Function_bodyContext func_body = ctx.function_body();
        if (func_body == null) return;
        // An init block has no name of its own, so the fixed name init is scoped instead, and two
        // init blocks in one class are scoped from the same name.
        String scopedName = scoper.scope("init");
        String funcBody = stripBody(func_body.getText());
        functions.add(new FunctionDefinition(scopedName, ctx.getStart().getLine(), ctx.getStop().getLine(), funcBody)
                .atFunction(ctx)
                .atBody(func_body));
    }

    @Override
    public void enterConstructor_function(KotlinParser.Constructor_functionContext ctx) {
        KotlinParser.Function_scopeContext func_body = ctx.function_scope();
        if (func_body == null) return;
        String scopedName = scoper.scope("constructor");
        // The text comes from the full_body inside the scope, while the body range covers the
        // whole function scope.
        String funcBody = stripBody(func_body.full_body());
        functions.add(new FunctionDefinition(scopedName, ctx.getStart().getLine(), ctx.getStop().getLine(), funcBody)
                .atFunction(ctx)
                .atBody(func_body));
    }

    public List<FunctionDefinition> getFunctions() {
        return functions;
    }
}
