/*
 * Collects fields and methods from a Java cohesion parse tree. Variable fields become Fields of
 * origin instanceMember. Methods become FunctionDefinitions unless they are constructors or short
 * get/set methods. A constructor is detected by matching the most recently entered class name.
 * Short get/set methods are filed as plainAccessor fields instead. The results are read after the
 * walk through getFields and getFunctions.
 */
package dranovel.languages.cohesion;

import dranovel.languages.FunctionDefinition;
import dranovel.languages.generated.JavaCohesionBaseListener;
import dranovel.languages.generated.JavaCohesionListener;
import dranovel.languages.generated.JavaCohesionParser;

import java.util.ArrayList;
import java.util.List;

public class JavaCohesionPropertiesListener extends JavaCohesionBaseListener implements JavaCohesionListener {

    /**
     * Empty until a class is entered, and while empty no method counts as a constructor. Only the
     * latest class name is kept.
     */
    private String className = "";
    private List<Field> fields = new ArrayList<>();
    private List<FunctionDefinition> functions = new ArrayList<>();

    @Override
    public void enterVariable_field(JavaCohesionParser.Variable_fieldContext ctx) {
        JavaCohesionParser.Variable_nameContext name = ctx.variable_name();
        if (name != null) {
            fields.add(new Field(name.getText(), Field.Origin.instanceMember));
        }
    }

    /**
     * The constructor check runs before the accessor test, and a method with no function_body is
     * dropped after both.
     */
    @Override
    public void enterFunction_declaration(JavaCohesionParser.Function_declarationContext ctx) {
        if (ctx == null) {
            return;
        }

        JavaCohesionParser.Function_nameContext name = ctx.function_name();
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

        JavaCohesionParser.Function_bodyContext functionBody = ctx.function_body();
        if (functionBody == null) {
            return;
        }

        String bodyText = stripBody(functionBody);
        functions.add(new FunctionDefinition(methodName, ctx.getStart().getLine(), ctx.getStop().getLine(), bodyText).atFunction(ctx).atBody(functionBody));
    }

    private static String stripBody(JavaCohesionParser.Function_bodyContext functionBody) {
        assert(functionBody != null);
        String text = functionBody.getText();
        if (text == null) { return ""; }
        return text.replace("\n", "");
    }

    private boolean getterSetter(JavaCohesionParser.Function_nameContext name) {
        String methodName = name.getText();
        return methodName.startsWith("get") || methodName.startsWith("set");
    }

    private boolean isConstructor(String methodName) {
        return !className.isEmpty() && className.equals(methodName);
    }

    private boolean plainAccessor(JavaCohesionParser.Function_declarationContext ctx) {
        if (!getterSetter(ctx.function_name())) { return false; }
        int startLine = ctx.getStart().getLine();
        int endLine   = ctx.getStop().getLine();
        int length = endLine - startLine;
        return length <= 2;
    }

    @Override
    public void enterClass_declaration(JavaCohesionParser.Class_declarationContext ctx) {
        JavaCohesionParser.Class_nameContext name = ctx.class_name();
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
