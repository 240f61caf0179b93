/*
 * Produces the start address tag text by formatting the "address" item of the "startaddress"
 * option as uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * StartAddressTagValueCalculator 
 * @ingroup MSPISlave_Driver_Common
 */
public class StartAddressTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("startaddress");
		IDynamicItem itemValue = (IDynamicItem) optIntervalValue.getItem("address");
		// The hex value is padded to at least four digits; for example, 26 becomes "001A". Values
		// above 0xFFFF give more digits. Locale.ENGLISH keeps the digits ASCII.
		return String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
	}
}
