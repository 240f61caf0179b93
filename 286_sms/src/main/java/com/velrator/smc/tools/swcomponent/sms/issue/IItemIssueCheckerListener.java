package com.velrator.smc.tools.swcomponent.sms.issue;

/**
 * Interface for <code>IItemIssueChecker</code> listener.
 *
 */
public interface IItemIssueCheckerListener {

	/**
	 * Calls when the item issue updated.
	 *
	 * @param event <code>ItemIssueEvent</code>
	 */
	public void issueUpdated(ItemIssueEvent event);
}
