/*
 * Computes the status and info text for one clock option item of the timer.
 * registerCalculateTriggers must run first, because it fills the three fields that both calculate
 * methods read. It recomputes when the clockSource option or either input socket changes. It flags
 * an fHOCO timer clock source for any item other than "clk". It builds a frequency message by
 * dividing the clock value by the divider that the item id names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockValueCalculator extends AbstractItemValueCalculator {
	protected IOption optClock;
	protected IInputSocket fCLK;
	protected IInputSocket fCLKfTRD;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		this.optClock = optionSource.getOption("clockSource");
		registerCalculateTrigger(this.optClock);

		this.fCLK = optionSource.getInputSocket("timerClockValue");
		registerCalculateTrigger(this.fCLK);
		fCLKfTRD = optionSource.getInputSocket("timerClockSource");
		registerCalculateTrigger(fCLKfTRD);
	}

	/**
	 * An issue on the clock value socket turns into an InputDisabledIssue. Otherwise the only
	 * error raised is for non-"clk" items when the timer clock source is "fHOCO". Every other case
	 * clears the issue.
	 */
	protected void calculateInput() {
		if (checkIssue(this.fCLK) == null) {
			if (!getItem().getId().equals("clk")) {
				if("fHOCO".equals(fCLKfTRD.getValue()))
				{
					InvalidClockSource issue = new InvalidClockSource();
					issue.setInput("fHOCO", Messages.TKB3_ex_timerClock);
					setIssue(issue);
				}
				else {
					setIssue(null);
				}
			} else {
				setIssue(null);
			}
		} else {
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput(Messages.TKB3_ex_timerClock, Messages.TKB3_ex_clockPage);
			setIssue(issue);
		}
	}

	protected void calculateRegisterValue() {
	}

	protected void calculateActualInput() {
		double actualInput = 0;
		if (checkIssue(this.fCLK) == null) {
			double clock = (Double) this.fCLK.getValue();
			// Ids other than the five listed divided ones, "clk" included, fall to the default
			// divisor of 1000. For example, "clk4" with a clock of 32000 gives 32000 / 4000 = 8.
			switch (getItem().getId()) {
			case "clk2":
				actualInput = clock / 2000;
				break;
			case "clk4":
				actualInput = clock / 4000;
				break;
			case "clk8":
				actualInput = clock / 8000;
				break;
			case "clk16":
				actualInput = clock / 16000;
				break;
			case "clk32":
				actualInput = clock / 32000;
				break;
			default:
				actualInput = clock / 1000;
				break;

			}
		}

		// If the clock socket has an issue, actualInput stays 0 and the message shows zero. The
		// cast throws if the source value is not a CharSequence.
		String actualInputInfo = Messages.TKB3_ex_ClockFrequencyInfo.replace("{Error}",(CharSequence)fCLKfTRD.getValue());
		// Formats the frequency with half-up rounding and the argument 3 before putting it in
		// place of the "xxx" marker.
		actualInputInfo = actualInputInfo.replace("xxx",doubleToString(actualInput, RoundingMode.HALF_UP, 3));
		actualInputInfo  = Messages.TKB3_ex_ClockFrequencyInfo.replace(Messages.TKB3_ex_ClockFrequencyInfo,actualInputInfo);
		setActualInput(actualInputInfo);
	}

	public boolean hasError() {
		return true;
	}

	public String getError() {
		return (String) fCLKfTRD.getValue();

	}

}
