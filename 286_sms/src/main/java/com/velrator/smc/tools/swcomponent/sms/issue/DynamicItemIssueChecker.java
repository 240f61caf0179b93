package com.velrator.smc.tools.swcomponent.sms.issue;

/**
 * Checks issues for dynamic item.
 *
 */
public final class DynamicItemIssueChecker extends AbstractItemIssueChecker {

}
