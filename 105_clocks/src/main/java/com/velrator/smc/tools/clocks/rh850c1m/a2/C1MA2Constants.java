/*
 * Holds the string ids for the modulation, switcher and output options of this device, along with
 * their item ids. The *_OUTPUT values are the same strings as the optionId values in
 * C1MA2ClockOutput, for example "CLKCPUOutput", so both must change together.
 */
package com.velrator.smc.tools.clocks.rh850c1m.a2;

/**
 * All members are static constants, and the class is final with a private constructor, so it can
 * be neither subclassed nor instantiated.
 */
public final class C1MA2Constants {
	
	private C1MA2Constants() {
	}
	
	/**
	 * Each OPT_ constant is followed by the ITM_ constants grouped under it: two for modulation
	 * status, fifteen for modulation cycle and two for each switcher.
	 */
	public static final String OPT_MODULATION_STATUS = "modulationStatus";
	public static final String ITM_MODULATION_ENABLE = "modulationEnable";
	public static final String ITM_MODULATION_DISABLE = "modulationDisable";
	public static final String OPT_MODULATION_CYCLE = "modulationCycle";
	/**
	 * The numeric suffixes in these fifteen ids run from 8065 down to 2000. They match the
	 * ModulationCycle_ message keys one for one.
	 */
	public static final String ITM_MODULATION_CYCLE_8065 = "modulation_cycle_8065";
	public static final String ITM_MODULATION_CYCLE_7576 = "modulation_cycle_7576";
	public static final String ITM_MODULATION_CYCLE_6944 = "modulation_cycle_6944";
	public static final String ITM_MODULATION_CYCLE_6579 = "modulation_cycle_6579";
	public static final String ITM_MODULATION_CYCLE_6250 = "modulation_cycle_6250";
	public static final String ITM_MODULATION_CYCLE_5952 = "modulation_cycle_5952";
	public static final String ITM_MODULATION_CYCLE_5814 = "modulation_cycle_5814";
	public static final String ITM_MODULATION_CYCLE_5000 = "modulation_cycle_5000";
	public static final String ITM_MODULATION_CYCLE_4167 = "modulation_cycle_4167";
	public static final String ITM_MODULATION_CYCLE_3968 = "modulation_cycle_3968";
	public static final String ITM_MODULATION_CYCLE_3731 = "modulation_cycle_3731";
	public static final String ITM_MODULATION_CYCLE_3333 = "modulation_cycle_3333";
	public static final String ITM_MODULATION_CYCLE_3012 = "modulation_cycle_3012";
	public static final String ITM_MODULATION_CYCLE_2500 = "modulation_cycle_2500";
	public static final String ITM_MODULATION_CYCLE_2000 = "modulation_cycle_2000";
	public static final String OPT_SWITCHER_DIVIDER0A = "divider0ASwitcher";
	public static final String ITM_SWITCHER_PLL0_DIVIDER0A = "pll0Setting_divider0ASwitcher";
	public static final String ITM_SWITCHER_PLL1_DIVIDER0A = "pll1Setting_divider0ASwitcher";
	public static final String OPT_SWITCHER_WDTA = "WDTASwitcher";
	public static final String ITM_SWITCHER_DIVIDER80_WDTA = "divider80_WDTASwitcher";
	public static final String ITM_SWITCHER_LSINTOSC_WDTA = "lsINTOSC_WDTASwitcher";
	/**
	 * This is the only output option with its own item id, ITM_WDTACLKI_VALUE. It equals the
	 * optionId of C1MA2ClockOutput.WDTACLKI.
	 */
	public static final String OPT_WDTACLKI_OUTPUT = "WDTACLKIOutput";
	public static final String ITM_WDTACLKI_VALUE = "WDTACLKIValue";
	/**
	 * The constant is named CLKIOSC, but its value "CLKLIOSCOutput" is the optionId of CLK_LIOSC.
	 */
	public static final String OPT_CLKIOSC_OUTPUT = "CLKLIOSCOutput";
	public static final String OPT_CLKCPU_OUTPUT = "CLKCPUOutput";
	public static final String OPT_CLKHSB_OUTPUT = "CLKHSBOutput";
	public static final String OPT_CLKLSB_OUTPUT = "CLKLSBOutput";
	public static final String OPT_CLKGRAM_OUTPUT = "CLKGRAMOutput";
	public static final String OPT_CLKEMUH_OUTPUT = "CLKEMUHOutput";
	public static final String OPT_CLKEMUL_OUTPUT = "CLKEMULOutput";
	public static final String OPT_CLKCHSB_OUTPUT = "CLKCHSBOutput";
	public static final String OPT_CLKCLSB_OUTPUT = "CLKCLSBOutput";
}
