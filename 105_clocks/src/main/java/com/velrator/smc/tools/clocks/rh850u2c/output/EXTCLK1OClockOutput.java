/*
 * Computes the frequency and enable state of the EXTCLK1O clock output from one of six selectable
 * sources and a divider. initialize looks up the option items, builds its own CLKHSB and CLKCHSB
 * outputs, and registers items and outputs as triggers. calculateClockEnable decides whether the
 * output is on from the "used" option, the divider range and the selected source.
 * calculateClockValue reads that result through getClockEnable and reports 0 when the output is
 * off. Every value passes through the overridden setClockValue, which truncates it to SCALE
 * decimals.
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

public class EXTCLK1OClockOutput extends AbstractClockOutput {

	private OptionItem optMainOSCFrequency;
	private OptionItem optLSIntOSCFrequency;
	private OptionItem optHSIntOSCFrequency;
	private OptionItem optSubOSCFrequency;
	private OptionItem optEXTCLK1OSwitcher;
	private OptionItem optEXTCLK1OUsed;
	private OptionItem optEXTCLK1ODivider;
	/**
	 * The PLL and SSCG source branches read their clock value and enable state from these
	 * instances.
	 */
	private IClockOutput clkhsbClockOutput;
	private IClockOutput clkchsbClockOutput;
	
	/**
	 * the precision of value.
	 */
	private static final int SCALE = 3;
	
	
	public EXTCLK1OClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.EXTCLK1O, optionService, capabilityMap);
	}

	@Override
	protected void initialize() {
		optLSIntOSCFrequency = optionService.getOptionItem("LSIntOSC");
		optHSIntOSCFrequency = optionService.getOptionItem("HSIntOSC");
		optMainOSCFrequency = optionService.getOptionItem("mainOSCFrequency");
		optSubOSCFrequency = optionService.getOptionItem("SubOSC");
		optEXTCLK1OSwitcher = optionService.getOptionItem("EXTCLK1OSwitcher");
		optEXTCLK1OUsed = optionService.getOptionItem("EXTCLK1OUsed");
		optEXTCLK1ODivider = optionService.getOptionItem("EXTCLK1ODivider");
		// Both are built on the same option service and capability map as this output, so they
		// read the same option items.
		clkhsbClockOutput = new CLKHSBClockOutput(optionService,capabilityMap);
		clkchsbClockOutput = new CLKCHSBClockOutput(optionService,capabilityMap);
		
		registerTriggers(optMainOSCFrequency);
  		registerTriggers(optSubOSCFrequency);
		
		registerTriggers(optEXTCLK1OSwitcher);
		registerTriggers(optEXTCLK1OUsed);
		// Only the divider item selected at initialization is registered, and the cast requires
		// that item to be a DynamicItem.
		registerTriggers((DynamicItem)optEXTCLK1ODivider.getItem(optEXTCLK1ODivider.getSelection()));
		registerTriggers(clkhsbClockOutput);
		registerTriggers(clkchsbClockOutput);
	}

	@Override
	protected void calculateClockValue() {
		// calculateClockEnable turns the output off when the divider input is outside 1 to 1023,
		// and in that case this method stores 0 without reading any source.
		if (!getClockEnable()) {
			setClockValue(0);
			return;
		}
		double sourceEXTCLK1O = 0;
		String switcherSelection = optEXTCLK1OSwitcher.getSelection();
    	
    	// Each branch multiplies the source value by that source's own scale value, so all cases
    	// give a value in the same unit. Any selection not listed leaves the source at 0.
    	switch (switcherSelection) {
    		case "MainOSC_EXTCLK1OSwitcher":
    			sourceEXTCLK1O = getTextValue(optMainOSCFrequency, U2CResourceValueProvider.getInstance())
    					* U2CClockOutputInfo.CLK_MOSC.getScale().getScaleValue();
    			break;
			case "PLLSettingSwitcher_CLKCHSB_EXTCLK1OSwitcher":
    			sourceEXTCLK1O = clkchsbClockOutput.getClockValue()
    					* U2CClockOutputInfo.CLKC_HSB.getScale().getScaleValue();
    			break;
    		case "LSIntOSC_EXTCLK1OSwitcher":
    			sourceEXTCLK1O = getTextValue(optLSIntOSCFrequency)
    					* U2CClockOutputInfo.CLK_LSIOSC.getScale().getScaleValue();
    			break;
    		// HSIntOSC is divided by a fixed 20 before the EXTCLK1O divider is applied. For
    		// example, 200 with scale value s gives 10·s.
    		case "HSIntOSCDivide20ForEXTCLK1O_EXTCLK1OSwitcher":
    			sourceEXTCLK1O = getTextValue(optHSIntOSCFrequency)
    					* U2CClockOutputInfo.CLK_HSIOSC.getScale().getScaleValue() / 20d;
    			break;
    		case "SubOSC_EXTCLK1OSwitcher":
    			sourceEXTCLK1O = getTextValue(optSubOSCFrequency) 
    					* U2CClockOutputInfo.CLK_SOSC.getScale().getScaleValue();
    			break;
			case "SSCGSettingSwitcher_CLKHSB_EXTCLK1OSwitcher":
    			sourceEXTCLK1O = clkhsbClockOutput.getClockValue()
    					* U2CClockOutputInfo.CLK_HSB.getScale().getScaleValue();
    			break;
    		default:
    			break;
    	}
		// Example: a source of 10000 with a divider of 4 passes 2500 to resetClockUnit, and 2500
		// divided by this output's scale value is then stored.
		double division = getTextValue(optEXTCLK1ODivider);
		resetClockUnit(sourceEXTCLK1O / division);
		setClockValue(sourceEXTCLK1O / division / getOutputInfo().getScale().getScaleValue());
	}

	@Override
	protected void setClockValue(double clockValue) {
		// RoundingMode.DOWN truncates toward zero to three decimals, so 12.3459 becomes 12.345.
		// The disabled value of 0 is also stored through this path.
		double value = ClockUtility.getRoundingNum(clockValue, SCALE, RoundingMode.DOWN);
		super.setClockValue(value);
	}

	@Override
	protected void calculateClockEnable() {
		// A missing "used" option, or one set to "disable", turns the output off. Otherwise the
		// divider and the selected source decide.
		if(optEXTCLK1OUsed != null && !optEXTCLK1OUsed.isActive("disable")){
			DynamicItem divisionItem = (DynamicItem) optEXTCLK1ODivider.getItem(optEXTCLK1ODivider.getSelection());
			// The divider's input text is parsed as an integer with 0 given as the default
			// argument. A result of 0 falls outside the accepted range of 1 to 1023.
			int division = ClockUtility.convertToInt(divisionItem.getInputVaule(), 0);
    		if (division < 1 || division > 1023) {
    			setClockEnable(false);
    			return;
    		}
    		
    		String switcherSelection = optEXTCLK1OSwitcher.getSelection();
        	// The output takes the enable state of whichever source is selected, and a null source
        	// counts as off.
        	switch (switcherSelection) {
        		case "MainOSC_EXTCLK1OSwitcher":
        			setClockEnable(optMainOSCFrequency == null ? false : optMainOSCFrequency.getEnable());
        			break;
        		case "PLLSettingSwitcher_CLKCHSB_EXTCLK1OSwitcher":
        			setClockEnable(clkchsbClockOutput == null ? false : clkchsbClockOutput.getClockEnable());
        			break;
        		case "LSIntOSC_EXTCLK1OSwitcher":
        			setClockEnable(optLSIntOSCFrequency == null ? false : optLSIntOSCFrequency.getEnable());
        			break;
        		case "SubOSC_EXTCLK1OSwitcher":
        			setClockEnable(optSubOSCFrequency == null ? false : optSubOSCFrequency.getEnable());
        			break;
        		case "HSIntOSCDivide20ForEXTCLK1O_EXTCLK1OSwitcher":
        			setClockEnable(optHSIntOSCFrequency == null ? false : optHSIntOSCFrequency.getEnable());
        			break;
        		case "SSCGSettingSwitcher_CLKHSB_EXTCLK1OSwitcher":
        			setClockEnable(clkhsbClockOutput == null ? false : clkhsbClockOutput.getClockEnable());
        			break;
        		default:
        			break;
        	}
		}else {
			setClockEnable(false);
		}
		
	}

}
