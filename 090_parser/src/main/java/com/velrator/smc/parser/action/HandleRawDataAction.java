/*
 * Folds constant hexadecimal expressions in C-style source text into single literals, working in
 * place on a StringBuilder, then hands over-long lines that hold a literal to Line120Action.
 * generateCode first lets replaceBuilder turn underscore-delimited hex placeholders into 0x
 * literals. It then walks the text and, at each literal or at an operator next to one, calls
 * Calculate.getCalculate. getCalculate reads the neighbouring tokens through readToken and hands
 * off to the operate methods, which edit the text and may call getCalculate again to keep folding.
 * All of these share the static resultBufferString and nextendOffset, so generateCode must set the
 * buffer before any Calculate method runs.
 */
package com.velrator.smc.parser.action;

import java.util.HashMap;

public class HandleRawDataAction {

	/**
	 * Where generateCode resumes scanning after a fold. getCalculate sets it to the first blank,
	 * ';', '<', '>' or ')' at or after the folded literal's index. The operate methods also use it
	 * as scratch space for the end of the right-hand operand.
	 */
	private static int nextendOffset;
	/**
	 * The text that every method reads and edits. generateCode sets it to the builder
	 * replaceBuilder returns, which is the caller's own builder. Because it is static, only one
	 * generateCode run may be in progress at a time.
	 */
	private static StringBuilder resultBufferString;

	/**
	 * Equals 18, the length of the start marker, so a substring of this length taken at the
	 * current offset can be compared with the marker.
	 */
	private static final int userCodeStart_LENGTH = "/* Start user code".length();
	/**
	 * Distance skipped past the start of the end marker, plus one more: a marker found at offset
	 * 1000 makes the scan resume at 1056.
	 */
	private static final int userCodeEnd_LENGTH = 55;

	/**
	 * Holds the mutable state of the literal being folded; it is passed into each Calculate method
	 * and returned, possibly changed. Offsets point into resultBufferString: index is at the '0'
	 * of "0x", endOffset is just after the hex digits, and endFlag is just after the U or UL
	 * suffix. place counts the hex digits, and valueType is 0, 1 or 2 for no suffix, U or UL. For
	 * "0x0FU" at offset 10: index 10, endOffset 14, place 2, valueType 1, endFlag 15.
	 */
	static public class Variables {
		/**
		 * Start of the literal. After a fold, getCalculate searches from here for the next
		 * delimiter to set nextendOffset.
		 */
		private int index;
		private int endOffset;
		private int place;
		private int endFlag;
		private int valueType;
		/**
		 * Value parsed from the literal's hex digits as an unsigned 64-bit number.
		 */
		private long value1;
		/**
		 * Result of the last operation before it is cut to place digits; for ~0x0F this is all 64
		 * bits inverted.
		 */
		private long calculateresult;
		/**
		 * Value the literal holds in the text, cut to place digits. lrOperate, andOrOperate and
		 * addOperate take their left operand from here.
		 */
		private long resultvalue;
		
		public int getindex() {
			return index;
		}
		
		public void setindex(int indexvalue) {
			index = indexvalue;
		}
		
		public int getendOffset() {
			return endOffset;
		}
		
		public void setendOffset(int endOffsetvalue) {
			endOffset = endOffsetvalue;
		}
		
		public int getplace() {
			return place;
		}
		
		public void setplace(int placevalue) {
			place = placevalue;
		}
		
		public int getendFlag() {
			return endFlag;
		}
		
		public void setendFlag(int endFlagvalue) {
			endFlag = endFlagvalue;
		}
		
		public int getvalueType() {
			return valueType;
		}
		
		public void setvalueType(int valueTypevalue) {
			valueType = valueTypevalue;
		}
		
		public long getvalue1() {
			return value1;
		}
		
		public void setvalue1(long value1value) {
			value1 = value1value;
		}
		
		public long getcalculateresult() {
			return calculateresult;
		}
		
		public void setcalculateresult(long calculateresultvalue) {
			calculateresult = calculateresultvalue;
		}
		
		public long getresultvalue() {
			return resultvalue;
		}
		
		public void setresultvalue(long resultvaluevalue) {
			resultvalue = resultvaluevalue;
		}
		
	}

