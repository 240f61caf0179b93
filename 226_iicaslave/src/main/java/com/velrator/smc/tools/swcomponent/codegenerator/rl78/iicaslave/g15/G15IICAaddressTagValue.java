/*
 * Turns the slave address setting into a tag value: the input item of the address option is read
 * as a dynamic item, and its value is formatted as zero-padded upper-case hex of at least two
 * digits, so 18 becomes 12.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G15IICAaddressTagValue extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optAddressValue = optionSource.getOption("address");

		IDynamicItem itemBaudrateValue = (IDynamicItem) optAddressValue.getItem("input");
		
	    return String.format(Locale.ENGLISH, "%02X", itemBaudrateValue.getValue());
	}

}
