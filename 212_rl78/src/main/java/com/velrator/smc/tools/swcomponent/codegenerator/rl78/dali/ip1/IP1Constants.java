package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1;

/**
 * ID 定数クラス.<br>
 * @generated
 */
public final class IP1Constants
{
    public static final String DALI_DEVICE_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1";

    public static final String DALI_GEAR_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.daligear.ip1";

    public static final String DALI = "DALI";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_CLOCKSELECT = "Clockselect";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_FCLKCLOCK0 = "fCLKclock0";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_FCLKCLOCK1 = "fCLKclock1";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_FCLKCLOCK2 = "fCLKclock2";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_EXTENDMODESEL = "Extendedmodeselect";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_NONEXTENDMODE = "Nonextendedmode";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_EXTENDMODE = "Extendedmode";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_MODE = "Mode";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_TRANSMIT = "transmit";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_RECEIVE = "receive";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_BOTH = "both";

    /**
     * The socket ID.<br>
     * @generated
     * @ordered
     */
    public static final String INPUTSOCKET_CLOCK = "fCLK";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_CLKA = "CLKAoutput";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_DATALENGTH = "datalength";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_8BITS = "8bits";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_16BITS = "16bits";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_17BITS = "17bits";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_20BITS = "20bits";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_24BITS = "24bits";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_32BITS = "32bits";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_64BITS = "64bits";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_128BITS = "128bits";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_256BITS = "256bits";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_ENABLEWIDTMODULATION = "Enablewidthmodulation";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_DALITXDLEVELWIDTH = "DALITXDlevelwidth";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_BAUDRATE = "baudrate";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_ENABLEDALITXDASSERT = "EnableDALITxD0assert";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_DALITXDASSERTLEVEL = "DALITxD0assertlevelselect";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_LOW = "Low";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_HIGH = "High";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_SAVEAEMODE = "Saveaegmode";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_DEFAULT = "default";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_EXTENDED = "extended";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_ENABLEBITTIME = "EnableBittimingviolation";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_BITTIME = "Bittiminviolationmode";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_NOTDETECT = "notdetected";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_DETECT = "detected";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_BTVT1 = "btvt1";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_BTVT2 = "btvt2";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_BTVT3 = "btvt3";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_BTVT4 = "btvt4";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_BTVT5 = "btvt5";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_BTVT6 = "btvt6";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_ENABLECOLLISION = "Enablecollisiondetect";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_COLLISIONMODE = "Collisiondetectmode";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_DESTROYAREA = "Destroyarea";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_DESTROYAVOIDANCE = "Destroyavoidancearea";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_COLLISISONTH1 = "Collisionthreshold1";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_COLLISISONTH2 = "Collisionthreshold2";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_COLLISISONTH3 = "Collisionthreshold3";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_COLLISISONTH4 = "Collisionthreshold4";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_COLLISISONTH5 = "Collisionthreshold5";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_COLLISISONTH6 = "Collisionthreshold6";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_COLLISISONTH7 = "Collisionthreshold7";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_COLLISISONTH8 = "Collisionthreshold8";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_COLLISISONTH9 = "Collisionthreshold9";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_INTTD = "INTTD";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_INTRD = "INTRD";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_ENABLEINTCLD = "EnableINTCLD";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_ENABLEINTFED = "EnableINTFED";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_ENABLEINTBPD = "EnableINTBPD";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_ENABLEINTED = "EnableINTED";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_ENABLEINTSDD = "EnableINTSDD";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_INTCLD = "INTCLD";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_INTFED = "INTFED";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_INTBPD = "INTBPD";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_INTED = "INTED";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_INTSDD = "INTSDD";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_LEVEL0 = "Level0";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_LEVEL1 = "Level1";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_LEVEL2 = "Level2";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_LEVEL3 = "Level3";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_TXCALLBACK = "txCallback";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_RXCALLBACK = "rxCallback";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_RXERRORCALLBACK = "rxErrorCallback";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_SAMPLINGTIMINGBLA = "samplingtimingbla";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_MFEDETECTIONSELECTION = "MFEdetectionselection";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_ENABLEDALIRXD0IW = "EnableDALIRxD0iw";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_DALIRXD0IWEW = "DALIRxD0iwew";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_DALIRXD0IWCLS = "DALIRxD0iwcls";

    /**
     * The option ID.<br>
     * @generated
     * @ordered
     */
    public static final String OPTION_BITTVT1s = "Bittvt1s";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_DISABLE = "disable";

    /**
     * The item ID.<br>
     * @generated
     * @ordered
     */
    public static final String ITEM_ENABLE = "enable";

    /**
     * The socket ID.<br>
     * @generated
     * @ordered
     */
    public static final String fCLK_DALI = "fCLK_DALI";

    public static final int MSUNIT = 1000;
    public static final int USUNIT = 1000 * MSUNIT;
    public static final int NSUNIT = 1000 * USUNIT;
    
    public static final int MAXNUM0 = 0;
    public static final int MAXNUM3 = 3;
    public static final int MAXNUM6 = 6;
    
    
    /**
     * @generated 
     */
    private IP1Constants()
    {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
    
    public static final String OPTION_SLOW = "SlowMode";

}
