/*
 * Derives the displayed sampling clock from the FTIMER input socket and the sampling-select option
 * of the same option set. It flags an issue when an fclk-based source is chosen but the timer
 * input has one. Both peers are looked up and registered as triggers before any calculation, and
 * the calculate methods rely on them being set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockSourceCalculator extends AbstractItemValueCalculator {

	private IInputSocket fTIMER;
	private IOption optKbSampling;

	@Override
	protected void registerCalculateTriggers() {

		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();

		fTIMER = source.getInputSocket(IP3Constants.INPUTSOCKET_FTIMER);
		registerCalculateTrigger(fTIMER);


		optKbSampling = source.getOption(IP3Constants.OPTION_KB_SAMPLING);
		registerCalculateTrigger(optKbSampling);

	}

	@Override
	protected void calculateInput() {

		String clkSelect = optKbSampling.getSelection().getId();
		// Both fclk item ids contain this substring and the sync_tau_out item does not, so only
		// the fclk choices can raise the input issue.
		if (clkSelect.contains(IP3Constants.SAMPLING_CLK)) {

			IIssue samplingFreqIssue = checkIssue(fTIMER);
			if (samplingFreqIssue != null) {

				InputDisabledIssue inputDisableIssue = new InputDisabledIssue();
				inputDisableIssue.setInput(Messages.fTimer, Messages.clockpage);
				setIssue(inputDisableIssue);

			}
			else {
				setIssue(null);
			}

		}
		else {
			setIssue(null);
		}

	}

	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateActualInput() {
		// Divides by 1000 and rounds half up to three places: an FTIMER value of 32000000 with the
		// divide-by-8 item gives 4000000, then 4000.
		setActualInput(doubleToString((getClockValue() / 1000), RoundingMode.HALF_UP, 3));

	}

	private double getClockValue() {

		String clkSelect = optKbSampling.getSelection().getId();
		switch (clkSelect) {
			case IP3Constants.ITEM_KBSAMPLING_FCLKFPLL:
				return (double) fTIMER.getValue();

			case IP3Constants.ITEM_KBSAMPLING_FCLK8FPLL8:
				return ((double) fTIMER.getValue() / 8);
			default:
				break;
		}

		// Any other item, such as sync_tau_out, yields 0.
		return 0;

	}

}
