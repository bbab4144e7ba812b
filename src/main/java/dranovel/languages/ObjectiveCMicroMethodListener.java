/*
 * Collects Objective-C methods, C++ style functions and Kiwi unit tests during a walk over an
 * ObjectiveCMicro parse tree. Two scopers are kept apart: named class declarations extend and
 * shrink the one used for method names, and Kiwi and Specta test contexts extend and shrink the
 * one used for test names. C++ functions are recorded with their bare names. Each enter handler
 * that extends a scoper has an exit handler with the same null check, which keeps both depths
 * balanced.
 */
package dranovel.languages;

import dranovel.languages.generated.ObjectiveCMicroBaseListener;
import dranovel.languages.generated.ObjectiveCMicroListener;
import dranovel.languages.generated.ObjectiveCMicroParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Listener that collects method information from Objective-C, given a common grammar extension.
 */
public class ObjectiveCMicroMethodListener extends ObjectiveCMicroBaseListener implements ObjectiveCMicroListener {
    private List<FunctionDefinition> functions = new ArrayList<FunctionDefinition>();

    private ScopeContexter scoper = new ScopeContexter(".");
    /**
     * Kiwi contexts and Specta contexts both extend this same scoper.
     */
    private ScopeContexter unitTestScoper = new ScopeContexter(">>");

    @Override
    public void enterClass_declaration(ObjectiveCMicroParser.Class_declarationContext ctx) {
        ObjectiveCMicroParser.Class_nameContext class_name = ctx.class_name();
        if (class_name != null) {
            scoper.extend(class_name.getText());
        }
    }

    @Override
    public void exitClass_declaration(ObjectiveCMicroParser.Class_declarationContext ctx) {
        ObjectiveCMicroParser.Class_nameContext class_name = ctx.class_name();
        if (class_name != null) {
            scoper.shrink();
        }
    }

    @Override
    public void enterKiwi_unit_test_context(ObjectiveCMicroParser.Kiwi_unit_test_contextContext ctx) {
        ObjectiveCMicroParser.Unit_test_nameContext context = ctx.unit_test_name();
        if (context != null) {
            unitTestScoper.extend(context.getText());
        }
    }

    @Override
    public void exitKiwi_unit_test_context(ObjectiveCMicroParser.Kiwi_unit_test_contextContext ctx) {
        ObjectiveCMicroParser.Unit_test_nameContext context = ctx.unit_test_name();
        if (context != null) {
            unitTestScoper.shrink();
        }
    }

    @Override
    public void enterSpecta_bdd_test_context(ObjectiveCMicroParser.Specta_bdd_test_contextContext ctx) {
        ObjectiveCMicroParser.Unit_test_nameContext context = ctx.unit_test_name();
        if (context != null) {
            unitTestScoper.extend(context.getText());
        }
    }

    @Override
    public void exitSpecta_bdd_test_context(ObjectiveCMicroParser.Specta_bdd_test_contextContext ctx) {
        ObjectiveCMicroParser.Unit_test_nameContext context = ctx.unit_test_name();
        if (context != null) {
            unitTestScoper.shrink();
        }
    }

    @Override
    public void enterKiwi_unit_test(ObjectiveCMicroParser.Kiwi_unit_testContext ctx) {
        if (ctx == null) return;

        ObjectiveCMicroParser.Unit_test_nameContext func_name = ctx.unit_test_name();
        ObjectiveCMicroParser.Kiwi_unit_test_bodyContext func_body = ctx.kiwi_unit_test_body();
        if (func_body == null) return;
        if (func_name == null) return;
        String funcBody = func_body.getText();
        // When the body text is null the test is skipped, whereas the other extractors fall back
        // to an empty body.
        if (funcBody == null) return;
        funcBody = funcBody.replace("\n", "");

        String scopedName = unitTestScoper.scope(func_name.getText());
        functions.add(new FunctionDefinition(scopedName, ctx.getStart().getLine(), ctx.getStop().getLine(), funcBody)
                .atFunction(ctx)
                .atBody(func_body));

    }

    @Override
    public void enterObjective_c_method_definition(ObjectiveCMicroParser.Objective_c_method_definitionContext ctx) {
        if (ctx == null) return;

        // Nothing is recorded when there is neither a function name nor any selectors, because
        // methodNameFrom then returns an empty Optional.
        methodNameFrom(ctx).ifPresent(methodName -> {
            ObjectiveCMicroParser.Function_bodyContext func_body = ctx.function_body();
            if (func_body == null) return;
            String funcBody = func_body.getText();
            if (funcBody == null) return;
            funcBody = funcBody.replace("\n", "");
            String scopedName = scoper.scope(methodName);

            functions.add(new FunctionDefinition(scopedName, ctx.getStart().getLine(), ctx.getStop().getLine(), funcBody)
                    .atFunction(ctx)
                    .atBody(func_body));
        });
    }

    /**
     * A plain function name wins, and the selector parts are joined into a name only when it is
     * missing.
     */
    private static Optional<String> methodNameFrom(ObjectiveCMicroParser.Objective_c_method_definitionContext ctx) {
        ObjectiveCMicroParser.Function_nameContext functionName = ctx.function_name();
        if (functionName != null) {
            return Optional.of(functionName.getText());
        }
        ObjectiveCMicroParser.Obj_c_selectorsContext selectors = ctx.obj_c_selectors();
        if (selectors == null) {
            return Optional.empty();
        }
        return Optional.of(methodNameFrom(selectors));
    }

    /**
     * Joins the names of the selector parts with colons, with no trailing colon. For parts named
     * initWith and name, the loop appends initWith, then finds addedFirst set and appends a colon
     * before name, giving initWith:name. Parts without a name add no text. If no part has a name
     * the result is the empty string, which the caller still wraps in a present Optional.
     */
    private static String methodNameFrom(ObjectiveCMicroParser.Obj_c_selectorsContext ctx) {
        boolean addedFirst = false;
        StringBuilder name = new StringBuilder();
        for (ObjectiveCMicroParser.Obj_c_selectorContext selector : ctx.obj_c_selector()) {
            // A separator goes only after a named part has been added, so a leading part without a
            // name produces no leading colon.
            if (addedFirst) {
                name.append(":");
            }
            ObjectiveCMicroParser.Obj_c_selector_nameContext obj_c_selector_nameContext = selector.obj_c_selector_name();
            if (obj_c_selector_nameContext != null) {
                name.append(obj_c_selector_nameContext.getText());
                addedFirst = true;
            }
        }
        return name.toString();
    }

    @Override
    public void enterCpp_function_definition(ObjectiveCMicroParser.Cpp_function_definitionContext ctx) {
        if (ctx == null) return;
        ObjectiveCMicroParser.Function_nameContext func_name = ctx.function_name();
        ObjectiveCMicroParser.Function_bodyContext func_body = ctx.function_body();
        if (func_body == null) return;
        if (func_name == null) return;
        String funcBody = func_body.getText();
        if (funcBody == null) return;
        funcBody = funcBody.replace("\n", "");
        // Not passed through either scoper, so the bare name from function_name is stored.
        functions.add(new FunctionDefinition(func_name.getText(), ctx.getStart().getLine(), ctx.getStop().getLine(), funcBody)
                .atFunction(ctx)
                .atBody(func_body));
    }

    public List<FunctionDefinition> getFunctions() {
        return functions;
    }
}
