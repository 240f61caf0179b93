/*
 * Collects the string ids and numeric limits used by the IP2 DMAC calculators and conditions.
 * These are the setting ids, the channel name template, the option and item ids looked up in an
 * option source, and name fragments for generated identifiers. The class is final and has a
 * private constructor, so it serves only as a namespace of constants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2;

public final class IP2Constants {

	/**
	 * Channel setting ids for ip2, ip3 and ip4, which differ only in that path segment.
	 */
	public static final String IP2_DMAC_CHANNEL_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip2.channel.settings";
	public static final String IP3_DMAC_CHANNEL_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip3.channel.settings";
	public static final String IP4_DMAC_CHANNEL_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip4.channel.settings";
	/**
	 * ID and display name use the same template. Its placeholders are the UNIT_STR and CHANNEL_STR
	 * tokens declared below.
	 */
	public static final String ID_DMAC_CHANNEL = "DMAC[#n]_[#m]";
	public static final String NAME_DMAC_CHANNEL = "DMAC[#n]_[#m]";
	public static final String TYPE_DMAC_CHANNEL = "DMAC channel";
	
	public static final String UNIT_STR = "[#n]";
	public static final String CHANNEL_STR = "[#m]";
	/**
	 * HEX_HEADER is the 0x prefix. ValidInChipStingCondition splits pin lists on its own ";"
	 * constant rather than on PARAMETER_SEP.
	 */
	public static final String PARAMETER_SEP = ";";
	public static final String HEX_HEADER = "0x";
	
	/**
	 * 16-bit limits of 0 to 65535. MIN_REG_VALUE_1 provides a lower bound of 1;
	 * TransferCountCalculator uses the bounds 1 and 65535 as literals.
	 */
	public static final int MIN_REG_VALUE_16BIT = 0;
	public static final int MIN_REG_VALUE_1 = 1;
	public static final int MAX_REG_VALUE_16BIT = 65535;
	
	/**
	 * Declared long because 0xFFFFFFFF = 4294967295 exceeds the int range; the l suffix makes each
	 * literal a long.
	 */
	public static final long MIN_REG_VALUE_32BIT = 0x00000000l;
	public static final long MAX_REG_VALUE_32BIT = 0xFFFFFFFFl;
	
	/**
	 * For each size from 2 bytes up, the value equals the unit size in bytes, so 0x02 = 2 and 0x40
	 * = 64. The 1-byte value is 0.
	 */
	public static final long MIN_ADDRESS_1BYTE = 0x00;
	public static final long MIN_ADDRESS_2BYTE = 0x02;
	public static final long MIN_ADDRESS_4BYTE = 0x04;
	public static final long MIN_ADDRESS_8BYTE = 0x08;
	public static final long MIN_ADDRESS_16BYTE = 0x10;
	public static final long MIN_ADDRESS_32BYTE = 0x20;
	public static final long MIN_ADDRESS_64BYTE = 0x40;
	
	
	
	public static final String ADVANCED_SECTION_EXPENDED = "advancedSectionExpanded";
	
	/**
	 * OPTION_ constants are option ids passed to getOption on an option source. ITEM_ constants
	 * are item ids, and the calculators compare some of them with getSelection().getId().
	 */
	public static final String OPTION_PRIORITY_MODE = "priorityMode";
	
	public static final String OPTION_MASTER_SPID = "masterSPID";
	public static final String ITEM_MASTER_SPID = "masterSPIDValue";
	public static final String OPTION_COUNT_VALUE = "requestPriorityCountValue";
	public static final String ITEM_COUNT_VALUE = "requestPriorityCountValueItem";
	
	public static final String OPTION_MASTER_UM ="masterUM";
	
	public static final String OPTION_SLOW_SPEED_MODE = "slowSpeedMode";
	
	public static final String OPTION_CHANNEL_PRIORITY_ENABLE = "channelPriorityEnable";
	/**
	 * Generic checked and unchecked item ids, not tied to one option.
	 */
	public static final String ITEM_CHECKED = "checked";
	public static final String ITEM_UNCHECKED = "unchecked";
	
	public static final String OPTION_CHANNEL_PRIORITY = "channelPriority";
	
	/**
	 * Source-address group. DmacTransAddressCalculator pairs sourceAddress with
	 * sourceTransactionSize and sourceAddressMode, and maps the ITEM_TRANS_ selections below to
	 * alignment bit counts 0 through 6.
	 */
	public static final String OPTION_SOUR_ADDRESS = "sourceAddress";
	public static final String ITEM_SOUR_ADDRESS = "sourceAddressValue";
	public static final String OPTION_SOUR_ADDRESS_MODE = "sourceAddressMode";
	public static final String OPTION_SOUR_TRANS_SIZE = "sourceTransactionSize";
	public static final String ITEM_TRANS_1BYTE_UNIT = "1ByteUnit";
	public static final String ITEM_TRANS_2BYTE_UNIT = "2ByteUnit";
	public static final String ITEM_TRANS_4BYTE_UNIT = "4ByteUnit";
	public static final String ITEM_TRANS_8BYTE_UNIT = "8ByteUnit";
	public static final String ITEM_TRANS_16BYTE_UNIT = "16ByteUnit";
	public static final String ITEM_TRANS_32BYTE_UNIT = "32ByteUnit";
	public static final String ITEM_TRANS_64BYTE_UNIT = "64ByteUnit";
	
	/**
	 * The destination group mirrors the source group and uses the same ITEM_TRANS_ selection ids
	 * for its transaction size.
	 */
	public static final String OPTION_DES_ADDRESS = "destinationAddress";
	public static final String ITEM_DES_ADDRESS = "destinationAddressValue";
	public static final String OPTION_DES_ADDRESS_MODE = "destinationAddressMode";
	public static final String OPTION_DES_TRANS_SIZE = "destinationTransactionSize";
	
	
	/**
	 * DmacTransAddressCalculator compares this id with the destination address mode's selection.
	 * That comparison decides whether a misaligned destination address is rejected.
	 */
	public static final String ITEM_SOUR_ADDRESS_MODE_FIXED = "fixed";
	
	public static final String OPTION_TRANS_SIZE = "transferSize";
	public static final String ITEM_TRANS_SIZE = "transferSizeValue";
	
	public static final String OPTION_UPPER_LIMIT_BUFFER = "upperLimitBuffer";
	public static final String ITEM_UPPER_LIMIT_BUFFER = "upperLimitBufferValue";
	
	/**
	 * Request source option, trigger sources for groups 0 and 1, and four HWRequestGrp item ids
	 * numbered 0 to 3. The trigger sources for groups 2 and 3 are declared further down.
	 */
	public static final String OPTION_REQUEST_SOURCE = "requestSource";
	public static final String OPTION_GRP0_TRIGGER_SOURCE = "triggerSourceGrp0";
	public static final String OPTION_GRP1_TRIGGER_SOURCE = "triggerSourceGrp1";
	
	public static final String ITEM_GRP0_REQUEST = "HWRequestGrp0";
	public static final String ITEM_GRP1_REQUEST = "HWRequestGrp1";
	public static final String ITEM_GRP2_REQUEST = "HWRequestGrp2";
	public static final String ITEM_GRP3_REQUEST = "HWRequestGrp3";
	
	public static final String OPTION_PRE_LOAD_ENABLE = "preLoadEnable";
	public static final String OPTION_DRQ_INIT_ENABLE = "initDRQEnable";
	public static final String OPTION_FIRST_PRE_LOAD_TRIGGER = "firstPreLoadTrigger";
	
	/**
	 * TransferCountCalculator registers transferSizeLimit as a recalculation trigger for the
	 * transfer count.
	 */
	public static final String OPTION_TRANS_SIZE_LIMIT = "transferSizeLimit";
	public static final String OPTION_TRANS_COUNT = "transferCount";
	public static final String ITEM_TRANS_COUNT = "transferCountValue";
	
	/**
	 * One option selects among the three items below. The separate scatterEnable and gatherEnable
	 * ids are what the gather and scatter calculators register as triggers.
	 */
	public static final String OPTION_SCATTER_GATHER_FUN_SELECT = "scatterAndGatherFunSelect";
	
	public static final String ITEM_DISABLE_SCATTER_GATHER = "disableScatterAndGatherFun";
	public static final String ITEM_ENABLE_SCATTER_FUN = "enableScatterFun";
	public static final String ITEM_ENABLE_GATHER_FUN = "enableGatherFun";
	
	public static final String OPTION_SCATTER_ENABLE = "scatterEnable";
	public static final String OPTION_ZERO_FILL = "zeroFill";
	
	/**
	 * Scatter and gather each have an inner repeat count, validated by
	 * GatherScatterCountCalculator. Each also has inner and outer address increments, handled by
	 * GatherScatterIncrementCalculator.
	 */
	public static final String OPTION_SCATTER_INNER_COUNT = "scatterInnerRepeatCount";
	public static final String ITEM_SCATTER_INNER_COUNT = "scatterInnerRepeatCountValue";
	public static final String OPTION_SCATTER_INNER_INCREMENT = "innerScatterAddIncrement";
	public static final String ITEM_SCATTER_INNER_INCREMENT = "innerScatterAddIncrementValue";
	public static final String OPTION_SCATTER_OUTER_INCREMENT = "outerScatterAddIncrement";
	public static final String ITEM_SCATTER_OUTER_INCREMENT = "outerScatterAddIncrementValue";
	
	public static final String OPTION_GATHER_ENABLE = "gatherEnable";
	public static final String OPTION_GATHER_INNER_COUNT = "gatherInnerRepeatCount";
	public static final String ITEM_GATHER_INNER_COUNT = "gatherInnerRepeatCountValue";
	public static final String OPTION_GATHER_INNER_INCREMENT = "innerGatherAddIncrement";
	public static final String ITEM_GATHER_INNER_INCREMENT = "innerGatherAddIncrementValue";
	public static final String OPTION_GATHER_OUTER_INCREMENT = "outerGatherAddIncrement";
	public static final String ITEM_GATHER_OUTER_INCREMENT = "outerGatherAddIncrementValue";
	
	public static final String OPTION_DESCRIPTOR_ENABLE = "descriptorEnable";
	public static final String OPTION_CONTINUE_ENABLE = "continuationEnable";
	public static final String OPTION_FIRST_DESCRIPTOR_ENABLE = "firstDescriptorEnable";
	public static final String OPTION_TRANS_START = "transferStartSelection";
	public static final String OPTION_ADDRESS_POINTER = "addressPointer";
	public static final String ITEM_ADDRESS_POINTER = "addressPointerValue";
	/**
	 * Eleven option ids written as register names in the DMAj<name>_n form.
	 */
	public static final String OPTION_DMA_SAR = "DMAjSAR_n";
	public static final String OPTION_DMA_DAR = "DMAjDAR_n";
	public static final String OPTION_DMA_TSR = "DMAjTSR_n";
	public static final String OPTION_DMA_TMR = "DMAjTMR_n";
	public static final String OPTION_DMA_GIAI = "DMAjGIAI_n";
	public static final String OPTION_DMA_GOAI = "DMAjGOAI_n";
	public static final String OPTION_DMA_SIAI = "DMAjSIAI_n";
	public static final String OPTION_DMA_SOAI = "DMAjSOAI_n";
	public static final String OPTION_DMA_SGCR = "DMAjSGCR_n";
	public static final String OPTION_DMA_RS = "DMAjRS_n";
	public static final String OPTION_DMA_BUFCR = "DMAjBUFCR_n";
	
	/**
	 * Interrupt option ids: address-error enable and priority, a channel-level address-error
	 * enable, step-end and transfer-end enables, and an end-interrupt priority.
	 */
	public static final String OPTION_ADDRESS_ERR_INT_ENABLE = "addressErrIntEnable";
	public static final String OPTION_ADDRESS_ERR_INT_PRIORITY = "addressErrIntPriority";
	public static final String OPTION_CHAN_ADDRESS_ERR_INT_ENABLE = "chanAddressErrIntEnable";
	public static final String OPTION_STEP_END_INT_ENABLE = "stepEndIntEnable";
	public static final String OPTION_TRANS_END_INT_ENABLE = "transferEndIntEnable";
	public static final String OPTION_END_INT_PRIORITY = "endIntPriority";
	
	/**
	 * Redundant-channel enable, plus the group 2 and group 3 trigger sources that complete the
	 * group 0 and 1 ids above.
	 */
	public static final String OPTION_REDUNDANT_ENABLE = "redundantEnable";
	public static final String OPTION_GRP2_TRIGGER_SOURCE = "triggerSourceGrp2";
	public static final String OPTION_GRP3_TRIGGER_SOURCE = "triggerSourceGrp3";
	
	/**
	 * Platform property key that ValidInChipStingCondition reads to obtain the package path it
	 * matches against.
	 */
	public static final String PACKAGE_PATH = "PackagePath";
	/**
	 * Name fragments and the CRP0 to CRP3 group names used for building generated identifiers.
	 * This class does not join them itself.
	 */
	public static final String DEFINE_HEADER = "_DMAC_";
	public static final String DEFINE_CENTER = "_REQUEST_";
	public static final String CRP0 = "CRP0";
	public static final String CRP1 = "CRP1";
	public static final String CRP2 = "CRP2";
	public static final String CRP3 = "CRP3";
	public static final String DEFINE_HEADER_AIR = "_AIR_";
	public static final String DEFINE_UNDERLINE = "_";
	public static final String DEFINE_REDUNDANT_HEADER = "_DMAC_REDUNDANT_CHANNEL";
	public static final String DEFINE_ENABLE = "_ENABLE";
	public static final String DEFINE_DISABLE = "_DISABLE";
	
	private IP2Constants() {
		// Nothing to do.
	}

}
