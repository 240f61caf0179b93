package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Produces the high-count tag value. It takes the G15 baudrate calculator adapted from the input
 * item of "transferClock" and formats its dh as uppercase hex with at least two digits, e.g. 39
 * gives "27". The cast requires that exact calculator type on the item.
 */
public class G15IICABaudrateWhTagValue extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag()
		.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	
		IItem itemBaudrateValue = source.getOption("transferClock").getItem("input"); //$NON-NLS-1$
		G15IICABaudrateValueCalculator calculator = (G15IICABaudrateValueCalculator )itemBaudrateValue.getAdapter(IItemValueCalculator.class);

		return String.format(Locale.ENGLISH,"%02X", calculator.getRegisterDhValue());
	}

}
