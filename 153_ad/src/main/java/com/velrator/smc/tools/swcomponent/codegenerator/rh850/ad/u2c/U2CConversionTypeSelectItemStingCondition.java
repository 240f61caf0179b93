/*
 * Condition bound to one conversion type item: true when the item id given at construction is
 * "i0to0" or "i0to2" and that same mode is active in the parent's "startEndPointer" option, which
 * is the only trigger registered.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2CConversionTypeSelectItemStingCondition extends AbstractComplexCondition {
	
	/**
	 * With a null id, or any id other than the two modes, calculateEffective always returns false.
	 */
	private String item = null;

	public U2CConversionTypeSelectItemStingCondition(String itemId) {
		item = itemId;
	}

	@Override
	protected void registerConditionTriggers() 
	{
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		
		IOption opt = optionSource.getOption("startEndPointer");
		if(opt != null){
			this.registerConditionTrigger(opt);
		}
	}
	
	/**
	 * Calculate the effective condition.
	 * Check all conditions.
	 */
	@Override
	protected boolean calculateEffective() 
	{
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		
		IOption option = optionSource.getOption("startEndPointer");
		
		// Example: item "i0to2" is effective only while "i0to2" is active; an active "i0to0" does
		// not make it true.
		if(option != null 
				&& item != null 
				&& item.equals("i0to0") //channel mode selected
				&& option.isActive("i0to0"))
		{
				return true;
		}
		if(option != null 
				&& item != null 
				&& item.equals("i0to2") //channel mode selected
				&& option.isActive("i0to2")){
				return true;
		}
		return false;
	}

}
