/*
 * Holds the string keys shared by the U2A SCI3 asynchronous-mode classes: the binding id, the pin
 * and interrupt binding names, and the tag ids whose conditions and values are set during tag
 * initialization.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.u2a;

/**
 * Constants for SCI3AsynMode.
 * 
 */
public class U2ASCI3AsynModeConstants {
	private U2ASCI3AsynModeConstants() {
		// Throwing here stops instantiation even through reflection, so the class serves only as a
		// holder of static constants.
		throw new IllegalAccessError("Utility class");
	}
				  
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3.u2a.sci3asynmode";
	
	/**
	 * Pin binding keys whose conditions the Mode selection toggles in pin setup.
	 */
	public static final String RXDPIN = "RXD";
	public static final String TXDPIN = "TXD";
	
	
	/**
	 * Interrupt binding keys switched off per direction in interrupt setup.
	 */
	public static final String TXIINTERRUPT = "TXI";
	public static final String RXIINTERRUPT = "RXI";
	public static final String ERIINTERRUPT = "ERI";
	public static final String TEIINTERRUPT = "TEI";
	
	public static final String MULTI_MODE = "Multi_Mode";
	public static final String NO_MULTI_MODE = "NoMulti_Mode";
	public static final String RECV_MODE = "Recv_Mode";
	public static final String TRANS_MODE = "Trans_Mode";
	
	
	public static final String TXI_INT = "TXI_INT";
	public static final String RXI_INT = "RXI_INT";
	public static final String TEI_INT = "TEI_INT";
	public static final String MULTI_INT = "MULTIINT";
	
	public static final String BRR_VALUE = "Brr";
	public static final String MDDR_VALUE = "Mddr";
	public static final String CKS_VALUE = "Cks";
	public static final String ABCSINTER_VALUE = "Abcs";
	public static final String BGDM_VALUE = "bgdm";
	/**
	 * Tag ids that receive the computed interrupt numbers: 348 plus four per channel, offset 0 to
	 * 3 in ERI, RXI, TXI, TEI order.
	 */
	public static final String ERI_NUM = "eriNum";
	public static final String RXI_NUM = "rxiNum";
	public static final String TXI_NUM = "txiNum";
	public static final String TEI_NUM = "teiNum";

}
