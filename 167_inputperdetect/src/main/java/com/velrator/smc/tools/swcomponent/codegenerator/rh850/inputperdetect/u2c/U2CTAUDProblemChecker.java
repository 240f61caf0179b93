/*
 * Checks pin and synchronization-option conflicts for a TAUD-type allocatable on this device, and
 * passes results to the base checker through notConflictCheck and addProblem. Pin checks exempt
 * identical input functions on the same channel or on paired channels. Option checks compare only
 * bindings that share the checked binding's key. The input-source key uses its own channel-based
 * rule.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c;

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
	 * Returns true only when both bindings use one function ID containing "I" and their Level1
	 * channels are equal or form an even/odd pair such as 4 and 5. Channels 4 and 3 are adjacent
	 * but not paired, so every branch fails and the result is false. Integer.parseInt throws
	 * NumberFormatException on non-numeric channel text.
	 */
	protected boolean notConflictCheck(IPinBinding targetBinding,
			IPinBinding binding) {
		// Same input function on the same or the paired (even/odd) channel does not conflict
		boolean tauinputpin=false;
		if (targetBinding.getFunctionId().equals(binding.getFunctionId())
				&& targetBinding.getFunctionId().contains("I"))
			{
				Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
				Allocatable allocatable = binding.getAdapter(Allocatable.class);
			
				String targetchannel1 =targetallocatable.getChannel(ChannelLevel.Level1);
				String channel1 =allocatable.getChannel(ChannelLevel.Level1);
				int targetchannel1num = Integer.parseInt(targetchannel1); 
				int channel1num = Integer.parseInt(channel1);
					if(targetchannel1num%2==0 && targetchannel1num+1==channel1num)
						tauinputpin=true;
					else if (targetchannel1num%2!=0 && targetchannel1num-1==channel1num)
						tauinputpin=true;
					else if (channel1num%2==0 && channel1num+1==targetchannel1num)
						tauinputpin=true;
					else if (channel1num%2!=0 && channel1num-1==targetchannel1num)
						tauinputpin=true;
					else if (channel1num==targetchannel1num)
						tauinputpin=true;
					else
						tauinputpin=false;
				}
			return tauinputpin;
		}
	
	protected void checkSynProblem(ISynServiceEntry synEntry,
			ISynBinding synBinding) {
		// Ineffective bindings raise no problem and are never used as the reference for conflicts.
		if (!synBinding.getEffective())
			return;

		Collection<IOption> cnflictOptions = new LinkedList<IOption>();
		// Gathers every other effective binding under the same key whose selection conflicts, so
		// one problem lists all clashing options instead of one problem per pair.
		for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding
				.getKey())) {
			if (matchU2CTAUDSynConflict(synBinding, conflictBinding))
				cnflictOptions.add(conflictBinding.getOption());
		}

		if (cnflictOptions.isEmpty())
			return;

		addProblem(new OptionSynConflictProblem(synBinding.getOption(),
				cnflictOptions));
	}

	private boolean matchU2CTAUDSynConflict(ISynBinding synBinding,
		ISynBinding conflictBinding) {
	// A binding never conflicts with itself, and an ineffective binding on the other side is
	// ignored too.
	if (synBinding == conflictBinding || !conflictBinding.getEffective())
		return false;
	
	IOption option = synBinding.getOption();
	IItem selection = option.getSelection();
	String selectionId = selection.getId();

	IOption conflictOption = conflictBinding.getOption();
	IItem conflictSelection = conflictOption.getSelection();		
	String conflictSelectionId = conflictSelection.getId();

	if (synBinding.getKey().equals("synInputSourceKey")) {
		return matchInputSourceConflict(selectionId, conflictSelectionId);
	}
	// For other keys, different selection IDs always conflict, while identical IDs conflict only
	// when the dynamic items' input texts differ.
	if (!selectionId.equals(conflictSelectionId))
		return true;
	
	
	if (!(selection instanceof IDynamicItem))
		return false;
		
	String optionInput = ((IDynamicItem)selection).getInput();
	String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
	return !optionInput.equals(conflitOptionInput);
}

	private boolean matchInputSourceConflict(String selectionId,
			String conflictSelectionId) {
		
		Allocatable allocatable = getAllocatable();
		// The channel comes from this checker's own allocatable, not from either binding.
		String channel = allocatable.getChannel(ChannelLevel.Level1);
		//TSG30ch1トリガ―と12～15CHであれば衝突しない
		if (("12".equals(channel) || "13".equals(channel) || "14".equals(channel) || "15".equals(channel))
				&& "TSG30ch1".equals(conflictSelectionId)) {
			return false;
		}
		
		if (!selectionId.equals(conflictSelectionId))
			return true;
			
		return false;
	}
}
