/*
 * Lists the clock outputs shown for this device. Each output carries a key, a display name, the
 * option id it binds to and an integer scale.
 */
package com.velrator.smc.tools.clocks.rh850c1m.a2;

public enum C1MA2ClockOutput {
	/**
	 * Only this entry passes a funId. Every other entry leaves funId null, so callers of getFunId
	 * must allow for null.
	 */
	CLK_LIOSC("lioscoutput", "LIOSC_CLOCK", "LIOSC " + Messages.Clock + "(CLK_LIOSC)", "CLKLIOSCOutput", 1000),
	/**
	 * Display names are built once, when the enum is first loaded, by concatenating
	 * Messages.Clock. A later change to the bundle does not update them.
	 */
	CLK_CPU("cpuoutput", "CPU " + Messages.Clock + "(CLK_CPU)", "CLKCPUOutput", 1000*1000),
	CLK_HSB("hsboutput", "HSB " + Messages.Clock + "(CLK_HSB)", "CLKHSBOutput", 1000*1000),
	CLK_LSB("lsboutput", "LSB " + Messages.Clock + "(CLK_LSB)", "CLKLSBOutput", 1000*1000),
	CLK_GRAM("gramoutput", "GRAM " + Messages.Clock + "(CLK_GRAM)", "CLKGRAMOutput", 1000*1000),
	CLK_EMU_H("emuhoutput", "EMU_H " + Messages.Clock + "(CLK_EMU_H)", "CLKEMUHOutput", 1000*1000),
	CLK_EMU_L("emuloutput", "EMU_L " + Messages.Clock + "(CLK_EMU_L)", "CLKEMULOutput", 1000*1000),
	CLKC_HSB("chsboutput", "CLKC_HSB " + Messages.Clock + "(CLKC_HSB)", "CLKCHSBOutput", 1000*1000),
	CLKC_LSB("clsboutput", "CLKC_LSB " + Messages.Clock + "(CLKC_LSB)", "CLKCLSBOutput", 1000*1000),
	/**
	 * This entry and CLK_LIOSC use scale 1000, and every other entry uses 1000*1000 = 1,000,000.
	 */
	WDTACLKI("wdtaoutput", "WDTA " + Messages.Clock + "(WDTACLKI)", "WDTACLKIOutput", 1000);
	
	private String outputKey;
	private String funId;
	private String name;
	private String optionId;
	private int scale;
	
	C1MA2ClockOutput(String key, String name, String optionId, int scale) {
		this.outputKey = key;
		this.name = name;
		this.optionId = optionId;
		this.scale = scale;
	}
	C1MA2ClockOutput(String key, String funId, String name, String optionId, int scale) {
		this(key, name, optionId, scale);
		this.funId = funId;
	}
	
	public String getOutputKey() {
		return this.outputKey;
	}
	public String getFunId() {
		return this.funId;
	}
	public String getName() {
		return this.name;
	}
	public String getOptionId() {
		return this.optionId;
	}
	public int getScale() {
		return this.scale;
	}
}
