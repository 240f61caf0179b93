/*
 * Reports pin and sync conflicts for U2C TAUD channels. notConflictCheck decides whether two
 * bindings that share a function id may coexist, based on their channel numbers. checkSynProblem
 * gathers every other effective binding under the same sync key whose selection clashes, then adds
 * a single OptionSynConflictProblem that lists them all.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c;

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
	 * Returns true only when both function ids are equal and contain "I", and the two channels are
	 * the same or form an even/odd pair 2k and 2k+1. Channels 6 and 7 give true; 7 and 8 give
	 * false, because 7 pairs only with 6. Both bindings must adapt to an Allocatable with a
	 * numeric Level1 channel.
	 */
	protected boolean notConflictCheck(IPinBinding targetBinding,
			IPinBinding binding) {
		boolean tauinputpin = false;
		String targetchannel1;
		String channel1;
		int targetchannel1num;
		int channel1num;

		if (targetBinding.getFunctionId().equals(binding.getFunctionId())) {
			if (targetBinding.getFunctionId().contains("I")) {

				Allocatable targetallocatable = targetBinding
						.getAdapter(Allocatable.class);

				Allocatable allocatable = binding
						.getAdapter(Allocatable.class);

				targetchannel1 = targetallocatable
						.getChannel(ChannelLevel.Level1);

				channel1 = allocatable.getChannel(ChannelLevel.Level1);

				targetchannel1num = Integer.parseInt(targetchannel1);

				channel1num = Integer.parseInt(channel1);

				if ((targetchannel1num % 2) == 0
						&& (targetchannel1num + 1) == channel1num) {
					tauinputpin = true;
				} else if ((targetchannel1num % 2) != 0
						&& (targetchannel1num - 1) == channel1num) {
					tauinputpin = true;
				} else if ((channel1num % 2) == 0
						&& (channel1num + 1) == targetchannel1num) {
					tauinputpin = true;
				} else if ((channel1num % 2) != 0
						&& (channel1num - 1) == targetchannel1num) {
					tauinputpin = true;
				} else if (channel1num == targetchannel1num) {
					tauinputpin = true;
				} else {
					tauinputpin = false;
				}
			}
		}
		return tauinputpin;
	}

	protected void checkSynProblem(ISynServiceEntry synEntry,
			ISynBinding synBinding) {

		// An ineffective binding raises nothing.
		if (!synBinding.getEffective()) {
			return;
		}
		Collection<IOption> cnflictOptions = new LinkedList<IOption>();
		// The list includes synBinding itself, which matchU2CTAUDSynConflict rejects by identity.
		for (ISynBinding conflictBinding : synEntry.getSynBindings(
				synBinding.getKey())) {
			if (matchU2CTAUDSynConflict(synBinding, conflictBinding)) {
				cnflictOptions.add(conflictBinding.getOption());
			}
		}
		// No problem is added when nothing clashes.
		if (cnflictOptions.isEmpty()) {
			return;
		}

		this.addProblem(new OptionSynConflictProblem(synBinding.getOption(),
				cnflictOptions));

	}

	/**
	 * The same object or an ineffective binding never conflicts. The input-source key has its own
	 * rule; any other key conflicts when the selected item ids differ, or when the ids match but
	 * dynamic items carry different inputs. Both options need a selection.
	 */
	private boolean matchU2CTAUDSynConflict(ISynBinding synBinding,
			ISynBinding conflictBinding) {
		if (synBinding == conflictBinding) {
			return false;
		}

		if (!conflictBinding.getEffective()) {
			return false;
		}
		IOption option = synBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();

		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();

		if (synBinding.getKey().equals("synInputSourceKey")) {
			return matchInputSourceConflict(selectionId, conflictSelectionId);
		} else {
			if (!selectionId.equals(conflictSelectionId)) return true;

			// Equal ids mean both selections come from the same item id, and only dynamic items
			// are compared further by input.
			if (selection instanceof IDynamicItem) {
				String optionInput = ((IDynamicItem) selection).getInput();
				String conflitOptionInput = ((IDynamicItem) conflictSelection)
						.getInput();
				return !optionInput.equals(conflitOptionInput);
			} else {
				return false;
			}

		}
	}

	/**
	 * The channel comes from this checker's own allocatable, not from the other binding. Apart
	 * from the TSG30ch1 exception, different ids conflict and equal ids do not.
	 */
	private boolean matchInputSourceConflict(String selectionId,
			String conflictSelectionId) {
		Allocatable allocatable = getAllocatable();
		String channel = allocatable.getChannel(ChannelLevel.Level1);

		// channels 12-15 never conflict with a TSG30ch1 selection
		if ("12".equals(channel) || "13".equals(channel) || "14".equals(channel)
				|| "15".equals(channel)) {
			if ("TSG30ch1".equals(conflictSelectionId)) return false;
		}

		if (!selectionId.equals(conflictSelectionId)) return true;
		else {
			return false;
		}
	}
}
