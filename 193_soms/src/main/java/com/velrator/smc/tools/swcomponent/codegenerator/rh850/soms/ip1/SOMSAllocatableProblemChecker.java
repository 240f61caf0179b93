package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class SOMSAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

	/**
	 * Instantiates a new SOMS allocatable problem checker.
	 *
	 * @param allocatable
	 *            the allocatable
	 */
	public SOMSAllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker#checkSynProblem(
	 * com .velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry,
	 * com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding)
	 */
	protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
		// An ineffective binding is neither reported nor compared against others.
		if (!synBinding.getEffective()) {
			return;
		}

		// check whether every option that binds with the allocatable in SYN conflict with this one
		Collection<IOption> cnflictOptions = new LinkedList<IOption>();
		// The list includes synBinding itself, which matchSOMSSynConflict skips by identity.
		for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
			if (matchSOMSSynConflict(synBinding, conflictBinding)) {
				cnflictOptions.add(conflictBinding.getOption());
			}
		}

		// All conflicting options go into a single problem, and nothing is added when the list is
		// empty.
		if (cnflictOptions.isEmpty()) {
			return;
		}

		// add a synchronization problem
		addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
	}

	private boolean matchSOMSSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {

		if (synBinding == conflictBinding) {
			return false;
		}
		if (!conflictBinding.getEffective()) {
			return false;
		}

		// if 1. channels are same 2.selection id are different, this binding will be cosidered as a conflicting
		// option
		// else if 2. channels are same, selection id are same but input values are different, this binding will be
		// cosidered as a conflicting option
		// else this binding is not conflicting.
		IOption option = synBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();

		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();

		// Only bindings on the same Level0 channel can conflict.
		String channel = option.getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
		String conflictChannel = conflictOption.getAdapter(Allocatable.class)
				.getChannel(ChannelLevel.Level0);

		if (!channel.equals(conflictChannel)) {
			return false;
		}

		// Different selections on the same channel always conflict.
		if (!selectionId.equals(conflictSelectionId)) {
			return true;
		}

		// A shared non-dynamic selection carries no extra value, so it cannot conflict.
		if (!(selection instanceof IDynamicItem)) {
			return false;
		}

		String optionInput = ((IDynamicItem) selection).getInput();
		String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
		// Inputs are compared as text, so "0x10" and "16" count as different.
		return !optionInput.equals(conflitOptionInput);
	}
}
