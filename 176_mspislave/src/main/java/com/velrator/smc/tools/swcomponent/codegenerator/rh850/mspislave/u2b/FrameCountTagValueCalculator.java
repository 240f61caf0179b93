/*
 * Produces the frame count tag text by reading the "frame" item of the "framecount" option from
 * the allocatable reached through the tag's peers, then printing its value as upper-case
 * hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FrameCountTagValueCalculator  extends AbstractTagValueCalculator{

	public String getValue() {
			
		IAllocatableOptionSource allocatableOptoinSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption optIntervalValue = allocatableOptoinSource.getOption("framecount");
		IDynamicItem itemValue = (IDynamicItem)optIntervalValue.getItem("frame");
		// The value is padded with zeros to at least four hex digits, so 10 gives "000A", 255
		// gives "00FF" and 65536 gives "10000".
		String textValue = String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemValue.getValue()));
		return textValue;
	}

}
