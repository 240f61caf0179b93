/*
 * Central string and number constants for the IP4 DMAC channel settings. They cover option and
 * item ids that the calculators look up among peer options or match against selections, numeric
 * register and address bounds, placeholder and define fragments, and the setting id and type that
 * AbstractDMACnm returns. The ids are compared with equals or switch, so changing a value changes
 * which option or branch is found. Every member is static, and the private constructor keeps the
 * class from being instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4;

public final class IP4Constants {

	/**
	 * AbstractDMACnm.getSettingId returns this as the id of the channel settings.
	 */
	public static final String IP4_DMAC_CHANNEL_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip4.channel.settings";    //$NON-NLS-1$
	/**
	 * Both the id and the name templates contain the UNIT_STR and CHANNEL_STR tokens, so the
	 * tokens and these templates must keep using the same text.
	 */
	public static final String ID_DMAC_CHANNEL = "DMAC[#n]_[#m]"; //$NON-NLS-1$
	public static final String NAME_DMAC_CHANNEL = "DMAC[#n]_[#m]";  //$NON-NLS-1$
	/**
	 * AbstractDMACnm.getType returns this.
	 */
	public static final String TYPE_DMAC_CHANNEL = "DMAC channel";   //$NON-NLS-1$
	public static final String UNIT_STR = "[#n]";     //$NON-NLS-1$
	public static final String CHANNEL_STR = "[#m]";      //$NON-NLS-1$
	
	public static final String PARAMETER_SEP            = ";";  //$NON-NLS-1$
	public static final String HEX_HEADER               = "0x";  //$NON-NLS-1$
	
	/**
	 * TransferCountCalculator takes MIN_REG_VALUE_1 as its lower bound, and
	 * RequestPriorityCountCalculator takes the 16-bit minimum; both take MAX_REG_VALUE_16BIT,
	 * 65535, as the upper bound.
	 */
	public static final int    MIN_REG_VALUE_16BIT   = 0;
	public static final int    MIN_REG_VALUE_1   = 1;
	public static final int    MAX_REG_VALUE_16BIT   = 0xFFFF;
	public static final long   MIN_REG_VALUE_32BIT   = 0;
	/**
	 * Same 0..0xFFFFFFFF range as the default bounds of DmacItemValueCalculator.
	 */
	public static final long   MAX_REG_VALUE_32BIT   = 0xFFFFFFFFL;
	/**
	 * Each minimum from 2BYTE upward equals its unit size in bytes (2, 4, 8, 16, 32, 64), while
	 * the 1-byte minimum is 0.
	 */
	public static final long   MIN_ADDRESS_1BYTE   = 0;
	public static final long   MIN_ADDRESS_2BYTE   = 2;
	public static final long   MIN_ADDRESS_4BYTE   = 4;
	public static final long   MIN_ADDRESS_8BYTE   = 8;
	public static final long   MIN_ADDRESS_16BYTE   = 16;
	public static final long   MIN_ADDRESS_32BYTE   = 32;
	public static final long   MIN_ADDRESS_64BYTE   = 64;
	
	public static final String ADVANCED_SECTION_EXPENDED = "advancedSectionExpanded"; 
	
	public static final String OPTION_PRIORITY_MODE            = "priorityMode";    //$NON-NLS-1$
	public static final String OPTION_MASTER_SPID            = "masterSPID";    //$NON-NLS-1$
	public static final String ITEM_MASTER_SPID            = "masterSPIDValue";    //$NON-NLS-1$
	public static final String OPTION_COUNT_VALUE            = "requestPriorityCountValue";    //$NON-NLS-1$
	public static final String ITEM_COUNT_VALUE            = "requestPriorityCountValueItem";    //$NON-NLS-1$
	public static final String OPTION_MASTER_UM            = "masterUM";    //$NON-NLS-1$
	public static final String OPTION_SLOW_SPEED_MODE            = "slowSpeedMode";    //$NON-NLS-1$
	public static final String OPTION_CHANNEL_PRIORITY_ENABLE            = "channelPriorityEnable";    //$NON-NLS-1$
	public static final String ITEM_CHECKED        = "checked";    //$NON-NLS-1$
	public static final String ITEM_UNCHECKED         = "unchecked";    //$NON-NLS-1$
	public static final String OPTION_CHANNEL_PRIORITY            = "channelPriority";    //$NON-NLS-1$
	
	// Basic setting
	public static final String OPTION_SOUR_ADDRESS            = "sourceAddress";    //$NON-NLS-1$
	public static final String ITEM_SOUR_ADDRESS            = "sourceAddressValue";    //$NON-NLS-1$
	public static final String OPTION_SOUR_ADDRESS_MODE            = "sourceAddressMode";    //$NON-NLS-1$
	/**
	 * Peer option whose selection sets the alignment that DmacTransAddressCalculator demands of
	 * the source address.
	 */
	public static final String OPTION_SOUR_TRANS_SIZE            = "sourceTransactionSize";    //$NON-NLS-1$
	/**
	 * These selection ids are read in DmacTransAddressCalculator.getAddAlignmentBitNum. As switch
	 * case labels they must stay distinct compile-time constants, and each maps to log2 of its
	 * byte count, 1ByteUnit to 0 through 64ByteUnit to 6.
	 */
	public static final String ITEM_TRANS_1BYTE_UNIT            = "1ByteUnit";    //$NON-NLS-1$
	public static final String ITEM_TRANS_2BYTE_UNIT            = "2ByteUnit";    //$NON-NLS-1$
	public static final String ITEM_TRANS_4BYTE_UNIT            = "4ByteUnit";    //$NON-NLS-1$
	public static final String ITEM_TRANS_8BYTE_UNIT            = "8ByteUnit";    //$NON-NLS-1$
	public static final String ITEM_TRANS_16BYTE_UNIT            = "16ByteUnit";    //$NON-NLS-1$
	public static final String ITEM_TRANS_32BYTE_UNIT            = "32ByteUnit";    //$NON-NLS-1$
	public static final String ITEM_TRANS_64BYTE_UNIT            = "64ByteUnit";    //$NON-NLS-1$
	/**
	 * DmacTransAddressCalculator compares its own option id with this and with OPTION_SOUR_ADDRESS
	 * to choose which transaction size option governs alignment.
	 */
	public static final String OPTION_DES_ADDRESS            = "destinationAddress";    //$NON-NLS-1$
	public static final String ITEM_DES_ADDRESS            = "destinationAddressValue";    //$NON-NLS-1$
	public static final String OPTION_DES_ADDRESS_MODE            = "destinationAddressMode";    //$NON-NLS-1$
	/**
	 * Peer option whose selection sets the alignment demanded of the destination address.
	 */
	public static final String OPTION_DES_TRANS_SIZE            = "destinationTransactionSize";    //$NON-NLS-1$
	public static final String OPTION_TRANS_SIZE            = "transferSize";    //$NON-NLS-1$
	public static final String ITEM_TRANS_SIZE            = "transferSizeValue";    //$NON-NLS-1$
	public static final String OPTION_UPPER_LIMIT_BUFFER            = "upperLimitBuffer";    //$NON-NLS-1$
	public static final String ITEM_UPPER_LIMIT_BUFFER            = "upperLimitBufferValue";    //$NON-NLS-1$
	public static final String OPTION_REQUEST_SOURCE            = "requestSource";    //$NON-NLS-1$
	/**
	 * Trigger source options exist for groups 0 to 3, with the GRP2 and GRP3 ones further down,
	 * and the HWRequestGrp item ids number the same four groups.
	 */
	public static final String OPTION_GRP0_TRIGGER_SOURCE            = "triggerSourceGrp0";    //$NON-NLS-1$
	public static final String OPTION_GRP1_TRIGGER_SOURCE            = "triggerSourceGrp1";    //$NON-NLS-1$
	public static final String ITEM_GRP0_REQUEST            = "HWRequestGrp0";    //$NON-NLS-1$
	public static final String ITEM_GRP1_REQUEST            = "HWRequestGrp1";    //$NON-NLS-1$
	public static final String ITEM_GRP2_REQUEST            = "HWRequestGrp2";    //$NON-NLS-1$
	public static final String ITEM_GRP3_REQUEST            = "HWRequestGrp3";    //$NON-NLS-1$
	
	// Advanced setting
	// Transfer Mode Setting
	public static final String OPTION_PRE_LOAD_ENABLE            = "preLoadEnable";    //$NON-NLS-1$
	public static final String OPTION_DRQ_INIT_ENABLE            = "initDRQEnable";    //$NON-NLS-1$
	
	// PreLoad Setting
	public static final String OPTION_FIRST_PRE_LOAD_TRIGGER            = "firstPreLoadTrigger";    //$NON-NLS-1$
	/**
	 * TransferCountCalculator recalculates whenever this peer option changes.
	 */
	public static final String OPTION_TRANS_SIZE_LIMIT            = "transferSizeLimit";    //$NON-NLS-1$

	// Transfer Data Info Setting
	public static final String OPTION_TRANS_COUNT            = "transferCount";    //$NON-NLS-1$
	public static final String ITEM_TRANS_COUNT            = "transferCountValue";    //$NON-NLS-1$
	
	// Gather/Scatter Setting
	public static final String OPTION_SCATTER_ENABLE            = "scatterEnable";    //$NON-NLS-1$
	public static final String OPTION_ZERO_FILL 				= "zeroFill"; //$NON-NLS-1$
	/**
	 * GatherScatterCountCalculator matches this id to take scatter enable as its trigger;
	 * OPTION_GATHER_INNER_COUNT plays the same part for gather enable.
	 */
	public static final String OPTION_SCATTER_INNER_COUNT            = "scatterInnerRepeatCount";    //$NON-NLS-1$
	public static final String ITEM_SCATTER_INNER_COUNT            = "scatterInnerRepeatCountValue";    //$NON-NLS-1$
	/**
	 * GatherScatterIncrementCalculator maps the inner and outer scatter increments to scatter
	 * enable, and the gather pair to gather enable.
	 */
	public static final String OPTION_SCATTER_INNER_INCREMENT            = "innerScatterAddIncrement";    //$NON-NLS-1$
	public static final String ITEM_SCATTER_INNER_INCREMENT            = "innerScatterAddIncrementValue";    //$NON-NLS-1$
	public static final String OPTION_SCATTER_OUTER_INCREMENT            = "outerScatterAddIncrement";    //$NON-NLS-1$
	public static final String ITEM_SCATTER_OUTER_INCREMENT            = "outerScatterAddIncrementValue";    //$NON-NLS-1$
	/**
	 * Together with scatter enable above, this is a trigger registered by the gather/scatter count
	 * and increment calculators.
	 */
	public static final String OPTION_GATHER_ENABLE            = "gatherEnable";    //$NON-NLS-1$
	public static final String OPTION_GATHER_INNER_COUNT            = "gatherInnerRepeatCount";    //$NON-NLS-1$
	public static final String ITEM_GATHER_INNER_COUNT            = "gatherInnerRepeatCountValue";    //$NON-NLS-1$
	public static final String OPTION_GATHER_INNER_INCREMENT            = "innerGatherAddIncrement";    //$NON-NLS-1$
	public static final String ITEM_GATHER_INNER_INCREMENT            = "innerGatherAddIncrementValue";    //$NON-NLS-1$
	public static final String OPTION_GATHER_OUTER_INCREMENT            = "outerGatherAddIncrement";    //$NON-NLS-1$
	public static final String ITEM_GATHER_OUTER_INCREMENT            = "outerGatherAddIncrementValue";    //$NON-NLS-1$
	
	// Descriptor Setting
	public static final String OPTION_DESCRIPTOR_ENABLE            = "descriptorEnable";    //$NON-NLS-1$
	/**
	 * OPTION_DESCRIPTOR_ENABLE, just above, is the peer option that makes AddressPointerCalculator
	 * recalculate.
	 */
	public static final String OPTION_CONTINUE_ENABLE            = "continuationEnable";    //$NON-NLS-1$
	public static final String OPTION_TRANS_START            = "transferStartSelection";    //$NON-NLS-1$
	public static final String OPTION_ADDRESS_POINTER            = "addressPointer";    //$NON-NLS-1$
	public static final String ITEM_ADDRESS_POINTER            = "addressPointerValue";    //$NON-NLS-1$
	
	// Descriptor Register Setting
	public static final String OPTION_DMA_SAR            = "DMAjSAR_n";    //$NON-NLS-1$
	public static final String OPTION_DMA_DAR            = "DMAjDAR_n";    //$NON-NLS-1$
	public static final String OPTION_DMA_TSR            = "DMAjTSR_n";    //$NON-NLS-1$
	public static final String OPTION_DMA_TMR            = "DMAjTMR_n";    //$NON-NLS-1$
	public static final String OPTION_DMA_GIAI            = "DMAjGIAI_n";    //$NON-NLS-1$
	public static final String OPTION_DMA_GOAI            = "DMAjGOAI_n";    //$NON-NLS-1$
	public static final String OPTION_DMA_SIAI            = "DMAjSIAI_n";    //$NON-NLS-1$
	public static final String OPTION_DMA_SOAI            = "DMAjSOAI_n";    //$NON-NLS-1$
	public static final String OPTION_DMA_SGCR            = "DMAjSGCR_n";    //$NON-NLS-1$
	public static final String OPTION_DMA_RS            = "DMAjRS_n";    //$NON-NLS-1$
	public static final String OPTION_DMA_BUFCR            = "DMAjBUFCR_n";    //$NON-NLS-1$
	
	
	// Interrupt and Redundant setting
	public static final String OPTION_ADDRESS_ERR_INT_ENABLE            = "addressErrIntEnable";    //$NON-NLS-1$
	public static final String OPTION_ADDRESS_ERR_INT_PRIORITY            = "addressErrIntPriority";    //$NON-NLS-1$
	public static final String OPTION_CHAN_ADDRESS_ERR_INT_ENABLE            = "chanAddressErrIntEnable";    //$NON-NLS-1$
	public static final String OPTION_STEP_END_INT_ENABLE            = "stepEndIntEnable";    //$NON-NLS-1$
	public static final String OPTION_TRANS_END_INT_ENABLE            = "transferEndIntEnable";    //$NON-NLS-1$
	public static final String OPTION_END_INT_PRIORITY            = "endIntPriority";    //$NON-NLS-1$
	public static final String OPTION_REDUNDANT_ENABLE            = "redundantEnable"; 
	
	//request group
	public static final String OPTION_GRP2_TRIGGER_SOURCE            = "triggerSourceGrp2";    //$NON-NLS-1$
	public static final String OPTION_GRP3_TRIGGER_SOURCE            = "triggerSourceGrp3";    //$NON-NLS-1$
	
	public static final String PACKAGE_PATH              = "PackagePath";      //$NON-NLS-1$
	/**
	 * These fragments carry their own underscores, while GRP0..GRP3 are bare tags without them.
	 */
	public static final String DEFINE_HEADER 			= "_DMAC_"; //$NON-NLS-1$
	public static final String DEFINE_CENTER 			= "_REQUEST_"; //$NON-NLS-1$
	public static final String GRP0 				= "GRP0"; //$NON-NLS-1$
	public static final String GRP1 				= "GRP1"; //$NON-NLS-1$
	public static final String GRP2 				= "GRP2"; //$NON-NLS-1$
	public static final String GRP3 				= "GRP3"; //$NON-NLS-1$
	public static final String DEFINE_HEADER_AIR 			= "_AIR_"; //$NON-NLS-1$
	public static final String DEFINE_UNDERLINE 			= "_"; //$NON-NLS-1$	
	
	public static final String DEFINE_REDUNDANT_HEADER = "_DMAC_REDUNDANT_CHANNEL"; //$NON-NLS-1$
	public static final String DEFINE_ENABLE = "_ENABLE";   //$NON-NLS-1$
	public static final String DEFINE_DISABLE = "_DISABLE"; //$NON-NLS-1$
	

	/**
	 * The class is final and holds only constants, so no instance is ever needed.
	 */
	private IP4Constants(){
		//Do nothing
	}

}
