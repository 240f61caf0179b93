/*
 * Converts the PWM period a user enters, either a time in ms, us or ns or a raw count, into the
 * timer's 16-bit register value and back into a displayed actual period. The clock-division
 * option, timer clock socket and unit option are looked up as peers and registered as triggers, so
 * changing any of them recalculates. calculateInput sets the valid range, calculateRegisterValue
 * derives the register value, and calculateActualInput rebuilds the period from it. getEffective
 * decides whether a usable clock exists.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class PWMPeriodCalculator extends AbstractItemValueCalculator {


	private IOption clockDivision;
	private IInputSocket inputClock;
	private IOption periodUnit;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		clockDivision = source.getOption("clockSource");
		registerCalculateTrigger(clockDivision);
		inputClock = source.getInputSocket("timerRDClock"); //$NON-NLS-N$
		registerCalculateTrigger(inputClock);
		periodUnit = source.getOption("PWMperiodUnit");
		registerCalculateTrigger(periodUnit);
	}
	
	@Override
	protected void calculateInput() {
		IItem item = getItem();
		
		double divide = Double.parseDouble(this.clockDivision.getSelection().getInput()); 
		double unit = this.getUnit();
		double clock = ((Double)inputClock.getValue()); 
		
		// Limits are 1 to 65536 divided clock ticks, scaled by the unit. Example: clock 32000000,
		// divide 1 and unit 1000 give a maximum of 2.048 and a minimum of 0.00003125.
		double period_max = 65536.0*unit/(clock/divide);
		double period_min = 1.0*unit/(clock/divide);
		int scale = 0;
		
		if(periodUnit.isActive("ms"))
		{
			scale = 6;
		}
		else if(periodUnit.isActive("us"))
		{
			scale = 3;
		}

		if(this.getEffective()) {
			if(periodUnit.isActive("count"))
			{
				calculateLongInput(item.getInput(), 65536L, 1L);
			}
			else
			{
				calculateDoubleInput(item.getInput(), (period_max), RoundingMode.DOWN,
						(period_min), RoundingMode.UP, scale);
			}
		}  
		else {
			// Without an effective clock, only the "input" clock-division selection still accepts
			// a raw count from 1 to 65536. Any other selection gets a ValidClockRatioIssue and no
			// range.
			if(this.clockDivision.getSelection().getId().equals("input")){
				setIssue(null);
				calculateLongInput(item.getInput(), 65536L, 1L);
			} else{
				ValidClockRatioIssue issue = new ValidClockRatioIssue();
				setIssue(issue);
				
			}
		}
		
	}

	@Override
	protected void calculateRegisterValue() {
		double value = getInput();
		
		double divide = Double.parseDouble(this.clockDivision.getSelection().getInput());
		double unit = this.getUnit();
		double clock = (Double)inputClock.getValue();

		value = value / unit;
		
		int intvalue;
		
		if(periodUnit.isActive("count") || (!this.getEffective() && this.clockDivision.getSelection().getId().equals("input")))
		{
			intvalue = (int)getInput()-1;
		}
		else
		{
			// The register holds ticks minus one. For 1 ms at clock 32000000 with divide 1:
			// 0.001*32000000-1 = 31999, rounded half-up and capped at 65535.
			intvalue = Integer.parseInt(doubleToString(value*clock/divide-1, RoundingMode.HALF_UP, 0));
			
			int max_16bit_value_minusOne = 65535;
			if(intvalue > max_16bit_value_minusOne)
			{
				intvalue = max_16bit_value_minusOne;
			}
		}
		setRegisterValue(intvalue);
	}
	
	@Override
	protected void calculateActualInput() {
		double divide = Double.parseDouble(this.clockDivision.getSelection().getInput());
		double unit = this.getUnit();
		double clock = (Double)inputClock.getValue();
		// Inverse of calculateRegisterValue: 31999+1 = 32000 ticks, times 1 times 1000, divided by
		// 32000000, gives 1.0 again.
		long value = getRegisterValue()+1L;
		double result = value * divide * unit/clock;
		int scale = 0;
		
		if(unit == 1000 && !periodUnit.isActive("count")){
			scale = 6;
		}else if(unit == 1000000){
			scale = 3;
		}
		
		double mastermin = 0.0;
		double mastermax = 0.0;
		if(this.getEffective()) {
			if(periodUnit.isActive("count"))
			{
				result = getInput();
			}
			else
			{
				try{
					mastermin = Double.parseDouble(doubleToString(1.0/((clock/divide)/unit),RoundingMode.UP,scale));
					mastermax = Double.parseDouble(doubleToString(65536.0/((clock/divide)/unit), RoundingMode.DOWN,scale));
				}catch(Exception e){
					
				}
				// Clamps the rebuilt period into the same rounded bounds that calculateInput
				// offers.
				if(result<mastermin){
					result = mastermin;
				}else if(result > mastermax){
					result =mastermax;
				}
			}
		}else {
			if(this.clockDivision.getSelection().getId().equals("input")){
				result = getInput();
			}else{
				result = 0;
				
			}
		}
		setActualInput(doubleToString(result, RoundingMode.HALF_UP, scale));
	}
	
	/**
	 * Multiplier from seconds to the chosen unit. Count mode falls back to 1000, which the count
	 * paths ignore when deriving the register value.
	 */
	private double getUnit(){
		double unit = 1000;
		if(periodUnit.isActive("ms")){
			unit = 1000;
		}else if(periodUnit.isActive("us")){
			unit = 1000000;
		}else if(periodUnit.isActive("ns")){
			unit = 1000000000;
		}
		return unit;
	}

	/**
	 * A clock counts as usable only if its value is nonzero and its selected input reports itself
	 * effective. Any exception during that lookup counts as not effective.
	 */
	protected boolean getEffective() {
		boolean isEffective = false;
		double clock = (Double)inputClock.getValue();
		if (clock != 0) {
			try {
				isEffective = inputClock.getInput(inputClock.getSelection())
						.getEffective();
			} catch (Exception e) {
				isEffective = false;
			}
		}

		return isEffective;
	}
}
