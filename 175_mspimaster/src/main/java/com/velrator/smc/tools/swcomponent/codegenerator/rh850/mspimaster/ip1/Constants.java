/*
 * Holds the fixed strings that the MSPI master code generator uses as option keys, selectable
 * values and tags, grouped under Common, Channel, Job, Internal Control and HW Trigger sections.
 * It has no behaviour of its own: callers read the static fields and compare or substitute
 * strings. Every field is a String constant built from literals, so the compiler copies each value
 * into the classes that read it, and changing a value means recompiling those classes too. Two
 * values are templates with bracketed markers such as [#GrpName] that a caller must replace before
 * use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1;

/**
 * Declared final with a private constructor so it serves only as a namespace for static constants;
 * nothing can subclass or instantiate it.
 */
public final class Constants {


    /**
     * Common
     */
    public static final String MSPI_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1";
    /**
     * MSPI_SETTING just above repeats this class's package name letter for letter, so renaming or
     * moving the package without editing that literal leaves the two out of step; MSPI_TYPE is a
     * separate short identifier.
     */
    public static final String MSPI_TYPE = "MSPI";

    /**
     * Option keys and item values are matched as exact strings, so case matters: "Mode" and "mode"
     * are different keys.
     */
    public static final String OPTION_MODE = "Mode"; //ComboBox
    public static final String ITEM_TRANSMIT = "transmit"; //ComboBox
    public static final String ITEM_RECEIVE = "receive"; //ComboBox
    public static final String ITEM_BOTH = "both"; //ComboBox
    public static final String INPUTSOCKET_CLOCK = "MSPIclock"; //inputsocket

    /**
     * These item values carry an "Item" suffix ("LowItem", "HighItem"), while the mode items above
     * ("transmit", "receive", "both") do not, so a value must be spelled exactly as declared here.
     */
    public static final String OPTION_CLOCKDEFAULT = "clockdefaultlevel"; //ComboBox
    public static final String ITEM_LOW = "LowItem"; //ComboBox
    public static final String ITEM_HIGH = "HighItem"; //ComboBox

    public static final String OPTION_SLAVESIGNAL = "slaveselectsignalsetting"; //ComboBox
    public static final String ITEM_IGNORED = "IgnoredItem"; //ComboBox
    public static final String ITEM_RECOGNIZED = "RecognizedItem"; //ComboBox

    /**
     * ITEM_DISABLE and ITEM_ENABLE name no option, and their values "DisableItem" and "EnableItem"
     * differ from HWTRIGGER_ITEM_Disable ("Disable") near the end of the class, so one cannot
     * stand in for the other.
     */
    public static final String OPTION_LOOPBACK = "LoopBack"; //ComboBox
    public static final String ITEM_DISABLE = "DisableItem"; //ComboBox
    public static final String ITEM_ENABLE = "EnableItem"; //ComboBox

    public static final String OPTION_DATACONSISTENCY = "DataConsistency"; //ComboBox
    /**
     * These tags end in "_Dis" and "_Ena" with capitals, like the chip-select tags below, whereas
     * the DMA and DTS trigger tags further down end in lowercase "_dis" and "_ena"; a
     * case-sensitive comparison treats the two spellings as different.
     */
    public static final String TAG_CONSISTENCY_DISABLE = "DataConsistency_Dis";
    public static final String TAG_CONSISTENCY_ENABLE = "DataConsistency_Ena";

    public static final String OPTION_SAMPLING = "samplingtime"; //ComboBox
    public static final String ITEM_STANDARD = "StandardItem"; //ComboBox
    public static final String ITEM_NEXTEDGE = "NextEdgeItem"; //ComboBox

