/*
 * Shared logic for pwm3 settings whose value is a time or a count bounded by a timer register
 * range. registerCalculateTriggers looks up the clock source and the timerRDClock socket;
 * subclasses must also set intervalUnit and adjustValue and implement calculateRegisterRange to
 * fill regMin and regMax. calculateInput refreshes those bounds when the clock is effective, and
 * the register and actual-value steps reuse them. The timer clock is the socket value divided by
 * the selected prescaler. refreshCalculate runs the three steps in order and is also run whenever
 * a watched item's issue changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ItemIssueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.BigInteger;
import java.math.RoundingMode;

public abstract class AbstractInputValueCalculator extends AbstractItemValueCalculator {
	protected IOption operationClock;
	protected IOption intervalUnit;
	
	protected IInputSocket fTRD;
	
	/**
	 * Register bounds from calculateRegisterRange; the later steps read whatever the last
	 * effective calculateInput left here.
	 */
	protected long regMin;
	protected long regMax;
	/**
	 * Offset between the register value and the entered count: entry = register + adjustValue, so
	 * an entry of N stores N − adjustValue.
	 */
	protected int adjustValue;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		operationClock = optionSource.getOption("clockSource");//operationClockSource				
		registerCalculateTrigger(operationClock);
		fTRD = optionSource.getInputSocket("timerRDClock");//fTRD
		registerCalculateTrigger(fTRD);
	}
	
	/**
	 * Both bounds are (reg + adjustValue) × unit / clockTRD; regMin 0, regMax 999, adjust 0, unit
	 * 1000 and clockTRD 1000000 give 0 to 0.999 ms.
	 */
	protected void calculateInput() {
		IItem item = this.getItem();
		boolean isCountUnit = intervalUnit.isActive("count");//count		
		double clockTRD = getTRDOperatingClock();
		double unit = getUnitScaleValue(intervalUnit);
		int fractionDigits = getFractionDigits();		
		
		if (getEffective()) {
			calculateRegisterRange();
			if (isCountUnit){ 
				calculateLongInput(item.getInput(), regMax + adjustValue , regMin + adjustValue);
			}else{
				double minValue = ((double)(regMin + adjustValue)) * unit / clockTRD;
				double maxValue =  ((double)(regMax + adjustValue)) * unit / clockTRD;
				// When the bounds are equal, both are rounded down so they stay equal; rounding
				// the minimum up could put it above the maximum.
				if (Double.compare(minValue, maxValue) == 0){
					calculateDoubleInput(item.getInput(), maxValue, RoundingMode.DOWN, minValue, RoundingMode.DOWN, fractionDigits);
				}else{
					calculateDoubleInput(item.getInput(), maxValue, RoundingMode.DOWN, minValue, RoundingMode.UP, fractionDigits);
				}				
			}	
		}else{
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
		}//if 						
	}
	
	/**
	 * A time is scaled to clock counts and adjusted, so 0.5 ms at clockTRD 1000000 gives 500 −
	 * adjustValue, which is then clamped to regMin..regMax; a count is only adjusted, with no
	 * clamp.
	 */
	protected void calculateRegisterValue() {
		double doubleInput = this.getInput();
		
		if (intervalUnit.isActive("count")){			
			long registerValue = (long)doubleInput - adjustValue;
			setRegisterValue(registerValue);
		}else{
			double unit = getUnitScaleValue(intervalUnit);
			double clockTRD = getTRDOperatingClock();
			long registerValue = Long.parseLong(doubleToString((doubleInput/unit)*(clockTRD) - adjustValue, RoundingMode.HALF_UP, 0));
			registerValue = registerValue < regMin ? regMin : registerValue;
			registerValue = registerValue > regMax ? regMax : registerValue;
			setRegisterValue(registerValue);
		}//if.. 	
	}
	
	/**
	 * Shows the time the register value produces, clamped to the rounded bounds; a count entry is
	 * shown as entered, and without an effective clock 0 is shown.
	 */
	protected void calculateActualInput() {
		int fractionDigits = getFractionDigits();
		long registerValue = getRegisterValue();	
		double unit = getUnitScaleValue(intervalUnit);	
		double minValue = 0;
		double maxValue = 0;
		double  actualValue = 0 ;
		if (getEffective()) {
			if (intervalUnit.isActive("count")){
				actualValue = getInput();			
			}else{
				double clockTRD = getTRDOperatingClock();
				actualValue = (registerValue + adjustValue) * unit / clockTRD;			
				minValue = Double.parseDouble(doubleToString(((double)(regMin + adjustValue)) * unit / clockTRD, RoundingMode.UP, fractionDigits));
				maxValue = Double.parseDouble(doubleToString(((double)(regMax + adjustValue))*unit /clockTRD, RoundingMode.DOWN, fractionDigits));				
				actualValue = actualValue < minValue ? minValue : actualValue;
				actualValue = actualValue > maxValue ? maxValue : actualValue;		
			}//if	
		}//if		
		
		setActualInput(doubleToString(actualValue, RoundingMode.HALF_UP, fractionDigits));
	}
	
	/**
	 * The clock is effective only when the fTRD value is nonzero and its selected input reports
	 * itself effective.
	 */
	protected boolean getEffective(){
		boolean isEffective = false;
		double clock = (Double)fTRD.getValue();
		
		if (clock != 0){
			try{	
				isEffective = fTRD.getInput(fTRD.getSelection()).getEffective();
			}catch(Exception e){
				isEffective = false;
			}//try..
		}//if..
		return isEffective;
	}
	
	/**
	 * Scale from seconds to the selected unit; count and any other id give 1.
	 */
	protected double getUnitScaleValue(IOption unitOpt){	
		double scaleValue = 1;		
		String optName = unitOpt.getSelection().getId();

		switch(optName){
		case "ms":
			scaleValue = 1000;
			break;
		case "us":
			scaleValue = 1000000;
			break;
		case "ns":
			scaleValue = 1000000000;
			break;
		default:
			scaleValue = 1;
				break;
		}//switch..	
			
		return scaleValue;			
	}
	
	/**
	 * ms uses six fraction digits, us three, and any other unit none.
	 */
	protected int getFractionDigits(){
		int fractionDigits = 0;
		
		if (intervalUnit.isActive("ms")){
			fractionDigits = 6;
		}else if (intervalUnit.isActive("us")){
			fractionDigits = 3;
		} //if..
		
		return fractionDigits;
    }
	  
	/**
	 * Divides the socket clock by the prescaler named in the clock-source selection, so 32000000
	 * with clk8 gives 4000000; any other id leaves the clock undivided.
	 */
	protected double getTRDOperatingClock(){
		double clock = (Double)fTRD.getValue();
		String optName = operationClock.getSelection().getId();

		switch (optName){
		case "clk2":
			clock = clock / 2.0;
			break;
		case "clk4":
			clock = clock / 4.0;
			break;
		case "clk8":
			clock = clock / 8.0;
			break;
		case "clk32":
			clock = clock / 32.0;
			break;
		default:
			break;
		}
		return clock;
	}
	
	/**
	 * Must set regMin and regMax for the current settings; calculateInput calls it before it uses
	 * the bounds.
	 */
	protected abstract void calculateRegisterRange();

	/**
	 * Converts another item's entry to a register value by the same rules as
	 * calculateRegisterValue, so it can serve as a bound; an entry that does not parse returns 0,
	 * and only time entries are clamped to minValue..maxValue.
	 */
	protected long calculateOtherRegisterValue(DynamicItem itemInput, IOption optUnit, int adjustValue, long minValue, long maxValue){
		long registerValue;
		
		if (optUnit.isActive("count")){			
			BigInteger longInput;
			try{
				longInput = parseBigIntegerInput(itemInput.getInput());
			}catch(Exception e){
				return 0;
			}//try..
			registerValue = longInput.longValue() - adjustValue;
		}else{
			double doubleInput;
			try{
				doubleInput = parseDoubleInput(itemInput.getInput());
			}catch (Exception e) {
				return 0;
			}//try..
			
			double unit = getUnitScaleValue(optUnit);
			double clockTRD = getTRDOperatingClock();
			registerValue = Long.parseLong(doubleToString((doubleInput/unit)*(clockTRD) - adjustValue, RoundingMode.HALF_UP, 0));
			registerValue = registerValue < minValue ? minValue : registerValue;
			registerValue = registerValue > maxValue ? maxValue : registerValue;
		}//if..
		
		return  registerValue;		
	}
	
	/**
	 * Registered on another item's issue checker, so that an issue change there recomputes this
	 * item.
	 */
	protected IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener(){
		public void issueUpdated(ItemIssueEvent event){
			refreshCalculate();	
		}		
	};

	/**
	 * Validation runs first because its issue decides whether the register is computed or reset to
	 * the item's default; the actual value is derived last from the register.
	 */
	protected void refreshCalculate() {
		calculateInput();
		IIssue issue = getIssue();
		if (issue != null && issue.getType() == SeverityType.Error) {
			setRegisterValue(getItem().getDefaultValue());
		} else {
			calculateRegisterValue();
		}
		calculateActualInput();
	}	
}
