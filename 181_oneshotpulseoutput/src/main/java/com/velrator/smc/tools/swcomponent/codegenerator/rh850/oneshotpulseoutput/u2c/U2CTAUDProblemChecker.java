/*
 * Checks U2C TAUD channels for pin and synchronized-option problems. notConflictCheck tells
 * whether two pin bindings with the same input function id sit on one channel or on one even/odd
 * channel pair. checkSynProblem gathers the effective bindings under the same synchronization key
 * whose selections disagree, and reports them as one OptionSynConflictProblem. Disagreement is
 * decided by matchU2CTAUDSynConflict, which hands input source bindings to
 * matchInputSourceConflict.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c;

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

public class U2CTAUDProblemChecker extends AbstractAllocatableProblemChecker{

	public U2CTAUDProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
		boolean tauinputpin = false;
		//only the I function uses this rule to expose conflict pins, not the O function
		if (!targetBinding.getFunctionId().equals(binding.getFunctionId()) || !targetBinding.getFunctionId().contains("I")) {
			return tauinputpin;
		}
		Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
		Allocatable allocatable = binding.getAdapter(Allocatable.class);
		String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
		String channel1 = allocatable.getChannel(ChannelLevel.Level1);
		// Level1 channels must be decimal text, or parseInt throws NumberFormatException.
		int targetchannel1num = Integer.parseInt(targetchannel1);
		int channel1num = Integer.parseInt(channel1);
		
		// Returns true for equal channels or for a pair 2k and 2k+1. So 4 with 5 gives true, but 5
		// with 6 gives false, because 5 pairs with 4 and 6 pairs with 7.
		if (targetchannel1num % 2 == 0 && targetchannel1num + 1 == channel1num) {
			tauinputpin = true;
		} else if (targetchannel1num % 2 != 0 && targetchannel1num - 1 == channel1num) {
			tauinputpin = true;
		} else if (channel1num % 2 == 0 && channel1num + 1 == targetchannel1num) {
			tauinputpin = true;
		} else if (channel1num % 2 != 0 && channel1num - 1 == targetchannel1num) {
			tauinputpin = true;
		} else if (channel1num == targetchannel1num) {
			tauinputpin = true;
		} else {
			tauinputpin = false;
		}
		return tauinputpin;
	}
	
	protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
		// An ineffective binding is skipped, so it never raises a problem.
		if(!synBinding.getEffective()){
			return;
		}
		Collection<IOption> cnflictOptions = new LinkedList<IOption>();
		// If this binding is itself among the returned bindings, matchU2CTAUDSynConflict excludes
		// it by identity.
		for (ISynBinding conflictBinding:synEntry.getSynBindings(synBinding.getKey())) {
			if(matchU2CTAUDSynConflict(synBinding, conflictBinding)){
				cnflictOptions.add(conflictBinding.getOption());
			}
		}

		if(cnflictOptions.isEmpty()){
			return;
		}
		
		// All conflicting options go into one problem, attached to this binding's option.
		addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
		
	}
	private boolean matchU2CTAUDSynConflict(ISynBinding synBinding,ISynBinding conflictBinding) {
		if(synBinding == conflictBinding){
			return false;
		}
		if(!conflictBinding.getEffective()){
			return false;
		}
		IOption option = synBinding.getOption();
		// Both options need a non-null selection here, or getId throws NullPointerException.
		IItem selection = option.getSelection();
		String selectionId = selection.getId();
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		//input source bindings use their own conflict rule
		if(synBinding.getKey().equals("synInputSourceKey")){
			return matchInputSourceConflict(selectionId, conflictSelectionId);
		}

		// Different selection ids always conflict. Equal ids conflict only when the selections are
		// dynamic items with different inputs.
		if (!selectionId.equals(conflictSelectionId)) {
			return true;
		}

		if (selection instanceof IDynamicItem) {
			String optionInput = ((IDynamicItem) selection).getInput();
			String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
			return !optionInput.equals(conflitOptionInput);
		} else {
			return false;
		}
	}
	
	private boolean matchInputSourceConflict(String selectionId,String conflictSelectionId){
		//channels 12 to 15 do not conflict with TSG30ch1
		Allocatable allocatable = getAllocatable();
		// The channel comes from this checker's allocatable, not from the binding. So channel 13
		// does not conflict with TSG30ch1, while on channel 11 any differing id conflicts.
		String channel = allocatable.getChannel(ChannelLevel.Level1);
		if(("12".equals(channel) || "13".equals(channel) || "14".equals(channel) || "15".equals(channel))
				&& "TSG30ch1".equals(conflictSelectionId)){
			return false;
		}
		if (!selectionId.equals(conflictSelectionId)) {
			return true;
		}
		return false;
	}

}