	/**
	 * @brief		    generate Code
	 * @param resultBuffer
	 * @return resultBuffer
	 */
	public static StringBuilder generateCode(StringBuilder resultBuffer) {

		// replaceBuilder edits resultBuffer in place and returns it, so resultBufferString and
		// resultBuffer are the same object; that is why the hex-digit test below can read either
		// one.
		resultBufferString = replaceBuilder(resultBuffer);

		// One Variables object is reused across the whole scan, and each getCalculate call
		// overwrites its fields.
		Variables variable = new Variables();

		//calculate value in source code
		int index = 0;
		int endOffset = 0;

		// The bound is re-read on every pass because folds shrink or grow the text.
		while (index < resultBufferString.length()) {

			if (index + userCodeStart_LENGTH < resultBufferString.length() &&
					resultBufferString.substring(index, (index + userCodeStart_LENGTH))
					.equals("/* Start user code")) {

				int userCodeEndOffset = resultBufferString.indexOf("/* End user code.", index);

				if (userCodeEndOffset >= 0) {
					index = userCodeEndOffset + userCodeEnd_LENGTH + 1;
					continue;
				}
			}

			char indexChar = resultBufferString.charAt(index);

			// Every test inside this block reads index + 1, so the block runs only when another
			// character follows.
			if (index + 1 < resultBufferString.length()) {
			// At "0x", the digits run until the first blank, ';', '<', '>', 'U', ']', ')', '\r' or
			// '\n'; for "0x3FU;" at offset 0, endOffset becomes 4.
			if (indexChar == '0' && resultBufferString.charAt(index + 1) == 'x') {
				for (int i = index + 2; i < resultBufferString.length(); i++) {
					if ((resultBufferString.charAt(i) == ' ') || (resultBufferString.charAt(i) == ';') || (resultBufferString.charAt(i) == '<') ||
							(resultBufferString.charAt(i) == '>') || (resultBufferString.charAt(i) == 'U') || (resultBufferString.charAt(i) == ']') ||
							(resultBufferString.charAt(i) == ')') || (resultBufferString.charAt(i) == '\r') || (resultBufferString.charAt(i) == '\n')) {
						endOffset = i;
						break;
					}
				}

			// Folding starts only when the literal ends in a digit or in an upper-case A–F. A
			// literal ending in a lower-case digit is stepped over to endOffset.
			if (Character.isDigit(resultBufferString.charAt(endOffset - 1)) || ((resultBuffer.charAt(endOffset - 1) >= 'A') && (resultBuffer.charAt(endOffset - 1) <= 'F'))) {
				variable = Calculate.getCalculate(index, endOffset, variable);
				variable.setindex(nextendOffset);
				index = nextendOffset;
			} else {
					index = endOffset;
				}

				continue;
			}

			// At a shift operator, looks back for a literal that ends just before it; the first
			// argument is where the '0' sits and the second is where the digits end.
			if ((resultBufferString.charAt(index) == '<') && (resultBufferString.charAt(index + 1) == '<') ||
	  			(resultBufferString.charAt(index) == '>') && (resultBufferString.charAt(index + 1) == '>')) {
				// Distances are tried in this order and the first match wins. They are 5 back for
				// two digits with no suffix, 7 for four digits with no suffix, 12 for eight digits
				// with U, 6 for two digits with U, 8 for four digits with U, and 13 for eight
				// digits with UL. For "0x0FU <<" the '0' is 6 back, so getCalculate(index - 6,
				// index - 2) runs.
				if ((resultBufferString.charAt(index - 5) == '0') && (resultBufferString.charAt(index - 4) == 'x')) {
					variable = Calculate.getCalculate(index - 5, index - 1, variable);
					variable.setindex(nextendOffset);
					index = nextendOffset;
				continue;
				} else if ((resultBufferString.charAt(index - 7) == '0') && (resultBufferString.charAt(index - 6) == 'x')) {
					variable = Calculate.getCalculate(index - 7, index - 1, variable);
					variable.setindex(nextendOffset);
					index = nextendOffset;
				continue;
				} else if ((resultBufferString.charAt(index - 12) == '0') && (resultBufferString.charAt(index - 11) == 'x')) {
					variable = Calculate.getCalculate(index - 12, index - 2, variable);
					variable.setindex(nextendOffset);
					index = nextendOffset;
					continue;
				} else if ((resultBufferString.charAt(index - 6) == '0') && (resultBufferString.charAt(index - 5) == 'x')) {
					variable = Calculate.getCalculate(index - 6, index - 2, variable);
					variable.setindex(nextendOffset);
					index = nextendOffset;
				continue;
				} else if ((resultBufferString.charAt(index - 8) == '0') && (resultBufferString.charAt(index - 7) == 'x')) {
					variable = Calculate.getCalculate(index - 8, index - 2, variable);
					variable.setindex(nextendOffset);
					index = nextendOffset;
					continue;
				} else if ((resultBufferString.charAt(index - 13) == '0') && (resultBufferString.charAt(index - 12) == 'x')) {
					variable = Calculate.getCalculate(index - 13, index - 3, variable);
					variable.setindex(nextendOffset);
					index = nextendOffset;
					continue;
				}
			}
		}

			// The same look-back for a '&' or '|' with a blank on each side, but only for suffixed
			// literals: 6 back for two digits with U, 8 for four with U, 13 for eight with UL.
			if ((resultBufferString.charAt(index) == '&') && (resultBufferString.charAt(index - 1) == ' ') && (resultBufferString.charAt(index + 1) == ' ') ||
				(resultBufferString.charAt(index) == '|') && (resultBufferString.charAt(index - 1) == ' ') && (resultBufferString.charAt(index + 1) == ' ')) {
				if ((resultBufferString.charAt(index - 6) == '0') && (resultBufferString.charAt(index - 5) == 'x')) {
					variable = Calculate.getCalculate(index - 6, index - 2, variable);
					variable.setindex(nextendOffset);
					index = nextendOffset;
					continue;
				} else if ((resultBufferString.charAt(index - 8) == '0') && (resultBufferString.charAt(index - 7) == 'x')) {
					variable = Calculate.getCalculate(index - 8, index - 2, variable);
					variable.setindex(nextendOffset);
					index = nextendOffset;
					continue;
				} else if ((resultBufferString.charAt(index - 13) == '0') && (resultBufferString.charAt(index - 12) == 'x')) {
					variable = Calculate.getCalculate(index - 13, index - 3, variable);
					variable.setindex(nextendOffset);
					index = nextendOffset;
					continue;
				}
			}

			index += 1;
		}

		//process code 121 line or 122 line
		int length = 0;
		int startFlag = 0;

		// A line is rewrapped when more than length - 2 characters, 119 or 120, lie between i and
		// its line break. The empty test keeps charAt(0) from running on an empty buffer.
		if ((resultBufferString.length() == 0) || (resultBufferString.charAt(0) == '\n')) {
			length = 121;
		} else {
			length = 122;
		}

		// The body sets i to one past the line end and the loop's i++ adds one more. With "\r\n"
		// endings, where the line end sits on the '\r', i lands on the next line's first
		// character.
		for (int i = 0; i < resultBufferString.length(); i++) {
			// Stops at the last line break, so a final line without one is never rewrapped.
			int nextLineEndOffset = resultBufferString.indexOf("\n", i);
			if (nextLineEndOffset < 0) {
				break;
			}

			// Kept at least 1 so that startFlag - 1 below is never negative. For i = 50, startFlag
			// is 49 and the copied span starts at 48.
			startFlag = Math.max(i - 1, 1);

			// With "\r\n" endings the line end moves back onto the '\r'. The '\r' is then neither
			// counted in the length nor part of the replaced span.
			if (nextLineEndOffset - 1 > 0 && resultBufferString.charAt(nextLineEndOffset - 1) == '\r') {
				nextLineEndOffset -= 1;
			}

			if (nextLineEndOffset - i > length - 2) {
				int SpaceStartFlag = 0;
				int SpaceFlag = 0;

				// ModifyBuffer holds the line from up to two characters before its start up to its line
				// break, and that same span is replaced below.
				StringBuilder ModifyBuffer = new StringBuilder(resultBufferString);
				ModifyBuffer.delete(0, startFlag - 1);
				ModifyBuffer.delete(nextLineEndOffset - startFlag + 1, ModifyBuffer.length());

				// A line with no hex literal is left as it is, however long.
				if (ModifyBuffer.indexOf("0x") < 0) {
					i = nextLineEndOffset + 1;
					continue;
				}

				// SpaceStartFlag is the first blank in the copied span, and SpaceFlag is the
				// number of blanks from there to the next non-blank. For a span "\n    x = 0x01U;"
				// these are 1 and 4, and SpaceFlag is passed to Line120Action.
				for (int j = 0; j < ModifyBuffer.length() - 1; j++) {
					if (ModifyBuffer.charAt(j) == ' ') {
						SpaceStartFlag = j;
						break;
					}
				}

				for (int j = SpaceStartFlag; j < ModifyBuffer.length() - 1; j++) {
					if ((ModifyBuffer.charAt(j) != ' ') && (ModifyBuffer.charAt(j) != '\r') && (ModifyBuffer.charAt(j) != '\n')) {
						SpaceFlag = j - SpaceStartFlag;
						break;
					}
				}

				// The span Line120Action returns replaces the same range that was copied.
				ModifyBuffer = new Line120Action().process(ModifyBuffer, SpaceFlag);
				resultBufferString.replace(startFlag - 1, nextLineEndOffset, ModifyBuffer.toString());
			}

			i = nextLineEndOffset + 1;
		}

		// Returns the caller's own builder, now edited.
		return resultBufferString;
	}

