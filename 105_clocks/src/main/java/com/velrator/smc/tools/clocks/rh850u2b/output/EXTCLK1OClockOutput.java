/*
 * Computes the EXTCLK1O output frequency and enable state in the same way as the EXTCLK0O output,
 * but from the EXTCLK1O switcher, used flag and divider options. initialize looks up the options,
 * builds its own CLKHSB and CLKCHSB outputs, and registers them all as triggers.
 * calculateClockEnable sets the enable state from the used flag, the divider range and the chosen
 * source, and calculateClockValue reads that state. calculateClockValue then turns the chosen
 * source into a frequency, and setClockValue stores it truncated to three decimals.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2b.U2BResourceValueProvider;

import java.math.RoundingMode;
import java.util.Map;

public class EXTCLK1OClockOutput extends AbstractClockOutput {
	
	private OptionItem optMainOSCFrequency;
	private OptionItem optLSIntOSCFrequency;
	private OptionItem optHSIntOSCFrequency;
	private OptionItem optEXTCLK1OSwitcher;
	private OptionItem optEXTCLK1OUsed;
	private OptionItem optEXTCLK1ODivider;
	private IClockOutput clkhsbClockOutput;
	private IClockOutput clkchsbClockOutput;
	
	/**
	 * Digits kept after the decimal point; any further digits are dropped by setClockValue.
	 */
	private static final int SCALE = 3;
	
	public EXTCLK1OClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
		super(U2BClockOutputInfo.EXTCLK1O, optionService, capabilityMap);
	}

	@Override
	protected void initialize() {
		optLSIntOSCFrequency = optionService.getOptionItem("LSIntOSC");
		optHSIntOSCFrequency = optionService.getOptionItem("HSIntOSC");
		optMainOSCFrequency = optionService.getOptionItem("mainOSCFrequency");
		optEXTCLK1OSwitcher = optionService.getOptionItem("EXTCLK1OSwitcher");
		optEXTCLK1OUsed = optionService.getOptionItem("EXTCLK1OUsed");
		optEXTCLK1ODivider = optionService.getOptionItem("EXTCLK1ODivider");
		// These outputs belong to this instance and serve as both the bus sources and as triggers.
		clkhsbClockOutput = new CLKHSBClockOutput(optionService, capabilityMap);
		clkchsbClockOutput = new CLKCHSBClockOutput(optionService, capabilityMap);
		// The registered item is the DynamicItem selected at initialize time for these two
		// oscillators and the divider.
		registerTriggers((DynamicItem) optLSIntOSCFrequency.getItem(optLSIntOSCFrequency.getSelection()));
		registerTriggers((DynamicItem) optHSIntOSCFrequency.getItem(optHSIntOSCFrequency.getSelection()));
		registerTriggers(optMainOSCFrequency);
		registerTriggers(optEXTCLK1OSwitcher);
		registerTriggers(optEXTCLK1OUsed);
		registerTriggers((DynamicItem) optEXTCLK1ODivider.getItem(optEXTCLK1ODivider.getSelection()));
		registerTriggers(clkhsbClockOutput);
		registerTriggers(clkchsbClockOutput);
	}

	@Override
	protected void calculateClockValue() {
		// When disabled, the value is forced to 0.0 and no source is read.
		if (!getClockEnable()) {
			setClockValue(0.0);
			return;
		}
		// Left at 0.0 for a selection with no matching case, which yields a value of 0.
		double sourceEXTCLK1O = 0.0;
		switch (optEXTCLK1OSwitcher.getSelection()) {
		case "LSIntOSC_EXTCLK1OSwitcher":
			// Multiplying by the source's scale value converts its raw number into the shared base
			// unit.
			sourceEXTCLK1O = getTextValue(optLSIntOSCFrequency)
					* U2BClockOutputInfo.CLK_LSIOSC.getScale().getScaleValue();
			break;
		case "HSIntOSCDivide20ForEXTCLK1O_EXTCLK1OSwitcher":
			// This choice divides the HSIntOSC frequency by 20; for example, 400 at scale value 1
			// gives 20.
			sourceEXTCLK1O = getTextValue(optHSIntOSCFrequency)
					* U2BClockOutputInfo.CLK_HSIOSC.getScale().getScaleValue() /20;
			break;
		case "MainOSC_EXTCLK1OSwitcher":
			sourceEXTCLK1O = getTextValue(optMainOSCFrequency, U2BResourceValueProvider.getInstance())
					* U2BClockOutputInfo.CLK_MOSC.getScale().getScaleValue();
			break;
		case "PLLSettingSwitcher_CLKCHSB_EXTCLK1OSwitcher":
			sourceEXTCLK1O = clkchsbClockOutput.getClockValue()
					* U2BClockOutputInfo.CLKC_HSB.getScale().getScaleValue();
			break;
		case "SSCGSettingSwitcher_CLKHSB_EXTCLK1OSwitcher":
			sourceEXTCLK1O = clkhsbClockOutput.getClockValue()
					* U2BClockOutputInfo.CLK_HSB.getScale().getScaleValue();
			break;
		default:
			break;
		}
		// Taken from the option's text value; the enable check separately requires the selected
		// item's input to lie within 1 to 1023.
		double division = getTextValue(optEXTCLK1ODivider);
		// The unit is reset from the base-unit frequency first; for example, 6000 divided by 3
		// gives 2000, and an output scale value of 1000 then stores 2.0.
		resetClockUnit(sourceEXTCLK1O / division);
		setClockValue(sourceEXTCLK1O / division / getOutputInfo().getScale().getScaleValue());
	}
	
	@Override
	protected void setClockValue(double clockValue) {
		// Truncates toward zero, so 0.98765 is stored as 0.987.
		double value = ClockUtility.getRoundingNum(clockValue, SCALE, RoundingMode.DOWN);
		super.setClockValue(value);
	}
	
	@Override
	protected void calculateClockEnable() {
		// The output is off if the used option is absent or its "disable" choice is active.
		if ((optEXTCLK1OUsed == null || optEXTCLK1OUsed.isActive("disable"))) {
			setClockEnable(false);
			return;
		}
		
		DynamicItem divisionItem = (DynamicItem) optEXTCLK1ODivider.getItem(optEXTCLK1ODivider.getSelection());
		// A divider input that cannot be converted becomes 0 and fails the range test below.
		int division = ClockUtility.convertToInt(divisionItem.getInputVaule(), 0);
		if (division < 1 || division > 1023) {
			setClockEnable(false);
			return;
		}

		// An unmatched selection leaves the enable state without any setClockEnable call.
		switch (optEXTCLK1OSwitcher.getSelection()) {
		case "LSIntOSC_EXTCLK1OSwitcher":
			setClockEnable(optLSIntOSCFrequency != null
					&& optLSIntOSCFrequency.getEnable());
			break;
		case "HSIntOSCDivide20ForEXTCLK1O_EXTCLK1OSwitcher":
			setClockEnable(optHSIntOSCFrequency != null
					&& optHSIntOSCFrequency.getEnable());
			break;
		case "MainOSC_EXTCLK1OSwitcher":
			setClockEnable(optMainOSCFrequency != null && optMainOSCFrequency
					.getEnable());
			break;
		case "PLLSettingSwitcher_CLKCHSB_EXTCLK1OSwitcher":
			// The PLL and SSCG choices take the enable of the corresponding bus output rather than
			// an option flag.
			setClockEnable(clkchsbClockOutput != null
					&& clkchsbClockOutput.getClockEnable());
			break;
		case "SSCGSettingSwitcher_CLKHSB_EXTCLK1OSwitcher":
			setClockEnable(clkhsbClockOutput != null
					&& clkhsbClockOutput.getClockEnable());
			break;
		default:
			break;
		}

	}

}
