/*
 * Formats the btvt2 item's value, shifted left by eight bits, as a tag string of at least four
 * uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G24DALIBitTimingVT2TagCalc extends AbstractTagValueCalculator {

    @Override
    public String getValue() {

        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optBTVValue = source.getOption("btvt2");   //$NON-NLS-1$
        IDynamicItem itemBTVValue = (IDynamicItem) optBTVValue.getItem("btvt2");   //$NON-NLS-1$
        // The shift moves the value into the upper byte; e.g. 0x12 becomes 0x1200, rendered 1200,
        // while values above 0xFF yield five or more digits.
        return String.format(Locale.ENGLISH, "%04X", itemBTVValue.getValue() << 8);  //$NON-NLS-1$
      }

}
