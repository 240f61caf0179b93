/*
 * Central table of string keys and numeric limits for the DMAC settings. Option IDs name a setting
 * group and item IDs name a value or choice inside it. Code such as RX671DMAC passes them to
 * getOption and getItem, so the strings act as lookup keys and must match the settings definitions
 * exactly. Fields taken from Messages (priorityList, rangeInfo, SOFTWAREACTITEM, EXTAREAITEM) are
 * read once, when this class initializes; that read first runs the Messages NLS loading.
 * Validation IDs are PLUGIN_ID plus a suffix, and the nested Range classes hold long bounds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac;

/**
 * The Class IPConstants.
 */
public final class IPConstants 
{
    /* IP codes */
    /** The ip1 dmac. */
    public static final String ip1DMAC = "com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1";
    /** The IP2 dmac. */
    public static final String IP2DMAC = "com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2";
    
    /** The option_ activation source. */
    public static final String option_ActivationSource = "ActivationSource";
    /** The item_ software. */
    public static final String item_Software = "Software";
    public static final String item_ActSourceInt = "ActSourceInt";
    /** The option_ flag control. */
    public static final String option_FlagControl = "FlagControl";
    /** The item_ clear interrupt. */
    public static final String item_ClearInterrupt = "ClearInterrupt";
    /** The item_ issue interrupt. */
    public static final String item_IssueInterrupt = "IssueInterrupt";
    
    /**
     * From here on the keys have no Javadoc. The option_ or item_ prefix tells a group key from a
     * value key, and lookups match the string value, not the field name.
     */
    public static final String item_TriggerSource = "TriggerSource";
    public static final String option_TransferMode = "TransferMode";
    public static final String item_NormalMode = "NormalMode";
    public static final String item_FreeMode = "FreeMode";
    public static final String item_RepeatMode = "RepeatMode";
    public static final String item_BlockMode = "BlockMode";
    /**
     * Transfer size item keys begin with a digit, as in 8bits, so other code refers to them
     * through these fields or as quoted strings.
     */
    public static final String option_TransferSize = "TransferSize";
    public static final String item_8bits = "8bits";
    public static final String item_16bits = "16bits";
    public static final String item_32bits = "32bits";
    public static final String option_IntDMACPriority = "IntDMACPriority";
    /**
     * These are sixteen keys, Level0 to Level15. priorityList below also holds sixteen display
     * texts in the same numeric order, so index n there sits beside key LevelN.
     */
    public static final String item_IntLevel0 = "Level0";
    public static final String item_IntLevel1 = "Level1";
    public static final String item_IntLevel2 = "Level2";
    public static final String item_IntLevel3 = "Level3";
    public static final String item_IntLevel4 = "Level4";
    public static final String item_IntLevel5 = "Level5";
    public static final String item_IntLevel6 = "Level6";
    public static final String item_IntLevel7 = "Level7";
    public static final String item_IntLevel8 = "Level8";
    public static final String item_IntLevel9 = "Level9";
    public static final String item_IntLevel10 = "Level10";
    public static final String item_IntLevel11 = "Level11";
    public static final String item_IntLevel12 = "Level12";
    public static final String item_IntLevel13 = "Level13";
    public static final String item_IntLevel14 = "Level14";
    public static final String item_IntLevel15 = "Level15";

    /**
     * Two value items share this option key: TransferCountValue and BlockTransferCountValue.
     */
    public static final String option_TransferCount = "TransferCount";
    public static final String item_TransferCountValue = "TransferCountValue";
    public static final String item_BlockTransferCountValue = "BlockTransferCountValue";
    public static final String option_BlockCount = "BlockCount";
    public static final String item_BlockCountValue = "BlockCountValue";
    public static final String option_TotalSize = "TotalSize";
    public static final String item_TotalSizeValue = "TotalSizeValue";
    /**
     * BlockSetting's items are TransferDes and TransferSrc rather than a single Value item.
     */
    public static final String option_BlockSetting = "BlockSetting";
    public static final String item_TransferDes = "TransferDes";
    public static final String item_TransferSrc = "TransferSrc";

