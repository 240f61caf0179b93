package com.velrator.smc.tools.swcomponent.codegenerator.dtc;

/**
 * Result of checking a text input: no error, out of range, or not an integer.
 */
public enum TextErrorType {
	/**
	 * No error
	 */
	NOERROR,
	/**
	 * Not in range
	 */
	NOTINRANGE,

	/**
	 * Not in int type
	 */
	NOTINT

}
