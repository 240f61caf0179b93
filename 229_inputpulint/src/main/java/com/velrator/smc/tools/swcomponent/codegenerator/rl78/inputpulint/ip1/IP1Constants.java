/*
 * Shared string keys for the input pulse interval code: the setting id and type, input socket
 * keys, option ids and the item ids within those options. The code here passes them straight to
 * getInputSocket, getOption, getItem and isActive. Each value must therefore match the id used
 * where that socket, option or item is defined.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1;

public class IP1Constants {
	public static final String IP1_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1";
	public static final String TYPE_TAU = "TAU";

	// Input Sockets
	public static final String INPUTSOCKET_FCLK = "fCLK";
	public static final String INPUTSOCKET_FIMP = "fIMP";
	public static final String INPUTSOCKET_FIL = "fIL";
	/**
	 * Its value differs from ITEM_FSUB's, so the socket key and the item id are not
	 * interchangeable.
	 */
	public static final String INPUTSOCKET_FSUB = "fSXL";
	/**
	 * This key and INPUTSOCKET_FMP_FCLK are the sockets that AbstractInputPulInt masks.
	 */
	public static final String INPUTSOCKET_FSL = "fSL";
	public static final String INPUTSOCKET_FMP_FCLK = "fMP_fCLK";
	public static final String INPUTSOCKET_FSL_FCLK = "fSL_fCLK";
	public static final String INPUTSOCKET_FMAIN_FCLK = "fMAIN_fCLK";
	public static final String INPUTSOCKET_FSUB_FCLK = "fSUB_fCLK";

	// Operation Clock
	public static final String OPTION_OPERATION_CLOCK = "OperationClock";
	public static final String ITEM_CK0 = "CK0";
	public static final String ITEM_CK1 = "CK1";
	public static final String ITEM_CK2 = "CK2";
	public static final String ITEM_CK3 = "CK3";

	// Counting Clock
	public static final String OPTION_COUNTING_CLOCK = "ClockSource";

	/*** Input Source Select ***/
	public static final String OPTION_INPUT = "InputSrc";
	public static final String ITEM_TI = "Tin";
	public static final String ITEM_ELC = "Elc";
	/**
	 * Masked on InputSrc by AbstractInputPulInt, yet still used by the G24 panel to drive the
	 * setting label on channel "1".
	 */
	public static final String ITEM_ELC_INPUT = "ELCInput";
	public static final String ITEM_TI03 = "TI03";
	public static final String ITEM_RTC1HZ = "RTC1HZ";
	/**
	 * Same text as INPUTSOCKET_FIMP, but one names an item and the other a socket.
	 */
	public static final String ITEM_FIMP = "fIMP";
	public static final String ITEM_RXD0 = "RxD0";
	public static final String ITEM_RXD2 = "RxD2";
	public static final String ITEM_FIL = "fIL";
	public static final String ITEM_FSUB = "fSUB";
	public static final String ITEM_FSL = "fSL";

	/*** Clock Selection ***/
	public static final String ITEM_FCLK0 = "FCLK1";
	public static final String ITEM_FCLK1 = "FCLK2";
	public static final String ITEM_FCLK2 = "FCLK4";
	public static final String ITEM_FCLK3 = "FCLK8";
	public static final String ITEM_FCLK4 = "FCLK16";
	public static final String ITEM_FCLK5 = "FCLK32";
	public static final String ITEM_FCLK6 = "FCLK64";
	public static final String ITEM_FCLK7 = "FCLK128";
	public static final String ITEM_FCLK8 = "FCLK256";
	public static final String ITEM_FCLK9 = "FCLK512";
	public static final String ITEM_FCLK10 = "FCLK1024";
	public static final String ITEM_FCLK11 = "FCLK2048";
	public static final String ITEM_FCLK12 = "FCLK4096";
	public static final String ITEM_FCLK13 = "FCLK8192";
	public static final String ITEM_FCLK14 = "FCLK16384";
	public static final String ITEM_FCLK15 = "FCLK32768";

	/*** Noise Filter Selection ***/
	public static final String OPTION_NOISE_FILTER = "NoiseFilter";
	public static final String ITEM_ENABLE = "enable";
	public static final String ITEM_DISABLE = "disable";

	// Edge Selection
	public static final String OPTION_EDGESELECT = "EdgeSelect";
	public static final String ITEM_FALLING = "falling";
	public static final String ITEM_RISING = "rising";
	public static final String ITEM_BOTH = "both";
	
	/*** Interrupt Settings ***/
	public static final String OPTION_START_INT = "StartInt";

	// Interrupt Enabler
	public static final String OPTION_INT_ENABLE = "InterruptEnable";

	// Priority
	public static final String OPTION_INT_PRIORITY = "Priority";


	/**
	 * Throwing, as well as being private, also stops instantiation through reflection.
	 */
	private IP1Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

}
