/*
 * Produces the tag text for TKBSIR1. It reads the value of item TKBSIR1Text in option TKBSIR1 of
 * the tag's allocatable and writes it as upper-case hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TKBSIR1TagValueCalculator extends AbstractTagValueCalculator{
	@Override
	public String	getValue( ) {
		IAllocatableOptionSource  optionSource ;

		optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IItem testTextItem = optionSource.getOption("TKBSIR1").getItem("TKBSIR1Text");
		IDynamicItem testInputTextItem = (IDynamicItem)testTextItem;
		// The value is read as a long. %04X pads it to at least four digits, so 10 gives "000A"
		// and 70000 gives "11170". Locale.ENGLISH keeps the output in ASCII.
		return String.format(Locale.ENGLISH,"%04X",Long.valueOf(testInputTextItem.getValue()));
	}
}
