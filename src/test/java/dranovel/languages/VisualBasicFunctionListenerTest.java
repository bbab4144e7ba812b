/*
 * Parses a Visual Basic text block from translationunit and walks it with a
 * VisualBasicFunctionListener. The test checks which members with bodies are recorded, how each is
 * qualified, and the text stored for one body.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.VisualBasicLexer;
import dranovel.languages.generated.VisualBasicParser;

class VisualBasicFunctionListenerTest {
    @Test
    void findsBodiesQualifiedByClassesAndStructuresButNotByModules() {
        // The snippet is full of traps. Count and Kind have no bodies, and the comment after Sub
        // New holds End Sub. Describe uses lowercase keywords and contains a multi-line lambda
        // with its own End Function, an Exit Function, and a string holding End Function; none of
        // these may end Describe early.
        VisualBasicFunctionListener listener = Parsing.walk("""
                Namespace Shop
                    Interface IStock
                        Function Count() As Integer
                    End Interface
                    Public MustInherit Class Stock
                        Public Property Name As String
                        Public MustOverride Function Kind() As String
                        Public Sub New(name As String) ' End Sub
                            Me.Name = name
                        End Sub
                        Public ReadOnly Property IsEmpty As Boolean
                            Get
                                Return Name = ""
                            End Get
                        End Property
                        Structure Entry
                            function Describe(Optional x As Integer = 1,
                                              y As Integer) As String
                                Dim f = Function(s As String) As String
                                            Return s
                                        End Function
                                If x > y Then Exit Function
                                Return f("End Function")
                            end function
                        End Structure
                    End Class
                    Module Program
                        Sub Main()
                        End Sub
                    End Module
                End Namespace
                """, VisualBasicLexer::new, VisualBasicParser::new, VisualBasicParser::translationunit,
                new VisualBasicFunctionListener());

        assertEquals("Stock.New:8-10 Stock.IsEmpty:11-15 Stock.Entry.Describe:17-24 Main:28-29",
                Parsing.describe(listener.getFunctions()));
        // The body of New is the statement tokens plus the closing End Sub, joined without spaces;
        // the trailing comment on the header line is not part of it.
        assertEquals("Me.Name=nameEndSub", listener.getFunctions().get(0).body);
    }
}
