package dranovel.languages;

import dranovel.languages.generated.Python3BaseListener;
import dranovel.languages.generated.Python3Listener;
import dranovel.languages.generated.Python3Parser;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Records only outermost functions, qualified by enclosing class names joined with ".". Defs
 * nested in a recorded function are ignored.
 */
public class Python3FunctionListener extends Python3BaseListener implements Python3Listener {
	private Stack<String> nestedFunctionContext = new Stack<>();
	private List<FunctionDefinition> functions;
	private ScopeContexter scoper = new ScopeContexter(".");

	public Python3FunctionListener() {
		functions = new ArrayList<>();
	}

	public List<FunctionDefinition> getFunctions() {
		return functions;
	}

	@Override
	public void enterClassdef(Python3Parser.ClassdefContext context) {
		TerminalNode node = context.NAME();
		if (node != null) {
			scoper.extend(node.getText());
		}
	}

	@Override
	public void exitClassdef(Python3Parser.ClassdefContext context) {
		if (context.NAME() != null) {
			scoper.shrink();
		}
	}

	@Override
	public void enterFuncdef(Python3Parser.FuncdefContext context) {
		TerminalNode node = context.NAME();
		// A non-empty stack means an enclosing function was already recorded. A nested def pushes
		// its name all the same, so that its exit pops its own entry and not an outer one.
		if (!nestedFunctionContext.empty()) {
			if (null != node) {
				nestedFunctionContext.push(node.getText());
			}
			return;
		}
		Python3Parser.SuiteContext suite = context.suite();
		if (null == node || null == suite) {
			return;
		}
		String name = node.getText();
		String scopedName = scoper.scope(name);
		String rawBody = suite.getText();
		if (null == rawBody) {
			return;
		}
		// Body text is flattened to one line so bodies compare as single strings.
		String bodyText = rawBody.trim().replace("\n", "");
		int line = context.getStart().getLine();
		// This is used to capture function bodies that are only defined by a simple_stmt
		int endLine = (suite.simple_stmt() == null) ? context.getStop().getLine() : suite.simple_stmt().getStart().getLine();
		functions.add(new FunctionDefinition(scopedName, line, endLine, bodyText).atFunction(context).atBody(suite));
		// Pushed only after recording, so defs entered later inside this one are skipped.
		nestedFunctionContext.push(name);
	}

	@Override
	public void exitFuncdef(Python3Parser.FuncdefContext context) {
		if (nestedFunctionContext.empty()) {
			return;
		}
		TerminalNode node = context.NAME();
		if (null == node) {
			return;
		}
		String name = node.getText();
		// Only an exit whose name matches the innermost pushed def pops it.
		if (!nestedFunctionContext.peek().equals(name)) {
			return;
		}
		nestedFunctionContext.pop();
	}
}
