/*
 * Base for tag calculators that read a long value from one dynamic item of the owning
 * allocatable's options and emit it as zero-padded upper-case hex without a prefix. Subclasses
 * fill the three protected fields in initParams, which the constructor calls. getValue adapts the
 * allocatable to an option source, looks up the option by optId and then the item by itmId, and
 * formats the item's value through getTagValue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public abstract class AbstractSOMPTagCalculator extends AbstractTagValueCalculator {

    protected int hexValueLength;

    protected String optId;

    protected String itmId;

    public AbstractSOMPTagCalculator() {

        // Runs during superclass construction, before any subclass field initializers, so
        // initParams should only assign these inherited fields.
        initParams();
    }

    protected abstract void initParams();

    @Override
    public String getValue() {

        // If hexValueLength is zero or either id is null, no lookup happens and the tag value is
        // null.
        if (hexValueLength != 0 && optId != null && itmId != null) {

            IAllocatableOptionSource optionSource = getTag().getPeers()
                    .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

            IOption optComparingValue = optionSource.getOption(optId);
            IDynamicItem itemComparingValue = (IDynamicItem) optComparingValue
                    .getItem(itmId);

            return getTagValue(itemComparingValue.getValue());
        }

        return null;
    }

    /**
     * Formats the value as an upper-case hex string without prefix,
     * left-padded with zeros to hexValueLength digits.
     */
    protected String getTagValue(long value) {

        String hexValue = Long.toHexString(value);

        StringBuilder tagValue = new StringBuilder();

        // With hexValueLength 8, the value 255 gives "000000FF"; hex text longer than the width is
        // not truncated.
        for (int index = 0; index < hexValueLength - hexValue.length(); index++) {
            tagValue.append("0"); //$NON-NLS-1$
        }

        tagValue.append(hexValue);

        return tagValue.toString().toUpperCase(Locale.ENGLISH);
    }

}
