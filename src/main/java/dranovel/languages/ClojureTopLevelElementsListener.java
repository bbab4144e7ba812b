/*
 * Collects named Clojure definitions during an ANTLR walk. Top-level defined elements are recorded
 * under their plain name. Methods implemented inside a defrecord form are recorded under a name
 * scoped by the enclosing record, which scoper tracks through the enter and exit handlers. In both
 * cases the recorded body is the text of the forms, the line span is that of the whole element,
 * and the forms context is kept as the body.
 */
package dranovel.languages;

import dranovel.languages.generated.ClojureNamedElementsBaseListener;
import dranovel.languages.generated.ClojureNamedElementsListener;
import dranovel.languages.generated.ClojureNamedElementsParser;

import java.util.ArrayList;
import java.util.List;

public class ClojureTopLevelElementsListener extends ClojureNamedElementsBaseListener implements ClojureNamedElementsListener {
    /**
     * Holds the names of the enclosing defrecord forms; it is used only to qualify method names.
     */
    private ScopeContexter scoper = new ScopeContexter(".");
    private List<FunctionDefinition> functions = new ArrayList<>();

    @Override
    public void enterDefined_top_level_element(ClojureNamedElementsParser.Defined_top_level_elementContext ctx) {
        final ClojureNamedElementsParser.NameContext nameContext = ctx.name();
        final ClojureNamedElementsParser.FormsContext formsContext = ctx.forms();

        // An element missing either its forms or its name is skipped; both checks must pass before
        // anything is recorded.
        if (formsContext == null) {
            return;
        }

        if (nameContext == null) {
            return;
        }

        // The forms text is stored as getText returns it, with no newline removal.
        functions.add(
                new FunctionDefinition(
                        nameContext.getText(),
                        ctx.getStart().getLine(),
                        ctx.getStop().getLine(),
                        formsContext.getText()).atFunction(ctx).atBody(formsContext));
    }

    @Override
    public void enterDefrecord_form(ClojureNamedElementsParser.Defrecord_formContext ctx) {
        final ClojureNamedElementsParser.NameContext nameContext = ctx.name();

        // Pushes only when the record has a name; the exit handler checks the same condition, so
        // each push has exactly one pop.
        if (nameContext != null) {
            scoper.extend(nameContext.getText());
        }
    }

    @Override
    public void exitDefrecord_form(ClojureNamedElementsParser.Defrecord_formContext ctx) {
        if (ctx.name() != null) {
            scoper.shrink();
        }
    }

    @Override
    public void enterImplemented_method(ClojureNamedElementsParser.Implemented_methodContext ctx) {
        final ClojureNamedElementsParser.NameContext nameContext = ctx.name();
        final ClojureNamedElementsParser.Implemented_method_formsContext formsContext = ctx.implemented_method_forms();

        if (formsContext == null) {
            return;
        }

        if (nameContext == null) {
            return;
        }

        // Qualifies the method name with the enclosing record names held by scoper; outside any
        // defrecord, the name goes through scoper with an empty stack.
        final String functionName = scoper.scope(nameContext.getText());

        functions.add(
                new FunctionDefinition(
                        functionName,
                        ctx.getStart().getLine(),
                        ctx.getStop().getLine(),
                        formsContext.getText()).atFunction(ctx).atBody(formsContext));
    }

    /**
     * Returns the live internal list that the handlers append to.
     */
    public List<FunctionDefinition> getFunctions() {
        return functions;
    }
}
