/*
 * Derives the second duty setting of a synchronous channel as a percentage of a period owned by
 * the sibling allocatable named TKB0, whose clock source, period input and period unit options it
 * reads. registerCalculateTriggers fills the fields every other method reads, so it must run
 * before any calculation. Each calculation re-derives the master period register from the master's
 * current input through getPeriodRegisterValue. calculateInput validates the master period and the
 * duty range, calculateRegisterValue scales the period count by the duty, and calculateActualInput
 * converts the register back into a percentage.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class Duty1ValueCalculator extends AbstractItemValueCalculator
{

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		// Period, unit and clock selection come from the child TKB0 of this allocatable's parent,
		// while the clock value and clock source sockets come from this channel's own peers, so a
		// change on either side retriggers the duty calculation.
		IAllocatableOptionSource masterSource = optionSource.getAllocatable().getParent().getChild("TKB0").getAdapter(IAllocatableOptionSource.class);
		optClock = masterSource.getOption(IP2TKBSynchronConstants.OPT_CLOCK_SOURCE);
		registerCalculateTrigger(optClock);
		itemPeriod = masterSource.getOption(IP2TKBSynchronConstants.OPT_PWM_PERIOD).getItem(	IP2TKBSynchronConstants.ITM_INPUT);
		registerCalculateTrigger(itemPeriod);
		optPeriodUnit = masterSource.getOption(IP2TKBSynchronConstants.OPT_PWM_PERIOD_UNIT0);
		registerCalculateTrigger(optPeriodUnit);
		fTRD = optionSource.getInputSocket(IP2TKBSynchronConstants.INSOCKET_CLOCK_VALUE);
		registerCalculateTrigger(fTRD);
		fCLKfTRD = optionSource.getInputSocket(IP2TKBSynchronConstants.INSOCKET_CLOCK_SOURCE);
		registerCalculateTrigger(fCLKfTRD);

	}

	protected IOption optClock;
	protected IItem itemPeriod;
	protected IOption optPeriodUnit;
	protected IInputSocket fTRD;
	protected IInputSocket fCLKfTRD;

	protected void calculateInput() {
		IItem item = getItem();
		int masterregvalue = getPeriodRegisterValue();
		double max = 0;
		double min = 0;
		// getPeriodRegisterValue caps at 0xFFFF and also returns 0xFFFF when the period input
		// cannot be parsed, so in those cases the upper duty limit drops just below 100.
		if(0xFFFF == masterregvalue)
		{
			max = 99.99847412109375D;
			min = 0D;
		}
		else
		{
			max = 100D;
			min = 0D;
		}

		int registerValue=0;

		double doubleInput = 0D;
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(TKBPWMMessages.DutyWarning);


		// A period that does not parse raises the range issue, but the calculation continues with
		// 0.
		try {
			doubleInput = parseDoubleInput(itemPeriod.getInput());
		} catch (Exception ex) {
			setIssue(outIssue);
		}
		double unit = getUnit();
		// Dividing by the unit here and multiplying by the clock below gives the same count as
		// doubleInput * clock / unit in getPeriodRegisterValue.
		double input = doubleInput /unit;
		int regmax = 0xFFFF;
		int fractionDigits = 0;
		// Digits follow the unit: 6 for ms, 3 for us, and 0 for ns and count.
		if (optPeriodUnit.isActive(IP2TKBSynchronConstants.ITM_MS)) {
			fractionDigits = 6;
		} else if (optPeriodUnit.isActive(IP2TKBSynchronConstants.ITM_US)) {
			fractionDigits = 3;
		}

		double mastermin = 0D;

		// In count mode the smallest master period is 1 count and the register holds the count
		// minus 1; if parseIntInput throws, the range issue is set and the register stays 0.
		if (optPeriodUnit.isActive(IP2TKBSynchronConstants.ITM_COUNT)) {
			try {
				mastermin = 1D;
				registerValue = parseIntInput(itemPeriod.getInput())-1;
			} catch (Exception ex) {
				setIssue(outIssue);
			}
		} else {
			try {
				// The smallest period is one clock tick in the chosen unit, rounded up to the
				// unit's digits: clock 32 with ms gives 1/32 = 0.03125.
				mastermin =  Double.parseDouble(doubleToString(1D / (getClock() / unit), RoundingMode.UP, fractionDigits));;
			} catch (Exception ex) {
			}
			// Example: 2 ms at clock 32 gives 2*32-1 = 63. The cap at regmax+1 keeps the string
			// given to Integer.parseInt inside int range, while an oversized period still ends
			// above regmax and is flagged below.
			registerValue = Integer.parseInt(doubleToString(Math.min((input * getClock()) - 1D, regmax + 1), RoundingMode.HALF_UP, 0));
		}

		// The duty range is checked only when the master period is valid; otherwise only the range
		// issue is set.
		if (getEffective()) {
			if (registerValue > regmax || doubleInput < mastermin) {
				setIssue(outIssue);
			} else {
				try {
					// Duty is limited to min..max, with max rounded down, min rounded up and 3
					// fraction digits.
					calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN,
							min, RoundingMode.UP, 3);
				} catch (Exception ex) {
				}
			}
		} else {
			// A clock configuration rejected by getEffective replaces all range checks with the
			// clock ratio issue.
			ValidClockRatioIssue issue = new ValidClockRatioIssue();

			setIssue(issue);
		}

	}

	/**
	 * Follows the period register calculation of calculateInput but rounds by adding 0.5 and
	 * truncating, caps only the top at 0xFFFF, and returns 0xFFFF when the period input does not
	 * parse. All three calculation methods call it, so the duty follows the master's current
	 * input.
	 */
	private int getPeriodRegisterValue() {
		int registerValue=0;

		double doubleInput = 0D;
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(TKBPWMMessages.DutyWarning);


		try {
			doubleInput = parseDoubleInput(itemPeriod.getInput());
		} catch (Exception ex) {
			return 0xFFFF;
		}
		double unit = getUnit();
		int regmax = 0xFFFF;

		if (optPeriodUnit.isActive(IP2TKBSynchronConstants.ITM_COUNT)) {
			try {
				registerValue = parseIntInput(itemPeriod.getInput())-1;
			} catch (Exception ex) {
				setIssue(outIssue);
			}
		} else {
				// Example: 2 ms at clock 32 gives (int)(64 - 1 + 0.5) = 63.
				registerValue = (int) (((doubleInput * getClock()) / unit)-1D+0.5);
		}

		registerValue = (registerValue > regmax) ? regmax : registerValue;

		return registerValue;
	}

	protected void calculateRegisterValue() {
		int periodRegValue = getPeriodRegisterValue();
		// Rounds half up: period register 63 and duty 25 give (int)(64*25/100 + 0.5) = 16.
		int result =(int)(((periodRegValue+1)*getInput()/100.0)+0.5);
		setRegisterValue(result);
	}

	protected void calculateActualInput() {

        IIssue issue = getIssue();
        if (getEffective()) {

            // An Error-severity issue from validation shows the item's default instead of a value
            // derived from an unvalidated register.
            if (issue != null &&
            	    	issue.getType()==SeverityType.Error) {
            	    	setActualInput((getItem().getDefaultInput()));
            	    } else {
			int regvalue = getPeriodRegisterValue();
			// Inverse of calculateRegisterValue: register 16 over period register 63 gives
			// 16*100/64 = 25.000.
			double actualslavevalue = ((double)getRegisterValue()*100.0) / (double)(regvalue+1);
			int fractionDigits = 3;
			setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP, fractionDigits));
            	    }
		} else {
			setActualInput(doubleToString(0.0,
					RoundingMode.HALF_UP, 3));
		}
	}

	protected double getClock() {
		// The socket value must be a Double. It is divided by 1000 and then by the divider of the
		// selected clock item; any selection outside the five divider items, clk included, leaves
		// it undivided.
		double clock = (Double)fTRD.getValue()/1000D;
		// calculate clock
		switch (optClock.getSelection().getId()) {
		case IP2TKBSynchronConstants.ITM_CLOCK_SOURCE_FTRD_2:
			clock /= 2.0;
			break;
		case IP2TKBSynchronConstants.ITM_CLOCK_SOURCE_FTRD_4:
			clock /= 4.0;
			break;
		case IP2TKBSynchronConstants.ITM_CLOCK_SOURCE_FTRD_8:
			clock /= 8.0;
			break;
		case IP2TKBSynchronConstants.ITM_CLOCK_SOURCE_FTRD_16:
			clock /= 16.0;
			break;
		case IP2TKBSynchronConstants.ITM_CLOCK_SOURCE_FTRD_32:
			clock /= 32.0;
			break;
		}

		return clock;
	}

	protected double getUnit() {
		// calculate unit
		double unit = 1.0D;
		// ms maps to 1, us to 1000 and ns to 1000000; count and any other selection keep 1.
		if (optPeriodUnit.isActive(IP2TKBSynchronConstants.ITM_MS)) {
			unit = 1D;
		} else if (optPeriodUnit.isActive(IP2TKBSynchronConstants.ITM_US)) {
			unit = 1000D;
		} else if (optPeriodUnit.isActive(IP2TKBSynchronConstants.ITM_NS)) {
			unit = 1000000D;
		}

		return unit;
	}

	protected boolean getEffective() {
        // Not effective when the clock value socket reports an issue, or when a divided clock (any
        // selection other than clk) is combined with the clock source value fHOCO.
        if (checkIssue(fTRD) == null) {
            if (!optClock.getSelection().getId().equals(IP2TKBSynchronConstants.ITM_CLOCK_SOURCE_FTRD)) {
                if("fHOCO".equals(fCLKfTRD.getValue()))
                {
                   return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
