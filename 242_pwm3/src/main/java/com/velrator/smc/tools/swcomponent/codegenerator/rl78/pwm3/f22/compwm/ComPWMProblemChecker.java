/*
 * Reports asynchronous binding conflicts for the complementary PWM allocatable. For each effective
 * binding, checkAsynProblem compares it with the bindings the syn entry lists under its key. It
 * collects the options of those that clash, then adds one problem naming the binding's option
 * together with all clashing options. Two bindings normally clash when their selection ids are
 * equal and, for dynamic items, their input text is also equal. The TRDasynINTP0 binding uses the
 * cutoff-source rule instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.compwm;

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

public class ComPWMProblemChecker  extends AbstractAllocatableProblemChecker {

	public ComPWMProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding) {
		if (!asynBinding.getEffective()) {
			return;
		}
		Collection<IOption> conflictOptions = new LinkedList<>();
		// The list may include the binding itself; matchAsynConflict rejects that case by identity
		// and also skips ineffective bindings.
		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
			if (matchAsynConflict(asynBinding, conflictBinding)) {
				conflictOptions.add(conflictBinding.getOption());
			}
		}
		if(conflictOptions.isEmpty()){
			return;
		}
		addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
	}
	
	private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		// Check binding.
		if(conflictBinding == asynBinding){
			return false;
		}
		
		// Check effective.
		if(!conflictBinding.getEffective()){
			return false;
		}
		
		String bindingId = asynBinding.getId();
		// TRDasynINTP0 is never judged by equal selections; matchCutoffSourceAsynConflict decides
		// it alone.
		if(bindingId.equals("TRDasynINTP0")){
			return matchCutoffSourceAsynConflict(asynBinding, conflictBinding);
		}
		
		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();
		
		IOption conflictOption=conflictBinding.getOption();
		IItem conflictSelection=conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		
		// Check option selection id.
		if(!selectionId.equals( conflictSelectionId)){
			return false;
		}
		
		// Items that are not dynamic clash on equal ids alone. For a dynamic item the conflicting
		// selection is cast as well, so two items with equal ids must both be dynamic, and their
		// inputs must also be equal.
		if (!(selection instanceof IDynamicItem)) {
			return true;
		}
		
		//dynamic item
		String optionInput = ((IDynamicItem) selection).getInput();
		String conflitOptionInput= ((IDynamicItem) conflictSelection).getInput();
		return optionInput.equals(conflitOptionInput);
	}
	
	private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		IOption option =asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();
		// A clash needs this option to be INTP0Cutoff set to enable and the other selection to be
		// intp0Input. For example, INTP0Cutoff=enable against an option set to intp0Input is a
		// clash, while any other selection on INTP0Cutoff never is.
		if(!selectionId.equals("enable")){
			return false;
		}
		
		IOption conflictOption=conflictBinding.getOption();
		IItem conflictSelection=conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		if(option.getId().equals("INTP0Cutoff")){
			if(conflictSelectionId.equals("intp0Input")){
				return true;
			}
		}
		return false;
	}
}
