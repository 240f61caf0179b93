/*
 * Marks an event link as invalid when the source event item and the destination chosen in the peer
 * DesOp option cannot be combined. attachTo finds the project and the DesOp option among the
 * item's peers, evaluates once, then re-evaluates whenever the DesOp selection changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Arrays;

public class SrcEvtIssueChecker extends AbstractItemIssueChecker {
	/**
	 * Peer option naming the destination operation; its selection id is tested by prefix.
	 */
	protected IOption optDesOp;
	private ISMCProject project;

	public SrcEvtIssueChecker() {
	}

	@Override
	public void attachTo(IItem item) {
		super.attachTo(item);

		IAllocatableOptionSource options = item.getOption().getPeers();
		
		project = options.getAllocatable().getAllocator().getProject();

		optDesOp = options.getOption("DesOp");

		// Runs before the listener is registered, so the issue reflects the initial selection as
		// well as later changes.
		checkIssue();

		optDesOp.addSelectionListener(new OptionSelection());
	}

	protected void checkIssue() {
		String srcEvtId = getItem().getId();
		String desOp = optDesOp.getSelection().getId();
		// For these four platform groups the PortPinOut rule is not applied.
		boolean isRX23EB = "RX23E-B".equals(Constants.getPlatform(project).getGroup());
		boolean isRX26T = "RX26T".equals(Constants.getPlatform(project).getGroup());
		boolean isRX260 = "RX260".equals(Constants.getPlatform(project).getGroup());
		boolean isRX261 = "RX261".equals(Constants.getPlatform(project).getGroup());
		/* LPT trigger can only connect to Interrupt2 */
		boolean lptIssue = desOp.startsWith("Interrupt2_") && !"_LPT_MATCH".equals(srcEvtId);
		
		/* ICU interrupt trigger can only connect to Interrupt- */
		String[] icuIntTriggers = { 
				"_PORTGRP1_INPUT_EDGE",
				"_PORTGRP2_INPUT_EDGE",
				"_SINGLEPORT0_INPUT_EDGE",
				"_SINGLEPORT1_INPUT_EDGE",
				"_SINGLEPORT2_INPUT_EDGE",
				"_SINGLEPORT3_INPUT_EDGE",
				"_ELC_SW_EVENT",
				"_DOC_COND_MET" };
		boolean intIssue = desOp.startsWith("Interrupt-") && !Arrays.asList(icuIntTriggers).contains(srcEvtId);
		
		/* PortPinOut can't connect to DOC Cond Met */
		boolean portIssue = desOp.startsWith("PortPinOut") && "_DOC_COND_MET".equals(srcEvtId);

		// Net effect: lptIssue or intIssue always raises InvalidSelectionIssue, while portIssue
		// does so only outside the four groups. Example: a DesOp starting with "PortPinOut" with
		// source "_DOC_COND_MET" clears the issue on RX26T but raises it on other groups.
		if ((isRX23EB || isRX26T || isRX260 || isRX261) && !lptIssue && !intIssue) {
			setIssue(null);
		} else if ((isRX23EB || isRX26T || isRX260 || isRX261) && (lptIssue || intIssue)) {
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			setIssue(issue);
		} else if (!isRX23EB && !isRX26T && !isRX260 && !isRX261 && (lptIssue || intIssue || portIssue)) {
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			setIssue(issue);
		}  else {
			setIssue(null);
		}
	}

	/**
	 * Re-runs the full check on each DesOp change, reading the item id and the platform group
	 * again each time.
	 */
	private class OptionSelection implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			checkIssue();
		}

	}
}
