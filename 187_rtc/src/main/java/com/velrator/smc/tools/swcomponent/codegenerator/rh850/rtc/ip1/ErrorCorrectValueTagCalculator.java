/*
 * Produces the error-correction value for a tag. It formats the value of the item selected in the
 * ErrorCorrectValue option as at least two uppercase hexadecimal digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ErrorCorrectValueTagCalculator extends AbstractTagValueCalculator {

    public ErrorCorrectValueTagCalculator() {
    }

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optErrorvalue = source.getOption(IP1Constants.OPTION_ERRORVALUE);
        // The value, not the item id, is formatted: 10 gives "0A" and 63 gives "3F". %X accepts
        // only integral values.
        return String.format(Locale.ENGLISH, "%02X", optErrorvalue.getSelection().getValue());

    }

}
