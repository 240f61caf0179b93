/*
 * Read side of an issue checker: queries by severity, plus registration of listeners that are told
 * when a check has run.
 */
package com.velrator.smc.issue;

import java.util.Collection;

public interface IIssueChecker {
	boolean hasIssue();

	Collection<IIssue> getIssues();

	boolean hasError();

	Collection<IIssue> getErrors();

	boolean hasWarning();

	Collection<IIssue> getWarnings();

	boolean hasInformation();

	Collection<IIssue> getInformations();

	void addCheckerListener(IIssueUpdatedListener listener);

	void removeCheckerListener(IIssueUpdatedListener listener);
}
