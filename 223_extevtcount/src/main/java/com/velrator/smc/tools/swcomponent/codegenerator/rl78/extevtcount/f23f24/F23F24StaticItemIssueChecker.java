/*
 * Sets or clears an error issue depending on whether the peer ClockSource option's FCLK1 item is
 * active; in this component it is attached to the ELCInput item. attachTo looks up the ClockSource
 * and InputSrc peer options, checks once straight away, and then checks again whenever either
 * selection changes. If either option is missing, it does nothing. The issue comes from the
 * no-argument createIssue with the ELC error text, while the overload taking a true operation
 * returns null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class F23F24StaticItemIssueChecker extends
		AbstractStaticItemIssueChecker {

	/**
	 * The clock source option.
	 */
	private IOption option1;

	/**
	 * The option contains ELC item.
	 */
	private IOption option2;

	public F23F24StaticItemIssueChecker() {

	}

	@Override
	protected IIssue createIssue(ITrueOperation trueOperation) {
		return null;
	}

	@Override
	protected IIssue createIssue() {
		F23F24InvalidSelectionIssue issue = new F23F24InvalidSelectionIssue();
		issue.setMessage(MessagesIP1.Text_ELCError);
		return issue;
	}

	@Override
	public void attachTo(IItem item) {
		// Both options are found through the peers of the attached item's own option.
		this.option1 = item.getOption().getPeers()
				.getOption("ClockSource");
		this.option2 = item.getOption().getPeers()
				.getOption("InputSrc");
		if (this.option1 == null || this.option2 == null) {
			return;
		}

		this.checkIssue();
		option1.addSelectionListener(new IOptionSelectionListener() {

			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				checkIssue();
			}
		});

		this.option2.addSelectionListener(new IOptionSelectionListener() {

			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				checkIssue();
			}
		});
	}

	/**
	 * Check the Issue for option ClockSource and InputSrc whether they are
	 * allowed to be selected in the same time
	 */
	private void checkIssue() {

		// Only FCLK1's active state in ClockSource is tested; a change to InputSrc triggers a
		// recheck but its selection is not part of the condition. Each failing check creates a new
		// issue, and passing null clears it.
		if (!option1.isActive("FCLK1")) {

			IIssue issue = this.createIssue();
			this.setIssue(issue);
		} else {
			this.setIssue(null);
		}

	}

}
