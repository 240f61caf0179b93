/*
 * Flags the ELCInput item with an invalid-selection error whenever InputSrc selects ELCInput while
 * ClockSource selects anything other than FCLK1. attachTo looks up both peer options, checks once
 * straight away, and checks again on every selection change of either option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.MessagesIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class G24StaticItemIssueChecker extends AbstractStaticItemIssueChecker {

	/**
	 * The ClockSource and InputSrc options of the item's peers, set in attachTo.
	 */
	private IOption option1, option2;
	@Override
	protected IIssue createIssue(ITrueOperation trueOperation) {
		return null;
	}

	@Override
	protected IIssue createIssue() {
		G24InvalidSelectionIssue issue = new G24InvalidSelectionIssue();
		issue.setMessage(MessagesIP2.textELCError);
		return issue;
	}

	@Override
	public void attachTo(IItem item) {
		option1 = item.getOption().getPeers().getOption("ClockSource");
		option2 = item.getOption().getPeers().getOption("InputSrc");
		// If either option is missing, no check runs and no listener is added.
		if(option1 != null && option2 != null) {
			// The first check runs before the listeners are added, so the issue state is right
			// from the start.
			checkIssue();
			option1.addSelectionListener(new IOptionSelectionListener() {
				
				@Override
				public void selectionChanged(OptionSelectionEvent event) {
					checkIssue();
				}
			});
			option2.addSelectionListener(new IOptionSelectionListener() {
				
				@Override
				public void selectionChanged(OptionSelectionEvent event) {
					checkIssue();
				}
			});
		}
	}
	
	private void checkIssue() {
		// Example: clock FCLK1 with ELCInput gives no issue, any other clock with ELCInput sets
		// one, and any other input clears it.
		if((!option1.getSelection().getId().equals("FCLK1")) && option2.getSelection().getId().equals("ELCInput")) {
			IIssue issue = createIssue();
			setIssue(issue);
		} else {
			setIssue(null);
		}
	}

}
