/*
 * Expands a tag into the upper-case hexadecimal form of the value of the dynamic item selected by
 * the option whose ID equals the tag ID, padded to at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * DynamicWORDTagValueCalculator.
 * 
 *
 */
public class DynamicWordTagValueCalculator extends AbstractTagValueCalculator{

    /**
     * Get an expansion value.
     * @return the tag expansion value
     * 
     */
    public String getValue() {
        String tagId = this.getTag().getId();
        IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().
                getAdapter(IAllocatableOptionSource.class);
        // The option's selection must be an IDynamicItem, or the cast throws.
        IDynamicItem item = (IDynamicItem) source.getOption(tagId).getSelection();
        long value = item.getValue();
        // For example, 10 gives "000A"; values above 0xFFFF give more digits, so 70000 gives
        // "11170".
        return String.format(Locale.ENGLISH, "%04X", value);
    }
}
