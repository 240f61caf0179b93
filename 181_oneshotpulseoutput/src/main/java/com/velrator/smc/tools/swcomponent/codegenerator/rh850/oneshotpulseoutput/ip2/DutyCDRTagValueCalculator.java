package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DutyCDRTagValueCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IOption optIntervalValue;
		IDynamicItem itemIntervalValue;
		IAllocatableOptionSource source =  getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		optIntervalValue = source.getOption("dutyvalue");
		itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("dutyvalue");
		return String.format(Locale.ENGLISH,"%04X", itemIntervalValue.getValue());
	}

}
