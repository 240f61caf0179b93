/*
 * Validates the compare match value typed for a timer channel and turns it into a register value
 * and a displayed actual value. calculateInput parses the text and reads the counting clock. It
 * applies the selected clock divider and unit, works out the allowed range for an 8-bit or 16-bit
 * counter, and then posts a format, out-of-range or range-information issue. The fields are state
 * shared between calls: calculateRegisterValue and calculateActualInput reuse doubleInput,
 * clkFreqKhz, unitScale and digitFormat from the last calculateInput. registerCalculateTriggers
 * must run before all of them, because it fills the socket and option fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Messages;

import java.util.Locale;

public class CompMatchValueCalculator extends AbstractItemValueCalculator {

	protected IInputSocket inputPCLKBClock;
	protected IOption optClockSource;
	protected IOption optcmbUnit; 												//Compare match value A unit drop down list (ms/us/ns/count)
	/**
	 * Set only in registerCalculateTriggers from the filter's CountMode selection; a selection
	 * other than 8bitMode or 16bitMode leaves it false.
	 */
	protected boolean is8Bit=false;
	protected double compareMin,compareMax;
	protected int intcompareMin,intcompareMax;
	protected double doubleInput;
	protected String actualStr;
	/**
	 * Counting-clock value divided by 1000; the clock-source switch divides it further into
	 * clkFreqKhz.
	 */
	protected double pclkValue=0;
	protected double clkFreqKhz;
	/**
	 * Register value is the tick count minus one, never below 0.
	 */
	protected long regValue;
	/**
	 * 1000 for ms, 1000000 for us, 1000000000 for ns; the formulas divide it by 1000 so it matches
	 * the kHz scale of clkFreqKhz.
	 */
	protected int unitScale=1000 * 1000;
	/**
	 * Length of one counter tick in the selected unit, e.g. 1000 / 6000 kHz = 0.1667 us.
	 */
	protected double oneCountValue;
	protected boolean isExternal;
	protected String digitFormat="%.3f";
	protected String optModeID;
	protected double actualValue;

	public long getRegValueA(){
		return regValue;
	}

	public String getActualStr(){
		return actualStr;
	}

	@Override
	protected void registerCalculateTriggers(){
		super.registerCalculateTriggers();

		// The other methods read the three fields set here, so this must run before
		// calculateInput.
		IAllocatableOptionSource source=getItem().getOption().getPeers();
		inputPCLKBClock=source.getInputSocket("CountingClock");
		registerCalculateTrigger(inputPCLKBClock);
		optClockSource=source.getOption("ClockSourceOption");
		registerCalculateTrigger(optClockSource);
		optcmbUnit=source.getOption("MatchValueOptionA");
		registerCalculateTrigger(optcmbUnit);
		AbstractFilter filter=(AbstractFilter)source.getAllocatable().getAllocator().getContext().getFilter();
		// Takes the first filter option with id CountMode; if there is none, optModeID stays null
		// and is8Bit keeps its value.
		for(FilterOption opt:filter.getOptions()){
			if(opt.getId().equals("CountMode")){
				optModeID=opt.getSelection().getId();
				break;
			}
		}
		if("8bitMode".equals(optModeID)){
			is8Bit=true;
		}else if("16bitMode".equals(optModeID)){
			is8Bit=false;
		}
	}

	//updating compareA value range according to clock source
	protected void updateCompareAValueRange(){
		// A null selection id skips the whole update, leaving the previous clkFreqKhz and bounds
		// in place.
		String clockSource=optClockSource.getSelection().getId();
		if(clockSource!=null){
			switch (clockSource) {
			case "PCLK":
				clkFreqKhz = pclkValue;
				isExternal=false;
				break;
			case "PCLK2":
				clkFreqKhz = pclkValue/2.0;
				isExternal=false;
				break;
			case "PCLK8":
				clkFreqKhz = pclkValue/8.0;
				isExternal=false;
				break;
			case "PCLK32":
				clkFreqKhz = pclkValue/32.0;
				isExternal=false;
				break;
			case "PCLK64":
				clkFreqKhz = pclkValue/64.0;
				isExternal=false;
				break;
			case "PCLK1024":
				clkFreqKhz = pclkValue/1024.0;
				isExternal=false;
				break;
			case "PCLK8192":
				clkFreqKhz = pclkValue/8192.0;
				isExternal=false;
				break;
			// Any other source id keeps clkFreqKhz from the previous call (0 on first use), so the
			// range is worked from that older rate.
			default:
				isExternal=true;
				break;
			}
			getMatchRangeValue();
		}
    }
	protected void getMatchRangeValue() {
		// Unit ids other than the four listed change nothing and keep the previous format and
		// bounds.
		String unitId = optcmbUnit.getSelection().getId();
		switch(unitId){
		case "us":
			digitFormat="%.3f";
			setUSInfo();
			break;
		case "ns":
			digitFormat="%.0f";
			setNSInfo();
			break;
		case "ms":
			digitFormat="%.6f";
			setMSInfo();
			break;
		case "count":
			setCountInfo();
			break;
		}
	}

	protected void setCountInfo() {
		if (is8Bit) {
			compareMin = 1;
			compareMax = 256;
		} else {
			// 16 bit
			compareMin = 1;
			compareMax = 65536;
		}
		intcompareMin=(int) compareMin;
		intcompareMax=(int) compareMax;
	}

	protected void setNSInfo() {
		unitScale = 1000*1000*1000;
		oneCountValue = (1000 * 1000)/ clkFreqKhz;
		calculateMinandMaxValue();
	}

	protected void setUSInfo() {
		unitScale = 1000*1000;
		oneCountValue = 1000 / clkFreqKhz;
		calculateMinandMaxValue();
	}

	protected void setMSInfo() {
		unitScale = 1000;
		oneCountValue = 1 / clkFreqKhz;
		calculateMinandMaxValue();
	}

	protected void calculateMinandMaxValue(){
		if (is8Bit) {
			// Range runs from 1 tick to the full counter of 256 or 65536 ticks, e.g. at 6000 kHz
			// in us it is 0.167 to 10922.667.
			compareMin = 1 * oneCountValue;
			compareMax = 256 * oneCountValue;
		} else {
			// 16 bit
			compareMin = 1 * oneCountValue;
			compareMax = 65536 * oneCountValue;
		}
		String compareAminvalue=String.format(Locale.ENGLISH, digitFormat, compareMin);
		String compareAmaxValue=String.format(Locale.ENGLISH, digitFormat, compareMax);
		// Formatting and then reparsing rounds each bound to the unit's display precision, after
		// trailing zeros and a bare dot are dropped; %.0f output has no dot, so it is kept as is.
		compareAminvalue=(compareAminvalue.indexOf(".") < 0) ? compareAminvalue:compareAminvalue.replaceAll("0*$", "").replaceAll("\\.$", "");
		compareAmaxValue=(compareAmaxValue.indexOf(".")<0)?compareAmaxValue:compareAmaxValue.replaceAll("0*$", "").replaceAll("\\.$", "");
		compareMin=Double.parseDouble(compareAminvalue);
		compareMax=Double.parseDouble(compareAmaxValue);
	}
	private void getIntervalRange() {
		// A zero clkFreqKhz makes oneCountValue infinite; such bounds are reset to 0, which gives
		// a 0..0 range.
		if (Double.isInfinite(compareMin)) {
			compareMin = 0.0;
		}
		if (Double.isInfinite(compareMax)) {
			compareMax = 0.0;
		}
		if("count".equals(optcmbUnit.getSelection().getId())){
			setCountInfo();
		}
	}

	protected void calculateInput(){
		IItem item=getItem();
		String stringInput=item.getInput().trim();
		try{
			// Leading zeros are stripped so that Long.decode does not read text such as 010 as
			// octal.
			stringInput=deletefrontZero(stringInput);
			// Count unit always goes through Long.decode, so a fractional count such as 2.5 ends
			// as an integer format issue.
			if (stringInput.startsWith("0x") || "count".equals(optcmbUnit.getSelection().getId()) || stringInput.startsWith("0X")) {
				doubleInput =Long.decode(stringInput).doubleValue();
			} else {
				doubleInput=Double.parseDouble(stringInput);
			}
		}catch(NumberFormatException e){
            if(("count").equals(optcmbUnit.getSelection().getId())){
				IntegerFormatIssue issueInteger=new IntegerFormatIssue();
				setIssue(issueInteger);
            }else{
				DoubleFormatIssue issueDouble=new DoubleFormatIssue();
				setIssue(issueDouble);
            }
			return;
		}

		// With a zero clock frequency the method stops here without setting an input or any issue.
		double frequency = (double) inputPCLKBClock.getValue();
	    pclkValue=frequency/1000.0;
		if (Double.compare(frequency, 0.0d) != 0)
        {
        	updateCompareAValueRange();
        	getIntervalRange();
			if(compareMin>compareMax){
				setInvalidRangeIssue();
				return;
			}
			/*Checking for out range issue*/
			if(doubleInput<compareMin || doubleInput>compareMax){
				OutRangeIssue issue = new OutRangeIssue();
				if("count".equals(optcmbUnit.getSelection().getId())){
					// setRange takes the maximum first and then the minimum; count bounds use the
					// int copies so that no .0 is shown.
					issue.setRange(String.valueOf(intcompareMax),String.valueOf(intcompareMin));
				}
				else{
					issue.setRange(Double.toString(compareMax),Double.toString(compareMin));
				}
				setIssue(issue);
				return;
			}
            setInput(doubleInput);
            updateCompareAValue(doubleInput);
            RangeInformation issue = new RangeInformation();
            if("count".equals(optcmbUnit.getSelection().getId())){
            	issue.setRange(String.valueOf(intcompareMax),String.valueOf(intcompareMin));
            }
            else{
            	issue.setRange(Double.toString(compareMax),Double.toString(compareMin));
            }
            setIssue(issue);
		}
	}

	protected void updateCompareAValue(double doubleInput) {
		if("count".equals(optcmbUnit.getSelection().getId()))
        {
        	IItem item=getItem();
        	String strInputA= item.getInput().trim();
			Long inputValueA = Double.valueOf(doubleInput).longValue();
			if(!strInputA.startsWith("0X") && !strInputA.startsWith("0x")){
					double input = inputValueA.doubleValue();
					actualStr = Integer.toString((int)input);
			}
			else{
				double input = Long.parseLong(strInputA.substring(2), 16);
				actualStr = Integer.toString((int)input);
			}
		    // Register holds the count minus one, so an input of 100 gives 99.
		    regValue = (inputValueA - 1);
		}
 		else
        {
 			// Ticks are input × kHz / (unitScale / 1000), rounded: 10 us at 6000 kHz gives 60
 			// ticks and register 59, and the actual value is 60 × 1000 / 6000 = 10.000.
 			regValue = Math.round(doubleInput * clkFreqKhz / (unitScale / 1000.0));
			// Results of 0 and 1 tick both map to register 0, so the shortest period is one tick.
			regValue = (regValue < 1) ? 0 : regValue - 1;
            if (Double.compare(clkFreqKhz, 0.0) != 0){
                actualValue = ((regValue + 1) * (unitScale / 1000.0)) / clkFreqKhz;
            }
            else{
                actualValue = 0;
            }
 			actualStr=String.format(Locale.ENGLISH, digitFormat, actualValue);
        }
	}

	/**
	 * Uses doubleInput and clkFreqKhz left by the last calculateInput and hands the same register
	 * formula result to setRegisterValue.
	 */
	protected void calculateRegisterValue() {
		if("count".equals(optcmbUnit.getSelection().getId()))
        {
 			Long inputValueA = Double.valueOf(doubleInput).longValue();
            regValue = (inputValueA - 1);
        }
 		else
        {
 			regValue = Math.round(doubleInput * clkFreqKhz / (unitScale / 1000.0));
            regValue = (regValue < 1) ? 0 : regValue - 1;
        }
		setRegisterValue(regValue);
	}

	protected void calculateActualInput(){
		if("count".equals(optcmbUnit.getSelection().getId()))
		{
			calculateActualInputCountUnit();
		}
		else
		{
			calculateActualInputnotCountUnit();
		}
	}

	private void calculateActualInputnotCountUnit() {
		regValue = Math.round(doubleInput * clkFreqKhz / (unitScale / 1000.0));
		regValue = (regValue < 1) ? 0 : regValue - 1;
		if (Double.compare(clkFreqKhz, 0.0) != 0)
		{
			actualValue = ((regValue + 1) * (unitScale / 1000.0)) / clkFreqKhz;
		}
		else
		{
			actualValue = 0;
		}
		actualStr=String.format(Locale.ENGLISH, digitFormat, actualValue);
		setActualInput(actualStr);
	}

	private void calculateActualInputCountUnit() {
		 // The count is turned into whole-number decimal text for the actual value, and regValue
		 // becomes the count minus one, as in updateCompareAValue.
		 Long inputValueA = Double.valueOf(doubleInput).longValue();
		 if(inputValueA.toString().startsWith("0X") || inputValueA.toString().startsWith("0x"))
		 {
			double input = Long.parseLong(inputValueA.toString().substring(2), 16);
			actualStr = Integer.toString((int)input);
		 }
		 else
		 {
			double input = Long.parseLong(inputValueA.toString());
			actualStr = Integer.toString((int)input);
		 }
		 regValue = (inputValueA - 1);
		 setActualInput(actualStr);
	}

	protected void setInvalidRangeIssue(){
		OutRangeIssue issue = new OutRangeIssue();
		// Both range ends show the invalid message; calculateInput uses this when the computed
		// minimum exceeds the maximum.
		issue.setRange(Messages.tmr_Invalid, Messages.tmr_Invalid);
		setIssue(issue);
	}

	protected static String removeTrailingZero(String s) {
        // E.g. 12.500 becomes 12.5 and 3.000 becomes 3; text without a dot is returned unchanged.
        return (s.indexOf('.') < 0) ? s : s.replaceAll("0*$", "").replaceAll("\\.$", "");
    }

	protected String deletefrontZero(String strValue){
    	String instrValue=strValue;
    	// The single digit 0 and hex text keep their zeros; 0.5 becomes .5, which
    	// Double.parseDouble still reads.
    	if(!"0".equals(instrValue) && instrValue!=null && !instrValue.startsWith("0X") && !instrValue.startsWith("0x")){
    		while(instrValue.startsWith("0"))
    		{
    			instrValue=instrValue.substring(1,instrValue.length());
    		}
    	}
    	return instrValue;
    }
}
