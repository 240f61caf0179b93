/*
 * Holds one lexical unit from the tokenizer: a TokenType plus the source text it carried. It also
 * holds the shared keyword tables that the tokenizer and parser consult. reservedToken maps each
 * reserved word to its type, so a scanned identifier can be promoted to a keyword. revertToId uses
 * the same table in reverse to turn a keyword token back into a plain identifier.
 * builtInFunctionToken links the seven built-in tag keywords to their statement kinds, and
 * printToken writes a readable form of a token to standard output.
 */
package com.velrator.smc.parser.tokenstrategy;

import com.velrator.smc.parser.parserstrategy.StmtKind;

import java.util.HashMap;
import java.util.Map;

public class Token {
	/**
	 * Field initializers run before this body, so a token built this way keeps a null value.
	 */
	public Token(TokenType type) {
		this.type = type;
	}

	public Token(TokenType type, String value) {
		this.type = type;
		this.value = value;
	}

	private TokenType type = TokenType.Literal;

	/**
	 * Stays null only through the one-argument constructor; the tokenizer always passes its
	 * collected text, so keyword and punctuation tokens from it carry an empty string.
	 */
	private String value = null;

	public String getValue() {
		return this.value;
	}

	public TokenType getType() {
		return this.type;
	}

	/**
	 * Parses the stored digits as a decimal int for Num tokens and returns -1 for any other type;
	 * a digit run too long for an int makes Integer.parseInt throw NumberFormatException.
	 */
	public int getNumber() {
		if (this.type == TokenType.Num) {
			return (Integer.parseInt(value));
		} else {
			return (-1);
		}
	}

	/**
	 * Searches reservedToken for the entry whose value is this token's type, stores that entry's
	 * key as the value and changes the type to Id; an If token becomes Id with value "if". Each
	 * keyword type appears once in the map, so iteration order cannot change the result. Types
	 * absent from the map, such as Num or Dot, leave the token unchanged and return false.
	 */
	public boolean revertToId() {
		for (Map.Entry<String, TokenType> pair : reservedToken.entrySet()) {
			if (pair.getValue() == this.type) {
				this.value = pair.getKey();
				this.type = TokenType.Id;
				return (true);
			}
		}
		return (false);
	}

