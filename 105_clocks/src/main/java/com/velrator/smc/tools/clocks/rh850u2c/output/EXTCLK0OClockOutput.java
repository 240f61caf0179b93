/*
 * Computes the EXTCLK0O output from one of six sources chosen by the EXTCLK0OSwitcher option, then
 * divides it by the EXTCLK0ODivider value. Four sources are oscillator options scaled by their
 * clocks' scale values, with the high-speed internal oscillator also divided by 20. The other two
 * are CLKCHSB and CLKHSB outputs this class builds for itself in initialize and registers as
 * triggers. calculateClockEnable checks the used flag, the divider range and the selected source,
 * and calculateClockValue relies on that check before reading the setup. Stored values are
 * truncated by setClockValue.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2c.U2CResourceValueProvider;

import java.math.RoundingMode;
import java.util.Map;

/**
 * 
 * The Clock EXTCLK0O Output Calculate.
 * 
 */
public class EXTCLK0OClockOutput extends AbstractClockOutput {
	private OptionItem optMainOSCFrequency;
	private OptionItem optLSIntOSCFrequency;
	private OptionItem optHSIntOSCFrequency;
	private OptionItem optSubOSCFrequency;
	private OptionItem optEXTCLK0OSwitcher;
	private OptionItem optEXTCLK0OUsed;
	private OptionItem optEXTCLK0ODivider;
	/**
	 * Scale passed with RoundingMode.DOWN to ClockUtility.getRoundingNum in setClockValue.
	 */
	private static final int SCALE = 3;
	/**
	 * Created in initialize from the same option service and capability map as this output.
	 */
	private IClockOutput clkhsbClockOutput;
	private IClockOutput clkchsbClockOutput;

