/*
 * Collects Kotlin functions and fields from a parse tree for cohesion measures. Function
 * declarations and guarded function expressions are recorded only at the outermost function level.
 * A stack tracks this level: each enter pushes and each exit pops. Function expressions and
 * property names become Fields of origin instanceMember regardless of nesting. Functions named
 * constructor or init are skipped in both the function path and the function-expression path.
 */
package dranovel.languages.cohesion;

import dranovel.languages.FunctionDefinition;
import dranovel.languages.generated.KotlinBaseListener;
import dranovel.languages.generated.KotlinListener;
import dranovel.languages.generated.KotlinParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class KotlinCohesionPropertiesListener extends KotlinBaseListener implements KotlinListener {

    /**
     * Holds the names of the functions that are still open. Declarations are ignored while it is
     * non-empty.
     */
    private Stack<String> nestedFunctionContext = new Stack<>();
    private List<Field> fields = new ArrayList<>();
    private List<FunctionDefinition> functions = new ArrayList<>();


    @Override
    public void enterFunction_declaration(KotlinParser.Function_declarationContext context) {
        // Inside a recorded function, the nested name is pushed without recording, which keeps
        // pushes matched with the pops in exitFunction_declaration. Example: entering f records it
        // and pushes f, entering nested g pushes g only, exiting g leaves f, and exiting f empties
        // the stack.
        if (!nestedFunctionContext.empty()) { nestedFunctionContext.push(context.function_name().getText()); return; }

        if (context == null) { return; }

        KotlinParser.Function_nameContext name = context.function_name();
        KotlinParser.Function_scopeContext scope = context.function_scope();
        if (scope == null) { return; }
        if (name == null) { return; }

        String functionName = name.getText();
        if (isConstructor(functionName)) { return; }

        String bodyText = stripBody(scope.full_body());
        // The function is pushed after recording, so any function entered inside it is treated as
        // nested.
        functions.add(new FunctionDefinition(name.getText(), context.getStart().getLine(), context.getStop().getLine(), bodyText).atFunction(context).atBody(scope));
        nestedFunctionContext.push(name.getText());
    }

    @Override
    public void enterGuarded_function_expression(KotlinParser.Guarded_function_expressionContext context) {
        // Shares the stack with function declarations, so a declaration inside a guarded
        // expression, or the reverse, is also treated as nested.
        if (!nestedFunctionContext.empty()) { nestedFunctionContext.push(context.function_name().getText()); return; }

        if (context == null) {
            return;
        }

        KotlinParser.Function_nameContext name = context.function_name();
        KotlinParser.Full_bodyContext body = context.full_body();
        String bodyText = stripBody(body);
        functions.add(new FunctionDefinition(name.getText(), context.getStart().getLine(), context.getStop().getLine(), bodyText).atFunction(context).atBody(body));
        nestedFunctionContext.push(name.getText());
    }

    private boolean isConstructor(String name) {
        return name.equals("constructor") || name.equals("init");
    }

    @Override
    public void exitGuarded_function_expression(KotlinParser.Guarded_function_expressionContext context) {
        descopeFunctions();
    }

    @Override
    public void exitFunction_declaration(KotlinParser.Function_declarationContext context) {
        descopeFunctions();
    }


    /**
     * The pop is skipped on an empty stack, so an exit without a matching push cannot throw
     * EmptyStackException.
     */
    private void descopeFunctions() {
        if (nestedFunctionContext.empty()) {
            return;
        }
        nestedFunctionContext.pop();
    }

    /**
     * Not gated by the stack, so function expressions inside functions are still recorded as
     * fields.
     */
    @Override
    public void enterFunction_expression(KotlinParser.Function_expressionContext context) {
        if (context == null) { return; }

        KotlinParser.Function_nameContext name = context.function_name();
        if (name == null) { return; }

        String functionName = name.getText();
        if (isConstructor(functionName)) {
            return;
        }

        fields.add(new Field(name.getText(), Field.Origin.instanceMember));
    }

    private String stripBody(KotlinParser.Full_bodyContext body) {
        assert(body != null);
        return stripBody(body.getText());
    }

    private String stripBody(String body) {
        if (body == null) { return ""; }
        return body.replace("\n", "");
    }

    @Override
    public void enterProperty_name(KotlinParser.Property_nameContext context) {
        String propertyName = context.getText();
        if (propertyName != null) {
            fields.add(new Field(propertyName, Field.Origin.instanceMember));
        }
    }


    public List<Field> getFields() {
        return fields;
    }


    public List<FunctionDefinition> getFunctions() {
        return functions;
    }
}
