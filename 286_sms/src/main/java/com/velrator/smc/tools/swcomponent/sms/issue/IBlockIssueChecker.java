package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.IIssue;

import java.util.Collection;

/**
 * Interface for block issue check.
 *
 */
public interface IBlockIssueChecker {

	/**
	 * Executes the checker.
	 */
	public void check();

	/**
	 * Retures all found issues.
	 *
	 * @return <code>Collection</code>
	 */
	public Collection<IIssue> getIssues();

}
