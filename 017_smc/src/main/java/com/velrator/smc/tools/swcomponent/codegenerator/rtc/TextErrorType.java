/*
 * Three result values for checking text input: no error, out of range, or not an integer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc;

public enum TextErrorType {
	NOERROR,NOTINRANGE,NOTINT;
}
