/*
 * Builds a tag value from the "SPIDValue" item of the "SPID" option on the allocatable reached
 * through the tag's peers. getValue shifts that item's value left by two bits and passes it to
 * getTagValue. getTagValue renders it as upper-case hexadecimal, left-padded with zeros to eight
 * digits. When the allocatable has no such option, the rendered value is zero, "00000000".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SPIDTagCalculator extends AbstractTagValueCalculator {

    private static final int EFFECTIVE_LENGTH = 8;

    @Override
    public String getValue() {
        String id_DMA_GCTL_SPID = "SPID";
        String id_DMA_GCTL_SPIDItem = "SPIDValue";

        if (id_DMA_GCTL_SPID.isEmpty() || id_DMA_GCTL_SPIDItem.isEmpty()) {
            return null;
        }
        Allocatable alloc = getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource allocOptSres = alloc.getAdapter(IAllocatableOptionSource.class);
        IOption option = allocOptSres.getOption(id_DMA_GCTL_SPID);
        if (option != null) {
            IDynamicItem item = (IDynamicItem) option.getItem(id_DMA_GCTL_SPIDItem);
            // The shift multiplies by four before formatting, so an item value of 3 becomes 12 and
            // is rendered as "0000000C".
            return getTagValue(item.getValue() << 2);
        } else {
            return getTagValue(0L);
        }
    }

    /**
     * The padding count is EFFECTIVE_LENGTH minus the digit count. A string of eight or more
     * digits gets no padding and is never truncated, so a negative value comes out as sixteen
     * digits.
     */
    protected String getTagValue(long value) {
        String strTemp = Long.toHexString(value);
        StringBuilder tagValue = new StringBuilder();

        // Add effective bit to Hex String
        appendEffectiveBit(tagValue, EFFECTIVE_LENGTH - strTemp.length());

        tagValue.append(strTemp);

        // Locale.ENGLISH keeps the upper-casing independent of the default locale.
        return tagValue.toString().toUpperCase(Locale.ENGLISH);
    }

    /*
     * Append effective bit to StringBuilder
     */
    private void appendEffectiveBit(StringBuilder tagValue, int length) {
        for (int i = 0; i < length; i++) {
            tagValue.append("0");
        }
    }
}
