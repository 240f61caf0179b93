/*
 * Validates a bit-rate text entry against the range the counting clock allows, then computes the
 * register setting and the achieved bit rate. registerCalculateTriggers subscribes to the
 * CountingClockA socket and the DutyCorrection option so that a change to either reruns the
 * calculation. calculateInput parses and range-checks the entry, updateBitrateValue fills the
 * shared BitrateInfo through BitrateCalculation, and calculateRegisterValue and
 * calculateActualInput read their results from it. pclk, min and max are refreshed on every input
 * check and reused by the later steps.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1.ui.BitrateCalculation;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1.ui.BitrateInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class BitrateValueCalculator extends AbstractItemValueCalculator {
	
	protected  IInputSocket inputPclkA;
	protected  IOption optDuty;
	protected double min, max;
	protected String sMin, sMax;
	protected double pclk;
	/**
	 * Holds the divider result; stays null until registerCalculateTriggers runs.
	 */
	private BitrateInfo info = null;
	protected double actualBitrate;
	protected String strError;
	
	@Override
	protected void registerCalculateTriggers(){
		super.registerCalculateTriggers();
		info = new BitrateInfo();
		
		IAllocatableOptionSource options = getItem().getOption().getPeers();		
		inputPclkA = options.getInputSocket("CountingClockA");
		registerCalculateTrigger(inputPclkA);
		optDuty = options.getOption("DutyCorrection");
		registerCalculateTrigger(optDuty);		
	}
	
	protected void calculateInput(){
		IItem item = getItem();
		String strInput = item.getInput().trim();
		
		updateBitrateRange();

		double input = 0;
		
		try{
			// A "0x" or "0X" prefix parses the rest as hex, so "0x2580" becomes 9600.0; other text
			// with any letter, such as "1e5" or "9600bps", is rejected before Double.parseDouble
			// sees it. An empty entry or a bare "0x" fails parsing and also yields a
			// DoubleFormatIssue.
			if (strInput.startsWith("0x") || strInput.startsWith("0X")){
				input = (double)Long.parseLong(strInput.substring(2), 16);	
			}	else if (strInput.matches(".*[a-z].*") || strInput.matches(".*[A-Z].*")){
				DoubleFormatIssue issue = new DoubleFormatIssue();
				setIssue(issue);
				return;
			} else {
				input = Double.parseDouble(strInput);
			}
		} catch(NumberFormatException e) {
			DoubleFormatIssue issue = new DoubleFormatIssue();
			setIssue(issue);
			return;
		}
		
		// Out-of-range values are reported but not stored; valid ones are stored, converted to
		// divider settings and reported as a RangeInformation carrying the same range strings.
		if ((input < min) || (max < input)){
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(this.sMax, this.sMin);			
			setIssue(issue);
		} else {			
			setInput(input);
			updateBitrateValue(input);
			RangeInformation issue = new RangeInformation();
			issue.setRange(sMax, sMin);
			setIssue(issue);		
		}
	}
	
	protected void calculateRegisterValue(){
		// Uses the divider value left in info by the latest updateBitrateValue call.
		setRegisterValue(info.getBrrValue().intValue());
	}

	protected void calculateActualInput(){
		IIssue issue = this.getIssue();
		// After an error issue the achieved bit rate is recomputed from the item's default, so the
		// displayed value does not come from the rejected entry.
		if (issue != null){
			if (issue.getType() == SeverityType.Error){
				updateBitrateValue(getItem().getDefaultValue());
			}
		}
		String actInput = String.format(Locale.ENGLISH, "%.3f", actualBitrate);
		setActualInput(actInput);
	}
	
	protected void updateBitrateRange(){
		
		Double frequency = (Double) inputPclkA.getValue();
		
		// A missing or zero clock value falls back to the socket's default.
		if (frequency == null || Double.compare(frequency, 0) == 0) {
			frequency = (Double) inputPclkA.getDefaultValue();
		}

		this.pclk = frequency;
		
		// With a 32 MHz clock and duty correction disabled: min = 32000000/524288 = 61.03515625,
		// rounded below to 61.035, and max = 4000000.000.
		if(optDuty.isActive("Disable")){     // SCI_DM_DISABLE
			min = this.pclk/524288;
			max = this.pclk/8;
		}else{                      // SCI_DM_ENABLE
			min = this.pclk/1048576;
			max = this.pclk/8.031372549019608;
		}
		
		// Rounding to three decimals makes the limits tested in calculateInput equal to the
		// printed sMin and sMax.
		min =  Math.round(min * 1000) / (double)1000;
		max = Math.round(max * 1000)  / (double)1000;
		
		sMin = String.format(Locale.ENGLISH, "%.3f", min);
		sMax = String.format(Locale.ENGLISH, "%.3f", max);
	}
	
	protected void updateBitrateValue(double target){
		
		if(optDuty.isActive("Disable")){     // SCI_DM_DISABLE
			BitrateCalculation.calculateWithoutDuty(target,info,this.pclk);
		}else{                      // SCI_DM_ENABLE
			BitrateCalculation.calculateValueWithDuty(target,info,this.pclk);
		}
        
		// Error is the deviation from the requested rate in percent: 9615.385 achieved for 9600
		// requested gives (15.385 × 100) / 9600, formatted as "0.160".
		double errPercentage = (info.getFreqency() - target)*100/target;    
		actualBitrate = Math.round(info.getFreqency() * 1000) / (double)1000;
		strError = String.format(Locale.ENGLISH, "%.3f", errPercentage);
	}

	public String getBitrateError() {
		return strError;
	}
		
	public BitrateInfo getBitrateInfo() {
		return this.info;
	}
}
