/*
 * Keeps an ELC error on an input-source item in step with the ClockSource option, flagging the
 * item unless ClockSource has FCLK1 active. attachTo looks up the ClockSource and InputSrc peer
 * options, checks once, and then rechecks on every selection change of either. If either option is
 * missing, nothing is checked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class F25StaticItemIssueChecker extends AbstractStaticItemIssueChecker {
	
	/**
	 * The ClockSource option, which is the only one the check reads.
	 */
	private IOption option1;
	/**
	 * The InputSrc option, which only triggers rechecks.
	 */
	private IOption option2;

	@Override
	protected IIssue createIssue(ITrueOperation trueOperation) {
		return null;
	}
	
	@Override
	public void attachTo(IItem item) {
		option1 = item.getOption().getPeers().getOption("ClockSource");
		option2 = item.getOption().getPeers().getOption("InputSrc");
		// Without both options no check runs and no listeners are added, so the item never gets an
		// issue from this checker.
		if(option1 == null || option2 == null) {
			return;
		}
		
		// Checked immediately so that the issue reflects the current selections before any change.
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

    private void checkIssue() {
    	// An active FCLK1 clears the issue; any other clock source sets an ELC error, created
    	// afresh on every check.
    	if (option1.isActive("FCLK1")) {
    		setIssue(null);
    		return;
    	}
    	IIssue issue = createIssue();
	    setIssue(issue);
    }
    
    @Override
	protected IIssue createIssue() {
    	F25InvalidSelectionIssue Issue = new F25InvalidSelectionIssue();
    	Issue.setMessage(MessagesIP1.textELCError);
		return Issue;
	}
}
