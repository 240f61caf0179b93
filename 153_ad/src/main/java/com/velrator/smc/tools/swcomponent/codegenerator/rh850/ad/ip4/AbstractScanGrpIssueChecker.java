/*
 * Reports an invalid scan-group selection on an item unless at least one control option collected
 * by the subclass is checked. Attaching to an item lets the subclass fill ctrlOpts from the item's
 * peer options. It then subscribes to selection changes on each option and evaluates once right
 * away, and every later selection change evaluates again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractScanGrpIssueChecker extends AbstractItemIssueChecker {
	
	/**
	 * Filled by initialize. Null entries are allowed and are skipped in both attachTo and
	 * checkIssue.
	 */
	protected Set<IOption> ctrlOpts = new HashSet<IOption>();

	@Override
	public void attachTo(IItem item) {
		super.attachTo(item);
		IAllocatableOptionSource optionSource = item.getOption().getPeers();
		this.initialize(optionSource);
		// With no control options, nothing is subscribed and no check runs here.
		if (ctrlOpts.isEmpty())
		{
			return ;
		}
		for (IOption option : ctrlOpts) {
			if (null == option)
			{
				continue;
			}
			option.addSelectionListener(this.scanGrpOptSelectionListener);
		}
		checkIssue();
	}
	protected abstract void initialize(IAllocatableOptionSource optionSource);

	private IOptionSelectionListener scanGrpOptSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			checkIssue();
		}
	};

	private void checkIssue(){
		if (ctrlOpts.isEmpty())
		{
			setIssue(null);
			return ;
		}
		for (IOption option : ctrlOpts) {
			if (null == option)
			{
				continue;
			}
			// One checked option is enough to clear the issue. If none is checked, including when
			// every entry is null, the selection issue is set; an empty set clears it instead.
			if (option.isActive("checked"))
			{
				setIssue(null);
				return ;
			}
		}
		InvalidSelectionIssue issue = new InvalidSelectionIssue();
		issue.setSelection(MessagesIP4.grpScanGrpSelection, "");
		setIssue(issue);
		return ;
	}
}