	/**
	* @brief	    replaceBuilder
	* @param resultBuffer
	* @return resultBuffer
	*/
	private static StringBuilder replaceBuilder(StringBuilder resultBuffer) {
		//convert _ _ _ _ _ to 0x _ _ _ _ _ in source code
		int index = 0;
		int endOffset = 0;

		// User-code regions are skipped the same way as in generateCode.
		while (index < resultBuffer.length()) {

			if (index + userCodeStart_LENGTH < resultBuffer.length() &&
					resultBuffer.substring(index, (index + userCodeStart_LENGTH))
					.equals("/* Start user code")) {

				int userCodeEndOffset = resultBuffer.indexOf("/* End user code.", index);

				if (userCodeEndOffset >= 0) {
					index = userCodeEndOffset + userCodeEnd_LENGTH + 1;
					continue;
				}
			}

			char indexChar = resultBuffer.charAt(index);

			// Matches '_', two hex digits (0–9, A–F) and '_', preceded by a blank, '(', ')' or
			// '~'. The token from the first '_' up to the next blank, ';', '<', '>', '&', '|',
			// ')', '\r' or '\n' becomes "0x", the digits and "U": in "(_3F_abc)" the span
			// "_3F_abc" becomes "0x3FU".
			if ((indexChar == '_') && ((resultBuffer.charAt(index - 1) == ' ') || (resultBuffer.charAt(index - 1) == '(') || (resultBuffer.charAt(index - 1) == ')') || (resultBuffer.charAt(index - 1) == '~')) &&
			(((resultBuffer.charAt(index + 1) >= '0') && (resultBuffer.charAt(index + 1) <= '9')) || ((resultBuffer.charAt(index + 1) >= 'A') && (resultBuffer.charAt(index + 1) <= 'F'))) &&
			(((resultBuffer.charAt(index + 2) >= '0') && (resultBuffer.charAt(index + 2) <= '9')) || ((resultBuffer.charAt(index + 2) >= 'A') && (resultBuffer.charAt(index + 2) <= 'F'))) &&
			((resultBuffer.charAt(index + 3) == '_'))) {
				for (int i = index + 4; i < resultBuffer.length(); i++) {
					if ((resultBuffer.charAt(i) == ' ') || (resultBuffer.charAt(i) == ';') || (resultBuffer.charAt(i) == '<') ||
					(resultBuffer.charAt(i) == '>') || (resultBuffer.charAt(i) == '&') || (resultBuffer.charAt(i) == '|') ||
					(resultBuffer.charAt(i) == ')') || (resultBuffer.charAt(i) == '\r') || (resultBuffer.charAt(i) == '\n')) {
						endOffset = i;
						break;
					}
				}

				String rawdata = resultBuffer.substring(index + 1, index + 3);
				resultBuffer.replace(index, endOffset, "0x" + rawdata + "U");
				// Steps exactly past the five-character literal just written.
				index += 5;
				continue;
			}

			// Same rule for four hex digits between the underscores: "_12AB_" becomes "0x12ABU",
			// which is seven characters and skipped by index += 7.
			if ((indexChar == '_') && ((resultBuffer.charAt(index - 1) == ' ') || (resultBuffer.charAt(index - 1) == '(') || (resultBuffer.charAt(index - 1) == ')') || (resultBuffer.charAt(index - 1) == '~')) &&
			(((resultBuffer.charAt(index + 1) >= '0') && (resultBuffer.charAt(index + 1) <= '9')) || ((resultBuffer.charAt(index + 1) >= 'A') && (resultBuffer.charAt(index + 1) <= 'F'))) &&
			(((resultBuffer.charAt(index + 2) >= '0') && (resultBuffer.charAt(index + 2) <= '9')) || ((resultBuffer.charAt(index + 2) >= 'A') && (resultBuffer.charAt(index + 2) <= 'F'))) &&
			(((resultBuffer.charAt(index + 3) >= '0') && (resultBuffer.charAt(index + 3) <= '9')) || ((resultBuffer.charAt(index + 3) >= 'A') && (resultBuffer.charAt(index + 3) <= 'F'))) &&
			(((resultBuffer.charAt(index + 4) >= '0') && (resultBuffer.charAt(index + 4) <= '9')) || ((resultBuffer.charAt(index + 4) >= 'A') && (resultBuffer.charAt(index + 4) <= 'F'))) &&
			((resultBuffer.charAt(index + 5) == '_'))) {
				for (int i = index + 6; i < resultBuffer.length(); i++) {
					if ((resultBuffer.charAt(i) == ' ') || (resultBuffer.charAt(i) == ';') || (resultBuffer.charAt(i) == '<') ||
					(resultBuffer.charAt(i) == '>') || (resultBuffer.charAt(i) == '&') || (resultBuffer.charAt(i) == '|') ||
					(resultBuffer.charAt(i) == ')') || (resultBuffer.charAt(i) == '\r') || (resultBuffer.charAt(i) == '\n')) {
						endOffset = i;
						break;
					}
				}

				String rawdata = resultBuffer.substring(index + 1, index + 5);
				resultBuffer.replace(index, endOffset, "0x" + rawdata + "U");
				index += 7;
				continue;
			}

			// Eight hex digits between the underscores give a UL literal of twelve characters:
			// "_0000FFFF_" becomes "0x0000FFFFUL".
			if ((indexChar == '_') && ((resultBuffer.charAt(index - 1) == ' ') || (resultBuffer.charAt(index - 1) == '(') || (resultBuffer.charAt(index - 1) == ')') || (resultBuffer.charAt(index - 1) == '~')) &&
			(((resultBuffer.charAt(index + 1) >= '0') && (resultBuffer.charAt(index + 1) <= '9')) || ((resultBuffer.charAt(index + 1) >= 'A') && (resultBuffer.charAt(index + 1) <= 'F'))) &&
			(((resultBuffer.charAt(index + 2) >= '0') && (resultBuffer.charAt(index + 2) <= '9')) || ((resultBuffer.charAt(index + 2) >= 'A') && (resultBuffer.charAt(index + 2) <= 'F'))) &&
			(((resultBuffer.charAt(index + 3) >= '0') && (resultBuffer.charAt(index + 3) <= '9')) || ((resultBuffer.charAt(index + 3) >= 'A') && (resultBuffer.charAt(index + 3) <= 'F'))) &&
			(((resultBuffer.charAt(index + 4) >= '0') && (resultBuffer.charAt(index + 4) <= '9')) || ((resultBuffer.charAt(index + 4) >= 'A') && (resultBuffer.charAt(index + 4) <= 'F'))) &&
			(((resultBuffer.charAt(index + 5) >= '0') && (resultBuffer.charAt(index + 5) <= '9')) || ((resultBuffer.charAt(index + 5) >= 'A') && (resultBuffer.charAt(index + 5) <= 'F'))) &&
			(((resultBuffer.charAt(index + 6) >= '0') && (resultBuffer.charAt(index + 6) <= '9')) || ((resultBuffer.charAt(index + 6) >= 'A') && (resultBuffer.charAt(index + 6) <= 'F'))) &&
			(((resultBuffer.charAt(index + 7) >= '0') && (resultBuffer.charAt(index + 7) <= '9')) || ((resultBuffer.charAt(index + 7) >= 'A') && (resultBuffer.charAt(index + 7) <= 'F'))) &&
			(((resultBuffer.charAt(index + 8) >= '0') && (resultBuffer.charAt(index + 8) <= '9')) || ((resultBuffer.charAt(index + 8) >= 'A') && (resultBuffer.charAt(index + 8) <= 'F'))) &&
			(resultBuffer.charAt(index + 9) == '_')) {
				for (int i = index + 10; i < resultBuffer.length(); i++) {
					if ((resultBuffer.charAt(i) == ' ') || (resultBuffer.charAt(i) == ';') || (resultBuffer.charAt(i) == '<') ||
					(resultBuffer.charAt(i) == '>') || (resultBuffer.charAt(i) == '&') || (resultBuffer.charAt(i) == '|') ||
					(resultBuffer.charAt(i) == ')') || (resultBuffer.charAt(i) == '\r') || (resultBuffer.charAt(i) == '\n')) {
						endOffset = i;
						break;
					}
				}

				String rawdata = resultBuffer.substring(index + 1, index + 9);
				resultBuffer.replace(index, endOffset, "0x" + rawdata + "UL");
				index += 12;
				continue;
			}

			index += 1;
		}

		return resultBuffer;
	}

