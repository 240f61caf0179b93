/*
 * Flags an invalid-selection error on an item unless the counting clock is set to division by one.
 * On attach it finds the ClockSource and InputSrc peer options, checks once at once, and checks
 * again whenever either selection changes. The message given to the constructor becomes the
 * issue's description. If either option is missing, nothing is checked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class StaticItemIssueChecker extends AbstractStaticItemIssueChecker {
	private IOption option1;
	private IOption option2;

	private String message;

	public StaticItemIssueChecker(String message) {
		this.message = message;
	}

	/**
	 * Builds a new error issue on each call, with the stored message as its description.
	 */
	protected IIssue createIssue() {
		InvalidSelectionIssue InvalidSelectionIssue = new InvalidSelectionIssue();
		InvalidSelectionIssue.setMessage(message);
		return InvalidSelectionIssue;
	}

	public void attachTo(IItem item) {
		option1 = item.getOption().getPeers().getOption(IP1Constants.OPTION_COUNTING_CLOCK);//IP1Constants.OPTION_COUNTING_CLOCK = "ClockSource"
		option2 = item.getOption().getPeers().getOption(IP1Constants.OPTION_INPUT);//OPTION_INPUT = "InputSrc";	
		if (option1 != null && option2 != null) {
			checkIssue();

			option1.addSelectionListener(new IOptionSelectionListener() {
				public void selectionChanged(OptionSelectionEvent event) {
					checkIssue();
				}
			});
			option2.addSelectionListener(new IOptionSelectionListener() {
				public void selectionChanged(OptionSelectionEvent event) {
					checkIssue();
				}
			});
		}
	}

	private void checkIssue() {
		// Only ITEM_FCLK0, whose value is "FCLK1", clears the issue. Any other division sets a
		// fresh issue, whatever InputSrc holds.
		if (option1.isActive(IP1Constants.ITEM_FCLK0)) {
			setIssue(null);
		} else {
			IIssue issue = createIssue();
			setIssue(issue);
		}			
	}

	protected IIssue createIssue(ITrueOperation trueOperation) {
		return null;
	}
}
