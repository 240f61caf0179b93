package com.velrator.smc.tools.swcomponent.sms.issue;

/**
 * Interface for Listener of the IInputSocketIssueChecker.
 *
 */
public interface IInputSocketIssueCheckListener {

	/**
	 * Called when the input socket issue updated.
	 *
	 * @param event <code>InputSocketIssueEvent</code>
	 */
	public void issueUpdated(InputSocketIssueEvent event);
}
