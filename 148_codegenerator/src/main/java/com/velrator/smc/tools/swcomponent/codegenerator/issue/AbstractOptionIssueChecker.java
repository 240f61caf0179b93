/*
 * Reports an option's issue by delegating to the item checker of the option's current selection.
 * The option therefore has an issue only while it is enabled and its selected item carries one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract class AbstractOptionIssueChecker implements IOptionIssueChecker {
	
	private IOption option;

	@Override
	public void attachTo(IOption option) {
		this.option = option;
	}
	
	protected IOption getOption() {
		return this.option;
	}

	@Override
	public IIssue getIssue() {
		// A disabled option yields null, and AbstractAllocatableIssueChecker skips null issues.
		if(!this.option.getEnabled()){
			return null;
		}
		IItem selection = this.option.getSelection();
		// Only the selected item's checker is consulted; the option's other items are ignored.
		IItemIssueChecker checker = selection.getAdapter(IItemIssueChecker.class);
		if(checker == null){
			return null;
		}
		return checker.getIssue();
	}
}
