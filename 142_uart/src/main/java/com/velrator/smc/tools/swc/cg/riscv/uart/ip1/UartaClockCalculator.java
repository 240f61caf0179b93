/*
 * Derives the UART clock frequency that is shown and marks option choices whose clock is unusable.
 * It registers the same four clock sockets and two options as triggers. calculateInput sets or
 * clears an InputDisabledIssue on the Operation or clockSource items. calculateActualInput divides
 * the selected clock by the Operation divisor (none for lclk_sclk) and by 1000 for display. It
 * produces no register value.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class UartaClockCalculator extends AbstractItemValueCalculator {

	protected IOption optOperation;
	protected IOption optClockSource;

	/* MCLK  Clock sockets */
	protected IInputSocket inputMCLK_Clock;

	/* HCLK  Clock sockets */
	protected IInputSocket inputHCLK_Clock;
	/* MOCLK  Clock sockets */
	protected IInputSocket inputMOCLK_Clock;

	/* LCLK_SCLK Clock sockets */
	protected IInputSocket inputLCLK_SCLK_Clock;

	/**
	 * Every socket and option is a trigger, so a change to any of them reruns both calculations.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		inputMCLK_Clock = source.getInputSocket("UARTAMCLK");
		registerCalculateTrigger(inputMCLK_Clock);
		inputHCLK_Clock = source.getInputSocket("UARTAHCLK");
		registerCalculateTrigger(inputHCLK_Clock);
		inputMOCLK_Clock = source.getInputSocket("UARTAMOCLK");
		registerCalculateTrigger(inputMOCLK_Clock);
		inputLCLK_SCLK_Clock = source.getInputSocket("UARTALCLK_SCLK");
		registerCalculateTrigger(inputLCLK_SCLK_Clock);
		optOperation = source.getOption("Operation");
		registerCalculateTrigger(optOperation);
		optClockSource = source.getOption("clockSource");
		registerCalculateTrigger(optClockSource);
	}

	protected void calculateInput() {
		InputDisabledIssue InputDisableIssue = new InputDisabledIssue();
		String operationSelection = optOperation.getSelection().getInput();
		String clockSelection = optClockSource.getSelection().getId();
		// In lclk_sclk mode only the LCLK_SCLK socket is checked, and the issue is attached to the
		// selected Operation item rather than to this item.
		if ("lclk_sclk".equals(operationSelection) && checkIssue(inputLCLK_SCLK_Clock) != null) {
			InputDisableIssue.setInput(optOperation.getSelection().getName(), Messages.clockPage);
			IItemIssueChecker operationItemIssueChecker = optOperation.getSelection().getAdapter(IItemIssueChecker.class);
			operationItemIssueChecker.setIssue(InputDisableIssue);
		} else {
			// In the other modes, the marks on the fsel7 Operation item and on all three clock
			// items are cleared first, so an earlier disabled mark does not stay once the clock is
			// usable again.
			IItemIssueChecker operationItemIssueChecker = optOperation.getItem("fsel7").getAdapter(IItemIssueChecker.class);
			operationItemIssueChecker.setIssue(null);
			IItemIssueChecker clockItemIssueChecker = optClockSource.getItem("uartamclk").getAdapter(IItemIssueChecker.class);
			clockItemIssueChecker.setIssue(null);
			clockItemIssueChecker = optClockSource.getItem("uartahclk").getAdapter(IItemIssueChecker.class);
			clockItemIssueChecker.setIssue(null);
			clockItemIssueChecker = optClockSource.getItem("uartamoclk").getAdapter(IItemIssueChecker.class);
			clockItemIssueChecker.setIssue(null);
			// Only the selected clock is tested; if its socket reports an issue, the disabled mark
			// goes on that selected clockSource item.
			if (("uartamclk".equals(clockSelection)
				&& checkIssue(inputMCLK_Clock) != null)
				|| ("uartahclk".equals(clockSelection)
				&& checkIssue(inputHCLK_Clock) != null)
				|| ("uartamoclk".equals(clockSelection)
				&& checkIssue(inputMOCLK_Clock) != null)) {
				InputDisableIssue.setInput(optClockSource.getSelection().getName(), Messages.clockPage);
				IItemIssueChecker clockItemIssueChecker1 = optClockSource.getSelection().getAdapter(IItemIssueChecker.class);
				clockItemIssueChecker1.setIssue(InputDisableIssue);
			}
		}
	}

	/**
	 * This item supplies no register value.
	 */
	protected void calculateRegisterValue() {
		// Nothing
	}

	protected void calculateActualInput() {
		String operationSelection = optOperation.getSelection().getInput();
		String clockSelection = optClockSource.getSelection().getId();
		// Stays 0 when the needed socket reports an issue, so the shown value is then 0.000.
		double clockFreq = 0;
		if ("lclk_sclk".equals(operationSelection)) {
			if (checkIssue(inputLCLK_SCLK_Clock) == null) {
					clockFreq = (Double) inputLCLK_SCLK_Clock.getValue();
			}
			// Shown in thousandths with three decimals; for example, 32000 becomes 32.000.
			setActualInput(doubleToString(clockFreq / 1000, RoundingMode.HALF_UP, 3));
		} else {
			if("uartamclk".equals(clockSelection)
				&& checkIssue(inputMCLK_Clock) == null){
				// MCLK Clock input
				clockFreq = (Double) inputMCLK_Clock.getValue();
			}else if("uartahclk".equals(clockSelection)
				&& checkIssue(inputHCLK_Clock) == null){
				// HCLK Clock input
				clockFreq = (Double) inputHCLK_Clock.getValue();
			}else if("uartamoclk".equals(clockSelection)
				&& checkIssue(inputMOCLK_Clock) == null){
				// MOCLK Clock input
				clockFreq = (Double) inputMOCLK_Clock.getValue();
			}
			// Here the Operation input is the integer divisor; for example, a clock of 40000 with
			// divisor 2 shows 20.000.
			setActualInput(doubleToString(clockFreq / Integer.parseInt(operationSelection) / 1000, RoundingMode.HALF_UP, 3));
		}
	}
}
