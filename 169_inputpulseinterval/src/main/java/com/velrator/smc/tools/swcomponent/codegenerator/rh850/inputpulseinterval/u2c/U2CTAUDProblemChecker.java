package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c;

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
 * This class is used to check the problem of U2C of TAUD product
 */

public class U2CTAUDProblemChecker extends AbstractAllocatableProblemChecker{

	/**
	 * Class constructor
	 * 
	 * @param allocatable
	 * 		the allocatable instance for problem checking
	 */
	public U2CTAUDProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Override methods used to remove out the problem when the input pins of 
	 * the same channel arrangement are used together in corresponding pim.
	 */
	protected boolean notConflictCheck(IPinBinding targetBinding,IPinBinding binding){
		// Returns true, meaning no conflict, only when both bindings share a function id
		// containing "I" and their channels are equal or form an even/odd pair. For example 4 and
		// 5 give true, while 5 and 6 give false. Units are not compared.
		boolean tauinputpin = false;
		if(targetBinding.getFunctionId().equals(binding.getFunctionId())){
			if(targetBinding.getFunctionId().contains("I")){
				//get the allocatables of the bindings
				Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
				Allocatable allocatable = binding.getAdapter(Allocatable.class);
				//get the channel number of binding
				String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
				String channel1 = allocatable.getChannel(ChannelLevel.Level1);
				//convert the channel numbers to integers
				int targetchannel1num = Integer.parseInt(targetchannel1);
				int channel1num = Integer.parseInt(channel1);
				if((targetchannel1num%2 == 0)&&((targetchannel1num+1) == channel1num)){
					tauinputpin = true;
				}else if((targetchannel1num%2 != 0)&&((targetchannel1num-1) == channel1num)){
					tauinputpin = true;
				}else if((channel1num%2 == 0)&&((channel1num+1) == targetchannel1num)){
					tauinputpin = true;
				}else if((channel1num%2 != 0)&&((channel1num-1) == targetchannel1num)){
					tauinputpin = true;
				}else if(channel1num == targetchannel1num){
					tauinputpin = true;
				}else{
					tauinputpin = false;
				}
			}
		}
		return tauinputpin;
	}
	
	
	@Override
	protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
		
		//if this synBinding is not effective,won't check
        if(!synBinding.getEffective()){
            return;
        }
        
        //obtain all synBindings that identical to the checked synBinding
        Collection<IOption> cnflictOptions = new LinkedList<IOption>();
        
		// The lookup can return the checked binding itself; matchU2BTAUDSynConflict excludes it.
		Collection<ISynBinding> conflictBindings = synEntry.getSynBindings(synBinding.getKey());
		for(ISynBinding conflictBinding:conflictBindings){
			if(matchU2BTAUDSynConflict(synBinding,conflictBinding)){
				cnflictOptions.add(conflictBinding.getOption());
			}	
		}
		// No problem is added unless at least one conflicting option was found.
		if(cnflictOptions.isEmpty()){
			return;
		}
		
		//report the conflict
        addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
	}
	
	/**
	 * This method is over riden to check whether there is synchronous conflict
	 *  for each U2C instance
	 *  
	 * @param synBinding
	 * 		the {@link ISynBinding} to be checked for  <br>
	 * @param conflictBinding
	 *      the {@link ISynBinding} has conflict with  synBinding to be checked <br>
	 * @return
	 *      true represents that the checked synBinding is conflict with the
	 *      conflictBinding, otherwise, it is false.
	 */
	private boolean  matchU2BTAUDSynConflict(ISynBinding synBinding, ISynBinding conflictBinding){
		
		if(synBinding == conflictBinding || !conflictBinding.getEffective()){
			return false;
		}
		
        IOption option = synBinding.getOption();
        IItem selection = option.getSelection();
        String selectionId = selection.getId();
        
        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();
        
        // Input-source bindings use their own rule, and dynamic item inputs are not compared for
        // them.
        if(synBinding.getKey().equals("synInputSourceKey")){   
        	return matchInputSourceConflict(selectionId ,conflictSelectionId);
        }
        
        // Different selections conflict. Equal selections conflict only when their dynamic inputs
        // differ.
        if(!selectionId.equals(conflictSelectionId)){
        	return true;
        }else{
            if(!(selection instanceof IDynamicItem)){                    
                return false;
            }else{
                String optionInput = ((IDynamicItem)selection).getInput();
                // The conflicting selection is cast without a check, relying on an item with the
                // same id also being dynamic.
                String conflitOptionInput =((IDynamicItem)conflictSelection).getInput();
        		return !optionInput.equals(conflitOptionInput);
            }
        }
	}

	private boolean matchInputSourceConflict(String selectionId,String conflictSelectionId) {		
		Allocatable  allocatable = this.getAllocatable();
		String channel = allocatable.getChannel(ChannelLevel.Level1);
		// For channels 12 to 15, a binding that selects "TSG30ch1" never counts as a conflict.
		if((("12".equals(channel)) || ("13".equals(channel)) || ("14".equals(channel)) || ("15".equals(channel)))
				&&("TSG30ch1".equals(conflictSelectionId))){
			return false;
		}
		if(!selectionId.equals(conflictSelectionId)){
        	return true;
		}else{
			return false;
		}
	}
}
