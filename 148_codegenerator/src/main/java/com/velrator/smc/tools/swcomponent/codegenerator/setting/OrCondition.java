package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.IBindingConditionConvertor;

/**
 * Implements condition joined by logic operator "OR". An condition is effective if and only if 
 * one of the unmasked child conditions is effective. 
 * 
 */
public final class OrCondition extends AbstractCondition {
	
	/**
	 * Creates an OrCondition.
	 */
	public OrCondition() {
		super();
	}	
	
	/**
	 * Creates an OrCondition with 2 simple conditions adds.
	 * @param optionId1 option identifier of first simple condition.
	 * @param vlaueId1 value identifier of first simple condition.
	 * @param optionId2 option identifier of second simple condition.
	 * @param vlaueId2 value identifier of second simple condition.
	 */
	public OrCondition(String optionId1, String vlaueId1, 
			String optionId2, String vlaueId2) {
		// The third pair is null, so only two children are added.
		this(optionId1, vlaueId1, optionId2, vlaueId2, null, null);
	}
	
	/**
	 * Creates an OrCondition with 2 or 3 simple conditions adds.
	 * @param optionId1 option identifier of first simple condition.
	 * @param vlaueId1 value identifier of first simple condition.
	 * @param optionId2 option identifier of second simple condition.
	 * @param vlaueId2 value identifier of second simple condition.
	 * @param optionId3 option identifier of third simple condition, if null the third condition is not added.
	 * @param vlaueId3 value identifier of third simple condition.
	 */
	public OrCondition(String optionId1, String vlaueId1, 
			String optionId2, String vlaueId2,
			String optionId3, String vlaueId3) {
		super();
		addChild(optionId1, vlaueId1);
		addChild(optionId2, vlaueId2);
		// Only optionId3 is checked; vlaueId3 is ignored when optionId3 is null.
		if (optionId3 != null) 
			addChild(optionId3, vlaueId3);
	}	
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractCondition#calculateEffective()
	 */
	@Override
	public boolean calculateEffective() {
		// Only a root condition checks that its allocatable is enabled; nested conditions rely on
		// their root. A root must have an allocatable attached.
		if (getParent() == null) {
			if (!this.getAllocatalbe().getEnable()) {
				return false;
			}
		}
		// Masked children are ignored. With no unmasked children the result is false.
		for (ICondition subCondition : getChildren()) {
			if (subCondition.getMasked())
				continue;
			if (subCondition.getEffective())
				return true;
		}
		return false;
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractCondition#getFalseOperation()
	 */
	@Override
	public IFalseOperation getFalseOperation() { 
		// A false operation applies only while effective. Returns the first one found among
		// unmasked children, in child order.
		if (!getEffective())
			return null;
		for (ICondition subCondition : getChildren()) {
			if (subCondition.getMasked())
				continue;
			IFalseOperation falseOperation = subCondition.getFalseOperation();
			if (falseOperation != null)
				return falseOperation;
		}
		return null;
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractCondition#getTrueOperation()
	 */
	@Override	
	public ITrueOperation getTrueOperation() {
		// A true operation applies only while not effective. Returns the first one found among
		// unmasked children.
		if (getEffective())
			return null;
		for (ICondition subCondition : getChildren()) {
			if (subCondition.getMasked())
				continue;
			ITrueOperation trueOperation = subCondition.getTrueOperation();
			if (trueOperation != null)
				return trueOperation;
		}
		return null;
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractCondition#getAdapter(Class)
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IBindingConditionConvertor.class)
			return (T)new BindingConditionConvertor();
		return super.getAdapter(adapter);
	}	
	
	private class BindingConditionConvertor implements IBindingConditionConvertor {

		/**
		 * @see IBindingConditionConvertor#convertToBindingCondition()
		 */
		@Override
		public com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition convertToBindingCondition() {
			com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition bindingOrCondition = 
				new com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition();
			// Converts masked children too, unlike calculateEffective. Children without a
			// convertor or result are dropped, so the result may have no children.
			for (ICondition settingCondition : OrCondition.this.getChildren()) {
				IBindingConditionConvertor convertor =
						settingCondition.getAdapter(IBindingConditionConvertor.class);
				if (convertor != null) {
					com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition subBindingCondition =
						convertor.convertToBindingCondition();
					if (subBindingCondition != null)
						bindingOrCondition.addChild(subBindingCondition);
				}
			}
			return bindingOrCondition;
		}
	}
}
