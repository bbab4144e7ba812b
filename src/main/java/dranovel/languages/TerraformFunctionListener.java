/*
 * Records every Terraform block that has a type and a body as a FunctionDefinition. Its name is
 * the block type followed by its labels. There is no scope tracking, so nested blocks are recorded
 * separately with unqualified names.
 */
package dranovel.languages;

import dranovel.languages.generated.TerraformBaseListener;
import dranovel.languages.generated.TerraformListener;
import dranovel.languages.generated.TerraformParser;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class TerraformFunctionListener extends TerraformBaseListener implements TerraformListener {
    private List<FunctionDefinition> functions;

    public TerraformFunctionListener() {
        functions = new ArrayList<>();
    }

    @Override
    public void enterBlock(TerraformParser.BlockContext ctx){
        TerraformParser.TypeContext type = ctx.type();
        TerraformParser.LabelsContext labels = ctx.labels();
        // Blocks without a type are skipped entirely.
        if(type == null) return;

        addNamedElement(type.getText() + fullNameOf(labels), ctx);
    }

    /**
     * With no labels the suffix is empty. Example: labels a and b give " - a:b", so a block of
     * type resource is named "resource - a:b".
     */
    private String fullNameOf(TerraformParser.LabelsContext labels) {
        if(labels == null) return "";

        List<TerraformParser.LabelContext> label = labels.label();
        if(label != null && label.isEmpty()) return "";

        List<String> stringLabels = label.stream()
                .filter(l -> l != null)
                .map(l -> l.getText())
                .collect(Collectors.toList());
        return " - " + String.join(":", stringLabels);
    }

    private void addNamedElement(String name, TerraformParser.BlockContext ctx) {
        TerraformParser.Block_bodyContext body = ctx.block_body();
        // A block with no body is not recorded, even when it has a type.
        if(body == null) return;
        functions.add(new FunctionDefinition(name, ctx.getStart().getLine(), ctx.getStop().getLine(), body.getText())
                .atFunction(ctx)
                .atBody(body));
    }

    public List<FunctionDefinition> getFunctions() {
        // Returns the live list the hook appends to.
        return functions;
    }
}
