/*
 * Parses a C# class with the cohesion grammar and walks it with a
 * CSharpCohesionPropertiesListener. The test checks two separate outputs: the fields it collects,
 * each tagged with an origin, and the functions left for cohesion, with their line spans.
 */
package dranovel.languages.cohesion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import dranovel.languages.Parsing;
import dranovel.languages.generated.CSharpCohesionLexer;
import dranovel.languages.generated.CSharpCohesionParser;

class CSharpCohesionPropertiesListenerTest {
    @Test
    void findsFieldsPropertiesAndMethodsButNeitherConstructorsNorLocals() {
        CSharpCohesionPropertiesListener listener = Parsing.walk("""
                class Account
                {
                    private decimal balance, limit = 10m;
                    private Dictionary<string, int> counts = new Dictionary<string, int>();
                    public string Owner { get; set; }
                    public decimal Balance => balance;
                    public Account(string owner) { Owner = owner; }
                    public decimal getBalance() { return balance; }
                    public void Deposit(decimal amount)
                    {
                        var before = balance;
                        void Log() { counts["d"]++; }
                        balance += amount;
                    }
                }
                """, CSharpCohesionLexer::new, CSharpCohesionParser::new, CSharpCohesionParser::translationunit,
                new CSharpCohesionPropertiesListener());

        // One declaration yields both balance and limit, and generic initialisers still give a
        // single field. The auto property, the expression-bodied Balance and getBalance are
        // recorded as plainAccessor fields, while the constructor, the local before and the local
        // function Log add none.
        assertEquals("balance:instanceMember limit:instanceMember counts:instanceMember Owner:plainAccessor "
                + "Balance:plainAccessor getBalance:plainAccessor",
                listener.getFields().stream().map(f -> f.name + ":" + f.origin).collect(Collectors.joining(" ")));
        assertEquals("Deposit:9-14", listener.getFunctions().stream()
                .map(f -> f.name + ":" + f.startLine + "-" + f.endLine).collect(Collectors.joining(" ")));
    }
}
