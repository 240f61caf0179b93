/*
 * Writes the value of the CSIG BaudrateValue item into a tag as at least four uppercase
 * hexadecimal digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The Class CsigBaudrateTagValueCalculator.
 */
public class CsigBaudrateTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {

        IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IOption optBaudrateValue = source.getOption("BaudrateValue");

        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("BaudrateValue");


        // %04X accepts only integral values; for example, 100 prints as 0064. Locale.ENGLISH keeps
        // the output independent of the default locale.
        return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue.getValue());
    }

}
