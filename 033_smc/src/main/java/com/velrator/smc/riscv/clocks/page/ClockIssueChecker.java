/*
 * Adds one ClockIssue whenever the clock model reports that it has an issue.
 */
package com.velrator.smc.riscv.clocks.page;

import com.velrator.smc.issue.AbstractIssueChecker;

public class ClockIssueChecker extends AbstractIssueChecker {
	
	private ClockModel clockModel;
	
	public ClockIssueChecker(ClockModel model) {
		this.clockModel = model;
	}

	/**
	 * Adds at most one issue per check, whatever the number of faults the model finds.
	 */
	protected void checkeInternal() {
		if (this.clockModel.checkModelHasIssue()) {
			addIssue(new ClockIssue());
		}
	}

}
