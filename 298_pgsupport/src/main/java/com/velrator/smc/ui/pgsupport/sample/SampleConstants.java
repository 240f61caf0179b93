/*
 * Holds the string constants shared by the sample-project code: template resource paths, family
 * prefixes, template tag names, and per-family id patterns. The patterns contain [#...]
 * placeholders that callers fill in with String.replace.
 */
package com.velrator.smc.ui.pgsupport.sample;

/**
 * The main constants for the sample project. 
 *
 */
public class SampleConstants {

	/**
	 * The private constructor keeps this holder of constants from being instantiated by other
	 * classes.
	 */
	private SampleConstants() {}
	
	/* Common sample project constants */
	public static final String PATH_PROJECT_TEMPLATE_ICON = "/resources/icons/projectTemplate.png";
	public static final String PATH_SCFG_TEMPLATE = "/resources/SCFGModuleTemplate";
	public static final String ATT_DEVICE = "device";
	public static final String ATT_GROUP = "group";
	/**
	 * Families are matched as prefixes with startsWith, so a family such as RX65N also counts as
	 * RX.
	 */
	public static final String FAMILY_RX = "RX";
	public static final String FAMILY_RL78 = "RL78";
	public static final String FAMILY_ASSP_RISCV = "ASSP_RISCV";
	public static final String ATT_SAMPLE_PROJECT = "com.velrator.smc.sample.e2studio.sample";
	public static final String ATT_SAMPLE_PROJECT_ID = "com.velrator.smc.sample.e2studio.sampleid";
	/**
	 * Placeholders for the port group and channel digits. For example, PORT[#portGrpNum]_Check
	 * with group 5 becomes PORT5_Check.
	 */
	public static final String PORT_GRP_NUM_KEY = "[#portGrpNum]";
	public static final String PORT_CHAN_NUM_KEY = "[#portChanNum]";
	
	public static final String PORT_RL_COMPONENT_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port";
	public static final String PORT_RL_GENERAL_GRP_ALLOCATABLE_ID = "PORT[#portGrpNum]_Check";
	public static final String PORT_RL_GROUP_ALLOCATABLE_ID = "PORT[#portGrpNum]_Chan";
	public static final String PORT_ASSP_RISCV_COMPONENT_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.port";
	public static final String PORT_ASSP_RISCV_GENERAL_GRP_ALLOCATABLE_ID = "PORT[#portGrpNum]_Check";
	public static final String PORT_ASSP_RISCV_GROUP_ALLOCATABLE_ID = "PORT[#portGrpNum]_Chan";
	public static final String PORT_RX_COMPONENT_ID = "com.velrator.smc.tools.swcomponent.codegenerator.port";
	public static final String PORT_RX_GENERAL_GRP_ALLOCATABLE_ID = "PORT[#portGrpNum]_Check";
	public static final String PORT_RX_GROUP_ALLOCATABLE_ID = "PORT[#portGrpNum]_Chan";
	/**
	 * Only RX has a channel id pattern; channel 0 turns PORTx[#portChanNum]_Item into PORTx0_Item.
	 */
	public static final String PORT_RX_CHANNEL_ALLOCATABLE_ID = "PORTx[#portChanNum]_Item";
	

	/**
	 * Keys of the tag maps passed to the scfg and main templates; their values come from the
	 * filled id patterns.
	 */
	public static final String TAG_PORT_COMPONENT_ID       = "portComponentId";
	public static final String TAG_PORT_GENERAL_GRP_ALLOCATABLE_ID   = "portGeneralGrpAllocatableId";
	public static final String TAG_PORT_GROUP_ALLOCATABLE_ID       = "portGrpAllocatableId";
	public static final String TAG_PORT_CHANNEL_ALLOCATABLE_ID = "portChanAllocatableId";
	public static final String TAG_LED_NAME = "LEDName";
	public static final String TAG_CHANNEL_ICU = "ICUChannelId";
	public static final String TAG_INTERRUPT_NAME = "InterruptNum";
	public static final String TAG_INTERRUPT_HANDLER_ROUNTINE = "InterruptHandlerRountine";

	/**
	 * The interrupt patterns share the [#chanNum] key. Channel 3 gives IRQ3 and
	 * r_Config_ICU_irq3_interrupt for RX and RISC-V, and INTP3 and r_Config_INTC_intp3_interrupt
	 * for RL78.
	 */
	public static final String CHAN_RX_RISCV_ICU_ALLOCATABLE_ID = "IRQ[#chanNum]";
	public static final String CHAN_RL78_ICU_ALLOCATABLE_ID = "INTP[#chanNum]";
	public static final String CHAN_ICU_KEY = "[#chanNum]";
	public static final String RX_RISCV_INTERRUPT_ROUNTINE = "r_Config_ICU_irq[#chanNum]_interrupt";
	public static final String RL78_INTERRUPT_ROUNTINE = "r_Config_INTC_intp[#chanNum]_interrupt";
}
