/*
 * Defines the lexical categories as a fixed set of shared static instances, each tagged with a
 * name string, in the manner of an enumeration. The tokenizer compares these instances with ==,
 * while Token.printToken goes through Equals, which compares the name strings.
 */
package com.velrator.smc.parser.tokenstrategy;

public class TokenType {
	/**
	 * Content tokens: raw template text, identifiers, numbers, quoted strings and the path read
	 * after an include keyword, plus Slash and Dot punctuation and the global and local keywords.
	 */
	public static final TokenType Literal = new TokenType("Literal");
	public static final TokenType Id = new TokenType("Id");
	public static final TokenType Slash = new TokenType("Slash");
	public static final TokenType Dot = new TokenType("Dot");
	public static final TokenType Num = new TokenType("Num");
	public static final TokenType String = new TokenType("String");
	public static final TokenType CompilerTemplatePath = new TokenType("CompilerTemplatePath");
	public static final TokenType Global = new TokenType("Global");
	public static final TokenType Local = new TokenType("Local");

	/**
	 * VariableTag and EndVariableTag come from ${ and }; the rest are the operators =, += and +.
	 */
	public static final TokenType VariableTag = new TokenType("VariableTag");
	public static final TokenType EndVariableTag = new TokenType("EndVariableTag");
	public static final TokenType Assign = new TokenType("Assign");
	public static final TokenType ConcatAssign = new TokenType("ConcatAssign");
	public static final TokenType Concat = new TokenType("Concat");

	/**
	 * Comparison and logical operators; Smaller and Larger come from a backslash before < or >,
	 * and Exist comes from ?.
	 */
	public static final TokenType Equal = new TokenType("Equal");
	public static final TokenType NotEqual = new TokenType("NotEqual");
	public static final TokenType Larger = new TokenType("Larger");
	public static final TokenType Smaller = new TokenType("Smaller");
	public static final TokenType And = new TokenType("And");
	public static final TokenType Or = new TokenType("Or");
	public static final TokenType Not = new TokenType("Not");
	public static final TokenType Exist = new TokenType("Exist");

	public static final TokenType LeftBracket = new TokenType("LeftBracket");
	public static final TokenType RightBracket = new TokenType("RightBracket");

	public static final TokenType LeftParen = new TokenType("LeftParen");
	public static final TokenType RightParen = new TokenType("RightParen");
	public static final TokenType Comma = new TokenType("Comma");

	/**
	 * If, ElseIf, Else, Module and Include come from words inside a tag, while EndIf, EndModule
	 * and Invoke come from whole tag text such as </#if> or <@.
	 */
	public static final TokenType If = new TokenType("If");
	public static final TokenType ElseIf = new TokenType("ElseIf");
	public static final TokenType Else = new TokenType("Else");
	public static final TokenType EndIf = new TokenType("EndIf");
	public static final TokenType Module = new TokenType("Module");
	public static final TokenType EndModule = new TokenType("EndModule");
	public static final TokenType Invoke = new TokenType("Invoke");
	public static final TokenType Include = new TokenType("Include");

	/**
	 * EndStatementTag is a bare > inside a tag, and EndInvoke is </@>.
	 */
	public static final TokenType EndStatementTag = new TokenType("EndStatementTag");
	public static final TokenType Foreach = new TokenType("Foreach");
	public static final TokenType EndForeach = new TokenType("EndForeach");
	public static final TokenType EndInvoke = new TokenType("EndInvoke");

	public static final TokenType In = new TokenType("In");

	/**
	 * Keyword types for the remaining reserved words; RegsetName through ModuleFunction also key
	 * Token.builtInFunctionToken, and EndStyle comes from </#style>.
	 */
	public static final TokenType Regor = new TokenType("Regor");
	public static final TokenType Common = new TokenType("Common");
	public static final TokenType Usercode = new TokenType("Usercode");
	
	public static final TokenType RegsetName = new TokenType("RegsetName");
	public static final TokenType RegName = new TokenType("RegName");
	public static final TokenType RegValue = new TokenType("RegValue");
	public static final TokenType RegDefine = new TokenType("RegDefine");
	public static final TokenType RegBitset = new TokenType("RegBitset");
	public static final TokenType IntPregBitset = new TokenType("IntPregBitset");
	public static final TokenType ModuleFunction = new TokenType("ModuleFunction");
	public static final TokenType Subcode = new TokenType("Subcode");
	public static final TokenType Style = new TokenType("Style");
	public static final TokenType EndStyle = new TokenType("EndStyle");
	
	/**
	 * Error marks a character or pair the tokenizer cannot classify; EOF is returned at end of
	 * input and on every call after it.
	 */
	public static final TokenType Error = new TokenType("Error");
	public static final TokenType EOF = new TokenType("EOF");

	public TokenType(String typeName) {
		this.typeName = typeName;
	}

	public String GetTypeName() {
		return this.typeName;
	}

	/**
	 * Compares the name references with ==; each constant here uses a distinct string literal, and
	 * literals are interned, so a constant matches itself and no other constant. A null argument
	 * throws NullPointerException.
	 */
	public boolean Equals(TokenType other) {
		if (this.typeName == other.typeName) return true;
		else return false;
	}

	private String typeName;
}
