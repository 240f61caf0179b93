/*
 * Formats a dynamic option item of the allocatable as an upper-case hex string for a code template
 * tag. getValue maps the tag id to an option id with getOptionId and uses the tag id itself as the
 * item id. It then reads the item's long value and passes it to getTagValue. getTagValue zero-pads
 * the hex digits into a layout chosen by the same tag id, normally eight digits wide. Null is
 * returned when the option or the item cannot be found.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DmacTxtTagCalculator extends AbstractTagValueCalculator{

    /**
     * Width in hex digits that the padded layouts in getTagValue add up to when the value's digits
     * fit their slot.
     */
    private static final int EFFECTIVE_LENGTH = 8;
    
    @Override
    public String getValue(){
        // The option source is looked up through the tag's peer allocatable, and the tag id
        // selects both the option and the item inside it.
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption(getOptionId(getTag().getId()));
        
        if (option != null)
        {
            // The item is cast to IDynamicItem because getTagValue needs its long value.
            IDynamicItem item = (IDynamicItem)option.getItem(getItemId(getTag().getId()));
            if (item != null)
            {
                return getTagValue(item.getValue());
            }
        }
        
        return null;
    }
    
    /**
     * Strips the "Value" or "Item" suffix convention from known tag ids. For example,
     * "transferCountValue" becomes "transferCount" and "requestPriorityCountValueItem" becomes
     * "requestPriorityCountValue". Tags not listed map to an empty option id.
     */
    protected String getOptionId(String tag)
    {
        String optionId = "";
        switch (tag)
        {
            case "scatterInnerRepeatCountValue":
                optionId = "scatterInnerRepeatCount";
                break;
            case "destinationAddressValue":
                optionId = "destinationAddress";
                break;
            case "requestPriorityCountValueItem":
                optionId = "requestPriorityCountValue";
                break;
            case "outerGatherAddIncrementValue":
                optionId = "outerGatherAddIncrement";
                break;
            case "sourceAddressValue":
                optionId = "sourceAddress";
                break;
            case "upperLimitBufferValue":
                optionId = "upperLimitBuffer";
                break;
            case "masterSPIDValue":
                optionId = "masterSPID";
                break;
            case "transferCountValue":
                optionId = "transferCount";
                break;
            case "outerScatterAddIncrementValue":
                optionId = "outerScatterAddIncrement";
                break;
            case "innerScatterAddIncrementValue":
                optionId = "innerScatterAddIncrement";
                break;
            case "addressPointerValue":
                optionId = "addressPointer";
                break;
            case "gatherInnerRepeatCountValue":
                optionId = "gatherInnerRepeatCount";
                break;
            case "transferSizeValue":
                optionId = "transferSize";
                break;
            case "innerGatherAddIncrementValue":
                optionId = "innerGatherAddIncrement";
                break;
        }
        return optionId;
    }
    
    /**
     * The item id is the tag id unchanged, with null mapped to an empty string.
     */
    protected String getItemId(String tag)
    {
        return tag == null ? "" : tag;
    }
    
    /**
     * Holds the value's hex digits, lower case until the final conversion. Padding counts that
     * come out zero or negative add nothing, so digits longer than their slot are kept whole and
     * the result grows past eight characters.
     */
    protected String getTagValue(long dynamicValue){
        String decValue = Long.toHexString(dynamicValue);
        StringBuilder builder = new StringBuilder();
        
        switch (getItemId(getTag().getId())){ 
        // Value in the upper four digits and four zeros below. For example, 0x1F gives "001F" +
        // "0000" = "001F0000".
        case "scatterInnerRepeatCountValue":
        case "transferCountValue":
            appendEffectiveBit(builder, 4 - decValue.length());
            builder.append(decValue);
            appendEffectiveBit(builder, 4);
            break;
        // Four leading zeros, then the value right-aligned in four digits, so 3 gives "00000003".
        case "requestPriorityCountValueItem":
            appendEffectiveBit(builder, EFFECTIVE_LENGTH - 4);
            appendEffectiveBit(builder, 4 - decValue.length());
            builder.append(decValue);
            break;
        case "gatherInnerRepeatCountValue":
            appendEffectiveBit(builder, EFFECTIVE_LENGTH - 4);
            appendEffectiveBit(builder, 4 - decValue.length());
            builder.append(decValue);
            break;
        // Six zeros, then a two-digit slot, so 0xA gives "0000000A".
        case "upperLimitBufferValue":
            appendEffectiveBit(builder, EFFECTIVE_LENGTH - 2);
            appendEffectiveBit(builder, 2 - decValue.length());
            builder.append(decValue);
            break;
        // Four zeros, a two-digit slot, then two trailing zeros. The default 0x1C gives "0000" +
        // "1c" + "00", upper-cased to "00001C00".
        case "masterSPIDValue":
            appendEffectiveBit(builder, EFFECTIVE_LENGTH - 4);
            appendEffectiveBit(builder, 2 - decValue.length());
            builder.append(decValue);
            appendEffectiveBit(builder, 2);
            break;
        // The value is multiplied by 4 before formatting and placed in a three-digit slot after
        // five zeros. For example, 5 becomes 20 = 0x14, giving "00000014".
        case "addressPointerValue":
            appendEffectiveBit(builder, EFFECTIVE_LENGTH - 3);
            decValue = Long.toHexString(dynamicValue*4);
            appendEffectiveBit(builder, 3 - decValue.length());
            builder.append(decValue);
            break;
        // All other tags are right-aligned in eight digits, so 255 gives "000000FF".
        default :
            appendEffectiveBit(builder, EFFECTIVE_LENGTH - decValue.length());
            builder.append(decValue);
            break;
        }
        
        // Only the hex letters a to f are affected by the case change.
        return builder.toString().toUpperCase(Locale.getDefault());
    }
    
    /**
     * Appends length zeros and nothing when length is zero or negative.
     */
    private void appendEffectiveBit(StringBuilder builder, int length)
    {
        for (int index =0; index<length; index++)
        {
            builder.append("0");
        }
    }

}
