/*
 * Carries to its listeners the checker whose issues were just recomputed.
 */
package com.velrator.smc.issue;

public class IssueUpdatedEvent {

	private IIssueChecker checker;

	public IssueUpdatedEvent(IIssueChecker checker) {
		this.checker = checker;
	}

	public IIssueChecker getIssueChecker() {
		return this.checker;
	}

}
