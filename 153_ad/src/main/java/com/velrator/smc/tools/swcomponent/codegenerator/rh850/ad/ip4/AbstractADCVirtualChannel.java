/*
 * Base for ADC virtual channel allocatables, using the virtualchannel4 setting and type
 * "ADCJ_VIRTUAL_CHANNEL". While the option source is being set up, a virtual channel on any ADC
 * unit other than "0" has four VMON choices of physicalChanSelect masked. Only unit "0" keeps
 * them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;

/**
 * Abstract ADC virtual channel
 */
public abstract class AbstractADCVirtualChannel extends
		EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.virtualchannel4";
	}

	@Override
	public String getType() {
		return "ADCJ_VIRTUAL_CHANNEL";
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) 
	{
		// Only the masking is done here; the superclass version of this method is not called.
		setVMONItemOptMasked(optionSource);
	}
	
	private void setVMONItemOptMasked(AllocatableOptionSource optionSource)
	{
		String adcChan = getChannel(ChannelLevel.Level0);
		// Compared as text: unit "0" keeps all choices, and for example unit "1" masks the four
		// VMON items.
		if(adcChan.equals("0"))
			return;
		
		// Each VMON id must exist in this option and be an Item, or the cast fails.
		IOption optPhyChanSelect = optionSource.getOption("physicalChanSelect");
		if (optPhyChanSelect != null)
		{
			((Item)optPhyChanSelect.getItem("VMON_VCC")).setMasked(true);
			((Item)optPhyChanSelect.getItem("VMON_E0VCC")).setMasked(true);
			((Item)optPhyChanSelect.getItem("VMON_AWOVDD")).setMasked(true);
			((Item)optPhyChanSelect.getItem("VMON_ISOVDD")).setMasked(true);
		}
	}

}
