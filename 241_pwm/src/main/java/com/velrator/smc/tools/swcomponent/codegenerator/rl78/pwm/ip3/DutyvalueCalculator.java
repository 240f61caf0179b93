/*
 * Calculates a slave's duty item, as a percentage of the master's cycle. All triggers are read
 * from the parent master's options: prescaler, counting clock, interval value and interval unit.
 * calculateInput checks the master interval and the clock, then checks the duty range.
 * calculateRegisterValue scales the duty onto the master cycle register, obtained from
 * getmasterregvalue. calculateActualInput turns that register back into a percentage, or falls
 * back to a default.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DutyvalueCalculator extends AbstractItemValueCalculator {

	private IDynamicItem intervalvalue;

	private IInputSocket inputClockclock;

	private IOption clockDivision;

	private IOption intervalUnit;

	private IOption opmastercyclevalue;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		// The options come from the parent allocatable, so edits on the master make this slave's
		// duty recalculate.
		final IAllocatableOptionSource sourceparent = getItem()
				.getOption().getPeers().getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class);

		clockDivision = sourceparent.getOption(IP3Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);

		inputClockclock = sourceparent
				.getInputSocket(IP3Constants.INPUTSOCKET_CLOCK);
		registerCalculateTrigger(inputClockclock);

		intervalvalue = (IDynamicItem) sourceparent.getOption(IP3Constants.OPTION_INTERALVALUE).getItem(IP3Constants.ITEM_INTERALVALUE);
		registerCalculateTrigger(intervalvalue);

		opmastercyclevalue = sourceparent
				.getOption(IP3Constants.OPTION_INTERALVALUE);
		registerCalculateTrigger(opmastercyclevalue);
		
		intervalUnit = sourceparent.getOption(IP3Constants.OPTION_INTERVALUIT);
		registerCalculateTrigger(intervalUnit);
		
		
		}

	@Override
	protected void calculateInput() {
		final IItem item = getItem();
		double maxnum = 0;
		double minnum = 0;
		int masterregvalue = getmasterregvalue();
		// If the master register is 0xFFFF, the cycle is 65536 counts, and 100% would need
		// register 65536. The cap is 65535 * 100 / 65536 = 99.99847412109375. With any smaller
		// master value, 100% of (master + 1) still fits in 16 bits.
		if (0xFFFF == masterregvalue) {
			maxnum = 99.99847412109375;
			minnum = IP3Constants.MAXNUM0;
		} else {
			maxnum = 100;
			minnum = IP3Constants.MAXNUM0;
		}
		

		double doubleInput = IP3Constants.MAXNUM0;
		int doubleregmax=0xFFFF;
		double doublemasterclockcycle=0;
		int registerValue =0;
		
		double NUM1=0;
		
		// One issue object is built up front and reused for a bad interval entry and for the range
		// failures below.
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.Messages.pleasecyclevalue);
		try {
			// On a parse failure the issue is set, but the method carries on with doubleInput left
			// at 0.
			doubleInput = parseDoubleInput(intervalvalue.getInput());
		} catch (Exception e) {
			setIssue(outIssue);
		}

		double clockDivisionNum = Double.parseDouble(clockDivision
				.getSelection().getInput());

		double unit = getUnit();

		double clock = (Double) inputClockclock.getValue();

		double dutynum = doubleInput / unit;
		
		int numbytes=0;
        
        // Number of decimals used when rounding one clock tick: 6 for ms, 3 for us, and 0 for any
        // other unit.
        if (intervalUnit.isActive(IP3Constants.ITEM_MS)) {
           numbytes=6;
        }else if (intervalUnit.isActive(IP3Constants.ITEM_US)){
            numbytes=3;
        } 
		
        // In count mode the register is the entered count minus 1, and the smallest allowed
        // interval NUM1 is one count.
        if (intervalUnit.isActive(IP3Constants.ITEM_COUNT)) {
        	NUM1=1.0;        	
        	try {
				registerValue = parseIntInput(intervalvalue.getInput()) - 1;
			} catch (Exception e) {
				setIssue(outIssue);

			}
		}else{
			 try {
					// NUM1 becomes one clock tick in the chosen unit, rounded up. Example: a clock
					// of 32000000, division 1 and ms give 1 / 32000 = 0.00003125, rounded up to
					// 0.000032. Any exception is swallowed and leaves NUM1 at 0.
					doublemasterclockcycle=Double.parseDouble(doubleToString(1.0/(clock/clockDivisionNum/unit),RoundingMode.UP,numbytes));				
					NUM1=doublemasterclockcycle;
				} catch (Exception e1) {
				}
			 // The result is capped at 0x10000 before parsing, so a huge interval still yields a
			 // small int that the range check rejects. Example: 10 ms with a clock of 32000000 and
			 // division 32 gives 0.01 * 1000000 - 1 = 9999.
			 registerValue=Integer.parseInt(doubleToString(Math.min(dutynum * clock / clockDivisionNum -1.0, doubleregmax + 1),RoundingMode.HALF_UP,IP3Constants.MAXNUM0));

		}
        // When the clock is not effective, the range check is skipped and ValidClockRatioIssue is
        // set instead.
        if(getEffective()){
		// An error is set if the master register goes past 0xFFFF or the interval is shorter than
		// one tick. Otherwise the duty is checked between 0 and maxnum, to three decimals.
		if((registerValue > doubleregmax)|| (doubleInput < NUM1)){
			setIssue(outIssue);
		} else {
			calculateDoubleInput(item.getInput(),
					maxnum,
					RoundingMode.DOWN, minnum,RoundingMode.UP, 3);
		}
        }else{
        	ValidClockRatioIssue validClockRatioIssue = new ValidClockRatioIssue();
            setIssue(validClockRatioIssue);
        }

	}

	@Override
	protected void calculateRegisterValue() {
		int doubleregmax=0xFFFF;
		int doubleregmin=0;
		double doubleInput = getInput();
		int masterregvalue = getmasterregvalue();
		// Duty register = (master + 1) * duty / 100, rounded half-up and then clamped to
		// 0..0xFFFF. Example: master 9999 with 25% gives 10000 * 25 / 100 = 2500.
		int registerValue=Integer.parseInt(doubleToString(((masterregvalue + 1) * doubleInput / 100),RoundingMode.HALF_UP,IP3Constants.MAXNUM0));
		if(registerValue > doubleregmax){
			registerValue=doubleregmax;
		}
		if(registerValue < doubleregmin){
			registerValue=doubleregmin;
		}
		setRegisterValue(registerValue);
	}

	@Override
	protected void calculateActualInput() {
		final IIssue issue = getIssue();
        
        if(getEffective()){        
		// With an error issue present, the item's default input is shown in place of a computed
		// value.
		if ((issue != null) && (issue.getType() == SeverityType.Error)) {
			setActualInput(getItem().getDefaultInput());
		} else {
			final int masterregvalue = getmasterregvalue();
            // Reverses the scaling: 2500 * 100 / 10000 = 25.
            double actualslavevalue = (getRegisterValue() * 100.0 / (masterregvalue + 1));
            setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP, 3));
		}
        }else{
            // With no effective clock, the actual input shows 0.
            setActualInput(doubleToString(IP3Constants.MAXNUM0, RoundingMode.HALF_UP, 3));
        }
	}

	/**
	 * Repeats the master register derivation from calculateInput, but returns 0xFFFF when the
	 * interval is not a number, and clamps any larger result to 0xFFFF. In count mode a parse
	 * failure sets the issue and leaves the result at 0.
	 */
	private int getmasterregvalue() {
		int defaultregvalue = 0xFFFF;
		double doubleInput;
		int registerValue =0;
		 int doubleregmax=0xFFFF;
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.Messages.pleasecyclevalue);
		
		try {
			doubleInput = parseDoubleInput(intervalvalue.getInput());
		} catch (Exception e) {
			return defaultregvalue;
		}
		double clockDivisionNum = Double.parseDouble(clockDivision
				.getSelection().getInput());

		double unit = getUnit();

		double clock = (Double) inputClockclock.getValue();

		double dutynum = doubleInput / unit;
		if (intervalUnit.isActive(IP3Constants.ITEM_COUNT)) {
		
        	try {
				registerValue = parseIntInput(intervalvalue.getInput()) - 1;
			} catch (Exception e) {
				setIssue(outIssue);

			}
		}else{
			registerValue=Integer.parseInt(doubleToString(Math.min(dutynum * clock / clockDivisionNum -1.0, doubleregmax + 1),RoundingMode.HALF_UP,IP3Constants.MAXNUM0));

		}
		if(registerValue > doubleregmax){
			registerValue=doubleregmax;
		}
		
		return registerValue;
	}


	/**
	 * ms gives 1000, us gives 1000000 and ns gives 1000000000. Any other selection, such as count,
	 * keeps the ms divisor of 1000.
	 */
	private double getUnit() {
		double unit = IP3Constants.MSUNIT;
		if (intervalUnit.isActive(IP3Constants.ITEM_MS)) {
			unit = IP3Constants.MSUNIT;
		} else if (intervalUnit.isActive(IP3Constants.ITEM_US)) {
			unit = IP3Constants.USUNIT;
		} else if (intervalUnit.isActive(IP3Constants.ITEM_NS)){
			unit = IP3Constants.NSUNIT;
		}
		return unit;
	}
	
	/**
	 * The clock counts as effective only when its value is not zero and the selected input reports
	 * itself effective. Any exception thrown by that lookup yields false.
	 */
	protected boolean getEffective() {
        boolean isEffective = false;
        double clock = ((Double) inputClockclock.getValue()).doubleValue();
        if (clock != IP3Constants.MAXNUM0){
        	try {
	        isEffective = inputClockclock
                    .getInput(inputClockclock.getSelection()).getEffective();
	        } catch (Exception e) {
	    	}
        }
        return isEffective;
    }

}
