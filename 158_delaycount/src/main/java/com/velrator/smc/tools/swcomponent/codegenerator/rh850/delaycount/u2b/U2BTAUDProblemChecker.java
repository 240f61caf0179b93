/*
 * Decides which resource sharings count as conflicts for a U2B TAUD delay count channel.
 * notConflictCheck lets two bindings of the same input pin function share a pin when their level-1
 * channels are equal or form an even/odd pair. checkSynProblem gathers the other effective
 * bindings under the same key whose selection clashes and reports them as one problem. The input
 * source key has its own rule, which lets channels 12 to 15 sit beside a TSG30ch1 selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2b;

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

/**
 * Conflict checks for U2B TAUD delay count. Input-pin sharing is allowed within an
 * even/odd channel pair, and input-source clashes are relaxed for TSG30ch1 on channels 12 to 15.
 */
public class U2BTAUDProblemChecker extends AbstractAllocatableProblemChecker{

	public U2BTAUDProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
		boolean tauinputpin=false;
		// Only bindings with the same function id containing "I" can return true, and every other
		// pair returns false.
		if(targetBinding.getFunctionId().equals(binding.getFunctionId())
				&& targetBinding.getFunctionId().contains("I")){
				Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
				Allocatable allocatable = binding.getAdapter(Allocatable.class);

				String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
				String channel1 = allocatable.getChannel(ChannelLevel.Level1);

				// Channel ids are parsed as decimal ints. For example, 4 with 5 passes the
				// even-target test and 5 with 4 passes the odd-target test, but 5 with 6 fails
				// every test because 5 - 1 is 4 and 6 + 1 is 7.
				int targetchannel1num = Integer.parseInt(targetchannel1);
				int channel1num = Integer.parseInt(channel1);

				//偶数/奇数の隣接チャネル対、または同一チャネル同士のみ入力端子の共有を許可
				if(targetchannel1num % 2 == 0 && targetchannel1num + 1 == channel1num) tauinputpin = true;
				else if(targetchannel1num % 2 != 0 && targetchannel1num - 1 == channel1num) tauinputpin = true;
				else if(channel1num % 2 == 0 && channel1num + 1 == targetchannel1num) tauinputpin = true;
				else if(channel1num % 2 != 0 && channel1num - 1 == targetchannel1num) tauinputpin = true;
				else if(channel1num == targetchannel1num) tauinputpin = true;
				else tauinputpin = false;
		}
		return tauinputpin;
	}

	@Override
	protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
		// An ineffective binding raises no problem of its own.
		if (!synBinding.getEffective())
			return;

		Collection<IOption> cnflictOptions = new LinkedList<IOption>();
		// This walks each binding under the same key, including this one, which
		// matchU2BTAUDSynConflict skips.
		for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
			if (matchU2BTAUDSynConflict(synBinding, conflictBinding))
				cnflictOptions.add(conflictBinding.getOption());
		}

		if (cnflictOptions.isEmpty())
			return;

		// All clashing options go into one problem attached to this binding's option.
		addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
	}

	private boolean matchU2BTAUDSynConflict(ISynBinding synBinding,
			ISynBinding conflictBinding) {
		if (synBinding == conflictBinding)
			return false;

		if (!conflictBinding.getEffective())
			return false;

		IOption option = synBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();

		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();

		// Input source clashes go through the channel-based exception in matchInputSourceConflict.
		if(synBinding.getKey().equals("synInputSourceKey")) {
			//inputSourceに関しては例外対応
			return(matchInputSourceConflict(selectionId,conflictSelectionId));
		} else {
			// For other keys, bindings must agree, so different selection ids clash.
			if (selectionId.equals(conflictSelectionId) == false)
				return true;
	
			// With the same id, a non-dynamic item matches, while a dynamic item clashes only if
			// its entered text differs.
			if (selection instanceof IDynamicItem == false) // not dynamic
				return false;
	
			String optionInput = ((IDynamicItem) selection).getInput();
			String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
			return optionInput.equals(conflitOptionInput) == false;
		}
	}


	private boolean matchInputSourceConflict(String selectionId,
			String conflictSelectionId) {
		//TSGch1とTAUDチャネル12~15が設定されていた場合は矛盾しないとする
		Allocatable allocatable = this.getAllocatable();
		String channel = allocatable.getChannel(ChannelLevel.Level1);
		// The channel checked is this checker's allocatable, not the other binding's. For example,
		// channel 13 against a TSG30ch1 selection gives no clash, while channel 11 against it
		// clashes when the ids differ.
		if(   ("12".equals(channel)||"13".equals(channel)||"14".equals(channel)||"15".equals(channel))
				&&"TSG30ch1".equals(conflictSelectionId)){
			//TSGch1選択時は12～15チャネルと競合してもOKとする
			return false;
		} else {
			if (selectionId.equals(conflictSelectionId) == false) {
				return true;
			} else {
				return false;
			}
		}
	}
}
