/*
 * Reports pin and syn-option conflicts for a TAUD input position detection channel on top of
 * AbstractAllocatableProblemChecker. notConflictCheck exempts a pair of pin bindings when they
 * share an input FunctionId and their Level1 channels are equal or form an even/odd pair.
 * checkSynProblem takes one effective syn binding and collects every other effective binding under
 * the same key that disagrees with it. It then files them as a single OptionSynConflictProblem.
 * Input-source bindings follow a separate rule that depends on the channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2b;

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

public class U2BTAUDProblemChecker extends AbstractAllocatableProblemChecker {

	public U2BTAUDProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	/*
	 * Two bindings do not conflict when they share the same input FunctionId and
	 * use the same TAUD channel or the paired even/odd channels.
	 */
	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
		boolean tauinputpin = false;
		// Bindings with different FunctionIds, or with a FunctionId that has no "I", skip this
		// block and return false.
		if (targetBinding.getFunctionId().equals(binding.getFunctionId()) && (targetBinding.getFunctionId().contains("I"))) {
			// Same input FunctionId: compare the channels

			Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
			Allocatable allocatable = binding.getAdapter(Allocatable.class);

			String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
			String channel1 = allocatable.getChannel(ChannelLevel.Level1);

			// Level1 channels must be decimal numbers, since Integer.parseInt throws
			// NumberFormatException otherwise.
			int targetchannel1num = Integer.parseInt(targetchannel1);
			int channel1num = Integer.parseInt(channel1);

			// Even channel and odd channel, or vice versa.
			if (targetchannel1num % 2 == 0 && (targetchannel1num + 1) == channel1num) {
				tauinputpin = true;
			}

			else if (targetchannel1num % 2 != 0 && (targetchannel1num - 1) == channel1num) {
				tauinputpin = true;
			}

			else if (channel1num % 2 == 0 && (channel1num + 1) == targetchannel1num) {
				tauinputpin = true;
			}

			else if (channel1num % 2 != 0 && (channel1num - 1) == targetchannel1num) {
				tauinputpin = true;
			}

			else if (channel1num == targetchannel1num) {
				tauinputpin = true;
			} else {
				tauinputpin = false;
			}
		}

		return tauinputpin;
	}

	protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
		if (!synBinding.getEffective()) {
			return;
		}

		// All conflicting options go into one list, so a single problem covers this binding.
		Collection<IOption> cnflictOptions = new LinkedList<IOption>();
		// Only bindings under the same key are compared. The binding itself is among them, and
		// matchU2BTAUDSynConflict skips it.
		for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
			if (matchU2BTAUDSynConflict(synBinding, conflictBinding)) {
				cnflictOptions.add(conflictBinding.getOption());
			}
		}

		if (cnflictOptions.isEmpty()) {
			return;
		}
		addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
	}

	private boolean matchU2BTAUDSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
		// Reference equality leaves out the binding being checked, and an ineffective partner
		// never conflicts.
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

		// Input-source bindings use their own rule and skip the dynamic-input comparison below.
		if (synBinding.getKey().equals("synInputSourceKey")) {
			return matchInputSourceConflict(selectionId, conflictSelectionId);
		}

		if (!selectionId.equals(conflictSelectionId)) {
			return true;
		}

		// When the ids are equal, only dynamic items can still differ, by their input text. The
		// conflicting selection is cast the same way because it carries the same id.
		if (!(selection instanceof IDynamicItem)) {
			return false;
		}

		String optionInput = ((IDynamicItem) selection).getInput();
		String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
		return !optionInput.equals(conflitOptionInput);
	}

	private boolean matchInputSourceConflict(String selectionId, String conflictSelectionId) {
		// This uses the Level1 channel of the checker's own allocatable, not that of either
		// binding. On channel "13" with selections "PortTAUD" and "TSG30ch1", the first test
		// returns false. On channel "5" the ids differ, so it returns true.
		Allocatable allocatable = getAllocatable();
		String channel = allocatable.getChannel(ChannelLevel.Level1);
		if (("12".equals(channel) || "13".equals(channel) || "14".equals(channel) || "15".equals(channel)) && "TSG30ch1".equals(conflictSelectionId)) {
			return false;
		} else if (!selectionId.equals(conflictSelectionId)) {
			return true;
		} else {
			return false;
		}
	}
}
