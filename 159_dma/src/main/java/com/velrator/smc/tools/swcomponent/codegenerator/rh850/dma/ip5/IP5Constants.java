/*
 * Holds the constants for IP5 DMAC channel settings: the setting id and type that AbstractDMACnm
 * returns, option and item ids that name panel options and their selections, register and address
 * bounds, and fragments for macro names. DmacAllocatableDeserializer uses the scatter and gather
 * ids to build a combined option, and ValidInChipStingCondition passes PACKAGE_PATH to the
 * platform as a property key. Ids are matched as exact strings, for example by
 * Memento.getChild("option", id), so changing a value changes which stored option or selection it
 * matches.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip5;

/**
 * define the constants for IP5.
 */
public final class IP5Constants {

	/**
	 * Private and empty, so this final class only holds static constants and is never
	 * instantiated.
	 */
	private IP5Constants(){
		// Do nothing.
	}
	
	/**
	 * Constant for the DMAC channel setting id.
	 */
	public static final String IP5_DMAC_CHANNEL_SETTING_ID 
		= "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip5.channel.settings";
	
	/**
	 * Constants for allocatable id, name.
	 */
	public static final String ID_DMAC_CHANNEL = "DMAC[#n]_[#m]";
	/**
	 * Same template text as ID_DMAC_CHANNEL; both contain the UNIT_STR and CHANNEL_STR tokens.
	 */
	public static final String NAME_DMAC_CHANNEL = "DMAC[#n]_[#m]";
	
	/**
	 * Constants for allocatable type.
	 */
	public static final String TYPE_DMAC_CHANNEL = "DMAC channel";
	
	/**
	 * Token inside the id and name templates; putting 0 here and 3 for CHANNEL_STR turns
	 * DMAC[#n]_[#m] into DMAC0_3.
	 */
	public static final String UNIT_STR = "[#n]";
	public static final String CHANNEL_STR = "[#m]";
	/**
	 * Same character that ValidInChipStingCondition splits pin counts on, though that class
	 * declares its own constant.
	 */
	public static final String PARAMETER_SEP = ";";
	public static final String HEX_HEADER = "0x";
	/**
	 * Constants for address value.
	 */
	public static final int MIN_REG_VALUE_16BIT = 0;
	/**
	 * Lower bound of 1 rather than 0, in contrast to MIN_REG_VALUE_16BIT, for values that may not
	 * be zero.
	 */
	public static final int MIN_REG_VALUE_1 = 1;
	/**
	 * 0xFFFF is 65535, the largest unsigned 16-bit value, which fits in an int.
	 */
	public static final int MAX_REG_VALUE_16BIT = 0xFFFF;
	public static final long MIN_REG_VALUE_32BIT = 0;
	/**
	 * The L suffix is needed: 0xFFFFFFFF without it is the int -1, while this long is 4294967295,
	 * the same upper bound DmacItemValueCalculator applies to its 32-bit items.
	 */
	public static final long MAX_REG_VALUE_32BIT = 0xFFFFFFFFL;
	
	/**
	 * Series paired by name with the ITEM_TRANS_nBYTE_UNIT items; each value equals its byte count
	 * except this 1-byte entry, which is 0.
	 */
	public static final long MIN_ADDRESS_1BYTE = 0;
	public static final long MIN_ADDRESS_2BYTE = 2;
	public static final long MIN_ADDRESS_4BYTE = 4;
	public static final long MIN_ADDRESS_8BYTE = 8;
	public static final long MIN_ADDRESS_16BYTE = 16;
	public static final long MIN_ADDRESS_32BYTE = 32;
	public static final long MIN_ADDRESS_64BYTE = 64;
	
	
	/**
	 * Constants for expended section's ids.
	 */
	public static final String ADVANCED_SECTION_EXPENDED = "advancedSectionExpanded"; 
	
	/**
	 * Constants for panelAdvancedTransferMode option ids.
	 */
	public static final String OPTION_PRIORITY_MODE = "priorityMode"; 
	/**
	 * Option ids are paired with ITEM_ ids that name the value item inside the option, as
	 * masterSPID with masterSPIDValue.
	 */
	public static final String OPTION_MASTER_SPID = "masterSPID"; 
	public static final String ITEM_MASTER_SPID = "masterSPIDValue"; 
	public static final String OPTION_COUNT_VALUE = "requestPriorityCountValue"; 
	public static final String ITEM_COUNT_VALUE = "requestPriorityCountValueItem"; 
	public static final String OPTION_MASTER_UM = "masterUM"; 
	
	/**
	 * Constants for panelGeneral option ids.
	 */
	public static final String OPTION_SLOW_SPEED_MODE = "slowSpeedMode";
	public static final String OPTION_CHANNEL_PRIORITY_ENABLE 
		= "channelPriorityEnable";
	/**
	 * Selection strings for two-state options. DmacAllocatableDeserializer treats a scatter or
	 * gather enable option as on only when its selection equals ITEM_CHECKED, so any other string
	 * counts as off.
	 */
	public static final String ITEM_CHECKED = "checked";
	public static final String ITEM_UNCHECKED = "unchecked";
	public static final String OPTION_CHANNEL_PRIORITY = "channelPriority"; 
	
