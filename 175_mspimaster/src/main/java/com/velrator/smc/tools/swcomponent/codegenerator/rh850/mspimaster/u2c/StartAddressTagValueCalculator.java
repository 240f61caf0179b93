/*
 * Reads the "address" item of the "startaddress" option from the tag's peer allocatable and
 * returns it as upper-case hex padded to at least four digits. For example, 4096 gives "1000".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class StartAddressTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optInterval = optionSource.getOption("startaddress");
		IDynamicItem itemValue = (IDynamicItem) optInterval.getItem("address");
		return String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
	}

}
