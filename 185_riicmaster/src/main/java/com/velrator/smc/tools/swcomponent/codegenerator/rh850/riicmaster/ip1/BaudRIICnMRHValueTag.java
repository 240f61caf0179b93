package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;
import java.util.Map;

/**
 * @brief   : The class calculates value for ICBRH tag
 * 
 */
public class BaudRIICnMRHValueTag extends AbstractTagValueCalculator
{

    /**
     * Get output value to set to ICBRH tag
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
     */
    @Override
    public String getValue()
    {
        // This relies on the allocatable adapting to IAllocatableOptionSource, which holds the
        // bit rate option.
        IAllocatableOptionSource source =
            getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        IOption optBaudrateValue =
            source.getOption(IP1Constants.OPTION_BAUDRATEBVALUE0);

        IDynamicItem itemBaudrateValue =
            (IDynamicItem) optBaudrateValue
                .getItem(IP1Constants.ITEM_BAUDRATEBVALUE0);
        // The cast relies on the bit rate item's calculator being a BaudrateValueCalculator, whose
        // stored register map is read below rather than searched again.
        BaudrateValueCalculator calculator =
            (BaudrateValueCalculator) itemBaudrateValue
                .getAdapter(IItemValueCalculator.class);

        Map<String, Integer> regvalue = calculator.setRegisterValue();
        // ICBRH is printed as eight upper-case hex digits, so 21 becomes "00000015".
        return String.format(Locale.ENGLISH, "%08X", regvalue.get(calculator.icbrhval));

    }

}
