/*
 * Computes the clock item's issue state and displayed actual value from the timerRDClock input.
 * The triggers registered here make the calculations rerun when the clock source option or either
 * socket changes. An issue on timerRDClock disables the item. Otherwise the actual value is that
 * clock divided by the item's division factor and by 1000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3.InvalidClockSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * This class will calculate value for HZ input number
 */
public class ClockValueCalculator extends AbstractItemValueCalculator {

	private IInputSocket fTRD;

	private IInputSocket fCLKfTRD;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		IOption optClockSource = optionSource.getOption("clockSource");
		registerCalculateTrigger(optClockSource);
		// timerRDClock may be absent, so it is registered only when found; fclk_timerRDClock is
		// registered unconditionally.
		fTRD = optionSource.getInputSocket("timerRDClock");
		if (fTRD != null) {
			registerCalculateTrigger(fTRD);
		}
		fCLKfTRD = optionSource.getInputSocket("fclk_timerRDClock");
		registerCalculateTrigger(fCLKfTRD);
	}

	@Override
	protected void calculateInput() {
		// Check fTRD calculate issue.
		if (checkIssue(fTRD) != null) {
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput(ExtPWMMMessages.trdClock, ExtPWMMMessages.clockPage);
			setIssue(issue);
			return;
		}
		// If clk is selected, return.
		if (getItem().getId().equals("clk")) {
			setIssue(null);
			return;
		}
		// Check whether TRD_fCLK relationship is valid.
		if (checkIssue(fCLKfTRD) == null) {
			setIssue(null);
			return;
		}
		// Reached only for a divided clock item while fclk_timerRDClock carries an issue.
		InvalidClockSource issue = new InvalidClockSource();
		issue.setInput("fCLK", ExtPWMMMessages.trdClock);
		setIssue(issue);
	}

	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateActualInput() {
		// Stays 0 when timerRDClock has an issue; the default branch covers "clk" and unknown ids,
		// so a clock of 32000000 gives 1000 with "clk32" and 32000 with "clk".
		double actualInput = 0;
		if (checkIssue(fTRD) == null) {
			double clock = (Double) fTRD.getValue();
			String id = getItem().getId();
			switch (id) {
			case "clk2":
				actualInput = clock / 2000;
				break;
			case "clk4":
				actualInput = clock / 4000;
				break;
			case "clk8":
				actualInput = clock / 8000;
				break;
			case "clk32":
				actualInput = clock / 32000;
				break;
			default:
				actualInput = clock / 1000;
				break;
			}
		}
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}

}