	/**
	 * Constants for panelTransferDataInfo option ids.
	 */
	public static final String OPTION_SOUR_ADDRESS = "sourceAddress";
	public static final String ITEM_SOUR_ADDRESS = "sourceAddressValue"; 
	public static final String OPTION_SOUR_ADDRESS_MODE = "sourceAddressMode";
	public static final String OPTION_SOUR_TRANS_SIZE 
		= "sourceTransactionSize"; 
	/**
	 * Seven size item ids from 1 to 64 bytes, doubling at each step.
	 */
	public static final String ITEM_TRANS_1BYTE_UNIT = "1ByteUnit";
	public static final String ITEM_TRANS_2BYTE_UNIT = "2ByteUnit";
	public static final String ITEM_TRANS_4BYTE_UNIT = "4ByteUnit";
	public static final String ITEM_TRANS_8BYTE_UNIT = "8ByteUnit";
	public static final String ITEM_TRANS_16BYTE_UNIT = "16ByteUnit";
	public static final String ITEM_TRANS_32BYTE_UNIT = "32ByteUnit";
	public static final String ITEM_TRANS_64BYTE_UNIT = "64ByteUnit";
	
	public static final String OPTION_DES_ADDRESS 
		= "destinationAddress";
	public static final String ITEM_DES_ADDRESS 
		= "destinationAddressValue"; 
	public static final String OPTION_DES_ADDRESS_MODE 
		= "destinationAddressMode";
	public static final String OPTION_DES_TRANS_SIZE 
		= "destinationTransactionSize";	
	
	public static final String ITEM_SOUR_ADDRESS_MODE_FIXED 
		= "fixed";
	
	public static final String OPTION_TRANS_SIZE 
		= "transferSize";
	public static final String ITEM_TRANS_SIZE 
		= "transferSizeValue";
	
	public static final String OPTION_UPPER_LIMIT_BUFFER 
		= "upperLimitBuffer";
	public static final String ITEM_UPPER_LIMIT_BUFFER 
		= "upperLimitBufferValue";
	
	/**
	 * Constants for panelTransferRequestSource option ids.
	 */
	public static final String OPTION_REQUEST_SOURCE = "requestSource";
	/**
	 * Group 0 and group 1 trigger source ids; the group 2 and group 3 ids are declared further
	 * down under their own heading.
	 */
	public static final String OPTION_GRP0_TRIGGER_SOURCE 
		= "triggerSourceGrp0";
	public static final String OPTION_GRP1_TRIGGER_SOURCE 
		= "triggerSourceGrp1";
	public static final String ITEM_GRP1_REQUEST_IRQ32 
		= "IRQ32";
	public static final String ITEM_GRP1_REQUEST_INTADCK2I0 
		= "INTADCK2I0";
	public static final String ITEM_GRP0_REQUEST = "HWRequestGrp0";
	public static final String ITEM_GRP1_REQUEST = "HWRequestGrp1";
	public static final String ITEM_GRP2_REQUEST = "HWRequestGrp2";
	public static final String ITEM_GRP3_REQUEST = "HWRequestGrp3";
	
		
	/**
	 * Constants for pre-load and transfer count option ids.	 
	 */
	public static final String OPTION_PRE_LOAD_ENABLE  = "preLoadEnable";
	public static final String OPTION_DRQ_INIT_ENABLE  = "initDRQEnable";
	public static final String OPTION_FIRST_PRE_LOAD_TRIGGER 
		= "firstPreLoadTrigger";
	public static final String OPTION_TRANS_SIZE_LIMIT 
		= "transferSizeLimit";
	public static final String OPTION_TRANS_COUNT 
		= "transferCount";
	public static final String ITEM_TRANS_COUNT 
		= "transferCountValue";
	
	
	/**
	 * Constants for panelGatherScatterSetting option ids.	 
	 */
	public static final String OPTION_SCATTER_GATHER_FUN_SELECT 
		= "scatterAndGatherFunSelect";
	/**
	 * Default selection of the combined option; DmacAllocatableDeserializer keeps it when neither
	 * enable option is checked.
	 */
	public static final String ITEM_DISABLE_SCATTER_GATHER
		= "disableScatterAndGatherFun";
	/**
	 * Chosen when scatter enable is checked, even if gather enable is checked too, because scatter
	 * is tested first.
	 */
	public static final String ITEM_ENABLE_SCATTER_FUN
		= "enableScatterFun";
	/**
	 * Chosen only when scatter enable is unchecked and gather enable is checked.
	 */
	public static final String ITEM_ENABLE_GATHER_FUN 
		= "enableGatherFun";

