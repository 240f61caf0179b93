package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * PullDownEnableCondition is the Complex Condition. 
 * Used to focus on the status of these two options UseStatus and resistorstatus. 
 */
public class PullDownEnableCondition extends AbstractComplexCondition {

	/* The return value of getEffective is calculation of effectivity.
	 * @return boolean
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#getEffective()
	 */
	public boolean getEffective() {
		return calculateEffective();
	}

	/* Register a ComponentCondition of PullDownEnableCondition.
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition#registerConditionTriggers()
	 */
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		// Triggers go on every sibling item, not just this one. UseStatus is always registered and
		// resistorstatus only where present. Each sibling is cast to AbstractPortItem.
		for(Allocatable item:this.getAllocatalbe().getParent().getChildren()){
			AbstractPortItem portitem = (AbstractPortItem) item;
			IAllocatableOptionSource optionSource = portitem.getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSource.getOption("UseStatus");
			registerConditionTrigger(option); 
			option = optionSource.getOption("resistorstatus");
			if(option != null){
				registerConditionTrigger(option);		
			}
		}
	}

	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#initialize(java.lang.String)
	 */
	public void initialize(String parameter) {
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#setParent(com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition)
	 */
	public void setParent(ICondition parent) {
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#getMasked()
	 */
	public boolean getMasked() {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#getAdapter(java.lang.Class)
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/* Examination whether the item is skipped: no options, no resistorstatus, or useStatus is output.
	 * @param options
	 * @return boolean
     */
	private boolean examinationOption(IAllocatableOptionSource options) {
		// Items that are skipped: no option source, no resistorstatus option, or UseStatus "Out".
		if(options == null){
			return true;
		}else if(options.getOption("resistorstatus") == null){
			return true;
		}else{
			return options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Out");
		}
	}

	/* Examination the useStatus and resistorStatus of Port Chan.
	 * @param options
	 * @return int
     */
	private int examinationOption2(IAllocatableOptionSource options  ){
		// In + resistorUnuse gives 3. In or Unuse with another resistor gives 1. Unuse +
		// resistorUnuse gives 2. Any other UseStatus gives 0.
		int flag = 0;
		if( options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("In")){
			if(options.getOption("resistorstatus").getSelection().getId().equalsIgnoreCase("resistorUnuse")){
				flag = flag | 3;
			}else{
				flag = flag | 1;
			}
		}else if(options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse")){
			if(options.getOption("resistorstatus").getSelection().getId().equalsIgnoreCase("resistorUnuse")){
				flag = flag | 2;
			}else{
				flag = flag | 1;
			}
		}
		return flag;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition#calculateEffective()
	 */
	protected boolean calculateEffective() {
		int flag = 0;
		boolean hasupfunction = false;
		// Scans all siblings under the same parent as this item.
		for(Allocatable item:this.getAllocatalbe().getParent().getChildren()){
			IAllocatableOptionSource options  = item.getAdapter(IAllocatableOptionSource.class);  
			if(examinationOption(options)){
				continue;
			}else if(options.getOption("resistorstatus").getSelection().getId().equalsIgnoreCase("resistorPulldown")){
              return true;
			}else if(options.getOption("resistorstatus").getItem("resistorPulldown") != null) {
			  hasupfunction = true;
			}
			// Flags are OR-ed, so sibling order does not change the result.
			flag = flag | examinationOption2(options);
		}
		// Otherwise effective only when both flag bits are set and some sibling offers pull-down.
		// For example, an Unuse item with resistorUnuse (2) plus an Unuse item with another
		// resistor (1) gives 3.
		if( flag == 3 && hasupfunction){
		    return true;
		}
		return false;
	}
}
