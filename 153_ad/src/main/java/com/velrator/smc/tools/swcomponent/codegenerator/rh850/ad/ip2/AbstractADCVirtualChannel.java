/*
 * Base for ADC virtual channel allocatables. It fixes their shared setting id and type. After the
 * option source is set up, it masks the four VMON entries of physicalChanSelect on every virtual
 * channel whose Level0 channel is not "0". This leaves VMON selection available on channel 0 only.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;

public abstract class AbstractADCVirtualChannel extends EditorGeneratedAllcatable {
	protected String getSettingId() {
		//All sub class should be assigned to the same id
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.virtualchannel2";
	}
	
	@Override
	public String getType() {
		return "ADCJ_VIRTUAL_CHANNEL";
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Masking is applied only after the base setup of the option source has run.
		super.initializeOptionSource(optionSource);
		setVMONItemOptMasked(optionSource);
	}

	private void setVMONItemOptMasked(AllocatableOptionSource optionSource) {
		// The channel is compared as a string, so only exactly "0" keeps the VMON items; for
		// example, "1" returns past this check and gets all four masked.
		String adcChan = getChannel(ChannelLevel.Level0);
		//only channel 0 is allowed to apply VMON Select
		if (adcChan.equals("0")) {
			return;
		}
		
		IOption optPhyChanSelect = optionSource.getOption("physicalChanSelect");
		// If the option is absent, no item is masked.
		if(optPhyChanSelect != null){
			((Item) optPhyChanSelect.getItem("VMON_VCC")).setMasked(true);
			((Item) optPhyChanSelect.getItem("VMON_E0VCC")).setMasked(true);
			((Item) optPhyChanSelect.getItem("VMON_AWOVDD")).setMasked(true);
			((Item) optPhyChanSelect.getItem("VMON_ISOVDD")).setMasked(true);
		}
	}

}
