/*
 * Post-processes a block of generated text so long assignment lines fit in 120 columns. The block
 * is split into lines, and each line is rebuilt by Line.GetCode into a new builder that is
 * returned. Short blocks are returned unchanged as the same object.
 */
package com.velrator.smc.parser.action;

import java.util.LinkedList;
import java.util.List;

public class Line120Action {

	private final int _lineLength = 120;

	public StringBuilder process(StringBuilder resultBuffer, int _tabLength) {
		if (resultBuffer.length() <= 0) {
			return resultBuffer;
		}

		// The short-block cutoff is 121 characters when the buffer starts with '\n' and 122
		// otherwise. Example: a 122-character buffer not starting with '\n' is returned untouched,
		// but at 123 characters it is split and rebuilt.
		if (resultBuffer.substring(0, 1).equals("\n")) {
			if (resultBuffer.length() <= 121) {
				return resultBuffer;
			}
		} else if (resultBuffer.length() <= 122) {
			return resultBuffer;
		}

		// From here on every line is rebuilt, short ones included, and the input's CR and LF
		// characters are replaced by the line endings Line writes.
		List<Line> lines = LineAnalyse(resultBuffer, _tabLength);

		StringBuilder tempStringBuilder = new StringBuilder();
		for (Line line : lines) {
			line.GetCode(tempStringBuilder);
		}

		return tempStringBuilder;
	}

	private List<Line> LineAnalyse(StringBuilder resultBuffer, int _tabLength) {
		int index = 0;
		int startOffset = 0;
		List<Line> lines = new LinkedList<Line>();
		for (; index < resultBuffer.length(); index++) {
			char indexChar = resultBuffer.charAt(index);
			switch (indexChar) {
			case '\r':
			case '\n':
				// Each CR or LF ends a line. Empty text between breaks, such as the LF of a CRLF
				// pair or a blank line, is skipped, except for an empty first line when the buffer
				// starts with a break.
				if ((index - startOffset) > 0 || index == startOffset
						&& startOffset == 0) {
					lines.add(new Line(resultBuffer.substring(startOffset,
							index), _lineLength, _tabLength));
				}
				startOffset = index + 1;
				break;
			default:
			}
		}
		// Any text after the last break forms a final line.
		if (index - startOffset > 0) {
			lines.add(new Line(resultBuffer.substring(startOffset, index),
					_lineLength, _tabLength));
		}

		return lines;
	}
}
