/*
 * Checks the TKBO1 output width of the PFC PWM against the period, and converts the width between
 * a time unit and a 16-bit tick count. registerCalculateTriggers looks up the options, input items
 * and input sockets, stores them in fields and registers each one as a trigger, so it must run
 * before any other method. calculateInput checks the period and then bounds the width.
 * calculateRegisterValue stores the width as ticks clamped to 65535, and calculateActualInput
 * turns those ticks back into the selected unit for display. Every conversion uses ticks = value ×
 * getClock() / getUnit().
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

@SuppressWarnings("restriction")
public class Duty1ValueCalculator extends AbstractItemValueCalculator {

	/**
	 * These stay null until registerCalculateTriggers fills them, and the calculation methods
	 * dereference them.
	 */
	protected IOption optClockSource;
	/**
	 * Holds the input text item of the pwmPeriod option rather than the option itself, so getInput
	 * returns the typed period; optTKBO1width does the same for pwmDuty1.
	 */
	protected IItem optPeriod;
	protected IItem optTKBO1width;
	protected IOption optPeriodUnit;
	protected IOption optTKBO1Unit;
	protected IInputSocket clockValue;
	protected IInputSocket clockSource;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Every lookup below goes through the peers of this item's own option, so each id must
		// name a sibling in that source.
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		optClockSource = optionSource.getOption(IP2PFCConstants.EX_OPT_CLOCK_SOURCE);
		registerCalculateTrigger(optClockSource);
		optPeriod = optionSource.getOption(IP2PFCConstants.EX_OPT_PWM_PERIOD).getItem(IP2PFCConstants.EX_ITEM_INPUT_TEXT);
		registerCalculateTrigger(optPeriod);
		optTKBO1width = optionSource.getOption(IP2PFCConstants.EX_OPT_TKBO1_WIDTH).getItem(IP2PFCConstants.EX_ITEM_INPUT_TEXT);
		registerCalculateTrigger(optTKBO1width);		
		optPeriodUnit = optionSource.getOption(IP2PFCConstants.EX_OPT_PERIOD_UNIT);
		registerCalculateTrigger(optPeriodUnit);
		optTKBO1Unit = optionSource.getOption(IP2PFCConstants.EX_OPT_TKBO1_UNIT);
		registerCalculateTrigger(optTKBO1Unit);
		clockValue = optionSource.getInputSocket(IP2PFCConstants.EX_INSOCKET_CLOCK_VALUE);
		registerCalculateTrigger(clockValue);
		clockSource = optionSource.getInputSocket(IP2PFCConstants.EX_INSOCKET_CLOCK_SOURCE);
		registerCalculateTrigger(clockSource);
	}

	/**
	 * validating the input against the period and the allowed output width range
	 */
	protected void calculateInput() {
		
		IItem item = getItem();
		double unit = getUnit(optTKBO1Unit);

		// The same duty warning is reported when the period check fails, so a bad period marks
		// this width item.
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(Messages.TKB3_DutyWarning);

		if (getEffective()) {
			if (CheckPeriodInput() == false) {
				this.setIssue(outIssue);
				return;
		    }
			// ms keeps six fraction digits and us keeps three, while ns and count keep none.
			int fractionDigits = 0;
			try {
				if (optTKBO1Unit.isActive(IP2PFCConstants.EX_ITM_MS)) {
					fractionDigits = 6;
				} else if (optTKBO1Unit.isActive(IP2PFCConstants.EX_ITM_US)) {
					fractionDigits = 3;
				}
				if (optTKBO1Unit.isActive(IP2PFCConstants.EX_ITM_COUNT)) {
					calculateLongInput(item.getInput(), getMaxOuputWidth(), getMinOutputWidth());
				} else {
					// The time bounds are the tick bounds converted to the width unit. With
					// getClock() at 16000 in us, max = 65535 × 1000 / 16000 = 4095.9375 and min =
					// 0.0625; max is passed with DOWN and min with UP.
					double max = getMaxOuputWidth() * unit / getClock();
					double min = getMinOutputWidth() * unit / getClock();
					calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
				}
			} catch (Exception e) {
				return;
			}
		} else {
			final ValidClockRatioIssue issue = new ValidClockRatioIssue();
			this.setIssue(issue);
		}
	}

	/**
	 * Returns false when a count period does not parse as an int, when the period is below one
	 * tick, or when its register value exceeds 65535; a period that does not parse as a double is
	 * taken as 0.
	 */
	private boolean CheckPeriodInput() {
	    int regmax = 0xffff;
	    double doubleInput = 0d;
	    double unit = getUnit(optPeriodUnit);
	    boolean checkResult = true;
	    try {
	       doubleInput = parseDoubleInput(optPeriod.getInput());
	    } catch(Exception e) {
		}
	    int fractionDigits = 0;
		if (optPeriodUnit.isActive(IP2PFCConstants.EX_ITM_MS)) {
			fractionDigits = 6;
		} else if (optPeriodUnit.isActive(IP2PFCConstants.EX_ITM_US)) {
			fractionDigits = 3;
		}
	    double mastermin = 0;
	    int registerValue = 0;
	    if (optPeriodUnit.isActive(IP2PFCConstants.EX_ITM_COUNT)){
	    	try {
	    	    mastermin = 1;
	    	    // The register holds the period count minus one, so 65536 counts give 65535, the
	    	    // largest value allowed.
	    	    registerValue = parseIntInput(optPeriod.getInput()) -1;
	    	} catch (Exception e) {
	    		checkResult = false;
	    	}
	    } else {
	    	try {
		    	// One tick in the period unit, rounded up to the unit's digits: 1 × 1000 / 16000 =
		    	// 0.0625 becomes 0.063 in us.
		    	mastermin = Double
						.parseDouble(doubleToString(1 * unit / getClock(), RoundingMode.UP, fractionDigits));
	    	} catch (Exception e) {
	    		
	    	}
	    	// Adding 0.5 before the int cast rounds positive values to nearest. For example, 100
	    	// us at clock 16000 gives 1600 − 1 + 0.5 = 1599.5, which becomes 1599, while 5000 us
	    	// gives 79999 and fails the check.
	    	registerValue = (int) ((doubleInput*getClock()/unit - 1 + 0.5));
	    }
		   
		if ((registerValue > regmax)||(doubleInput < mastermin)) {
			checkResult = false;
		}
		return checkResult;
	}

	/**
	 * calculate the register value of the TKBO1 output width
	 */
	protected int getTKBO0OutputRegisterValue() {
		int registerValue = 0;
		int regmax = 0xffff;
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(Messages.TKB3_DutyWarning);
		double doubleInput;
		try {
			doubleInput = parseDoubleInput(optTKBO1width.getInput());
		} catch (Exception e) {
			// A width that does not parse yields the largest register value without setting an
			// issue.
			return 0xffff;
		}
		    if (optTKBO1Unit.isActive(IP2PFCConstants.EX_ITM_COUNT)) {
				try {
					// A count width that is not an int reports the duty warning but still returns
					// 0.
					registerValue = parseIntInput(optTKBO1width.getInput());
				} catch (Exception e) {
					this.setIssue(outIssue);
				}
		    } else {
			    // Unlike the period, no one is subtracted here: 10 us at clock 16000 gives 160 +
			    // 0.5, which becomes 160.
			    registerValue = (int) (((doubleInput * getClock() / getUnit(optTKBO1Unit))) + 0.5);
		    }
		    // Only the upper end is clamped, so 80000 becomes 65535.
		    registerValue = (registerValue > regmax) ? regmax : registerValue;
		return registerValue;
	}
	
	/**
	 * calculate the register value of the TKBO1 output width
	 */
	protected void calculateRegisterValue() {
		int result = getTKBO0OutputRegisterValue();
	
		this.setRegisterValue(result);
	}

	/**
	 * calculate the actual input value of the TKBO1 output width
	 */
	@Override
	protected void calculateActualInput() {
		double clock = getClock();
		double unit = getUnit(optTKBO1Unit);
		// Reads the issue left by earlier calculations such as calculateInput, so those must run
		// first for this to reflect the current input.
		IIssue issue = this.getIssue();
		
		if ((this.getEffective() )) {
			if ((issue != null) && (issue.getType()==SeverityType.Error)) {
				setActualInput(getItem().getDefaultInput());
			} else {
				double regvalue = getTKBO0OutputRegisterValue();
			    // Time units convert ticks back, so 160 × 1000 / 16000 = 10 is shown as 10.000;
			    // only ms gets six digits.
			    regvalue = (optTKBO1Unit.isActive(IP2PFCConstants.EX_ITM_COUNT)) ? regvalue : regvalue * unit / clock;
			    setActualInput(doubleToString(regvalue, RoundingMode.HALF_UP, optTKBO1Unit.isActive(IP2PFCConstants.EX_ITM_MS) ? 6 : 3));
			}
		} else {
			// When the clock is not usable, the actual input shows zero.
			setActualInput(doubleToString(0, RoundingMode.HALF_UP, 3));
		}
	}
   
	/**
	 * getting clock value according to clock source
	 */
	protected double getClock() {
		// The socket value must be a Double or the cast throws; 32000000 becomes 32000 before the
		// divider is applied.
		double clock = (Double) clockValue.getValue() / 1000;
		// Each clock-source item divides by its factor, so clk4 turns 32000 into 8000; an unknown
		// id leaves the clock undivided.
		switch (optClockSource.getSelection().getId()) {
		case IP2PFCConstants.EX_ITM_CLOCK_SOURCE_1:
			break;
		case IP2PFCConstants.EX_ITM_CLOCK_SOURCE_2:
			clock /= 2;
			break;
		case IP2PFCConstants.EX_ITM_CLOCK_SOURCE_4:
			clock /= 4;
			break;
		case IP2PFCConstants.EX_ITM_CLOCK_SOURCE_8:
			clock /= 8;
			break;
		case IP2PFCConstants.EX_ITM_CLOCK_SOURCE_16:
			clock /= 16;
			break;
		case IP2PFCConstants.EX_ITM_CLOCK_SOURCE_32:
			clock /= 32;
			break;
		default:
			break;
		}
		return clock;
	}
	
	/**
	 * getting unit value according to options MS、US、NS
	 */
	protected double getUnit(IOption opt) {
		// Dividing by these factors converts ticks to time: ms uses 1, us 1000 and ns 1000000,
		// while count and any other selection keep 1, so counts pass through unchanged.
		double unit = 1;
		if (opt.isActive(IP2PFCConstants.EX_ITM_MS)) {
			unit = 1;
		} else if (opt.isActive(IP2PFCConstants.EX_ITM_US)) {
			unit = 1000;
		} else if (opt.isActive(IP2PFCConstants.EX_ITM_NS)) {
			unit = 1000 * 1000;
		}
		return unit;
	}

	/**
	 * get the valid of the input socket
	 */
	protected boolean getEffective() {
		if (checkIssue(clockValue) == null) {
			// The width is not effective when the clock value socket has an issue, or when any
			// divided clock-source item is paired with the "fHOCO" source.
			if (!optClockSource.getSelection().getId().equals(IP2PFCConstants.EX_ITM_CLOCK_SOURCE_1) && "fHOCO".equals(clockSource.getValue())) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * get the max value of the output width
	 */
	protected int getMaxOuputWidth(){
		// 0xffff is 65535, the largest 16-bit value; subclasses can override this and
		// getMinOutputWidth to change the bounds that calculateInput uses.
		return 0xffff;
	}

	/**
	 * get the min value of the output width
	 */
	protected int getMinOutputWidth(){
		return 1;
	}
	

}
