/*
 * Reports conflicts between asynchronous bindings of an allocatable that share a key. For each
 * effective binding it gathers the options of the other effective bindings under the same key
 * whose selection collides with its own, and adds one OptionAsynConflictProblem naming the
 * binding's option and all of those options. Most bindings collide when they select the same item,
 * with equal input for dynamic items; the two cutoff-source bindings use their own rule.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.extpwm;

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
		// Ineffective bindings never raise a problem themselves.
		if (!asynBinding.getEffective()) {
			return;
		}
		Collection<IOption> conflictOptions = new LinkedList<IOption>();
		// The bindings under the key include this binding itself; matchAsynConflict excludes it by
		// identity.
		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
			if (matchAsynConflict(asynBinding, conflictBinding)) {
				conflictOptions.add(conflictBinding.getOption());
			}
		}
		// No problem is added unless at least one conflict was found.
		if (conflictOptions.isEmpty()) {
			return;
		}
		addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
	}

	// Two effective bindings conflict when their options select the same item (and the same input for dynamic items).
	private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		if (conflictBinding == asynBinding) {
			return false;
		}

		// An ineffective partner cannot conflict, even if it selects the same item.
		if (!conflictBinding.getEffective()) {
			return false;
		}

		String bindingId = asynBinding.getId();

		// Cutoff-source bindings skip the same-selection rule entirely.
		if (bindingId.equals("CutoffSourceELCAsyn") || bindingId.equals("CutoffSourceINTP0Asyn")) {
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

		// Plain items conflict on equal ids alone; dynamic items also need equal inputs, so two
		// selections of the same item with inputs "a" and "b" do not conflict.
		if (!(selection instanceof IDynamicItem)) {
			return true;
		} else {
			String optionInput = ((IDynamicItem) selection).getInput();
			String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
			return optionInput.equals(conflitOptionInput);
		}
	}

	/**
	 * Conflict for a cutoff source requires this option to select "enable". Then the INTP0Cutoff
	 * option clashes with a partner selecting "intp0Input", and the ELC0Cutoff option with one
	 * selecting "eventELC"; the partner option's own id is not checked.
	 */
	private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();

		if (!selectionId.equals("enable")) {
			return false;
		}

		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();

		if ((option.getId().equals("INTP0Cutoff") && conflictSelectionId.equals("intp0Input"))
			|| (option.getId().equals("ELC0Cutoff") && conflictSelectionId.equals("eventELC"))) {
			return true;
		}

		return false;
	}

}
