/*
 * Computes the displayed A/D clock value for a settings item. It divides the fCLK input socket
 * value by the selected clock-source divider, scales the result by 1/1000, and flags results below
 * a minimum. The option and both sockets are looked up once from the item's peers when triggers
 * are registered. Those triggers make the value recompute whenever fCLK, fMP_fCLK or the
 * clock-source selection changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ADCLKClockActualCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputSocket;
	private IOption clockSource;
	private IInputSocket inputSocketfsl;

	/**
	 * A computed value below this number raises a range issue.
	 */
	private static final int ADCLK_MIN = 2000;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption()	.getPeers();
		clockSource = optionSource.getOption("clkSource");
		inputSocket = optionSource.getInputSocket("fCLK");
		inputSocketfsl = optionSource.getInputSocket("fMP_fCLK");

		// Either socket may be absent. A trigger is registered only for a socket that exists,
		// while the clock-source option is always registered.
		if (inputSocket != null) {
			registerCalculateTrigger(inputSocket);
		}
		registerCalculateTrigger(clockSource);
		if (inputSocketfsl != null) {
			registerCalculateTrigger(inputSocketfsl);
		}

	}


	protected void calculateActualInput() {

		IIssue inputSocketIssue = checkIssue(inputSocket);
		IIssue inputSocketFSLslissue = checkIssue(inputSocketfsl);
		// If either socket is missing, nothing is set, so the previous actual value stays as it
		// was.
		if (inputSocket != null && inputSocketfsl != null) {
			if (inputSocketIssue != null) {
				// An fCLK issue shows 0 and raises no issue of its own here.
				setActualInput("0");
				return;

			} else if (inputSocketFSLslissue != null) {
				ADCLKClockRangeIssue InvalidfSLissue = new ADCLKClockRangeIssue();
				InvalidfSLissue.setMessage(Messages.textFSLError);
				setIssue(InvalidfSLissue);
				setActualInput("0");
				return;

			}

			// For example, a socket value of 32,000,000 with divider 4 gives 32,000,000 / 4 / 1000
			// = 8000, which raises no issue. A divider of 32 gives 1000, which is below 2000, so
			// the issue is set but 1000 is still shown, rounded half-up to precision 3.
			double clockDivider = parseDoubleInput(clockSource.getSelection().getInput());

			double clockValue = (Double) inputSocket.getValue() / clockDivider
					/ 1000;

			if (clockValue < ADCLK_MIN) {
				ADCLKClockRangeIssue issue = new ADCLKClockRangeIssue();
				issue.setParameter(Messages.GroupScanAD_ADCLKErrMessage);
				setIssue(issue);
			}

			setActualInput(doubleToString(clockValue, RoundingMode.HALF_UP, 3));
			return;
		}
	}

	protected void calculateInput() {
		// The input step does not compute a value. It only passes on the fCLK socket's issue, or
		// null when there is none.
		setIssue(checkIssue(inputSocket));
	}

	@Override
	protected void calculateRegisterValue() {

	}
}
