/*
 * Computes an item's integer input within a range that subclasses supply, then copies that input
 * into the register value. registerCalculateTriggers looks up an optional controlling item among
 * the item's peer options and registers it, so this value is recalculated when that item changes.
 * calculateInput asks the subclass for the default range first and the actual range second, and
 * only then checks the input against rangeMin..rangeMax.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * 校准通道的Slave of Master Msg值计算类
 * 
 */
public abstract class AbstractSlaveTxtValueCalculator
		extends AbstractItemValueCalculator {
	/**
	 * Stays null when either getCtrlOptId or getCtrlItemId returns null; no extra trigger is
	 * registered in that case.
	 */
	protected IItem ctrlItem;
	protected int rangeMinDefault;
	protected int rangeMaxDefault;
	protected int rangeMin;
	protected int rangeMax;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		
		String ctrlOptId = getCtrlOptId();
		String ctrlItemId = getCtrlItemId();
		if (ctrlOptId != null && ctrlItemId != null) {
			// The result of getOption is used directly, so a non-null option id must name an
			// existing peer option.
			ctrlItem = optionSource.getOption(ctrlOptId).getItem(ctrlItemId);
			registerCalculateTrigger(ctrlItem);
		}
	}

	protected void calculateInput() {
		setRangeDefaultValue();
		setRangeValue();
		// calculateIntInput receives rangeMax before rangeMin, so both must already be set by the
		// two calls above.
		calculateIntInput(getItem().getInput(), rangeMax, rangeMin);
	}

	protected void calculateRegisterValue() {
		// The calculated input is widened to long and stored unchanged as the register value.
		setRegisterValue((long) getInput());
	}

	protected void calculateActualInput() {

	}

	/**
	 * 设置默认的范围
	 */
	protected abstract void setRangeDefaultValue();

	/**
	 * 设置范围值
	 */
	protected abstract void setRangeValue();
	
	/**
	 * 返回控制校准通道的Option
	 */
	protected abstract String getCtrlOptId();
	
	/**
	 * 返回控制校准通道的Item
	 */
	protected abstract String getCtrlItemId();
}
