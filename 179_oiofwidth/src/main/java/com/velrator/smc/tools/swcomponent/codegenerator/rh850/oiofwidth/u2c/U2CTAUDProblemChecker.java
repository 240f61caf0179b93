/*
 * Decides when TAUD pin bindings may share an input function, and reports clashing synchronized
 * option selections. notConflictCheck compares the Level1 channel numbers of the allocatables
 * behind two bindings. checkSynProblem walks the bindings under one syn key and raises one
 * OptionSynConflictProblem listing every option that clashes with the given one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.u2c;

import com.velrator.smc.service.pin.IPinBinding;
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

public class U2CTAUDProblemChecker extends AbstractAllocatableProblemChecker {

	public U2CTAUDProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Returns true only when both bindings carry the same function id containing "I" and their
	 * channels are equal or form an even/odd pair 2k and 2k+1; units are not compared. Channels 4
	 * and 5 give true. Channels 5 and 6 give false, since 5 pairs with 4 and 6 pairs with 7.
	 */
	@Override
	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
		boolean tauinputpin = false;
		if (targetBinding.getFunctionId().equals(binding.getFunctionId()) && targetBinding.getFunctionId().contains("I")) {
			Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
			Allocatable allocatable = binding.getAdapter(Allocatable.class);
			String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
			String channel1 = allocatable.getChannel(ChannelLevel.Level1);

			int targetchannel1num = Integer.parseInt(targetchannel1);
			int channel1num = Integer.parseInt(channel1);

			if (targetchannel1num % 2 == 0 && (targetchannel1num + 1) == channel1num) {// NO+1
				tauinputpin = true;
			} else if (targetchannel1num % 2 != 0 && (targetchannel1num - 1) == channel1num) {// NO-1
				tauinputpin = true;
			} else if (channel1num % 2 == 0 && (channel1num + 1) == targetchannel1num) {// NO+1
				tauinputpin = true;
			} else if (channel1num % 2 != 0 && (channel1num - 1) == targetchannel1num) {// NO-1
				tauinputpin = true;
			} else if (channel1num == targetchannel1num) {
				tauinputpin = true;
			} else
				tauinputpin = false;
		}

		return tauinputpin;
	}

	@Override
	protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
		// An ineffective binding never raises a problem.
		if (!synBinding.getEffective()) {
			return;
		}

		Collection<IOption> cnflictOptions = new LinkedList<IOption>();

		// The binding itself appears in this list but is rejected by the identity check in
		// matchU2CTAUDSynConflict.
		for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
			if (matchU2CTAUDSynConflict(synBinding, conflictBinding)) {
				cnflictOptions.add(conflictBinding.getOption());
			}
		}

		if (cnflictOptions.isEmpty()) {
			return;
		}

		addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
	}

	/**
	 * 
	 * @param synBinding
	 * @param conflictBinding
	 * @return whether the two synchronized bindings conflict
	 */
	private boolean matchU2CTAUDSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
		// A partner that is the same binding or is ineffective never conflicts.
		if (synBinding == conflictBinding || !conflictBinding.getEffective()) {
			return false;
		}

		IOption option = synBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();

		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();

		// The input source key uses a channel-aware rule. For other keys, differing selection ids
		// conflict, and equal ids conflict only when the selection is a dynamic item whose input
		// differs from the partner's.
		if (synBinding.getKey().equals("synInputSourceKey")) {
			return matchInputSourceConflict(selectionId, conflictSelectionId);
		}

		if (!selectionId.equals(conflictSelectionId)) {
			return true;
		}

		if (!(selection instanceof IDynamicItem)) {
			return false;
		}

		String optionInput = ((IDynamicItem) selection).getInput();
		String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
		return !optionInput.equals(conflitOptionInput);
	}

	/**
	 * On channels 12 to 15 a partner selecting TSG30ch1 is accepted; otherwise any differing
	 * selection id conflicts. Only the partner's selection is tested for TSG30ch1. On channel 13,
	 * own taudself against partner TSG30ch1 is no conflict, while own TSG30ch1 against partner
	 * taudself is one.
	 */
	private boolean matchInputSourceConflict(String selectionId, String conflictSelectionId) {
		Allocatable allocatable = getAllocatable();
		String channel = allocatable.getChannel(ChannelLevel.Level1);
		if (("12".equals(channel) || "13".equals(channel) || "14".equals(channel) || "15".equals(channel) ) && "TSG30ch1".equals(conflictSelectionId) )
			return false;
		if (!selectionId.equals(conflictSelectionId)) {
			return true;
		}
		return false;
	}

}
