package com.velrator.smc.swc.cg.rx.ssmdsad;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Formats the value of the selected dynamic item of the option named by the
 * tag id prefix (before the first '_') as an 8-digit hex string.
 * 
 */
public class DynamicLongWordTagValCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		// Only the part of the id before the first '_' names the option: an id "GainCal_val" reads
		// option "GainCal". An id without '_' is used whole.
		String optID = getTag().getId().split("_")[0];
		IOption option = source.getOption(optID);
		IDynamicItem dyItem = (IDynamicItem) option.getSelection();
		long iValue = dyItem.getValue();
		// Pads to at least eight hex digits, so 255 gives "000000FF". Values above 32 bits print
		// more digits. Locale.ENGLISH keeps the digits ASCII.
		return String.format(Locale.ENGLISH, "%08X", iValue);
	}

}
