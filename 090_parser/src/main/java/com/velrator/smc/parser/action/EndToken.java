/*
 * Holds the ';' segment of a wrapped line and behaves exactly like CodeSegment.
 */
package com.velrator.smc.parser.action;

class EndToken extends CodeSegment {

	public EndToken(String buffer, Line line) {
		super(buffer, line);
	}
}
