/*
 * Finds conflicts between asynchronous bindings of one service entry for reset-synchronous PWM.
 * For an effective binding, checkAsynProblem collects the options of the other effective bindings
 * under the same key that match it. If it finds any, it records one OptionAsynConflictProblem that
 * lists them all. Matching compares the ids of the selected items, and for dynamic items it also
 * compares their input. The two cutoff-source bindings use a separate rule instead, which pairs an
 * enabled cutoff with a particular selection on the other binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.resetsynpwm;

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

public class ResetSynPWMProblemChecker extends AbstractAllocatableProblemChecker {

	public ResetSynPWMProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding) {
		if (!asynBinding.getEffective()) {
			return;
		}
		
		Collection<IOption> conflictOptions = new LinkedList<IOption>();
		// The bindings returned here can include asynBinding itself, and matchAsynConflict drops
		// it by identity so a binding never conflicts with itself.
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
		// For TRDasynINTP0 and TRDasynELC the cutoff rule takes the place of the equal-selection
		// rule below.
		if (bindingId.equals("TRDasynINTP0") || bindingId.equals("TRDasynELC")) {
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
		
		// Equal ids on non-dynamic items count as a conflict outright. Dynamic items also need
		// equal input text, so two bindings that select the same dynamic id with different inputs
		// do not conflict.
		if (!(selection instanceof IDynamicItem)) {
			return true;
		}
		
		String optionInput = ((IDynamicItem)selection).getInput();
		String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();

		return optionInput.equals(conflitOptionInput);
	}
	
	private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();
		
		// A cutoff option that is not set to enable never conflicts.
		if (!selectionId.equals("enable")) {
			return false;
		}
		
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		
		// Example: INTP0Cutoff set to enable conflicts with a binding whose option selects
		// intp0Input, and ELC0Cutoff pairs with eventELC in the same way. Every other pairing
		// returns false.
		if ((option.getId().equals("INTP0Cutoff") && conflictSelectionId.equals("intp0Input"))
				|| (option.getId().equals("ELC0Cutoff") && conflictSelectionId.equals("eventELC"))) {
			return true;
		}
		
		return false;
	}

}
