/*
 * Holds one function found by a language listener: its name, first and last line, body text with
 * newlines removed, and a kind. Listeners build it with a constructor and then chain atFunction
 * and atBody, each of which sets one field and returns the same object, to attach the source
 * ranges of the whole function and of its body. Embedded templates and metadata flags are appended
 * afterwards through add and addMetadata, and every field other than the four constructor values
 * can still be changed.
 */
package dranovel.languages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.antlr.v4.runtime.ParserRuleContext;

/** Basic representation of a function in the code.
 */
public class FunctionDefinition {
    /** Name of the function */
    public final String name;
    /** Line where the function starts */
    public final int startLine;
    /** Line where it ends */
    public final int endLine;
    /** The body of the function, minus newlines */
    public final String body;

    public enum FunctionTypes {
        Unknown,
        StandaloneFn,
        Constructor,
        MemberFn,
        LambdaFn,
        PropertyNameFn,
        ExpressionFn,
        FatArrrowFn,
        JasmineBddFn
    }

    public static class EmbeddedTemplate {
        public final int startLine;
        public final int endLine;

        public EmbeddedTemplate(int startLine, int endLine) {
            this.startLine = startLine;
            this.endLine = endLine;
        }
    }

    /**
     * Starts as the immutable empty list, so code that reads it before atBody runs sees no ranges
     * rather than null; atBody replaces it, and the List overload stores the given list as is.
     */
    public List<SourceRange> bodyRanges = Collections.emptyList();
    /**
     * Stays null until one of the atFunction overloads runs.
     */
    public SourceRange functionRange;

    public enum Metadata {
        TestCode,
        OverriddenMethod
    }

    public List<Map.Entry<Metadata, Boolean>> metadata = new ArrayList<>();

    public final List<EmbeddedTemplate> embedded = new ArrayList<>();

    /**
     * Only the five-argument constructor sets this; the four-argument one leaves it at Unknown.
     */
    public FunctionTypes typeOfFunction = FunctionTypes.Unknown;

    public FunctionDefinition(String name, int startLine, int endLine, String body) {
        this.name = name;
        this.startLine = startLine;
        this.endLine = endLine;
        this.body = body;
    }

    public FunctionDefinition(String name, int startLine, int endLine, String body, FunctionTypes typeOfFunction) {
        this(name, startLine, endLine, body);
        this.typeOfFunction = typeOfFunction;
    }

    public FunctionDefinition atFunction(ParserRuleContext context) {
        this.functionRange = SourceRange.of(context);
        return this;
    }

    public FunctionDefinition atFunction(SourceRange of) {
        this.functionRange = of;
        return this;
    }

    public FunctionDefinition atBody(ParserRuleContext context) {
        return atBody(SourceRange.of(context));
    }

    public FunctionDefinition atBody(ParserRuleContext startContext, ParserRuleContext endContext) {
        return atBody(SourceRange.between(startContext, endContext));
    }

    public FunctionDefinition atBody(SourceRange range) {
        // A null range becomes an empty list, so this path never puts a null element into
        // bodyRanges.
        return atBody(range == null ? Collections.<SourceRange>emptyList() : Collections.singletonList(range));
    }

    public FunctionDefinition atBody(List<SourceRange> bodyRanges) {
        this.bodyRanges = bodyRanges;
        return this;
    }

    public void add(EmbeddedTemplate embeddedTemplate) {
        embedded.add(embeddedTemplate);
    }

    /**
     * An empty Optional is ignored, so callers can pass the result of a lookup that found nothing
     * without checking it first.
     */
    public void addMetadata(Optional<Map.Entry<Metadata, Boolean>> entry) {
        if (entry.isPresent())
            metadata.add(entry.get());
    }
}
