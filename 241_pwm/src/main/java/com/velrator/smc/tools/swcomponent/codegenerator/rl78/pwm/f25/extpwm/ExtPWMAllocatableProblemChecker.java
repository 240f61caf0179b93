/*
 * Reports conflicts between asynchronous bindings of the external PWM settings. For each effective
 * binding, checkAsynProblem asks the sync service entry for all bindings sharing its key and tests
 * each one with matchAsynConflict. It adds one OptionAsynConflictProblem per binding that has at
 * least one partner, listing the partners' options. Cutoff-source bindings follow their own rule;
 * other bindings conflict when both options select the same item, and dynamic items must also have
 * equal input text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.extpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionAsynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAsynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class ExtPWMAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

	public ExtPWMAllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding) {
		// An ineffective binding raises no problem and is never compared.
		if (!asynBinding.getEffective()) {
			return;
		}

		Collection<IOption> conflictOptions = new LinkedList<IOption>();
		// The bindings returned for the key may include this binding itself, which
		// matchAsynConflict skips.
		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
			if (matchAsynConflict(asynBinding, conflictBinding)) {
				conflictOptions.add(conflictBinding.getOption());
			}
		}

		// With no partners there is nothing to report.
		if (conflictOptions.isEmpty()) {
			return;
		}

		addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
	}

	private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		// The identity comparison stops a binding from conflicting with itself.
		if (conflictBinding == asynBinding) {
			return false;
		}
		if (!conflictBinding.getEffective()) {
			return false;
		}
		String bindingId = asynBinding.getId();
		// Cutoff bindings are decided by the selected cutoff option rather than by equal
		// selections.
		if (bindingId.equals(F25ExtPWMConstants.ASYN_BINDING_CUTOFF_ELC)
				|| bindingId.equals(F25ExtPWMConstants.ASYN_BINDING_CUTOFF_INTP0)) {
			return matchCutoffSourceAsynConflict(asynBinding, conflictBinding);
		}

		IOption option = asynBinding.getOption();
		{
			IItem selection = option.getSelection();
			String selectionId = selection.getId();
			{
				IOption conflictOption = conflictBinding.getOption();
				IItem conflictSelection = conflictOption.getSelection();
				String conflictSelectionId = conflictSelection.getId();
				// Different selected items never conflict.
				if (!selectionId.equals(conflictSelectionId)) {
					return false;
				}
				// For a fixed item, the same id is enough. A dynamic item also carries user input,
				// so both inputs must match: two selections of the same dynamic item with input
				// "10" conflict, while "10" against "20" do not.
				if (!(selection instanceof IDynamicItem)) {
					return true;
				}
				String optionInput = ((IDynamicItem) selection).getInput();
				String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
				return optionInput.equals(conflitOptionInput);
			}
		}
	}

	private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		IOption option = asynBinding.getOption();
		{
			IItem selection = option.getSelection();
			String selectionId = selection.getId();
			// A cutoff that is not set to "enable" cannot conflict.
			if (!selectionId.equals("enable")) {
				return false;
			}
			{
				IOption conflictOption = conflictBinding.getOption();
				IItem conflictSelection = conflictOption.getSelection();
				String conflictSelectionId = conflictSelection.getId();
				// Only two pairs count as conflicts: INTP0Cutoff with a partner selecting
				// intp0Input, and ELC0Cutoff with a partner selecting eventELC. The partner's
				// option id is not checked.
				if ((option.getId().equals("INTP0Cutoff") && conflictSelectionId.equals("intp0Input"))
						|| (option.getId().equals("ELC0Cutoff") && conflictSelectionId.equals("eventELC"))) {
					return true;
				} else {
					return false;
				}
			}
		}
	}
}