	/**
	 * @brief		    readToken
	 * @param int index
	 * @param int endFlag
	 * @return map
	 */
	private static HashMap<String, String> readToken(int index, int endFlag) {

		int spaceFlag = 0;
		int preTokenStartOffset = 0;
		int preTokenEndOffset = 0;
		int nextTokenStartOffset = 0;
		int nextTokenEndOffset = 0;
		// Filled with preToken, preTokenStartOffset, nextToken and nextOffset, all as strings. It
		// comes back empty when the literal is not one getCalculate can fold, including when index
		// is not at "0x".
		HashMap<String, String> map = new HashMap<>();

		if (resultBufferString.charAt(index) == '0' && resultBufferString.charAt(index + 1) == 'x') {
			// preToken is the text just before the literal: from the nearest non-blank back to the
			// previous blank, ';', '(', '<', '>' or line break, exclusive. For "(uint8_t)~0x0FU"
			// it is "uint8_t)~", and for "= ~0x0FU" it is "~". Offset 0 is never examined.
			for (int i = index - 1; i > 0; i--) {
				if (resultBufferString.charAt(i) != ' ' && resultBufferString.charAt(i) != '\r' && resultBufferString.charAt(i) != '\n') {
					preTokenEndOffset = i;
					break;
				}
			}

			for (int i = preTokenEndOffset; i > 0; i--) {
				if (resultBufferString.charAt(i) == ' ' || resultBufferString.charAt(i) == ';' || resultBufferString.charAt(i) == '(' || resultBufferString.charAt(i) == '<' || resultBufferString.charAt(i) == '>'
				|| resultBufferString.charAt(i) == '\r' || resultBufferString.charAt(i) == '\n') {
					preTokenStartOffset = i;
					break;
				}
			}

			String preToken = resultBufferString.substring(preTokenStartOffset + 1, preTokenEndOffset + 1);
			// Offset of preToken's first character; getCalculate offsets from it to reach the '~'
			// or the cast's '('.
			map.put("preTokenStartOffset", String.valueOf(preTokenStartOffset + 1));
			map.put("preToken", preToken);

			// Applies when no ';' sits at endFlag or endFlag + 1 and both endFlag + 3 and + 4 are
			// blanks. The blanks and line breaks from endFlag + 1 up to the next non-blank are
			// then removed except the last one, unless that non-blank is '{'.
			if (resultBufferString.charAt(endFlag) != ';' && resultBufferString.charAt(endFlag + 1) != ';' && resultBufferString.charAt(endFlag + 3) == ' ' && resultBufferString.charAt(endFlag + 4) == ' ' ) {
				for (int i = endFlag + 1; i < resultBufferString.length(); i++) {
					if (resultBufferString.charAt(i) != ' ' && resultBufferString.charAt(i) != '\r' && resultBufferString.charAt(i) != '\n') {
						spaceFlag = i;
						break;
					}
				}

				if (spaceFlag != endFlag + 1 && resultBufferString.charAt(spaceFlag) != '{') {
					resultBufferString.delete(endFlag + 1, spaceFlag - 1);
				}
			}

			// nextToken starts at the first non-blank at or after endFlag and ends at the next
			// blank, ';', ')' or line break.
			for (int i = endFlag; i < resultBufferString.length(); i++) {
				if (resultBufferString.charAt(i) != ' ' && resultBufferString.charAt(i) != '\r' && resultBufferString.charAt(i) != '\n') {
					nextTokenStartOffset = i;
					break;
				}
			}

			for (int i = nextTokenStartOffset; i < resultBufferString.length(); i++) {
				if (resultBufferString.charAt(i) == ' ' || resultBufferString.charAt(i) == ';' || resultBufferString.charAt(i) == ')'
				|| resultBufferString.charAt(i) == '\r' || resultBufferString.charAt(i) == '\n') {
					nextTokenEndOffset = i;
					break;
				}
			}

			// A token that starts on a delimiter, such as a ')' right after the suffix, has equal
			// start and end. When preToken holds no '|' or '&', it is widened to that one
			// character. Otherwise a token is cut to two characters, so "<<4" reads as "<<".
			if (!preToken.contains("|") && !preToken.contains("&") && nextTokenStartOffset == nextTokenEndOffset) {
				nextTokenEndOffset += 1;
			} else if (nextTokenEndOffset - nextTokenStartOffset > 2) {
				nextTokenEndOffset = nextTokenStartOffset + 2;
			}

			String nextToken = resultBufferString.substring(nextTokenStartOffset, nextTokenEndOffset);
			map.put("nextToken", nextToken);
			// nextOffset is the distance from endFlag to the operator's end, and the operate
			// methods search for the right operand from endFlag + nextOffset. For "0x0FU << 4" at
			// offset 0, endFlag is 5, nextToken is "<<" and nextOffset is 3.
			map.put("nextOffset", String.valueOf(nextTokenEndOffset - endFlag));

			// Applies when the ';' lies more than five characters past the operator and blanks
			// follow it at +2 and +3. The blank run before the right operand is then cut to one
			// blank, unless the operand is '{'.
			if (nextTokenEndOffset + 5 < resultBufferString.indexOf(";", endFlag)) {
				if (resultBufferString.charAt(nextTokenEndOffset) != ';' &&
					resultBufferString.charAt(nextTokenEndOffset) != ')') {
					if (resultBufferString.charAt(nextTokenEndOffset + 2) == ' ' &&
						resultBufferString.charAt(nextTokenEndOffset + 3) == ' ') {
						for (int i = nextTokenEndOffset + 5; i < resultBufferString.length(); i++) {
							if (resultBufferString.charAt(i) != ' ') {
								spaceFlag = i;
								break;
							}
						}

						if (resultBufferString.charAt(spaceFlag) != '{') {
							resultBufferString.delete(nextTokenEndOffset, spaceFlag - 1);
						}
					}
				}
			}

			// The literal is foldable when preceded by "~" or by a uint8_t, uint16_t or uint32_t
			// cast with or without '~'. It is also foldable when followed by "+", "<<", ">>", "|",
			// "&" or ")". Anything else empties the map.
			switch (preToken) {
			    case "uint8_t)~":
			    case "uint16_t)~":
			    case "uint32_t)~":
			    case "~":
				case "uint8_t)":
				case "uint16_t)":
				case "uint32_t)":
					return map;
			}

			switch (nextToken) {
				case "+":
				case "<<":
				case ">>":
				case "|":
				case "&":
				case ")":
					return map;
			}
		}

		map.clear();
		return map;
	};

