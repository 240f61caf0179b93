/*
 * Keeps an invalid-selection issue on an item in step with its state. An InvalidSelectionIssue,
 * naming the option and the item, is set while the item is disabled but its option still has it
 * selected; otherwise the issue is cleared. attachTo registers one listener for enable changes and
 * one for the option's selection changes, and both rerun checkIssue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class ComboxItemIssueChecker extends AbstractItemIssueChecker {
	
	private class ComboxSelectionListener implements IOptionSelectionListener {
		
		@Override
		public void selectionChanged(final OptionSelectionEvent event) {
			checkIssue();
		}
		
	} 
	
	private class ComboxItemEnableListener implements IItemEnableListener {

		@Override
		public void enableChanged(ItemEnableEvent event) {
			checkIssue();
		}
		
	}
	
	@Override
	public void attachTo(IItem item) {
		super.attachTo(item);
		item.addEnableListener(new ComboxItemEnableListener());
		item.getOption().addSelectionListener(new ComboxSelectionListener());
		// Runs the check once at attach time, so an item that is already disabled and selected is
		// flagged before any event arrives.
		checkIssue();
	}
	
	protected void checkIssue() {
		IItem item = getItem();
		// Only the combination matters: a disabled item that is not selected, or a selected item
		// that is enabled, leaves no issue.
		if (!item.getEnabled() && item.getOption().isActive(item.getId())) {
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			issue.setSelection(item.getOption().getName(), item.getName());
			setIssue(issue);
		} else {
			setIssue(null);
		}
	}

}
