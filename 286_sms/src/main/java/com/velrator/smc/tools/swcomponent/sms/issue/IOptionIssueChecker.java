package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;

/**
 * Interface for option issue checking.
 *
 */
public interface IOptionIssueChecker {

	/**
	 * Attaches this checker to specified <code>IOption</code>.
	 *
	 * @param option <code>IOption</code>
	 */
	public void attachTo(IOption option);

	/**
	 * Get issue.
	 *
	 * @return <code>IIssue</code>
	 */
	public IIssue getIssue();

	/**
	 * just checks issue without return.
	 */
	public void checkIssue();

	/**
	 * Adds issue listener.
	 *
	 * @param lis <code>IOptionIssueCheckerListener</code>
	 */
	public void addIssueListener(IOptionIssueCheckerListener lis);

	/**
	 * Removes issue listener.
	 *
	 * @param lis <code>IOptionIssueCheckerListener</code>
	 */
	public void removeIssueListener(IOptionIssueCheckerListener lis);

}
