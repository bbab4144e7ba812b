/*
 * Collects FunctionDefinitions from a Ruby parse tree: method, singleton, endless-method and fiber
 * definitions, plus BDD contexts and named tests. Class names qualify recorded methods through one
 * scoper and BDD context names qualify tests through another, both created with the "::"
 * separator. A stack of unqualified names tracks nesting: method-like elements are recorded only
 * when reached with an empty stack, and a recorded or nested named element pushes its name, which
 * the matching exit pops when it is on top. Named tests inside a context are buffered and flushed
 * when the outermost context exits with an empty stack. A context with no buffered tests is
 * recorded as a function itself.
 */
package dranovel.languages;

import dranovel.languages.generated.RubyMicroBaseListener;
import dranovel.languages.generated.RubyMicroListener;
import dranovel.languages.generated.RubyMicroParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Stack;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNode;

public class RubyMicroFunctionListener extends RubyMicroBaseListener implements RubyMicroListener {
    /**
     * Holds only non-null names, so a null name passed to exitFunctionScope never matches the top.
     */
    private Stack<String> nestedFunctionContext = new Stack<>();
    private List<FunctionDefinition> functions = new ArrayList<>();
    private ScopeContexter scoper = new ScopeContexter("::");
    /**
     * Entries here are not yet in functions; exitBdd_context moves them over and clears this list.
     */
    private List<FunctionDefinition> bddTests = new ArrayList<>();
    private ScopeContexter bddContextScoper = new ScopeContexter("::");

    @Override
    public void enterClass_declaration(RubyMicroParser.Class_declarationContext context) {
        classNameFrom(context).ifPresent(name -> {
            scoper.extend(name);
        });
    }
    
    @Override
    public void exitClass_declaration(RubyMicroParser.Class_declarationContext context) {
        // Recomputes the name with the same helper as enter, so a class that extended nothing
        // shrinks nothing.
        classNameFrom(context).ifPresent(name -> {
            scoper.shrink();
        });
    }

    private static Optional<String> classNameFrom(RubyMicroParser.Class_declarationContext context) {
        // Returns empty when the header or the name node is missing, so enter and exit both skip
        // scoping for such a class.
        RubyMicroParser.Class_headerContext classHeaderContext = context.class_header();
        if (classHeaderContext == null) {
            return Optional.empty();
        }
        RubyMicroParser.Class_nameContext classNameContext = classHeaderContext.class_name();
        if (classNameContext == null) {
            return Optional.empty();
        }
        return Optional.of(classNameContext.getText());
    }

	@Override
	public void enterSingleton_definition(RubyMicroParser.Singleton_definitionContext context) {
        RubyMicroParser.Singleton_definition_headerContext headerContext = context.singleton_definition_header();
        if (headerContext == null) {
            return;
        }
		// Uses the overload taking the body node. That overload returns at once on a missing body,
		// and otherwise records with the body text and attaches both parse nodes.
		recordFunction(context, headerContext.function_name(), context.function_definition_body());
    }

	@Override
	public void exitSingleton_definition(RubyMicroParser.Singleton_definitionContext context) {
        RubyMicroParser.Singleton_definition_headerContext headerContext = context.singleton_definition_header();
        if (headerContext == null || headerContext.function_name() == null) {
            return;
        }
        // Passes the unqualified name, matching what recordFunction pushed on entry.
        exitFunctionScope(headerContext.function_name().getText());
    }

	@Override
	public void enterFunction_definition(RubyMicroParser.Function_definitionContext context) {
        RubyMicroParser.Function_definition_headerContext headerContext = context.function_definition_header();
        // Without a header nothing is recorded or pushed.
        if (headerContext == null) {
            return;
        }
        RubyMicroParser.Function_definition_bodyContext bodyContext = context.function_definition_body();
        // A missing body yields null text, so nothing is recorded.
        recordFunction(context, functionNameFrom(headerContext), ((bodyContext == null) ? null : bodyContext.getText())).ifPresent(definition -> {
            definition.atFunction(context).atBody(bodyContext);
        });
	}

	@Override
	public void exitFunction_definition(RubyMicroParser.Function_definitionContext context) {
        // functionNameFrom tolerates a null header, and a null name then pops nothing.
        exitFunctionScope(functionNameFrom(context.function_definition_header()));
    }

