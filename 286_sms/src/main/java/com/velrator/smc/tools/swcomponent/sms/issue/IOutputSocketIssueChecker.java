package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IOutputSocket;

/**
 * Interface for OutputSocket issue checking.
 *
 */
public interface IOutputSocketIssueChecker {

	/**
	 * attaches this checker to specified <code>IOutputSocket</code>.
	 *
	 * @param socket <code>IOutputSocket</code>
	 */
	public void attachTo(IOutputSocket socket);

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
	 * @param lis <code>IOutputSocketIssueCheckerListener</code>
	 */
	public void addIssueListener(IOutputSocketIssueCheckerListener lis);

	/**
	 * Removes issue listener.
	 *
	 * @param lis <code>IOutputSocketIssueCheckerListener</code>
	 */
	public void removeIssueListener(IOutputSocketIssueCheckerListener lis);

}
