/*
 * Formats the configured baud-rate item value as uppercase hexadecimal of at least four digits.
 * getValue reads the BaudrateValue item of the CBBaudrate option directly, and getTagValue pads
 * it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class LBRPTagValueCalculator extends AbstractTagValueCalculator {

    private static final int TAG_LENGTH = 4;

    /**
     * Left-pads with zeros up to four characters; longer text is kept whole, including the eight
     * digits toHexString gives a negative value. Example: 26 gives "1a", padded "001a", returned
     * "001A".
     */
    protected String getTagValue(int intLBRP) {
        String strLBRP = Integer.toHexString(intLBRP);
        int tagLength = TAG_LENGTH;
        StringBuilder tagValue = new StringBuilder();
        for (int index = 0; index < tagLength - strLBRP.length(); index++) {
            tagValue.append("0");
        }

        tagValue.append(strLBRP);

        // Locale.ENGLISH keeps the uppercasing independent of the default locale.
        return tagValue.toString().toUpperCase(Locale.ENGLISH);
    }

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag()
                .getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IOption optBaudrateValue = source.getOption("CBBaudrate");

        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue
                .getItem("BaudrateValue");

        return getTagValue((int) itemBaudrateValue.getValue());
    }
}