    /**
     * Twelve chip-select option keys, numbered 0 through 11; the values use "CS" plus the number
     * plus "Item", not the TCSS spelling of the constant names.
     */
    public static final String OPTION_TCSS0 = "CS0Item"; //ComboBox
    public static final String OPTION_TCSS1 = "CS1Item"; //ComboBox
    public static final String OPTION_TCSS2 = "CS2Item"; //ComboBox
    public static final String OPTION_TCSS3 = "CS3Item"; //ComboBox
    public static final String OPTION_TCSS4 = "CS4Item"; //ComboBox
    public static final String OPTION_TCSS5 = "CS5Item"; //ComboBox
    public static final String OPTION_TCSS6 = "CS6Item"; //ComboBox
    public static final String OPTION_TCSS7 = "CS7Item"; //ComboBox
    public static final String OPTION_TCSS8 = "CS8Item"; //ComboBox
    public static final String OPTION_TCSS9 = "CS9Item"; //ComboBox
    public static final String OPTION_TCSS10 = "CS10Item"; //ComboBox
    public static final String OPTION_TCSS11 = "CS11Item"; //ComboBox

    /**
     * Enable tags exist only for CS4 through CS11, eight in all, matched by eight disable tags
     * below; CS0 to CS3 have no enable or disable tag here.
     */
    public static final String TAG_CS4_ENABLE = "CS4_Ena";
    public static final String TAG_CS5_ENABLE = "CS5_Ena";
    public static final String TAG_CS6_ENABLE = "CS6_Ena";
    public static final String TAG_CS7_ENABLE = "CS7_Ena";
    public static final String TAG_CS8_ENABLE = "CS8_Ena";
    public static final String TAG_CS9_ENABLE = "CS9_Ena";
    public static final String TAG_CS10_ENABLE = "CS10_Ena";
    public static final String TAG_CS11_ENABLE = "CS11_Ena";

    public static final String TAG_CS4_DISABLE = "CS4_Dis";
    public static final String TAG_CS5_DISABLE = "CS5_Dis";
    public static final String TAG_CS6_DISABLE = "CS6_Dis";
    public static final String TAG_CS7_DISABLE = "CS7_Dis";
    public static final String TAG_CS8_DISABLE = "CS8_Dis";
    public static final String TAG_CS9_DISABLE = "CS9_Dis";
    public static final String TAG_CS10_DISABLE = "CS10_Dis";
    public static final String TAG_CS11_DISABLE = "CS11_Dis";

    /**
     * Lowercase "_dis" and "_ena" suffixes, unlike the capitalised suffixes used by the
     * consistency and chip-select tags.
     */
    public static final String TAG_DMA_TRIGGER_DISABLE = "DMAtriggerAlternative_dis";
    public static final String TAG_DMA_TRIGGER_ENABLE = "DMAtriggerAlternative_ena";
    public static final String TAG_DTS_TRIGGER_DISABLE = "DTStriggerAlternative_dis";
    public static final String TAG_DTS_TRIGGER_ENABLE = "DTStriggerAlternative_ena";

    /**
     * The constant names count from 0 while the values count from 1, so ITEM_SIGNALOUTPUT0 is
     * "setting1" and ITEM_SIGNALOUTPUT2 is "setting3"; a caller building the value from an index
     * must add one.
     */
    public static final String OPTION_OUTSETTING = "OutSetting"; //ComboBox
    public static final String ITEM_SIGNALOUTPUT0 = "setting1"; //ComboBox
    public static final String ITEM_SIGNALOUTPUT1 = "setting2"; //ComboBox
    public static final String ITEM_SIGNALOUTPUT2 = "setting3"; //ComboBox
    public static final String ITEM_SIGNALOUTPUT3 = "setting4"; //ComboBox

    public static final String OPT_MSPInSC_DRIVE_STRENGTH = "MSPInSCDriveStrength"; //ComboBox
    public static final String OPT_MSPInSO_DRIVE_STRENGTH = "MSPInSODriveStrength"; //ComboBox

