/*
 * Validates the compare-match input for an LPT item. It extends the period calculator and also
 * recalculates when the timer-cycle item changes. The item text is parsed as decimal or
 * 0x-prefixed hex and checked against 0 and the register value derived from the timer-cycle input.
 * The result is either an out-of-range issue or the accepted value with range information. The
 * register value is the input truncated to long, and the displayed value is that register value in
 * decimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class CompareMatchValueCalculator extends PeriodValueCalculator
{
	protected IDynamicItem optTimerCycleValue;
	protected IDynamicItem optRegValue;

	@Override
	protected void registerCalculateTriggers ()
	{
		super.registerCalculateTriggers ();
		IAllocatableOptionSource options = this.getItem ().getOption ().getPeers ();
		optTimerCycleValue = (IDynamicItem) (options.getOption ("timercyclevalue")).getSelection ();
		this.registerCalculateTrigger (optTimerCycleValue);
	}

	@Override
	protected void calculateInput ()
	{
		cntClk = calculateClockValue ();
		calculateIntegerInput ();
	}

	@Override
	protected void calculateIntegerInput ()
	{
		IItem item = this.getItem ();
		String strInput = item.getInput ().trim ();
		double input;
		try {
			// Both 0x1F and 0X1F parse as 31. Any text that Long.parseLong rejects, including an
			// empty string, sets an IntegerFormatIssue and returns without storing an input.
			if (strInput.startsWith ("0x") || strInput.startsWith ("0X")) {
				input = Long.parseLong (strInput.substring (2), 16);
			}
			else {
				input = Long.parseLong (strInput);
			}
		}
		catch (NumberFormatException e) {
			IntegerFormatIssue issue = new IntegerFormatIssue ();
			this.setIssue (issue);
			return;
		}
		long regCycleValue;
		// The timer-cycle text is converted with the parent's integer or double method, depending
		// on whether the unit option has count active.
		if (optUnit.isActive ("count")) {
			regCycleValue = this.getIntegerInputReg (optTimerCycleValue.getInput ());
		}
		else {
			regCycleValue = this.getDoubleInputReg (optTimerCycleValue.getInput ());
		}
		int min = 0;
		// The range is 0 to the cycle register value inclusive: with a cycle register of 100, 100
		// is accepted and 101 is flagged. setRange receives the maximum first, then the minimum.
		if (input < min || regCycleValue < input) {
			OutRangeIssue issue = new OutRangeIssue ();
			issue.setRange (Long.toString (regCycleValue), Integer.toString (min));
			this.setIssue (issue);
		}
		else {
			// Only an in-range value is stored, and the issue slot then holds RangeInformation, so
			// the range is still reported.
			this.setInput (input);
			RangeInformation issue = new RangeInformation ();
			issue.setRange (Long.toString (regCycleValue), Integer.toString (min));
			this.setIssue (issue);
		}
	}

	@Override
	protected void calculateRegisterValue ()
	{
		this.setRegisterValue ((long) this.getInput ());
	}

	@Override
	protected void calculateActualInput ()
	{
		this.setActualInput (Long.toString (this.getRegisterValue ()));
	}

}
