/*
 * Flags an invalid selection when this item's option picks the same entry as the group A
 * start-trigger option, and clears the issue otherwise. attachTo finds the group A option among
 * the option's peers and subscribes one listener to both options, so a change on either side
 * reruns the check. It then checks once at once.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

public class StartTriggerGrpBItemIssueChecker extends AbstractItemIssueChecker {
	private IOptionSelectionListener optSelectionListener = (evt) -> {
		checkIssue();
	};
	private IOption optStartTriggerGrpA;
	
	@Override
	public void attachTo(IItem item) {
		super.attachTo(item);
		IAllocatableOptionSource optionSource = item.getOption().getPeers().getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// A null result means the checker never raises an issue, because checkIssue tests it
		// first.
		optStartTriggerGrpA = optionSource.getOption("startTriggerSourceGrpA");

		if ( optStartTriggerGrpA != null ) {
			optStartTriggerGrpA.addSelectionListener(optSelectionListener);
		}
		
		item.getOption().addSelectionListener(optSelectionListener);
		
		checkIssue();
	}

	private void checkIssue() {
		IOption optStartTriggerGrpB = getItem().getOption();
		
		// The two options are compared by selection id; the issue names group A's option and its
		// selected entry.
		if ( (optStartTriggerGrpA != null) && (optStartTriggerGrpB.getSelection().getId().equals(optStartTriggerGrpA.getSelection().getId())) ) {
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			issue.setSelection(optStartTriggerGrpA.getName(), optStartTriggerGrpA.getSelection().getName());
			setIssue(issue);
		} else { 
			setIssue(null);
		}
	}
}
