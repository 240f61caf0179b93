/*
 * The three severities that AbstractIssueChecker uses to sort issues into its sets.
 */
package com.velrator.smc.issue;

public enum SeverityType {
	Error, Warning, Information
}
