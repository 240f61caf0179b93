/*
 * Reports U2C TAUD conflicts for shared pins and synchronized options. notConflictCheck returns
 * true when two bindings of the same input function belong to channels of the same even/odd pair.
 * For each effective syn binding, checkSynProblem collects every other effective binding under the
 * same key whose selection disagrees and records them as one OptionSynConflictProblem. For the
 * input-source key only the selected item ids are compared, with a TSG30ch1 exemption for channels
 * 12 to 15.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2c;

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


	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
		boolean tauinputpin=false;


			 if(targetBinding.getFunctionId().equals(binding.getFunctionId())&&targetBinding.getFunctionId().contains("I")){

					Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
					Allocatable allocatable = binding.getAdapter(Allocatable.class);
					String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
					String channel1= allocatable.getChannel(ChannelLevel.Level1);
					int targetchannel1num = Integer.parseInt(targetchannel1);
					int channel1num = Integer.parseInt(channel1);
					// Together the five branches mean that the two channels are equal or form one
					// pair (2k, 2k+1). For example, 4 and 5 give true, while 5 and 6 give false
					// because 6 pairs with 7. Both channels are parsed as integers, so a
					// non-numeric Level1 value throws.
					if(targetchannel1num%2==0&&(targetchannel1num+1)==channel1num){
						//next allocatable target
						tauinputpin=true;
					}else if(targetchannel1num%2!=0&&(targetchannel1num-1)==channel1num){
						//next allocatable target
						tauinputpin=true;
					}else if(channel1num%2==0&&(channel1num+1)==targetchannel1num){
						//current allocatable target
						tauinputpin=true;
					}else if(channel1num%2!=0&&(channel1num-1)==targetchannel1num){
						//current allocatable target
						tauinputpin=true;
					}else if(channel1num==targetchannel1num){
						//current allocatable target
						tauinputpin=true;
					}else{
						tauinputpin=false;
					}

			}
			return tauinputpin;

	}


	protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
		// An ineffective binding produces no problem. The candidates are all bindings under the
		// same key, including this one, which matchU2CTAUDSynConflict rejects by identity.
		if (!synBinding.getEffective()) {
			return;
		}
		Collection<IOption> cnflictOptions = new LinkedList<IOption>();
		for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
			if (matchU2CTAUDSynConflict(synBinding, conflictBinding)) {
				cnflictOptions.add(conflictBinding.getOption());
			}
		}
		if (cnflictOptions.isEmpty()) {
			return;
		}
		// All conflicting options go into a single problem attached to this binding's option.
		addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
	}
	private boolean matchU2CTAUDSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
		if (synBinding == conflictBinding || (!conflictBinding.getEffective())) {
			return false;
		}

		IOption option = synBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();

		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();

		// Input-source bindings are compared only by selected item id. For other keys, when both
		// ids match, the inputs of a dynamic item are compared as well.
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


	private boolean matchInputSourceConflict(String selectionId, String conflictSelectionId) {
		Allocatable allocatable = getAllocatable();
		String channel = allocatable.getChannel(ChannelLevel.Level1);
		// For channels 12 to 15 a partner that selects TSG30ch1 never conflicts, which mirrors the
		// masking of that item for these channels; for example, channel 13 with TAUD0ch0 against
		// TSG30ch1 gives false. In all other cases any difference in ids is a conflict.
		if(("12".equals(channel) ||"13".equals(channel)||"14".equals(channel)||"15".equals(channel))&&"TSG30ch1".equals(conflictSelectionId)){
			return false;
		}
		if (!selectionId.equals( conflictSelectionId)) {
			return true;
		}

		return false;
	}


}
