/*
 * Converts a period entered by the user into a timer register value and back.
 * registerCalculateTriggers picks the peripheral clock input by allocatable type, the CntClk and
 * ClkEdg options, and the unit option matching this item's id, and registers each as a
 * recalculation trigger. calculateInput checks the text either as a count (unit "cnt") or as a
 * time in ns, us or ms, and sets an issue that is either an error or the valid range.
 * calculateRegisterValue turns the input into counts minus one, and calculateActualInput reverses
 * this to show the value that can be reached. On the time path, updateCntClk must run before
 * parsing, because it fills cntClk, unitScale and the time bounds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PeriodValueCalculator extends AbstractItemValueCalculator
{
	/**
	 * Count bounds default to 1 and 0x10000 (65536). updateIntegerRange raises the minimum to 2
	 * for Div1, and registerCalculateTriggers raises the maximum to 0x100000000 for allocatable id
	 * MTU8.
	 */
	protected int iMIN = 0x01;
	protected long iMAX = 0x10000;
	protected String sMIN = Integer.toString(iMIN);
	protected String sMAX = Long.toString(iMAX);
	
	
	protected IInputSocket inputPclk;
	protected IOption optCntClk;
	protected IOption optClkEdg;
	protected IOption optUnit;
	protected Allocatable allocatable;
	
	protected double cntClk;		// cntClk are the divided frequencies, unit: KHz
	protected double unitScale;		// i.e. if unit is us, unitScale = 1000.0
	/**
	 * Time bounds in the selected unit. updateCntClk recomputes them and rounds them to the
	 * displayed number of decimals.
	 */
	protected double cntMin;
	protected double cntMax;
	protected String sCntMin;
	protected String sCntMax;
	
	/**
	 * Maps CntClk selection ids to divisors; updateCntClk treats an id not found here as divisor
	 * 1.
	 */
	protected static final Map<String, Integer> clkDivisions = new HashMap<String, Integer>();
	static {
		clkDivisions.put("Div1", 1);
		clkDivisions.put("Div2", 2);
		clkDivisions.put("Div4", 4);
		clkDivisions.put("Div8", 8);
		clkDivisions.put("Div16", 16);
		clkDivisions.put("Div32", 32);
		clkDivisions.put("Div64", 64);
		clkDivisions.put("Div256", 256);
		clkDivisions.put("Div1024", 1024);
		clkDivisions.put("Div4096", 4096);
	}
	
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		// Options, inputs and the allocatable all come from the peer source of this item's option.
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		String ip = options.getAllocatable().getType();
		if("MTU".equals(ip)) {
			inputPclk = options.getInputSocket("MTU_PCLK");
		} else {
			inputPclk = options.getInputSocket("TPU_PCLK");
		}
		registerCalculateTrigger(inputPclk);
		
		optCntClk = options.getOption("CntClk");
		registerCalculateTrigger(optCntClk);
		optClkEdg = options.getOption("ClkEdg");
		registerCalculateTrigger(optClkEdg);
		
		// 0x100000000L is 2^32, which is 4294967296; other allocatables keep 65536.
		iMAX = "MTU8".equals(options.getAllocatable().getId()) ? 0x100000000L: 0x10000;
		sMAX = Long.toString(iMAX);
		
		String unitId;
		// Each TGR item reads its own unit option; any id not listed, including TGRFValue, uses
		// TgrfScale.
		switch(getItem().getId()) {
		case "TGRAValue":
			unitId = "TgraScale";
			break;
		case "TGRBValue":
			unitId = "TgrbScale";
			break;
		case "TGRCValue":
			unitId = "TgrcScale";
			break;
		case "TGRDValue":
			unitId = "TgrdScale";
			break;
		case "TGREValue":
			unitId = "TgreScale";
			break;
		default:
			unitId = "TgrfScale";
		}
		optUnit = options.getOption(unitId);
		registerCalculateTrigger(optUnit);
	}

	@Override
	protected void calculateInput()
	{
		// Runs on both paths because updateCntClk derives cntMin from iMIN.
		updateIntegerRange();
		
		if (optUnit.isActive("cnt")) {
			calculateIntegerInput();
		} else {
			updateCntClk();
			calculateDoubleInput();
		}
	}
	
	protected void calculateIntegerInput()
	{
		IItem item = getItem();
		String strInput = item.getInput().trim();
		double input = 0;

		try{
			// Hex input is accepted and stored as a double, so "0x10" becomes 16.
			if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
				input = Long.parseLong(strInput.substring(2), 16);
			} else {
				input = Long.parseLong(strInput);
			}
										
		}catch(NumberFormatException e){
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);

			return;
		}
									
		// Example: with Div1 the minimum is 2, so an input of 1 is out of range. setRange takes
		// the maximum first.
		if(input < iMIN || iMAX < input){
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(sMAX, sMIN);
			setIssue(issue);

			return;
		}	
		
		// A successful parse still sets an issue, a RangeInformation that carries the valid range.
		setInput(input);

		RangeInformation issue = new RangeInformation();
		issue.setRange(sMAX, sMIN);
		setIssue(issue);		
	}
	
	protected void calculateDoubleInput()
	{
		IItem item = getItem();
		String strInput = item.getInput().trim();
		double input = 0.0;

		try{
			if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
				input = Long.parseLong(strInput.substring(2), 16);
			} else if (strInput.matches(".*[a-z].*") || strInput.matches(".*[A-Z].*")) {
				DoubleFormatIssue issue = new DoubleFormatIssue();
				setIssue(issue);
				return;
			} else {
				input = Double.parseDouble(strInput);
			}
										
		}catch(NumberFormatException e){
			DoubleFormatIssue issue = new DoubleFormatIssue();
			setIssue(issue);

			return;
		}
		
											
		// The input is compared against the rounded bounds, so a value typed exactly as the
		// displayed bound is accepted.
		if(input < cntMin || cntMax < input){
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(sCntMax, sCntMin);
			setIssue(issue);

			return;
		}
									
		setInput(input);

		RangeInformation issue = new RangeInformation();
		issue.setRange(sCntMax, sCntMin);
		setIssue(issue);
	}
	
	/*
	 * cntClk unit: KHz
	 * unit: ns --> unitScale = 1000000
	 * unit: us --> unitScale = 1000
	 * unit: ms --> unitScale = 1
	 * unit: cnt --> the input is the count itself
	 * 
	 */
	@Override
	protected void calculateRegisterValue()
	{
		double input = getInput();
		long regValue;
		if (optUnit.isActive("cnt")) {
			regValue = (long)input;
		} else {
			// Example: cntClk 1000 (kHz) and 10 in us gives 10 * 1000 / 1000 = 10 counts, which is
			// stored as register value 9.
			regValue = Math.round(input * cntClk / unitScale);
		}

		// The register holds the count minus one, so a "cnt" input of 1 becomes 0.
		setRegisterValue(regValue-1);
	}

	@Override
	protected void calculateActualInput()
	{
		// The reverse of calculateRegisterValue: register 9 gives 10 counts, which at cntClk 1000
		// in us shows as 10.
		long regValue = getRegisterValue() + 1;
		String actInput;
		if (optUnit.isActive("cnt")) {
			actInput = Long.toString(regValue);
		} else {
			double actualValue = regValue * unitScale / cntClk;
			actInput = getCntActual(actualValue);
		}
		setActualInput(actInput);
	}
	
	protected void updateIntegerRange()
	{
		// if clkDiv = 1 (Div1), iMin = 2, else, iMin = 1
		iMIN = optCntClk.isActive("Div1") ? 2 : 1;
		sMIN = Integer.toString(iMIN);
	}
	
	protected void updateCntClk() {
		
		if (optUnit.isActive("ns")) {
			unitScale = 1000000.0;
		} else if (optUnit.isActive("us")) {
			unitScale = 1000.0;
		} else {// unit is ms
			unitScale = 1.0;
		}
		
		int clkDiv = 1;
		if (clkDivisions.containsKey(optCntClk.getSelection().getId())) {
			clkDiv = clkDivisions.get(optCntClk.getSelection().getId());
		}
		int edge = 1;
		// Counting on both edges doubles the rate only when the clock is divided; with Div1 the
		// edge factor stays 1.
		if (optClkEdg.isActive("Both") && clkDiv != 1) {
			edge = 2;
		}
		Double frequency = (Double) inputPclk.getValue();
		double pclk;
		// A clock value that is null or zero falls back to the default value, which is used as it
		// stands, without the division by 1000.
		if (frequency != null && Double.compare(frequency, 0) != 0) {
			pclk = frequency / 1000;
		} else {
			pclk = (Double) inputPclk.getDefaultValue();
		}
		
		// Example: pclk 32000 with Both and Div4 gives 32000 * 2 / 4 = 16000. In us this makes
		// cntMin = 1000 / 16000 = 0.0625, shown as "0.063", and cntMax = 65536000 / 16000 = 4096.
		cntClk = pclk * edge / clkDiv;
		cntMin = iMIN * unitScale / cntClk;
		cntMax = iMAX * unitScale / cntClk;

		sCntMin = getCntActual(cntMin);
		sCntMax = getCntActual(cntMax);
		// The bounds are parsed back so that the range checks match the displayed text; if parsing
		// fails, the unrounded values stay.
		try {
			cntMin = Double.parseDouble(sCntMin);
			cntMax = Double.parseDouble(sCntMax);
		} catch (NumberFormatException e) {
			// ignore
		}
	}
	
	protected String getCntActual(double actualValue) {
		String actualString;
		// ms shows six decimals, us three, and any other unit, ns included, a whole number.
		if (optUnit.isActive("ms")) {
			actualString = String.format(Locale.ENGLISH, "%.6f", actualValue);
		} else if (optUnit.isActive("us")) {
			actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);
		} else { 
			actualString = String.format(Locale.ENGLISH, "%.0f", actualValue);
		}
		return removeTrailingZero(actualString);
	}
	
	protected String removeTrailingZero(String s) {
		// A string without a dot is returned unchanged. Otherwise trailing zeros and then a
		// trailing dot are removed, so "2.500" becomes "2.5" and "4096.000" becomes "4096".
		return s.indexOf('.') < 0 ? s : s.replaceAll("0*$", "").replaceAll("\\.$", "");
	}
}
