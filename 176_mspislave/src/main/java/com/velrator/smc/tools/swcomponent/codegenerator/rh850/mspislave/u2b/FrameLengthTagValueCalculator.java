/*
 * Produces a frame length tag text by reading the "frame" item of the "length" option from the
 * allocatable reached through the tag's peers, then printing it as upper-case hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FrameLengthTagValueCalculator  extends AbstractTagValueCalculator{

	public String getValue() {
			
		IAllocatableOptionSource allocatableOptoinSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption optFrameLength = allocatableOptoinSource.getOption("length");
		IDynamicItem itemValue = (IDynamicItem)optFrameLength.getItem("frame");
		// The value is padded with zeros to at least four hex digits, so 10 gives "000A" and 300
		// gives "012C".
		String textValue = String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemValue.getValue()));
		return textValue;
	}

}
