/*
 * For an effective binding, collects the other effective bindings under the same syn key whose
 * option selects a different item, or the same dynamic item with a different input. It then adds
 * one problem that names all of them.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Reports a problem when effective bindings that share one syn key disagree on their selection,
 * or on the input of the same dynamic item.
 */
public class SAP5IICAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

	public SAP5IICAllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
		// An ineffective binding is never reported here, and below it is never counted as a
		// conflicting partner.
		if (!synBinding.getEffective()) {
			return;
		}
		Collection<IOption> conflictOptions = new LinkedList<IOption>();
		// If the list for the key holds synBinding itself, matchSynConflict skips it by identity.
		for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
			if (matchSynConflict(synBinding, conflictBinding)) {
				conflictOptions.add(conflictBinding.getOption());
			}
		}
		if (conflictOptions.isEmpty()) {
			return;
		}
		addProblem(new SAP5IICOptionSynConflictProblem(synBinding.getOption(), conflictOptions));
	}

	private boolean matchSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
		if (synBinding == conflictBinding || !conflictBinding.getEffective()) {
			return false;
		}
		IItem selection = synBinding.getOption().getSelection();
		IItem conflictSelection = conflictBinding.getOption().getSelection();
		// Items are compared by id, so two selection objects with the same id count as agreeing
		// here.
		if (!selection.getId().equals(conflictSelection.getId())) {
			return true;
		}
		// The same item can still differ by its typed input.
		if (!(selection instanceof IDynamicItem)) {
			return false;
		}
		return !((IDynamicItem) selection).getInput().equals(((IDynamicItem) conflictSelection).getInput());
	}
}