    /**
     * RX671DMAC looks up option_SrcAddress with item_SrcAddressValue, and option_DesAddress with
     * item_DesAddressValue, to attach its calculators. If these strings change, they no longer
     * match what that setup fetches.
     */
    public static final String option_SrcAddress = "SrcAddress";
    public static final String item_SrcAddressValue = "SrcAddressValue";
    public static final String option_SrcAddressMode = "SrcAddressMode";
    public static final String option_DesAddressMode = "DesAddressMode";
    /**
     * This one set of mode keys, with no Src or Des prefix, follows both address-mode options.
     */
    public static final String item_FixedMode = "FixedMode";
    public static final String item_OffsetMode = "OffsetMode";
    public static final String item_IncMode = "IncMode";
    public static final String item_DecMode = "DecMode";
    
    /**
     * Enable and Disable below carry no Src or Des prefix, so a single pair of keys can serve
     * either extension option.
     */
    public static final String option_SourceExt = "SourceExt";
    public static final String option_DestinationExt = "DestinationExt";
    public static final String item_Enable = "Enable";
    public static final String item_Disable = "Disable";
    /**
     * Here the field names and the values differ: option_SrcExtRepeatArea holds SrcRepeatArea and
     * option_DesExtRepeatArea holds DesRepeatArea. Lookups match the value.
     */
    public static final String option_SrcExtRepeatArea = "SrcRepeatArea";
    public static final String option_DesExtRepeatArea = "DesRepeatArea";
    /**
     * Start, end and plain address keys come in option and item pairs, where the item key is the
     * option key followed by Value, as in SrcStartAddress and SrcStartAddressValue.
     */
    public static final String option_SrcStartAddress = "SrcStartAddress";
    public static final String item_SrcStartAddressValue = "SrcStartAddressValue";
    public static final String option_SrcEndAddress = "SrcEndAddress";
    public static final String item_SrcEndAddressValue = "SrcEndAddressValue";
    public static final String option_DesAddress = "DesAddress";
    public static final String item_DesAddressValue = "DesAddressValue";
    public static final String option_DesStartAddress = "DesStartAddress";
    public static final String item_DesStartAddressValue = "DesStartAddressValue";
    public static final String option_DesEndAddress = "DesEndAddress";
    public static final String item_DesEndAddressValue = "DesEndAddressValue";
    
    public static final String option_OffsetAmount = "OffsetAmount";
    public static final String item_OffsetAmountValue = "OffsetAmountValue";
    public static final String option_OffsetAmountDir = "OffsetAmountDir";
    public static final String item_Increase = "Increase";
    public static final String item_Decrease = "Decrease";
    /**
     * The field names and values differ again: item_OffsetIncValue is OffsetIncreaseValue and
     * item_OffsetDecValue is OffsetDecreaseValue.
     */
    public static final String item_OffsetIncValue = "OffsetIncreaseValue";
    public static final String item_OffsetDecValue = "OffsetDecreaseValue";
    
    /**
     * option_IntTransferEnd is the same string as tagBindingID_IntTransferEnd. The other three
     * differ from their tag binding IDs, for example IntSrcOverflow against IntSrcOvEnable.
     */
    public static final String option_IntTransferEnd = "IntTransferEnd";
    public static final String option_IntTransferComplete = "IntTransferComplete";
    public static final String option_IntSrcOverflow = "IntSrcOverflow";
    public static final String option_IntDesOverflow = "IntDesOverflow";

    /* SocketID */
    public static final String inputSocket_CountingClock = "CountingClock";
    
    /* Interrupt Binding ID */
    public static final String intBindingID_IntDMAC = "DMACInt";
    
