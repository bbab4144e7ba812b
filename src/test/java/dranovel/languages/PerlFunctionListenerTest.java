/*
 * Checks that PerlFunctionListener finds named subs with bodies, including ones in package blocks.
 * Braces in Perl's quoting, regex, heredoc and POD forms must never open or close a sub.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.PerlLexer;
import dranovel.languages.generated.PerlParser;

class PerlFunctionListenerTest {
    /**
     * Parses from translationunit and returns the listener.
     */
    static PerlFunctionListener walk(String source) {
        return Parsing.walk(source, PerlLexer::new, PerlParser::new, PerlParser::translationunit,
                new PerlFunctionListener());
    }

    @Test
    void findsNamedSubsButNotAnonymousSubsOrForwardDeclarations() {
        PerlFunctionListener listener = walk(String.join("\n",
                "package Counter;",
                "sub forward;",
                "sub new {",
                "    my ($class, %args) = @_;",
                "    return bless { count => 0 }, $class;",
                "}",
                "my $cb = sub { return 1 };",
                "sub inc ($) : lvalue { $_[0]{count}++ }",
                "package Other { sub name { 'other' } }",
                ""));

        // sub forward has no body and the anonymous sub is assigned to a variable, so neither
        // appears. inc keeps its prototype and attribute out of the name, and name in a package
        // block has no package prefix.
        assertEquals("new:3-6 inc:8-8 name:9-9", Parsing.describe(listener.getFunctions()));
        // This body leaves out the enclosing braces, while the braces of the {count} hash access
        // stay.
        assertEquals("$_[0]{count}++", listener.getFunctions().get(1).body);
    }

    @Test
    void bracesInStringsRegexesQuotesHeredocsAndPodDoNotCount() {
        PerlFunctionListener listener = walk(String.join("\n",
                "=head1 Braces {",
                "=cut",
                "sub parse {",
                "    my ($line, %h) = @_;   # a comment {",
                "    return if $line =~ /^\\s*}/;",
                "    $line =~ s{\\{(\\w+)}{<$1>}g;",
                "    my @parts = split /[{]/, $h{s} // $#ARGV / 2;",
                "    print <<\"END\" . q( { ) . '{';",
                "text {",
                "END",
                "    return (\"}\", qw( } ), tr/}//);",
                "}",
                "sub after { }",
                "__END__",
                "sub data {",
                ""));

        // The POD block, the comment, the regex and substitution with brace delimiters, the
        // character class, the // and / operators, the heredoc, q(), the strings and tr must not
        // shift the brace count, so parse ends on 12. Nothing after __END__ is read, so the
        // unclosed sub data is ignored.
        assertEquals("parse:3-12 after:13-13", Parsing.describe(listener.getFunctions()));
    }
}