	static class Calculate {

		/**
		 * @brief		    getCalculate
		 * @param int index
		 * @param int endOffset
		 * @param variable
		 * @return variable
		 */
		private static Variables getCalculate(int index, int endOffset, Variables variable) {
			// Records the literal found at index, whose digits end at endOffset, applies any
			// prefix and then any following operator, and sets nextendOffset for the scan.
			HashMap<String, String> map = new HashMap<>();

			variable.setindex(index);
			variable.setendOffset(endOffset);
			// Resume point kept if the search at the end finds no delimiter.
			nextendOffset = endOffset;

			// Number of hex digits: for "0x00FFU" at offset 20, endOffset is 26 and place is 4.
			int place = endOffset - index - 2;
			variable.setplace(place);

			int endFlag = 0;
			int valueType = 0;

			// valueType is 2 for UL, 1 for U and 0 otherwise; endFlag is the first character after
			// the suffix.
			if (resultBufferString.charAt(endOffset) == 'U' && resultBufferString.charAt(endOffset + 1) == 'L') {
				valueType = 2;
			} else if (resultBufferString.charAt(endOffset) == 'U') {
				valueType = 1;
			}
			endFlag = endOffset + valueType;
			variable.setvalueType(valueType);
			variable.setendFlag(endFlag);

			String tempsegment1 = resultBufferString.substring(index + 2, endOffset);
			// Parsed as unsigned hex, so up to 16 digits fit; any character outside 0–9, A–F and
			// a–f makes parseUnsignedLong throw NumberFormatException.
			long value1 = Long.parseUnsignedLong(tempsegment1, 16);

			long calculateresult = value1;
			long resultvalue = calculateresult;

			variable.setvalue1(value1);
			variable.setcalculateresult(calculateresult);
			variable.setresultvalue(resultvalue);

			map = readToken(index, endFlag);

			if (!map.isEmpty()) {
				// Prefixes are handled first. For a cast with '~', notOperate gets the offset of
				// the '~' itself, 8 past the start of "uint8_t)~" and 9 past the others, so the
				// cast stays in the text. For a plain cast, uintOperate gets the offset of the
				// cast's '(' just before preToken.
				switch (map.get("preToken")) {
					case "uint8_t)~" :
						variable = notOperate(Integer.parseInt(map.get("preTokenStartOffset")) + 8, variable);
						break;

					case "uint8_t)" :
						variable = uintOperate(8, Integer.parseInt(map.get("preTokenStartOffset")) - 1, variable);
						break;

					case "uint16_t)~" :
						variable = notOperate(Integer.parseInt(map.get("preTokenStartOffset")) + 9, variable);
						break;

					case "uint16_t)" :
						variable = uintOperate(16, Integer.parseInt(map.get("preTokenStartOffset")) - 1, variable);
						break;

					case "uint32_t)~" :
						variable = notOperate(Integer.parseInt(map.get("preTokenStartOffset")) + 9, variable);
						break;

					case "uint32_t)" :
						variable = uintOperate(32, Integer.parseInt(map.get("preTokenStartOffset")) - 1, variable);
						break;

					case "~" :
						variable = notOperate(Integer.parseInt(map.get("preTokenStartOffset")), variable);
						break;
				}

				// After a '~' fold, notOperate has already handled what follows the literal.
				if (map.get("preToken").endsWith("~")) {
					map.put("nextToken", "");
				}

				// Then the operator after the literal is applied, reading the text as the prefix
				// step left it.
				switch (map.get("nextToken")) {
					case "+" :
						variable = addOperate(Integer.parseInt(map.get("nextOffset")), variable);
						break;

					case "<<" :
						variable = lrOperate("<<", Integer.parseInt(map.get("nextOffset")), variable);
						break;

					case ">>" :
						variable = lrOperate(">>", Integer.parseInt(map.get("nextOffset")), variable);
						break;

					case "&" :
						variable = andOrOperate("&", Integer.parseInt(map.get("nextOffset")), variable);
						break;

					case "|" :
						variable = andOrOperate("|", Integer.parseInt(map.get("nextOffset")), variable);
						break;
				}

				// A literal followed directly by ')' has its parentheses handled by
				// bracketOperate.
				if (map.get("nextToken").equals(")")) {
					variable = bracketOperate(variable);
				}
			}

			// Sets the resume point for generateCode: the first blank, ';', '<', '>' or ')' at or
			// after the index the last operation left.
			for (int i = variable.getindex(); i < resultBufferString.length(); i++) {
				if (resultBufferString.charAt(i) == ' ' || resultBufferString.charAt(i) == ';' || resultBufferString.charAt(i) == '<' || resultBufferString.charAt(i) == '>' || resultBufferString.charAt(i) == ')') {
		 			nextendOffset = i;
		 			break;
		 		}
			}

			return variable;
		};

