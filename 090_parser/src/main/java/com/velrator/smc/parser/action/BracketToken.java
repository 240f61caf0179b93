/*
 * Marks a parenthesis segment of a wrapped line; ConvertToken checks for this type to decide
 * whether to write a leading space.
 */
package com.velrator.smc.parser.action;

class BracketToken extends CodeSegment {

	public BracketToken(String buffer, Line line) {
		super(buffer, line);
	}
}
