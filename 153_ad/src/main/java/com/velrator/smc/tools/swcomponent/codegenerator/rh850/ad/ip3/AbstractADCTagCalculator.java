package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public abstract class AbstractADCTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        /* get option id and item id from tag id */
        String optionId = getOptionId(getTag().getId());
        // getOptionId and getItemId must not return null. An empty string means the tag is not
        // handled and yields null.
        String itemId = getItemId(getTag().getId());
        if (optionId.isEmpty() || itemId.isEmpty()) {
            return null;
        }

        /* get option source */
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        /* get option and item specified by previous ids */
        IOption optComparingValue = optionSource.getOption(optionId);
        if (optComparingValue == null) {
            return null;
        }

        // Only the option is null-checked. The item must exist and be an IDynamicItem.
        IDynamicItem itemComparingValue = (IDynamicItem) optComparingValue.getItem(itemId);

        /* get value corresponding with input value */
        return getTagValue(itemComparingValue.getValue());
    }

    protected abstract String getOptionId(String tagId);

    protected abstract String getItemId(String tagId);

    /**
     * Get value corresponding to the input value
     */
    protected abstract String getTagValue(long value);

}
