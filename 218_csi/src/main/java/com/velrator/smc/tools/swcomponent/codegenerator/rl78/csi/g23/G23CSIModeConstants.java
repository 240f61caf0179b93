package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

/**
 * The Constants class of CSIMode
 */
public class G23CSIModeConstants {

	/**
	 * Holds only static IDs; the constructor throws so that even a reflective call cannot create
	 * an instance. Option and item IDs here are matched by exact string, so "SerialClockInput" and
	 * "serialDataInput" must keep their differing capitalisation.
	 */
	private G23CSIModeConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/** Plugin ID */
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23";

	/** behavior constant of CSI (SI) pin */
	public static final String SIPIN = "SI";

	/** behavior constant of CSI (SO) pin */
	public static final String SOPIN = "SO";

	/** behavior constant of trans mode CSI */
	public static final String TRANSMODE = "Trans";

	/** behavior constant of receive mode CSI */
	public static final String RECVMODE = "Recv";

	/** behavior constant of channel number 0 */
	public static final String CHANNEL_0 = "00";

	/** Option ID of serial clock input*/
	public static final String OPT_SERIALCLOCKINPUT = "SerialClockInput";
	/** Item ID that SCKPin is used*/
	public static final String ITEM_SERIALCLOCKINPUT_SCKPIN = "SCKPin";
	
	/** Option ID of serial data input*/
	public static final String OPT_SERIALDATAINPUT = "serialDataInput";	
	/** Item ID of SImn Pin*/
	public static final String ITEM_SERIALDATAINPUT_SIPIN = "itemSImn";
	
	/** Option ID of Serial clock output on ELCL*/
	public static final String OPT_SERIALCLOCKOUTPUT_ELCL = "SCKmnOutput";
	/** Option ID of Serial data output on ELCL*/
	public static final String OPT_SERIALDATAOUTPUT_ELCL = "SOmnOutput";
	}
