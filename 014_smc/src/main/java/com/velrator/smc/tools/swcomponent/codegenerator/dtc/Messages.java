package com.velrator.smc.tools.swcomponent.codegenerator.dtc;

import org.eclipse.osgi.util.NLS;

/**
 * Message Class
 */
public class Messages extends NLS 
{

	/**
	 * Bundle name
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.dtc.messages";
	
	/**
	 * DTC base address
	 */
	public static String DTCBaseValueRange;
	
	/**
	 * DTC error string
	 */
	public static String DTCErrNotIntStr;
	
	/**
	 * DTC error string
	 */
	public static String DTCErrNotNumberStr;
	
	/**
	 * DTC error out of range
	 */
	public static String DTCErrOutOfRange;
	
	/**
	 * DTC input address value range
	 */
	public static String DTCInputAddressValueRange;	
	
	/**
	 * DTC input value range
	 */
	public static String DTCInputValueRange;
	
	/**
	 * DTC input value range 2
	 */
	public static String DTCInputValueRange_2;
	
	/**
	 * DTC 16 bits
	 */
	public static String DTC16bits;
	
	/**
	 * DTC 32 bits
	 */
	public static String DTC32bits;
	
	/**
	 * DTC 8 bits
	 */
	public static String DTC8bits;
	
	/**
	 * DTC activation source
	 */
	public static String DTCActivationSource;
	
	/**
	 * DTC Activation Source Setting
	 */
	public static String DTCActivationSourceSetting;
	
	/**
	 * DTC address decremented
	 */
	public static String DTCAddressDecremented;
	
	/**
	 * DTC address fixed
	 */
	public static String DTCAddressFixed;
	
	/**
	 * DTC address incremented
	 */
	public static String DTCAddressIncremented;
	
	/**
	 * DTC Area Setting
	 */
	public static String DTCAreaSetting;
	
	/**
	 * DTC Block Mode
	 */
	public static String DTCBlockMode;
	
	/**
	 * DTC Block Size
	 */
	public static String DTCBlockSize;
	
	/**
	 * DTC Bytes
	 */
	public static String DTCBytes;
	
	/**
	 * DTC Chain Transfer
	 */
	public static String DTCChainTransfer;
	
	/**
	 * DTC Chain Transfer Setting.
	 */
	public static String DTCChainTransferSetting;
	
	/**
	 * DTC Continuous
	 */
	public static String DTCContinuous;
	
	/**
	 * DTC Count
	 */
	public static String DTCCount;
	
	/**
	 * DTC Destination Address
	 */
	public static String DTCDestinationAddress;
	
	/**
	 * DTC Interrupt Completed 
	 */
	public static String DTCInterruptCompleted;
	
	/**
	 * DTC Interrupt Each Time
	 */
	public static String DTCInterruptEachTime;
	
	/**
	 * DTC Disable Interrupt
	 */
	public static String DTCDisableInterrupt;
	
	/**
	 * DTC InterruptSetting
	 */
	public static String DTCInterruptSetting;	
	
	/**
	 * DTC Normal Mode
	 */
	public static String DTCNormalMode;
	
	/**
	 * DTC On Range
	 */
	public static String DTCOnRange;
	
	/**
	 * DTC Repeat Mode
	 */
	public static String DTCRepeatMode;
	
	/**
	 * DTC Source Address
	 */
	public static String DTCSourceAddress;
	
	/**
	 *  DTC Total Transfer Size
	 */
	public static String DTCTotalTransferSize;	
	
	/**
	 *  DTC Transfer Address/Count Setting
	 */
	public static String DTCTransferAddressCountSetting;
	
	/**
	 * DTC Transfer Data Size Setting
	 */
	public static String DTCTransferDataSizeSetting;
	
	/**
	 * DTC Transfer Destination
	 */
	public static String DTCTransferDestination;
	
	/**
	 * DTC Transfer Mode Setting
	 */
	public static String DTCTransferModeSetting;
	
	/**
	 * DTC Transfer Source
	 */
	public static String DTCTransferSource;
	
	/**
	 * DTC ICCRX: Address Mode
	 */
	public static String DTCAddressMode;
	
	/**
	 * DTC ICCRX: Base Setting
	 */
	public static String DTCBaseSetting;
	
	/**
	 * DTC ICCRX: Transfer Data Read Skip
	 */
	public static String DTCTransferDataReadSkip;
	
	/**
	 * DTC ICCRX: Vector Base Address
	 */
	public static String DTCVectorBaseAddress;
	
	/**
	 * DTC ICCRX: Full Address Mode
	 */
	public static String DTCFullAddressMode;
	
	/**
	 * DTC multiple software interrupt: Input Value Range
	 */
	public static String DTCMultipleInputValueRange;
	
	/**
	 * DTC multiple software interrupt: Input Value Range 2
	 */
	public static String DTCMultipleInputValueRange2;
	
	/**
	 * DTC multiple software interrupt: Input Address Value Range
	 */
	public static String DTCMultipleInputAddressValueRange;	
	
	/**
	 * These fields are filled like the others and need matching keys in the messages bundle.
	 */
	public static String DTCWriteBackSetting;
	public static String DTCWriteBackEnable;
	public static String DTCWriteBackDisable;

	static {
		// NLS fills each public static String field from the bundle by matching field name to key.
		// Fields must stay public, static and non-final, and a missing key leaves a placeholder
		// message instead of the text.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Constructor
	 */
	private Messages() {
	}

}
