/*
 * Produces the generated-code tag text for the maximum negative deviation by reading the register
 * value that the MaxValueCalculator stored, through setValue, in the selected item of the
 * TxtMaxNeg option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Tag value of the maximum negative deviation register value, as 4-digit hex.
 */
public class NegTagValueCalculator extends AbstractTagValueCalculator {
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IDynamicItem item = (IDynamicItem) source.getOption(IP1Constants.OPT_TXTMAXNEG).getSelection();
        long value = item.getValue();
        // Pads with zeros to at least four uppercase hex digits, so 500 becomes "01F4"; the
        // English locale keeps the digits in ASCII.
        return String.format(Locale.ENGLISH, "%04X", value);
    }
}
