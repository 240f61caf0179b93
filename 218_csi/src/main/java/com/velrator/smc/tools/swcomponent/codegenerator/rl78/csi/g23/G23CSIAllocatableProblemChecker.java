/*
 * Reports a conflict when an effective synchronization binding shares its key with other effective
 * bindings that hold a different value. checkSynProblem walks every binding that synEntry returns
 * for the same key and uses matchSynConflict to decide which ones clash. It then adds one
 * G23CSIOptionSynConflictProblem naming this binding's option and all clashing options. Two
 * bindings clash when their selection ids differ, or when the ids match, the selection is a
 * dynamic item and the input texts differ.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class G23CSIAllocatableProblemChecker extends AbstractAllocatableProblemChecker{
	public G23CSIAllocatableProblemChecker(Allocatable allocatable){
		super(allocatable);
	}
	
	protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
		// An ineffective binding raises no problem of its own, even if other bindings differ from
		// it.
		if(!synBinding.getEffective()){
			return ; 
		}
  		Collection<IOption> cnflictOptions = new LinkedList<IOption>();
  		for(ISynBinding conflictBinding:synEntry.getSynBindings(synBinding.getKey())){
  			if(matchSynConflict(synBinding, conflictBinding)){
  				cnflictOptions.add(conflictBinding.getOption());
  			}
  		}
  		if(cnflictOptions.isEmpty()){
  			return ;
  		}
  		addProblem(new G23CSIOptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
	}
	private boolean matchSynConflict(ISynBinding synBinding,ISynBinding conflictBinding){
  		// The binding itself is among those listed for its key, so comparing by identity stops it
  		// from conflicting with itself.
  		if(synBinding == conflictBinding){
  			return false;
  		}
  		if(!conflictBinding.getEffective()){
  			return false;
  		}
  		IOption option = synBinding.getOption();
  		IItem selection = option.getSelection();
  		String selectionId = selection.getId();
  		IOption conflictOption = conflictBinding.getOption();
  		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		if(!selectionId.equals(conflictSelectionId)){
			return true;
		}
		// Equal ids on a plain item mean the same choice. On a dynamic item the typed inputs
		// decide, for example the same id with inputs "1000" and "2000" is a conflict.
		if(!(selection instanceof IDynamicItem)){
			return false;
		}
		String optionInput = ((IDynamicItem)selection).getInput();
		String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
		return !optionInput.equals(conflitOptionInput);
	}
}
