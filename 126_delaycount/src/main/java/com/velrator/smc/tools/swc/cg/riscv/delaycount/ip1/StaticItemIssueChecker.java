/*
 * Raises an error issue while the ClockSource option selects anything other than the undivided
 * FCLK1 item and the InputSrc option selects the item id given to the constructor. attachTo must
 * be called to look up both options; it checks right away and again on every selection change of
 * either option.
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class StaticItemIssueChecker extends AbstractStaticItemIssueChecker {
	private IOption	option1;
	private IOption	option2;
	/**
	 * message report
	 */
	private String	message;
	/**
	 * Id of the InputSrc selection that makes a divided clock source invalid.
	 */
	private String	item;

	/**
	 * @param message
	 *            message report
	 */
	public StaticItemIssueChecker(String message, String item) {
		this.message = message;
		this.item = item;
	}

	/**
	 * Each call builds a new error issue that carries the message given at construction.
	 */
	protected IIssue createIssue() {
		InvalidSelectionIssue issue = new InvalidSelectionIssue();
		issue.setMessage(message);
		return issue;
	}

	/*!
	   @brief       : attach the option
	   @param[in]    :
	   No.|            Parameters        |                    Description
	   ---|------------------------------|------------------------------------
	    1 |item                          |IItem
	   @return void
	 */
	public void attachTo(IItem item) {
		// These literals equal IP1Constants.OPTION_COUNTING_CLOCK and OPTION_INPUT.
		option1 = item.getOption().getPeers().getOption("ClockSource"); //$NON-NLS-1$
		option2 = item.getOption().getPeers().getOption("InputSrc"); //$NON-NLS-1$
		// If either option is missing, no check runs and no listener is added, so this checker
		// reports no issue.
		if (option1 != null && option2 != null) {
			checkIssue();
			option1.addSelectionListener(new IOptionSelectionListener() {
				public void selectionChanged(OptionSelectionEvent event) {
					checkIssue();
				}
			});
			option2.addSelectionListener(new IOptionSelectionListener() {
				public void selectionChanged(OptionSelectionEvent event) {
					checkIssue();
				}
			});
		}
	}

	// Reports an issue when the clock source is divided while the input source is the checked item
	private void checkIssue() {
		if (!(option1.getSelection().getId().equals(IP1Constants.ITEM_PCLKB0))
				&& option2.getSelection().getId().equals(item)) {
			IIssue issue = createIssue();
			setIssue(issue);
		} else {
			// Passing null clears an issue raised by an earlier selection.
			setIssue(null);
		}
	}

	protected IIssue createIssue(ITrueOperation trueOperation) {
		return null;
	}
}
