package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.TerraformLexer;
import dranovel.languages.generated.TerraformParser;

class TerraformFunctionListenerTest {
    @Test
    void namesEveryBlockByTypeAndUnquotedLabelsNestedOnesToo() {
        String source = String.join("\n",
                "# a \"{\" in a comment",
                "resource \"aws_s3_bucket\" \"logs\" {",
                "  bucket = \"logs-${var.env}-{x}\"",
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

        assertEquals("resource - aws_s3_bucket:logs:2-10 lifecycle:7-9 locals:11-13",
                Parsing.describe(listener.getFunctions()));
        assertEquals("{\nprevent_destroy=true\n}", listener.getFunctions().get(1).body);
    }
}
