/*
 * Computes the displayed counter clock frequency: the chosen source clock scaled by 1/1000 and
 * divided by the selected division id, shown with up to six decimals. registerCalculateTriggers
 * must run first. It looks up the peer options and picks the PCLKB or IWDT input socket, depending
 * on whether the selected division's name contains "IWDT"; the later calculate methods rely on
 * those fields. On the IWDT path it also enables or disables both count-stop items, depending on
 * whether a nonzero LPTCLK equals the IWDT clock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class FreqCalculator extends AbstractItemValueCalculator {

	/**
	 * Assigned only in registerCalculateTriggers, based on the division selection at that moment.
	 */
	private IInputSocket inputClock;
	/**
	 * Stays null on the PCLK path, or when the peers have no lptclk socket.
	 */
	private IInputSocket inputLptclk;

	private IOption clockDivision;
	/**
	 * Looked up but not registered as a trigger; only the enabled state of its items is changed.
	 */
	private IOption optCountStopSel;
	private IOption tmCyc;

	private double clock;
	private double lptclk;

	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();

		// Count stop control
		optCountStopSel = source.getOption(IP1Constants.OPTCTSPSEL);
		// Clock Division
		clockDivision = source.getOption(IP1Constants.OPTCLKDIV);
		registerCalculateTrigger(clockDivision);
		// Timeout Period
		tmCyc = source.getOption(IP1Constants.OPTTMPERID);
		registerCalculateTrigger(tmCyc);
		// PCLK or IWDTCLK
		if (!clockDivision.getSelection().getName().contains("IWDT")) {
			inputClock = source.getInputSocket(IP1Constants.IN_PCLKB);
			registerCalculateTrigger(inputClock);
		} else {
			inputClock = source.getInputSocket(IP1Constants.IN_IWDT);
			registerCalculateTrigger(inputClock);

			//LPTCLK
			inputLptclk = source.getInputSocket(IP1Constants.LPTCLK);
			if (inputLptclk != null) {
				registerCalculateTrigger(inputLptclk);
			}
		}
	}

	/**
	 * Left empty because this calculator produces no register value.
	 */
	protected void calculateRegisterValue() {
	}

	protected void calculateInput() {
		// Attaches the result of checking the clock input as an issue on the currently selected
		// division item.
		clockDivision.getSelection().getAdapter(IItemIssueChecker.class)
		.setIssue(checkIssue(inputClock));
	}

	protected void calculateActualInput() {

		if (!clockDivision.getSelection().getName().contains("IWDT")) {
			clock = (double) inputClock.getValue();
		} else {
			if (Double.compare((double) inputClock.getValue(), 0.0) != 0) {
				clock = (double) inputClock.getValue();
			} else {
				clock = 0.0;
			}

			if (inputLptclk != null) {
				if (Double.compare((double) inputLptclk.getValue(), 0.0) != 0) {
					lptclk = (double) inputLptclk.getValue();
				} else {
					lptclk = 0.0;
				}

				// When LPTCLK is nonzero and equals the IWDT clock, both count-stop items are
				// disabled; otherwise both are enabled again. For example, 15000 and 15000
				// disables them, while 15000 and 0 enables them.
				if (Double.compare(lptclk, 0.0) != 0
						&& Double.compare(clock, lptclk) == 0) {
					optCountStopSel.getItem(IP1Constants.ITM_EN).setEnabled(false);
					optCountStopSel.getItem(IP1Constants.ITM_DIS).setEnabled(false);

				} else {
					optCountStopSel.getItem(IP1Constants.ITM_EN).setEnabled(true);
					optCountStopSel.getItem(IP1Constants.ITM_DIS).setEnabled(true);
				}
			}
		}


		// The division id must parse as a double. For example, clock 32000 with id "16" gives 32 /
		// 16 = 2, and a zero clock gives 0.
		double actualInput = clock / 1000.0 / Double.valueOf(clockDivision.getSelection().getId());
		setActualInput(doubleToString(actualInput));
	}

	/**
	 * Formats the value with at most 6 fraction digits.
	 */
	private String doubleToString(Double value){
		// Uses the default locale, so the decimal separator follows it; with HALF_UP and six
		// digits, 2/3 becomes 0.666667, and no grouping separators are added.
		NumberFormat format =  NumberFormat.getInstance();
		format.setRoundingMode(RoundingMode.HALF_UP);
		format.setMaximumFractionDigits(6);
		format.setGroupingUsed(false);

		return format.format(value);
	}

}
