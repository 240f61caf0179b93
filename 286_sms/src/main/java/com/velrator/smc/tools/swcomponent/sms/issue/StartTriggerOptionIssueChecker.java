/*
 * Checks whether the start trigger chosen for an option is valid, and sets or clears an issue to
 * match. The option is adapted to its element, and the element to its trigger requester manager,
 * which checks the selection's id. When the check fails, the new issue carries the manager's
 * request info message for the option.
 */
package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.trigger.ITriggerRequesterManager;

/**
 * <b> 起動要因が無効の場合の問題診断クラス</b>
 */
public class StartTriggerOptionIssueChecker	extends AbstractOptionIssueChecker {

	@Override
	public void checkIssue() {
		IBaseElement element = getOption().getAdapter(IBaseElement.class);
		ITriggerRequesterManager triggerManager = element
		                          .getAdapter(ITriggerRequesterManager.class);
		IItem item = getOption().getSelection();

		// A null selection skips the validity call and counts as invalid, so an unselected option
		// always gets an issue.
		if(item!=null && triggerManager.getSelectedTriggerValid(item.getId())){
			setIssue(null);
		} else {
			StartTriggerInvalidIssue issue = new StartTriggerInvalidIssue();
			issue.setTriggerRequestInfo(triggerManager.getRequestInfoMessage(getOption()));
			setIssue(issue);
		}
	}
}
