/*
 * Formats a DTC channel setting as a hex tag value. getValue maps the tag's id through getOptionId
 * and getItemId to an option and item on the tag's allocatable, reads the item's number and passes
 * it to getTagValue, which pads it to eight uppercase hex digits. Unknown tag ids and missing
 * options return null. SPID and next chain channel values are shifted before formatting, and the
 * two address reload counts are laid out in the upper half.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DtcTxtTagCalculator extends AbstractTagValueCalculator {
    /**EFFECTIVE_LENGTH*/
    private static final int EFFECTIVE_LENGTH = 8;
    /**
     * Constructor of DtcTxtTagCalculator class.<br>
     */
    public DtcTxtTagCalculator() {

    }

    @Override
    public String getValue() {
        String tagId = getTag().getId();

        String optionId = getOptionId(tagId);
        String itemId = getItemId(tagId);

        // Both switches share the same case list, so an unmapped tag id gives empty strings for
        // both and no lookup happens.
        if (optionId.isEmpty() || itemId.isEmpty()) {
            return (null);
        }

        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optTxtValue = optionSource.getOption(optionId);
        if (null != optTxtValue) {
            // The item found under itemId must be an IDynamicItem for this cast to succeed.
            IDynamicItem itemTxtValue = ((IDynamicItem) optTxtValue.getItem(itemId));
            if (optionId.equals(IP1Constants.OPTION_SPID) || optionId.equals(IP1Constants.OPTION_NEXT_CHAIN_CHANNEL)) {
                // These values move up 18 bits before formatting; for example, SPID 5 becomes
                // 0x140000 and is written as "00140000".
                return getTagValue(itemTxtValue.getValue()<<18);
            }
            return getTagValue(itemTxtValue.getValue());
        }
        return null;
    }

    /**
     * Get the option id of the information.
     * @param tagId the tag id
     * @return the option id
     */
    protected String getOptionId(String tagId) {
        // Tag ids are matched case-sensitively, so "CompareValue" must keep its capital C. Any
        // other id leaves the empty string, which getValue treats as unknown.
        String optionId = "";

        switch (tagId) {
        case "sourceAddressTxt":
            optionId = IP1Constants.OPTION_SOUR_ADDRESS;
            break;
        case "destinationAddressTxt":
            optionId = IP1Constants.OPTION_DES_ADDRESS;
            break;
        case "transferCountTxt":
            optionId = IP1Constants.OPTION_TRANSFER_COUNT;
            break;
        case "addressReloadCountTxt":
            optionId = IP1Constants.OPTION_ADD_RELOAD_COUNT;
            break;
        case "reloadSourceAddressTxt":
            optionId = IP1Constants.OPTION_RELOAD_SOUR_ADD;
            break;
        case "reloadDestinationAddressTxt":
            optionId = IP1Constants.OPTION_RELOAD_DES_ADD;
            break;
        case "reloadTransferCountTxt":
            optionId = IP1Constants.OPTION_RELOAD_TRANSFER_COUNT;
            break;
        case "reloadAddressReloadCountTxt":
            optionId = IP1Constants.OPTION_RELOAD_ADD_RELOAD_COUNT;
            break;
        case "CompareValue":
            optionId = IP1Constants.OPTION_COMPARE_VALUE;
            break;
        case "SPID":
              optionId = IP1Constants.OPTION_SPID;
              break;
        case "chainChannel":
              optionId = IP1Constants.OPTION_NEXT_CHAIN_CHANNEL;
              break;
        default:
            break;
        }
        return optionId;
    }

    /**
     * Get the item id of the information.
     * @param tagId tagId
     * @return itemId the item id
     */
    protected String getItemId(String tagId) {
        // Must list the same tag ids as getOptionId. The reload tag ids map to abbreviated item
        // ids such as "reloadSourAddTxt", so tag ids and item ids are not interchangeable.
        String itemId = "";
        switch (tagId) {
        case "sourceAddressTxt":
            itemId = IP1Constants.ITEM_SOUR_ADDRESS;
            break;
        case "destinationAddressTxt":
            itemId = IP1Constants.ITEM_DES_ADDRESS;
            break;
        case "transferCountTxt":
            itemId = IP1Constants.ITEM_TRANSFER_COUNT;
            break;
        case "addressReloadCountTxt":
            itemId = IP1Constants.ITEM_ADD_RELOAD_COUNT;
            break;
        case "reloadSourceAddressTxt":
            itemId = IP1Constants.ITEM_RELOAD_SOUR_ADD;
            break;
        case "reloadDestinationAddressTxt":
            itemId = IP1Constants.ITEM_RELOAD_DES_ADD;
            break;
        case "reloadTransferCountTxt":
            itemId = IP1Constants.ITEM_RELOAD_TRANSFER_COUNT;
            break;
        case "reloadAddressReloadCountTxt":
            itemId = IP1Constants.ITEM_RELOAD_ADD_RELOAD_COUNT;
            break;
        case "CompareValue":
            itemId = IP1Constants.ITEM_COMPARE_VALUE;
            break;
        case "SPID":
            itemId = IP1Constants.ITEM_SPID;
            break;
        case "chainChannel":
            itemId = IP1Constants.ITEM_NEXT_CHANNEL_ID;
            break;
        default:
            break;
        }
        return itemId;
    }

    protected String getTagValue(long value) {
        String hexValue = Long.toHexString(value);
        StringBuilder tagValue = new StringBuilder();
        // The layout is chosen by item id, looked up again from the tag id, so only the
        // addressReloadCountTxt and reloadAddressReloadCountTxt tags take the split branch.
        String itemId = getItemId(getTag().getId());
        if (itemId.equals(IP1Constants.ITEM_ADD_RELOAD_COUNT)
                || itemId.equals(IP1Constants.ITEM_RELOAD_ADD_RELOAD_COUNT)) {
            // Reload counts occupy the upper half word, the lower half is zero-filled
            appendEffectiveBit(tagValue, ((EFFECTIVE_LENGTH / 2) - hexValue.length()));
            tagValue.append(hexValue);
            // Four zeros always follow, so 0x12 becomes "00120000". A value with more than four
            // hex digits is not trimmed and makes the result longer than eight, for example
            // 0x12345 gives "123450000".
            appendEffectiveBit(tagValue, (EFFECTIVE_LENGTH / 2));
        } else {
            // Other tags are padded on the left only; a negative value renders as 16 hex digits
            // because Long.toHexString treats it as unsigned.
            appendEffectiveBit(tagValue, (EFFECTIVE_LENGTH - hexValue.length()));
            tagValue.append(hexValue);
        }
        return tagValue.toString().toUpperCase(Locale.ENGLISH);
    }

    /**
     * Appends nothing when length is zero or negative.
     */
    private void appendEffectiveBit(StringBuilder tagValue, int length) {
        for (int i = 0; i < length; i++) {
            tagValue.append("0");
        }

    }
}
