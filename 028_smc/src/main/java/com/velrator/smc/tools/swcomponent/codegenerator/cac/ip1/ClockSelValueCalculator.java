/*
 * Computes a clock frequency for a code generator item from one selected clock source and a
 * divider, and publishes it as a trimmed decimal string. registerCalculateTriggers looks up the
 * source clock sockets and the reference and target clock options among the item's peers and
 * registers each as a trigger, so a change to any of them reruns the calculation. calculateInput
 * stores the result of calculateClockValue in clkSel, and calculateActualInput formats whatever
 * clkSel holds, so the published string reflects the last calculateInput.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class ClockSelValueCalculator extends AbstractItemValueCalculator {

	protected IInputSocket inputSocketCacMclk;
	protected IInputSocket inputSocketCacSclk;
	protected IInputSocket inputSocketCacHclk;
	protected IInputSocket inputSocketCacLclk;
	protected IInputSocket inputSocketCacIclk;
	protected IInputSocket inputSocketCacPclkb;
	protected IInputSocket inputSocketUclk;
	protected IInputSocket inputSocketClkOut;
	protected IInputSocket inputSocketTgtclk;
	protected IInputSocket inputSocketCacSrc;
	protected IInputSocket inputSocketPllSrc;
	protected IOption optClkSource;
	protected IOption optClkDivide;
	protected IOption optRefClkDivide;
	protected IOption optRefClockSource;
	protected IOption optTgtClkDivide;
	protected IOption optTgtClockSource;

	protected double cacmclk = 24.0;//MHz
	protected double cacsclk = 0.032768;//MHz
	protected double cachclk = 16.0;//MHz
	protected double caclclk = 0.240;//MHz
	protected double iwdtClk = 0.120;//MHz
	protected double posDeviation = 5;
	protected double negDeviation = 5;
	protected double pclkB;
	protected double refClk;
	protected double tgtClk;
	protected double clkSel;
	private IOption optClkSel;
	private IOption optClkDiv;
	protected IDynamicItem itemRefFreqValue;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		// The super call keeps the base class triggers; sockets and options then come from the
		// peers of the item's option.
		IAllocatableOptionSource options = getItem().getOption().getPeers();

		inputSocketCacMclk = options.getInputSocket("CacmclkClock");
		registerCalculateTrigger(inputSocketCacMclk);

		inputSocketCacSclk = options.getInputSocket("CacsclkClock");
		registerCalculateTrigger(inputSocketCacSclk);

		inputSocketCacHclk = options.getInputSocket("CachclkClock");
		registerCalculateTrigger(inputSocketCacHclk);

		inputSocketCacLclk = options.getInputSocket("CaclclkClock");
		registerCalculateTrigger(inputSocketCacLclk);

		inputSocketCacIclk = options.getInputSocket("CacilclkClock");
		registerCalculateTrigger(inputSocketCacIclk);

		inputSocketCacPclkb = options.getInputSocket("PCLKBClock");
		registerCalculateTrigger(inputSocketCacPclkb);

		// UCLK and CLKOUT25M are optional and registered only when present; the other lookups are
		// registered as returned.
		inputSocketUclk = options.getInputSocket("UCLK");
		if(inputSocketUclk != null)
		{
			registerCalculateTrigger(inputSocketUclk);
		}
		
		
		inputSocketClkOut = options.getInputSocket("CLKOUT25M");
		if(inputSocketClkOut != null)
		{
			registerCalculateTrigger(inputSocketClkOut);
		}
		inputSocketPllSrc = options.getInputSocket("BSP_CFG_PLL_SRC");
		registerCalculateTrigger(inputSocketPllSrc);
		
		inputSocketCacSrc = options.getInputSocket("BSP_CFG_CLOCK_SOURCE");
		registerCalculateTrigger(inputSocketCacSrc);

		optRefClockSource = options.getOption("RefClkSel");
		registerCalculateTrigger(optRefClockSource);
		
		optRefClkDivide = options.getOption("RefFrqDiv");
		registerCalculateTrigger(optRefClkDivide);
		
		optTgtClockSource = options.getOption("TargetClkSel");
		registerCalculateTrigger(optTgtClockSource);
		
		optTgtClkDivide = options.getOption("TargetFrqDiv");
		registerCalculateTrigger(optTgtClkDivide);

	}

	@Override
	protected void calculateInput() {
		clkSel = calculateClockValue(optClkSel,optClkDiv);
	}

	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateActualInput() {
		setActualInput(valueToString(clkSel));
	}

	/**
	 * Formats with six decimals in the English locale so the separator is a dot, then trims, so
	 * 0.75 becomes "0.750000" and then "0.75".
	 */
	protected String valueToString(double actualValue) {
		String actualString = String.format(Locale.ENGLISH, "%.6f", actualValue);
		return removeTrailingZero(actualString);
	}

	/**
	 * Only strings with a dot are trimmed: trailing zeros go first, then a lone trailing dot, so
	 * "6.000000" becomes "6." and then "6"; strings without a dot, such as "Infinity" or "NaN",
	 * pass unchanged.
	 */
	protected String removeTrailingZero(String s) {
		return (s.indexOf('.') < 0) ? s : s.replaceAll("0*$", "").replaceAll("\\.$", "");
	}
	
	/**
	 * Checks the source names in a fixed order and reads the socket of the first active one; the
	 * value is divided by 1,000,000 and then by the divider's selected id. For example, MainClk at
	 * 24000000.0 with divider id "4" gives 24.0 / 4 = 6.0; a null or zero socket value leaves
	 * cacclk at 0.0.
	 */
	protected double calculateClockValue(IOption optClkSel,IOption optClkDiv) {
		double cacclk = 0.0;
		Double frequency = null;
		if(optClkSel.isActive("MainClk")) {
			frequency = (Double)inputSocketCacMclk.getValue();
		}else if(optClkSel.isActive("SubClk")) {
			frequency = (Double)inputSocketCacSclk.getValue();
		}else if(optClkSel.isActive("HOCOClk")) {
			frequency = (Double)inputSocketCacHclk.getValue();
		}else if(optClkSel.isActive("LOCOClk")) {
			frequency = (Double)inputSocketCacLclk.getValue();
		}else if(optClkSel.isActive("IWDTCLKClk")) {
			frequency = (Double)inputSocketCacIclk.getValue();
		}else if(optClkSel.isActive("PCLKB")) {
			frequency = (Double)inputSocketCacPclkb.getValue();
		}else if(optClkSel.isActive("UCLK")) {
			frequency = (Double)inputSocketUclk.getValue();
		}else if(optClkSel.isActive("CLKOUT25M")) {
			frequency = (Double)inputSocketClkOut.getValue();
		}else{//external clock 
			frequency = refClk;
			if(frequency!=null && Double.compare(frequency, 0) != 0) {
				return frequency;
			}
		}
		if(null != frequency && Double.compare(frequency, 0) != 0) {
			cacclk = frequency/1000_000;
		}
		// Double.valueOf parses the id string, so a non-numeric id throws NumberFormatException.
		cacclk = cacclk/(Double.valueOf(optClkDiv.getSelection().getId()));
		return cacclk;
	}
}
