/*
 * Raises an at-least-one-slave issue on a multi-PWM allocatable when none of its SLAVE children is
 * enabled, and clears old slave issues otherwise. The constructor attaches the checker to the even
 * master channel items and adds enable listeners to the MASTER and SLAVE child allocatables; those
 * listeners call checkIssue. checkIssue clears the Enable and Disable item issues of each slave
 * channel option while counting enabled SLAVE children. If the count is zero, it places the issue
 * on the first slave channel option after the selected master channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.SetAtLeastOneIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.MultiPWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class SLAVEItemIssueChecker extends AbstractItemIssueChecker {
	private Allocatable allocatable;
	/**
	 * Even channel numbers that can serve as masters; used both for masterchannelsel item ids and
	 * for MASTER child keys.
	 */
	protected static final int[] CHILD_CHANNELNUM = { 0, 2, 4, 6, 8, 10, 12, 14 };
	/**
	 * Starts true and is set false by checkIssue when the project's pin information lacks TAUB0I9;
	 * no code sets it back to true.
	 */
	private boolean taubpinused = true;

	protected class SlaveAllocatableEnableListener implements
			IAllocatableEnableListener {

		public void enableChanged(AllocatableEnableEvent event) {
			SLAVEItemIssueChecker.this.checkIssue();

		}
	}

	/**
	 * Rechecks only when a master becomes enabled, whereas any enable change on a slave triggers a
	 * recheck.
	 */
	protected class MasterAllocatableEnableListener implements
			IAllocatableEnableListener {

		public void enableChanged(AllocatableEnableEvent event) {
			if (event.getAllocatable().getEnable()) {
				SLAVEItemIssueChecker.this.checkIssue();
			}

		}
	}

	public SLAVEItemIssueChecker(Allocatable allocatalbe,
			IAllocatableOptionSource optionSource) {
		this.allocatable = allocatalbe;

		for (int i : CHILD_CHANNELNUM) {
			attachTo(optionSource.getOption("masterchannelsel").getItem(
					"channel" + i));
		}

		for (int i : CHILD_CHANNELNUM) {
			createTabCh(Integer.toString(i));
		}
		// Slave children are numbered 1 to 15.
		for (int i = 1; i < 16; i++) {
			createTabslave(Integer.toString(i));
		}

	}

	protected void createTabCh(String masterNo) {
		String cmdKey = "MASTER" + masterNo;
		// Listeners are attached only to children that exist, so missing MASTER or SLAVE keys are
		// skipped.
		if (this.allocatable.containsChild(cmdKey)) {
			Allocatable cmd = this.allocatable.getChild(cmdKey);
			cmd.addEnableListener(new MasterAllocatableEnableListener());
		}
	}

	protected void createTabslave(String masterNo) {
		String cmdKey = "SLAVE" + masterNo;
		if (this.allocatable.containsChild(cmdKey)) {
			Allocatable cmd = this.allocatable.getChild(cmdKey);
			cmd.addEnableListener(new SlaveAllocatableEnableListener());
		}
	}

	public void attachTo(IItem item) {
		super.attachTo(item);
	}

	private void checkIssue() {
		SetAtLeastOneIssue notslave;
		int slaveusenum = 0;
		ISMCProject smcProject = this.allocatable.getAllocator().getContext()
				.getProject();
		IPinInformationService iPinInformationService = MultiPWMPlugin
				.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService
				.getServiceEntry(smcProject);
		// Pin information is looked up for the project on every check.
		if (pinInfoServiceEntry.containsFun("TAUB0I9")) {

		} else {
			taubpinused = false;
		}
		// Each slave number clears its issues and counts its SLAVE child if enabled; getChild is
		// called without containsChild here, so the children visited must exist.
		for (int i = 1; i < 16; i++) {
			if (this.allocatable.getId().contains("TAUB0")) {
				if (taubpinused == false) {
					// channels 9 and 11 are skipped without the TAUB0I9 pin
					if (11 != i && 9 != i) {
						refreshslaveunissue(i);
						if (this.allocatable.getChild("SLAVE" + i).getEnable()) {
							slaveusenum++;
						}
					}
				} else {
					refreshslaveunissue(i);
					if (this.allocatable.getChild("SLAVE" + i).getEnable()) {
						slaveusenum++;
					}
				}
			} else {
				refreshslaveunissue(i);
				if (this.allocatable.getChild("SLAVE" + i).getEnable()) {
					slaveusenum++;
				}
			}
		}
		// The issue is set after the loop has already cleared all slave issues, so it only appears
		// when no slave is enabled.
		if (slaveusenum < 1) {
			notslave = new SetAtLeastOneIssue();
			notslave.setChannel(Messages.messagesSlave);
			refreshslaveissue(notslave);
		}
	}

	private void refreshslaveissue(SetAtLeastOneIssue notslave) {
		String channnelnum;
		int slaveopid;
		IItem masteritem;
		masteritem = (this.allocatable
				.getAdapter(IAllocatableOptionSource.class))
				.getOption("masterchannelsel").getSelection();
		// Selected item ids have the form channelN, and "channel" is seven characters long, so
		// substring(7) yields N; e.g. channel4 gives 4, and the issue goes on slavechannel5, or on
		// the next slave option that exists.
		channnelnum = masteritem.getId().substring(7);
		slaveopid = Integer.parseInt(channnelnum);
		((this.allocatable
				.getAdapter(IAllocatableOptionSource.class))
				.getOption("slavechannel" + addslaveopid(slaveopid + 1))
				.getItem("Enable").getAdapter(IItemIssueChecker.class))
				.setIssue(notslave);
		((this.allocatable
				.getAdapter(IAllocatableOptionSource.class))
				.getOption("slavechannel" + addslaveopid(slaveopid + 1))
				.getItem("Disable").getAdapter(IItemIssueChecker.class))
				.setIssue(notslave);
	}

	/**
	 * Counts upward from the given number until an option named slavechannelN exists, then returns
	 * that N; the search has no upper limit.
	 */
	private int addslaveopid(int slaveopid) {

		if ((this.allocatable
				.getAdapter(IAllocatableOptionSource.class)).getOption(
				"slavechannel" + slaveopid) == null) {
			return addslaveopid(slaveopid + 1);
		} else {
			return slaveopid;
		}
	}

	private void refreshslaveunissue(int slaveopidnum) {
		// A disabled option is enabled only while its issues are cleared and is then disabled
		// again, so its enabled state ends as it began.
		if (!(this.allocatable
				.getAdapter(IAllocatableOptionSource.class)).getOption(
				"slavechannel" + slaveopidnum).getEnabled()) {
			(this.allocatable
					.getAdapter(IAllocatableOptionSource.class)).getOption(
					"slavechannel" + slaveopidnum).setEnabled(true);
			((this.allocatable
					.getAdapter(IAllocatableOptionSource.class))
					.getOption("slavechannel" + slaveopidnum).getItem("Enable")
					.getAdapter(IItemIssueChecker.class)).setIssue(null);
			((this.allocatable
					.getAdapter(IAllocatableOptionSource.class))
					.getOption("slavechannel" + slaveopidnum)
					.getItem("Disable").getAdapter(IItemIssueChecker.class))
					.setIssue(null);
			(this.allocatable
					.getAdapter(IAllocatableOptionSource.class)).getOption(
					"slavechannel" + slaveopidnum).setEnabled(false);
		} else {
			((this.allocatable
					.getAdapter(IAllocatableOptionSource.class))
					.getOption("slavechannel" + slaveopidnum).getItem("Enable")
					.getAdapter(IItemIssueChecker.class)).setIssue(null);
			((this.allocatable
					.getAdapter(IAllocatableOptionSource.class))
					.getOption("slavechannel" + slaveopidnum)
					.getItem("Disable").getAdapter(IItemIssueChecker.class))
					.setIssue(null);
		}
	}
}
