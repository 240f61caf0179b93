/*
 * Integer item calculator whose allowed range depends on a control item in a peer option. Changes
 * to that item trigger recalculation. Each calculation sets the default range, lets the subclass
 * derive rangeMin and rangeMax, then checks the input against those bounds. The checked input is
 * used unchanged as the register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public abstract class AbstractSlaveTxtValueCalculator extends AbstractItemValueCalculator {
	/**
	 * Stays null when the subclass supplies no control ids, so setRangeValue overrides must allow
	 * for a null control item.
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

		// A null option id or item id means there is no dependency, so no extra trigger is
		// registered.
		if (ctrlOptId == null || ctrlItemId == null) {
			return;
		}

		// get dependent item;
		ctrlItem = optionSource.getOption(ctrlOptId).getItem(ctrlItemId);
		registerCalculateTrigger(ctrlItem);
	}

	protected void calculateInput() {
		//Get default range;
		setRangeDefaultValue();
		//Get range with the corresponding value of master text option;
		setRangeValue();
		// Only rangeMax and rangeMin bound the input here, so setRangeValue must assign them on
		// every call.
		calculateIntInput(getItem().getInput(), rangeMax, rangeMin);
	}

	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}

	protected void calculateActualInput() {
		// Nothing to do;
	}

	protected abstract void setRangeDefaultValue();
	
	//To be override for special process
	protected abstract void setRangeValue();

	protected abstract String getCtrlOptId();

	protected abstract String getCtrlItemId();
}
