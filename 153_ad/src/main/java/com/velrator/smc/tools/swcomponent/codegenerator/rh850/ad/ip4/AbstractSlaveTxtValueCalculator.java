package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Integer input whose valid range may depend on a control item of a peer option named by the
 * subclass.
 */
public abstract class AbstractSlaveTxtValueCalculator extends AbstractItemValueCalculator 
{

	protected IItem ctrlItem;
	protected int rangeMaxDefault;
	protected int rangeMinDefault;
	protected int rangeMax;
	protected int rangeMin;
	/**
	 * Get related controlOption, controlItem
	 */
	@Override
	protected  void registerCalculateTriggers() 
	{
		super.registerCalculateTriggers();
		// get Control option, item
		IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
		String ctrlOptId = getCtrlOptId();
		String ctrlItemId = getCtrlItemId();
		// If either ID is null, no trigger is registered and ctrlItem stays null, so subclasses
		// must tolerate a null ctrlItem.
		if (null != ctrlOptId && null != ctrlItemId) {
			IOption ctrlOption = optionSource.getOption(ctrlOptId);
			// The looked-up option is used without a null check, so ctrlOptId must name an option
			// among the peers.
			ctrlItem = ctrlOption.getItem(ctrlItemId);

			//control option and Item
			registerCalculateTrigger(ctrlItem);
		}
	}

	/**
	 * Get control option ID
	 */
	protected abstract String getCtrlOptId();

	/**
	 * Get control item ID
	 */
	protected abstract String getCtrlItemId();

	/**
	 * Validate format and range for Input Text.
	 */
	protected  void calculateInput() {

		// Defaults are set first so that setRangeValue can derive rangeMax and rangeMin from them.
		// Only the derived pair is validated.
		setRangeDefaultValue();
		setRangeValue();
		// Maximum first, then minimum.
		calculateIntInput(this.getItem().getInput(), rangeMax,
				rangeMin);
	}

	/**
	 * Set default range value
	 */
	protected abstract void setRangeDefaultValue();

	/**
	 * Get computed range value
	 */
	protected abstract void setRangeValue();

	/**
	 * @see Actual Input value should be equals to Input value for Non-TimeBase
	 *      Text.
	 */
	protected  void calculateActualInput() {

	}

	/**
	 * @see Actual value = Input value
	 */
	protected void calculateRegisterValue() 
	{
    	// The register value equals the input, with no scaling.
    	this.setRegisterValue((long)getInput());
	}

}
