/*
 * Reports CSI synchronization conflicts. For each effective binding it gathers the other effective
 * bindings under the same key whose option selection differs, and adds one
 * CSIOptionSynConflictProblem naming them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class CSIAllocatableProblemChecker extends
		AbstractAllocatableProblemChecker {

	public CSIAllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void checkSynProblem(ISynServiceEntry synEntry,
			ISynBinding synBinding) {
		// Ineffective bindings are neither checked nor reported as the source of a problem.
		if (!synBinding.getEffective()) {
			return;
		}

		// check the conflict binding
		Collection<IOption> cnflictOptions = new LinkedList<IOption>();
		// An entry identical to this binding is skipped by matchSyncConflict.
		for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding
				.getKey())) {
			if (matchSyncConflict(synBinding, conflictBinding)) {
				cnflictOptions.add(conflictBinding.getOption());
			}
		}

		if (cnflictOptions.isEmpty()) {
			return;
		}

		// Add problem
		addProblem(new CSIOptionSynConflictProblem(synBinding.getOption(),
				cnflictOptions));
	}

	/**
	 * match the binding condition.
	 * 
	 * @param synBinding
	 * @param conflictBinding
	 * @return true when the two bindings conflict.
	 */
	private boolean matchSyncConflict(ISynBinding synBinding,
			ISynBinding conflictBinding) {

		// Comparing by reference keeps a binding from conflicting with itself.
		if (synBinding == conflictBinding) {
			return false;
		}

		if (!conflictBinding.getEffective()) {
			return false;
		}

		String selectionId = synBinding.getOption().getSelection().getId();

		String conflictSelectionId = conflictBinding.getOption().getSelection()
				.getId();
		// A conflict means differing selection ids: ids A and B conflict, while A and A do not.
		return !selectionId.equals(conflictSelectionId);
	}

}
