/*
 * Decides which pin and sync-setting combinations count as conflicts for a TAUD channel on this
 * device. notConflictCheck exempts pairs of input pins that share a function and sit on the same
 * channel or an even/odd channel pair. checkSynProblem gathers every other effective binding under
 * the same key that matchU2BTAUDSynConflict flags and reports them together as one
 * OptionSynConflictProblem. Bindings keyed "synInputSourceKey" follow a separate rule that depends
 * on this checker's own Level1 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2b;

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

	/**
	 * Input pins of the same function on paired (even/odd) or identical channels do not conflict.
	 */
	protected boolean notConflictCheck(IPinBinding targetBinding,IPinBinding binding) {
		// Stays false unless both bindings carry the same function id and that id contains "I";
		// the channel tests below run only in that case.
		boolean tauinputpin=false;
	    if(targetBinding.getFunctionId().equals(binding.getFunctionId())
	    		&&targetBinding.getFunctionId().contains("I")){
	    	Allocatable targetallocatable=targetBinding.getAdapter(Allocatable.class);
	    	Allocatable allocatable=binding.getAdapter(Allocatable.class);
	    	String targetchannel1=targetallocatable.getChannel(ChannelLevel.Level1);
	    	String channel1=allocatable.getChannel(ChannelLevel.Level1);
	    	// Level1 channels are parsed as decimal integers, so a non-numeric channel string
	    	// throws NumberFormatException here.
	    	int targetchannel1num = Integer.parseInt(targetchannel1);
			int channel1num = Integer.parseInt(channel1);
			// Channels pair as (2k, 2k+1). Targets 4 and 5 match here or on the next test, while 3
			// and 4 reach the final else and stay false because 3 pairs with 2 and 4 pairs with 5.
			if ((targetchannel1num % 2) == 0 && ((targetchannel1num + 1) == channel1num)) {
				tauinputpin = true;
			} else {
				if ((targetchannel1num % 2) != 0 && ((targetchannel1num - 1) == channel1num)) {
					tauinputpin = true;
				} else {
					if ((channel1num % 2) == 0 && ((channel1num + 1) == targetchannel1num)) {
						tauinputpin = true;
					} else {
						if ((channel1num % 2) != 0 && ((channel1num - 1) == targetchannel1num)) {
							tauinputpin = true;
						} else {
							// The same channel number on both bindings also counts as no conflict.
							if (channel1num == targetchannel1num) {
								tauinputpin = true;
							} else {
								tauinputpin = false;
							}
						}
					}
				}
			}
	    }
		return tauinputpin;
	}
	
	/**
     * Check and add problems between synBindings
     */
    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding syncBinding) {
        // An ineffective binding raises no problem, even when other bindings disagree with it.
        if (!syncBinding.getEffective()) {
            return;
        }
        Collection<IOption> cnflictOptions = new LinkedList<IOption>();
        // Find out all the bindings which match the syn binding
        for (ISynBinding conflictBinding : synEntry.getSynBindings(syncBinding.getKey())) {
            if (matchU2BTAUDSynConflict(syncBinding, conflictBinding)) {
                cnflictOptions.add(conflictBinding.getOption());
            }
        }
        // With no mismatching partners nothing is added; otherwise one problem lists every
        // conflicting option against this binding's option.
        if (cnflictOptions.isEmpty()) {
            return;
        }
        addProblem(new OptionSynConflictProblem(syncBinding.getOption(), cnflictOptions));
    }
        
	 private boolean matchU2BTAUDSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
	 	// Ineffective partners never conflict, and neither does the binding compared with itself.
	 	if ((synBinding != conflictBinding) && (conflictBinding.getEffective())) {
			IOption option = synBinding.getOption();
			IItem selection = option.getSelection();
			String selectionId = selection.getId();
			IOption conflictOption = conflictBinding.getOption();
			IItem conflictSelection = conflictOption.getSelection();
			String conflictSelectionId = conflictSelection.getId();
		    //定时器启动触发信号共同来源的检测
		   if (synBinding.getKey().equals("synInputSourceKey")){
		   	   return matchInputSourceConflict(selectionId, conflictSelectionId);
		   }
		   // Different selected item ids conflict. With equal ids, only dynamic items are compared
		   // further, by their free-form input strings, so two plain items with the same id never
		   // conflict.
		   if(!selectionId.equals(conflictSelectionId)){
		   	   return true;
		   }else{
		   	   if(!(selection instanceof IDynamicItem)) return false;
		       String optionInput =((IDynamicItem)selection).getInput();
		   	   String conflitOptionInput =((IDynamicItem)conflictSelection).getInput();
		   	   return !optionInput.equals(conflitOptionInput);
		   }
	   }
	   return false;
	}
	 
	/**
	 * Channels 12 to 15 may share the TSG30ch1 input source without conflict.
	 */
	private boolean matchInputSourceConflict(String selectionId,
			String conflictSelectionId) {
		// The channel is read from this checker's own allocatable, not from either binding.
		Allocatable allocatable=getAllocatable();
	   	String channel1=allocatable.getChannel(ChannelLevel.Level1);
	   	// Example: on channel "13", a partner selecting "TSG30ch1" never conflicts. On channel
	   	// "11" with selection "TAUD0ch0", the same partner conflicts because the ids differ.
	   	if(!(("12".equals(channel1)||"13".equals(channel1)||"14".equals(channel1)||"15".equals(channel1))
	   		&&"TSG30ch1".equals(conflictSelectionId))){
     		if(!selectionId.equals(conflictSelectionId)){
         		return true;
         	}else{
         		return false;
         	}
	   	}
	   	return false;
	}
}
