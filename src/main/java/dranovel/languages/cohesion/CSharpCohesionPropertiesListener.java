/*
 * Walks a C# cohesion parse tree and builds two lists for a cohesion measure: fields, and method
 * definitions with their line span and newline-free body text. Entering a class stores its name,
 * so a method with the same name counts as a constructor and is skipped. Fields come from variable
 * fields and property accessors. Short get/set methods are also filed as fields of origin
 * plainAccessor rather than as functions. Callers read both lists through getFields and
 * getFunctions after the walk.
 */
package dranovel.languages.cohesion;

import dranovel.languages.FunctionDefinition;
import dranovel.languages.generated.CSharpCohesionBaseListener;
import dranovel.languages.generated.CSharpCohesionListener;
import dranovel.languages.generated.CSharpCohesionParser;

import java.util.ArrayList;
import java.util.List;

public class CSharpCohesionPropertiesListener extends CSharpCohesionBaseListener implements CSharpCohesionListener {

    /**
     * Holds the name of the most recently entered class. It stays empty until a class is entered
     * and nothing clears it on exit. While it is empty, no method counts as a constructor.
     */
    private String className = "";
    private List<Field> fields = new ArrayList<>();
    private List<FunctionDefinition> functions = new ArrayList<>();

    @Override
    public void enterVariable_field(CSharpCohesionParser.Variable_fieldContext ctx) {
        CSharpCohesionParser.Variable_nameContext name = ctx.variable_name();
        if (name != null) {
            fields.add(new Field(name.getText(), Field.Origin.instanceMember));
        }
    }

    @Override
    public void enterProperty_accessor(CSharpCohesionParser.Property_accessorContext ctx) {
        CSharpCohesionParser.Variable_nameContext name = ctx.variable_name();
        if (name != null) {
            fields.add(new Field(name.getText(), Field.Origin.plainAccessor));
        }
    }

    /**
     * The checks run in a fixed order: constructor first, then the accessor test, so a short
     * get/set method becomes a field and never a function. A method whose definition yields no
     * body text is dropped.
     */
    @Override
    public void enterFunction_declaration(CSharpCohesionParser.Function_declarationContext ctx) {
        if (ctx == null) {
            return;
        }

        CSharpCohesionParser.Function_nameContext name = ctx.function_name();
        if (name == null) {
            return;
        }

        String methodName = name.getText();
        if (isConstructor(methodName)) {
            return;
        }

        if (plainAccessor(ctx)) {
            fields.add(new Field(methodName, Field.Origin.plainAccessor));
            return;
        }

        String body = bodyOf(ctx.full_method_definition());
        if (body == null) {
            return;
        }
        String bodyText = stripBody(body);

        // The node passed to atBody comes from function_body alone, even when bodyText was taken
        // from an expression body.
        CSharpCohesionParser.Function_bodyContext functionBody = functionBodyOf(ctx.full_method_definition());
        functions.add(new FunctionDefinition(methodName, ctx.getStart().getLine(), ctx.getStop().getLine(), bodyText).atFunction(ctx).atBody(functionBody));
    }

    private static CSharpCohesionParser.Function_bodyContext functionBodyOf(CSharpCohesionParser.Full_method_definitionContext full_method_definitionContext) {
        if (full_method_definitionContext != null) { return full_method_definitionContext.function_body(); }
        return null;
    }

    /**
     * An expression body (the => form) takes precedence over a block body. The method returns null
     * when there is no definition or neither body exists.
     */
    private static String bodyOf(CSharpCohesionParser.Full_method_definitionContext full_method_definitionContext) {
        if (full_method_definitionContext == null) { return null; }

        CSharpCohesionParser.Expression_body_definitionContext expressionBodyDefinitionContext = full_method_definitionContext.expression_body_definition();
        if (expressionBodyDefinitionContext != null) {
            return expressionBodyDefinitionContext.getText();
        }

        CSharpCohesionParser.Function_bodyContext functionBodyContext = full_method_definitionContext.function_body();
        if (functionBodyContext == null) { return null; }

        return functionBodyContext.getText();
    }

    /**
     * Removes only line feed characters; carriage returns and other whitespace stay in the text.
     */
    private static String stripBody(String body) {
        assert(body != null);
        return body.replace("\n", "");
    }

    private boolean getterSetter(String name) {
        return name.startsWith("get") || name.startsWith("set");
    }

    private boolean isConstructor(String methodName) {
        return !className.isEmpty() && className.equals(methodName);
    }

    private boolean plainAccessor(CSharpCohesionParser.Function_declarationContext ctx) {
        if (!getterSetter(ctx.function_name().getText())) { return false; }
        int startLine = ctx.getStart().getLine();
        int endLine   = ctx.getStop().getLine();
        int length = endLine - startLine;
        return length <= 2;
    }

    @Override
    public void enterClass_declaration(CSharpCohesionParser.Class_declarationContext ctx) {
        CSharpCohesionParser.Class_nameContext name = ctx.class_name();
        if (name != null) {
            className = name.getText();
        }
    }


    public List<Field>getFields() {
        return fields;
    }


    public List<FunctionDefinition>getFunctions() {
        return functions;
    }

}
