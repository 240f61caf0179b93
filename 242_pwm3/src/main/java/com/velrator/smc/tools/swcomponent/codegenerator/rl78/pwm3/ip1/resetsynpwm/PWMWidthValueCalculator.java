/*
 * Computes the duty percentage of the reset synchronous PWM output from the period settings it
 * shares with its peers. registerCalculateTriggers caches the timer clock socket, clock source,
 * period unit and period input, and each calculate step reads them, so it must run before any of
 * them. calculateInput checks the period and the duty range. calculateRegisterValue turns the duty
 * into a compare count below the period register, and calculateActualInput turns that count back
 * into a percentage. getPeriodRegisterValue repeats the period-to-count conversion so the duty
 * works from the same register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/*
 * Calculator for the PWM width (duty) item of the reset synchronous PWM setting.
 */
public class PWMWidthValueCalculator extends AbstractItemValueCalculator {

	/** The input clock. */
	protected IInputSocket inputClock;

	/** The opt clock source. */
	protected IOption optClockSource;

	/** The opt period unit. */
	protected IOption optPeriodUnit;

	/** The item period time. */
	protected IItem itemPeriodTime;

	/**
	 * Each lookup fills a field that the calculate methods dereference. Registering each one as a
	 * trigger makes the duty recalculate whenever the clock, divider, unit or period input
	 * changes.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource peers = getItem().getOption()
				.getPeers();

		inputClock = peers.getInputSocket("timerRDClock");
		registerCalculateTrigger(inputClock);

		optClockSource = peers.getOption("clockSource");
		registerCalculateTrigger(optClockSource);
		// The period item is itself a trigger, so editing the period re-validates the duty even
		// when the duty text stays the same.
		itemPeriodTime = peers.getOption("PWMperiod").getItem("input");
		registerCalculateTrigger(itemPeriodTime);	
		
		optPeriodUnit = peers.getOption("pwmPeriodUnit");
		registerCalculateTrigger(optPeriodUnit);
	}

	/** {@inheritDoc} */
	protected void calculateInput() {

		IItem item = getItem();
		double max, min;
		int masterregvalue = getPeriodRegisterValue();

		// A full period register caps the duty just below 100 instead of 100.
		// getPeriodRegisterValue also returns this value when the period cannot be parsed.
		if (65535 == masterregvalue) {
			max = 99.99847412109375;
			min = 0;
		} else {
			max = 100;
			min = 0;
		}

		int registerValue = 0; 
		double doubleInput = 0;
		boolean invalidInput = false;
		
		// One range issue on the duty warning channel is reused for every failure found below.
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(MessagesIP1.DutyWarning);
		
		try {
			doubleInput = parseDoubleInput(itemPeriodTime.getInput());
		} catch (Exception e1) {
			invalidInput = true;
			setIssue(outIssue);
		}

		// Get unit : ms, us, ns
		double unit = getUnit();

		// Dividing by the unit factor puts the time on the scale of getClock. In count mode this
		// value is not used.
		double input = (doubleInput) / unit;
		
		
		int regmax = 65535;
		
		int fractionDigits = 0;
		if (optPeriodUnit.isActive("ms")) {
			fractionDigits = 6;
		} else if (optPeriodUnit.isActive("us")) {
			fractionDigits = 3;
		}
		double mastermin = 0; 
		// mastermin is the smallest allowed period: one count in count mode, otherwise one clock
		// tick in the chosen unit, rounded up. For example, a clock of 16 in ms gives 1/16 =
		// 0.0625, written with 6 fraction digits.
		if (optPeriodUnit.isActive("count")) {
			try {
				mastermin = 1;
				registerValue = parseIntInput(itemPeriodTime.getInput()) - 1;
			} catch (Exception e) {
				invalidInput = true;
				setIssue(outIssue);
			}
		}else{
			try {
				mastermin = Double.parseDouble(doubleToString(1 / (getClock() /unit), RoundingMode.UP, fractionDigits));
			} catch (Exception e) {
			}
			// This is the same half-up rounding the period uses: 1 ms at clock 16 gives 16 - 1 =
			// 15.
			registerValue = Integer.parseInt(doubleToString(((input) * getClock()) - 1, RoundingMode.HALF_UP, 0));
		}
		
		// A period above 65535 counts or below mastermin flags the duty. Otherwise the duty is
		// bounded to min..max, with max rounded down, min rounded up and 3 fraction digits.
		if (getEffective()) {
			if ( (registerValue > regmax) || (doubleInput < mastermin) ) {

				setIssue(outIssue);
			} else {
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, 3);
			}
		} else {
			// Without an effective clock, only the "input" clock source still validates the duty,
			// after clearing any earlier issue. Any other source reports an invalid clock ratio.
			if(optClockSource.getSelection().getId().equals("input")){
				setIssue(null);
				if (invalidInput || (registerValue > regmax) || (doubleInput < mastermin) ) {
					setIssue(outIssue);
				} else {
					calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, 3);
				}
			}else{
				ValidClockRatioIssue issue = new ValidClockRatioIssue();
				setIssue(issue);

			}
		}
	}
	
	
	/**
	 * Returns the period as a register count clamped to 65535, and returns 0xFFFF when the period
	 * cannot be parsed. In count mode the count is reduced by one. In time mode the count is time
	 * times clock over unit minus one, rounded by adding 0.5 before truncation.
	 */
	private int getPeriodRegisterValue()
	{
		int registerValue = 0;
		double doubleInput;
		
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(MessagesIP1.DutyWarning);
		try {
			doubleInput = parseDoubleInput(itemPeriodTime.getInput());
		} catch (Exception e) {
			return 0x0000FFFF;
		}
		
		// Get unit : ms, us, ns
		double unit = getUnit();

		int regmax = 65535;
		if (optPeriodUnit.isActive("count")) {
			try {
				registerValue = parseIntInput(itemPeriodTime.getInput()) - 1;
			} catch (Exception e) {
				setIssue(outIssue);
			}
		}else{
			registerValue = (int) (((doubleInput * getClock()) / unit) - 1 + 0.5);
		}
		
		registerValue = (registerValue > regmax) ? regmax : registerValue;
	    return registerValue;
	}
	

	/** {@inheritDoc} */
	protected void calculateRegisterValue() {
		// registerValue = (((100 - DutyRatio) / 100) * (PeriodRegister + 1)) - 1, rounded
		int masterregvalue = getPeriodRegisterValue();
	    double slavedoubleinput = getInput();
	    // For example, period register 999 and duty 25 give 999 - 1000*25/100 + 0.5 = 749.5, which
	    // truncates to 749.
	    int result = (int) (masterregvalue - (((masterregvalue + 1) * slavedoubleinput) / 100) + 0.5);
	    setRegisterValue(result);
	}

	/** {@inheritDoc} */
	protected void calculateActualInput() {
		
		IIssue issue = getIssue();
		
		if (getEffective()) {
			
			// An error-level issue shows the item's default input instead of a value derived from
			// rejected input.
			if (issue != null && issue.getType() == SeverityType.Error) {
				setActualInput(getItem().getDefaultInput());
			} else {
				
				int masterregvalue = getPeriodRegisterValue();
	            // This inverts the register formula: (999 - 749) * 100 / 1000 = 25.0, shown with 3
	            // fraction digits.
	            double actualslavevalue = ((masterregvalue - getRegisterValue()) * 100.0 ) / (masterregvalue + 1);
	            setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP, 3));
			}
		} else {
			if(optClockSource.isActive("input")){
				if (issue != null && issue.getType() == SeverityType.Error) {
					setActualInput(getItem().getDefaultInput());
				} else {
					
					int masterregvalue = getPeriodRegisterValue();
		            double actualslavevalue = ((masterregvalue - getRegisterValue()) * 100.0 ) / (masterregvalue + 1);
		            setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP, 3));
				}
			}else{
				// With no effective clock and a source other than "input", the display is 0.
				setActualInput(doubleToString(0, RoundingMode.HALF_UP, 3));
			}
		}
	}

	/**
	 * Gets the clock.
	 * 
	 * @return the clock
	 */
	protected double getClock() {
		// The socket value is divided by 1000 and then by the selected divider. Any other
		// selection, including "input", leaves it undivided; for example, 32000 with clk2 gives
		// 16.
		double clock = ((Double) inputClock.getValue()).doubleValue() / 1000;
		switch (optClockSource.getSelection().getId()) {
		case "clk2":
			clock = clock / 2;
			break;
		case "clk4":
			clock = clock / 4;
			break;
		case "clk8":
			clock = clock / 8;
			break;
		case "clk32":
			clock = clock / 32;
			break;
		}
		return clock;
	}

	/**
	 * Gets the unit.
	 * 
	 * @return the unit
	 */
	protected double getUnit() {
		// A time in this unit is divided by this factor to match the clock scale: ms 1, us 1000,
		// ns 1000000. Count or any other unit keeps 1.
		double unit = 1;
		if (optPeriodUnit.isActive("ms")) {
			unit = 1;
		} else if (optPeriodUnit.isActive("us")) {
			unit = 1000;
		} else if (optPeriodUnit.isActive("ns")) {
			unit = 1000000;
		}
		return unit;
	}

	/**
	 * Gets the effective.
	 * 
	 * @return the effective
	 */
	protected boolean getEffective() {

		// A zero clock counts as not effective without asking the socket, and a failure reading
		// the selected input's flag also gives false.
		double clock = ((Double) inputClock.getValue()).doubleValue();
		if (clock != 0) {
			try {
				return inputClock
						.getInput(inputClock.getSelection()).getEffective();
			} catch (Exception e) {
				return false;
			}
		} else {
			return false;
		}

	}

}
