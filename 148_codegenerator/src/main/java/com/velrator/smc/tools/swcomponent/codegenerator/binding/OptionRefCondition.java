/*
 * Makes a condition defer to the condition declared on a referenced option of the allocatable's
 * settings. On attach, it looks the option up and follows its adapters to a binding condition. It
 * adds that condition as its only child, optionally ANDed with a selection of one item of the
 * option, and then runs the normal attach. Its mask and effective value mirror that first child.
 * Without a resolvable child it counts as masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.binding;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public final class OptionRefCondition extends AbstractCondition {

	private String optionId;
	private String valueId;
	
	public OptionRefCondition(String optionId) {
		this(optionId, null);
	}
	
	public OptionRefCondition(String optionId, String valueId) {
		this.optionId = optionId;
		this.valueId = valueId;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		// The child must exist before super.attachTo, which attaches and observes the
		// sub-conditions.
		convertCondition(allocatable);
		super.attachTo(allocatable);
	}
	
	/**
	 * Each missing link, whether option, setting condition, convertor or converted condition,
	 * returns without adding a child.
	 */
	private void convertCondition(Allocatable allocatable) {
		IAllocatableOptionSource setting = allocatable.getAdapter(IAllocatableOptionSource.class);

		IOption option = setting.getOption(optionId);
		if (option == null) {
			return;
		}

		com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition optionCondition = option.getAdapter(com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition.class);
		if (optionCondition == null) {
			return;
		}

		IBindingConditionConvertor convertor = optionCondition.getAdapter(IBindingConditionConvertor.class);
		if (convertor == null) {
			return;
		}
		
		ICondition referencedCondition = convertor.convertToBindingCondition();
		if (referencedCondition == null) {
			return;
		}
		
		// Without a value id the referenced condition is used as is. Otherwise the option must
		// contain that item, or no child is added.
		if (valueId == null) {
			addChild(referencedCondition);
		} else {
			IItem valueItem = option.getItem(valueId);
			if (valueItem != null) {
				
				// This nested AND has a parent, so it skips the in-use and enable checks that this
				// condition makes when it is the root.
				AndCondition andCondition = new AndCondition();
				andCondition.addChild(referencedCondition);
				andCondition.addChild(new SelectionCondition(optionId, valueId));
				
				addChild(andCondition);
			}
		}
	}
	
	@Override
	public boolean calculateEffective() {
		if (this.getParent() == null) {
			if (this.getAllocatalbe().getInuse() == false) {
				return false;
			}
			if (this.getAllocatalbe().getEnable() == false) {
				return false;
			}
		}

		for (ICondition childCondition : getChildren()) {
			return childCondition.getEffective();
		}
		
		return false;
	}
	
	@Override
	protected boolean calculateMasked() {
		// Example: no child gives true, so attachTo returns before registering any trigger.
		for (ICondition childCondition : getChildren()) {
			return childCondition.getMasked();
		}
	
		return true;
	}
}
