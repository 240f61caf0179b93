/*
 * Reports conflicts between asynchronous option bindings that share a key. For each effective
 * binding, checkAsynProblem collects the options of other effective bindings under that key whose
 * selections match, then adds one OptionAsynConflictProblem listing them all. Selections match
 * when their ids are equal and, for dynamic items, their input strings are equal too. The
 * TRDasynINTP0 binding uses its own rule instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm;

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

public class PWMAllocatableProblemChecker extends
		AbstractAllocatableProblemChecker {

	public PWMAllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	protected void checkAsynProblem(ISynServiceEntry synEntry,
			IAsynBinding asynBinding) {
		// Bindings that are not effective are never reported as the source of a conflict.
		if (!asynBinding.getEffective()) {
			return;
		}

		Collection<IOption> conflictOptions = new LinkedList<IOption>();
		// The list for this key can contain asynBinding itself; matchAsynConflict excludes it by
		// identity.
		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding
				.getKey())) {
			if (matchAsynConflict(asynBinding, conflictBinding)) {
				conflictOptions.add(conflictBinding.getOption());
			}
		}

		// When no other binding conflicts, no problem is added.
		if (conflictOptions.isEmpty()) {
			return;
		}

		addProblem(new OptionAsynConflictProblem(asynBinding.getOption(),
				conflictOptions));
	}

	private boolean matchAsynConflict(IAsynBinding asynBinding,
			IAsynBinding conflictBinding) {
		// Identity comparison keeps a binding from conflicting with itself.
		if (conflictBinding == asynBinding) {
			return false;
		}

		if (!conflictBinding.getEffective()) {
			return false;
		}
		String bindingId = asynBinding.getId();
		// the INTP0 cutoff binding is checked against INTP0 input use separately
		if (bindingId.equals("TRDasynINTP0")) {
			return matchCutoffSourceAsynConflict(asynBinding, conflictBinding);
		}

		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();

		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		if (!selectionId.equals(conflictSelectionId)) {
			return false;
		}

		// Equal ids on non-dynamic items count as a conflict without further checks.
		if (!(selection instanceof IDynamicItem)) {
			return true;
		}

		// For dynamic items, the entered inputs must also be equal; the same id with inputs "a"
		// and "b" does not conflict.
		String optionInput = ((IDynamicItem) selection).getInput();
		String conflitOptionInput = ((IDynamicItem) conflictSelection)
				.getInput();
		return optionInput.equals(conflitOptionInput);
	}

	private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding,
			IAsynBinding conflictBinding) {
		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();
		// The cutoff only conflicts when it is set to "enable".
		if (!selectionId.equals("enable")) {
			return false;
		}

		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();

		// Example: option INTP0Cutoff set to "enable" against another binding whose selection is
		// "intp0Input" returns true; any other option id or selection returns false.
		if (option.getId().equals("INTP0Cutoff")
				&& conflictSelectionId
						.equals("intp0Input")) {
			return true;
		}

		return false;
	}

}