	/**
	 * Looked up in the memento together with OPTION_GATHER_ENABLE; the combined option is test
	 * deserialized only when both children are present.
	 */
	public static final String OPTION_SCATTER_ENABLE 
		= "scatterEnable";
	public static final String OPTION_ZERO_FILL 
		= "zeroFill";
	public static final String OPTION_SCATTER_INNER_COUNT 
		= "scatterInnerRepeatCount";
	public static final String ITEM_SCATTER_INNER_COUNT 
		= "scatterInnerRepeatCountValue";
	public static final String OPTION_SCATTER_INNER_INCREMENT 
		= "innerScatterAddIncrement";
	public static final String ITEM_SCATTER_INNER_INCREMENT
		= "innerScatterAddIncrementValue";
	public static final String OPTION_SCATTER_OUTER_INCREMENT 
		= "outerScatterAddIncrement";
	public static final String ITEM_SCATTER_OUTER_INCREMENT 
		= "outerScatterAddIncrementValue";
	
	public static final String OPTION_GATHER_ENABLE 
		= "gatherEnable";
	public static final String OPTION_GATHER_INNER_COUNT 
		= "gatherInnerRepeatCount";
	public static final String ITEM_GATHER_INNER_COUNT 
		= "gatherInnerRepeatCountValue";
	public static final String OPTION_GATHER_INNER_INCREMENT 
		= "innerGatherAddIncrement";
	public static final String ITEM_GATHER_INNER_INCREMENT
		= "innerGatherAddIncrementValue";
	public static final String OPTION_GATHER_OUTER_INCREMENT 
		= "outerGatherAddIncrement";
	public static final String ITEM_GATHER_OUTER_INCREMENT 
		= "outerGatherAddIncrementValue";
	
	/**
	 * Constants for descriptor option ids.	 
	 */
	public static final String OPTION_DESCRIPTOR_ENABLE 
		= "descriptorEnable";
	public static final String OPTION_CONTINUE_ENABLE 
		= "continuationEnable";
	public static final String OPTION_FIRST_DESCRIPTOR_ENABLE 
		= "firstDescriptorEnable";
	public static final String OPTION_TRANS_START 
		= "transferStartSelection";
	public static final String OPTION_ADDRESS_POINTER 
		= "addressPointer";
	public static final String ITEM_ADDRESS_POINTER 
		= "addressPointerValue";
	
	/**
	 * Constants for panelDescriptor register ids.	 
	 */
	public static final String OPTION_DMA_SAR = "DMAjSAR_n";
	/**
	 * These register ids share the DMAj prefix and _n suffix of OPTION_DMA_SAR and differ only in
	 * the middle letters.
	 */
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
	 * constants for interrupt.
	 */
	public static final String OPTION_ADDRESS_ERR_INT_ENABLE 
		= "addressErrIntEnable";
	public static final String OPTION_ADDRESS_ERR_INT_PRIORITY 
		= "addressErrIntPriority";
	public static final String OPTION_CHAN_ADDRESS_ERR_INT_ENABLE 
		= "chanAddressErrIntEnable";
	public static final String OPTION_STEP_END_INT_ENABLE 
		= "stepEndIntEnable";
	public static final String OPTION_TRANS_END_INT_ENABLE 
		= "transferEndIntEnable";
	public static final String OPTION_END_INT_PRIORITY 
		= "endIntPriority";
	public static final String OPTION_REDUNDANT_ENABLE 
		= "redundantEnable";
	
	/**
	 * constants for group 2 and group 3 trigger sources.
	 */
	public static final String OPTION_GRP2_TRIGGER_SOURCE 
		= "triggerSourceGrp2";
	public static final String OPTION_GRP3_TRIGGER_SOURCE 
		= "triggerSourceGrp3";
	
	/**
	 *  Constants for macro define initialization.
	 */
	public static final String PACKAGE_PATH = "PackagePath";
	/**
	 * DEFINE_HEADER, DEFINE_CENTER and DEFINE_HEADER_AIR each begin and end with an underscore, so
	 * one can be appended to other text without adding a separator.
	 */
	public static final String DEFINE_HEADER = "_DMAC_";
	public static final String DEFINE_CENTER = "_REQUEST_";
	
	/**
	 * Group tokens whose numbers match the four HWRequestGrp items and the four trigger source
	 * option ids.
	 */
	public static final String GRP0 = "GRP0";
	public static final String GRP1 = "GRP1";
	public static final String GRP2 = "GRP2";
	public static final String GRP3 = "GRP3";
	public static final String DEFINE_HEADER_AIR = "_AIR_";
	public static final String DEFINE_UNDERLINE = "_";
	
	/**
	 * Unlike the other fragments this one has no trailing underscore; DEFINE_ENABLE and
	 * DEFINE_DISABLE each start with one, so either can follow it directly.
	 */
	public static final String DEFINE_REDUNDANT_HEADER 
		= "_DMAC_REDUNDANT_CHANNEL";
	
	public static final String DEFINE_ENABLE = "_ENABLE";
	
	public static final String DEFINE_DISABLE = "_DISABLE";
}
