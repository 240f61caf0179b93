/*
 * Reports an option conflict when an effective asynchronous binding shares its key with other
 * effective bindings that select the same item. Each binding with the same key is compared against
 * the one being checked, and the matches are gathered and reported together as one problem on the
 * checked option. Bindings with id InterVtgAsyn use a separate test that looks only at the other
 * binding's selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g15;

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

public class ADAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

	public ADAllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding) {
		if (!asynBinding.getEffective()) {
			return;
		}
		Collection<IOption> conflictOptions = new LinkedList<IOption>();
		// The lookup by key can return the checked binding itself; matchAsynConflict skips it by
		// identity, so a binding never conflicts with itself.
		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
			if (matchAsynConflict(asynBinding, conflictBinding)) {
				conflictOptions.add(conflictBinding.getOption());
			}
		}
		if (conflictOptions.isEmpty()) {
			return;
		}

		addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
	}

	private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		if (conflictBinding == asynBinding) {
			return false;
		}
		if (!conflictBinding.getEffective()) {
			return false;
		}
		String bindingId = asynBinding.getId();
		if (bindingId.equals("InterVtgAsyn")) {
			return matchInterVtgAsynConflict(asynBinding, conflictBinding);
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

		// For a plain item, equal selection ids are enough. A dynamic item also carries free
		// input, so two bindings conflict only when that input text matches too, for example when
		// both are set to 10.
		if (!(selection instanceof IDynamicItem)) {
			return true;
		}

		String optionInput = ((IDynamicItem) selection).getInput();
		String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();

		return optionInput.equals(conflitOptionInput);

	}

	/**
	 * Ignores the checked binding's own selection: any effective other binding whose selection is
	 * InternalRef counts as a conflict.
	 */
	private boolean matchInterVtgAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		return conflictSelectionId.equals("InternalRef");
	}

}
