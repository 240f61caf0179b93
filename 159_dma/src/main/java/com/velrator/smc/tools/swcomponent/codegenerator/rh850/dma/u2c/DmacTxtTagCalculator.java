/*
 * Reads a numeric DMA setting bound to a tag and renders it as a zero-padded uppercase hex string.
 * getValue maps the tag id to its option id through getOptionId and looks up the item under the
 * full tag id through getItemId. It then passes the item's long value to getTagValue, which
 * chooses a digit layout by tag id. If either the option or the item is missing, getValue returns
 * null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DmacTxtTagCalculator extends AbstractTagValueCalculator {

    /**
     * Number of hex digits in the default layout; values are right-aligned within it.
     */
    private static final int EFFECTIVE_LENGTH = 8;

    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption(getOptionId(this.getTag().getId()));
        if (null != option) {
            // The item is looked up under the full tag id, while the option was found under the
            // shorter option id.
            IDynamicItem item = (IDynamicItem) option.getItem(getItemId(this.getTag().getId()));
            if (null != item) {
                return getTagValue(item.getValue());
            }
        }
        return null;
    }

    /**
     * Most tag ids map to themselves without the trailing "Value", but
     * "requestPriorityCountValueItem" maps to "requestPriorityCountValue". Any unlisted id maps to
     * the empty string.
     */
    protected String getOptionId(String tagId) {
        String optionId;
        //CHECKSTYLE:OFF 
        switch (tagId) {
        case "transferSizeValue":
            optionId = "transferSize";
            break;
        case "transferCountValue":
            optionId = "transferCount";
            break;
        case "upperLimitBufferValue":
            optionId = "upperLimitBuffer";
            break;
        case "sourceAddressValue":
            optionId = "sourceAddress";
            break;
        case "destinationAddressValue":
            optionId = "destinationAddress";
            break;
        case "innerGatherAddIncrementValue":
            optionId = "innerGatherAddIncrement";
            break;
        case "outerGatherAddIncrementValue":
            optionId = "outerGatherAddIncrement";
            break;
        case "gatherInnerRepeatCountValue":
            optionId = "gatherInnerRepeatCount";
            break;
        case "innerScatterAddIncrementValue":
            optionId = "innerScatterAddIncrement";
            break;
        case "outerScatterAddIncrementValue":
            optionId = "outerScatterAddIncrement";
            break;
        case "scatterInnerRepeatCountValue":
            optionId = "scatterInnerRepeatCount";
            break;
        case "addressPointerValue":
            optionId = "addressPointer";
            break;
        case "requestPriorityCountValueItem":
            optionId = "requestPriorityCountValue";
            break;
        case "masterSPIDValue":
            optionId = "masterSPID";
            break;
        default:
            optionId = "";
            break;
        }
        //CHECKSTYLE:ON 
        return optionId;
    }

    /**
     * Turns a null tag id into "", because a switch on a null String throws NullPointerException.
     */
    protected String getItemId(String tagId) {
        String itemId;
        if (tagId == null) {
            itemId = "";
        }
        else {
            itemId = tagId;
        }
        return itemId;
    }

    /**
     * Places Long.toHexString(value) into a digit field of an eight-digit word by adding zeros
     * before and/or after it, then uppercases the result.
     */
    protected String getTagValue(long value) {
        String hexValue = Long.toHexString(value);
        StringBuilder tagValue = new StringBuilder();

        //CHECKSTYLE:OFF 
        switch (getItemId(this.getTag().getId())) {
        case "transferSizeValue":
        case "sourceAddressValue":
        case "destinationAddressValue":
        case "innerGatherAddIncrementValue":
        case "outerGatherAddIncrementValue":
        case "innerScatterAddIncrementValue":
        case "outerScatterAddIncrementValue":
        // Listed ids and unknown ids all right-align the value in eight digits: 0x1A0 becomes
        // "000001A0". A hex string longer than eight digits gets no padding and is kept whole.
        default:
            appendEffectiveBit(tagValue, EFFECTIVE_LENGTH - hexValue.length());
            tagValue.append(hexValue);
            break;
        // Five zeros come first, then value times 4 padded to three digits, which shifts the value
        // left past two zero bits: value 5 gives 0x14, so the result is "00000014".
        case "addressPointerValue":// {AddressPointer:29,2'b00}
            appendEffectiveBit(tagValue, 5);
            hexValue = Long.toHexString(value * 4);
            appendEffectiveBit(tagValue, 3 - hexValue.length());
            tagValue.append(hexValue);
            break;
        // The value fills the upper four digits and "0000" follows: value 0x10 gives "00100000".
        case "transferCountValue":
        case "scatterInnerRepeatCountValue":
            appendEffectiveBit(tagValue, 4 - hexValue.length());
            tagValue.append(hexValue);
            appendEffectiveBit(tagValue, 4);
            break;
        // Four zeros, the value in two digits, then two zeros: value 28 (0x1c) gives "00001C00".
        case "masterSPIDValue": // {ISPID[5:0],8'h00}
            appendEffectiveBit(tagValue, 4);
            appendEffectiveBit(tagValue, 2 - hexValue.length());
            tagValue.append(hexValue);
            appendEffectiveBit(tagValue, 2);
            break;
        // Four zeros, then the value padded to four digits: value 3 gives "00000003".
        case "gatherInnerRepeatCountValue":
        case "requestPriorityCountValueItem":
            appendEffectiveBit(tagValue, 4);
            appendEffectiveBit(tagValue, 4 - hexValue.length());
            tagValue.append(hexValue);
            break;
        // Six zeros, then the value in two digits: value 0xF gives "0000000F".
        case "upperLimitBufferValue":
            appendEffectiveBit(tagValue, 6);
            appendEffectiveBit(tagValue, 2 - hexValue.length());
            tagValue.append(hexValue);
            break;
        }
        //CHECKSTYLE:ON 
        return tagValue.toString().toUpperCase(Locale.getDefault());
    }

    /**
     * Appends length zeros; a zero or negative length appends nothing, which is why an over-long
     * hex string is left unpadded.
     */
    private void appendEffectiveBit(StringBuilder tagValue, int length) {
        for (int index = 0; index < length; ++index) {
            tagValue.append("0");
        }
    }

}
