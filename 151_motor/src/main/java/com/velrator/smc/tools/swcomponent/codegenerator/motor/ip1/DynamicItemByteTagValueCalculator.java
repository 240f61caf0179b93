/*
 * Produces a tag value by finding the named option on the tag's allocatable, taking its selected
 * dynamic item and formatting that item's value as uppercase hex of at least two digits. For
 * example, 10 becomes "0A" and 300 becomes "12C".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DynamicItemByteTagValueCalculator extends AbstractTagValueCalculator {
    private String option;

    /**constructor.
     * @param option
     */
    public DynamicItemByteTagValueCalculator(String option) {
        this.option = option;
    }

    /**
     * value of the selected dynamic item as two hex digits.
     */
    public String getValue() {
        IAllocatableOptionSource plug = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // The cast assumes the selection is an IDynamicItem; the option name given to the
        // constructor must exist on that allocatable.
        IDynamicItem item = (IDynamicItem) plug.getOption(option).getSelection();
        long value = item.getValue();
        // Locale.ENGLISH keeps the hex digits in ASCII whatever the default locale is.
        return String.format(Locale.ENGLISH, "%02X", value);
    }
}
