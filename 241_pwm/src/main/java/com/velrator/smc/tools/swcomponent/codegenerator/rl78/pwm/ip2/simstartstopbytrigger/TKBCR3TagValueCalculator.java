/*
 * Builds the tag text for TKBCR3 from the value of the TKBCR3Text item under the TKBCR3 option of
 * the tag's allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TKBCR3TagValueCalculator extends AbstractTagValueCalculator {

	private IItem textItem;	
	public TKBCR3TagValueCalculator() {
	}

	@Override
	public String getValue() {

		/* Get the AllocatableOptionSource Interface */
		IAllocatableOptionSource optionsrc = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		textItem = optionsrc.getOption("TKBCR3").getItem("TKBCR3Text"); //$NON-NLS-1$
		// Throws ClassCastException if the item is not a dynamic item.
		IDynamicItem dynamicItem = (IDynamicItem) textItem;
		long testValue = dynamicItem.getValue();
		// Upper-case hex, zero-padded to at least four digits: 16 gives 0010 and 0 gives 0000. The
		// English locale keeps the digits fixed whatever the default locale.
		return String.format(Locale.ENGLISH, "%04X", testValue);//$NON-NLS-1$
	}
}
