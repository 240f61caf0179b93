/*
 * Represents one piece of a line being re-wrapped. getCode appends the text, but first breaks to a
 * new aligned line when the text would reach the line's length limit, and it updates the running
 * width that all segments of the line share.
 */
package com.velrator.smc.parser.action;

class CodeSegment {
	protected Line _line = null;

	protected String _buffer = "";

	public CodeSegment(String buffer, Line line) {
		_line = line;
		_buffer = buffer;
	}

	public void getCode(StringBuilder resultBuffer) {
		// Example: with a limit of 120, a current width of 115 and 5 characters of text, 120 >=
		// 120, so a CRLF and _alignLength spaces are written and the width restarts at
		// _alignLength.
		if (_line._currentLineLength + getCodeLength() >= _line._lineLength) {
			resultBuffer.append("\r\n");
			_line.appendAlignSpace(resultBuffer);
			_line._currentLineLength = _line._alignLength;
		}
		resultBuffer.append(_buffer);
		_line._currentLineLength += getCodeLength();
	}

	public int getCodeLength() {
		return _buffer.length();
	}
}
