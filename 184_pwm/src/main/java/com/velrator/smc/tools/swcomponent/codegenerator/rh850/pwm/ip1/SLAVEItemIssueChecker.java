package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.SetAtLeastOneIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Requires at least one slave channel to be in use. When no SLAVE child is enabled, the issue is
 * set on the first slave channel option numbered above the selected master channel; it is checked
 * again whenever a slave child changes or a master child becomes enabled. Masked (absent) slave
 * options are skipped.
 */
public class SLAVEItemIssueChecker extends AbstractItemIssueChecker {

	/**
	 * Even channels 0 to 14 are the master channels; slaves are numbered 1 to 15.
	 */
	protected static final int[] CHILD_CHANNELNUM = { 0, 2, 4, 6, 8, 10, 12, 14 };

	private Allocatable allocatable;

	private IAllocatableOptionSource optionSource;

	public SLAVEItemIssueChecker(Allocatable allocatalbe, IAllocatableOptionSource optionSource) {
		this.allocatable = allocatalbe;
		this.optionSource = optionSource;
		IOption master = optionSource.getOption("masterchannelsel");
		for (int i : CHILD_CHANNELNUM) {
			if (master != null && master.getItem("channel" + i) != null) {
				attachTo(master.getItem("channel" + i));
			}
			if (allocatable.containsChild("MASTER" + i)) {
				allocatable.getChild("MASTER" + i).addEnableListener(new IAllocatableEnableListener() {
					public void enableChanged(AllocatableEnableEvent event) {
						if (event.getAllocatable().getEnable()) {
							checkIssue();
						}
					}
				});
			}
		}
		for (int i = 1; i < 16; i++) {
			if (allocatable.containsChild("SLAVE" + i)) {
				allocatable.getChild("SLAVE" + i).addEnableListener(new IAllocatableEnableListener() {
					public void enableChanged(AllocatableEnableEvent event) {
						checkIssue();
					}
				});
			}
		}
	}

	/**
	 * Clears the issue of every slave channel option, then sets it again when no slave is in use.
	 */
	protected void checkIssue() {
		int slaveusenum = 0;
		for (int i = 1; i < 16; i++) {
			setSlaveIssue(optionSource.getOption("slavechannel" + i), null);
			if (allocatable.containsChild("SLAVE" + i) && allocatable.getChild("SLAVE" + i).getEnable()) {
				slaveusenum++;
			}
		}
		IOption master = optionSource.getOption("masterchannelsel");
		if (slaveusenum > 0 || master == null) {
			return;
		}
		SetAtLeastOneIssue notslave = new SetAtLeastOneIssue();
		notslave.setChannel(Messages.messagesSlave);
		// "channel4" gives master 4, so the issue goes to slavechannel5 or the next one present.
		for (int i = Integer.parseInt(master.getSelection().getId().substring("channel".length())) + 1; i < 16; i++) {
			IOption slave = optionSource.getOption("slavechannel" + i);
			if (slave != null) {
				setSlaveIssue(slave, notslave);
				return;
			}
		}
	}

	private void setSlaveIssue(IOption slave, SetAtLeastOneIssue issue) {
		if (slave == null) {
			return;
		}
		for (String itemId : new String[] { "Enable", "Disable" }) {
			IItem item = slave.getItem(itemId);
			IItemIssueChecker checker = item == null ? null : item.getAdapter(IItemIssueChecker.class);
			if (checker != null) {
				checker.setIssue(issue);
			}
		}
	}
}
