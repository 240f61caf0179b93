/*
 * Flags an option item as invalid while a conflicting option is enabled and has the item with the
 * same id active. The parameter names three ids. Trigger registration watches the conflicting
 * option as a condition trigger and through an enable listener. Each recomputation that changes
 * the result either sets or clears an InvalidSelectionIssue on the item of the option named first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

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

	private static final String KEY_VALUE_SPLIT = "##";
	private static final int PARAMETER_LENGTH = 3;
	private static final int OPT_ID_INDEX = 0;
	private static final int CONFLICT_OPT_ID_INDEX = 1;
	private static final int ITM_ID = 2;

	/**
	 * Starts true, so no issue is set until the first false result.
	 */
	private boolean effectiveBack = true;

	private String optId;
	private String conflictOptId;
	private String itmId;

	private IOption option;
	private IAllocatableOptionSource optSource;

	@Override
	protected void parseParameter(String parameter) {
		parameter = parameter.trim();
		// Expects "optId##conflictOptId##itmId", for example "a##b##c". Any other number of parts
		// leaves the three ids unchanged.
		String[] parseInfor = parameter.split(KEY_VALUE_SPLIT);
		if (parseInfor.length != PARAMETER_LENGTH) {
			return;
		}
		optId = parseInfor[OPT_ID_INDEX];
		conflictOptId = parseInfor[CONFLICT_OPT_ID_INDEX];
		itmId = parseInfor[ITM_ID];
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		if (conflictOptId == null) {
			return;
		}

		if (optSource == null){
			optSource = getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);
		}
		option = optSource.getOption(conflictOptId);
		if (option != null) {
			registerConditionTrigger(option);
			// Enable changes are listened to separately, so enabling or disabling the conflicting
			// option also recomputes the result.
			option.addEnableListener(new IOptionEnableListener() {

				@Override
				public void enableChanged(OptionEnableEvent event) {
					setEffective(calculateEffective());
				}
			});
		}
	}

	@Override
	protected boolean calculateEffective() {
		if (optId == null || itmId == null) {
			return false;
		}

		// True when the conflicting option is disabled or does not have itmId active. For
		// "a##b##c", an enabled b with c active gives false.
		boolean effective = !option.getEnabled() || !option.isActive(itmId);
		// only update the item issue when the result changes
		if (effective == effectiveBack) {
			return effective;
		}
		effectiveBack = effective;

		// A false result sets an InvalidSelectionIssue on item itmId of option optId. A return to
		// true clears it with null.
		IIssue issue = effective ? null : new InvalidSelectionIssue();
		IItem item = optSource.getOption(optId).getItem(itmId);
		IItemIssueChecker checker = item
				.getAdapter(IItemIssueChecker.class);
		if (checker != null) {
			checker.setIssue(issue);
		}

		return effective;
	}
}
