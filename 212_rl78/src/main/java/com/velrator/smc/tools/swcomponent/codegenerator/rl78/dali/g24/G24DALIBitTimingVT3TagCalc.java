/*
 * Formats the btvt3 item's value as a tag string of at least four zero-padded uppercase hex
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G24DALIBitTimingVT3TagCalc extends AbstractTagValueCalculator {

    @Override
    public String getValue() {

        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optBTVValue = source.getOption("btvt3");   //$NON-NLS-1$
        IDynamicItem itemBTVValue = (IDynamicItem) optBTVValue.getItem("btvt3");   //$NON-NLS-1$
        // No shift is applied, unlike btvt2 and btvt4; e.g. 255 renders as 00FF.
        return String.format(Locale.ENGLISH, "%04X", itemBTVValue.getValue());  //$NON-NLS-1$
    }

}
