/*
 * Produces a tag value from the owning allocatable's delay-time setting. It reads the dynamic item
 * opdelaytmvalue of option opdelaytm, parses it as a decimal long, and prints it as at least eight
 * uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * DelaytmValuetagCalculator.
 *
 */
public class DelaytmValuetagCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption opdelaytmValue = source.getOption(Constants.OPT_DELAYTM);
        // get opdelaytmValue
        IDynamicItem itemdelaytmValue = (IDynamicItem) opdelaytmValue.getItem(Constants.OPT_DELAYTMVALUE);
        // "1000" becomes "000003E8"; larger values print more than eight digits rather than being
        // cut off. A non-numeric value throws NumberFormatException.
        return String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemdelaytmValue.getValue()));
    }
}
