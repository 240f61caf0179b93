/*
 * Produces the text of the CNTS configuration tag. It reaches the allocatable through the tag's
 * peers, adapts it to an option source, reads the input item of the cntsConfig option and formats
 * that value as fixed-width hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class EventConfigurationTag extends AbstractTagValueCalculator {

    /**
     * Returns the CNTS configuration value as 8-digit hex.
     */
    public String getValue() {
        IAllocatableOptionSource option = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IOption eventOption = option.getOption(IP1Constants.OPTION_CNTSCONFIG);

        // The item must implement IDynamicItem or the cast throws ClassCastException. %08X pads
        // with zeros to at least eight upper-case digits, so 255 becomes 000000FF, and wider
        // values are not cut.
        IDynamicItem input = (IDynamicItem) eventOption.getItem(IP1Constants.ITEM_INPUT);

        // format as 8-digit hex
        String value = String.format(Locale.ENGLISH, "%08X", Long.valueOf(input.getValue())); //$NON-NLS-1$

        return value;
    }

}
