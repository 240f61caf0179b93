package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/* 
 * The LBRPTagValueCalculator class extends AbstractTagValueCalculator class.
 * 
 * Used to calculate LBRP (LIN Baud Rate Clock Prescaler Value).
 */
public class LBRPTagValueCalculator extends AbstractTagValueCalculator {

    /**
     * Output is padded to at least this many uppercase hex digits.
     */
    private static final int TAG_LENGTH = 4;

	/* Returns tag value in type of ASCII String and hex to LBRP.
	*/
    protected String getTagValue(int intValue) {
    	String strValue = Integer.toHexString(intValue);
		int tagLength = TAG_LENGTH;
		StringBuilder tagValue = new StringBuilder();

		// Pads only shorter strings: 25 gives 19 then 0019, 65535 gives FFFF. Longer strings are
		// kept whole, and a negative value gives eight digits.
		for (int index = 0; index < tagLength - strValue.length(); index++) {
			tagValue.append("0");
		}

		tagValue.append(strValue);

		return tagValue.toString().toUpperCase(Locale.ENGLISH);
    }
    
	/* Returns tag value of LBRP in type of ASCII String and hex to LBRP.
*/
	public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("CBBaudrate");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("BaudrateValue");
        
        // The BaudrateValue item holds the value from the calculator that C1MUART attaches.
        return getTagValue((int)itemBaudrateValue.getValue());
    }
}
