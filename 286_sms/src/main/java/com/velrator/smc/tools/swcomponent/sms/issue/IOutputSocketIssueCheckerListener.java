package com.velrator.smc.tools.swcomponent.sms.issue;

/**
 * Interface for Listener of the IOutputSocketIssueChecker.
 *
 */
public interface IOutputSocketIssueCheckerListener {

	/**
	 * Calls when the output socket issue updated.
	 *
	 * @param event <code>OutputSocketIssueEvent</code>
	 */
	public void issueUpdated(OutputSocketIssueEvent event);
}
