/*
 * Parses a Java class with the cohesion grammar and walks it with a
 * JavaCohesionPropertiesListener. The test compares the fields it collects, marking
 * accessor-derived ones by their origin, and the methods that remain as functions with their line
 * spans.
 */
package dranovel.languages.cohesion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import dranovel.languages.Parsing;
import dranovel.languages.generated.JavaCohesionLexer;
import dranovel.languages.generated.JavaCohesionParser;

class JavaCohesionPropertiesListenerTest {
    @Test
    void findsFieldsAccessorsAndMethods() {
        JavaCohesionPropertiesListener listener = Parsing.walk("""
                import java.util.List;

                public class Account {
                    public static final int MAX = 10, MIN = 1;
                    @Column(name = "owner")
                    private String owner;
                    private final Map<String, List<Long>> history = new HashMap<String, List<Long>>();
                    private final Runnable audit = new Runnable() {
                        private int calls;
                        public void run() { calls++; }
                    };

                    public Account(String owner) {
                        this.owner = owner;
                    }

                    public String getOwner() {
                        return owner;
                    }

                    public long getTotal() {
                        long total = 0;
                        for (long x : history.get(owner)) total += x;
                        return total;
                    }

                    abstract void close();

                    record Entry(String name, long amount) { }
                }
                """, JavaCohesionLexer::new, JavaCohesionParser::new, JavaCohesionParser::translationunit,
                new JavaCohesionPropertiesListener());

        // MAX and MIN come from one declaration, and an annotation or a generic initialiser still
        // yields one field. The anonymous class's calls is not a field of Account, and the record
        // components name and amount are. Only the plainAccessor origin is printed, so getOwner is
        // the one entry that carries it.
        assertEquals("MAX MIN owner history audit getOwner:plainAccessor name amount", listener.getFields().stream()
                .map(f -> f.origin == Field.Origin.plainAccessor ? f.name + ":" + f.origin : f.name)
                .collect(Collectors.joining(" ")));
        assertEquals("getTotal:21-25", listener.getFunctions().stream()
                .map(f -> f.name + ":" + f.startLine + "-" + f.endLine).collect(Collectors.joining(" ")));
    }
}
