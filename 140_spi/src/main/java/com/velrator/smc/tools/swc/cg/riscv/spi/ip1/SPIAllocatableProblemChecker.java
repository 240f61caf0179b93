/*
 * Reports a conflict when effective synchronization bindings that share a key select different
 * items. For one effective binding, checkSynProblem gathers the options of every other effective
 * binding under its key whose selection id differs. It then adds a single
 * SPIOptionSynConflictProblem listing those options.
 */
package com.velrator.smc.tools.swc.cg.riscv.spi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class SPIAllocatableProblemChecker extends AbstractAllocatableProblemChecker{

	public SPIAllocatableProblemChecker(final Allocatable allocatable) {
		super(allocatable);
	}
	@Override
	protected void checkSynProblem(final ISynServiceEntry synEntry, final ISynBinding synBinding){
		// A binding that is not in effect never raises a problem, even when other bindings
		// disagree with it.
		if( !synBinding.getEffective()){
			return;
		}
		
		Collection<IOption> cnflictOptions = new LinkedList<IOption>();
		for(ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
			if(matchSyncConflict(synBinding, conflictBinding)) {
				cnflictOptions.add(conflictBinding.getOption());
			}
		}
		
		// When all the bindings agree on one selection, no problem is added.
		if(cnflictOptions.isEmpty()) {
			return ;
		}
		
		addProblem(new SPIOptionSynConflictProblem(synBinding.getOption(),cnflictOptions));
	}

	// Another effective binding conflicts when its selection differs from this one.
	private boolean matchSyncConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
		// If the key's list contains the binding under check, it is skipped so it cannot conflict
		// with itself. For example, two effective bindings on key K selecting A and B conflict,
		// while two bindings both selecting A do not.
		if (synBinding == conflictBinding) {
			return false;
		}		
		if(!conflictBinding.getEffective()){
			return false;
		}		
		String selectionID = synBinding.getOption().getSelection().getId();
		String conflictSelectionID = conflictBinding.getOption().getSelection().getId();
		return !selectionID.equals(conflictSelectionID);
	}

}
