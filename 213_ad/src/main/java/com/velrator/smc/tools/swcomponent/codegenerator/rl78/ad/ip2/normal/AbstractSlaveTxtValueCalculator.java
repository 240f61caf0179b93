/*
 * Base class for calculators of an integer item whose allowed range depends on another item, the
 * control item. registerCalculateTriggers finds that item from the ids returned by getCtrlOptId
 * and getCtrlItemId and registers it, so that a change to it triggers recalculation.
 * calculateInput refreshes the default limits and then the actual limits before checking the input
 * against rangeMin and rangeMax. The register value is the input widened to long.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public abstract class AbstractSlaveTxtValueCalculator extends AbstractItemValueCalculator {

	/**
	 * Range Default Min Value
	 */
	protected int rangeMinDefault;

	/**
	 * Range Default Max Value
	 */
	protected int rangeMaxDefault;

	/**
	 * The minimum value of range
	 */
	protected int rangeMin = 0;

	/**
	 * The maximum value of range
	 */
	protected int rangeMax = 0;

	/**
	 * Input Option in Range Settings
	 */
	protected IItem ctrlItem;

	@Override
	protected void registerCalculateTriggers() {

		super.registerCalculateTriggers();

		//Option Source
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		String ctrlOptId = getCtrlOptId();
		String ctrlItemId = getCtrlItemId();

		// If either id is null, no control item is registered and ctrlItem stays null.
		if(ctrlOptId != null && ctrlItemId != null){
			ctrlItem = optionSource.getOption(ctrlOptId).getItem(ctrlItemId);

			registerCalculateTrigger(ctrlItem);
		}
	}

	@Override
	protected void calculateInput() {
		// The defaults are set before setRangeValue runs. The check below uses only rangeMin and
		// rangeMax, so the defaults take effect only if setRangeValue copies them over.
		setRangeDefaultValue();
		setRangeValue();

		calculateIntInput(getItem().getInput(), rangeMax, rangeMin);
	}

	@Override
	protected void calculateActualInput() {
		// Do nothing;
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}

	protected abstract void setRangeDefaultValue();

	protected abstract void setRangeValue();

	protected abstract String getCtrlOptId();

	protected abstract String getCtrlItemId();
}
