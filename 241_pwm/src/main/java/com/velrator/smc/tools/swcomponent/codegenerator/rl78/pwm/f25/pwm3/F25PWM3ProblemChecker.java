/*
 * Reports asynchronous binding conflicts: an effective binding clashes with every other effective
 * binding the synchronisation entry holds under the same key. All clashing options are gathered
 * into one problem.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionAsynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAsynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class F25PWM3ProblemChecker extends AbstractAllocatableProblemChecker {

	public F25PWM3ProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding) {
		// An inactive binding raises no problem of its own.
		if(!asynBinding.getEffective()) return;
		
		Collection<IOption> conflictOptions = new LinkedList<IOption>();
		
		for(IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
			if(matchAsyncConflict(asynBinding,conflictBinding)) {
				conflictOptions.add(conflictBinding.getOption());
			}
		}
		
		if(conflictOptions.isEmpty()) {
			return;
		}
		// One problem names this binding's option and all conflicting options; with three
		// effective bindings on one key, checking each yields a problem listing the other two.
		addProblem(new OptionAsynConflictProblem(asynBinding.getOption(),conflictOptions));
	}

	private boolean matchAsyncConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		// The reference check skips the binding being checked, so any other effective binding
		// under the key counts as a conflict.
		if(conflictBinding == asynBinding) return false;
		if(!conflictBinding.getEffective()) return false;
		
		return true;
	}

}
