/*
 * Finds conflicts between asynchronous bindings for the reset synchronous PWM component. For each
 * effective binding, checkAsynProblem scans the service entry's bindings under the same key. It
 * gathers the options of those matchAsynConflict accepts and adds one OptionAsynConflictProblem
 * when the list is not empty. Plain bindings conflict on equal selection ids, plus equal input
 * text for dynamic items. TRDasynINTP0 and TRDasynELC bindings instead conflict only when their
 * cutoff option is enabled and the other option selects the matching source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.resetsynpwm;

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

	protected void checkAsynProblem(ISynServiceEntry synEntry,
			IAsynBinding asynBinding) {
		// A binding that is not effective is skipped entirely and adds no problem.
		if (!asynBinding.getEffective()) {
			return;
		}

		Collection<IOption> conflictOptions = new LinkedList<IOption>();
		// The candidates are all bindings under this binding's key, possibly including this
		// binding, which matchAsynConflict filters out.
		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding
				.getKey())) {
			if (this.matchAsynConflict(asynBinding, conflictBinding)) {
				conflictOptions.add(conflictBinding.getOption());
			}
		}

		// When the list is empty no problem is added, so there is at most one problem per checked
		// binding.
		if (conflictOptions.isEmpty()) {
			return;
		}

		this.addProblem(new OptionAsynConflictProblem(asynBinding.getOption(),
				conflictOptions));
	}

	/*
	 * Function to match conflict
	 */
	private boolean matchAsynConflict(IAsynBinding asynBinding,
			IAsynBinding conflictBinding) {
		// Identity check: the binding being checked is never reported against itself.
		if (conflictBinding == asynBinding) {
			return false;
		}

		// Ineffective candidates never count, even when their selection would match.
		if (!conflictBinding.getEffective()) {
			return false;
		}

		String bindingId = asynBinding.getId();
		if (bindingId.equals("TRDasynINTP0") || bindingId.equals("TRDasynELC")) {
			// INTP0 cutoff and ELC cutoff bindings are checked against the
			// cutoff sources
			return matchCutoffSourceAsynConflict(asynBinding, conflictBinding);
		}

		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();

		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();

		// Example: "clk8" against "clk8" continues below, while "clk8" against "clk32" stops here
		// with false.
		if (!selectionId.equals(conflictSelectionId)) {
			return false;
		}

		// Non-dynamic selections with equal ids are a conflict without further checks.
		if (!(selection instanceof IDynamicItem)) {
			return true;
		}

		// Dynamic selections must also carry identical input strings; the comparison is
		// case-sensitive.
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

		// Any selection other than "enable" means the cutoff is off, so no conflict is possible.
		if (!selectionId.equals("enable")) {
			return false;
		}

		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();

		// INTP0Cutoff conflicts only with a selection of intp0Input, and ELC0Cutoff only with
		// eventELC; any other option id gives false.
		if ((option.getId().equals("INTP0Cutoff") && conflictSelectionId
				.equals("intp0Input"))
				|| (option.getId().equals("ELC0Cutoff") && conflictSelectionId
						.equals("eventELC")))
			return true;

		return false;
	}
}