    /**
     * The keys keep the "INTMSPInCS" prefix in every value, and each selection key ends in the
     * interrupt kind, TX, RX, ERR or FE, matching the four enable and priority pairs below.
     */
    public static final String OPT_INTMSPInTX_INT_SELECTION = "INTMSPInCSTXIntSelection"; //ComboBox
    public static final String OPT_INTMSPInRX_INT_SELECTION = "INTMSPInCSRXIntSelection"; //ComboBox
    public static final String OPT_INTMSPInERR_INT_SELECTION = "INTMSPInCSERRIntSelection"; //ComboBox
    public static final String OPT_INTMSPInFE_INT_SELECTION = "INTMSPInCSFEIntSelection"; //ComboBox

    /**
     * Four enable and priority key pairs, one pair each for tx, rx, err and fe; each priority
     * value is the lowercase kind followed by "priority".
     */
    public static final String OPTION_TX_ENABLE = "txEnable"; //ComboBox
    public static final String OPTION_TX_PRIORITY = "txpriority"; //ComboBox
    public static final String OPTION_RX_ENABLE = "rxEnable"; //ComboBox
    public static final String OPTION_RX_PRIORITY = "rxpriority"; //ComboBox
    public static final String OPTION_ERR_ENABLE = "errEnable"; //ComboBox
    public static final String OPTION_ERR_PRIORITY = "errpriority"; //ComboBox
    public static final String OPTION_FE_ENABLE = "feEnable"; //ComboBox
    public static final String OPTION_FE_PRIORITY = "fepriority"; //ComboBox

    /**
     * Channel
     */
    public static final String OPTION_TX_CH_PRIORITY = "txnpriority"; //Text
    /**
     * "txnpriority" and "rxnpriority" differ from the common-level "txpriority" and "rxpriority"
     * only by the letter n, yet they are separate keys, and these channel keys are text fields
     * rather than combo boxes.
     */
    public static final String OPTION_RX_CH_PRIORITY = "rxnpriority"; //Text

    /**
     * ITEM_IDLELEVEL has the value "active", while ITEM_ACTIVE in the job section has
     * "holdActive"; the two constants hold different strings despite the similar names.
     */
    public static final String OPTION_IDLELEVEL = "IdleLevelSetting"; //ComboBox
    public static final String ITEM_IDLELEVEL = "active"; //ComboBox

    /**
     * Job
     */
    public static final String OPTION_DIRECTION = "direction"; //ComboBox
    /**
     * The job-level key "priority" is distinct from the tx, rx, err and fe priority keys in the
     * common section and from the channel priority keys.
     */
    public static final String OPTION_PRIORITY = "priority"; //ComboBox
    public static final String OPTION_POLARITY = "polarity"; //ComboBox
    public static final String OPTION_CHANNELLOCK = "ChannelLock"; //ComboBox
    /**
     * The phase item values are "shiftevenedges" and "shiftoddedges"; the constant names use EVEN
     * and ODD in the same order.
     */
    public static final String OPTION_PHASE = "phase"; //ComboBox
    public static final String OPTION_PHASE_ITEM_EVEN = "shiftevenedges"; //ComboBox
    public static final String OPTION_PHASE_ITEM_ODD = "shiftoddedges"; //ComboBox

    public static final String OPTION_FRAMEOPERATION = "frameoperation"; //ComboBox
    /**
     * "idleInserted" is a text field with a capital I, unlike most other job keys, which are all
     * lowercase.
     */
    public static final String OPTION_IDLEINSERTED = "idleInserted"; //TEXT
    public static final String OPTION_BEHAVIOR = "behavior"; //ComboBox
    public static final String ITEM_ACTIVE = "holdActive"; //ComboBox
    public static final String OPTION_HWTRIGGER = "hwTrigger"; //ComboBox

    public static final String OPTION_CHANNELMODE = "channelmode"; //ComboBox
    /**
     * The three stage-size values carry their size in the string ("size8", "size16", "size32"), so
     * a caller can append the number to "size" to get the value.
     */
    public static final String OPTION_STAGESIZE = "stagesize"; //ComboBox
    public static final String ITEM_STAGESIZE8 = "size8"; //ComboBox
    public static final String ITEM_STAGESIZE16 = "size16"; //ComboBox
    public static final String ITEM_STAGESIZE32 = "size32"; //ComboBox

