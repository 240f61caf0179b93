/*
 * Produces the code-generation tag text for the A/D trigger value. It reads the input item of the
 * adconversion option on the tag's allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ADTriggerValueTagValue extends AbstractTagValueCalculator{
	@Override
	public String getValue() {
		  IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		  IItem item = optionSource.getOption("adconversion").getItem("input");
	  	  // Formats the value as upper-case hexadecimal padded to four digits under the English
	  	  // locale, so 255 gives 00FF and 4096 gives 1000.
	  	  return String.format(Locale.ENGLISH, "%04X",Long.valueOf(item.getValue()));
	}
}