	/**
	 * 
	 * Construction method.
	 * 
	 * @param optionService
	 * @param capabilityMap
	 */
	public EXTCLK0OClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.EXTCLK0O, optionService, capabilityMap);
	}

	/*
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.clocks.output.AbstractClockOutput#initialize()
	 */
	protected void initialize() {
		optLSIntOSCFrequency = optionService.getOptionItem("LSIntOSC");
		optHSIntOSCFrequency = optionService.getOptionItem("HSIntOSC");
		optMainOSCFrequency = optionService.getOptionItem("mainOSCFrequency");
		optSubOSCFrequency = optionService.getOptionItem("SubOSC");
		optEXTCLK0OSwitcher = optionService.getOptionItem("EXTCLK0OSwitcher");
		optEXTCLK0OUsed = optionService.getOptionItem("EXTCLK0OUsed");
		optEXTCLK0ODivider = optionService.getOptionItem("EXTCLK0ODivider");
		clkhsbClockOutput = new CLKHSBClockOutput(optionService, capabilityMap);
		clkchsbClockOutput = new CLKCHSBClockOutput(optionService, capabilityMap);

		this.registerTriggers(optMainOSCFrequency);
		this.registerTriggers(optSubOSCFrequency);
		this.registerTriggers(optEXTCLK0OSwitcher);
		this.registerTriggers(optEXTCLK0OUsed);
		// Registers the divider's DynamicItem for the selection current at initialize time, rather
		// than the option itself.
		this.registerTriggers((DynamicItem) optEXTCLK0ODivider.getItem(optEXTCLK0ODivider.getSelection()));
		this.registerTriggers(clkhsbClockOutput);
		this.registerTriggers(clkchsbClockOutput);
	}

	/*
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.clocks.output.AbstractClockOutput#calculateClockValue
	 * ()
	 */
	protected void calculateClockValue() {
		if (!this.getClockEnable()) {
			this.setClockValue(0);
			return;
		}
		// Stays 0 when the selection matches no case, which makes the computed value 0.
		double sourceEXTCLK0O = 0;
		switch (optEXTCLK0OSwitcher.getSelection()) {
		case "MainOSC_EXTCLK0OSwitcher":
			sourceEXTCLK0O = this.getTextValue(optMainOSCFrequency, U2CResourceValueProvider.getInstance())
					* U2CClockOutputInfo.CLK_MOSC.getScale().getScaleValue();
			break;
		case "LSIntOSC_EXTCLK0OSwitcher":
			sourceEXTCLK0O = this.getTextValue(optLSIntOSCFrequency) * U2CClockOutputInfo.CLK_LSIOSC.getScale().getScaleValue();
			break;
		case "HSIntOSCDivide20ForEXTCLK0O_EXTCLK0OSwitcher":
			// The high-speed internal oscillator is scaled and then divided by 20: a scaled value
			// of 400,000,000 becomes 20,000,000.
			sourceEXTCLK0O = this.getTextValue(optHSIntOSCFrequency) * U2CClockOutputInfo.CLK_HSIOSC.getScale().getScaleValue() / 20;
			break;
		case "SubOSC_EXTCLK0OSwitcher":
			sourceEXTCLK0O = this.getTextValue(optSubOSCFrequency) * U2CClockOutputInfo.CLK_SOSC.getScale().getScaleValue();
			break;
		// CLKCHSB
		case "PLLSettingSwitcher_CLKCHSB_EXTCLK0OSwitcher":
			sourceEXTCLK0O = clkchsbClockOutput.getClockValue() * U2CClockOutputInfo.CLKC_HSB.getScale().getScaleValue();
			break;
		// CLKHSB
		case "SSCGSettingSwitcher_CLKHSB_EXTCLK0OSwitcher":
			sourceEXTCLK0O = clkhsbClockOutput.getClockValue() * U2CClockOutputInfo.CLK_HSB.getScale().getScaleValue();
			break;
		}
		// sourceEXTCLK0O is in the units of the scale values, so dividing by the output's own
		// scale value below converts it; for example, 20,000,000 with a divider of 4 and a scale
		// value of 1,000,000 gives 5.
		double division = this.getTextValue(optEXTCLK0ODivider);
		this.resetClockUnit(sourceEXTCLK0O / division);
		this.setClockValue(sourceEXTCLK0O / division / this.getOutputInfo().getScale().getScaleValue());
	}

	/**
	 * 
	 * Set the ClockValue for the Clock.
	 * 
	 * @param clockValue
	 *            - The value of the Clock
	 */
	protected void setClockValue(double clockValue) {
		// RoundingMode.DOWN truncates toward zero instead of rounding to nearest.
		double value = ClockUtility.getRoundingNum(clockValue, SCALE, RoundingMode.DOWN);
		super.setClockValue(value);
	}

	/*
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.clocks.output.AbstractClockOutput#calculateClockEnable
	 * ()
	 */
	protected void calculateClockEnable() {
		// A missing used option or its "disable" selection turns the output off before the divider
		// or source is examined.
		if (optEXTCLK0OUsed == null || optEXTCLK0OUsed.isActive("disable")) {
			this.setClockEnable(false);
			return;
		}

		DynamicItem divisionItem = (DynamicItem) optEXTCLK0ODivider.getItem(optEXTCLK0ODivider.getSelection());
		// An input that does not convert falls back to 0 and is rejected by the range check that
		// follows, as is anything outside 1 to 1023.
		int division = ClockUtility.convertToInt(divisionItem.getInputVaule(), 0);
		if (division < 1 || division > 1023) {
			this.setClockEnable(false);
			return;
		}

		// A selection matching no case leaves the enable state as it was.
		switch (optEXTCLK0OSwitcher.getSelection()) {
		case "MainOSC_EXTCLK0OSwitcher":
			this.setClockEnable(optMainOSCFrequency != null && optMainOSCFrequency.getEnable());
			break;
		case "LSIntOSC_EXTCLK0OSwitcher":
			this.setClockEnable(optLSIntOSCFrequency != null && optLSIntOSCFrequency.getEnable());
			break;
		case "HSIntOSCDivide20ForEXTCLK0O_EXTCLK0OSwitcher":
			this.setClockEnable(optHSIntOSCFrequency != null && optHSIntOSCFrequency.getEnable());
			break;
		case "SubOSC_EXTCLK0OSwitcher":
			this.setClockEnable(optSubOSCFrequency != null && optSubOSCFrequency.getEnable());
			break;
		// CLKCHSB
		case "PLLSettingSwitcher_CLKCHSB_EXTCLK0OSwitcher":
			// The derived sources count as enabled only when the built output reports itself
			// enabled.
			this.setClockEnable(clkchsbClockOutput != null && clkchsbClockOutput.getClockEnable());
			break;
		// CLKHSB
		case "SSCGSettingSwitcher_CLKHSB_EXTCLK0OSwitcher":
			this.setClockEnable(clkhsbClockOutput != null && clkhsbClockOutput.getClockEnable());
			break;
		}
	}
}
