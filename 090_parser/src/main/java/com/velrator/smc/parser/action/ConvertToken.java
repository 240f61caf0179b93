/*
 * Represents a '~' segment of a wrapped line. When it directly follows a bracket segment, it is
 * written with one leading space and counts that space in its length.
 */
package com.velrator.smc.parser.action;

class ConvertToken extends CodeSegment {
	public ConvertToken(String buffer, Line line) {
		super(buffer, line);
	}

	@Override
	public void getCode(StringBuilder resultBuffer) {
		if (_line._currentLineLength + getCodeLength() >= _line._lineLength) {
			resultBuffer.append("\r\n");
			_line.appendAlignSpace(resultBuffer);
			_line._currentLineLength = _line._alignLength;
		}
		// indexOf compares with equals, which CodeSegment does not override, so this finds this
		// exact object in the line's segment list.
		int index = _line._segments.indexOf(this);
		if (index > 0) {
			CodeSegment preSegment = _line._segments.get(index - 1);
			if (preSegment instanceof BracketToken) {
				resultBuffer.append(" ");
			}
		}
		resultBuffer.append(_buffer);
		_line._currentLineLength += getCodeLength();
	}

	@Override
	public int getCodeLength() {
		// Example: in "(~x)" the '~' follows "(", so its length is 2, and the wrap test at the top
		// of getCode uses that value too.
		int index = _line._segments.indexOf(this);
		if (index > 0) {
			CodeSegment preSegment = _line._segments.get(index - 1);
			if (preSegment instanceof BracketToken) {
				return _buffer.length() + 1;
			}
		}
		return _buffer.length();
	}
}