	/**
	 * Keyword types print their word, content types print the value between double brackets, and
	 * tag and operator types print their source symbol. Most branches use print with no newline.
	 * Types with no branch here, such as Slash, Comma, ConcatAssign or Exist, reach the last
	 * branch and print "Unknown token:" with the type's toString.
	 */
	public static void printToken(Token token) {
		if (token.type.Equals(TokenType.Global)) {
			System.out.print("reserved keyword global");
		} else if (token.type.Equals(TokenType.Local)) {
			System.out.print("reserved keyword local");
		} else if (token.type.Equals(TokenType.If)) {
			System.out.print("reserved keyword if");
		} else if (token.type.Equals(TokenType.ElseIf)) {
			System.out.print("reserved keyword elseif");
		} else if (token.type.Equals(TokenType.Else)) {
			System.out.print("reserved keyword else");
		} else if (token.type.Equals(TokenType.Include)) {
			System.out.print("reserved keyword include");
		} else if (token.type.Equals(TokenType.Module)) {
			System.out.print("reserved keyword macro");
		} else if (token.type.Equals(TokenType.Foreach)) {
			System.out.print("reserved keyword foreach");
		} else if (token.type.Equals(TokenType.In)) {
			System.out.print("reserved keyword in");
		} else if (token.type.Equals(TokenType.Literal)) {
			System.out.printf("Literal [[%s]]", token.value);
		} else if (token.type.Equals(TokenType.Id)) {
			System.out.printf("Id [[%s]]", token.value);
		} else if (token.type.Equals(TokenType.Dot)) {
			System.out.print(".");
		} else if (token.type.Equals(TokenType.Num)) {
			System.out.printf("Num [[%d]]", token.getNumber());
		} else if (token.type.Equals(TokenType.String)) {
			System.out.printf("String [[%s]]", token.getValue());
		} else if (token.type.Equals(TokenType.CompilerTemplatePath)) {
			System.out.printf("CompilerTemplatePath [[%s]]", token.getValue());
		} else if (token.type.Equals(TokenType.VariableTag)) {
			System.out.printf("${", token.getValue());
		} else if (token.type.Equals(TokenType.EndVariableTag)) {
			System.out.print("}");
		} else if (token.type.Equals(TokenType.Assign)) {
			System.out.print("=");
		} else if (token.type.Equals(TokenType.Concat)) {
			System.out.print("+");
		} else if (token.type.Equals(TokenType.Equal)) {
			System.out.print("==");
		} else if (token.type.Equals(TokenType.NotEqual)) {
			System.out.println("!=");
		} else if (token.type.Equals(TokenType.Larger)) {
			System.out.print(" > ");
		} else if (token.type.Equals(TokenType.Smaller)) {
			System.out.println("<");
		} else if (token.type.Equals(TokenType.And)) {
			System.out.print("&&");
		} else if (token.type.Equals(TokenType.Or)) {
			System.out.print("||");
		} else if (token.type.Equals(TokenType.Not)) {
			System.out.print("!");
		} else if (token.type.Equals(TokenType.LeftBracket)) {
			System.out.print("[");
		} else if (token.type.Equals(TokenType.RightBracket)) {
			System.out.print("]");
		} else if (token.type.Equals(TokenType.LeftParen)) {
			System.out.print("(");
		} else if (token.type.Equals(TokenType.RightParen)) {
			System.out.print(")");
		} else if (token.type.Equals(TokenType.EndIf)) {
			System.out.print("</#if>");
		} else if (token.type.Equals(TokenType.EndModule)) {
			System.out.print("</#module>");
		} else if (token.type.Equals(TokenType.Invoke)) {
			System.out.print("<@");
		} else if (token.type.Equals(TokenType.EndInvoke)) {
			System.out.print("</@>");
		} else if (token.type.Equals(TokenType.EndStatementTag)) {
			System.out.print(">");
		} else if (token.type.Equals(TokenType.EndForeach)) {
			System.out.print("</#foreach>");
		} else if (token.type.Equals(TokenType.Regor)) {
			System.out.print("<#regor>");
		} else if (token.type.Equals(TokenType.Common)) {
			System.out.print("<#common>");
		} else if (token.type.Equals(TokenType.Usercode)) {
			System.out.print("<#usercode>");
		} else if (token.type.Equals(TokenType.Subcode)) {
			System.out.print("<#subcode>");
		} else if (token.type.Equals(TokenType.Style)) {
			System.out.print("<#style>");
		} else if (token.type.Equals(TokenType.EndStyle)) {
			System.out.print("</#style>");
		} else if (token.type.Equals(TokenType.RegsetName)) {
			System.out.println("<#regsetname>");
		} else if (token.type.Equals(TokenType.RegName)) {
			System.out.println("<#regname>");
		} else if (token.type.Equals(TokenType.RegValue)) {
			System.out.println("<#regvalue>");
		} else if (token.type.Equals(TokenType.RegDefine)) {
			System.out.println("<#regdefine>");
		} else if (token.type.Equals(TokenType.RegBitset)) {
			System.out.println("<#regbitset>");
		} else if (token.type.Equals(TokenType.IntPregBitset)) {
			System.out.println("<#intpregbitset>");
		} else if (token.type.Equals(TokenType.ModuleFunction)) {
			System.out.println("<#modulefunction>");
		} else if (token.type.Equals(TokenType.Error)) {
			System.out.print("Error");
		} else if (token.type.Equals(TokenType.EOF)) {
			System.out.print("End of File");
		} else {
			System.out.printf("Unknown token: %s\n", token.type.toString());
		}
	}

	/**
	 * Case-sensitive lookup from reserved word to keyword type, applied by the tokenizer after it
	 * finishes an identifier; a word absent from this map stays an Id. The double-brace
	 * initializer fills an anonymous HashMap subclass once, at class load. The field is public and
	 * mutable, so entries added at run time affect every tokenizer.
	 */
	public static Map<String, TokenType> reservedToken = new HashMap<String, TokenType>() {
		{
			put("global", TokenType.Global);
			put("local", TokenType.Local);
			put("if", TokenType.If);
			put("elseif", TokenType.ElseIf);
			put("else", TokenType.Else);
			put("include", TokenType.Include);
			put("module", TokenType.Module);
			put("foreach", TokenType.Foreach);
			put("in", TokenType.In);
			put("regor", TokenType.Regor);
			put("common", TokenType.Common);
			put("usercode", TokenType.Usercode);
			put("subcode", TokenType.Subcode);
			put("style", TokenType.Style);

			put("regsetname", TokenType.RegsetName);
			put("regname", TokenType.RegName);
			put("regvalue", TokenType.RegValue);
			put("regdefine", TokenType.RegDefine);
			put("regbitset", TokenType.RegBitset);
			put("intpregbitset", TokenType.IntPregBitset);
			put("modulefunction", TokenType.ModuleFunction);
		}
	};

	/**
	 * Maps the seven built-in tag keyword types to the statement kinds built for them; every key
	 * here is also a value in reservedToken, so these words first reach the parser as keyword
	 * tokens.
	 */
	public static Map<TokenType, StmtKind> builtInFunctionToken = new HashMap<TokenType, StmtKind>() {
		{
			put(TokenType.RegsetName, StmtKind.RegsetNameK);
			put(TokenType.RegName, StmtKind.RegNameK);
			put(TokenType.RegValue, StmtKind.RegValueK);
			put(TokenType.RegDefine, StmtKind.RegDefineK);
			put(TokenType.RegBitset, StmtKind.RegBitsetK);
			put(TokenType.IntPregBitset, StmtKind.IntPregBitsetK);
			put(TokenType.ModuleFunction, StmtKind.ModuleFunctionK);
		}
	};
}
