/*
 * Reports conflicts between the asynchronous bindings of one allocatable. For an effective
 * binding, checkAsynProblem looks at every binding stored in the service entry under the same key
 * and asks matchAsynConflict whether each one conflicts. It then adds a single problem that names
 * the binding's option and all the conflicting options. The binding with the internal-voltage id
 * uses a separate rule in matchInterVtgAsynConflict.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g16;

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

/**
 * Solve the assignment of problems
 * 
 */
public class CompAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

	public CompAllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}
	
	/*
	 * Collects the effective bindings with the same key that conflict with the given binding.
	 */
	protected void checkAsynProblem(ISynServiceEntry synEntry,
			IAsynBinding asynBinding) {
		// An ineffective binding is never reported, even if other bindings share its selection.
		if (!asynBinding.getEffective()) {
			return;
		}
		
		Collection<IOption> conflictOptions = new LinkedList<IOption>();
		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
			if (matchAsynConflict(asynBinding, conflictBinding)) {
				conflictOptions.add(conflictBinding.getOption());
			}
		}
		
		// No problem is added when nothing matched, so every problem has at least one conflicting
		// option.
		if (conflictOptions.isEmpty()) {
			return;
		}
		
		addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
	}

	/*
	 * Two bindings conflict when their selections are equal; the internal
	 * voltage binding conflicts with any use of the internal reference voltage.
	 */
	private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		// The list for the key may contain the binding itself, and without this check it would
		// always match its own selection.
		if (conflictBinding == asynBinding) {
			return false;
		}
		
		if (!conflictBinding.getEffective()) {
			return false;
		}
		
		String bindingId = asynBinding.getId();
		// This binding conflicts with any binding that selects the internal reference voltage,
		// whatever this binding's own selection is.
		if (bindingId.equals(G16Constants.ASYN_BINDING_INTERVTGASYN)) {
			return matchInterVtgAsynConflict(asynBinding, conflictBinding);
		} else {
			IOption option = asynBinding.getOption();
			IItem selection = option.getSelection();
			String selectionId = selection.getId();
			
			IOption conflictOption = conflictBinding.getOption();
			IItem conflictSelection = conflictOption.getSelection();
			String conflictSelectionId = conflictSelection.getId();
			if (!selectionId.equals(conflictSelectionId)) {
				return false;
			}
			
			// A plain item conflicts on its id alone. A dynamic item also needs the same input
			// text: for example, two selections with the same id and inputs "1" and "2" do not
			// conflict.
			if (!(selection instanceof IDynamicItem)) {
				return true;
			}
			
			String optionInput = ((IDynamicItem)selection).getInput();
			String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
			return optionInput.equals(conflitOptionInput);
		}
	}
	
	private boolean matchInterVtgAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		// Only the other binding's selection id is checked here.
		return conflictSelectionId.equals("internalReferenceVoltage");
	}

}
