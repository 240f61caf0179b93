/*
 * Reads the "delay" item of the "delaytime" option from the tag's peer allocatable and returns it
 * as upper-case hex padded to at least four digits. For example, a value of 26 gives "001A".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SetupTimeTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optInterval = optionSource.getOption("delaytime");
		IDynamicItem itemValue = (IDynamicItem) optInterval.getItem("delay");
		// Locale.ENGLISH fixes the output format whatever the default locale is, and values above
		// 0xFFFF simply produce more than four digits.
		return String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
	}

}