    /* Config */ 
    /** Define tag binding id*/
    public static final String tagBindingID_IntTransferEnd = "IntTransferEnd";
    /**
     * These tag binding IDs end in Enable, while tagBindingID_IntTransferEnd above does not.
     */
    public static final String tagBindingID_IntTransferCMP = "IntTransferCMPEnable";
    public static final String tagBindingID_IntSrcOverflow = "IntSrcOvEnable";
    public static final String tagBindingID_IntDesOverflow = "IntDesOvEnable";
    /** DMAC Interrupt priority list */
    public static final String[] priorityList = 
    {
        Messages.IP1Constants_Level0, Messages.IP1Constants_Level1,
        Messages.IP1Constants_Level2, Messages.IP1Constants_Level3,
        Messages.IP1Constants_Level4, Messages.IP1Constants_Level5,
        Messages.IP1Constants_Level6, Messages.IP1Constants_Level7,
        Messages.IP1Constants_Level8, Messages.IP1Constants_Level9,
        Messages.IP1Constants_Level10, Messages.IP1Constants_Level11,
        Messages.IP1Constants_Level12, Messages.IP1Constants_Level13,
        Messages.IP1Constants_Level14, Messages.IP1Constants_Level15
    };

    /** The range info. */
    public static final String rangeInfo = Messages.IP1Constants_RangeInfo;

    /** The Constants plugin id. */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.dmac";

    /** The error path. */
    public static final String ERROR_PATH = "resource/icons/icon_error.png";
    
    /** The validation ID: Transfer count*/
    public static final String ErrID_TransferCount = PLUGIN_ID + "_transferCount";
    /** The validation ID: Block count*/
    public static final String ErrID_BlockCount = PLUGIN_ID + "_blockCount";
    /** The validation ID: Source address*/
    public static final String ErrID_SourceAddress = PLUGIN_ID + "_sourceAddress";
    /** The validation ID: Destination address*/
    public static final String ErrID_DestinationAddress = PLUGIN_ID + "_destinationAddress";
    /** The validation ID: offset amount */
    public static final String ErrID_OffsetNum = PLUGIN_ID + "_offsetNum";
    
    /** Software trigger item string */
	public static final String SOFTWAREACTITEM = Messages.DMAC_SoftwareTrigger;
    /** Extended repeat area item string */
	public static final String EXTAREAITEM = Messages.DMAC_ExtRepeatArea;
	public static final int EXTAREAITEMNUM = 28;
	/**
	 * EXTAREAITEMID is a fixed key that differs from item_8bits, item_16bits and item_32bits, so
	 * it cannot collide with those transfer size keys. EXTAREAITEMNUM beside it is a plain int.
	 */
	public static final String EXTAREAITEMID = "xxxbits";
	
    /*Range value*/
    /**  The Class RangeNormal. */
	public static class RangeNormal
    {
        /** The min. */
    	public static final long min = 0x00000001L;//1;
        /** The max. */
    	public static final long max = 0x0000FFFFL;//65535;
    }
    
    /**  The Class RangeBlockRepeat. */
    public static class RangeBlockRepeat
    {
        /** The min. */
        public static final long min = 0x00000001L;//1;
        /** The max. */
        public static final long max = 0x00000400L;//1024;
    }
    
    /**  The Class RangeBlockCount. */
    public static class RangeBlockCount
    {
        /** The min. */
        public static final long min = 0x00000001L;//1;
        /** The max. */
        public static final long max = 0x00010000L;//65536;
    }

    /** The Class RangeAddress. */
    public static class RangeAddress 
    {
        /** The min 0. */
        public static final long min0 = 0x00000000L;//0;
        /** The max 0. */
        public static final long max0 = 0x0FFFFFFFL;//268435455;
        /** The min 1. */
        public static final long min1 = 0XF0000000L;//4026531840
        /** The max 1. */
        public static final long max1 = 0XFFFFFFFFL;//4294967295
    }
    

    /** DMAC Offset value */
    public static class RangeOffset 
    {
        /** The min 0. */
        public static final long min0 = 0;
        /** The max 0. */
        public static final long max0 = 0xFFFFFF;//0xFFFFFF = 16777215 byte
    	/** The min 1. */
        public static final long min1 = 1;
        /** The max 1. */
        public static final long max1 = 0x1000000; //0x1000000 = 16777216 byte
    }
}
