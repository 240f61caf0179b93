/*
 * Emits the slave duty register, read from the dutyvalue item of the dutyvalue option on the tag's
 * allocatable, as at least four upper-case hex digits. A value of 16000 becomes "3E80", with no
 * underscore prefix, unlike the define and delay tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DutyvalueTagValueCalculator  extends AbstractTagValueCalculator{

	public  String getValue() {
		
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	    
		IOption optIntervalValue = optionSource.getOption("dutyvalue");
		
		IDynamicItem itemIntervalValue =(IDynamicItem) optIntervalValue.getItem("dutyvalue");
		
		return  String.format(Locale.ENGLISH, "%04X",itemIntervalValue.getValue());
		
	}

}
