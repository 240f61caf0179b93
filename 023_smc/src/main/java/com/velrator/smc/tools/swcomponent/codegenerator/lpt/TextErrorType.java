package com.velrator.smc.tools.swcomponent.codegenerator.lpt;

/**
 * @description the error type for all textbox checks
 */
public enum TextErrorType {
	/**
	 * No error
	 */
	NOERROR,

	/**
	 * value not in range
	 */
	NOTINRANGE,

	/**
	 * value is not in decimal
	 */
	NOTINT
}
