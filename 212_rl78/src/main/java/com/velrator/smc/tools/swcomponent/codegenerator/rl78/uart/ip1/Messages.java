/*
 * Loads localized UI strings through Eclipse NLS. When the class is loaded, the static initializer
 * fills each public static String field with the value of the key of the same name in the messages
 * bundle of this package. Other classes then read the fields directly, as TransferFilter does for
 * filter names and OutErrorRangeIssue does for its description. A field and its properties key
 * must share the exact name; a field without a matching key gets NLS's missing-message text
 * instead of a translation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * NLS resolves this base name to messages.properties, and its locale variants, in this
	 * package.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.messages"; //$NON-NLS-1$

	//----< comon >--------------------------------------------------------------
	public static String actual;
	/**
	 * Fields are grouped by the class that uses them; renaming a field requires renaming its key
	 * in the properties files too.
	 */
	public static String transmitActual;
	public static String baudrate;
	public static String callback;
	public static String dataLevel;
	public static String receiveDataLevel;
	public static String direction;
	
	//----< UartContext >--------------------------------------------------------
	public static String filterName;
	public static String filterItem1Name;
	public static String filterItem2Name;
	public static String filterItem3Name;
	
	//----< OptionResource >-----------------------------------------------------
	public static String interrupt;
	public static String length;
	public static String parity;
	public static String stopBitLength;
	public static String transferMode;
	
	public static String grpLoopbackSetting;
	public static String btnDisable;
	public static String btnEnable;
	
	public static String lblBitFixed;
	public static String grpclk;
	public static String lblClkActual;
	
	public static String grpUartaClock;
	public static String uartaLayoutClock;
	
	
	
	
	//----< TransmitResource >---------------------------------------------------
	public static String sameChannelConflict;
	
	//----< UartResource >---------------------------------------------------
	public static String transmit;
	public static String receive;
	public static String grpTransmitModeSetting;
	public static String btnTransferByPoll;
	public static String btnTransferByInterrupt;
	public static String grpReceiveErrorOccur;
	public static String btnIntureInterruptOccurs;
	public static String btnInturInterruptOccurs;
	public static String grpoutputpin;
	
	//----< UartCompensator >----------------------------------------------
	public  static String errorMessage; 

	 //----< UartissueChecker >--------------------------------------------
	public static String clockIssueMessage; 
	
	//< UARTA >-----------------------------------------------------------------------------------
	public static String clock;
	public static String item16bits;
	public static String slowModeMessage;
	public static String grpTxD0outputPin;
	public static String lblCLKAnInfor;
	public static String lblTxDA0Infor;
	public static String grpCLKOutputSignal;

	
	//---------------------------------------------
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because the class only carries static fields that NLS fills in.
	 */
	private Messages() {
	}
}
