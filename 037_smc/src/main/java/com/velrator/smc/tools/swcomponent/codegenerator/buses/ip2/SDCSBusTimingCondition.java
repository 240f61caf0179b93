/*
 * Limits the AutorefreshCycleselfrefreshClearing option by the AutorefreshRequestInterval item.
 * The condition holds when the selected clearing value is below the interval and the interval does
 * not exceed 4096. For that option id, attachToOption subscribes to the interval item's input and
 * enable changes and to the interval option's enable change. The item listeners also call
 * refreshCycleselfClearing, which enables or disables each clearing item on its own. For any other
 * option id no listeners are added and getEnabled returns false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

public class SDCSBusTimingCondition extends AbstractComplexCondition {

	private String optionId;

	private IOption optAutorefreshRequestInterval;

	private IDynamicItem optItemAutorefreshRequestInterval;

	private IOption optAutorefreshCycleselfrefreshClearing;

	/** 
	 * Min value valid
	 */
    private static final int MINVALUE = 1;
    
    /** 
     * Max value valid
     * */
    private static final int MAXVALUE = 4096;

	public SDCSBusTimingCondition(String optionId) {
		this.optionId = optionId;
	}

	@Override
	protected void attachToOption() {
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optAutorefreshRequestInterval = options.getOption("AutorefreshRequestInterval");
		// The interval item is read through IDynamicItem, which later supplies its input text and
		// default value and takes the input and enable listeners.
		optItemAutorefreshRequestInterval = (IDynamicItem) options.getOption("AutorefreshRequestInterval").getItem("AutorefreshRequestInterval");
		optAutorefreshCycleselfrefreshClearing = options.getOption("AutorefreshCycleselfrefreshClearing");

		// Listeners are attached only for the clearing option, since it is the only id getEnabled
		// evaluates.
		if (optionId.equals("AutorefreshCycleselfrefreshClearing")) {
			optItemAutorefreshRequestInterval.addInputListener(new CondItemInputListener());
			optItemAutorefreshRequestInterval.addEnableListener(new CondItemEnableListener());
			optAutorefreshRequestInterval.addEnableListener(new CondOptionEnable());
		}
	}

	@Override
	protected boolean getEnabled() {
		boolean enabled = false;
		if (optionId.equals("AutorefreshCycleselfrefreshClearing")) {
			Long inputvalue = getRequestIntervalValue();
			// Example: interval 64 with selection 16 gives true, while interval 5000 gives false
			// whatever is selected.
			enabled = optAutorefreshCycleselfrefreshClearing.getSelection().getValue() < inputvalue;
			if (inputvalue > MAXVALUE)
		    	enabled = false;
		}
		return enabled;
	}

   protected class CondItemEnableListener implements IItemEnableListener
    {

		/* (non-Javadoc)
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemEnableListener#enableChanged(com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemEnableEvent)
		 */
		@Override
		public void enableChanged(ItemEnableEvent event) {
			// Enable changes of the interval item only refresh per-item enablement and do not call
			// notifyEffectiveChanged.
			refreshCycleselfClearing();
		}
    }

   protected class CondItemInputListener implements IItemInputListener {

		/* (non-Javadoc)
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener#inputChanged(com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent)
		 */
		@Override
		public void inputChanged(ItemInputEvent event) {
			// Input edits both re-notify the overall condition and refresh the enable state of
			// each clearing item.
			notifyEffectiveChanged();
			refreshCycleselfClearing();
		}
	}

    private class CondOptionEnable implements IOptionEnableListener{
		@Override
		public void enableChanged(OptionEnableEvent event) {
			notifyEffectiveChanged();
		}
	}

    /* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.buses.AbstractComplexCondition#getErrorSetting()
	 */
	@Override
	protected String getErrorSetting() {
		String name = null;
		if (optionId.equals("AutorefreshCycleselfrefreshClearing")) {
			name = optAutorefreshRequestInterval.getName();
		}
		return name;
	}

   /**
    * Recomputes each clearing item's enable flag from the current interval, using the same limits
    * as getEnabled except for the factor-1 case.
    */
   private void refreshCycleselfClearing()
    {
    	boolean enabled = false;
    	Long inputvalue = getRequestIntervalValue();
		for (IItem item : optAutorefreshCycleselfrefreshClearing.getItems()) {
			String key = item.getInput();
			// Item inputs must be decimal integer strings; otherwise Integer.parseInt throws a
			// NumberFormatException that is not caught here.
			int factor = Integer.parseInt(key);
			
			enabled = factor < inputvalue;
			
	        // Factor 1 stays enabled beyond the 4096 limit as long as it is below the interval.
	        // For example, interval 5000 keeps 1 and disables 8, while interval 16 keeps 8 and
	        // disables 32.
	        if (factor > MINVALUE && inputvalue > MAXVALUE)
	        	enabled = false;
			
			item.setEnabled(enabled);
		}
    }

    private Long getRequestIntervalValue()
    {
		String stringInput = optItemAutorefreshRequestInterval.getInput().trim();
		long inputvalue = 0;
		try
		{
			// Text with a 0x or 0X prefix goes through Long.decode, so "0x100" gives 256; anything
			// else must be plain decimal.
			if (stringInput.startsWith("0x") || stringInput.startsWith("0X"))
			{
				inputvalue = Long.decode(stringInput);
			}
			else
			{
				inputvalue = Long.parseLong(stringInput);
			}
		}
		catch (NumberFormatException nfe)
		{
			// Unparsable text falls back to the item's default value instead of throwing out of
			// the condition.
			return optItemAutorefreshRequestInterval.getDefaultValue();
		}
		return inputvalue;
	}
}
