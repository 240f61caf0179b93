/*
 * Checks a U2C TAUD allocatable for pin and syn conflicts. notConflictCheck allows two pin
 * bindings to share a function id containing "I" when their channels are equal or form an even/odd
 * pair. checkSynProblem gathers the other effective bindings under the same syn key whose
 * selections clash, and reports them together as one OptionSynConflictProblem.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c;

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
 * U2C TAUD ProblemChecker.
 */
public class U2CTAUDProblemChecker extends AbstractAllocatableProblemChecker {

    /**
     * Contructor.
     * 
     * @param allocatable allocatable
     */
    public U2CTAUDProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
    	boolean tauinputpin=false;
    	// A result of false means the shared pin counts as a conflict. That happens whenever the
    	// function ids differ, contain no "I", or the channels are unrelated.
    	if (targetBinding.getFunctionId().equals(binding.getFunctionId())){
    		if(targetBinding.getFunctionId().contains("I")) {
    			Allocatable targetallocatable=targetBinding.getAdapter(Allocatable.class);
    			Allocatable allocatable=binding.getAdapter(Allocatable.class);
    			String targetchannel1=targetallocatable.getChannel(ChannelLevel.Level1);
    			String channel1=allocatable.getChannel(ChannelLevel.Level1);
    			// Both Level1 channels must parse as integers, or parseInt throws.
    			int targetchannel1num=Integer.parseInt(targetchannel1);
  			 	int channel1num=Integer.parseInt(channel1);
    			// Input pins may be shared by the same channel or its even/odd pair
    			if(targetchannel1num%2==0 && targetchannel1num+1==channel1num) {
    				tauinputpin = true;
    			}
    			else if(targetchannel1num%2!=0 && targetchannel1num-1==channel1num) {
    				tauinputpin = true;
    			}
    			else if (channel1num%2==0&&channel1num+1==targetchannel1num){
    				tauinputpin = true;
    			}
    			else if (channel1num%2!=0&&channel1num-1==targetchannel1num){
    				tauinputpin = true;
    			}
    			else if(channel1num==targetchannel1num)
    				tauinputpin = true;
    			else {
    				tauinputpin = false;
    			}
    			
    		}
    		
    	}
    	return tauinputpin;
    }
        
    @Override
    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {

        // An ineffective binding never produces a problem.
        if (!synBinding.getEffective()) {
            return;
        }

        Collection<IOption> cnflictOptions = new LinkedList<IOption>();
        // The bindings under this key include this binding itself. matchU2CTAUDSynConflict
        // excludes it by identity.
        for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
            if (matchU2CTAUDSynConflict(synBinding, conflictBinding)) {
                cnflictOptions.add(conflictBinding.getOption());
            }
        }

        if (cnflictOptions.isEmpty()) {
            return;
        }

        // All the conflicting options go into a single problem for this option.
        addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
    }

    private boolean matchU2CTAUDSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {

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

        // for input source
        if (synBinding.getKey().equals("synInputSourceKey")) {

            return matchInputSourceConflict(selectionId, conflictSelectionId);
        }

        // for others
        if (!selectionId.equals(conflictSelectionId)) {
            return true;
        }

        if (!(selection instanceof IDynamicItem)) {
            return false;
        }

        String optionInput = ((IDynamicItem)selection).getInput();
        String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();

        return !optionInput.equals(conflitOptionInput);
    }

    /**
     * For TAUD TSG30Ch select conflict.
     * 
     * @param selectionId
     * @param conflictSelectionId
     * @return true if the selections conflict
     */
    private boolean matchInputSourceConflict(String selectionId, String conflictSelectionId) {
        // The channel comes from this checker's allocatable, not from the conflicting binding.
        Allocatable allocatable = getAllocatable();
        String channel = allocatable.getChannel(ChannelLevel.Level1); 
        
        // For channels 12 to 15, a conflicting selection of "TSG30ch1" never counts. For example,
        // channel 13 with "taudself" against "TSG30ch1" returns false.
        if (("12".equals(channel)||"13".equals(channel)||"14".equals(channel)||"15".equals(channel)) && "TSG30ch1".equals(conflictSelectionId)) {
            return false;
        }

        if (!selectionId.equals(conflictSelectionId)) {
            return true;
        }

        return false;
    }
    
   

}