		/**
		 * @brief		    notOperate
		 * @param preTokenStartOffset
		 * @param variable
		 * @return variable
		 */
		private static Variables notOperate(int preTokenStartOffset, Variables variable) {

			HashMap<String, String> map = new HashMap<>();
			int index = variable.getindex();
			int endOffset = variable.getendOffset();
			int place = variable.getplace();
			int valueType = variable.getvalueType();
			int endFlag = variable.getendFlag();
			long value1 = variable.getvalue1();
			long calculateresult = variable.getcalculateresult();
			long resultvalue = variable.getresultvalue();

			// Inverts all 64 bits, then keeps only the last place digits, so the result keeps the
			// literal's width: ~0x0F with place 2 formats as "FFFFFFFFFFFFFFF0" and becomes "F0".
			calculateresult = ~value1;

			String tmp = String.format("%0" + place + "X", calculateresult);
			String result= tmp.substring(tmp.length() - place, tmp.length());
			resultvalue = Long.valueOf(result, 16);
			// The '~' is dropped and the literal's suffix is kept: "~0x0FU" becomes "0xF0U".
			resultBufferString.replace(preTokenStartOffset, endOffset, "0x" + result);

			index = preTokenStartOffset;
			endOffset = index + place + 2;
			endFlag = endOffset + valueType;

			variable.setindex(index);
			variable.setendOffset(endOffset);
			variable.setcalculateresult(calculateresult);
			variable.setresultvalue(resultvalue);

			// If the new literal is still foldable, getCalculate runs on it again. In
			// "(uint8_t)~0x0FU", that pass sees preToken "uint8_t)" and calls uintOperate.
			map = readToken(index, endFlag);

			if (!map.isEmpty()) {
				variable = getCalculate(index, endOffset, variable);
			}

			return variable;
		};

		/**
		 * @brief		    uintOperate
		 * @param bitNumber
		 * @param preTokenStartOffset
		 * @param variable
		 * @return variable
		 */
		private static Variables uintOperate(int bitNumber, int preTokenStartOffset, Variables variable) {

			int spaceFlag = 0;
			Integer place = 0;
			Integer valueType = 0;
			int index = variable.getindex();
			int endOffset = variable.getendOffset();
			int endFlag = variable.getendFlag();
			long calculateresult = variable.getcalculateresult();
			long resultvalue = 0;

			// Hex digits for the cast width: 8 gives 2, 16 gives 4, 32 gives 8.
			place = bitNumber/4;

			// Cut to the last place digits: for "(uint8_t)0x1F0U", "1F0" is formatted and "F0"
			// kept.
			String tmp = String.format("%0" + place + "X", calculateresult);
			String result= tmp.substring(tmp.length() - place, tmp.length());
			resultvalue = Long.valueOf(result, 16);

			// When two or more blanks precede the cast's '(', they are removed and endFlag moves
			// back by the same count. If a '(' stands before those blanks, the cast's own '(' is
			// removed too and the replaced span starts just after the outer '('; otherwise one
			// blank is kept in front.
			if ((resultBufferString.charAt(preTokenStartOffset - 1) == ' ') && (resultBufferString.charAt(preTokenStartOffset - 2) == ' ')) {
				for (int i = preTokenStartOffset - 2; i > 0; i--) {
					if (resultBufferString.charAt(i) != ' ' && resultBufferString.charAt(i) != '\r' && resultBufferString.charAt(i) != '\n') {
						spaceFlag = i;
						break;
					}
				}

				if (resultBufferString.charAt(spaceFlag) == '(') {
					resultBufferString.delete(spaceFlag + 1, preTokenStartOffset + 1);
					endFlag = endFlag - preTokenStartOffset + spaceFlag;
					preTokenStartOffset = spaceFlag + 1;
				} else {
					resultBufferString.delete(spaceFlag + 1, preTokenStartOffset - 1);
					endFlag = endFlag - preTokenStartOffset + spaceFlag + 2;
					preTokenStartOffset = spaceFlag + 2;
				}
			}

			// From the cast's '(' through the old suffix, the text becomes the new literal, with
			// UL for eight digits and U otherwise: "(uint16_t)0xABU" becomes "0x00ABU".
			if (place >= 8) {
				valueType = 2;
				resultBufferString.replace(preTokenStartOffset, endFlag, "0x" + result + "UL");
			} else {
				valueType = 1;
				resultBufferString.replace(preTokenStartOffset, endFlag, "0x" + result + "U");
			}

			index = preTokenStartOffset;
			endOffset = index + place + 2;
			endFlag = endOffset + valueType;

			variable.setindex(index);
			variable.setendOffset(endOffset);
			variable.setplace(place);
			variable.setvalueType(valueType);
			// getCalculate's nextOffset is a distance from endFlag, so it still locates the
			// operator after this rewrite moves the literal. calculateresult stays uncut here.
			variable.setendFlag(endFlag);
			variable.setcalculateresult(calculateresult);
			variable.setresultvalue(resultvalue);

			return variable;
		};

