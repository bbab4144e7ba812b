/*
 * Parses a Kotlin file from kotlinFile with the generated grammar and walks it with a
 * KotlinCohesionPropertiesListener. The test checks which properties and expression functions
 * become fields, and which functions are kept as outermost functions with their line spans.
 */
package dranovel.languages.cohesion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import dranovel.languages.Parsing;
import dranovel.languages.generated.KotlinLexer;
import dranovel.languages.generated.KotlinParser;

class KotlinCohesionPropertiesListenerTest {
    @Test
    void findsPropertiesAndExpressionFunctionsAsFieldsAndOutermostFunctions() {
        String source = String.join("\n",
                "val version = 1",
                "class Cart(private val repo: Repo, label: String) {",
                "    var count = 0",
                "    val size get() = count",
                "    fun init() {}",
                "    fun add(step: Int) {",
                "        val next = count + step",
                "        fun log() {}",
                "        fun check() {}",
                "        count = next",
                "    }",
                "    fun load() = repo.run {",
                "        fetch()",
                "    }",
                "    fun isEmpty() = count == 0",
                "}",
                "");
        KotlinCohesionPropertiesListener listener = Parsing.walk(source, KotlinLexer::new, KotlinParser::new,
                KotlinParser::kotlinFile, new KotlinCohesionPropertiesListener());

        // version is top level; repo is a constructor val, while the plain parameter label adds
        // nothing. size counts despite its getter, and the one-line expression function isEmpty is
        // expected among the fields.
        assertEquals("version repo count size isEmpty",
                listener.getFields().stream().map(f -> f.name).collect(Collectors.joining(" ")));
        assertEquals("add:6-11 load:12-14", listener.getFunctions().stream()
                .map(f -> f.name + ":" + f.startLine + "-" + f.endLine).collect(Collectors.joining(" ")));
    }
}
