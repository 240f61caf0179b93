package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;

/**
 * Interface for item issue checking.
 *
 */
public interface IItemIssueChecker {

	/**
	 * Attaches this cheker to specified <code>IItem</code>.
	 *
	 * @param item <code>IItem</code>
	 */
	public void attachTo(IItem item);

	/**
	 * Get exact item which has this issue checker.
	 *
	 * @return <code>IItem</code>
	 */
	public IItem getItem();

	/**
	 * Get issue.
	 *
	 * @return <code>IIssue</code>
	 */
	public IIssue getIssue();

	/**
	 * Sets issue.
	 *
	 * @param issue <code>IIssue</code>
	 */
	public void setIssue(IIssue issue);

	/**
	 * Adds issue listener.
	 *
	 * @param lis <code>IItemIssueCheckerListener</code> listener
	 */
	public void addIssueListener(IItemIssueCheckerListener lis);

	/**
	 * Removes issue listener.
	 *
	 * @param lis <code>IItemIssueCheckerListener</code> listener
	 */
	public void removeIssueListener(IItemIssueCheckerListener lis);

}