		/**
		 * @brief		    lrOperate
		 * @param String token
		 * @param int nextOffset
		 * @param variable
		 * @return variable
		 */
		private static Variables lrOperate(String token, int nextOffset, Variables variable) {
		 	HashMap<String, String> map = new HashMap<>();

		 	int nextValueOffset = 0;
			int index = variable.getindex();
			int endOffset = variable.getendOffset();
			int place = variable.getplace();
			int valueType = variable.getvalueType();
			int endFlag = variable.getendFlag();
			long calculateresult = variable.getcalculateresult();
			long resultvalue = variable.getresultvalue();

			// The right operand starts at the first non-blank from endFlag + nextOffset, searching
			// only up to the statement's ';'.
			for (int i = endFlag + nextOffset; i < resultBufferString.indexOf(";", endFlag); i++) {
				if (resultBufferString.charAt(i) != ' ' && resultBufferString.charAt(i) != '\r' && resultBufferString.charAt(i) != '\n') {
					nextValueOffset = i;
					break;
				}
			}

			// The operand ends at the next 'U', blank or ';' and is read as a decimal int, so "<<
			// 4U" shifts by 4.
			for (int i = nextValueOffset; i < resultBufferString.indexOf(";",nextValueOffset); i++) {
				if ((resultBufferString.charAt(i) == 'U') || (resultBufferString.charAt(i) == ' ') || (resultBufferString.charAt(i) == ';')) {
				nextendOffset = i;
				break;
				}
			}

		 	String tempsegment2 = resultBufferString.substring(nextValueOffset, nextendOffset);
		 	int value2 = Integer.parseInt(tempsegment2);

		 	// The shift uses resultvalue, the value as written, and >> is the signed shift of a
		 	// long.
		 	if (token.equals("<<")) {
		 		calculateresult = resultvalue << value2;
		 	} else {
		 		calculateresult = resultvalue >> value2;
		 	}

			// Cut to place digits: 0x0FU << 4 keeps "F0", while 0x0FU << 8 gives 0xF00 and keeps
			// "00".
			String tmp = String.format("%0" + place + "X", calculateresult);
			String result= tmp.substring(tmp.length() - place, tmp.length());

			// A 'U' on the shift count is included in the replaced span.
			if ((resultBufferString.charAt(nextendOffset) == 'U')) {
				nextendOffset += 1;
			}

		 	// A literal without suffix is rewritten without one.
		 	if (valueType == 1) {
		 		// From the literal's start through the shift count, the text becomes one literal
		 		// with the left operand's suffix: "0x0FU << 4U" becomes "0xF0U".
		 		resultBufferString.replace(index, nextendOffset, "0x" + result + "U");
		 		endOffset = index + place + 2;
		 	} else if (valueType == 2) {
		 		resultBufferString.replace(index, nextendOffset, "0x" + result + "UL");
		 		endOffset = index + place + 2;
		 	} else {
		 		resultBufferString.replace(index, nextendOffset, "0x" + result);
		 		endOffset = index + place + 2;
		 	}
			endFlag = endOffset + valueType;

			variable.setendOffset(endOffset);
			variable.setendFlag(endFlag);
			variable.setcalculateresult(calculateresult);

			// If the new literal is followed by another operator, as in "0x01U << 4 | 0x0FU",
			// getCalculate continues from it.
			map = readToken(index, endFlag);

			if (!map.isEmpty()) {
				variable = getCalculate(index, endOffset, variable);
			}

		 	return variable;
		};

		/**
		 * @brief		    andOrOperate
		 * @param String token
		 * @param int nextOffset
		 * @param variable
		 * @return variable
		 */
		private static Variables andOrOperate(String token, int nextOffset, Variables variable) {

		 	HashMap<String, String> map = new HashMap<>();
		 	String tempsegment2 = "";
		 	int nextValueOffset = 0;
			int index = variable.getindex();
			int place = variable.getplace();
			int valueType = variable.getvalueType();
			int endFlag = variable.getendFlag();
			long calculateresult = variable.getcalculateresult();
			long resultvalue = variable.getresultvalue();

			// The right operand starts at the first non-blank from endFlag + nextOffset, searching
			// only up to the ';'.
			for (int i = endFlag + nextOffset; i < resultBufferString.indexOf(";", endFlag); i++) {
				if (resultBufferString.charAt(i) != ' ' && resultBufferString.charAt(i) != '\r' && resultBufferString.charAt(i) != '\n') {
					nextValueOffset = i;
					break;
				}
			}

			// The first literal in the right operand is folded on its own, up to twice, so "0xF0U
			// | 0x01U << 3" first turns into "0xF0U | 0x08U". Those calls change variable, but the
			// combine below uses the left operand's values read into locals above.
			for (int i = nextValueOffset; i < resultBufferString.indexOf(";", nextValueOffset); i++) {
				if (resultBufferString.charAt(i) == '0' && resultBufferString.charAt(i + 1) == 'x') {
					for (int j = i; j < resultBufferString.indexOf(";", i); j++) {
						if((resultBufferString.charAt(j) == 'U') || (resultBufferString.charAt(j) == ' ') || (resultBufferString.charAt(j) == ';') || (resultBufferString.charAt(j) == ')')) {
		 	 				nextendOffset = j;
		 	 		 	  	break;
						}
					}

					// The end handed to readToken adds the left literal's valueType.
					map = readToken(i, nextendOffset + valueType);

					if (!map.isEmpty()) {
						variable = getCalculate(i, nextendOffset, variable);
						for (int j = i; j < resultBufferString.indexOf(";", i); j++) {
							if((resultBufferString.charAt(j) == 'U') || (resultBufferString.charAt(j) == ' ') || (resultBufferString.charAt(j) == ';') || (resultBufferString.charAt(j) == ')')) {
			 	 				nextendOffset = j;
			 	 		 	  	break;
							}
						}

						map = readToken(i, nextendOffset + valueType);

						if (!map.isEmpty()) {
							variable = getCalculate(i, nextendOffset, variable);
						}
					}

					break;
				}
			}

			// A hex right operand is combined with | or &. The replaced span ends at the right
			// operand's digits, so its suffix stays and becomes the result's: "0xF0U | 0x0FU"
			// becomes "0xFFU".
			if (resultBufferString.charAt(nextValueOffset) == '0' && resultBufferString.charAt(nextValueOffset + 1) == 'x') {
				for (int i = nextValueOffset + 2; i < resultBufferString.indexOf(";",nextValueOffset); i++) {
					if ((resultBufferString.charAt(i) == 'U') || (resultBufferString.charAt(i) == ' ') || (resultBufferString.charAt(i) == ';') || (resultBufferString.charAt(i) == ')')) {
	 		 			nextendOffset = i;
	 		 	  		break;
					}
				}

			 	tempsegment2 = resultBufferString.substring(nextValueOffset + 2, nextendOffset);
			 	long value2 = Long.parseUnsignedLong(tempsegment2, 16);

				if (token.equals("|")) {
					calculateresult = resultvalue | value2;
				} else if (token.equals("&")) {
					calculateresult = resultvalue & value2;
				}

				// Formatted to at least place digits with no cut.
				resultBufferString.replace(index, nextendOffset, "0x" + String.format("%0" + place + "X", calculateresult));
			} else {
				// For a non-hex operand such as an identifier, nothing is folded. index moves to
				// the operand's last character, so getCalculate's closing search resumes the scan
				// just after it.
				for (int i = nextValueOffset; i <= resultBufferString.indexOf(";", nextValueOffset); i++) {
					if ((resultBufferString.charAt(i) == 'U') || (resultBufferString.charAt(i) == ' ') || (resultBufferString.charAt(i) == ';') || (resultBufferString.charAt(i) == ')')) {
		 				nextendOffset = i;
		 	 		 	break;
					}
				}

				index = nextendOffset - 1;
			}

			variable.setindex(index);

			// When the result is wrapped in parentheses, as in "(0xF0U | 0x0FU)" becoming
			// "(0xFFU)", the old endFlag lands on the ')' because the result kept the left
			// literal's length. bracketOperate then removes the pair.
			if ((resultBufferString.charAt(index - 1) == '(') && (resultBufferString.charAt(endFlag) == ')')) {
		 		variable.setendOffset(endFlag - valueType);
		 		variable.setendFlag(endFlag);
				variable = bracketOperate(variable);
		 	}

			return variable;
		};

