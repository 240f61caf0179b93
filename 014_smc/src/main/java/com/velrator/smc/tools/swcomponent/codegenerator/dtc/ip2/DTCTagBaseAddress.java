/*
 * Formats the value of the dtcBaseAddress dynamic item as "0x" plus at least eight upper-case hex
 * digits. For example, 4096 becomes "0x00001000".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DTCTagBaseAddress extends AbstractTagValueCalculator {

    public DTCTagBaseAddress() {
    }

    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaseAddressValue = optionSource.getOption("dtcBaseAddress");
        IDynamicItem itemBaseAddressValue = (IDynamicItem) optBaseAddressValue.getItem("dtcBaseAddress"); 
        return getTagValue(itemBaseAddressValue.getValue());
    }

    private String getTagValue(long itemValue) {
        StringBuilder tagValue = new StringBuilder();
        tagValue.append("0x");
        // A value wider than eight hex digits is not truncated. %X prints a negative long as its
        // 16-digit two's-complement form.
        tagValue.append(String.format(Locale.ENGLISH, "%08X", itemValue).toUpperCase(Locale.ENGLISH));
        return tagValue.toString();
    }
}
