/*
 * Raises an InvalidSelectionIssue with a fixed message while the counting clock option has
 * anything other than ITEM_FCLK0 active, and clears it otherwise. attachTo finds the counting
 * clock and input source options among the item's peers and checks once. It then re-checks on each
 * selection change of either option; the input source selection is only a trigger and is never
 * read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1;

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
	
	public StaticItemIssueChecker(final String message)
	{
		this.message = message;
	}

	/**
	 * This variant never yields an issue; issues come only from the no-argument createIssue.
	 */
	@Override
	protected IIssue createIssue(final ITrueOperation operation) {
		// do nothing
		
		return null;
	}

	@Override
	protected IIssue createIssue() {
		InvalidSelectionIssue issue = new InvalidSelectionIssue();
		issue.setMessage(message);
		return issue;
	}

	@Override
	public void attachTo(IItem item) {
		option1 = item.getOption().getPeers().getOption(IP1Constants.OPTION_COUNTING_CLOCK);
		option2 = item.getOption().getPeers().getOption(IP1Constants.OPTION_INPUT);
		
		// If either option is missing, nothing is checked and no listener is added.
		if(null == option1 || null == option2) return;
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

	private void checkIssue()
	{
	if (option1.isActive(IP1Constants.ITEM_FCLK0)) {
			setIssue(null);
		return;
		}
		IIssue issue = createIssue();
		setIssue(issue);
	}

}
