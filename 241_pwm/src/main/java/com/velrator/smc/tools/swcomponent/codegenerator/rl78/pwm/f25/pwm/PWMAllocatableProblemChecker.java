package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm;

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
 * The Class PWMAllocatableProblemChecker.
 *
 */
public class PWMAllocatableProblemChecker extends AbstractAllocatableProblemChecker {
	
	/**
	 * Instantiates a new PWM allocatable problem checker.
	 *
	 * @param allocatable the allocatable
	 */
	public PWMAllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);		
	}
	
	/**
	 * Check for possible asynchronous conflicts of the given binding.
	 *
	 * @param synEntry the syn entry
	 * @param asynBinding the asyn binding
	 */
	protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding) {
		// An ineffective binding never reports a conflict, however others are set.
		if (!asynBinding.getEffective()) {
			return;
		}

		Collection<IOption> conflictOptions = new LinkedList<IOption>();

		// Every binding sharing this key is checked, and all matches go into one
		// OptionAsynConflictProblem rather than one problem each.
		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
			if (matchAsynConflict(asynBinding, conflictBinding)) {
				conflictOptions.add(conflictBinding.getOption());
			}
		}

		// No problem is added when nothing conflicts.
		if (conflictOptions.isEmpty()) {
			return;
		}

		addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
		
	}
	
	/**
	 * Judge whether the asynBinding has conflict or not with conflictBinding.
	 *
	 * @param asynBinding the asyn binding
	 * @param conflictBinding the conflict binding
	 * @return true, if successful
	 */
	private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		// The binding itself shares its own key and can come back from the lookup, so it is
		// compared by identity and skipped.
		if (conflictBinding == asynBinding) {
			return false;
		}

		if (!conflictBinding.getEffective()) {
			return false;
		}
		//rule for external event and interrupt pulse used as cutoff source
				String bindingId = asynBinding.getId();
				// Cutoff-source bindings use only the enable/selection rule and skip the
				// same-selection rule below.
				if((bindingId.equals("TRDasynINTP0")) || (bindingId.equals("TRDasynELC"))){
						return matchCutoffSourceAsynConflict(asynBinding, conflictBinding);
				}

		
		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();

		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();

		// selection id must be same
		if (!selectionId.equals(conflictSelectionId)) {
			return false;
		}
		
		// For plain items, equal selection ids are enough for a conflict.
		if (!(selection instanceof IDynamicItem)) {
			return true;
		}

		// for dynamic option: option input must be same
		String optionInput = ((IDynamicItem)selection).getInput();
		// This assumes an equal id means the conflict item is also an IDynamicItem. If it is not,
		// the cast throws ClassCastException.
		String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();

		// A null input on this binding's item throws NullPointerException here.
		return optionInput.equals(conflitOptionInput);
	}
	
	/**
	 * Judge whether an enabled cutoff source conflicts with the selection of conflictBinding.
	 *
	 * @param asynBinding the asyn binding
	 * @param conflictBinding the conflict binding
	 * @return true, if the cutoff source is also selected as input
	 */
	private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();
		
		//Only value enable
		if(!selectionId.equals("enable")) {
			return false;
		}
		
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		
		// Only INTP0Cutoff against an "intp0Input" selection, or ELC0Cutoff against "eventELC",
		// counts as a clash. Every other pair returns false.
		if(	( option.getId().equals("INTP0Cutoff") && conflictSelectionId.equals("intp0Input") )
			|| ( option.getId().equals("ELC0Cutoff") && conflictSelectionId.equals("eventELC") )	) {
			return true;
		}
		
		return false;
	}
}
