/*
 * Formats the sourceAddress or destinationAddress dynamic item of the owning allocatable as eight
 * or more upper-case hex digits without a "0x" prefix. For example, 4286578688 becomes "FF800000".
 * The tag id selects both the option and the item, and any other tag id returns null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DTCTagTransferAddressCalculator extends AbstractTagValueCalculator {

    public DTCTagTransferAddressCalculator() {
    }
    
    @Override
    public String getValue() {

        String optionId = getOptionId(getTag().getId());
        String itemId = getItemId(getTag().getId());
        
        // Both lookups return "" for an unknown tag id, so nothing is read from the options in
        // that case.
        if (optionId.isEmpty() || itemId.isEmpty()) {
            return null;
        }

        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optTxtValue = optionSource.getOption(optionId);
        IDynamicItem itemTxtValue = (IDynamicItem) optTxtValue.getItem(itemId);

        return String.format(Locale.ENGLISH, "%08X", itemTxtValue.getValue());
    }

    /**
     * Maps each of the two known tag ids to the option id of the same name, and anything else to
     * "".
     */
    private String getOptionId(String id) {
        String optId = "";
        switch (id) {
        case "sourceAddress":
            optId = "sourceAddress";
            break;
        case "destinationAddress":
            optId = "destinationAddress";
            break;
        default:
            break;
        }
        return optId;
    }

    private String getItemId(String id) {
        String currentItemId = "";
        switch (id) {
        case "sourceAddress":
            currentItemId = "sourceAddress";
            break;
        case "destinationAddress":
            currentItemId = "destinationAddress";
            break;
        default:
            break;
        }
        return currentItemId;
    }
}
