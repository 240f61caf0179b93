package com.velrator.smc.tools.swcomponent.sms.gef.model;

/**
 * 
 * The constants regarding diagram element connection.
 */
public enum ConnectionType {
	
    /** The all input except condition element. */
    INPUT_NORMAL,
    /** The element output except condition element. */
    OUTPUT_NORMAL,
    /** The input from the no branch of a condition element. */
    INPUT_RESULT_NO,
    /** The input from the yes branch of a condition element. */
    INPUT_RESULT_YES,
    /** The condition element output for the yes result. */
    OUTPUT_RESULT_YES,
    /** The condition element output for the no result. */
    OUTPUT_RESULT_NO;
    
}
