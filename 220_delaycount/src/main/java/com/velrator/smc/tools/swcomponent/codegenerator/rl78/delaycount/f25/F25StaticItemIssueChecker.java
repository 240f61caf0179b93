/*
 * Raises the ELC error on the item it is attached to whenever the ClockSource option is not on
 * FCLK1. attachTo finds the ClockSource and InputSrc peer options, checks once, then checks again
 * after each selection change of either. If either option is missing, nothing is checked and no
 * listener is added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f25;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class F25StaticItemIssueChecker extends AbstractStaticItemIssueChecker {

	/**
	 * ClockSource and InputSrc peers; set by attachTo and read by checkIssue, which assumes both
	 * are non-null.
	 */
	private IOption option1;
	private IOption option2;

	
	@Override
	protected IIssue createIssue() {
		F25InvalidSelectionIssue issue = new F25InvalidSelectionIssue();
		issue.setMessage(Messages.Text_ELCError);
		return issue;
	}

	@Override
	public void attachTo(IItem item) {
		option1 = item.getOption().getPeers().getOption("ClockSource");
		option2 = item.getOption().getPeers().getOption("InputSrc");
		// The first check runs before the listeners are added, so the current selection is judged
		// at once.
		if(option1!=null&&option2!=null){
			checkIssue();
			option1.addSelectionListener(new IOptionSelectionListener() {
				@Override
				public void selectionChanged(OptionSelectionEvent event) {
					checkIssue();
				}
			});
			option2.addSelectionListener(new IOptionSelectionListener(){
				@Override
				public void selectionChanged(OptionSelectionEvent event) {
					checkIssue();
				}
			});
		}
	}

	private void checkIssue() {
		// Only ClockSource decides the outcome; a change to InputSrc only triggers a new check.
		// Passing null clears any earlier issue.
		if (this.option1.isActive("FCLK1")) {
			setIssue(null);
		} else {
			IIssue issue = createIssue();
			setIssue(issue);
		}
	}

	/**
	 * The operation-based variant yields nothing; issues come only from the no-argument
	 * createIssue.
	 */
	@Override
	protected IIssue createIssue(ITrueOperation operation) {
		return null;
	}

}
