/*
 * Declares, as public static final String fields, the option keys, item values, tags and
 * hardware-trigger item names of the mspislave code generator package, and nothing else. A private
 * constructor that throws keeps the class from being instantiated. Every member is a compile-time
 * constant, so Java copies each value into any class that reads it, and a changed value takes
 * effect there only after that class is recompiled. Every value is compared as exact,
 * case-sensitive text, and the spelling conventions vary from group to group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1;

public final class Constants {
	
	/**
	 * Private, so no instance can be made from outside. A reflective call that makes it accessible
	 * still fails, because the body itself throws.
	 */
	private Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	/**
	 * Its value spells out this class's own package name, so renaming the package leaves this
	 * string stale unless it is edited too.
	 */
	public static final String MSPI_SETTING ="com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1";
	
	/**
	 * The four item strings that follow are grouped with this key only by their placement; nothing
	 * in the class links them. The items are lower-case while the key starts with a capital M.
	 */
	public static final String  OPTION_MODE           = "Mode";
	public static final String  ITEM_TRANSMIT         = "transmit";
	public static final String  ITEM_RECEIVE          = "receive";
	public static final String  ITEM_BOTH             = "both";
	public static final String  ITEM_DIRECT           = "directmode";
	
	public static final String  INPUTSOCKET_CLOCK     = "MSPIclock";
	
	/**
	 * Unlike the Mode items, the level items end in a capitalised Item suffix (LowItem, HighItem),
	 * so a constant's name does not predict its text; check the value itself before comparing
	 * against it.
	 */
	public static final String  OPTION_CLOCKDEFAULT   = "clockdefaultlevel";
	public static final String  ITEM_LOW              = "LowItem";
	public static final String  ITEM_HIGH             = "HighItem";
	
	public static final String  OPTION_SLAVESIGNAL    = "slaveselectsignalsetting";
	public static final String  ITEM_IGNORED          = "IgnoredItem";
	public static final String  ITEM_RECOGNIZED       = "RecognizedItem";
	
	/**
	 * These two values stand without an option key of their own. They differ from
	 * HWTRIGGER_ITEM_Disable further down, which holds plain Disable rather than DisableItem.
	 */
	public static final String  ITEM_DISABLE          = "DisableItem";
	public static final String  ITEM_ENABLE           = "EnableItem"; 
	
	/**
	 * Both tag values are this key followed by _Dis or _Ena, so renaming the key without the tags
	 * breaks that shared prefix.
	 */
	public static final String  OPTION_DATACONSISTENCY = "DataConsistency";
	public static final String  TAG_CONSISTENCY_DISABLE = "DataConsistency_Dis";
	public static final String  TAG_CONSISTENCY_ENABLE = "DataConsistency_Ena";	
	
	/**
	 * The n in the value is literal text; nothing in this class replaces it.
	 */
	public static final String OPT_MSPInSO_DRIVE_STRENGTH    = "MSPInSODriveStrength";
	
	/**
	 * Enable keys use camelCase (txEnable) while priority keys are all lower-case (txpriority),
	 * and the per-channel priorities insert an n (txnpriority); each must be spelled exactly as
	 * written.
	 */
	public static final String  OPTION_TX_ENABLE          = "txEnable";
	public static final String  OPTION_TX_PRIORITY        = "txpriority";	
	public static final String  OPTION_RX_ENABLE          = "rxEnable";
	public static final String  OPTION_RX_PRIORITY        = "rxpriority";
	public static final String  OPTION_ERR_ENABLE         = "errEnable";
	public static final String  OPTION_ERR_PRIORITY       = "errpriority";
	public static final String  OPTION_FE_ENABLE          = "feEnable";	
	public static final String  OPTION_FE_PRIORITY        = "fepriority";	
	public static final String  OPTION_TX_CH_PRIORITY        = "txnpriority";
	public static final String  OPTION_RX_CH_PRIORITY        = "rxnpriority";	
	
	/**
	 * Values in this group mix a capitalised form (IdleLevelSetting) with all lower-case ones.
	 */
	public static final String  OPTION_IDLELEVEL =  "IdleLevelSetting";
	public static final String  OPTION_DIRECTION = "direction";
	public static final String  OPTION_PRIORITY = "priority";
	public static final String  OPTION_POLARITY = "polarity";
	public static final String  OPTION_PHASE = "phase";
	
	public static final String  OPTION_FRAMEOPERATION   = "frameoperation";
	public static final String  OPTION_IDLEINSERTED     = "idleInserted";
	
	public static final String  OPTION_BEHAVIOR         =  "behavior";
	public static final String  OPTION_HWTRIGGER        = "hwTrigger";
	
	public static final String  OPTION_CHANNELMODE      = "channelmode";
	
	/**
	 * The three stage-size items differ only in their numeric suffix: size8, size16 and size32.
	 */
	public static final String  OPTION_STAGESIZE        = "stagesize";
	public static final String  ITEM_STAGESIZE8         = "size8";
	public static final String  ITEM_STAGESIZE16        = "size16";
	public static final String  ITEM_STAGESIZE32        = "size32";
	
	public static final String  OPTION_FRAMECOUNT       = "framecount";
	
	/**
	 * As with Mode, the two mode items below belong with this key only by placement.
	 */
	public static final String  OPTION_STARTADDRESS     = "startaddress";
	public static final String  ITEM_BUFFERMODE         = "buffermode";
	public static final String  ITEM_FIFOMODE           =  "fifomode";
	
	public static final String  ITEM_DELAY              = "delay";
	public static final String  ITEM_HOLD               = "hold";
	public static final String  ITEM_IDLE               = "idle";
	public static final String  ITEM_INTER              = "inter";
	public static final String  ITEM_FRAME              = "frame";
	public static final String  ITEM_ADDRESS            = "address";
	
	
	
	public static final String  OPTION_ERRORCHECK         = "errorcheck";
	public static final String  OPTION_PARITY             = "parity";
	public static final String  OPTION_LENGTH             = "length";
	
	/**
	 * The trigger-select items end in enable, as do the later ITEM_TRIGGERDMASELECT and
	 * ITEM_TRIGGERDMASELECTEN. The strings dmaenable, dmaalterenable and dmaselectenable are
	 * therefore three distinct values that are easy to confuse, and the same holds for the dts
	 * ones.
	 */
	public static final String  OPTION_TRIGGERSELECT      = "triggerselect";
	public static final String  ITEM_DMA                  = "dmaenable";
	public static final String  ITEM_DTS				  = "dtsenable";
	
	/**
	 * The digit 1 or 2 appears in the value as well as in the name.
	 */
	public static final String OPTION_SOURCESELECT1		  = "sourcetrigger1";
	public static final String OPTION_SOURCESELECT2		  = "sourcetrigger2";	
	
	public static final String  OPTION_DMATRIGGER         = "dmatrigger";
	public static final String  OPTION_DTSTRIGGER         = "dtstrigger";
		
	public static final String  OPTION_TRANSMITCALLBACK   =  "transmitcallback";
	public static final String  OPTION_RECEIVECALLBACK    = "receivecallback";
	public static final String  OPTION_ERRORCALLBACK      =  "errorcallback";
	
	public static final String  OPTION_TRIGGERDMASELECT   = "triggerdmaselect";
	public static final String  OPTION_TRIGGERDTSSELECT   = "triggerdtsselect";

	/**
	 * The [#n0] token is stored here as plain text, once per value; nothing in this class expands
	 * it.
	 */
	public static final String OPTION_TX_CHANNEL 		= "MSPI_MSPI[#n0]TX0";
	public static final String OPTION_RX_CHANNEL 		= "MSPI_MSPI[#n0]RX0";
	/**
	 * These hold the [#n0] token twice, not once as in the OPTION_ channel keys, so a substitution
	 * that stops after the first match would leave one token in the string.
	 */
	public static final String U2B_TX_CHANNEL 		= "MSPI[#n0]_INTMSPI[#n0]TX0";
	public static final String U2B_RX_CHANNEL 		= "MSPI[#n0]_INTMSPI[#n0]RX0";
	/**
	 * The tag forms have no bracketed token; their n and m are ordinary letters in the text.
	 */
	public static final String TAG_TX_CHANNEL 			= "MSPInTXm";
	public static final String TAG_RX_CHANNEL 		= "MSPInRXm";
	/**
	 * The constant names leave out the CS found in each value; for example,
	 * OPT_INTMSPInTX_INT_SELECTION holds INTMSPInCSTXIntSelection.
	 */
	public static final String OPT_INTMSPInTX_INT_SELECTION = "INTMSPInCSTXIntSelection";
	public static final String OPT_INTMSPInRX_INT_SELECTION = "INTMSPInCSRXIntSelection";
	public static final String OPT_INTMSPInERR_INT_SELECTION= "INTMSPInCSERRIntSelection";
	public static final String OPT_INTMSPInFE_INT_SELECTION = "INTMSPInCSFEIntSelection";
	
	/**
	 * From here to the end of the block there are 114 hardware-trigger item names: Disable, four
	 * IRQ entries, 30 GTMMSPICFG entries, 32 Atu channels numbered 0 to 31, four INTP, eight MCS0
	 * and four MCS2 IRQ entries, 16 INTTPTMU, eight INTTSG3x and seven INTTAUDX entries.
	 */
	public static final String HWTRIGGER_ITEM_Disable = "Disable";
	public static final String HWTRIGGER_ITEM_IRQ0 = "IRQ0";
	public static final String HWTRIGGER_ITEM_IRQ1 = "IRQ1";
	public static final String HWTRIGGER_ITEM_IRQ2 = "IRQ2";
	public static final String HWTRIGGER_ITEM_IRQ3 = "IRQ3";
	/**
	 * Each GTMMSPICFG name is the prefix plus two digits, the first running 0 to 9 and the second
	 * 0 to 2, and each constant suffix matches its value exactly.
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
	 * The Atu constants use a short suffix (Atu0), but the value spells out
	 * AtuInterruptTriggerChannel followed by the same number, so the value cannot be read off the
	 * constant name.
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
	public static final String HWTRIGGER_ITEM_INTP00 = "INTP00";
	public static final String HWTRIGGER_ITEM_INTP10 = "INTP10";
	public static final String HWTRIGGER_ITEM_INTP20 = "INTP20";
	public static final String HWTRIGGER_ITEM_INTP30 = "INTP30";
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
	 * Each of the two groups, 30 and 31, has four endings in the same order: IVLY, IPEK, I12 and
	 * I11.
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
	 * The INTTAUDX suffixes run from 1 through 7.
	 */
	public static final String HWTRIGGER_ITEM_INTTAUDX1 = "INTTAUDX1";
	public static final String HWTRIGGER_ITEM_INTTAUDX2 = "INTTAUDX2";
	public static final String HWTRIGGER_ITEM_INTTAUDX3 = "INTTAUDX3";
	public static final String HWTRIGGER_ITEM_INTTAUDX4 = "INTTAUDX4";
	public static final String HWTRIGGER_ITEM_INTTAUDX5 = "INTTAUDX5";
	public static final String HWTRIGGER_ITEM_INTTAUDX6 = "INTTAUDX6";
	public static final String HWTRIGGER_ITEM_INTTAUDX7 = "INTTAUDX7";

	/**
	 * These phase items sit apart from OPTION_PHASE and hold the lower-case values shiftevenedges
	 * and shiftoddedges.
	 */
	public static final String OPTION_PHASE_ITEM_EVEN = "shiftevenedges";
	public static final String OPTION_PHASE_ITEM_ODD = "shiftoddedges";

	/**
	 * Each value has alter where the constant name has SELECT, while the EN variants below hold
	 * selectenable; the two pairs are different strings.
	 */
	public static final String ITEM_TRIGGERDMASELECT = "dmaalterenable";
	public static final String ITEM_TRIGGERDTSSELECT = "dtsalterenable";

	public static final String ITEM_TRIGGERDMASELECTEN = "dmaselectenable";
	public static final String ITEM_TRIGGERDTSSELECTEN = "dtsselectenable";

}