	@Override
	public void enterEndless_method(RubyMicroParser.Endless_methodContext context) {
		RubyMicroParser.Endless_function_definition_headerContext headerContext = context.endless_function_definition_header();
        if (headerContext == null) {
            return;
        }
        RubyMicroParser.Endless_function_nameContext functionNameContext = headerContext.endless_function_name();
        recordFunction(context, (functionNameContext == null) ? null : functionNameContext.getText(), lastSignificantLine(context));
	}

	@Override
	public void exitEndless_method(RubyMicroParser.Endless_methodContext context) {
        RubyMicroParser.Endless_function_definition_headerContext headerContext = context.endless_function_definition_header();
        if (headerContext == null) {
            return;
        }
        RubyMicroParser.Endless_function_nameContext functionNameContext = headerContext.endless_function_name();
        exitFunctionScope((functionNameContext == null) ? null : functionNameContext.getText());
    }

	@Override
	public void enterFiber_creation(RubyMicroParser.Fiber_creationContext context) {
        RubyMicroParser.Function_nameContext functionNameContext = context.function_name();
        RubyMicroParser.Fiber_bodyContext bodyContext = context.fiber_body();
        // A fiber without a body records and pushes nothing.
        if (bodyContext == null) {
            return;
        }
        recordFunction(context, functionNameContext, bodyContext.getText()).ifPresent(definition -> {
            definition.atFunction(context).atBody(bodyContext);
        });
    }

	@Override
	public void exitFiber_creation(RubyMicroParser.Fiber_creationContext context) {
        RubyMicroParser.Function_nameContext functionNameContext = context.function_name();
        exitFunctionScope((functionNameContext == null) ? null : functionNameContext.getText());
    }

	@Override
	public void enterBdd_context(RubyMicroParser.Bdd_contextContext context) {
        RubyMicroParser.Bdd_context_nameContext contextNameContext = context.bdd_context_name();
        if (contextNameContext == null) {
            return;
        }
        // The context name both qualifies later tests and is pushed as a nesting entry, so method
        // definitions inside a context are not recorded on their own.
        bddContextScoper.extend(contextNameContext.getText());
        enterFunctionScope(contextNameContext.getText());
	}

	@Override
	public void exitBdd_context(RubyMicroParser.Bdd_contextContext context) {
        RubyMicroParser.Bdd_context_nameContext contextNameContext = context.bdd_context_name();
        if (contextNameContext == null) {
            return;
        }
        // Pops before the emptiness check below, so only the outermost context, with nothing else
        // open, reaches the flush.
        exitFunctionScope(contextNameContext.getText());
        bddContextScoper.shrink();
        if (!nestedFunctionContext.empty()) {
            return;
        }
        // With no buffered tests, the context itself becomes the function, under its bare name and
        // spanning the whole context. Otherwise the buffered tests are moved to functions in order
        // and the buffer is cleared.
        if (bddTests.isEmpty()) {
            RubyMicroParser.Bdd_actual_test_bodyContext bddBodyContext = context.bdd_actual_test_body();
            String body = bddBodyContext.getText().replace("\n", "");
            functions.add(new FunctionDefinition(contextNameContext.getText(), context.getStart().getLine(), context.getStop().getLine(), body).atFunction(context).atBody(bddBodyContext));
        } else {
            for (FunctionDefinition definition : bddTests) {
                functions.add(definition);
            }
            bddTests.clear();
        }
    }

	@Override
	public void enterBdd_named_test(RubyMicroParser.Bdd_named_testContext context) {
        // Named tests ignore the nesting stack, so they are recorded even inside a recorded
        // method, but they need both a name and a body.
        RubyMicroParser.Bdd_test_nameContext bddTestNameContext = context.bdd_test_name();
        RubyMicroParser.Bdd_actual_test_bodyContext bddBodyContext = context.bdd_actual_test_body();
        if (bddBodyContext == null) {
            return;
        }
        if (bddTestNameContext == null) {
            return;
        }
        // The test name is qualified by every context name currently open in bddContextScoper.
        String scopedName = bddContextScoper.scope(bddTestNameContext.getText());
        String body = bddBodyContext.getText().replace("\n", "");
		// At depth zero the test is outside any context and goes straight to functions; inside one
		// it is buffered for the outermost context's exit.
		List<FunctionDefinition> outputFunctions = (bddContextScoper.depth() == 0)
        ? functions
        : bddTests;
        outputFunctions.add(new FunctionDefinition(scopedName, context.getStart().getLine(), context.getStop().getLine(), body).atFunction(context).atBody(bddBodyContext));
	}

