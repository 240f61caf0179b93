/*
 * Finds asynchronous-binding conflicts for a PWM allocatable and records them as problems.
 * checkAsynProblem ignores an ineffective binding, then scans the other bindings that the service
 * entry holds under the same key. It collects the option of each binding that matchAsyncConflict
 * accepts. When at least one option is collected, it adds a single OptionAsynConflictProblem that
 * pairs the binding's own option with those options. Most bindings conflict when their selection
 * ids are equal; the two cutoff-source binding ids follow their own rule in
 * matchCutoffSourceAsynConflict.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionAsynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAsynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

/**
 * PWM component problem checker
 *
 */

public class PWMAllocatableProblemChecker extends
		AbstractAllocatableProblemChecker {

	public PWMAllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	/* (non Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker#checkAsynProblem(com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry, com.velrator.smc.tools.swcomponent.codegenerator.syn.IAsynBinding)
	 */
	protected void checkAsynProblem(ISynServiceEntry synEntry,
			IAsynBinding asynBinding) {
		//if current binding is not effective, return;
		if (!asynBinding.getEffective()) {
			return;
		}
		// Gathers every conflicting option, so one problem covers all of them rather than one
		// problem per pair.
		Collection<IOption> conflictOptions = new LinkedList<IOption>();
		//get all other bindings with the same key
		Collection<IAsynBinding> others = synEntry.getAsynBindings(asynBinding
				.getKey());
		for (IAsynBinding conflictBinding : others) {
			if (matchAsyncConflict(asynBinding, conflictBinding)) {
				conflictOptions.add(conflictBinding.getOption());
			}
		}
		// No effective matching binding means no conflict, so nothing is recorded.
		if (conflictOptions.isEmpty()) {
			return;
		}

		//This is conflicted asynBinding.
		OptionAsynConflictProblem p = new OptionAsynConflictProblem(asynBinding
				.getOption(), conflictOptions);
		this.addProblem(p);
	}

	private boolean matchAsyncConflict(IAsynBinding asynBinding,
			IAsynBinding conflictBinding) {
		// The same-key list may hold the binding under test, and a binding must not conflict with
		// itself.
		if (conflictBinding == asynBinding) {
			return false;
		}

		if (!conflictBinding.getEffective()) {
			return false;
		}

		//cutoff source bindings are checked separately
		String bindingId = asynBinding.getId();
		if (bindingId.equals("TRDasynINTP0")||bindingId.equals("TRDasynELC")) {
			return matchCutoffSourceAsynConflict(asynBinding, conflictBinding);
		}
		String selectionId=asynBinding.getOption().getSelection().getId();
		String conflictSelectionId=conflictBinding.getOption().getSelection().getId();
		// For example, two effective bindings whose options both select the same item id conflict.
		return selectionId.equals(conflictSelectionId);
	}

	private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding,IAsynBinding conflictBinding){
		IOption option=asynBinding.getOption();
		IItem selection=option.getSelection();
		String selectionId=selection.getId();
		// A cutoff source can only conflict while its option is set to enable.
		if(!selectionId.equals("enable")){
			return false;
		}
		String conflictSelectionId=conflictBinding.getOption().getSelection().getId();
		// INTP0Cutoff conflicts with a binding selecting intp0Input, and ELC0Cutoff with one
		// selecting eventELC; any other pairing returns false.
		if((option.getId().equals("INTP0Cutoff")&&conflictSelectionId.equals("intp0Input"))
				||(option.getId().equals("ELC0Cutoff")&&conflictSelectionId.equals("eventELC"))){
			return true;
		}
		return false;
	}

}
