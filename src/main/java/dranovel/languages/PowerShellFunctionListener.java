/*
 * Walks a PowerShell parse tree and collects a FunctionDefinition for each function declaration,
 * named script block, unit test and test-framework method that has both a name and a body. Named
 * test-framework scopes extend a scoper built with "." on entry and shrink it on exit. Tests and
 * framework methods inside such scopes get qualified names, while functions and script blocks keep
 * their bare names. Definitions accumulate in tree-walk order in the list that getFunctions
 * returns.
 */
package dranovel.languages;

import dranovel.languages.generated.PowerShellBaseListener;
import dranovel.languages.generated.PowerShellListener;
import dranovel.languages.generated.PowerShellParser;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class PowerShellFunctionListener extends PowerShellBaseListener implements PowerShellListener {
    private List<FunctionDefinition> functions = new ArrayList<>();
    private ScopeContexter scoper = new ScopeContexter(".");

	@Override public void enterFunction_declaration(PowerShellParser.Function_declarationContext context) {
        // Both declaration forms share one path, where a missing name or body drops the element.
        // Nested functions are recorded too, since no nesting is tracked here.
        addNamedElement(context.function_name(), context.function_body(), context);
	}

	@Override public void enterNamed_script_block(PowerShellParser.Named_script_blockContext context) {
        addNamedElement(context.function_name(), context.function_body(), context);
    }
    
	@Override public void enterTest_fw_scope(PowerShellParser.Test_fw_scopeContext context) {
        PowerShellParser.Context_nameContext contextName = context.context_name();
        if (contextName != null) {
            scoper.extend(contextName.getText());
        }
	}

	@Override public void exitTest_fw_scope(PowerShellParser.Test_fw_scopeContext context) {
        // Tests the same condition as the enter handler, so a nameless scope, which extended
        // nothing, does not pop an enclosing context name.
        if (context.context_name() != null) {
            scoper.shrink();
        }
	}

	@Override public void enterUnit_test(PowerShellParser.Unit_testContext context) {
        PowerShellParser.Unit_test_nameContext testName = context.unit_test_name();
        if (testName == null) {
            return;
        }
        addNamedElement(scoper.scope(testName.getText()), context.function_body(), context);
    }

	@Override public void enterUnit_test_fw_method(PowerShellParser.Unit_test_fw_methodContext context) {
        PowerShellParser.Unit_test_fw_method_nameContext methodName = context.unit_test_fw_method_name();
        if (methodName == null) {
            return;
        }
        addNamedElement(scoper.scope(methodName.getText()), context.function_body(), context);
    }
    
    private void addNamedElement(PowerShellParser.Function_nameContext functionName, PowerShellParser.Function_bodyContext body, ParserRuleContext ctx) {
        if (functionName == null) {
            return;
        }
        addNamedElement(functionName.getText(), body, ctx);
    }
    
    private void addNamedElement(String name, PowerShellParser.Function_bodyContext body, ParserRuleContext ctx) {
        if (body == null) {
            return;
        }
        // The line span runs from the element's first token to its last, covering the whole
        // declaration and not only the body.
        functions.add(new FunctionDefinition(name, ctx.getStart().getLine(), ctx.getStop().getLine(), body.getText()).atFunction(ctx).atBody(body));
    }

    public List<FunctionDefinition> getFunctions() {
        return functions;
    }
}
