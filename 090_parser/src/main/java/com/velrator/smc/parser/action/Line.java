/*
 * Re-wraps one line of generated text to a width limit. GetCode passes a line through unchanged
 * unless it looks like a single assignment ending in ';'. Such a line is split into word,
 * operator, bracket, '~' and end segments and indented by _tabLength spaces. Each segment is then
 * appended in turn, breaking to a continuation line aligned after the first two segments when the
 * next segment would reach the limit. Segments read and write this line's width fields, so GetCode
 * must set _segments, _alignLength and _currentLineLength before they run.
 */
package com.velrator.smc.parser.action;

import java.util.ArrayList;
import java.util.regex.Pattern;

class Line {
	/**
	 * Width limit: a segment that would make the running width reach or pass it starts a new
	 * output line.
	 */
	int _lineLength;
	private int _tabLength;
	/**
	 * Running width of the output line being built, advanced by each segment's getCode.
	 */
	int _currentLineLength;
	/**
	 * Indent for continuation lines: the tab width plus the lengths of the first two segments. For
	 * "x = a + b;" that is _tabLength + 1 + 1.
	 */
	int _alignLength;
	private String _buffer;
	/**
	 * Filled by GetCode; ConvertToken searches it to find the segment before itself.
	 */
	ArrayList<CodeSegment> _segments;
	// Only simple assignment statements (=, |=, &=) are wrapped
	private Pattern matchRegex = Pattern
			.compile("^\\s*[\\w\\.\\-\\>\\[\\]\\(\\)\\*]+\\s*(=|\\|=|&=).+;$");

	Line(String buffer, int lineLength, int tabLength) {
		this._buffer = buffer;
		this._lineLength = lineLength;
		this._tabLength = tabLength;
	}

	void GetCode(StringBuilder resultBuffer) {
		// Lines that don't match are copied as they are, leading whitespace included, with CRLF
		// appended. In the wrapped path the original leading whitespace is dropped and replaced by
		// _tabLength spaces.
		if (matchRegex.matcher(_buffer).matches() == false) {
			resultBuffer.append(_buffer);
			resultBuffer.append("\r\n");
			return;
		}
		_segments = SegmentAnalyse(resultBuffer);
		// Example: "a |= b;" splits into "a", "|=", "b" and ";", so two segments exist for the
		// alignment width.
		_alignLength = _tabLength + _segments.get(0).getCodeLength()
				+ _segments.get(1).getCodeLength();
		_currentLineLength = _tabLength;
		appendTabSpace(resultBuffer);
		for (CodeSegment segment : _segments) {
			segment.getCode(resultBuffer);
		}
	}

	/**
	 * Scans left to right and keeps startOffset at the first character not yet emitted. Each
	 * delimiter first flushes any pending text as a WordToken, then emits itself. Spaces and tabs
	 * only separate words and are dropped, so no spaces appear between segments in the output
	 * except the one ConvertToken adds. "x = a + b;" is written as "x=a+b;".
	 */
	private ArrayList<CodeSegment> SegmentAnalyse(StringBuilder resultBuffer) {
		int startOffset = 0;
		int endIndex = _buffer.length();
		ArrayList<CodeSegment> segments = new ArrayList<CodeSegment>();
		for (int index = 0; index < endIndex; index++) {
			char indexChar = _buffer.charAt(index);
			switch (indexChar) {
			case '\t':
			case ' ':
				if (index - startOffset > 0) {
					segments.add(new WordToken(_buffer.substring(startOffset,
							index), this));
				}
				startOffset = index + 1;
				break;
			case '|':
			case '&':
				if (index - startOffset > 0) {
					segments.add(new WordToken(_buffer.substring(startOffset,
							index), this));
					startOffset = index;
				}

				// "|=" and "&=" become one two-character operator, and the index skips the '='. A
				// lone '|' or '&' is its own operator, so "||" becomes two operators.
				char nextChar = _buffer.charAt(index + 1);
				if (nextChar == '=') {
					segments.add(new OperatorToken(_buffer.substring(
							startOffset, index + 2), this));
					startOffset = ++index + 1;
				} else {
					segments.add(new OperatorToken(_buffer.substring(
							startOffset, index + 1), this));
					startOffset = index + 1;
				}
				break;
			case '+':
			case '*':
				if (index - startOffset > 0) {
					segments.add(new WordToken(_buffer.substring(startOffset,
							index), this));
					startOffset = index;
				}
				// "++" is kept whole as a word token rather than an operator, while the '+' in
				// "a+b" is an operator.
				nextChar = _buffer.charAt(index + 1);
				if (nextChar == '+') {
					segments.add(new WordToken(_buffer.substring(startOffset,
							index + 2), this));
					startOffset = ++index + 1;
				} else {
					segments.add(new OperatorToken(_buffer.substring(
							startOffset, index + 1), this));
					startOffset = index + 1;
				}
				break;
			case '-':
				// A '-' followed by '>' stays inside the current word, so "p->x" remains one
				// segment. Any other '-' is an operator, so "--" becomes two operators.
				if (_buffer.charAt(index + 1) != '>') {
					if (index - startOffset > 0) {
						segments.add(new WordToken(_buffer.substring(
								startOffset, index), this));
						startOffset = index;
					}
					segments.add(new OperatorToken(_buffer.substring(
							startOffset, index + 1), this));
					startOffset = index + 1;
				}
				break;
			// Each '=' not consumed by the '|' or '&' case is its own operator, so "+=" becomes
			// '+' followed by '='.
			case '=':
				if (index - startOffset > 0) {
					segments.add(new WordToken(_buffer.substring(startOffset,
							index), this));
					startOffset = index;
				}
				segments.add(new OperatorToken(_buffer.substring(startOffset,
						index + 1), this));
				startOffset = index + 1;
				break;
			case '(':
			case ')':
				if (index - startOffset > 0) {
					segments.add(new WordToken(_buffer.substring(startOffset,
							index), this));
					startOffset = index;
				}
				segments.add(new BracketToken(_buffer.substring(startOffset,
						index + 1), this));
				startOffset = index + 1;
				break;
			case ';':
				if (index - startOffset > 0) {
					segments.add(new WordToken(_buffer.substring(startOffset,
							index), this));
					startOffset = index;
				}
				// The ';' ends scanning: anything after it, for example " c = d;" in "a = b; c =
				// d;", is kept as one word, and setting index to the end leaves the loop.
				segments.add(new EndToken(
						_buffer.substring(startOffset, index + 1), this));
				if ((startOffset = index + 1) < endIndex) {
					segments.add(new WordToken(_buffer.substring(startOffset,
							endIndex), this));
				}
				index = endIndex;
				break;
			case '~':
				if (index - startOffset > 0) {
					segments.add(new WordToken(_buffer.substring(startOffset,
							index), this));
					startOffset = index;
				}
				// A '~' becomes a ConvertToken, which gets its extra space by checking the segment
				// before it.
				segments.add(new ConvertToken(_buffer.substring(startOffset,
						index + 1), this));
				startOffset = index + 1;
				break;
			default:
			}
		}
		return segments;
	}

	/**
	 * Writes the indent of the first output line; continuation lines use appendAlignSpace instead.
	 */
	void appendTabSpace(StringBuilder resultBuffer) {
		for (int i = 0; i < _tabLength; i++) {
			resultBuffer.append(" ");
		}
	}

	void appendAlignSpace(StringBuilder resultBuffer) {
		for (int i = 0; i < _alignLength; i++) {
			resultBuffer.append(" ");
		}
	}
}
