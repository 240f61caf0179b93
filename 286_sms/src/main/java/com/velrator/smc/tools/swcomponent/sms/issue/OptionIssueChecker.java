package com.velrator.smc.tools.swcomponent.sms.issue;

/**
 * Checker for Option Issue.
 *
 */
public final class OptionIssueChecker
	extends AbstractOptionIssueChecker {

}
