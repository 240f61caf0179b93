package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.u2c;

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
    protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
        boolean tauinputpin=false;
        if(targetBinding.getFunctionId().equals(binding.getFunctionId())
                && targetBinding.getFunctionId().contains("I")){
            Allocatable targetallocatable=targetBinding.getAdapter(Allocatable.class);
            Allocatable allocatable=binding.getAdapter(Allocatable.class);
            
            String targetchannel1=targetallocatable.getChannel(ChannelLevel.Level1);
            String channel1=allocatable.getChannel(ChannelLevel.Level1);
            
            int targetchannel1num = Integer.parseInt(targetchannel1);
            int channel1num = Integer.parseInt(channel1);
            
          
            
            
            // First test, from the target side: an even target accepts the next channel, an odd
            // target the previous one.
            if(targetchannel1num % 2 == 0) {
            	
            	
            	if(targetchannel1num + 1 == channel1num) {
            		 tauinputpin=true;
            	
            	}
            	
            	else {
            		 tauinputpin=false;
            	}
            }
            
            else {
            	if(targetchannel1num - 1 == channel1num) {
            		tauinputpin=true;
            	}
            	else {
            		tauinputpin=false;
            	}
            }
            
            if (tauinputpin == true) {
            	return tauinputpin ;
            }
            else {
            	 // The same pair test, from the other binding's side.
            	 if(channel1num % 2 == 0) {
                 	
                 	
                 	if(channel1num + 1 == targetchannel1num) {
                 		 tauinputpin=true;
                 	
                 	}
                 	
                 	else {
                 		 tauinputpin=false;
                 	}
                 }
                 
                 else {
                 	if(channel1num - 1 == targetchannel1num) {
                 		tauinputpin=true;
                 	}
                 	else {
                 		tauinputpin=false;
                 	}
                 }
            }
            
            if (tauinputpin == true) {
            	return tauinputpin ;
            }
            
            else {
            	// Last test: a channel also matches itself.
            	if(channel1num == targetchannel1num) {
            		tauinputpin= true;
            		
            	}
            	else {
            		tauinputpin= false;
            	}
            }
            

            
        }
        
        return tauinputpin;
        
    }

	@Override
    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
        // Ineffective bindings raise no problem.
        if (!synBinding.getEffective()) {
            return;
        }
        // Gathers every other binding under the same key whose selection conflicts, so that a
        // single problem names all clashing options. Nothing is added if none clash.
        Collection<IOption> cnflictOptions = new LinkedList<IOption>();
        for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
            if (matchU2CTAUDSynConflict(synBinding, conflictBinding)) {
                cnflictOptions.add(conflictBinding.getOption());
            }
        }
        if (cnflictOptions.isEmpty()) {
            return;
        }
        this.addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
    }

    private boolean matchU2CTAUDSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
        // A binding never conflicts with itself, and ineffective bindings are ignored.
        if (synBinding == conflictBinding ||!conflictBinding.getEffective()) {
            return false;
        }
        
        IOption option = synBinding.getOption();
        IItem selection = option.getSelection();
        String selectionId = selection.getId();
        
        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();
        
        // The input-source key uses its own rule instead of the generic id and input comparison
        // below.
        if (synBinding.getKey().equals("synInputSourceKey")) {
            return matchInputSourceConflict(selectionId, conflictSelectionId);
        }
        
        // Generic rule: different selected item ids conflict. With the same id, dynamic items
        // conflict only when their inputs differ, and plain items agree.
        if (!selectionId.equals(conflictSelectionId)) {
            return true;
        }
        
        if (!(selection instanceof IDynamicItem)) {
            return false;
        }
        
        String optionInput = ((IDynamicItem) selection).getInput();
        // The conflicting selection is cast as well, which relies on an equal id meaning it is
        // also an IDynamicItem.
        String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
        
        return !optionInput.equals(conflitOptionInput);
    }

    private boolean matchInputSourceConflict(String selectionId, String conflictSelectionId) {
        Allocatable allocatable = this.getAllocatable();
        String channel = allocatable.getChannel(ChannelLevel.Level1);
        // When this allocatable is channel 12 to 15, a conflicting binding that selected TSG30ch1
        // is tolerated; otherwise any different id is a conflict. For example, channel 13 with
        // TAUD0ch0 against TSG30ch1 gives false, and channel 11 in the same case gives true.
        if (("12".equals(channel) || "13".equals(channel) || "14".equals(channel) || "15".equals(channel))
                && "TSG30ch1".equals(conflictSelectionId)) {
            return false;
        }
        if (!selectionId.equals(conflictSelectionId)) {
            return true;
        }
        return false;
    }

}
