// A micro grammar for C#, whose rules are in imports/CSharpRules.g4.
grammar CSharpMicro;

import CSharpRules;
