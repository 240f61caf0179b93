/*
 * Validates the PWM period in time units or counts and converts it to a 16-bit period register
 * value and back. registerCalculateTriggers subscribes to the clock source, fCLK and period unit.
 * The calculate methods read the divisor, unit and clock again on each call. getEffective chooses
 * between the clock-based path and the external-input path.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm;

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

	 @Override protected void registerCalculateTriggers() {
		 super.registerCalculateTriggers();
		 IAllocatableOptionSource source = getItem().getOption().getPeers();
		 clockDivision = source.getOption(IP3PWMConstants.OPCLOCKSOURCE);
		 this.registerCalculateTrigger(clockDivision);
		 inputClock = source.getInputSocket(IP3PWMConstants.CLOCKINPUTFCLK);
		 this.registerCalculateTrigger(inputClock);
		 periodUnit = source.getOption(IP3PWMConstants.OPPWMPERIODUNIT);
		 this.registerCalculateTrigger(periodUnit);
	 }
	 
	protected void calculateInput() {
		IItem item = getItem();
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = this.getUnit();
		double clock = (Double) inputClock.getValue();
		
		// period range is 1 to 65536 counts
		int dimal = 0;
		// The period covers 1 to 65536 divided clock ticks. Example: clock 32000000, divide 1, ms
		// gives a max of 65536 * 1000 / 32000000 = 2.048 and a min of 0.03125 / 1000 = 0.00003125.
		double max = 65536 * unit / (clock / divide);
		double min = 1 * unit / (clock / divide);
		
		// The number of decimals is 6 for ms and 3 for us, and 0 for ns and count.
		if (periodUnit.isActive(IP3PWMConstants.ITEMMS)) {
			dimal = 6;
		} else if (periodUnit.isActive(IP3PWMConstants.ITEMUS)) {
			dimal = 3;
		} 
		
		
		// if clock is effective, and there is no problem on setting ,it will calculate 
		// according to setting
		if(this.getEffective()){
			if(periodUnit.isActive(IP3PWMConstants.ITEMCOUNT)){
				// In count mode the input is checked as a whole number from 1 to 65536.
				calculateLongInput(item.getInput(), 65536, 1);
			}
			else{
				// In time mode the input is checked against max rounded down and min rounded up,
				// to the unit's number of decimals.
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, dimal);
			}
		}
		// if clock isn't effective, and slave cycle input ,it will calculate 
		else{
			// With an external input clock, the clock frequency is unknown, so the period is taken
			// as a count from 1 to 65536.
			if(clockDivision.getSelection().getId().equals(IP3PWMConstants.ITEMINPUT)){
				setIssue(null);
				calculateLongInput(item.getInput(), 65536, 1);
			}
			// other will take as error
			else{
				// With no effective clock and no external input, the clock ratio is reported as
				// invalid.
				ValidClockRatioIssue issue = new ValidClockRatioIssue();
				setIssue(issue);
			}
		}


	}
	
	protected void calculateRegisterValue() {
	
			double regmax = 0xffff;		
			double doubleInput = this.getInput();
			double divide = Double.parseDouble(clockDivision.getSelection().getInput());
			double unit =  this.getUnit();
			double clock = (Double) inputClock.getValue();
			
			int registerValue = 0;
			double period = 0;
			if(periodUnit.isActive(IP3PWMConstants.ITEMCOUNT)){
				// A count is stored minus one, so 65536 counts become register 0xffff.
				registerValue = (int)doubleInput -1 ;
			}
			else{
				period = doubleInput/unit;
				// Example: 1 ms gives 0.001 * 32000000 / 1 - 1 = 31999. Only the upper bound
				// 0xffff is enforced here.
				registerValue = Integer.parseInt(doubleToString(period*clock/divide-1, RoundingMode.HALF_UP, 0));
				registerValue = registerValue > regmax ? (int) regmax : registerValue;
			}
	
			setRegisterValue(registerValue);
	}

	protected void calculateActualInput() {
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit =  this.getUnit();
		double clock = (Double) inputClock.getValue();
		// Adding 1L makes the arithmetic long before it is mixed with the doubles.
		long regValue = getRegisterValue()+1L;

		// Inverts the register formula: (31999 + 1) * 1 * 1000 / 32000000 = 1 ms.
		double actualInput = regValue*divide*unit/clock;
		int scale = 0;
		// The scale is picked from the unit value, so ns and count both use 0 decimals.
		if(unit==1000){
			scale = 6;
		}else if(unit==1000000){
			scale = 3;
		}
		
		double mastermin = 0;
		double mastermax = 0;

		
		if(this.getEffective()){
			if(periodUnit.isActive(IP3PWMConstants.ITEMCOUNT)){
				// In count mode the shown value is the entered count rather than a computed time.
				actualInput = getInput();
			}
			else{
				try {
				// The shown time is clamped to the 1..65536 tick range. This uses the same
				// rounding as the check in calculateInput, so the shown value stays within what
				// validation accepts.
				mastermin = Double.parseDouble(doubleToString(1 / (clock/divide/unit), RoundingMode.UP,scale));
				mastermax = Double.parseDouble(doubleToString(65536 / (clock/divide/unit) , RoundingMode.DOWN,scale));
				} catch (Exception e) {

				}
				if (actualInput < mastermin) {
					actualInput = mastermin;
				} else if (actualInput > mastermax) {
					actualInput = mastermax;
				}
			}
		}
		// if clockdivsion is input , and the value is possible
		else{
			if(clockDivision.getSelection().getId().equals(IP3PWMConstants.ITEMINPUT)){
				// With an external input clock, the shown value is the entered count; otherwise it
				// is 0.
				actualInput = getInput();		
			}
			//other is 0
			else{
				actualInput = 0;
			}
		}

		// Rounded half-up to the scale chosen from the unit.
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP,scale));
	}
	// the function to calculate unit value
	private double getUnit(){
		// The unit is 1000 when no time unit is active, which includes count mode.
		double unit = 1000;
		if(this.periodUnit.isActive(IP3PWMConstants.ITEMMS)){
			unit = 1000;
		}
		else if(this.periodUnit.isActive(IP3PWMConstants.ITEMUS)){
			unit = 1000000;
		}
		else if(this.periodUnit.isActive(IP3PWMConstants.ITEMNS)){
			unit = 1000000000;
		}
		return unit;	
	}
	/**
	 * The clock counts as effective only when its value is nonzero and the socket's selected input
	 * reports effective. Any exception while reading that input counts as not effective.
	 */
	protected boolean getEffective() {
		boolean isEffective = false;
		double clock = (Double) inputClock.getValue();
		if (clock == 0.0) {
			isEffective = false;
		} else {
			try {
				isEffective = this.inputClock.getInput(this.inputClock.getSelection()).getEffective();
			} catch (Exception e) {
				isEffective = false;
			}
		}
		return isEffective;
	}	
}