		/**
		 * @brief		    bracketOperate
		 * @param variable
		 * @return variable
		 */
		private static Variables bracketOperate(Variables variable) {

			HashMap<String, String> map = new HashMap<>();
			int spaceFlag = 0;
			int index = variable.getindex();
			int endOffset = variable.getendOffset();
			int place = variable.getplace();
			int valueType = variable.getvalueType();
			int endFlag = variable.getendFlag();

			// Same blank trimming after endFlag as in readToken, but it searches from endFlag + 5
			// and only up to the next ';'.
			if (resultBufferString.charAt(endFlag) != ';' && resultBufferString.charAt(endFlag + 1) != ';' && resultBufferString.charAt(endFlag + 3) == ' ' &&	resultBufferString.charAt(endFlag + 4) == ' ') {
				for (int i = endFlag + 5; i < resultBufferString.indexOf(";",endFlag + 5); i++) {
					if (resultBufferString.charAt(i) != ' ') {
						spaceFlag = i;
						break;
					}
				}

				if (resultBufferString.charAt(spaceFlag) != '{') {
					resultBufferString.delete(endFlag + 1, spaceFlag - 1);
				}
			}

			if (resultBufferString.charAt(index) == '0' && resultBufferString.charAt(index + 1) == 'x') {
				// Two or more blanks before the literal are removed entirely, so "(  0x0FU)"
				// becomes "(0x0FU)", and the offsets move back by the removed count.
				if (resultBufferString.charAt(index - 1) == ' ' && resultBufferString.charAt(index - 2) == ' ') {
					for (int i = index - 1; i > 0; i--) {
						if (resultBufferString.charAt(i) != ' ') {
							spaceFlag = i;
							break;
						}
					}

					resultBufferString.delete(spaceFlag + 1, index);

					index = spaceFlag + 1;
					endOffset = index + place + 2;
					endFlag = endOffset + valueType;
				}
				// The character at endFlag is deleted before the '(' at index - 1; deleting the
				// '(' first would shift the other character one place left of endFlag.
				if (resultBufferString.charAt(index - 1) == '(') {
					resultBufferString.deleteCharAt(endFlag);
					resultBufferString.deleteCharAt(index - 1);

					index -= 1;
					endOffset -= 1;
					endFlag -= 1;

					// With the parentheses gone, the literal may meet an operator: "(0x01U << 4) |
					// 0x0FU" becomes "0x10U | 0x0FU", and getCalculate folds again.
					map = readToken(index, endFlag);

					if (!map.isEmpty()) {
						variable = getCalculate(index, endOffset, variable);
					}

					// Takes the index left by any further fold, since that fold may have moved the
					// literal.
					index = variable.getindex();
				}
			}

			variable.setindex(index);
			variable.setendOffset(endOffset);
			variable.setendFlag(endFlag);

			return variable;
		};

		/**
		 * @brief		    addOperate
		 * @param nextOffset
		 * @param variable
		 * @return variable
		 */
		private static Variables addOperate(int nextOffset, Variables variable) {

		 	String tempsegment2 = "";
		 	int nextValueOffset = 0;
			int index = variable.getindex();
			int endOffset = variable.getendOffset();
			int place = variable.getplace();
			int valueType = variable.getvalueType();
			int endFlag = variable.getendFlag();
			long calculateresult = variable.getcalculateresult();
			long resultvalue = variable.getresultvalue();

			// The right operand starts at the first non-blank from endFlag + nextOffset, searching
			// only up to the ';'.
			for (int i = endFlag + nextOffset; i < resultBufferString.indexOf(";", endFlag); i++) {
				if (resultBufferString.charAt(i) != ' ' && resultBufferString.charAt(i) != '\r' && resultBufferString.charAt(i) != '\n') {
					nextValueOffset = i;
					break;
				}
			}

			for (int i = nextValueOffset; i < resultBufferString.indexOf(";", nextValueOffset); i++) {
				if ((resultBufferString.charAt(i) == 'U') || (resultBufferString.charAt(i) == ' ') || (resultBufferString.charAt(i) == ';') || (resultBufferString.charAt(i) == ')')) {
	 				nextendOffset = i;
	 		 	  	break;
				}
			}

			// The operand is read as bare upper-case hex digits. Any other character, including
			// the 'x' of "0x", ends the method with index at the operand's end and the text
			// unchanged. So in "0x0FU + 10U" the "10" counts as hex 16.
			tempsegment2 = resultBufferString.substring(nextValueOffset, nextendOffset);

			for (int i = 0; i < tempsegment2.length(); i++) {
				if ((!(tempsegment2.charAt(i) >= '0' && tempsegment2.charAt(i) <= '9')) && (!(tempsegment2.charAt(i) >= 'A' && tempsegment2.charAt(i) <= 'F'))) {
					variable.setindex(nextendOffset);
					return variable;
				}
			}

			// Sum with no cut to place digits: "0x0FU + 10U" becomes "0x1FU", and "0xF0U + 20U"
			// grows to "0x110U".
			long value2 = Long.parseUnsignedLong(tempsegment2, 16);
			calculateresult = resultvalue + value2;

			// The operand's U or UL is included in the replaced span.
			if ((resultBufferString.charAt(nextendOffset) == 'U') && (resultBufferString.charAt(nextendOffset + 1) == 'L')) {
				nextendOffset += 2;
			} else if (resultBufferString.charAt(nextendOffset) == 'U') {
				nextendOffset += 1;
			}

			// A literal with no suffix (valueType 0) is not rewritten.
			if (valueType == 1) {
				resultBufferString.replace(index, nextendOffset, "0x" + String.format("%0" + place + "X", calculateresult) + "U");
			} else if (valueType == 2) {
				resultBufferString.replace(index, nextendOffset, "0x" + String.format("%0" + place + "X", calculateresult) + "UL");
			}

			endOffset = index + place + 2;
			endFlag = endOffset + valueType;

			variable.setindex(index);
			variable.setendOffset(endOffset);
			variable.setendFlag(endFlag);

		 	// A sum wrapped in parentheses is unwrapped by bracketOperate, as in andOrOperate.
		 	if ((resultBufferString.charAt(index - 1) == '(') && (resultBufferString.charAt(endFlag) == ')')) {
		 		variable = bracketOperate(variable);
		 	}

			return variable;
		};
	}
}
