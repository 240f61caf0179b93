/*
 * Decides when TAUD input pins and synchronized option selections of this channel conflict with
 * those of other channels. notConflictCheck exempts a shared input-pin function between even/odd
 * partner channels. checkSynProblem gathers every other effective binding under the same sync key
 * whose selection disagrees and reports them all as one OptionSynConflictProblem. Input-source
 * keys compare selection ids only, with one exception for TSG30ch1 on channels 12 to 15.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c;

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

	@Override
	protected boolean notConflictCheck(IPinBinding targetBinding,
			IPinBinding binding) {
		boolean tauinputpin = false;
		// Returns true only when both bindings use the same function id containing "I" and their
		// Level1 channels form an even/odd pair. For example, 4 and 5 match the first branch, and
		// 5 and 4 match the second. Units are not compared.
		if (targetBinding.getFunctionId().equals(binding.getFunctionId())
				&& targetBinding.getFunctionId().contains("I")) {
			Allocatable targetallocatable = targetBinding
					.getAdapter(Allocatable.class);

			Allocatable allocatable = binding
					.getAdapter(Allocatable.class);

			String targetchannel1 = targetallocatable
					.getChannel(ChannelLevel.Level1);
			String channel1 = allocatable.getChannel(ChannelLevel.Level1);
			int targetchannel1num = Integer.parseInt(targetchannel1);
			int channel1num = Integer.parseInt(channel1);
			if (targetchannel1num % 2 == 0 && targetchannel1num + 1 == channel1num) {
				tauinputpin =true;
			}else if (targetchannel1num % 2 != 0 && targetchannel1num - 1 == channel1num) {
				tauinputpin =true;
			}else if (channel1num % 2 == 0 && channel1num + 1 == targetchannel1num) {
				tauinputpin =true;
			}else if (channel1num % 2 != 0 && channel1num - 1 == targetchannel1num) {
				tauinputpin =true;
			}else{
				tauinputpin =false;
			}
			 
		}
		return tauinputpin;
	}

	@Override
	protected void checkSynProblem(ISynServiceEntry synEntry,
			ISynBinding synBinding) {
		// Ineffective bindings are neither reported themselves nor compared against others.
		if (!synBinding.getEffective()) {
			return;
		}

		// get conflict selections
		Collection<IOption> cnflictOptions = new LinkedList<IOption>();
		for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding
				.getKey())) {
			if (!matchU2CTAUDSynConflict(synBinding, conflictBinding)) {
				continue;
			}
			cnflictOptions.add(conflictBinding.getOption());
		}

		// All conflicting options go into a single problem attached to this binding's option;
		// nothing is added when the list is empty.
		if (cnflictOptions.isEmpty()) {
			return;
		}

		// add conflict problem
		this.addProblem(new OptionSynConflictProblem(synBinding.getOption(),
				cnflictOptions));

	}

	private boolean matchU2CTAUDSynConflict(ISynBinding synBinding,
			ISynBinding conflictBinding) {

		// A binding is never compared with itself, and ineffective partners are ignored.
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
			// Outside the input-source key, different selection ids conflict. Equal ids conflict
			// only for dynamic items whose entered inputs differ. The partner's selection is cast
			// on the assumption that equal ids mean the same item type.
			if (!selectionId.equals(conflictSelectionId)) {
				return true;
			} else {
				if (!(selection instanceof IDynamicItem)) {
					return false;
				}

				String optionInput  = ((IDynamicItem) selection).getInput();
				String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();

				return (!optionInput.equals(conflitOptionInput));
			}
		}
	}

	private boolean matchInputSourceConflict(String selectionId,
			String conflictSelectionId) {
		// The channel comes from this checker's own allocatable, not the partner's, so the
		// TSG30ch1 exemption depends only on this side being channel 12 to 15.
		final Allocatable allocatable = getAllocatable();
		final String channel = allocatable.getChannel(ChannelLevel.Level1);
		if (("12".equals(channel) || "13".equals(channel)
				|| "14".equals(channel) || "15".equals(channel))
				&& ("TSG30ch1".equals(conflictSelectionId))) {
			return false;
		} else if (!selectionId.equals(conflictSelectionId)) {
			return true;
		} else {
			return false;
		}
	}

}
