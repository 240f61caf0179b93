/*
 * Gives the tag text for the value of the item selected in the "lowerBoundValue" option, written
 * in uppercase hexadecimal with at least two digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TagADLLCalculator extends AbstractTagValueCalculator {

    public TagADLLCalculator() {
    }

    @Override
    public String getValue() {

        IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IItem itemClock = optionSource.getOption("lowerBoundValue").getSelection();

        return getTagValue(itemClock.getValue());
    }

    /**
     * For example, 10 gives "0A", 255 gives "FF" and 300 gives "12C", since the width is only a
     * minimum. A negative long such as -1 gives "FFFFFFFFFFFFFFFF".
     */
    protected String getTagValue(long value) {
        String strADCCTL ="";
        
        strADCCTL = String.format(Locale.ENGLISH, "%02X", value);
        return strADCCTL;
    }

}
