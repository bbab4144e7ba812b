/*
 * Collects a FunctionDefinition for each Rust function declaration that has a name and a body and
 * has no top-level block statement among its ancestors. Names are qualified through a scoper built
 * with "." by the enclosing test module or containing type. A containing type uses its impl target
 * name when it has one. Two pieces of listener state tag each definition: a TestCode entry set
 * while inside a test module, and an OverriddenMethod entry kept while the count of open
 * impl-target types is above zero.
 */
package dranovel.languages;

import dranovel.languages.generated.RustBaseListener;
import dranovel.languages.generated.RustParser;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.antlr.v4.runtime.ParserRuleContext;

public class RustFunctionListener extends RustBaseListener {
    private List<FunctionDefinition> functions = new ArrayList<>();
    private ScopeContexter scoper = new ScopeContexter(".");
    private Optional<Map.Entry<FunctionDefinition.Metadata,Boolean>> functionMetadata = Optional.empty();
    private Optional<Map.Entry<FunctionDefinition.Metadata,Boolean>> overriddenMethodMetadata = Optional.empty();
    /**
     * Counts open containing types with an impl target, so an inner one's exit does not clear the
     * OverriddenMethod tag while an outer one is still open.
     */
    private int traitImplDepth = 0;

	@Override
	public void enterContaining_test_module_type(RustParser.Containing_test_module_typeContext context) {
        RustParser.Containing_type_nameContext containingTypeContext = context.containing_type_name();
        functionMetadata = Optional.of(new AbstractMap.SimpleEntry<>(FunctionDefinition.Metadata.TestCode, true));
        scoper.extend(containingTypeContext.getText());
	}

	@Override
	public void exitContaining_test_module_type(RustParser.Containing_test_module_typeContext context) {
        functionMetadata = Optional.empty();
        scoper.shrink();
	}

	@Override
	public void enterContaining_type(RustParser.Containing_typeContext context) {
        String scopeName = containingScopeNameFrom(context);
        if (context.impl_target_name() != null) {
            traitImplDepth++;
            overriddenMethodMetadata = Optional.of(new AbstractMap.SimpleEntry<>(FunctionDefinition.Metadata.OverriddenMethod, true));
        }
        if (scopeName != null) {
            scoper.extend(scopeName);
        }
	}

	@Override
	public void exitContaining_type(RustParser.Containing_typeContext context) {
        String scopeName = containingScopeNameFrom(context);
        RustParser.Impl_target_nameContext implTargetNameContext = context.impl_target_name();
        if (scopeName != null) {
            scoper.shrink();
        }
        if (implTargetNameContext != null) {
            // Floored at zero so that an unmatched exit cannot make the count negative. For
            // example, two nested impl targets give 2; the inner exit leaves 1 and keeps the tag,
            // and the outer exit leaves 0 and clears it.
            traitImplDepth = Math.max(0, traitImplDepth - 1);
            if (traitImplDepth == 0) {
                overriddenMethodMetadata = Optional.empty();
            }
        }
	}

	@Override
	public void enterFunction_declaration(RustParser.Function_declarationContext context) {
        if (context == null) {
            return;
        }
        // Any Top_level_block_statement ancestor, however far up the parent chain, drops the
        // function.
        if (isNestedInTopLevelBlock(context)) {
            return;
        }
        RustParser.IdentifierContext nameContext = context.identifier();
        if (nameContext == null) {
            return;
        }
        String rawBody = bodyTextFrom(context);
        if (rawBody == null) {
            return;
        }
        // Newlines are removed from the body text, and the end line comes from the declaration's
        // last token.
        String body = rawBody.replace("\n", "");
        RustParser.Function_bodyContext bodyContext = context.function_body();
        FunctionDefinition definition =
        new FunctionDefinition(
            scoper.scope(nameContext.getText()),
            context.getStart().getLine(),
            context.getStop().getLine(),
            body
        ).atFunction(context).atBody(bodyContext);
        // Both current tags are attached, and either may be empty.
        definition.addMetadata(functionMetadata);
        definition.addMetadata(overriddenMethodMetadata);
        functions.add(definition);
    }
    
    private static boolean isNestedInTopLevelBlock(ParserRuleContext context) {
        ParserRuleContext ptr = context.getParent();
        while (ptr != null) {
            if (ptr instanceof RustParser.Top_level_block_statementContext)
                return true;
            ptr = ptr.getParent();
        }
        return false;
    }

    private static String bodyTextFrom(RustParser.Function_declarationContext context) {
        RustParser.Function_bodyContext bodyContext = context.function_body();
        if (bodyContext == null) {
            return null;
        }
        return bodyContext.getText();
    }
    
    private static String containingScopeNameFrom(RustParser.Containing_typeContext context) { 
        if (context == null) {
            return null;
        }
        RustParser.Impl_target_nameContext implTargetNameContext = context.impl_target_name();
        // An impl target name wins over the containing type name. The same choice is made on enter
        // and exit, so extend and shrink stay paired.
        if (implTargetNameContext != null) {
            return implTargetNameContext.getText();
        }
        RustParser.Containing_type_nameContext containingTypeNameContext = context.containing_type_name();
        if (containingTypeNameContext == null) {
            return null;
        }
        else {
            return containingTypeNameContext.getText();
        }
    }
    
    public List<FunctionDefinition> getFunctions() {
        return functions;
    }
}