    public static final String OPTION_SAFESPI = "SafeSpiFunction"; //ComboBox
    public static final String OPTION_SAFESPIINTERRUPT = "SafeSpiInterrupt";//ComboBox

    /**
     * These are text-field keys; OPTION_BAUDRATE's value "baudrate" is the same string as
     * ITEM_BAUDRATE below.
     */
    public static final String OPTION_BAUDRATE = "baudrate"; //Text
    public static final String OPTION_DELAYTIME = "delaytime"; //Text
    public static final String OPTION_HOLDTIME = "holdtime"; //Text
    public static final String OPTION_IDLETIME = "idletime"; //Text
    public static final String OPTION_INTERTIME = "intertime"; //Text
    public static final String OPTION_FRAMECOUNT = "framecount"; //Text
    public static final String OPTION_STARTADDRESS = "startaddress"; //Text

    /**
     * The combo-box item values ("delay", "hold", "idle", "inter", "frame", "address") are the
     * text keys above without the "time" or similar suffix, so for example "delay" and "delaytime"
     * are different strings.
     */
    public static final String ITEM_DELAY = "delay"; //ComboBox
    public static final String ITEM_HOLD = "hold"; //ComboBox
    public static final String ITEM_IDLE = "idle"; //ComboBox
    public static final String ITEM_INTER = "inter"; //ComboBox
    public static final String ITEM_FRAME = "frame"; //ComboBox
    public static final String ITEM_ADDRESS = "address"; //ComboBox

    /**
     * Because this literal equals OPTION_BAUDRATE, and equal string literals share one interned
     * String in Java, both equals() and == report the two constants as the same, so a caller
     * cannot tell from the value which one it was given.
     */
    public static final String ITEM_BAUDRATE = "baudrate"; //Text
    public static final String ITEM_9600 = "item9600"; //Text

    /**
     * Error-check, parity and length keys are plain lowercase words with no suffix.
     */
    public static final String OPTION_ERRORCHECK = "errorcheck"; //ComboBox
    public static final String OPTION_PARITY = "parity"; //ComboBox
    public static final String OPTION_LENGTH = "length"; //ComboBox


    /**
     * Three separate trigger keys: a general select, a DMA select and a DTS select.
     */
    public static final String OPTION_TRIGGERSELECT = "triggerselect"; //ComboBox
    public static final String OPTION_TRIGGERDMASELECT = "triggerdmaselect"; //ComboBox
    public static final String OPTION_TRIGGERDTSSELECT = "triggerdtsselect"; //ComboBox

    /**
     * Three different DMA-related values appear in this section: "dmaselectenable" here,
     * "dmaalterenable" below and "dmaenable" further down, and DTS follows the same pattern; the
     * value, not the constant name, decides which one a comparison matches.
     */
    public static final String ITEM_TRIGGERDMASELECTEN = "dmaselectenable";
    public static final String ITEM_TRIGGERDTSSELECTEN = "dtsselectenable";

    public static final String ITEM_TRIGGERDMASELECT = "dmaalterenable";
    public static final String ITEM_TRIGGERDTSSELECT = "dtsalterenable";

    /**
     * Channel mode item values, each ending in "mode": direct, buffer and fifo.
     */
    public static final String ITEM_DIRECT = "directmode"; //ComboBox
    public static final String ITEM_BUFFER = "buffermode"; //ComboBox
    public static final String ITEM_FIFO = "fifomode"; //ComboBox

    /**
     * One source-select key plus two numbered trigger keys, "sourcetrigger1" and "sourcetrigger2".
     */
    public static final String OPTION_SOURCESELECT = "sourceselect"; //ComboBox
    public static final String OPTION_SOURCESELECT1 = "sourcetrigger1"; //ComboBox
    public static final String OPTION_SOURCESELECT2 = "sourcetrigger2"; //ComboBox

    public static final String ITEM_DMA = "dmaenable"; //ComboBox
    public static final String ITEM_DTS = "dtsenable"; //ComboBox

