/*
 * Turns template source into tokens one at a time: each getToken call reads characters from the
 * shared BufferStrategy and runs a state machine until it reaches Done. Between calls, _initState
 * records whether the next token starts in plain template text (Literal) or inside a tag or ${...}
 * (Program), and it becomes Done once input runs out. Plain text is returned as a Literal token up
 * to the next tag start. Inside tags the code scans numbers, identifiers promoted to keywords,
 * quoted strings and operators. Markup comments are dropped in both modes, and reset() rewinds the
 * buffer and restarts in Literal mode.
 */
package com.velrator.smc.parser.tokenstrategy;

import com.velrator.smc.parser.BufferStrategy;

public class TokenizerStrategy{

	public TokenizerStrategy(BufferStrategy buf) {
		_buf = buf;
	}

	public int getLineNo() {
		return _buf.get_lineNo();
	}

	public int getLinePos() {
		return _buf.get_linePos();
	}

	public void reset() {
		_buf.reset();
		this._initState = StateType.Literal;
	}
	
	public Token getToken()
	{
		/* holds current token to be returned */
		StringBuilder tokenString = new StringBuilder();
		/* current token to be returned */
		TokenType currentToken = _initState == StateType.Done ? TokenType.EOF : TokenType.Literal;
		/* current state */
		StateType state = _initState;
		/* flag to indicate save to tokenstring */
		boolean save;
		while (state != StateType.Done) {
			char c = _buf.getChar();
			save = false;
			/* process comment first */
			if ((state == StateType.Literal || state == StateType.Program) &&
					c == '<' &&
					_buf.peekChar(0) == '!' &&
					_buf.peekChar(1) == '-' &&
					_buf.peekChar(2) == '-') {
				// Skips the "!--" after '<' and reads the first comment character; saving the mode
				// in _initState lets InComment return to it. Comment text is never saved, so in
				// Literal mode "a<!--b-->c" yields the text "ac".
				_buf.nextChar(3);
				c = _buf.getChar();
				_initState = state;
				state = StateType.InComment;
			}

			switch (state) {
			case Literal:
			{
				char c1 = _buf.peekChar(0);
				if (c == '\uffff') {
					state = StateType.Done;
					currentToken = TokenType.Literal;
					_initState = StateType.Done;
				} else if ((c == '<' && (c1 == '#' || c1 == '@')) ||
						c == '$' && c1 == '{' ||
						(c == '<' && c1 == '/' && (_buf.peekChar(1) == '#' || _buf.peekChar(1) == '@'))) {
					// Steps back so the '<' or '$' is read again in Program mode; text already
					// gathered is returned first, and the next call starts in Program.
					_buf.prevChar();
					if (tokenString.length() == 0) {
						state = StateType.Program;
					} else {
						state = StateType.Done;
						currentToken = TokenType.Literal;
					}
					_initState = StateType.Program;

					/* purge last spaces ahead of outside expression */
					if (c != '$' && tokenString.length() > 0) {
						int i = tokenString.length() - 1;
						for (; i >= 0; i--) {
							char ts = tokenString.charAt(i);
							if ((ts != ' ' &&
									ts != '\t' &&
									ts != '\n' &&
									ts != '\r')) {
								break;
							}
						}
						tokenString.setLength(i + 1);
					}
				} else {
					save = true;
				}
				// An empty Literal is never returned: with no text, scanning goes on in Program
				// mode within the same call, so all-blank text before a tag yields no token.
				if (state == StateType.Done && tokenString.length() == 0) {
					state = StateType.Program;
				}
				break;
			}
			case Program:
				if (Character.isDigit(c)) {
					/* switch to InNum */
					save = true;
					state = StateType.InNum;
				} else if (Character.isAlphabetic(c) || c == '_') {
					/* switch to InID */
					save = true;
					state = StateType.InID;
				}
				else if (c == ' ' ||
						c == '\t' ||
						c == '\r' ||
						(c == '\n')) {
					/* skip blank, tab for now */
				} else if (c == '<' && _buf.peekChar(0) == '/' && _buf.peekChar(1) == '#') {
					/* finish a statement tag */
					if (_buf.peekChar(2) == 'i' &&
							_buf.peekChar(3) == 'f' &&
							_buf.peekChar(4) == '>') {
						state = StateType.Done;
						currentToken = TokenType.EndIf;
						// The '<' is already consumed, so "/#if>" is five more characters; each
						// closing tag sends the next call back to Literal mode.
						_buf.nextChar(5);
						_initState = StateType.Literal;
					} else if (_buf.peekChar(2) == 'm' &&
							_buf.peekChar(3) == 'o' &&
							_buf.peekChar(4) == 'd' &&
							_buf.peekChar(5) == 'u' &&
							_buf.peekChar(6) == 'l' &&
							_buf.peekChar(7) == 'e' &&
							_buf.peekChar(8) == '>') {
						state = StateType.Done;
						currentToken = TokenType.EndModule;
						_buf.nextChar(9);
						_initState = StateType.Literal;
					} else if (_buf.peekChar(2) == 'f' &&
							_buf.peekChar(3) == 'o' &&
							_buf.peekChar(4) == 'r' &&
							_buf.peekChar(5) == 'e' &&
							_buf.peekChar(6) == 'a' &&
							_buf.peekChar(7) == 'c' &&
							_buf.peekChar(8) == 'h' &&
							_buf.peekChar(9) == '>') {
						state = StateType.Done;
						currentToken = TokenType.EndForeach;
						_buf.nextChar(10);
						_initState = StateType.Literal;
					} else if (_buf.peekChar(2) == 's' &&
							_buf.peekChar(3) == 't' &&
							_buf.peekChar(4) == 'y' &&
							_buf.peekChar(5) == 'l' &&
							_buf.peekChar(6) == 'e' &&
							_buf.peekChar(7) == '>') {
						state = StateType.Done;
						currentToken = TokenType.EndStyle;
						_buf.nextChar(8);
						_initState = StateType.Literal;
					}
				} else if (c == '<' && _buf.peekChar(0) == '/' && _buf.peekChar(1) == '@' && _buf.peekChar(2) == '>') {
					state = StateType.Done;
					currentToken = TokenType.EndInvoke;
					_buf.nextChar(3);
					_initState = StateType.Literal;
				}
				/* keep open statement tag type & set state & token type accordingly:
				 * ignore # directly after < */
				else if (c == '<' && _buf.peekChar(0) == '#') {
					// Only the '#' is skipped and no token is made; the keyword after it is
					// scanned as an identifier in this same call.
					_buf.nextChar();
				} else if (c == '<' && _buf.peekChar(0) == '@') {
					_buf.nextChar();
					state = StateType.Done;
					currentToken = TokenType.Invoke;
				} else if (c == '$' && _buf.peekChar(0) == '{') {
					_buf.nextChar();
					state = StateType.Done;
					currentToken = TokenType.VariableTag;
				} else if (c == '"') {
					/* process in-string case */
					state = StateType.InString;
				} else if (_inInclude && c == '<') {
					/* process in-CompilerTemplatePath case */
					state = StateType.InCompilerTemplatePath;
				} else {
					state = StateType.Done;
					switch (c) {
					case '\uffff': /* end of file */
						currentToken = TokenType.EOF;
						_initState = StateType.Done;
						break;
					case '=':
						if (_buf.peekChar(0) == '=') {
							_buf.nextChar();
							currentToken = TokenType.Equal;
						} else {
							currentToken = TokenType.Assign;
						}
						break;
					case '+':
						if (_buf.peekChar(0) == '=') {
							_buf.nextChar();
							currentToken = TokenType.ConcatAssign;
						} else {
							currentToken = TokenType.Concat;
						}					
						break;
					case '\\':
						/* '<' here is just part of comparison symbol */
						currentToken = TokenType.Error;
						// A backslash prefix is needed because a bare > closes the tag and a bare
						// < starts tags: "\<" gives Smaller, "\>" gives Larger, and a lone
						// backslash gives Error.
						if (_buf.peekChar(0) == '<') {
							_buf.nextChar();
							currentToken = TokenType.Smaller;
						} else if (_buf.peekChar(0) == '>') {
							_buf.nextChar();
							currentToken = TokenType.Larger;
						}
						break;
					case '!':
						if (_buf.peekChar(0) == '=') {
							_buf.nextChar();
							currentToken = TokenType.NotEqual;
						} else {
							currentToken = TokenType.Not;
						}
						break;
					case '?':
						currentToken = TokenType.Exist;
						break;
					case '|':
						if (_buf.peekChar(0) == '|') {
							_buf.nextChar();
							currentToken = TokenType.Or;
						} else {
							currentToken = TokenType.Error;
						}
						break;
					case '&':
						if (_buf.peekChar(0) == '&') {
							_buf.nextChar();
							currentToken = TokenType.And;
						} else {
							currentToken = TokenType.Error;
						}
						break;
					case '/':
						currentToken = TokenType.Slash;
						break;
					case '>':
						currentToken = TokenType.EndStatementTag;
						_initState = StateType.Literal;
						break;
					case '}':
						currentToken = TokenType.EndVariableTag;
						_initState = StateType.Literal;
						break;
					case '[':
						currentToken = TokenType.LeftBracket;
						break;
					case ']':
						currentToken = TokenType.RightBracket;
						break;
					case '(':
						currentToken = TokenType.LeftParen;
						break;
					case ')':
						currentToken = TokenType.RightParen;
						break;
					case ',':
						currentToken = TokenType.Comma;
						break;
					case '.':
						currentToken = TokenType.Dot;
						break;
					default:
						currentToken = TokenType.Error;
						break;
					}
				}
				break;
			case InNum:
				if (!Character.isDigit(c)) { /* backup in the input */
					// Steps back so the character that ended the number begins the next token; for
					// "12)" the Num text is "12" and ')' is read next.
					_buf.prevChar();
					save = false;
					state = StateType.Done;
					currentToken = TokenType.Num;
				} else {
					save = true;
				}
				break;
			case InID:
				if (!(Character.isAlphabetic(c) || Character.isDigit(c) || (c == '_'))) { /* backup in the input */
					_buf.prevChar();
					save = false;
					state = StateType.Done;
					currentToken = TokenType.Id;
				} else {
					save = true;
				}
				break;
			case InComment:
				// Only the full sequence "-->" ends a comment, and the scan then resumes in the
				// saved mode.
				if(c == '-' && _buf.peekChar(0) == '-' && _buf.peekChar(1) == '>'){
					_buf.nextChar(2);
					state = _initState;
				}
				break;
			case InString:
				// The quotes are not saved and no escape character exists, so a string ends at the
				// next double quote.
				if (c == '\"') {
					save = false;
					state = StateType.Done;
					currentToken = TokenType.String;
				} else {
					save = true;
				}
				break;
			case InCompilerTemplatePath:
				// Entered when a '<' follows an include keyword; the path runs up to the next '>',
				// which is dropped.
				if (c == '>') {
					save = false;
					state = StateType.Done;
					currentToken = TokenType.CompilerTemplatePath;
				} else {
					save = true;
				}
				break;
			default: /* should never happen */
				state = StateType.Done;
				currentToken = TokenType.Error;
				break;
			}

			if (save) {
				tokenString.append(c);
			}
			// An identifier that names a reserved word becomes that keyword with empty text: "if"
			// gives an If token with value "". The match is case-sensitive, so "If" stays an Id.
			if ((state == StateType.Done) && (currentToken == TokenType.Id)) {
				currentToken = reservedLookup(tokenString.toString());
				if (currentToken != TokenType.Id) {
					tokenString.setLength(0);
					if (currentToken == TokenType.Include) _inInclude = true;
				}
			}
		}
		return new Token(currentToken, tokenString.toString());
	}
	
	
	private TokenType reservedLookup(String Id) {
		TokenType keyWord = Token.reservedToken.get(Id); 
		return (keyWord == null ? TokenType.Id : keyWord);
	}
	
	private BufferStrategy _buf;

	/**
	 * Mode the next getToken call starts in; the comment branch also stores its return mode here.
	 */
	private StateType _initState = StateType.Literal;

	/**
	 * Set when the include keyword is scanned, and nothing in this class clears it, reset()
	 * included; the earlier '<' tag checks still take precedence over path scanning.
	 */
	private boolean _inInclude = false;

	private enum StateType {
		Literal, Program, InNum, InID, InComment, InString, InCompilerTemplatePath, Done
	}

}
