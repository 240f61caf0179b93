/*
 * Reports a conflict when an effective asynchronous binding shares its key with other effective
 * bindings whose options make a clashing choice. checkAsynProblem gathers every other binding
 * under the same key that matchAsynConflict accepts and adds one OptionAsynConflictProblem that
 * names all of their options. matchAsynConflict skips the binding itself and any ineffective
 * bindings. It hands the two cutoff binding ids to matchCutoffSourceAsynConflict. For any other id
 * it compares selection ids and, for dynamic items, the typed inputs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.resetsynpwm;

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

/*
*-----------------------------------------------------------------------
* Description
*     checks conflicts between effective asynchronous bindings
*     that share the same key.
*-----------------------------------------------------------------------
*/

public class ResetSynPWMProblemChecker extends AbstractAllocatableProblemChecker {

	public ResetSynPWMProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void checkAsynProblem(ISynServiceEntry synEntry,IAsynBinding asynBinding){
	
		// An ineffective binding never reports a problem, even when others still point at its key.
		if (!asynBinding.getEffective()) {
			return;
		}
		
	    // All matches are collected first, so one problem lists every conflicting option rather
	    // than raising one problem per pair.
	    Collection<IOption> conflictOptions = new LinkedList<IOption>();
	    // The list for the key includes this binding as well, which matchAsynConflict filters out
	    // by identity.
	    for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
	      if (!matchAsynConflict(asynBinding, conflictBinding)) {
	        continue;
	      }

	      //same key and same selection, so they have a conflict
	      conflictOptions.add(conflictBinding.getOption());
	    }

	    if (conflictOptions.isEmpty()) {
	      return;
	    }
	    // For example, three effective bindings A, B and C share a key and all select the same
	    // item id. Checking A adds one problem for A that lists the options of B and C.
	    addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
	}

	private boolean matchAsynConflict(IAsynBinding asynBinding,
			IAsynBinding conflictBinding) {
		
		//the self is not consider
		if (conflictBinding == asynBinding) {
	        return false;
	    }
		
		//invalid binding
		if (!conflictBinding.getEffective()){
			return false;
		}
		
	    // TRDasynINTP0 and TRDasynELC are checked separately against the cutoff sources
		String bindingId = asynBinding.getId();
		// For these two ids the generic selection comparison is not used at all, so a matching
		// selection id on its own does not count as a conflict.
		if (bindingId.equals("TRDasynINTP0")
				|| bindingId.equals("TRDasynELC")) {
			return matchCutoffSourceAsynConflict(asynBinding,conflictBinding);
		}
		
	    IOption option = asynBinding.getOption();
	    IItem selection = option.getSelection();
	    String selectionId = selection.getId();
	    IOption conflictOption = conflictBinding.getOption();
	    IItem conflictSelection = conflictOption.getSelection();
	    String conflictSelectionId = conflictSelection.getId();
	    // Differing selection ids never conflict, whatever the inputs are.
	    if (!selectionId.equals(conflictSelectionId)) {
	      return false;
	    }
	    
	    // A selection that is not dynamic conflicts on its id alone.
	    if (!(selection instanceof IDynamicItem)) {
	      return true;
	    }

	    // Dynamic items conflict only when the typed text is equal too. For example, inputs "10"
	    // and "10" conflict, while "10" and "20" do not.
	    String optionInput = ((IDynamicItem)selection).getInput();
	    String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
	    return optionInput.equals(conflitOptionInput);
	}
	
	/**
	 * Decides a cutoff conflict by pairing this binding's option id with the other binding's
	 * selection: INTP0Cutoff clashes with intp0Input, and ELC0Cutoff clashes with eventELC.
	 */
	private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		
	    IOption option = asynBinding.getOption();
	    IItem selection = option.getSelection();
	    String selectionId = selection.getId();
		// only an enabled cutoff can conflict
		if (!selectionId.equals("enable")){
			return false;
		}
		
	    IOption conflictOption = conflictBinding.getOption();
	    IItem conflictSelection = conflictOption.getSelection();
	    String conflictSelectionId = conflictSelection.getId();
		
		// Example: option INTP0Cutoff set to enable, against another binding whose selection is
		// intp0Input, returns true. The same cutoff against a selection of eventELC returns false.
		if((option.getId().equals("INTP0Cutoff") && conflictSelectionId.equals("intp0Input")) || 
			((option.getId().equals("ELC0Cutoff") && conflictSelectionId.equals("eventELC")))){
			return true;
		}
	    return false;
	}
}
