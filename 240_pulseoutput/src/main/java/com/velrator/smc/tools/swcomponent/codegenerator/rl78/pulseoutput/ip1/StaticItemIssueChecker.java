/*
 * Raises an invalid-selection issue, carrying the message given at construction, when the peer
 * option "Prescaler" is set to anything but "FCLK1" while the peer option "InputSrc" is set to the
 * id passed as item. attachTo finds both peers next to the attached item's option and checks once
 * right away. It then checks again on each selection change of either peer. If either peer is
 * absent, nothing is checked or listened to.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class StaticItemIssueChecker extends AbstractStaticItemIssueChecker {
	private IOption	option1	;
	private IOption	option2;
	private String message;
	/**
	 * InputSrc selection id that, together with a prescaler other than FCLK1, makes checkIssue
	 * raise the issue.
	 */
	private String item;
	
	public StaticItemIssueChecker(String message, String item) {
		super();
		this.message = message;
		this.item = item;
	}

	@Override
	protected IIssue createIssue(ITrueOperation trueOperation) {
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
		option1 = item.getOption().getPeers().getOption("Prescaler");
		option2 = item.getOption().getPeers().getOption("InputSrc");
		if(option1!=null && option2 != null){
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

	/**
	 * Needs both options found by attachTo. Prescaler on any id but FCLK1 with InputSrc equal to
	 * item sets a fresh issue, and any other pair clears the issue to null.
	 */
	private void checkIssue() {
		if(!option1.getSelection().getId().equals("FCLK1")
				&& option2.getSelection().getId().equals(this.item)){
			IIssue issue = createIssue();
			setIssue(issue);
		}else{
			setIssue(null);
		}
	}
}
