/*
 * Checks that RubyMicroFunctionListener finds outermost methods and fiber blocks, with module and
 * class names joined by ::. It also names RSpec tests by their describe and context labels.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.RubyMicroLexer;
import dranovel.languages.generated.RubyMicroParser;

class RubyMicroFunctionListenerTest {
    /**
     * Parses from the program rule and returns the found functions.
     */
    static List<FunctionDefinition> functions(String source) {
        return Parsing.walk(source, RubyMicroLexer::new, RubyMicroParser::new, RubyMicroParser::program,
                new RubyMicroFunctionListener()).getFunctions();
    }

    @Test
    void findsOutermostMethodsAndFibersQualifiedByModulesAndClasses() {
        String source = """
                module Billing
                  class Invoice < Base
                    SQL = <<~SQL
                      select * where done if end
                    SQL

                    def total
                      items.sum { |i| i.amount } if items.any?
                    end

                    def number=(value)
                      def inner; end
                      @number = value unless value =~ /do|end/
                    end

                    def self.parse(text) = new(
                      text.strip)

                    class << self
                      def build
                        def build; end
                        worker = Fiber.new do
                          loop { Fiber.yield :job }
                        end
                      end
                    end
                  end
                end

                printer = Fiber.new do
                  puts "#{x ? "end" : 'do'}"
                end
                """;

        List<FunctionDefinition> functions = functions(source);
        assertEquals("Billing::Invoice::total:7-9 Billing::Invoice::number=:11-14 Billing::Invoice::parse:16-17"
                + " Billing::Invoice::build:20-25 printer:30-32", Parsing.describe(functions));
        // The body leaves out the def line and its end, and drops whitespace.
        assertEquals("items.sum{|i|i.amount}ifitems.any?", functions.get(0).body);
    }

    @Test
    void qualifiesTestsByTheirContextsAndTakesAContextWithoutTestsAsOneFunction() {
        String source = """
                RSpec.describe Invoice do
                  def helper = 1
                  context "when paid" do
                    it "is closed" do
                      expect(invoice).to be_closed
                    end
                  end
                  it 'totals', :slow do
                    expect(total).to eq(3)
                  end
                  it "is pending"
                end

                describe "setup" do
                  before { seed }
                end
                """;

        // describe Invoice names its scope without quotes, while string labels keep theirs. The
        // endless helper, the pending it without a block and the :slow tag are not listed.
        // describe "setup" holds no tests, so it is one function covering 14-16 and its before
        // hook is not separate.
        assertEquals("Invoice::\"when paid\"::\"is closed\":4-6 Invoice::'totals':8-10 \"setup\":14-16",
                Parsing.describe(functions(source)));
    }
}
