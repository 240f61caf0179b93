/*
 * Holds the identifier strings the synchronous-mode code uses to look up options, option items and
 * input sockets in an option source, plus the setting id returned by getSettingId. Each group
 * pairs an option id (OPT_) with the ids of its selectable items (ITEM_ or ITM_). Lookups compare
 * these as plain strings, so the values must match the ids the option source defines.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1;

public final class IP1Constants {
	/**
	 * Returned by AbstractSCI3SynMode.getSettingId; the value equals this package's name.
	 */
	public static final String IP1 = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1";
	public static final String OPT_MODE = "Mode";
	/**
	 * AbstractSCI3SynMode tests the mode item ids by substring. Ids containing Trans mask the
	 * receive options and ids containing Recv mask the transmit options, so renaming them changes
	 * which options are masked.
	 */
	public static final String ITEM_TX = "TransMode";
	public static final String ITEM_RV = "RecvMode";
	public static final String ITEM_BOTH = "BothMode";
	public static final String ITEM_MULTX = "MultiTransMode";
	public static final String ITEM_MULRV = "MultiRecvMode";
	public static final String ITEM_MULBOTH = "MultiBothMode";

	public static final String OPT_DATALETH = "DataLength";
	public static final String ITEM_16BIT = "16Bits";
	public static final String ITEM_8BIT = "8Bits";
	public static final String ITEM_7BIT = "7Bits";

	public static final String OPT_PARITY = "Parity";
	public static final String ITEM_NONE = "None";
	public static final String ITEM_EVEN = "Even";
	public static final String ITEM_ODD = "Odd";

	public static final String OPT_STOPBIT = "StopBit";
	public static final String ITEM_1BIT = "1Bit";
	public static final String ITEM_2BIT = "2Bits";

	public static final String OPT_TRANSDIR = "TransDir";
	public static final String ITEM_LSB = "LSB";
	public static final String ITEM_MSB = "MSB";
	/* combox invert */
	public static final String OPT_INVERT = "invert";
	public static final String ITEM_NORMAL = "normal";
	public static final String ITEM_INVERTED = "inverted";
	/* combox bitrate */
	public static final String OPT_BITRATE = "Bitrate";
	public static final String ITEM_FREEVALUE = "FreeValue";
	public static final String ITEM_9600 = "9600";
	public static final String ITEM_19200 = "19200";
	public static final String ITEM_31250 = "31250";
	public static final String ITEM_38400 = "38400";
	public static final String ITEM_75000 = "75000";
	public static final String ITEM_150000 = "150000";
	public static final String ITEM_325000 = "325000";
	public static final String ITEM_375000 = "375000";
	/* combox SclPinFun */
	public static final String OPT_SCKPINFUN = "SCKPinFun";
	public static final String ITEM_SCKUNUSE = "SckUnuse";
	public static final String ITEM_CLKOUT = "ClkOut";
	/* drive strength group */
	public static final String OPT_SCI3NSCK_DRIVE_STRENGTH = "SCI3nSCKDriveStrength";
	public static final String ITM_DRIVE_STRENGTH_5 = "driveStrength5";
	public static final String ITM_DRIVE_STRENGTH_4 = "driveStrength4";
	public static final String ITM_DRIVE_STRENGTH_3 = "driveStrength3";
	public static final String ITM_DRIVE_STRENGTH_2 = "driveStrength2";
	public static final String ITM_DRIVE_STRENGTH_1 = "driveStrength1";
	public static final String ITM_DRIVE_STRENGTH_LOW = "driveStrengthLow";
	public static final String ITM_DRIVE_STRENGTH_HIGH = "driveStrengthHigh";
	public static final String ITM_DRIVE_STRENGTH_MID = "driveStrengthMid";
	/**
	 * Looked up with getAnyOption and masked when the mode id contains Recv.
	 */
	public static final String OPT_SCI3NTXD_DRIVE_STRENGTH = "SCI3nTXDDriveStrength";
	public static final String ITEM_LEVEL0 = "Level0";
	public static final String ITEM_LEVEL1 = "Level1";
	public static final String ITEM_LEVEL2 = "Level2";
	public static final String ITEM_LEVEL3 = "Level3";
	public static final String ITEM_LEVEL4 = "Level4";
	public static final String ITEM_LEVEL5 = "Level5";
	public static final String ITEM_LEVEL6 = "Level6";
	public static final String ITEM_LEVEL7 = "Level7";
	public static final String ITEM_LEVEL8 = "Level8";
	public static final String ITEM_LEVEL9 = "Level9";
	public static final String ITEM_LEVEL10 = "Level10";
	public static final String ITEM_LEVEL11 = "Level11";
	public static final String ITEM_LEVEL12 = "Level12";
	public static final String ITEM_LEVEL13 = "Level13";
	public static final String ITEM_LEVEL14 = "Level14";
	public static final String ITEM_LEVEL15 = "Level15";
	/* combox bitEdge */
	public static final String OPT_BITEDGE = "BitEdge";
	public static final String ITEM_LOWLEVEL = "LowLevel";
	public static final String ITEM_FALLEDGE = "FallEdge";
	/* interrupt level */
	public static final String OPT_TXIPRI = "TXIPriority";
	public static final String OPT_RXIPRI = "RXIPriority";
	public static final String OPT_ERIPRI = "ERIPriority";
	public static final String OPT_TEIPRI = "TEIPriority";
	/* check box interrupt callback function */
	public static final String OPT_TRANSEND = "TransEnd";
	public static final String OPT_RECEIVEEND = "RecvEnd";
	public static final String OPT_ERROR = "RecvError";
	public static final String ITEM_ENABLE = "Enable";
	/**
	 * The bitrate calculator treats modulation as off when the Bitratem option is missing or this
	 * item is active.
	 */
	public static final String ITEM_DISABLE = "Disable";
	/* BITRATE MOD */
	public static final String OPT_BITRATEMOD = "Bitratem";
	public static final String OPT_MODVALUE = "Modualtionvalue";
	/**
	 * Id of the input socket that supplies the clock frequency for the bitrate calculation.
	 */
	public static final String OPT_CLKINPUT = "CLK_HSB";
	/* CLK SOURCE */
	public static final String OPT_CLKSOURCE = "ClKsource";
	public static final String ITEM_INTERNAL = "internal";
	public static final String ITEM_EXTERNAL = "external";

	/**
	 * Throwing here blocks instantiation even through reflection.
	 */
	private IP1Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
