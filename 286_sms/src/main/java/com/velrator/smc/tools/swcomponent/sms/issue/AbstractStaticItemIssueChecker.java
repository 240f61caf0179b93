/*
 * Item checker whose issue comes from the item's condition. attachTo records the item's option and
 * condition. Only if a condition exists does it check once, then re-check on every condition check
 * and every selection change of the option. No issue is raised when the condition is effective or
 * masked, when another item is selected, or when the condition has no true operation. Otherwise
 * the subclass builds the issue from that operation.
 */
package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ConditionCheckEvent;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ICondition;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ITrueOperation;

public abstract class AbstractStaticItemIssueChecker extends AbstractItemIssueChecker {
	private IOption option;
	private ICondition condition;
	
	public void attachTo(IItem item) {
		super.attachTo(item);
		this.option = item.getOption();
		this.condition = item.getAdapter(ICondition.class);
		
		// Without a condition no listeners are added and the issue stays unset, which also keeps
		// checkIssue from touching a null condition.
		if (condition == null) return;
		checkIssue();
		condition.addCheckListener(new IConditionCheckListener() {
			public void checked(ConditionCheckEvent event) {
				checkIssue();
			}			
		});
		option.addSelectionListener(new IOptionSelectionListener(){
			public void selectionChanged(OptionSelectionEvent event) {
				checkIssue();
			}
		});
	}
	
	private void checkIssue() {
		if (condition.getEffective()) {
			setIssue(null);
			return;
		}
		
		if (condition.getMasked()) {
			setIssue(null);
			return;
		}
		
		IItem selection = option.getSelection();
		// A null selection falls through, so an option with nothing selected can still carry this
		// item's issue.
		if ( selection != null && !getItem().equals(selection) ) {
			setIssue(null);
			return;
		}
		
		ITrueOperation trueOperation = condition.getTrueOperation();
		if (trueOperation == null) {
			setIssue(null);
			return;
		}
		
		IIssue issue = createIssue(trueOperation);
		setIssue(issue);
	}
	
	protected abstract IIssue createIssue(ITrueOperation trueOperation);
}
