/*
 * Reports async binding conflicts. For each effective binding it collects the options of other
 * effective bindings under the same key that match it, and adds one OptionAsynConflictProblem
 * naming its option and all of those. Matching usually needs the same selected item id and, for
 * dynamic items, the same input. The INTP0 cutoff source binding instead conflicts with any
 * binding whose option selects "enable".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f22;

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

public class PWMOPAAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

	public PWMOPAAllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding) {
		// Bindings that are not effective raise no problem.
		if (!asynBinding.getEffective()) {
			return;
		}
		// a source may only be allocated once
		Collection<IOption> conflictOptions = new LinkedList<IOption>();
		// The list for this key can include asynBinding itself; the match excludes it by identity.
		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
			if (matchAsynConflictPWMOPA(asynBinding, conflictBinding)) {
				conflictOptions.add(conflictBinding.getOption());
			}
		}
		// At most one problem per binding, listing all conflicting options, and none when the list
		// is empty.
		if (conflictOptions.isEmpty()) {
			return;
		}
		addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
	}

	private boolean matchAsynConflictPWMOPA(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		if (conflictBinding == asynBinding) {
			return false;
		}
		if (!conflictBinding.getEffective()) {
			return false;
		}
		String bindingId = asynBinding.getId();
		// This is checked before any selection is read, so this binding's own selection plays no
		// part for INTP0.
		if (bindingId.equals(F22PWMOPAConstants.ASYN_BINDING_CUTOFF_SOURCE_INTP0)) {
			return matchCutoffSourceAsynConflict(conflictBinding);
		}
		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		// Both options must have a selection, since the selections are used without null checks.
		String selectionId = selection.getId();

		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		if (!selectionId.equals(conflictSelectionId)) {
			return false;
		}
		// Non-dynamic items match on id alone. The cast of conflictSelection relies on an item
		// with the same id being dynamic too. For example, both select "x" with inputs "1" and
		// "2": no conflict.
		if (!(selection instanceof IDynamicItem)) {
			return true;
		}
		String optionInput = ((IDynamicItem) selection).getInput();
		String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
		return optionInput.equals(conflitOptionInput);

	}

	/**
	 * special for cutoff source INTP0
	 * 
	 * @param conflictBinding
	 * @return
	 */
	private boolean matchCutoffSourceAsynConflict(IAsynBinding conflictBinding) {
		// conflicts when the bound option is set to "enable"
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		// The comparison is exact and case-sensitive, so only an item id of "enable" counts.
		return conflictSelectionId.equals("enable");
	}
}
