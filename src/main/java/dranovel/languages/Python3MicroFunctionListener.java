/*
 * Collects a FunctionDefinition for each outermost Python def that has a name, qualifying it with
 * enclosing class names through a scoper built with ".". Defs nested inside a recorded def are
 * skipped. The stack holds the recorded name plus one null placeholder per nested def, so every
 * enter that pushes has an exit that pops.
 */
package dranovel.languages;

import dranovel.languages.generated.Python3MicroBaseListener;
import dranovel.languages.generated.Python3MicroListener;
import dranovel.languages.generated.Python3MicroParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.antlr.v4.runtime.tree.TerminalNode;

public class Python3MicroFunctionListener extends Python3MicroBaseListener implements Python3MicroListener {
	private final List<FunctionDefinition> functions = new ArrayList<>();
	private final Stack<String> functionScopeStack = new Stack<>();
	private final ScopeContexter scoper = new ScopeContexter(".");

	public List<FunctionDefinition> getFunctions() {
		return functions;
	}

	@Override
	public void enterClassdef(Python3MicroParser.ClassdefContext context) {
        TerminalNode className = context.NAME();
        if (className != null) {
            scoper.extend(className.getText());
        }
	}

	@Override
	public void exitClassdef(Python3MicroParser.ClassdefContext context) {
		if (context.NAME() != null) {
			scoper.shrink();
		}
	}

	@Override
	public void enterFuncdef(Python3MicroParser.FuncdefContext context) {
        if (!functionScopeStack.isEmpty()) {
            // The funcdef is within another funcdef so do not do anything.
            // Push a placeholder to the stack so the exitFuncdef knows to
            // ignore this nested funcdef.
            functionScopeStack.push(null);
            return;
        }
		TerminalNode nameNode = context.NAME();
		if (nameNode == null) {
			return;
		}
		String name = nameNode.getText();
		String scopedName = scoper.scope(name);
        int line = context.getStart().getLine();
        Python3MicroParser.SuiteContext suite = context.suite();
        int endLine = (suite == null || suite.simple_suite() == null)   
        ? context.getStop().getLine()
        : suite.simple_suite().getStart().getLine();
        // A missing suite gives an empty body text.
        String bodyText = (suite != null)
        ? suite.getText()
        : "";
        functions.add(new FunctionDefinition(scopedName, line, endLine, bodyText.replace("\n", ""))
            .atFunction(context)
            .atBody(suite));
        functionScopeStack.push(name);
	}

	@Override
	public void exitFuncdef(Python3MicroParser.FuncdefContext context) {
        // The stack is empty here only after an outermost nameless def, which pushed nothing.
        if (functionScopeStack.isEmpty()) {
            return;
        }
        functionScopeStack.pop();
	}
}