    private void recordFunction(ParserRuleContext context, RubyMicroParser.Function_nameContext functionNameContext) {
        recordFunction(context, (functionNameContext == null) ? null : functionNameContext.getText(), "endless method - no body");
    }

    private void recordFunction(ParserRuleContext context, String name) {
        recordFunction(context, name, "endless method - no body");
    }

    /**
     * Used for endless methods: the body is a fixed placeholder and the caller supplies the end
     * line.
     */
    private void recordFunction(ParserRuleContext context, String name, int functionEndLine) {
        recordFunction(context, name, "endless method - no body", functionEndLine);
    }

    private Optional<FunctionDefinition> recordFunction(ParserRuleContext context, RubyMicroParser.Function_nameContext functionNameContext, String body) {
        return recordFunction(context, (functionNameContext == null) ? null : functionNameContext.getText(), body);
    }

    private void recordFunction(ParserRuleContext context, RubyMicroParser.Function_nameContext functionNameContext, RubyMicroParser.Function_definition_bodyContext bodyContext) {
        if (bodyContext == null) {
            return;
        }
        recordFunction(context, (functionNameContext == null) ? null : functionNameContext.getText(), bodyContext.getText()).ifPresent(definition -> {
            definition.atFunction(context).atBody(bodyContext);
        });
    }

    private Optional<FunctionDefinition> recordFunction(ParserRuleContext context, String name, String body) {
        // Defaults the end line to the element's stop token.
        return recordFunction(context, name, body, context.getStop().getLine());
    }

    /**
     * Returns empty, recording nothing, when nested inside a recorded element or when the name or
     * body is null. On success, and for a named nested element, it pushes the unqualified name, so
     * the matching exit must pass that same unqualified name and pops its own entry, not an
     * enclosing one of the same name. A present result tells the caller that a function was
     * recorded.
     */
    private Optional<FunctionDefinition> recordFunction(ParserRuleContext context, String name, String body, int functionEndLine) {
        if (!nestedFunctionContext.empty()) {
            if (name != null) {
                enterFunctionScope(name);
            }
            return Optional.empty();
        }
        if (name == null) {
            return Optional.empty();
        }
        String scopedName = scoper.scope(name);
        if (body == null) {
            return Optional.empty();
        }
        // Newlines are stripped from the body, and the start line comes from the element's first
        // token.
        String bodyText = body.replace("\n", "");
        FunctionDefinition definition = new FunctionDefinition(scopedName, context.getStart().getLine(), functionEndLine, bodyText);
        functions.add(definition);
        enterFunctionScope(name);
        return Optional.of(definition);
    }

    private static String functionNameFrom(RubyMicroParser.Function_definition_headerContext headerContext) {
        if (headerContext == null) {
            return null;
        }
        // A setter name takes precedence over a plain function name.
        RubyMicroParser.Setter_function_nameContext setterFunctionNameContext = headerContext.setter_function_name();
        if (setterFunctionNameContext != null) {
            return setterFunctionNameContext.getText();
        }
        RubyMicroParser.Function_nameContext functionNameContext = headerContext.function_name();
        return (functionNameContext == null) ? null : functionNameContext.getText();
    }

    private static int lastSignificantLine(ParseTree parseTree) {
        // Scans children from last to first and returns the first line found. The result is the
        // line of the rightmost token that is not a newline, or -1 when the subtree has none.
        if (parseTree instanceof TerminalNode) {
            Token token = ((TerminalNode)parseTree).getSymbol();
            // Newline tokens do not count as a significant line
            return (token.getType() == RubyMicroParser.NL) ? -1 : token.getLine();
        }
        for (int childIdx = parseTree.getChildCount() - 1; childIdx >= 0; childIdx--) {
            int line = lastSignificantLine(parseTree.getChild(childIdx));
            if (line != -1) {
                return line;
            }
        }
        return -1;
    }

    private void enterFunctionScope(String name) {
        nestedFunctionContext.push(name);
    }

    /**
     * Pops only when the top entry matches, so exits of elements that pushed nothing (nameless, or
     * outermost without a body) leave the stack unchanged.
     */
    private void exitFunctionScope(String name) {
        if (nestedFunctionContext.empty()) {
            return;
        }
        if (!nestedFunctionContext.peek().equals(name)) {
            return;
        }
        nestedFunctionContext.pop();
    }

    /**
     * Returns the live list, which exitBdd_context keeps appending to until the walk ends.
     */
    public List<FunctionDefinition> getFunctions() {
        return functions;
    }
}
