package com.velrator.smc.tools.swcomponent.sms.issue;

/**
 * <b>状態による問題診断</b>
 */
public class StatusItemIssueChecker extends AbstractItemIssueChecker {
}
