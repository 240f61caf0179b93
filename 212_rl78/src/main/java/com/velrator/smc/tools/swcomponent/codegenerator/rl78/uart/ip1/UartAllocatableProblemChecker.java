/*
 * Reports a synchronization conflict for a UART allocatable when options bound to the same sync
 * key hold incompatible selections. checkSynProblem runs only for an effective binding, gathers
 * every other effective binding under its key that matchSynConflict rejects, and adds one
 * UartOptionSynConflictProblem listing those options. Two bindings conflict when their selected
 * item ids differ. With equal ids they conflict only if the selected items are dynamic items whose
 * input texts differ.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

//----< AbstractAllocatableProblemChecker >-----------------------------------------------
public class UartAllocatableProblemChecker extends
		AbstractAllocatableProblemChecker {
//--------------------------------------------
public UartAllocatableProblemChecker(Allocatable allocatable) {
	super(allocatable);
}
//--------------------------------------------
protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
	// effective synchronization only
	if (!synBinding.getEffective())
		return;
	
	// prepare syn conflicted options
	Collection<IOption> conflicts = new LinkedList<IOption>();
	// Every binding registered under the same key is checked, including this one; matchSynConflict
	// excludes it by identity.
	for (ISynBinding temp : synEntry.getSynBindings(synBinding.getKey())) {
		if (matchSynConflict(synBinding, temp)) {
			conflicts.add(temp.getOption());
		}
	}
	// With no conflicting options, no problem is added.
	if (conflicts.isEmpty()) return;
	
	// add syn conflict problem
	addProblem(new UartOptionSynConflictProblem(synBinding.getOption(), conflicts));
}
//--------------------------------------------
private boolean matchSynConflict(ISynBinding synBinding, ISynBinding temp) {
	// not conflict if it is same synBinding
	if (synBinding == temp)
		return false;
	// not conflict if temp is not effective
	if (!temp.getEffective())
		return false;
	
	// Both options are expected to have a selection, since getId is called on it without a null
	// check.
	IOption opt = synBinding.getOption();
	IItem optSelectItem = opt.getSelection(); 
	String optSelect = optSelectItem.getId();
	
	IOption conflictOpt = temp.getOption();
	IItem conflictSelectItem = conflictOpt.getSelection(); 
	String conflictSelect = conflictSelectItem.getId();
	
	// if different option selection conflit
	if (!optSelect.equals(conflictSelect)) {
		return true;			
	}
	// Equal ids on non-dynamic items mean the same fixed choice, so there is no conflict.
	if (!(optSelectItem instanceof IDynamicItem)) {
		return false;
	}
	
	// Example: both select the same dynamic item, with inputs "1000" and "2000"; the strings
	// differ, so this returns true.
	String optInput = ((IDynamicItem)optSelectItem).getInput();
	String conflictInput= ((IDynamicItem)conflictSelectItem).getInput();
	// conflict if their inputs are different 
	return !optInput.equals(conflictInput);
}
//--------------------------------------------
}
