/*
 * Validates the PWM duty percentage and converts it to and from a 16-bit register value that
 * depends on the period setting. registerCalculateTriggers subscribes to clock source, fCLK, the
 * period item and option, and period unit, so a change to any of them re-runs the calculation.
 * getmasterregvalue recomputes the period register from those peers on each call, and the three
 * calculate methods build on it: duty equals (master - register) * 100 / (master + 1).
 * getEffective selects between the clock-based path and the external-input path.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ClockSourceRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DutyvalueCalculator extends AbstractItemValueCalculator {

	private IOption clockDivision;
	private IInputSocket inputClockclock;
	/**
	 * The period item; its raw input text is parsed again on each calculation instead of being
	 * cached.
	 */
	private IDynamicItem periodvalue;
	private IOption opperiodvalue;
	private IOption periodUnit;


	 @Override protected void registerCalculateTriggers() { 
		 super.registerCalculateTriggers();
		 IAllocatableOptionSource source = getItem().getOption().getPeers();
		 clockDivision = source.getOption(IP3PWMConstants.OPCLOCKSOURCE);
		 this.registerCalculateTrigger(clockDivision );
		 inputClockclock = source.getInputSocket(IP3PWMConstants.CLOCKINPUTFCLK);
		 this.registerCalculateTrigger(inputClockclock);
		 periodvalue = (IDynamicItem)source.getOption(IP3PWMConstants.OPPWMPERIOD).getItem(IP3PWMConstants.OPPWMPERIOD);
		 this.registerCalculateTrigger(periodvalue);
		 opperiodvalue = source.getOption(IP3PWMConstants.OPPWMPERIOD);
		 this.registerCalculateTrigger(opperiodvalue);
		 periodUnit = source.getOption(IP3PWMConstants.OPPWMPERIODUNIT);
		 this.registerCalculateTrigger(periodUnit);
	 }
	 
	protected void calculateInput() {
		IItem item = getItem();
		// when the period register is at its maximum, maxduty will be 99.99%, else 100%
		 double mastermin = 0;
		 double maxduty = 0;
		double minduty = 0.00;
		int masterregvalue = this.getmasterregvalue();
		int registerValue = 0;
		int regmax = 0xffff;
		double period = 0;
		double doubleInput = 0;
		int dimal = 0;
		// 99.99847412109375 is 65535 * 100 / 65536, the highest duty the register formula can
		// produce when the period register is at 0xffff and the duty register is 0.
		if(regmax == masterregvalue){
			maxduty = 99.99847412109375;
		}
		else{
			maxduty = 100;
		}
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();	
		outIssue.setChannel(Messages.pleasecyclevalue);
		// If the period text does not parse, the out-of-range issue is set and doubleInput stays
		// 0.
		try {
			doubleInput = parseDoubleInput(this.periodvalue.getInput());
		} catch (Exception e) {
			setIssue(outIssue);
		}
		// The divisor is the selected clock-source item's input text parsed as a number, so that
		// text must be numeric.
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit =  this.getUnit();
		double clock = (Double) inputClockclock.getValue();
		// Converts the period into the base unit, for example 1 ms / 1000 = 0.001.
		double input = doubleInput / unit;
		// calculate the dutyvalue min input
		if (this.periodUnit.isActive(IP3PWMConstants.ITEMMS)) {
			dimal = 6;
		} else if (this.periodUnit.isActive(IP3PWMConstants.ITEMUS)) {
			dimal = 3;
		}

		
		if(this.periodUnit.isActive(IP3PWMConstants.ITEMCOUNT)){
			try {
				// In count mode the smallest valid period is 1 count, and the register value is
				// count - 1.
				mastermin = 1;
				registerValue = parseIntInput(this.periodvalue.getInput())-1;
			} catch (Exception e) {
				setIssue(outIssue);
			}
		}
		else{
			try {
			// The minimum period is one divided clock tick in the chosen unit. Example: clock
			// 32000000, divide 1, ms gives 1/32000 = 0.00003125, rounded up to 0.000032.
			period = 1/(clock/divide/unit);
			mastermin = Double.parseDouble(doubleToString(period, RoundingMode.UP, dimal));
			

			} catch (Exception e) {
					
			}
			// Example: 0.001 * 32000000 / 1 - 1 = 31999. The min with 65536 keeps the integer
			// parse in range, so an oversized period shows up as 65536 > regmax.
			registerValue = Integer.parseInt(doubleToString(Math.min((input*clock/divide)-1, regmax + 1), RoundingMode.HALF_UP, 0));
		}
		
		//if clock is effective, and there is no problem on setting ,it will calculate 
		if(this.getEffective()){
			if (registerValue > regmax) {
				setIssue(outIssue);
			} else {
				if (doubleInput < mastermin) {
					setIssue(outIssue);
				} else {
					this.calculateDoubleInput(item.getInput(), maxduty, RoundingMode.DOWN, minduty, RoundingMode.UP, 3);
				}
			}
		}
		// if clock isn't effective, and slave cycle input ,it will calculate 
		else{
			// Without an effective clock, the duty is still validated when the clock source is the
			// external input. Any earlier issue is cleared first.
			if(clockDivision.getSelection().getId().equals(IP3PWMConstants.ITEMINPUT)){
				setIssue(null);
				if (registerValue > regmax) {
					setIssue(outIssue);
				} else {
					if (doubleInput < mastermin) {
						setIssue(outIssue);
					} else {
						this.calculateDoubleInput(item.getInput(), maxduty, RoundingMode.DOWN, minduty, RoundingMode.UP, 3);
					}
				}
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

			int regmax = 0xffff;
			int regmin = 0;
			double doubleInput = this.getInput();
			int masterregvalue = this.getmasterregvalue();
			// Example: master 31999 and duty 25 give 31999 - 25 * 32000 / 100 = 23999.
			int registerValue = Integer.parseInt(doubleToString(masterregvalue-((doubleInput*(masterregvalue+1)) /100), RoundingMode.HALF_UP, 0));
			// Clamping keeps the value within the 16-bit range 0..0xffff, even for duties above
			// 100 or below 0.
			registerValue = registerValue > regmax ? regmax : registerValue;
			registerValue = registerValue < regmin ? regmin : registerValue;
			setRegisterValue(registerValue);
			
	}

	protected void calculateActualInput() {

		IIssue issue = this.getIssue();
		if(this.getEffective()){
			// An error-level issue makes the shown value fall back to the item's default input.
			if (issue != null && (issue.getType() == SeverityType.Error )) {
				setActualInput(getItem().getDefaultInput());
			} else {
				int masterregvalue = this.getmasterregvalue();
				// Inverts calculateRegisterValue: (31999 - 23999) * 100.0 / 32000 = 25.000.
				double actualslavevalue = (masterregvalue - getRegisterValue()) * 100.0 / (masterregvalue +1);
				setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP, 3));
				
			}
					
		}
		// if clockdivsion is input , and the value is possible
		else{
			if(clockDivision.getSelection().getId().equals(IP3PWMConstants.ITEMINPUT)){
				if (issue != null && (issue.getType() == SeverityType.Error )) {
					setActualInput(getItem().getDefaultInput());
				} else {
					int masterregvalue = this.getmasterregvalue();
					double actualslavevalue = (masterregvalue - getRegisterValue()) * 100.0 / (masterregvalue + 1);
					setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP, 3));
					
				}
			}
			//other is 0
			else{
				// Without an effective clock or external input, the shown duty is 0.000.
				setActualInput(doubleToString(0, RoundingMode.HALF_UP, 3));
			}
		}

		
	}
	

	// the function to calculate master regvalue from the period setting
	private int getmasterregvalue(){
		// The period register is rebuilt from the peers with the same rules as calculateInput. It
		// is used by all three calculate methods.
		int registerValue = 0;
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		double doubleInput = 0;
		outIssue.setChannel(Messages.pleasecyclevalue);
		try {
			doubleInput = parseDoubleInput(this.periodvalue.getInput());
		} catch (Exception e) {
			// An unparsable period falls back to 0xffff, so the maximum duty becomes 99.998...%.
			return 0xffff;
		}
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = this.getUnit();
		double clock = (Double) inputClockclock.getValue();
		double input = doubleInput / unit;
		int regmax = 0xffff;
		if (this.periodUnit.isActive(IP3PWMConstants.ITEMCOUNT)) {
			try {
				registerValue = parseIntInput(this.periodvalue.getInput()) - 1;
			} catch (Exception e) {
				setIssue(outIssue);
			}
		} else {
			// Rounded half-up to an integer and capped at 65536 before parsing, then limited to
			// 0xffff below.
			registerValue = Integer.parseInt(doubleToString(Math.min((input*clock/divide)-1, regmax + 1), RoundingMode.HALF_UP, 0));                   
		}

		registerValue = registerValue > regmax ? regmax : registerValue;
		return registerValue;

	}
	// the function to calculate unit value
	private double getUnit(){
		// The unit is 1000 when no time unit is active, for example in count mode.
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
		// The socket value must be a Double; the cast depends on it.
		double clock = (Double) inputClockclock.getValue();
		if (clock == 0.0) {
			isEffective = false;
		} else {
			try {
				isEffective = this.inputClockclock.getInput(this.inputClockclock.getSelection()).getEffective();
			} catch (Exception e) {
				isEffective = false;
			}
		}
		return isEffective;
	}
}
