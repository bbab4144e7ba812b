/*
 * Parses a Terraform config from the config rule and walks it with a TerraformFunctionListener.
 * Every block it records, nested ones included, is then checked through Parsing.describe along
 * with one stored body.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.TerraformLexer;
import dranovel.languages.generated.TerraformParser;

class TerraformFunctionListenerTest {
    @Test
    void namesEveryBlockByTypeAndUnquotedLabelsNestedOnesTooWhateverItsStringsHold() {
        String source = String.join("\n",
                "# a \"{\" in a comment",
                "resource \"aws_s3_bucket\" \"logs\" {",
                "  bucket = \"logs-${var.env}-{x}\"",
                "  note = \"#1 of https://example.org /* x\"",
                "  tags = {",
                "    Name = \"logs\"",
                "  }",
                "  lifecycle {",
                "    prevent_destroy = true",
                "  }",
                "}",
                "locals {",
                "  names = [for s in var.list : upper(s)]",
                "}",
                "");
        TerraformFunctionListener listener = Parsing.walk(source, TerraformLexer::new, TerraformParser::new,
                TerraformParser::config, new TerraformFunctionListener());

        // A labelled block is named by its type, a dash, then its labels unquoted and joined by
        // colons. The nested lifecycle block gets its own entry, while the tags map assignment is
        // not a block and is absent.
        assertEquals("resource - aws_s3_bucket:logs:2-11 lifecycle:8-10 locals:12-14",
                Parsing.describe(listener.getFunctions()));
        // Index 1 is lifecycle; its stored body keeps braces and line breaks but no spaces.
        assertEquals("{\nprevent_destroy=true\n}", listener.getFunctions().get(1).body);
    }
}
