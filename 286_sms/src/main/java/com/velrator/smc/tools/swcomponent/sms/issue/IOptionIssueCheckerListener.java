package com.velrator.smc.tools.swcomponent.sms.issue;

/**
 * Interface for Listener of the IOptionIssueChecker.
 *
 */
public interface IOptionIssueCheckerListener {

	/**
	 * Calls when the Option issue updated.
	 *
	 * @param event <code>OptionIssueEvent</code>
	 */
	public void issueUpdated(OptionIssueEvent event);
}
