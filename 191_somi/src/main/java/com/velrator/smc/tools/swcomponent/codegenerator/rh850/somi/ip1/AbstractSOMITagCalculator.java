/*
 * Turns the long value of one dynamic item into a tag string. The item is found through the tag's
 * peers, allocatable, option source and option. Each subclass sets the hex width and the option
 * and item ids in initParams. The constructor calls initParams, so getValue can read those fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public abstract class AbstractSOMITagCalculator extends AbstractTagValueCalculator {

    protected int hexValueLength;
    protected String optId;
    protected String itmId;

    /**
     * initParams runs before any subclass field initializer, so subclasses must assign the
     * protected fields inside it.
     */
    public AbstractSOMITagCalculator() {
        initParams();
    }

    public String getValue() {
        // Returns no tag value until a subclass has set a nonzero width and both ids.
        if (hexValueLength == 0 || optId == null || itmId == null) {
            return null;
        }
        IAllocatableOptionSource optionSource = this.getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optComparingValue =
                optionSource.getOption(optId);
        
        IDynamicItem itemComparingValue =
                (IDynamicItem) optComparingValue.getItem(itmId);
        return getTagValue(itemComparingValue.getValue());

    }
    
    protected String getTagValue(long value) {
        String hexValue = Long.toHexString(value);
        StringBuilder tagValue = new StringBuilder();
        // Pads on the left only. With width 8, value 511 gives "1ff" and five zeros, so the result
        // is "000001FF". A longer hex string is never cut down.
        for (int index = 0; index < hexValueLength - hexValue.length(); index++) {
            tagValue.append("0"); //$NON-NLS-1$
        }
        
        tagValue.append(hexValue);
        // Upper-casing happens after padding, so the zeros and the hex digits come back in one
        // case.
        return tagValue.toString().toUpperCase(Locale.getDefault());
    }

    protected abstract void initParams();
}
