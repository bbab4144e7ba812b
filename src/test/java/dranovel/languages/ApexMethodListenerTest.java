/*
 * Parses one Apex class with ApexMethodListener through Parsing.walk and checks which members it
 * records as functions, with their line ranges and one body.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.ApexLexer;
import dranovel.languages.generated.ApexParser;

class ApexMethodListenerTest {
    @Test
    void findsMethodsConstructorsAndProperties() {
        // Mixed-case keywords such as Public and GET, a field with a collection initializer, a
        // static initializer, an annotated method holding a query, and an abstract method in an
        // inner class set out what the listener must keep and what it must skip.
        ApexMethodListener listener = Parsing.walk("""
                Public With Sharing Class AccountService {
                    public static final Set<String> TYPES = new Set<String>{ 'Customer' };
                    public String name { get; set; }
                    Public Integer Count {
                        GET { return 1; }
                    }
                    static {
                        TYPES.add('Partner');
                    }
                    public AccountService(String name) {
                        this.name = name;
                    }
                    @AuraEnabled(cacheable=true)
                    public static List<Account> find(String t) {
                        return [SELECT Id FROM Account WHERE Type = :t];
                    }
                    public abstract class Rule {
                        public abstract Boolean allows(Account a);
                    }
                }
                """, ApexLexer::new, ApexParser::new, ApexParser::translationunit, new ApexMethodListener());

        // Lines count from the first line of the text block: the name property is on 3, Count on
        // 4-6, the constructor on 10-12 and find on 14-16. The field, the static block and the
        // bodiless abstract allows are not listed.
        assertEquals("name:3-3 Count:4-6 AccountService:10-12 find:14-16",
                Parsing.describe(listener.getFunctions()));
        // The body is the member's token text with whitespace removed, here the accessor block of
        // the name property.
        assertEquals("{get;set;}", listener.getFunctions().get(0).body);
    }
}
