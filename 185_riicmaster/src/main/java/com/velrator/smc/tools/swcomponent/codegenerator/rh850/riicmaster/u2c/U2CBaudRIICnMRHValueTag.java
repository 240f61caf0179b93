/*
 * Derives a hexadecimal register value for the tag from the "icbrhval" entry of the same
 * "Bitrate"/"FreeValue" baud-rate calculator used by the MR1 tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.BaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;
import java.util.Map;

public class U2CBaudRIICnMRHValueTag extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optBaudrateValue = source.getOption("Bitrate");
		IDynamicItem itemBaudrateValue = (IDynamicItem)optBaudrateValue.getItem("FreeValue");
		BaudrateValueCalculator calculator = (BaudrateValueCalculator)itemBaudrateValue.getAdapter(IItemValueCalculator.class);
		// The register map is fetched again on every getValue call, and this class keeps no state
		// between calls.
		Map<String, Integer> regvalue = calculator.setRegisterValue();

		// %06X renders six zero-padded uppercase hex digits, and the appended "00" shifts the
		// value one byte left in an eight-digit string. For example, 0x1A becomes "00001A00".
		return String.format(Locale.ENGLISH, "%06X", regvalue.get("icbrhval")) + "00"; 
	}
}
