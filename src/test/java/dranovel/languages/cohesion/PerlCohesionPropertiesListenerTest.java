/*
 * Parses a Perl script with the generated grammar and walks it with a
 * PerlCohesionPropertiesListener. The test checks that only package-level variables become fields
 * and that named subs are recorded with their line spans.
 */
package dranovel.languages.cohesion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import dranovel.languages.Parsing;
import dranovel.languages.generated.PerlLexer;
import dranovel.languages.generated.PerlParser;

class PerlCohesionPropertiesListenerTest {
    @Test
    void findsPackageLevelVariablesAtTheirDeclarationAndNamedSubs() {
        String source = String.join("\n",
                "our $VERSION = '1.0';",
                "my ($count, @items, %seen);",
                "package Registry { our %entries; }",
                "sub add {",
                "    my $item = shift;",
                "    push @items, $item unless $seen{$item}++;",
                "}",
                "for my $i (1 .. 3) { my $tmp = $i; add($tmp) }",
                "while (my $line = <STDIN>) { add($line) }",
                "print my $last = $count;",
                "");
        PerlCohesionPropertiesListener listener = Parsing.walk(source, PerlLexer::new, PerlParser::new,
                PerlParser::translationunit, new PerlCohesionPropertiesListener());

        // Names are expected without sigils: the our scalar, all three variables from the my list,
        // and the our hash inside the package block. Lexicals in the sub, the for loop, the while
        // condition and the print statement are not included.
        assertEquals("VERSION count items seen entries",
                listener.getFields().stream().map(f -> f.name).collect(Collectors.joining(" ")));
        assertEquals("add:4-7", listener.getFunctions().stream()
                .map(f -> f.name + ":" + f.startLine + "-" + f.endLine).collect(Collectors.joining(" ")));
    }
}
