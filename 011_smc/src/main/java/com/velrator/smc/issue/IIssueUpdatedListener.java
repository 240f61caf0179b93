/*
 * Callback that a checker invokes after each check that notifies.
 */
package com.velrator.smc.issue;

public interface IIssueUpdatedListener {
	void issueUpdated(IssueUpdatedEvent event);
}
