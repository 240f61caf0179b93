/*
 * Validates an integer text field whose range can depend on another item. During trigger
 * registration it resolves a control item from the IDs that subclasses return, and registers that
 * item as a trigger so that changes to it recompute this field. Each calculation sets the default
 * bounds, then the effective rangeMin and rangeMax, and checks the input against the effective
 * bounds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public abstract class AbstractSlaveTxtValueCalculator extends AbstractItemValueCalculator {

	/**
	 * This stays null when either control ID is null.
	 */
	protected IItem ctrlItem;

	protected int rangeMaxDefault;
	protected int rangeMinDefault;

	protected int rangeMax;
	protected int rangeMin;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		String ctrlOptId = getCtrlOptId();
		String ctrlItemId = getCtrlItemId();
		// Without both IDs, no control item is resolved and only the base triggers apply.
		if( ctrlOptId == null || ctrlItemId == null) {
			return;
		}
		// The option is looked up in the same peer option source as this item.
		ctrlItem = optionSource.getOption( ctrlOptId).getItem( ctrlItemId);
		registerCalculateTrigger( ctrlItem);
	}

	@Override
	protected void calculateInput() {
		setRangeDefaultValue();
		// The effective bounds are set after the defaults, so setRangeValue can derive them from
		// the defaults and ctrlItem.
		setRangeValue();
		calculateIntInput( getItem().getInput(), rangeMax, rangeMin);
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue( (long)getInput());
	}

	@Override
	protected void calculateActualInput() {

	}

	protected abstract void setRangeDefaultValue();

	protected abstract void setRangeValue();

	protected abstract String getCtrlOptId();

	protected abstract String getCtrlItemId();

}
