package com.velrator.smc.parser.action;

/**
 * @brief This class for process the word token.
 */
class WordToken extends CodeSegment {

	public WordToken(String buffer, Line line) {
		super(buffer, line);
	}

	/**
	 * Wraps when the word would reach the line length. Otherwise it also wraps early when the word
	 * plus the next segment would, so both go on the new line.
	 */
	@Override
	public void getCode(StringBuilder resultBuffer) {
		
        if(_line._currentLineLength + this.getCodeLength() >= _line._lineLength ){
			resultBuffer.append("\r\n");
			_line.appendAlignSpace(resultBuffer);
			_line._currentLineLength = _line._alignLength;
		}else{
            // break the line early if this word and the next segment would not fit on it
            CodeSegment nextSegment = null;
            int index = _line._segments.indexOf(this); 
            // The last segment has no next segment, so only the first check applies to it.
            if(index < _line._segments.size() - 1){
                nextSegment = _line._segments.get(index + 1);
            }
            if(nextSegment != null && _line._currentLineLength + this.getCodeLength() + nextSegment.getCodeLength() >= _line._lineLength) {
                resultBuffer.append("\r\n");
                _line.appendAlignSpace(resultBuffer);
                _line._currentLineLength = _line._alignLength;
            }
        }

		resultBuffer.append(_buffer);
			
		_line._currentLineLength += this.getCodeLength();

	}
}
