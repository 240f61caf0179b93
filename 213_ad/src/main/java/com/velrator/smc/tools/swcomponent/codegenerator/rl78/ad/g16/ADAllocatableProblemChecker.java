/*
 * Finds conflicting asynchronous bindings between options and reports them as problems.
 * checkAsynProblem takes the bindings that share the checked binding's key from the service entry
 * and filters them through matchAsynConflict. It then adds one OptionAsynConflictProblem naming
 * the binding's option and every conflicting option. Matching skips the binding itself and any
 * non-effective binding. For InterVtgAsyn it only tests whether the other option selects
 * InternalRef; otherwise it compares selection ids and, for dynamic items, their entered input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g16;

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
	
		// A binding that is not effective can't conflict, so nothing is reported for it.
		if (!asynBinding.getEffective()) {
			
			return;
		
		}

		Collection<IOption> conflictOptions = new LinkedList<>();

		// The bindings for the same key can include asynBinding itself; matchAsynConflict rejects
		// it by identity.
		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
		
			if (matchAsynConflict(asynBinding, conflictBinding)) {
		
				conflictOptions.add(conflictBinding.getOption());
		
			}
		
		}

		// No problem is added when nothing matched, so a reported problem always lists at least
		// one conflicting option.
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
		// For InterVtgAsyn the binding's own selection is not compared: any effective peer whose
		// option selects InternalRef conflicts.
		if (bindingId.equals("InterVtgAsyn")) {
			
			return matchInterVtgAsynConflict(asynBinding, conflictBinding);
		
		}
		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		// Different selections never conflict. For example, ids A and B return false before any
		// input is compared.
		if (!selectionId.equals(conflictSelectionId)) {
			
			return false;
		
		}
		// Fixed items conflict on equal ids alone.
		if (!(selection instanceof IDynamicItem)) {
			
			return true;
		}
		
		String optionInput = ((IDynamicItem) selection).getInput();
		// This cast assumes that equal ids mean conflictSelection is also an IDynamicItem.
		String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
		return optionInput.equals(conflitOptionInput); 
	}

	private boolean matchInterVtgAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		return conflictSelectionId.equals("InternalRef");
	}
}
