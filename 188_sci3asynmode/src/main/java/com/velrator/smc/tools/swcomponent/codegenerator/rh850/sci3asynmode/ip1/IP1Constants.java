/*
 * Holds the string ids for the SCI3 asynchronous settings: the setting id, option ids and item
 * ids. The serial-mode item ids are built so that a substring test works. AbstractSCI3AsynMode
 * checks the selected id for "Multi", "Trans" and "Recv" to decide what to mask. So
 * "MultiTransMode" triggers both the multiprocessor and the transmission masks, and "BothMode"
 * triggers neither. Renaming an item can silently change which settings are hidden.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1;

/**
 * @brief IP1 constant inforamtions.
 * 
 * This class define all constant informations of IP1.
 */
public final class IP1Constants
{

    /**
     * Only static constants are meant to be used, so the constructor is private.
     */
    private IP1Constants()
    {
        // Throwing here also stops instantiation through reflection, which would otherwise get
        // past the private modifier.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    // Setting id
    public static final String IP1 = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1";

    // Serial mode
    public static final String OPT_MODE = "Mode";

    // Transmit
    public static final String ITEM_TX = "TransMode";

    // Reception
    public static final String ITEM_RV = "RecvMode";

    // Both
    public static final String ITEM_BOTH = "BothMode";

    // Multiprocessor transmission
    public static final String ITEM_MULTX = "MultiTransMode";

    // Multiprocessor reception
    public static final String ITEM_MULRV = "MultiRecvMode";

    // Multiprocessor both
    public static final String ITEM_MULBOTH = "MultiBothMode";

    // Data length
    public static final String OPT_DATALETH = "DataLength";

    // 16 bits
    public static final String ITEM_16BIT = "16Bits";

    // 8 bits
    public static final String ITEM_8BIT = "8Bits";

    // 7 bits
    public static final String ITEM_7BIT = "7Bits";

    // Parity
    public static final String OPT_PARITY = "Parity";

    // None
    public static final String ITEM_NONE = "None";

    // Even
    public static final String ITEM_EVEN = "Even";

    // Odd
    public static final String ITEM_ODD = "Odd";

    // Stop bit length
    public static final String OPT_STOPBIT = "StopBit";

    /**
     * Stop-bit length is masked in reception mode. On C1M, a missing stop-bit option removes its
     * whole group from the UI.
     */
    public static final String ITEM_1BIT = "1Bit";

    public static final String ITEM_2BIT = "2Bits";

    // Transfer direction
    public static final String OPT_TRANSDIR = "TransDir";

    public static final String ITEM_LSB = "LSB";

    public static final String ITEM_MSB = "MSB";

    // Serial data invert
    public static final String OPT_INVERT = "invert";

    // Normal
    public static final String ITEM_NORMAL = "normal";

    public static final String ITEM_INVERTED = "inverted";

    // Baud rate
    public static final String OPT_BITRATE = "Bitrate";

    // Free value
    public static final String ITEM_FREEVALUE = "FreeValue";

    /**
     * Fixed baud-rate presets sit beside the free-value item. The calculator still searches
     * register values for the closest achievable rate.
     */
    public static final String ITEM_9600 = "9600";

    public static final String ITEM_19200 = "19200";

    public static final String ITEM_31250 = "31250";

    public static final String ITEM_38400 = "38400";

    public static final String ITEM_75000 = "75000";

    public static final String ITEM_150000 = "150000";

    public static final String ITEM_325000 = "325000";

    public static final String ITEM_375000 = "375000";

    // SCK pin function
    public static final String OPT_SCKPINFUN = "SCKPinFun";

    public static final String ITEM_SCKUNUSE = "SckUnuse";

    public static final String ITEM_CLKOUT = "ClkOut";
    
    // Drive strength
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
     * Reception mode masks this option through getAnyOption, not getOption, unlike the other
     * masked options.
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

    // Bit edge
    public static final String OPT_BITEDGE = "BitEdge";

    /**
     * The bit-edge option is masked in transmission mode, and its group is disposed on C1M when
     * the option is absent.
     */
    public static final String ITEM_LOWLEVEL = "LowLevel";

    public static final String ITEM_FALLEDGE = "FallEdge";

    // Interrupt priority setting
    public static final String OPT_TXIPRI = "TXIPriority";

    /**
     * In the C1M composite, when any of these four priority options is absent, both its combo and
     * its description label are disposed.
     */
    public static final String OPT_RXIPRI = "RXIPriority";

    public static final String OPT_ERIPRI = "ERIPriority";

    public static final String OPT_TEIPRI = "TEIPriority";

    // Callback
    public static final String OPT_TRANSEND = "TransEnd";

    /**
     * The receive-end and receive-error callbacks are masked in transmission mode. The
     * transmit-end callback is masked in reception mode.
     */
    public static final String OPT_RECEIVEEND = "RecvEnd";

    public static final String OPT_ERROR = "RecvError";

    public static final String ITEM_ENABLE = "Enable";

    /**
     * The bitrate calculator uses the modulation path only when the modulation option exists and
     * this item is not active.
     */
    public static final String ITEM_DISABLE = "Disable";

    /**
     * When this option is present and enabled, the search also loops MDDR from 128 to 255 and the
     * range changes. For pclk = 80e6, max drops from 80e6/8 = 10e6 to 255*80e6/(8*256) ≈ 9.96e6,
     * and min halves from about 152.6 to about 76.3.
     */
    public static final String OPT_BITRATEMOD = "Bitratem";
    
    public static final String OPT_MODVALUE = "Modualtionvalue";

    /**
     * The input socket with this id supplies pclk. A null or zero value falls back to the socket's
     * default.
     */
    public static final String OPT_CLKINPUT = "CLK_HSB";
}
