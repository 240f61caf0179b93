package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.interrupt.IInterruptBinding;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the model's map of used functions, each interrupt item's binding set and its in-use flag
 * in step when a function's binding is added or removed.
 */
public class InterruptBindingHelper {
	private InterruptModel interruptModel = null;
	private InterruptController interruptController = null;
	
	public InterruptBindingHelper(InterruptController interruptController, InterruptModel interruptModel){
		this.interruptController = interruptController;
		this.interruptModel = interruptModel;
	}
	
	/**
     * 
     * @Description: update interrupt information
     * @param funID, interruptBind, isRemove, canRemove
     * 
     */
    public IInterruptItem updateInterruptBinding(String funID,IInterruptBinding interruptBind, boolean isRemove, boolean canRemove) {
    	IInterruptItem interruptItem =  null;
    	interruptItem = this.interruptModel.getOriginalInterruptByFunId(funID);
    	// Only a function with an original interrupt is updated; any other function ID changes
    	// nothing and makes the method return null.
    	if(interruptItem != null){
    		interruptItem = updateNormalInterruptBinding(funID, interruptBind, isRemove, canRemove);
    	}
    		
    		if(interruptItem == null){
                return null;
            }
              // update group type status
        	if(isRemove){// if interrupt is removed
        		// On removal, the last argument is true only when the item has no bindings left,
        		// whether they are null or empty.
        		if (interruptItem.getInterruptBindings() == null || interruptItem.getInterruptBindings().isEmpty()) {
        			interruptController.changeMultiStatusByEffective(interruptBind, interruptItem.isInUsed(), true);
        		}else{
        			interruptController.changeMultiStatusByEffective(interruptBind, interruptItem.isInUsed(), false);
        		}
        	}else{// if interrupt is added
        		// Here isRemove is always false.
        		interruptController.changeMultiStatusByEffective(interruptBind, interruptItem.isInUsed(), isRemove);
        	}
		return interruptItem;
    }
    
    /**
     * @description: add interrupt Binding information
     * 
     * @param interruptItem
     * @param functionId
     * @param interruptBinding
     */
    private void addInterruptBinding(IInterruptItem interruptItem, String functionId, IInterruptBinding interruptBinding) {
        // The set for a function ID is created and registered in the model only once, so the
        // entity flag is set only on the first binding for that function.
        Set<IInterruptBinding> hashSet = this.interruptModel.getCgUsedFunctionsByKey(functionId);
        if (hashSet == null) {
    		hashSet = new HashSet<IInterruptBinding>();
    		this.interruptModel.setCgUsedFunctionsBindingByKey(functionId, hashSet);
    		if(interruptItem != null){
     		    addNormalInterruptBinding(interruptItem, hashSet);
     	        interruptItem.setGenerateEntity(true);
    		}
    	} else if (interruptItem != null && interruptItem.getInterruptBindings() == null) {
    		addNormalInterruptBinding(interruptItem, hashSet);
    	}
        // A binding already in the set is not added twice.
        hashSet.add(interruptBinding);
    }
    
    private void addNormalInterruptBinding(IInterruptItem interruptItem, Set<IInterruptBinding> hashSet) {
    	// first add hashSet to interruptBindings then use function "updateNormalInterruptBinding" to set in used attribute
    	if(interruptItem.getInterruptBindings() == null) {
    		interruptItem.setInterruptBindings(hashSet);
    	} else {
    		interruptItem.getInterruptBindings().addAll(hashSet);
    	}
    }
    
    /**
     * @description: delete interrupt bindings from the interrupt item
     * @param interrupt
     * @param funId
     * @param interruptBinding
     * @param canRemove
     */
    private void removeInterruptInformation(IInterruptItem interrupt, String funId,IInterruptBinding interruptBinding, boolean canRemove) {
        Set<IInterruptBinding> hashSet =this.interruptModel.getCgUsedFunctionsByKey(funId);
        // first check the interruptUsedFunctionMap
        if (hashSet == null) {
            return ;
        }
        // check interruptBinding
        if(hashSet.contains(interruptBinding)){
        	hashSet.remove(interruptBinding);
        }
        // when the hashset is empty, remove the item in the common map
        if(hashSet.isEmpty() & canRemove){
        	this.interruptModel.removeCgUsedFunctionsByKey(funId);
        }
        // check interruptItem
        if(interrupt == null){
            return;
        }
        
        // Once the last binding is gone, the item falls back to priority 15, which is the lowest
        // level: PRIORITYMACROLIST[15] is "_INT_PRIORITY_LOWEST".
        if (hashSet.isEmpty()) {
        	// remove all of the use information
        	interrupt.setInterruptBindings(null);
        	// back to the default priority;
        	interrupt.setPriority(15);
        	
        	// OS-managed interrupts are also taken out of OS management. The return skips nothing,
        	// because this is the last step.
        	if(interrupt.isOsManageInterrupt()){
        		this.interruptController.getOsManagementInterruptHelper().removeOsManagementInterruptByInterrupt(interrupt);
        		return;
        	}
        }
    }
    
    private IInterruptItem updateNormalInterruptBinding(String funID, IInterruptBinding interruptBind, 
    			boolean isRemove, boolean canRemove) {
    	
    	IInterruptItem interruptItem = this.interruptModel.getOriginalInterruptByFunId(funID);
    	if(!isRemove){// add to interrupt
    		addInterruptBinding(interruptItem, funID, interruptBind);
    	}else{// remove from interrupt
    		removeInterruptInformation(interruptItem, funID, interruptBind, canRemove);
    	}
    	// The in-use flag is worked out again after every add or remove, from the model's whole
    	// map.
    	handleInterruptbindingEffective(interruptItem, funID, this.interruptModel.getCgUsedFunctions());
    	return interruptItem;
    }
    
	/**
	 * handle the interrupt binding effective status
	 * 
	 * @param interrupt
	 * @param funID
	 * @param cgFunctionUsedMap
	 */
	private void handleInterruptbindingEffective(IInterruptItem interrupt, String funID, Map<String, Set<IInterruptBinding>> cgFunctionUsedMap) {
		// interrupt should not be null
		if(interrupt == null){
			return;
		}
		
		boolean effective = checkInterruptBindingEffective(funID, cgFunctionUsedMap);
		// if return true
		if (effective) {
			
				interrupt.setInUsed(true);
			
		} else {
			// A group is in use if any sub-function has an effective binding. If the group has no
			// sub-functions, the flag keeps its earlier value.
			if(interrupt instanceof GroupInterruptItem){
				// check the sub functions
				for(FunctionsItem item: ((GroupInterruptItem) interrupt).getFunctionItems()){
					if(checkInterruptBindingEffective(item.getFunctionId(), cgFunctionUsedMap)){
						interrupt.setInUsed(true);
						break;
					}else{
						interrupt.setInUsed(false);
					}
				}
			}else{
				interrupt.setInUsed(false);
			}
		}
	}
	
	/**
	 * check the effective status of the interrupt binding
	 * @param functionID
	 * @param cgFunctionUsedMap
	 * @return
	 */
	public boolean checkInterruptBindingEffective(String functionID, Map<String, Set<IInterruptBinding>> cgFunctionUsedMap){
		// get the set according to functionID
		Set<IInterruptBinding> bindingSet = cgFunctionUsedMap.get(functionID);
		// check the binding set, set shouldn't be null
		if(bindingSet != null){
			// if any of the effective is true, then return true
			for(IInterruptBinding binding : bindingSet){
				if(binding.getEffective()) {
					return true;
				}
			}
		}
		
		// A missing set, an empty set, or a set with no effective binding all give false.
		return false;
	}
}
