/*
 * Expands a tag into the upper-case hexadecimal form of the value of the dynamic item selected by
 * the option whose ID equals the tag ID, padded to at least two digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * DynamicBYTETagValueCalculator.
 * 
 *
 */
public class DynamicByteTagValueCalculator extends AbstractTagValueCalculator {
    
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
        // Values above 0xFF produce more digits, for example 300 gives "12C", and 10 gives "0A".
        return String.format(Locale.ENGLISH, "%02X", value);
    }
}
