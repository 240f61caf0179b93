/*
 * Holds fixed values shared by the F1KH DMA code generators: binding ids, the per-header channel
 * count, interrupt base numbers, code fragments and a register prefix. Its constructor is private
 * and all its fields are static.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh;

public final class F1KHDMACConstants {

	public static final String F1KH_DMAC_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip3.f1kh.bindings";
	
	public static final String F1KH_DMAC_BINDING_CHAN_ID  = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip3.channel.f1kh.bindings";

	public static final String	RH850F1KHD8	= "RH850F1KHD8";

	/**
	 * Each header has 8 channels. The calculators multiply the head number by this, so head 2,
	 * channel 3 maps to 19.
	 */
	public static final int DMAC_CHAN_COUNT  = 8;

	public static final int DMAC_CHANNEL_0 = 0;
	public static final int DMAC_CHANNEL_1 = 1;
	public static final int DMAC_CHANNEL_2 = 2;
	public static final int DMAC_CHANNEL_3 = 3;


	/**
	 * Offset added for unit 1 in flat channel numbers, so unit 1, head 0, channel 0 becomes 32.
	 */
	public static final int  DMAC_INT_NUM_UINT                   = 32;
	/**
	 * Base interrupt numbers per unit and head. Most have the channel added to them, while the _A
	 * and _AA variants cover the channel ranges that F1KHCompleteIntNumCalculator splits off for
	 * unit 1.
	 */
	public static final int	 DMAC_INT_BASE_NUM_UNIT0_0			 = 60;
	public static final int	 DMAC_INT_BASE_NUM_UNIT0_1			 = 68;
	public static final int	 DMAC_INT_BASE_NUM_UNIT0_2			 = 298;
	public static final int	 DMAC_INT_BASE_NUM_UNIT0_3			 = 306;
	public static final int	 DMAC_INT_BASE_NUM_UNIT1_0			 = 101;
	public static final int	 DMAC_INT_BASE_NUM_UNIT1_0_A		 = 184;
	public static final int	 DMAC_INT_BASE_NUM_UNIT1_0_AA		 = 106;
	public static final int	 DMAC_INT_BASE_NUM_UNIT1_1			 = 192;
	public static final int	 DMAC_INT_BASE_NUM_UNIT1_2			 = 200;
	public static final int	 DMAC_INT_BASE_NUM_UNIT1_2_A		 = 216;
	public static final int	 DMAC_INT_BASE_NUM_UNIT1_2_AA		 = 284;
	public static final int	 DMAC_INT_BASE_NUM_UNIT1_3			 = 292;
	public static final int	 DMAC_INT_BASE_NUM_UNIT1_3_A		 = 355;
	public static final int	 DMAC_INT_BASE_NUM_UNIT1_3_AA		 = 381;

	public static final String DMAC_CODE_AND = " & ";
	public static final String DMAC_CODE_OR  = " | ";

	public static final String REGISTER_HEADER_DTFSEL = "SL_DMAC.DTFSEL_";
	public static final String REGISTER_BIT_CLEAR = "CLEAR";

	
	private F1KHDMACConstants() {
	}

}
