/*
 * Emits an operator wrapped in single spaces, first breaking to a new aligned line if it would
 * reach the limit, and advances the shared line length.
 */
package com.velrator.smc.parser.action;

/**
 * @brief This class for process the operator token.
 */
class OperatorToken extends CodeSegment {
	
	public OperatorToken(String buffer, Line line){
		super(buffer, line);
	}
	
	@Override
	public void getCode(StringBuilder resultBuffer) {
		// Example: with a limit of 80 and a current length of 76, "==" counts 4 with its spaces,
		// 80 reaches the limit, so it wraps.
		if(_line._currentLineLength + this.getCodeLength() >= _line._lineLength){
			resultBuffer.append("\r\n");
			_line.appendAlignSpace(resultBuffer);
			_line._currentLineLength = _line._alignLength;
		}
		
		resultBuffer.append(" ");
		resultBuffer.append(_buffer);
		resultBuffer.append(" ");
		
		_line._currentLineLength += this.getCodeLength();
	}

	@Override
	public int getCodeLength() {
		return _buffer.length() + 2;
	}
}
