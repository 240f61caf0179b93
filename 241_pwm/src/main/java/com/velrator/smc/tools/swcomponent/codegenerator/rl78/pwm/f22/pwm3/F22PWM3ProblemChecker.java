/*
 * Reports an option conflict when an effective asynchronous binding shares its key with another
 * effective binding on the same synchronization entry. checkAsynProblem gathers the options of
 * every other effective binding under that key. It records them as one OptionAsynConflictProblem
 * against the checked binding's option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionAsynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAsynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class F22PWM3ProblemChecker extends AbstractAllocatableProblemChecker {

	public F22PWM3ProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	protected void checkAsynProblem(ISynServiceEntry synEntry,
			IAsynBinding asynBinding) {
		// A binding that is not effective cannot conflict, so it is skipped.
		if (!asynBinding.getEffective()) {
			return;
		}

		Collection<IOption> conflictOptions = new LinkedList<IOption>();
		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding
				.getKey())) {
			if (matchAsyncConflict(asynBinding, conflictBinding)) {
				conflictOptions.add(conflictBinding.getOption());
			}
		}
		// Nothing is added when no other effective binding shares the key.
		if (conflictOptions.isEmpty()) {
			return;
		}
		addProblem(new OptionAsynConflictProblem(asynBinding.getOption(),
				conflictOptions));
	}
	
	
     private boolean matchAsyncConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding){
	
		// The identity check stops a binding from conflicting with itself when it is listed under
		// its own key.
		if (conflictBinding == asynBinding) {
			return false;
		}
		if (conflictBinding.getEffective()) {
			return true;
		}
		
		return false;
	}
	
}
