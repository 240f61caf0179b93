/*
 * Reports a conflict when an enabled option has a given item active, and marks that same item id
 * on a second option with an InvalidSelectionIssue while the conflict lasts. parseParameter splits
 * the parameter into three ids. registerConditionTriggers looks up the conflicting option,
 * registers it as a trigger and adds an enable listener that recomputes the result.
 * calculateEffective derives the result and updates the issue only when the result differs from
 * the one it cached last time.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

public class THScanGrpSelectCondition extends AbstractComplexCondition {
	/**
	 * Separator between the three ids, e.g. "th0##th1##gprA" gives optId th0, conflictOptId th1
	 * and itmId gprA.
	 */
	private final static String KEY_VALUE_SPLIT = "##";
	private final static int PARAMETER_LENGTH = 3;
	private final static int OPT_ID_INDEX = 0;
	private final static int CONFLICT_OPT_ID_INDEX = 1;
	private final static int ITM_ID = 2;
	/**
	 * Last computed result; it starts true, so no issue is set until a result first turns false.
	 */
	private boolean effectiveBack = true;
	private String optId, conflictOptId, itmId;
	private IOption option;
	private IAllocatableOptionSource optSource;

	@Override
	protected void parseParameter(String parameter) {
		String[] attributes = parameter.trim().split(THScanGrpSelectCondition.KEY_VALUE_SPLIT);
		// Any other part count, e.g. two parts from "th0##th1", leaves all three ids null, so no
		// trigger is registered and calculateEffective returns false.
		if (attributes.length != THScanGrpSelectCondition.PARAMETER_LENGTH) {
			return;
		}
		this.optId = attributes[THScanGrpSelectCondition.OPT_ID_INDEX];
		this.conflictOptId = attributes[THScanGrpSelectCondition.CONFLICT_OPT_ID_INDEX];
		this.itmId = attributes[THScanGrpSelectCondition.ITM_ID];
	}
	
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		if (this.conflictOptId == null) {
			return;
		}
		// The option source is looked up once and then reused by calculateEffective to find the
		// target option.
		if (optSource == null) {
			optSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		}
		option = optSource.getOption(conflictOptId);
		if (option != null) {
			registerConditionTrigger(option);
			option.addEnableListener(new IOptionEnableListener() {
				public void enableChanged(OptionEnableEvent event) {
					setEffective(calculateEffective());
				}
			});
		}
	}

	protected boolean calculateEffective() {
		if (optId == null || itmId == null) {
			return false;
		}
		// True when the conflicting option is disabled or its itmId item is not active; enabled
		// with itmId active gives false.
		boolean effective = (!option.getEnabled()) || (!option.isActive(itmId));
		if (effective == effectiveBack) {
			return effective;
		}
		effectiveBack = effective;
		// A false result attaches a new InvalidSelectionIssue to item itmId of option optId; a
		// true result passes null to the checker.
		IIssue issue = effective ? null : new InvalidSelectionIssue();
		IOption target = this.optSource.getOption(optId);
		IItem item = target.getItem(itmId);
		IItemIssueChecker check = item.getAdapter(IItemIssueChecker.class);
		// Items without an IItemIssueChecker adapter get no issue, but effectiveBack has already
		// been updated.
		if (check != null) {
			check.setIssue(issue);
		}
		return effective;
	}
}
