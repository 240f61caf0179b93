/*
 * Computes the displayed timeout period: the selected timeout cycle count times the period of the
 * divided counter clock, shown with up to six decimals. registerCalculateTriggers must run first
 * to bind the peer options and to pick the PCLKB or IWDT clock socket from the division
 * selection's name. For example, clock 32000 with division 16 gives clkSel 2, and 1024 cycles then
 * give 1024 / 2 = 512. A zero clock input yields 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class PeriodCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;

	private IOption clockDivision;
	private IOption tmCyc;

	private double clock;

	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();

		//Clock division
		clockDivision = source.getOption(IP1Constants.OPTCLKDIV);
		registerCalculateTrigger(clockDivision);
		//Timeout cycle
		tmCyc = source.getOption(IP1Constants.OPTTMPERID);
		registerCalculateTrigger(tmCyc);
		//PCLKB or IWDT clock
		if (!clockDivision.getSelection().getName().contains("IWDT")) {
			inputClock = source.getInputSocket(IP1Constants.IN_PCLKB);
			registerCalculateTrigger(inputClock);
		} else {
			inputClock = source.getInputSocket(IP1Constants.IN_IWDT);
			registerCalculateTrigger(inputClock);
		}

	}


	protected void calculateRegisterValue() {
	}

	protected void calculateInput() {
		clockDivision.getSelection().getAdapter(IItemIssueChecker.class)
				.setIssue(checkIssue(inputClock));

		tmCyc.getSelection().getId();// Period
	}

	protected void calculateActualInput() {

		if (!clockDivision.getSelection().getName().contains("IWDT")) {
			clock = (double) inputClock.getValue();
		} else {
			// On the IWDT path a zero reading leaves clock at its previous value; the zero case is
			// still handled below.
			if (Double.compare((double) inputClock.getValue(), 0.0) != 0) {
				clock = (double) inputClock.getValue();
			}
		}

		double clkSel = clock / 1000.0 / Double.valueOf(clockDivision.getSelection().getId());

		// Tests the raw socket value rather than clock, so a zero input always shows 0 and clkSel
		// is never used as a zero divisor.
		if (Double.compare((double) inputClock.getValue(), 0.0) != 0) {
			setActualInput(doubleToString((1 / clkSel) * Double.parseDouble(tmCyc.getSelection().getId())));
		} else {
			setActualInput(doubleToString(0.0));
		}
	}

	/**
	 * Default locale, HALF_UP rounding, no grouping and at most six fraction digits, matching
	 * FreqCalculator.
	 */
	private String doubleToString(Double value){
		NumberFormat format =  NumberFormat.getInstance();
		format.setRoundingMode(RoundingMode.HALF_UP);
		format.setMaximumFractionDigits(6);
		format.setGroupingUsed(false);

		return format.format(value);
	}

}
