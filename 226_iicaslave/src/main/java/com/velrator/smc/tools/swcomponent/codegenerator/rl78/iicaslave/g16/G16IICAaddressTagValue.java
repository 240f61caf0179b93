/*
 * Formats the slave address from the address option's input item as upper-case hex with at least
 * two digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G16IICAaddressTagValue extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = this.getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		// get value of option
		IOption optAddressValue = source.getOption("address");
		// The cast assumes the input item is an IDynamicItem. Its value must be integral for %X,
		// so 80 prints "50".
		IDynamicItem itemBaudrateValue = (IDynamicItem)optAddressValue.getItem("input");

		// Return 2-digit hexadecimal number.
		return String.format(Locale.ENGLISH,"%02X",itemBaudrateValue.getValue());
	}
}
