/*
 * Renders the value of the baudrate item, found in the peer baudrate option, as a tag string of at
 * least four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G24DALIBaudrateTagCalc extends AbstractTagValueCalculator {

    @Override
    public String getValue() {

        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("baudrate");   //$NON-NLS-1$
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("baudrate");   //$NON-NLS-1$
        // Locale.ENGLISH fixes the output regardless of the default locale; e.g. 25 becomes 0019,
        // and values above FFFF keep all of their digits.
        return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue.getValue());  //$NON-NLS-1$
    }

}
