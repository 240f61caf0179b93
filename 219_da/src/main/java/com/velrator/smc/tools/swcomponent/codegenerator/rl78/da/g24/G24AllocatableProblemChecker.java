package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g24;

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

public class G24AllocatableProblemChecker extends AbstractAllocatableProblemChecker {

	public G24AllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Reports at most one problem per effective binding. That problem lists every effective
	 * binding under the same key whose setting disagrees. Nothing is reported when none disagree.
	 */
	protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
		if (!synBinding.getEffective()) {
			return;
		}
		Collection<IOption> cnflictOptions = new LinkedList<IOption>();
		for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
			if (matchSynConflict(synBinding, conflictBinding)) {
				cnflictOptions.add(conflictBinding.getOption());
			}
		}
		if (cnflictOptions.isEmpty()) {
			return;
		}
		addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));

	}

	/**
	 * binding's conflict option should set same value for all DA channels other than ch0;
	 * a pair where either side is ch0 never conflicts.
	 * will matchSynConflict when
	 * 1. binding's conflict option selection id is not same binding's option selection id.
	 * 2. binding's conflict option selection id and binding's option selection id are same;
	 *    binding's conflict option selection is dynamic item, input is not same.
	 *
	 */
	private boolean matchSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
		// A binding is never compared with itself.
		if (synBinding == conflictBinding) {
			return false;
		}

		if (!conflictBinding.getEffective()) {
			return false;
		}

        // Either side being channel 0 rules out a conflict. This lets channel 0 hold a different
        // setting from the other channels.
        if(!(synBinding.getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0)).equals("0")&&
           !(conflictBinding.getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0)).equals("0")){

			IOption option = synBinding.getOption();
			IItem selection = option.getSelection();
			String selectionId = selection.getId();

			IOption conflictOption = conflictBinding.getOption();
			IItem conflictSelection = conflictOption.getSelection();
			String conflictSelectionId = conflictSelection.getId();

			// Different selection ids always count as a conflict.
			if (!selectionId.equals(conflictSelectionId)) {
				return true;
			}

			// selection id maybe is DynamicItem
			if (!(selection instanceof IDynamicItem)) {
				return false;
			}

			String optionInput = ((IDynamicItem) selection).getInput();
			// The cast relies on the conflicting selection sharing the id, and so being dynamic as
			// well.
			String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();

			return !optionInput.equals(conflitOptionInput);
        }

		return false;

	}



}
