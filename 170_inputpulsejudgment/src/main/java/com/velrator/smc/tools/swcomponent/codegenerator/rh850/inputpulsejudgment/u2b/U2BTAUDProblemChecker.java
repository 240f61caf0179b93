/*
 * Decides whether TAUD input pulse judgment settings clash with other allocations and records each
 * clash as a problem. notConflictCheck lets two pin bindings share a pin only when both carry the
 * same function id containing "I" and their Level1 channel numbers are equal or form an even/odd
 * pair. checkSynProblem takes an effective syn binding and compares it with every binding stored
 * under the same key in the entry. matchU2BTAUDSynConflict decides each comparison, and for the
 * key "synInputSourceKey" it defers to matchInputSourceConflict, which reads this checker's own
 * allocatable channel instead of the bindings'.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2b;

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

	public U2BTAUDProblemChecker(Allocatable context) {
		super(context);
	}
	
    /**
     * Any function id mismatch, or an id without "I", returns false straight away. Otherwise both
     * Level1 channels are parsed with Integer.parseInt, which throws NumberFormatException on
     * non-numeric text. Example: channels 4 and 5 pass the first branch (4 is even and 4+1 is 5),
     * while channels 5 and 6 fall through every branch to false.
     */
    protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
    		boolean notConflict = false;
            /*check only for the same input signals*/
        	if(targetBinding.getFunctionId().equals(binding.getFunctionId()) && 
        			targetBinding.getFunctionId().contains("I")){
        		Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
        		Allocatable allocatable = binding.getAdapter(Allocatable.class);
        		String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
        		String channel1 = allocatable.getChannel(ChannelLevel.Level1);
        		int targetchannel1num = Integer.parseInt(targetchannel1);
        		int channel1num = Integer.parseInt(channel1);
        		/*channels of the same even/odd pair share the input pin*/
        		if(targetchannel1num%2 == 0 && (targetchannel1num +1) == channel1num){
        			notConflict = true;
        		}else if(targetchannel1num%2 != 0 && (targetchannel1num -1) == channel1num){
        			notConflict = true;
        		}else if(channel1num%2 == 0 && (channel1num +1) == targetchannel1num){
        			notConflict = true;
        		}else if(channel1num%2 != 0 && (channel1num -1) == targetchannel1num){
        			notConflict = true;
        		}else if(channel1num == targetchannel1num){
        			notConflict = true;
        		}else {
        			notConflict = false;
        		}
        	}
        return notConflict;
    }
	
    /**
     * Bindings that are not effective are never checked. The loop also visits synBinding itself,
     * which matchU2BTAUDSynConflict filters out. All conflicting options are gathered so that only
     * one problem is added per binding, and none is added when the list stays empty.
     */
    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
        if (!synBinding.getEffective()) {
            return;
        }
        Collection<IOption> cnflictOptions = new LinkedList<IOption>();
        for (ISynBinding conflictBinding: synEntry.getSynBindings(synBinding.getKey())) {
        	if (matchU2BTAUDSynConflict(synBinding, conflictBinding)) {
            	cnflictOptions.add(conflictBinding.getOption());
            }
        }
        if (cnflictOptions.isEmpty()) {
            return;
        }
        this.addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
    }
	
	/**
     * Check for conflicts when the synBindings are not the same. 
     */
    private boolean matchU2BTAUDSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
        // This is a reference comparison, so it only skips the very same binding object; another
        // binding that is equal but distinct is still compared.
        if (synBinding == conflictBinding || !conflictBinding.getEffective()) {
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
        }
        // For every key except the input source key, any difference in selection id counts as a
        // conflict.
        if (!selectionId.equals(conflictSelectionId)) {
            return true;
        }
        // With equal ids, a non-dynamic item always agrees. For a dynamic item, both selections
        // are cast to IDynamicItem and their free input text is compared, and differing text is a
        // conflict.
        if (!(selection instanceof IDynamicItem)) {
            return false;
        }
        String optionInput = ((IDynamicItem)selection).getInput();
        String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
        return !optionInput.equals(conflitOptionInput);
    }
    
    /**
     * The channel comes from getAllocatable(), not from either binding. Example: on channel "13",
     * selection "PortTAUD" against "TSG30ch1" gives false. On channel "3" the same pair gives true
     * because the ids differ.
     */
    private boolean matchInputSourceConflict(String selectionId, String conflictSelectionId) {
    	Allocatable allocatable = getAllocatable();
        String channel = allocatable.getChannel(ChannelLevel.Level1);
        if (("12".equals(channel))
          ||("13".equals(channel))
          ||("14".equals(channel))
          ||("15".equals(channel))
        		){
            if ("TSG30ch1".equals(conflictSelectionId)) {
                // channels 12 to 15 never conflict with a TSG30ch1 input source
                return false;
            }
        }
        // Equal ids never conflict here; dynamic input text is not compared for this key.
        if (!selectionId.equals(conflictSelectionId)) {
            return true;
        }
        return false;
    }

}
