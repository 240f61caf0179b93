/*
 * The base for an ADCJ virtual channel allocatable, bound to the virtualchannel5 setting. After
 * the option source is initialised, the physical channel selection is narrowed: on any ADC unit
 * whose Level0 channel is not "A", the four VMON items of physicalChanSelect are masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;

public abstract class AbstractADCVirtualChannel extends EditorGeneratedAllcatable
{

	@Override
	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.virtualchannel5";
	}

	@Override
	public String getType()
	{
		return "ADCJ_VIRTUAL_CHANNEL";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		super.initializeOptionSource(optionSource);
		// Masking runs after the superclass has initialised the same source; if physicalChanSelect
		// is absent, nothing is masked.
		setVMONItemOptMasked(optionSource);
	}
	// VMON physical channels are only available on ADC channel A
	private void setVMONItemOptMasked(AllocatableOptionSource optionSource)
	{
		String adcChan = getChannel(ChannelLevel.Level0);
		// For example, a Level0 channel of "B" masks all four VMON items, while "A" leaves them
		// selectable.
		if (adcChan.equals("A") == false)
		{
			// Each VMON item is cast to Item so it can be masked, so all four must exist in this
			// option.
			IOption optPhyChanSelect = optionSource.getOption("physicalChanSelect");
			if (optPhyChanSelect != null)
			{
				((Item)(optPhyChanSelect.getItem("VMON_VCC"))).setMasked(true);
				((Item)(optPhyChanSelect.getItem("VMON_E0VCC"))).setMasked(true);
				((Item)(optPhyChanSelect.getItem("VMON_AWOVDD"))).setMasked(true);
				((Item)(optPhyChanSelect.getItem("VMON_ISOVDD"))).setMasked(true);
			}
		}
	}

}
