package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocket;

/**
 * Interface for InputSocket issue checking.
 *
 */
public interface IInputSocketIssueChecker {

	/**
	 * attaches this checker to specified <code>IInputSocket</code>.
	 *
	 * @param socket <code>IInputSocket</code>
	 */
	public void attachTo(IInputSocket socket);

	/**
	 * Gets issue.
	 *
	 * @return <code>IIssue</code> <code>IIssue</code>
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
	 * @param lis <code>IInputSocketIssueCheckListener</code>
	 */
	public void addIssueListener(IInputSocketIssueCheckListener lis);

	/**
	 * Removes issue listener.
	 *
	 * @param lis <code>IInputSocketIssueCheckListener</code>
	 */
	public void removeIssueListener(IInputSocketIssueCheckListener lis);

}
