/*
 * Collects C++ functions and unit tests during an ANTLR walk. Function declarations are checked in
 * a fixed order: a plain declaration, then one inside a preprocessor if-block, then the general
 * form with its own name. Google tests are named "TEST:case:test". MS and MC unit tests are named
 * "type(suite)" and scoped by the suite names that scoper pushes and pops. Every entry goes
 * through the addAsFunction overloads, which wrap one or more body contexts into a Body holding
 * the joined text and source ranges. They then record the name, the line span, the newline-free
 * text, a type and those ranges.
 */
package dranovel.languages;

import dranovel.languages.generated.CppMicroBaseListener;
import dranovel.languages.generated.CppMicroListener;
import dranovel.languages.generated.CppMicroParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.antlr.v4.runtime.ParserRuleContext;

public class CppMicroFunctionListener extends CppMicroBaseListener implements CppMicroListener {
    private List<FunctionDefinition> functions = new ArrayList<>();
    private ScopeContexter scoper = new ScopeContexter(".");

    @Override
    public void enterFunction_declaration(CppMicroParser.Function_declarationContext ctx) {
        if (ctx == null) {
            return;
        }

        CppMicroParser.Plain_function_declarationContext plain_function_declaration = ctx.plain_function_declaration();

        // A plain declaration is used first, and the method returns right after; the other forms
        // are tried only when this one is absent.
        if (plain_function_declaration != null) {
            add(plain_function_declaration);

            return;
        }

        CppMicroParser.Plain_function_in_preproc_block_ifContext plain_function_in_preproc_block_if = ctx.plain_function_in_preproc_block_if();

        // The preprocessor form is used only when present and not empty by ANTLR's isEmpty;
        // otherwise control falls through to the general form.
        if (plain_function_in_preproc_block_if != null && !plain_function_in_preproc_block_if.isEmpty()) {
            add(ctx, plain_function_in_preproc_block_if);

            return;
        }

        CppMicroParser.Function_nameContext functionNameContext = ctx.function_name();

        if (functionNameContext == null) {
            return;
        }

        addAsFunction(functionNameContext.getText(), ctx, ctx.function_body());
    }

    /**
     * Takes the name from the start of the plain declaration inside the preprocessor block, and
     * the line range and bodies from the outer declaration ctx.
     */
    private void add(CppMicroParser.Function_declarationContext ctx, CppMicroParser.Plain_function_in_preproc_block_ifContext plain_function_in_preproc_block_if) {
        if (plain_function_in_preproc_block_if != null) {
            CppMicroParser.Plain_function_declaration_startContext plain_function_declaration_start = plain_function_in_preproc_block_if.plain_function_declaration_start();

            if (plain_function_declaration_start != null) {
                addAsFunction(plain_function_declaration_start.function_name().getText(), ctx, ctx.function_body());
            }
        }
    }

    /**
     * Here the line range and body both come from the plain declaration itself, not from the
     * enclosing declaration.
     */
    private void add(CppMicroParser.Plain_function_declarationContext plain_function_declaration) {
        CppMicroParser.Plain_function_declaration_startContext plain_function_declaration_start = plain_function_declaration.plain_function_declaration_start();

        if (plain_function_declaration_start != null) {
            addAsFunction(plain_function_declaration_start.function_name().getText(), plain_function_declaration, plain_function_declaration.function_body());
        }
    }

    @Override
    public void enterGoogle_unit_test(CppMicroParser.Google_unit_testContext ctx) {
        if (ctx == null) {
            return;
        }

        final CppMicroParser.Test_case_nameContext testCaseName = ctx.test_case_name();
        final CppMicroParser.Test_nameContext testName = ctx.test_name();

        if (testCaseName == null) {
            return;
        }

        if (testName == null) {
            return;
        }

        // A test case named Suite with a test named Works is recorded as "TEST:Suite:Works"; a
        // missing case name or test name means nothing is recorded.
        addAsFunction("TEST:" + testCaseName.getText() + ":" + testName.getText(), ctx, ctx.function_body());
    }

    @Override
    public void enterMs_unit_test_suite(CppMicroParser.Ms_unit_test_suiteContext ctx) {
        // Pushes the suite name so that tests inside the suite are scoped by it; the exit handler
        // pops under the same condition.
        final CppMicroParser.Ms_unit_test_suite_nameContext suiteNameContext = ctx.ms_unit_test_suite_name();

        if (suiteNameContext != null) {
            scoper.extend(suiteNameContext.getText());
        }
    }

    @Override
    public void exitMs_unit_test_suite(CppMicroParser.Ms_unit_test_suiteContext ctx) {
        if (ctx.ms_unit_test_suite_name() != null) {
            scoper.shrink();
        }
    }

