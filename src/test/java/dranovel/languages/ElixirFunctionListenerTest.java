/*
 * Parses Elixir modules with ElixirFunctionListener and checks the recorded functions, a one-line
 * body and the range of a template embedded in a function.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.ElixirLexer;
import dranovel.languages.generated.ElixirParser;

class ElixirFunctionListenerTest {
    @Test
    void findsFunctionsTestsAndTheTemplatesOfTheirFunction() {
        // The source sets traps: a heredoc holding the word end, a guarded one-line do: clause, a
        // bodiless default-argument header, an fn...end inside scale, and a ~H heredoc sigil
        // inside render.
        String source = String.join("\n",
                "defmodule Shapes do",
                "  @moduledoc \"\"\"",
                "  Shapes, with an end in the doc.",
                "  \"\"\"",
                "  def area({:square, s}) when is_number(s), do: s * s",
                "  defp scale(xs, by \\\\ 2)",
                "  defp scale(xs, by) do",
                "    Enum.map(xs, fn x -> x * by end)",
                "  end",
                "  def render(assigns) do",
                "    ~H\"\"\"",
                "    <div><%= @name %></div>",
                "    \"\"\"",
                "  end",
                "end",
                "defmodule ShapesTest do",
                "  use ExUnit.Case",
                "  test \"area of a square\", %{conn: _} do",
                "    assert Shapes.area({:square, 2}) == 4",
                "  end",
                "end",
                "");
        ElixirFunctionListener listener = Parsing.walk(source, ElixirLexer::new, ElixirParser::new,
                ElixirParser::file, new ElixirFunctionListener());

        assertEquals("area:5-5 scale:7-9 render:10-14 \"area of a square\":18-20",
                Parsing.describe(listener.getFunctions()));
        // A one-line do: body keeps the keyword and drops the spaces.
        assertEquals("do:s*s", listener.getFunctions().get(0).body);
        // render's ~H heredoc is recorded as that function's first embedded template, with its own
        // range inside render's 10-14.
        FunctionDefinition.EmbeddedTemplate template = listener.getFunctions().get(2).embedded.get(0);
        assertEquals("11-13", template.startLine + "-" + template.endLine);
    }
}
