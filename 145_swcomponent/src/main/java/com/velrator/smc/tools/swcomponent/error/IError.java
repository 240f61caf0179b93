package com.velrator.smc.tools.swcomponent.error;

/**
 * DESCRIPTION : This error is used to finf the error properties in the error checker.
 */
@Deprecated
public interface IError {
	/**
	 * Text for the error; its key travels separately in the checker event.
	 */
	String getDescription();
}
