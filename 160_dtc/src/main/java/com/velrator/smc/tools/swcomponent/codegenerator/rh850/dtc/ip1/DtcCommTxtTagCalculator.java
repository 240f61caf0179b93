/*
 * Produces the tag value for the transfer data read wait setting. It looks up OPTION_TWDAT on the
 * tag's allocatable, reads the number held by the ITEM_TWDATXT item and renders it as at least
 * eight uppercase hex digits. When the option is absent it falls back to "00000000".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DtcCommTxtTagCalculator extends AbstractTagValueCalculator {
    /** effective length */
    private static final int EFFECTIVE_LENGTH = 8;

    public DtcCommTxtTagCalculator() {
    }

    @Override
    public String getValue() {
        String optionId = IP1Constants.OPTION_TWDAT;
        String itemId = IP1Constants.ITEM_TWDATXT;
        if (optionId.isEmpty() || itemId.isEmpty()) {
            return getTagValue(0);
        }

        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optTxtValue = optionSource.getOption(optionId);
        // A missing option yields zero rather than null, unlike DtcTxtTagCalculator.
        if (null != optTxtValue) {
            IDynamicItem itemTxtValue = ((IDynamicItem) optTxtValue.getItem(itemId));
            return getTagValue(itemTxtValue.getValue());
        }
        return getTagValue(0);
    }

    protected String getTagValue(long value) {
        String hexValue = Long.toHexString(value);
        StringBuilder tagValue = new StringBuilder();

        // Pads on the left to eight digits, so 0x1A becomes "0000001A". A longer hex string gives
        // a negative count, the loop then adds nothing, and the value is not truncated.
        appendEffectiveBit(tagValue, (EFFECTIVE_LENGTH - hexValue.length()));
        tagValue.append(hexValue);

        return tagValue.toString().toUpperCase(Locale.ENGLISH);
    }

    private void appendEffectiveBit(StringBuilder tagValue, int length) {
        for (int i = 0; i < length; i++) {
            tagValue.append("0");
        }

    }
}
