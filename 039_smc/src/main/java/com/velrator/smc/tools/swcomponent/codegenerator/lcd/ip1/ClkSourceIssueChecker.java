/*
 * Issue checker for an LcdClockSrc item. It tracks the clock source reported by the LCD's value
 * listener and sets a ClockSourceIssue when the option does not report that source as active. It
 * rechecks on every selection change of the option and on every reported value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.function.Consumer;

public class ClkSourceIssueChecker extends AbstractItemIssueChecker implements
		Consumer<String> {
	private ClkSourceSelectionListener clkSourceSelectionListener;

	/**
	 * Stays MainClk until a code from 0 to 4 arrives.
	 */
	private String curClkSource = "MainClk";
	private IOption optClkSource;

	private class ClkSourceSelectionListener implements
			IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			checkIssue();
		}
	}

	@Override
	public void attachTo(IItem item) {
		super.attachTo(item);
		this.optClkSource = item.getOption();
		
		clkSourceSelectionListener = new ClkSourceSelectionListener();
		
		optClkSource.addSelectionListener(clkSourceSelectionListener);
		Allocatable lcdAllocatable = optClkSource.getPeers().getAllocatable();
		// Only an AbstractLCD allocatable supplies the value listener; for any other allocatable,
		// the checker reacts to selection changes only.
		if(lcdAllocatable instanceof AbstractLCD){
			((AbstractLCD)lcdAllocatable).getClkSourceInputValueListener().addInputListener(this);
		}
	}

	private void checkIssue() {
		if (optClkSource.isActive(curClkSource)) {
			this.setIssue(null);
		} else {
			ClockSourceIssue issue = new ClockSourceIssue();
			issue.setClkDescription(optClkSource.getSelection().getName(),
					"LCD");
			this.setIssue(issue);
		}
	}

	@Override
	public void accept(String value) {
		// Codes 0 to 4 map to clock names; for example, "1" becomes HOCOClk. Other codes keep the
		// previous name but still recheck, and a null value throws.
		switch (value) {
		case "0":
			curClkSource = "LOCOClk";
			break;
		case "1":
			curClkSource = "HOCOClk";
			break;
		case "2":
			curClkSource = "MainClk";
			break;
		case "3":
			curClkSource = "SubClk";
			break;
		case "4":
			curClkSource = "IWDTClk";
			break;

		default:
			break;
		}
		checkIssue();
		
	}
}
