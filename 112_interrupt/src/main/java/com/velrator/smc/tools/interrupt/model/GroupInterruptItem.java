/*
 * Models one row of the interrupt table: a group of IInterruptFunction entries plus priority,
 * OS-management, in-use, handler-name and code-generation settings. Id and number are read live
 * from the first allocated function. Priority is read from, and written to, effective bindings
 * that adapt to IInterruptPriority, and handler-name changes are pushed into the controller's
 * interrupt model. getInterruptHanderName recomputes the name from the model's code generator
 * bindings on every call, changing several fields as it goes. Mementos hold one child per function
 * item, and problem checks are delegated to InterruptStatus.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.device.rh850.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.interrupt.code.DeviceItemType;
import com.velrator.smc.tools.interrupt.internal.model.InterruptUtility;
import com.velrator.smc.tools.interrupt.international.Messages;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class GroupInterruptItem implements IInterruptItem {
	
	private boolean inUsed = false;
	
	private boolean isFiltered = false;
	
	private boolean isOsManagedInterrupt = false;
	
	private String exceptionSourceCode;
	
	private String triggerDescription;
	
	private String funNumber;
	
	/**
	 * Cached by getInterruptId; setInterruptHanderName passes this field to the model, so the
	 * field stays null until getInterruptId has succeeded once.
	 */
	private String interruptId;
	
	private InterruptType type;
	
	private Set<IInterruptBinding> iInterruptBindings;
	
	/**
	 * Starts at 15 and is overwritten whenever getPriority finds an effective priority binding or
	 * setPriority is called.
	 */
	private int priority = 15;
	
	private String interruptHandlerName = null; 
	
	/**
	 * True when the name is fixed by the user or by a code generator binding. While it is false
	 * and the item is not in use, getInterruptHanderName replaces the name with the derived eiint
	 * default.
	 */
	private boolean interruptHandlerNameFlag = false; 
	
    private boolean isGenerateEntity = true; 
	
	private boolean isGenerateFunction = false; 
	
	// true while the handler name is taken from an effective code generator binding
	private boolean isOccupy=false;
	
	/**
	 * Filled lazily by getFunctionItems; the serialize methods and getInterruptFunName iterate it
	 * directly and see an empty list until that has run.
	 */
	private List<FunctionsItem> functionItems = new LinkedList<FunctionsItem>(); 
	
	/**
	 * Must be set before getInterruptId, getNumber or getFunctionItems run, since they iterate it
	 * without a null check.
	 */
	private Collection<IInterruptFunction> interruptFuncs;

	private InterruptController interruptController;
	
	private IInterruptInformation interruptInformation;
	
	public GroupInterruptItem(InterruptController interruptController,
			IInterruptInformation interruptInformation) {
		this.interruptController = interruptController;
		this.interruptInformation = interruptInformation;
	}

	public InterruptController getController() {
		return this.interruptController;
	}
	
	public IInterruptInformation getInformation() {
		return this.interruptInformation;
	}
	 
	public Collection<IInterruptFunction> getInterruptFuncs(){
		return interruptFuncs;
	}
	

	/**
	 * @return the iInterruptBinding
	 */
	public Set<IInterruptBinding> getInterruptBindings() {
		return iInterruptBindings;
	}

	/**
	 * @return the interruptId
	 */
	public String getInterruptId() {
		
		// Returns the id of the first allocated function whose lookup does not throw, caching it
		// in interruptId. Failures are logged and the next function is tried. When none qualifies
		// it returns an empty string but keeps the old cached field.
		for(IInterruptFunction one : interruptFuncs){
			if(one.getAllocate()!=null){ 
				try{
					interruptId = one.getAllocate().getId(); 
					return this.interruptId;
				}catch(Exception se){
					InterruptUtility.logException(se,"GetInterruptId is failed");
				}
			}
		}
		
		return "";
	}
	
	
	/**
	 * @return the type
	 */
	public InterruptType getInterruptType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setInterruptType(InterruptType type) {
		this.type = type;
	}

	/**
	 * @return the isFiltered
	 */
	public boolean isFiltered() {
		return isFiltered;
	}

	/**
	 * @param isFiltered the isFiltered to set
	 */
	public void setFiltered(boolean isFiltered) {
		this.isFiltered = isFiltered;
	}

	/**
	 * @return the isOsManagedInterrupt
	 */
	public boolean isOsManageInterrupt() {
		return isOsManagedInterrupt;
	}

	/**
	 * @param isOsManagementInterrupt the isOsManagedInterrupt to set
	 */
	public void setOsManagementInterrupt(boolean isOsManagementInterrupt) {
		this.isOsManagedInterrupt = isOsManagementInterrupt;
	}

	/**
	 * @return the inUsed
	 */
	public boolean isInUsed() {
		return inUsed;
	}

	/**
	 * @param inUsed the inUsed to set
	 */
	public void setInUsed(boolean inUsed) {
		this.inUsed = inUsed;
	}

	
	/**
	 * @return the exceptionSourceCode
	 */
	public String getExceptionSourceCode() {
		return exceptionSourceCode;
	}

	/**
	 * @return get trigerdescription
	 */
	public String getTriggerDescription(){
		return this.triggerDescription;
	}
	
	/**
	 * @return the number
	 */
	public String getNumber() {
		
		for(IInterruptFunction one : interruptFuncs){
			if(one.getAllocate()!=null){
				try{
					// Integer.valueOf then String.valueOf normalizes the text, so "007" becomes
					// "7". A non-numeric value throws NumberFormatException, which is logged
					// before the next function is tried.
					int number = Integer.valueOf(one.getAllocate().getNumber());
				    funNumber = String.valueOf(number);
				    return this.funNumber;
				}catch(Exception se){
					InterruptUtility.logException(se,"GetNumber is failed");
				}
			}
		}
		
		return "";
	}

	public void setInterruptBindings(Set<IInterruptBinding> binding) {
		this.iInterruptBindings = binding; 
	}

	/**
	 * @return Get Priority
	 */
	public Integer getPriority() {

		// Takes the priority of the first effective binding, in the set's iteration order, that
		// adapts to IInterruptPriority. With no such binding it returns the cached value, 15 at
		// first.
		if (iInterruptBindings != null && iInterruptBindings.isEmpty() != true) {
			for (final IInterruptBinding one : iInterruptBindings) {
				if (one.getEffective()) {
					IInterruptPriority interruptpriority = one
							.getAdapter(IInterruptPriority.class);
					if (interruptpriority != null) {
						this.priority = interruptpriority.getPriority();
						break;
					}
				}
			}
		}
		return priority;
	}

	/**
	 * @param priority
	 */
	public void setPriority(int priority) {
		
		this.priority = priority;
		// Pushes the new value only to effective bindings whose priority differs. Example:
		// effective bindings holding 3 and 7 with setPriority(7) update only the first;
		// ineffective bindings keep their value.
		if (iInterruptBindings != null && iInterruptBindings.isEmpty() != true) {
			for (final IInterruptBinding one : iInterruptBindings) {
				IInterruptPriority interruptpriority = one
						.getAdapter(IInterruptPriority.class);
				if (interruptpriority != null
						&& interruptpriority.getPriority() != priority
						&& one.getEffective()) {
					interruptpriority.setPriority(priority);
				}
			}
		}
	}

	public void setTriggerDescription(String triggerDescription) {
		this.triggerDescription = triggerDescription;
	}

	public void setExceptionSourceCode(String exceptionCode) {
		this.exceptionSourceCode = exceptionCode;
	}

	/**
	 * @return the iSRFunction
	 */
	public String getISRFunction() {
		return null;
	}

	public void setInterruptFuncs(Collection<IInterruptFunction> interruptFuncs) {
		this.interruptFuncs = interruptFuncs;
	}
	
	public Collection<FunctionsItem> getFunctionItems() {
		
		// Builds the list only while it is empty, so it reflects interruptFuncs as of the first
		// call. If no function is allocated, the list stays empty and the scan repeats on every
		// call. Callers get a read-only view.
		if(this.functionItems.isEmpty()){
	        for(IInterruptFunction one : interruptFuncs){
		      if(one.getAllocate()!=null){
    		    functionItems.add(FunctionsItem.create(one, this));
		      }
	       }
		}
		
		return Collections.unmodifiableList(this.functionItems);
	}

	public void serializeCurrentItem(Memento memento) {
		 String functionName;
		// Writes one Item child per function item, each carrying the same group-level values.
		// getInterruptHanderName is called here and may recompute and store the name as a side
		// effect.
		for(FunctionsItem itemone : this.functionItems){
			functionName = itemone.getFunctionId(); 
			Memento childitem = new Memento("Item",functionName); 
			childitem.putInteger("priority", this.getPriority());
			childitem.putBoolean("oSManagementInterrupt", this.isOsManageInterrupt());
			childitem.putString("interruptHandlerName", this.getInterruptHanderName());
			childitem.putBoolean("interruptHandlerFlag", this.isInterruptHandlerNameFlag());
			childitem.putBoolean("generateEntity", isGenerateEntity()); 
			childitem.putBoolean("generateFunction", isGenerateFunction());
			memento.putChild(childitem); 
		}
	}
    
	@Override
	public void fullSerializeCurrentItem(Memento memento) {
	    // Writes the same keys as serializeCurrentItem plus number, function name and the in-use
	    // state under "checked". deserializeCurrentItem reads none of these extra keys.
	    for(FunctionsItem itemone : this.functionItems){
	    	String functionName = itemone.getFunctionId(); 
	    	Memento childitem = new Memento("Item",functionName); 
	    	childitem.putInteger("priority", this.getPriority());
	    	childitem.putBoolean("oSManagementInterrupt", this.isOsManageInterrupt());
	    	childitem.putString("number", this.getNumber());
	    	childitem.putString("functionName", itemone.getFunctionName());
			childitem.putBoolean("checked", this.isInUsed());
			childitem.putString("interruptHandlerName", this.getInterruptHanderName());
			childitem.putBoolean("interruptHandlerFlag", this.isInterruptHandlerNameFlag());
			childitem.putBoolean("generateEntity", isGenerateEntity()); 
			childitem.putBoolean("generateFunction", isGenerateFunction());
			memento.putChild(childitem); 
	    }
	}
	
	@Override
	public void deserializeCurrentItem(Memento memento){
		Boolean oSManagementInterrupt = memento.getBoolean("oSManagementInterrupt"); 
    	Integer priority = memento.getInteger("priority");
    	String interruptHandlerName = memento.getString("interruptHandlerName");
    	Boolean interruptHandlerFlag = memento.getBoolean("interruptHandlerFlag"); 
    	Boolean generateEntity = memento.getBoolean("generateEntity"); 
    	Boolean generateFunction = memento.getBoolean("generateFunction"); 
    	
    	// Only NORMAL interrupts take the restored settings; other types leave the memento unused.
    	if(this.getInterruptType() == InterruptType.NORMAL){
    		this.setPriority(priority); 
    		this.setOsManagementInterrupt(oSManagementInterrupt);
    		// An empty saved name resets to the default state (unflagged, entity generated, no
    		// function), so the next getInterruptHanderName derives the eiint name.
    		if("".equals(interruptHandlerName)){
    			interruptHandlerFlag = false; 
    			generateEntity = true;
    			generateFunction = false; 
    		}
    		
    		// Besides setting the name and flag, this pushes the name into the controller's model
    		// under the cached interruptId.
    		this.setInterruptHanderName(interruptHandlerName,interruptHandlerFlag); 
    		this.setInterruptHandlerNameFlag(interruptHandlerFlag); 
    		this.setGenerateEntity(generateEntity); 
    		this.setGenerateFunction(generateFunction); 
    	
    	}
	}
	
	public String getInterruptFunName() {
		StringBuilder functionNames= new StringBuilder("");
		int i=0;
		
		for(FunctionsItem functionitem: functionItems){
			// Joins names with "/", leaving the separator off the last item by comparing the index
			// with size minus one: A, B, C gives "A/B/C", and an empty list gives "".
			if(i==functionItems.size()-1){
				functionNames.append(functionitem.getFunctionName()); 
			}else{
			    functionNames.append(functionitem.getFunctionName()+"/");
			}
			i++;
		}
		
		return functionNames.toString();
	}
    

	@Override
	public String getInterruptHanderName() {
		
		if(this.inUsed == true)
		{
			// For each function id, every effective code generator binding in the model sets the
			// name from its IInterruptHandler with the flag true, so when several match, the last
			// one visited wins. If none match, the name is left as it was.
			for(FunctionsItem one : this.getFunctionItems()){
				Set<IInterruptBinding> usedbinding = interruptController.getInterruptModel().getCgUsedFunctions().get(one.getFunctionId());
				if(usedbinding!=null && usedbinding.isEmpty() != true){
					for(final IInterruptBinding usedone : usedbinding){
						if(usedone.getEffective()){
						    final IInterruptHandler interrupthandler = usedone
								.getAdapter(IInterruptHandler.class);
						    setInterruptHanderName(interrupthandler.getHandler(),true);
			            	isOccupy = true ; 
			            	isGenerateEntity = true ; 
						}
					}
				}
				
			}
			
			if(this instanceof MultiCoreGroupInterruptItem){
				String SpecialDeviceGroup = JudgementSupport.getInstance().JudgeSpecialDeviceGroup(interruptController.getISMCProject()); 
				
				if(SpecialDeviceGroup!=""){
				  // Adds "_pe" plus the group value only when the name does not already end with
				  // it, so repeated calls do not stack suffixes: name h with group 2 gives h_pe2.
				  if(interruptHandlerName == null || !interruptHandlerName.endsWith("_pe"+SpecialDeviceGroup)){
				    this.setInterruptHanderName(interruptHandlerName+"_pe"+SpecialDeviceGroup, true);
				  }
		          isOccupy = true; 
		        
		          isGenerateEntity = true; 
		        }			
			}
			
		}else if(this.interruptHandlerNameFlag == false||isOccupy == true){
    			// Not in use and either unflagged or last filled from a code generator binding:
    			// the name becomes eiint plus the interrupt id (id 12 gives eiint12), and the flag
    			// and occupancy are cleared. A user-set name is kept.
    			setInterruptHanderName("eiint"+getInterruptId(), false);
            	isOccupy = false;
            	isGenerateEntity=true; 
	    }
		
		return interruptHandlerName;
	}

	@Override
	public void setInterruptHanderName(String interruptHanderName,boolean flag) {
		this.interruptHandlerName = interruptHanderName;
		this.interruptHandlerNameFlag = flag;
		
		// The model is keyed by the cached interruptId field, which holds whatever the last
		// successful getInterruptId stored.
		this.interruptController.getInterruptModel().setInterruptHandlerName(this.interruptId, this.interruptHandlerName);
	}

	@Override
	public boolean isGenerateEntity() {
		return this.isGenerateEntity;
	}

	@Override
	public void setGenerateEntity(boolean isGenerate) {
		this.isGenerateEntity = isGenerate;
	}

	@Override
	public boolean isGenerateFunction() {
		return this.isGenerateFunction;
	}

	@Override
	public void setGenerateFunction(boolean isGenerate) {
		this.isGenerateFunction = isGenerate;
	}

	/**
	 * @return the interruptHandlerNameFlag
	 */
	public boolean isInterruptHandlerNameFlag() {
		return interruptHandlerNameFlag;
	}

	/**
	 * @param interruptHandlerNameFlag the interruptHandlerNameFlag to set
	 */
	public void setInterruptHandlerNameFlag(boolean interruptHandlerNameFlag) {
		this.interruptHandlerNameFlag = interruptHandlerNameFlag;
	}

	/**
	 * @return true if the interrupt status reports a problem, otherwise false
	 */
	@Override
	public boolean setInterruptColor() {
		// Turns the platform group into a device universe number through DeviceItemType, then asks
		// InterruptStatus for a problem code; any non-empty code counts as a problem.
		// Integer.valueOf throws if the type string is not numeric.
		String deviceGroupName = PlatformUtility.getPlatform(interruptController
				.getISMCProject()).getGroup();
		int universe = Integer.valueOf(DeviceItemType.getType(deviceGroupName));
		String errorMessage = InterruptStatus.getInterruptStatus(interruptHandlerNameFlag, interruptHandlerName
				, interruptController, this.getInterruptId(),universe,interruptController.getISMCProject());
		if(errorMessage.equals("")){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * @return the problem message of this interrupt, or an empty string
	 */
	@Override
	public String setInterruptErrorMessage() {
		String deviceGroupName = PlatformUtility.getPlatform(interruptController
				.getISMCProject()).getGroup();
		int universe = Integer.valueOf(DeviceItemType.getType(deviceGroupName));
		String errorMessage = InterruptStatus.getInterruptStatus(interruptHandlerNameFlag, interruptHandlerName
				, interruptController, this.getInterruptId(),universe,interruptController.getISMCProject());
		// Empty, Number, Invalid and eiintm must match exactly, while Duplicate only needs to be
		// contained in the code; any other code gives an empty string. interruptId here was
		// refreshed by the getInterruptId call in the status arguments when that call succeeded.
		if(errorMessage.equals("Empty")){
			return Messages.bind(Messages.InterruptProblem_PleaseCheck, interruptId)
			+ " "+ Messages.InterruptProblem_Empty;
		}else if(errorMessage.equals("Number")){
			return Messages.bind(Messages.InterruptProblem_PleaseCheck, interruptId)
			+ " "+ Messages.InterruptProblem_Number;
		}else if(errorMessage.equals("Invalid")){
			return Messages.bind(Messages.InterruptProblem_PleaseCheck, interruptId)
			+ " "+ Messages.InterruptProblem_Invalid;
		}else if(errorMessage.equals("eiintm")){
			// The eiintm text also receives the universe minus one, so universe 4 shows 3.
			return Messages.bind(Messages.InterruptProblem_PleaseCheck, interruptId)
			+ " "+ Messages.bind(Messages.InterruptProblem_eiintm, interruptId, Integer.valueOf(universe-1));
		}else if(errorMessage.contains("Duplicate")){
			// For a code shaped like Duplicate+ids, the text after the first plus sign is shown in
			// place of this item's id.
			String repeatIdList = errorMessage.substring(errorMessage.indexOf("+")+1);
			return Messages.bind(Messages.InterruptProblem_PleaseCheck, repeatIdList)
			+ " "+ Messages.InterruptProblem_Duplicate;
		}else{
			return "";
		}
		
	}
	
}
