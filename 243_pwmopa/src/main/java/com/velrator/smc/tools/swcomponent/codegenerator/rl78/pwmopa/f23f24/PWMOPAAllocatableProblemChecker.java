/*
 * Reports conflicts among the asynchronous bindings of an allocatable. For an effective binding,
 * checkAsynProblem gathers the options of the other effective bindings that share its key and pass
 * matchAsynConflict. It then adds a single problem that lists them. A cutoff-source binding
 * conflicts whenever the other option selects enable. Any other binding conflicts when both
 * selections share an id and, for dynamic items, the same input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f23f24;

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

public class PWMOPAAllocatableProblemChecker extends
		AbstractAllocatableProblemChecker {

	public PWMOPAAllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void checkAsynProblem(ISynServiceEntry synEntry,
			IAsynBinding asynBinding) {
		// A binding that is not effective produces no problem.
		if (!asynBinding.getEffective()) {
			return;
		}
		Collection<IOption> conflictOptions = new LinkedList<IOption>();
		// The list for the key can hold asynBinding itself, which matchAsynConflict rejects by
		// identity.
		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding
				.getKey())) {
			if (matchAsynConflict(asynBinding, conflictBinding)) {
				conflictOptions.add(conflictBinding.getOption());
			}
		}

		// When no conflict is found, no problem is added.
		if (conflictOptions.isEmpty()) {
			return;
		}
		addProblem(new OptionAsynConflictProblem(asynBinding.getOption(),
				conflictOptions));
	}

	private boolean matchAsynConflict(IAsynBinding asynBinding,
			IAsynBinding conflictBinding) {
		// This is an identity check, so a distinct but equal binding is still compared.
		if (conflictBinding == asynBinding) {
			return false;
		}

		if (!conflictBinding.getEffective()) {
			return false;
		}
		
		String bindingId = asynBinding.getId();
		// For the INTP0 and ELC cutoff-source bindings, only the other option's selection decides.
		if (bindingId.equals(F23F24PWMOPAConstants.ASYN_BINDING_CUTOFF_SOURCE_INTP0)
				|| bindingId
						.equals(F23F24PWMOPAConstants.ASYN_BINDING_CUTOFF_SOURCE_ELC)
				) {
			return matchCutoffSourceAsynConflict(asynBinding,
					conflictBinding);
		}
		
		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		if(!selectionId.equals(conflictSelectionId)){
			return false;
		}
		
		// Non-dynamic items with equal ids conflict at once.
		if( !(selection instanceof IDynamicItem)){
			return true;
		}
		String optionInput = ((IDynamicItem) selection).getInput(); 
		String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
		// Dynamic items with the same id conflict only when their inputs are equal, for example
		// both ch0.
		return  optionInput.equals(conflitOptionInput);
	}
	
	private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding,
			IAsynBinding conflictBinding) {
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		// The comparison is exact and case-sensitive against the id enable.
		return conflictSelectionId.equals("enable");
	}

}