    @Override
    public void enterMs_unit_test(CppMicroParser.Ms_unit_testContext ctx) {
        if (ctx == null) {
            return;
        }

        final CppMicroParser.Ms_type_of_test_methodContext type_of_test_methodContext = ctx.ms_type_of_test_method();
        final CppMicroParser.Ms_unit_test_suite_nameContext suite_nameContext = ctx.ms_unit_test_suite_name();

        if (suite_nameContext == null || type_of_test_methodContext == null) {
            return;
        }

        // Records the test under its type and suite text, scoped by scoper; both parts are
        // required.
        addAsFunction(toPresentableTestName(type_of_test_methodContext.getText(), suite_nameContext.getText()), ctx, ctx.function_body());
    }

    @Override
    public void enterMc_unit_test_suite(CppMicroParser.Mc_unit_test_suiteContext ctx) {
        final CppMicroParser.Mc_unit_test_suite_nameContext suiteNameContext = ctx.mc_unit_test_suite_name();

        if (suiteNameContext != null) {
            // Same push and pop pairing as the MS suite, but for MC suites.
            scoper.extend(suiteNameContext.getText());
        }
    }

    @Override
    public void exitMc_unit_test_suite(CppMicroParser.Mc_unit_test_suiteContext ctx) {
        if (ctx.mc_unit_test_suite_name() != null) {
            scoper.shrink();
        }
    }

    @Override
    public void enterMc_unit_test(CppMicroParser.Mc_unit_testContext ctx) {
        if (ctx == null) {
            return;
        }

        final CppMicroParser.Mc_type_of_test_methodContext type_of_test_methodContext = ctx.mc_type_of_test_method();
        final CppMicroParser.Mc_unit_test_suite_nameContext suite_nameContext = ctx.mc_unit_test_suite_name();

        if (suite_nameContext == null || type_of_test_methodContext == null) {
            return;
        }

        addAsFunction(toPresentableTestName(type_of_test_methodContext.getText(), suite_nameContext.getText()), ctx, ctx.function_body());
    }

    /**
     * For type T and suite S the text is "T(S)" before scoping; scoper then qualifies it with the
     * enclosing suite names.
     */
    private String toPresentableTestName(String type, String suiteName) {
        return scoper.scope(type + "(" + suiteName + ")");
    }

    /**
     * "Foo::bar" gives MemberFn, while "bar" or "TEST:A:B" gives Unknown, because the check is for
     * a double colon.
     */
    private FunctionDefinition.FunctionTypes functionType(String functionName) {
        return functionName.contains("::") ?
                FunctionDefinition.FunctionTypes.MemberFn :
                FunctionDefinition.FunctionTypes.Unknown;
    }

    /**
     * Joins several body contexts into one record. The text is the bodies' texts joined with "\n",
     * and the ranges list has one SourceRange per body, with null ranges filtered out.
     */
    private static class Body {
        final String text;
        final List<SourceRange> ranges;

        Body(String text, List<SourceRange> ranges) {
            this.text = text;
            this.ranges = ranges;
        }

        static Body of(CppMicroParser.Function_bodyContext functionBodyContext) {
            return of(Collections.singletonList(functionBodyContext));
        }

        /**
         * For two bodies "{a}" and "{b}" the text is "{a}\n{b}"; an empty list gives "" and no
         * ranges.
         */
        static Body of(List<CppMicroParser.Function_bodyContext> bodies) {
            return new Body(
                    bodies.stream().map(functionBodyContext -> functionBodyContext.getText())
                            .collect(Collectors.joining("\n")),
                    bodies.stream()
                            .map(bodyContext -> SourceRange.of(bodyContext))
                            .filter(Objects::nonNull)
                            .collect(Collectors.toList()));
        }
    }

    /**
     * A null list records nothing, while an empty list still records the function with empty body
     * text.
     */
    private void addAsFunction(String name, ParserRuleContext context, List<CppMicroParser.Function_bodyContext> bodies) {
        if (bodies == null) {
            return;
        }

        addAsFunction(name, context, Body.of(bodies));
    }

    private void addAsFunction(String name, ParserRuleContext context, CppMicroParser.Function_bodyContext function_bodyContext) {
        if (function_bodyContext == null) {
            return;
        }

        addAsFunction(name, context, Body.of(function_bodyContext));
    }

    /**
     * The joining newlines are removed here, so "{a}\n{b}" is stored as "{a}{b}". The lines come
     * from context, not from the bodies.
     */
    private void addAsFunction(String name, ParserRuleContext context, Body body) {
        functions.add(
                new FunctionDefinition(name,
                        context.getStart().getLine(),
                        context.getStop().getLine(),
                        body.text.replace("\n", ""),
                        functionType(name)).atFunction(context).atBody(body.ranges));
    }

    /**
     * Returns the internal list directly, not a copy.
     */
    public List<FunctionDefinition> getFunctions() {
        return functions;
    }
}