    /**
     * Each callback key is paired with a function-name item, per the trailing notes.
     */
    public static final String OPTION_TRANSMITCALLBACK = "transmitcallback"; // ComboBox with functionNameItem
    public static final String OPTION_RECEIVECALLBACK = "receivecallback"; // ComboBox with functionNameItem
    public static final String OPTION_ERRORCALLBACK = "errorcallback"; // ComboBox with functionNameItem

    /**
     * Internal Control
     */
    public static final String OPTION_TX_CHANNEL = "MSPI_MSPI[#n0]TX[#n1]"; //ComboBox
    /**
     * Both channel keys are templates holding the markers [#n0] and [#n1], in the same bracketed
     * form as PATH_KEY_GRPNAME; because "[" is special in regular expressions, the markers should
     * be replaced with String.replace, which is literal, not replaceAll.
     */
    public static final String OPTION_RX_CHANNEL = "MSPI_MSPI[#n0]RX[#n1]"; //ComboBox

    /**
     * Twelve checkbox keys, CS0use through CS11use, match the twelve CS0Item to CS11Item option
     * keys above by number.
     */
    public static final String OPTION_USE_TCSS0 = "CS0use"; //checkbox
    public static final String OPTION_USE_TCSS1 = "CS1use"; //checkbox
    public static final String OPTION_USE_TCSS2 = "CS2use"; //checkbox
    public static final String OPTION_USE_TCSS3 = "CS3use"; //checkbox

    public static final String OPTION_USE_TCSS4 = "CS4use"; //checkbox
    public static final String OPTION_USE_TCSS5 = "CS5use"; //checkbox
    public static final String OPTION_USE_TCSS6 = "CS6use"; //checkbox
    public static final String OPTION_USE_TCSS7 = "CS7use"; //checkbox
    public static final String OPTION_USE_TCSS8 = "CS8use"; //checkbox
    public static final String OPTION_USE_TCSS9 = "CS9use"; //checkbox
    public static final String OPTION_USE_TCSS10 = "CS10use"; //checkbox
    public static final String OPTION_USE_TCSS11 = "CS11use"; //checkbox

    /**
     * Active-low tags exist for CS4 through CS7 only, four in all, while active-high tags below
     * cover CS4 through CS11, eight in all.
     */
    public static final String TAG_CS4_ACTIVELOW = "CS4_activelow";
    public static final String TAG_CS5_ACTIVELOW = "CS5_activelow";
    public static final String TAG_CS6_ACTIVELOW = "CS6_activelow";
    public static final String TAG_CS7_ACTIVELOW = "CS7_activelow";
    public static final String TAG_CS4_ACTIVEHIGH = "CS4_activehigh";
    public static final String TAG_CS5_ACTIVEHIGH = "CS5_activehigh";
    public static final String TAG_CS6_ACTIVEHIGH = "CS6_activehigh";
    public static final String TAG_CS7_ACTIVEHIGH = "CS7_activehigh";
    public static final String TAG_CS8_ACTIVEHIGH = "CS8_activehigh";
    public static final String TAG_CS9_ACTIVEHIGH = "CS9_activehigh";
    public static final String TAG_CS10_ACTIVEHIGH = "CS10_activehigh";
    public static final String TAG_CS11_ACTIVEHIGH = "CS11_activehigh";

    /**
     * Frame-format item values, one for in-frame and one for out-frame format.
     */
    public static final String ITEM_INFRAME = "Inframeformat";
    public static final String ITEM_OUTFRAME = "Outframeformat";

