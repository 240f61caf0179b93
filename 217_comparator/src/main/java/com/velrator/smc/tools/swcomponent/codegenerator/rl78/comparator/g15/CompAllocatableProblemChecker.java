/*
 * Reports asynchronous-binding conflicts for a comparator allocatable. checkAsynProblem skips a
 * binding that is not effective, then tests it against every binding the service entry holds under
 * the same key, and gathers the options of those that match into one OptionAsynConflictProblem. A
 * match needs a different, effective binding. For the internal reference voltage binding id, the
 * other option only has to select internalReferenceVoltage. Otherwise both options must select the
 * same item id and, for dynamic items, the same input text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g15;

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

public class CompAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

	public CompAllocatableProblemChecker(Allocatable input) {
		super(input);
	}

	protected void checkAsynProblem(ISynServiceEntry synEntry,
			IAsynBinding asynBinding) {
		if (!asynBinding.getEffective()) {
			return;
		}

		// Conflicting options are collected so that a single problem lists all of them, instead of
		// one problem per pair.
		Collection<IOption> conflictOptions = new LinkedList<IOption>();

		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding
				.getKey())) {
			// check whether it is a conflict
			if (matchAsynConflict(asynBinding, conflictBinding)) {
				conflictOptions.add(conflictBinding.getOption());
			}
		}

		// No problem is added when nothing matches, for example when the key holds only this
		// binding, which the identity check rejects.
		if (conflictOptions.isEmpty()) {
			return;
		}

		addProblem(new OptionAsynConflictProblem(asynBinding.getOption(),
				conflictOptions));
	}

	private boolean matchAsynConflict(IAsynBinding asynBinding,
			IAsynBinding conflictBinding) {
		// if conflict binding is same with current binding
		if (conflictBinding == asynBinding) {
			return false;
		}

		if (!conflictBinding.getEffective()) {
			return false;
		}

		String bindingId = asynBinding.getId();
		//-- check for the internal reference voltage Asyn binding
		if (bindingId.equals(G15Constants.ASYN_BINDING_INTERVTGASYN)) {
			return matchInterVtgAsynConflict(asynBinding, conflictBinding);
		}

		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();

		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();

		// check for item id
		if (!selectionId.equals(conflictSelectionId)) {
			return false;
		}

		// A non-dynamic selection carries no input text, so equal item ids are enough to count as
		// a conflict.
		if (!(selection instanceof IDynamicItem)) {
			return true;
		}

		String optionInput = ((IDynamicItem) selection).getInput();
		String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
		// check for item input
		return optionInput.equals(conflitOptionInput);
	}
	

	/**
	 * Only the other binding's selection is checked; the current binding's own selection plays no
	 * part here.
	 */
	private boolean matchInterVtgAsynConflict(IAsynBinding asynBinding,
			IAsynBinding conflictBinding) {
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		/* check whether the selection id is internalReferenceVoltage */
		String conflictSelectionId = conflictSelection.getId();
		return conflictSelectionId.equals("internalReferenceVoltage");
	}
}
