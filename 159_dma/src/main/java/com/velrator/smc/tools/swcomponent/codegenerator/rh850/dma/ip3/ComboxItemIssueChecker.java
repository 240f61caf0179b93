/*
 * Raises an invalid-selection issue when a combo item is disabled but still active in its option,
 * and clears the issue otherwise. Attaching registers one listener on the item's enable state and
 * one on its option's selection, so the check reruns on either change. The check also runs once
 * right away.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * Implementation of Item issue checker.
 *
 */
public class ComboxItemIssueChecker extends AbstractItemIssueChecker
{
	@Override
	public void attachTo(final IItem item)
	{
		// The superclass attach runs before the listeners are added and before the check below,
		// which reads the item back through getItem().
		super.attachTo(item);

		item.addEnableListener(new ComboxItemEnableListener());
		item.getOption().addSelectionListener(new ComboxSelectionListener());

		this.checkIssue();
	}

	protected void checkIssue()
	{
		IItem item = this.getItem();

		// Example: an item that becomes disabled while its option still has it active gets the
		// issue; enabling it again or selecting another item clears it.
		if (!item.getEnabled() && item.getOption().isActive(item.getId()))
		{
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			// The message names both the option and the offending item.
			issue.setSelection(item.getOption().getName(), item.getName());
			this.setIssue(issue);
		}
		else
		{
			this.setIssue(null);
		}
	}

	/**
	 * Listener of the option binding to the issue checker for the selection change.
	 */
	private class ComboxSelectionListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(final OptionSelectionEvent changeEvent)
		{
			ComboxItemIssueChecker.this.checkIssue();
		}
	}

	/**
	 * Listener of the item binding to the issue checker for the item enable.
	 */
	private class ComboxItemEnableListener implements IItemEnableListener
	{
		@Override
		public void enableChanged(final ItemEnableEvent changeEvent)
		{
			ComboxItemIssueChecker.this.checkIssue();
		}
	}
}