    /**
     * HW Trigger
     */
    public static final String HWTRIGGER_ITEM_IRQ0 = "IRQ0";
    /**
     * From IRQ0 just above down to Disable, the hardware trigger values are listed in groups: four
     * IRQ entries, thirty GTMMSPICFG, thirty-two ATU channels, seven INTTAUDX, four INTP, eight
     * MCS0, four MCS2, sixteen INTTPTMU, eight INTTSG and one Disable.
     */
    public static final String HWTRIGGER_ITEM_IRQ1 = "IRQ1";
    public static final String HWTRIGGER_ITEM_IRQ2 = "IRQ2";
    public static final String HWTRIGGER_ITEM_IRQ3 = "IRQ3";
    /**
     * Each GTMMSPICFG suffix has two digits, the first running 0 to 9 and the second 0 to 2, which
     * gives thirty entries.
     */
    public static final String HWTRIGGER_ITEM_GTMMSPICFG00 = "GTMMSPICFG00";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG01 = "GTMMSPICFG01";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG02 = "GTMMSPICFG02";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG10 = "GTMMSPICFG10";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG11 = "GTMMSPICFG11";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG12 = "GTMMSPICFG12";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG20 = "GTMMSPICFG20";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG21 = "GTMMSPICFG21";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG22 = "GTMMSPICFG22";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG30 = "GTMMSPICFG30";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG31 = "GTMMSPICFG31";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG32 = "GTMMSPICFG32";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG40 = "GTMMSPICFG40";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG41 = "GTMMSPICFG41";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG42 = "GTMMSPICFG42";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG50 = "GTMMSPICFG50";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG51 = "GTMMSPICFG51";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG52 = "GTMMSPICFG52";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG60 = "GTMMSPICFG60";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG61 = "GTMMSPICFG61";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG62 = "GTMMSPICFG62";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG70 = "GTMMSPICFG70";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG71 = "GTMMSPICFG71";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG72 = "GTMMSPICFG72";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG80 = "GTMMSPICFG80";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG81 = "GTMMSPICFG81";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG82 = "GTMMSPICFG82";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG90 = "GTMMSPICFG90";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG91 = "GTMMSPICFG91";
    public static final String HWTRIGGER_ITEM_GTMMSPICFG92 = "GTMMSPICFG92";
    /**
     * The constant names use the short Atu form, while the values spell out
     * "AtuInterruptTriggerChannel" followed by 0 through 31.
     */
    public static final String HWTRIGGER_ITEM_Atu0 = "AtuInterruptTriggerChannel0";
    public static final String HWTRIGGER_ITEM_Atu1 = "AtuInterruptTriggerChannel1";
    public static final String HWTRIGGER_ITEM_Atu2 = "AtuInterruptTriggerChannel2";
    public static final String HWTRIGGER_ITEM_Atu3 = "AtuInterruptTriggerChannel3";
    public static final String HWTRIGGER_ITEM_Atu4 = "AtuInterruptTriggerChannel4";
    public static final String HWTRIGGER_ITEM_Atu5 = "AtuInterruptTriggerChannel5";
    public static final String HWTRIGGER_ITEM_Atu6 = "AtuInterruptTriggerChannel6";
    public static final String HWTRIGGER_ITEM_Atu7 = "AtuInterruptTriggerChannel7";
    public static final String HWTRIGGER_ITEM_Atu8 = "AtuInterruptTriggerChannel8";
    public static final String HWTRIGGER_ITEM_Atu9 = "AtuInterruptTriggerChannel9";
    public static final String HWTRIGGER_ITEM_Atu10 = "AtuInterruptTriggerChannel10";
    public static final String HWTRIGGER_ITEM_Atu11 = "AtuInterruptTriggerChannel11";
    public static final String HWTRIGGER_ITEM_Atu12 = "AtuInterruptTriggerChannel12";
    public static final String HWTRIGGER_ITEM_Atu13 = "AtuInterruptTriggerChannel13";
    public static final String HWTRIGGER_ITEM_Atu14 = "AtuInterruptTriggerChannel14";
    public static final String HWTRIGGER_ITEM_Atu15 = "AtuInterruptTriggerChannel15";
    public static final String HWTRIGGER_ITEM_Atu16 = "AtuInterruptTriggerChannel16";
    public static final String HWTRIGGER_ITEM_Atu17 = "AtuInterruptTriggerChannel17";
    public static final String HWTRIGGER_ITEM_Atu18 = "AtuInterruptTriggerChannel18";
    public static final String HWTRIGGER_ITEM_Atu19 = "AtuInterruptTriggerChannel19";
    public static final String HWTRIGGER_ITEM_Atu20 = "AtuInterruptTriggerChannel20";
    public static final String HWTRIGGER_ITEM_Atu21 = "AtuInterruptTriggerChannel21";
    public static final String HWTRIGGER_ITEM_Atu22 = "AtuInterruptTriggerChannel22";
    public static final String HWTRIGGER_ITEM_Atu23 = "AtuInterruptTriggerChannel23";
    public static final String HWTRIGGER_ITEM_Atu24 = "AtuInterruptTriggerChannel24";
    public static final String HWTRIGGER_ITEM_Atu25 = "AtuInterruptTriggerChannel25";
    public static final String HWTRIGGER_ITEM_Atu26 = "AtuInterruptTriggerChannel26";
    public static final String HWTRIGGER_ITEM_Atu27 = "AtuInterruptTriggerChannel27";
    public static final String HWTRIGGER_ITEM_Atu28 = "AtuInterruptTriggerChannel28";
    public static final String HWTRIGGER_ITEM_Atu29 = "AtuInterruptTriggerChannel29";
    public static final String HWTRIGGER_ITEM_Atu30 = "AtuInterruptTriggerChannel30";
    public static final String HWTRIGGER_ITEM_Atu31 = "AtuInterruptTriggerChannel31";
    /**
     * INTTAUDX runs from 1 to 7; there is no INTTAUDX0 entry.
     */
    public static final String HWTRIGGER_ITEM_INTTAUDX1 = "INTTAUDX1";
    public static final String HWTRIGGER_ITEM_INTTAUDX2 = "INTTAUDX2";
    public static final String HWTRIGGER_ITEM_INTTAUDX3 = "INTTAUDX3";
    public static final String HWTRIGGER_ITEM_INTTAUDX4 = "INTTAUDX4";
    public static final String HWTRIGGER_ITEM_INTTAUDX5 = "INTTAUDX5";
    public static final String HWTRIGGER_ITEM_INTTAUDX6 = "INTTAUDX6";
    public static final String HWTRIGGER_ITEM_INTTAUDX7 = "INTTAUDX7";
    /**
     * The four INTP values are 00, 10, 20 and 30; their second digit is always 0.
     */
    public static final String HWTRIGGER_ITEM_INTP00 = "INTP00";
    public static final String HWTRIGGER_ITEM_INTP10 = "INTP10";
    public static final String HWTRIGGER_ITEM_INTP20 = "INTP20";
    public static final String HWTRIGGER_ITEM_INTP30 = "INTP30";
    /**
     * MCS0 has eight IRQ entries, 0 to 7, while MCS2 below has four, 0 to 3.
     */
    public static final String HWTRIGGER_ITEM_MCS0_IRQ0 = "MCS0_IRQ0";
    public static final String HWTRIGGER_ITEM_MCS0_IRQ1 = "MCS0_IRQ1";
    public static final String HWTRIGGER_ITEM_MCS0_IRQ2 = "MCS0_IRQ2";
    public static final String HWTRIGGER_ITEM_MCS0_IRQ3 = "MCS0_IRQ3";
    public static final String HWTRIGGER_ITEM_MCS0_IRQ4 = "MCS0_IRQ4";
    public static final String HWTRIGGER_ITEM_MCS0_IRQ5 = "MCS0_IRQ5";
    public static final String HWTRIGGER_ITEM_MCS0_IRQ6 = "MCS0_IRQ6";
    public static final String HWTRIGGER_ITEM_MCS0_IRQ7 = "MCS0_IRQ7";
    public static final String HWTRIGGER_ITEM_MCS2_IRQ0 = "MCS2_IRQ0";
    public static final String HWTRIGGER_ITEM_MCS2_IRQ1 = "MCS2_IRQ1";
    public static final String HWTRIGGER_ITEM_MCS2_IRQ2 = "MCS2_IRQ2";
    public static final String HWTRIGGER_ITEM_MCS2_IRQ3 = "MCS2_IRQ3";
    /**
     * INTTPTMU suffixes pair a first digit 0 to 3 with a second digit 0 to 3, which gives sixteen
     * entries.
     */
    public static final String HWTRIGGER_ITEM_INTTPTMU00 = "INTTPTMU00";
    public static final String HWTRIGGER_ITEM_INTTPTMU01 = "INTTPTMU01";
    public static final String HWTRIGGER_ITEM_INTTPTMU02 = "INTTPTMU02";
    public static final String HWTRIGGER_ITEM_INTTPTMU03 = "INTTPTMU03";
    public static final String HWTRIGGER_ITEM_INTTPTMU10 = "INTTPTMU10";
    public static final String HWTRIGGER_ITEM_INTTPTMU11 = "INTTPTMU11";
    public static final String HWTRIGGER_ITEM_INTTPTMU12 = "INTTPTMU12";
    public static final String HWTRIGGER_ITEM_INTTPTMU13 = "INTTPTMU13";
    public static final String HWTRIGGER_ITEM_INTTPTMU20 = "INTTPTMU20";
    public static final String HWTRIGGER_ITEM_INTTPTMU21 = "INTTPTMU21";
    public static final String HWTRIGGER_ITEM_INTTPTMU22 = "INTTPTMU22";
    public static final String HWTRIGGER_ITEM_INTTPTMU23 = "INTTPTMU23";
    public static final String HWTRIGGER_ITEM_INTTPTMU30 = "INTTPTMU30";
    public static final String HWTRIGGER_ITEM_INTTPTMU31 = "INTTPTMU31";
    public static final String HWTRIGGER_ITEM_INTTPTMU32 = "INTTPTMU32";
    public static final String HWTRIGGER_ITEM_INTTPTMU33 = "INTTPTMU33";
    /**
     * Each of INTTSG30 and INTTSG31 lists four suffixes in the order IVLY, IPEK, I12, I11, with 12
     * placed before 11.
     */
    public static final String HWTRIGGER_ITEM_INTTSG30IVLY = "INTTSG30IVLY";
    public static final String HWTRIGGER_ITEM_INTTSG30IPEK = "INTTSG30IPEK";
    public static final String HWTRIGGER_ITEM_INTTSG30I12 = "INTTSG30I12";
    public static final String HWTRIGGER_ITEM_INTTSG30I11 = "INTTSG30I11";
    public static final String HWTRIGGER_ITEM_INTTSG31IVLY = "INTTSG31IVLY";
    public static final String HWTRIGGER_ITEM_INTTSG31IPEK = "INTTSG31IPEK";
    public static final String HWTRIGGER_ITEM_INTTSG31I12 = "INTTSG31I12";
    public static final String HWTRIGGER_ITEM_INTTSG31I11 = "INTTSG31I11";
    /**
     * "Disable" differs from ITEM_DISABLE ("DisableItem") in the common section.
     */
    public static final String HWTRIGGER_ITEM_Disable = "Disable";

    /**
     * Marker that a caller replaces with a group name; it appears twice in the path below, so
     * every occurrence must be replaced, not just the first.
     */
    public static final String PATH_KEY_GRPNAME = "[#GrpName]";
    /**
     * Replacing both markers with a group name G1 gives
     * "resource/triggerInfo/G1/TriggerInfo_G1.xml". The path is relative, so it resolves against
     * whatever base directory or loader the caller uses, and it is a compile-time constant copied
     * into callers.
     */
    public static final String PATH_TRIGGER_INFO_FILE = "resource/triggerInfo/" + PATH_KEY_GRPNAME + "/TriggerInfo_" + PATH_KEY_GRPNAME + ".xml";



    /**
     * Throwing here stops instantiation even through reflection with setAccessible, where the
     * error arrives wrapped in an InvocationTargetException.
     */
    private Constants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
