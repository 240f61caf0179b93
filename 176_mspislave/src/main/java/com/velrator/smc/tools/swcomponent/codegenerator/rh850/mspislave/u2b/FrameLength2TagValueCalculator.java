/*
 * Produces a frame length tag text by reading the "frame" item of the "length" option from the
 * allocatable reached through the tag's peers, then printing it in decimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FrameLength2TagValueCalculator extends AbstractTagValueCalculator{

	public String getValue() {
			
		IAllocatableOptionSource allocatableOptoinSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption optFrameLength = allocatableOptoinSource.getOption("length");
		IDynamicItem itemValue = (IDynamicItem)optFrameLength.getItem("frame");
		// The value is printed as a plain decimal with no padding, so 10 gives "10", while
		// FrameLengthTagValueCalculator prints the same item as "000A".
		String textValue = String.format(Locale.ENGLISH, "%d", Long.valueOf(itemValue.getValue()));
		return textValue;
	}

}
