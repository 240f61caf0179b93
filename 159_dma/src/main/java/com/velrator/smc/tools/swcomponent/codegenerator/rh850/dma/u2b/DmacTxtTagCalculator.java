/*
 * Turns a numeric DMA register setting into an eight-digit upper-case hex string for a code tag.
 * getValue derives an option id and an item id from the tag id and reads the dynamic item's
 * number. getTagValue then pads that number with zeros so the field lands at its place in a 32-bit
 * image. A missing option or item yields null instead of a string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DmacTxtTagCalculator extends AbstractTagValueCalculator {

    /**
     * Hex digits in one register image; the halves and quarters used below are 4 and 2 digits.
     */
    private static final int EFFECTIVE_LENGTH = 8;

    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption(getOptionId(getTag().getId()));
        if (null == option) {
            return null;
        }
        IDynamicItem item = (IDynamicItem) option.getItem(getItemId(getTag().getId()));
        if (null == item) {
            return null;
        }
        return getTagValue(item.getValue());
    }

    /**
     * Most tag ids drop their Value suffix to name the option, requestPriorityCountValueItem maps
     * to requestPriorityCountValue, and unknown ids give an empty option id.
     */
    protected String getOptionId(String tagId) {
        switch (tagId) {
        case "transferCountValue":
            return "transferCount";
        case "transferSizeValue":
            return "transferSize";
        case "sourceAddressValue":
            return "sourceAddress";
        case "destinationAddressValue":
            return "destinationAddress";
        case "innerScatterAddIncrementValue":
            return "innerScatterAddIncrement";
        case "innerGatherAddIncrementValue":
            return "innerGatherAddIncrement";
        case "outerScatterAddIncrementValue":
            return "outerScatterAddIncrement";
        case "outerGatherAddIncrementValue":
            return "outerGatherAddIncrement";
        case "scatterInnerRepeatCountValue":
            return "scatterInnerRepeatCount";
        case "gatherInnerRepeatCountValue":
            return "gatherInnerRepeatCount";
        case "masterSPIDValue":
            return "masterSPID";
        case "addressPointerValue":
            return "addressPointer";
        case "upperLimitBufferValue":
            return "upperLimitBuffer";
        case "requestPriorityCountValueItem":
            return "requestPriorityCountValue";
        default:
            return "";
        }
    }
    /**
     * The item id is the tag id itself; null becomes an empty string so the string switch in
     * getTagValue never receives null.
     */
    protected String getItemId(String tagId) {
        if (null == tagId) {
            return "";
        }
        return tagId;
    }

    // Formats the value as an 8-digit hex register image, placing the field at its bit position
    protected String getTagValue(long value) {
        String hexValue = Long.toHexString(value);

        StringBuilder tagValue = new StringBuilder();
        switch (getItemId(getTag().getId())) {
        case "requestPriorityCountValueItem":
        case "gatherInnerRepeatCountValue":
            // Four zeros plus padding to four digits keep the value in the low 16 bits: 0x1F
            // becomes 0000001F.
            appendEffectiveBit(tagValue, EFFECTIVE_LENGTH / 2);
            appendEffectiveBit(tagValue, EFFECTIVE_LENGTH / 2 - hexValue.length());
            tagValue.append(hexValue);
            break;
        case "upperLimitBufferValue":
            // Six zeros plus two-digit padding place the value in the low byte: 0xA becomes
            // 0000000A.
            appendEffectiveBit(tagValue, 6);
            appendEffectiveBit(tagValue, EFFECTIVE_LENGTH / 4 - hexValue.length());
            tagValue.append(hexValue);
            break;
        case "addressPointerValue":
            appendEffectiveBit(tagValue, 5);
            // The value is multiplied by 4, a two-bit left shift, and padded to three digits after
            // five zeros: 0x10 becomes 0x40, giving 00000040.
            hexValue = Long.toHexString(value * 4);
            appendEffectiveBit(tagValue, EFFECTIVE_LENGTH / 2 - 1 - hexValue.length());
            tagValue.append(hexValue);
            break;
        case "masterSPIDValue":
            // The value fills the second-lowest byte between four leading and two trailing zeros:
            // 0x1F becomes 00001F00.
            appendEffectiveBit(tagValue, EFFECTIVE_LENGTH / 2);
            appendEffectiveBit(tagValue, EFFECTIVE_LENGTH / 4 - hexValue.length());
            tagValue.append(hexValue);
            appendEffectiveBit(tagValue, EFFECTIVE_LENGTH / 4);
            break;
        case "scatterInnerRepeatCountValue":
        case "transferCountValue":
            // Leading padding plus four trailing zeros put the value in the upper 16 bits: 0x100
            // becomes 01000000.
            appendEffectiveBit(tagValue, EFFECTIVE_LENGTH / 2 - hexValue.length());
            tagValue.append(hexValue);
            appendEffectiveBit(tagValue, EFFECTIVE_LENGTH / 2);
            break;
        default:
            // Other tags pad to the full eight digits: 0x1234 becomes 00001234.
            appendEffectiveBit(tagValue, EFFECTIVE_LENGTH - hexValue.length());
            tagValue.append(hexValue);
        }

        // Upper-casing turns the hex letters a to f into A to F.
        return tagValue.toString().toUpperCase(Locale.getDefault());
    }

    private void appendEffectiveBit(StringBuilder tagValue, int length) {
        // A zero or negative length appends nothing, so a value wider than its field makes the
        // result longer than eight digits.
        for (int index = 0; index < length; index++) {
            tagValue.append("0");
        }
    }
}
