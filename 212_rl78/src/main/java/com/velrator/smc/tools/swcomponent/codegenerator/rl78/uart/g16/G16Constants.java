/*
 * Gathers the binding ids, type names, tag ids and interrupt id used by the G16 UART classes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g16;

public final class G16Constants {
	/**
	 * The two binding ids tell the UART and its function children apart; they are returned by
	 * G16UART.getBindingId and G16Function.getBindingId.
	 */
	public static final String UART_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g16";
	public static final String FUNCTION_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.function.g16";
	
	public static final String UART = "UART";
	public static final String FUNCTION = "Function";
	/**
	 * Tag ids are looked up in an AllocatableTagSource, and the values of the tags they name have
	 * placeholders rewritten per channel.
	 */
	public static final String TAG_TRIGGERMODE = "triggermode";
	public static final String TAG_OUT1 = "outputValue1";
	public static final String TAG_OUTENABLE = "outputEnable";
	public static final String TAG_DATANORMAL = "normal";
	public static final String TAG_DATAREVERSE = "reverse";
	public static final String TAG_SEND_ENABLE = "sendEnable";
	public static final String TAG_SEND_DISABLE = "sendDisable";
	public static final String TAG_RECV_ENABLE = "receiveEnable";
	public static final String TAG_RECV_DISABLE = "receiveDisable";
	/**
	 * G16Function keeps the binding with this id only in "transmit" mode and drops it in every
	 * other mode.
	 */
	public static final String INT_TRANSMIT = "interruptTransmit";
	
	/**
	 * Throwing here stops even reflective construction, so only the static members are usable.
	 */
	private G16Constants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
