/*
 * Builds the text for a tag from a DMA channel's numeric setting. The tag id picks both an option
 * id and an item id through two matching switches. The item is looked up on the allocatable's
 * option source, and its value is formatted as upper-case hex padded to eight digits. For the two
 * address-reload-count items, the hex is padded to four digits and four zeros are appended, which
 * puts the value in the upper half.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * DmacTxtTagCalculator class.
 */
public class DmacTxtTagCalculator extends AbstractTagValueCalculator
{
	/**
	 * EFFECTIVE_LENGTH variable.
	 */
	private static final int EFFECTIVE_LENGTH = 8;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getValue() 
	{
		String optionId = getOptionId(this.getTag().getId());
		String itemId = getItemId(this.getTag().getId());
		if(optionId.isEmpty() || itemId.isEmpty())
		{
			// A tag id that neither switch knows gives empty ids and a null tag value.
			return null;
		}
		// The option and item must exist and the item must be an IDynamicItem; no null or type
		// checks are made along this chain.
		IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optTxtValue = optionSource.getOption(optionId);
		IDynamicItem itemTxtValue = (IDynamicItem)optTxtValue.getItem(itemId);
		// The item value goes to getTagValue as a long; the tag id decides its layout there.
		return getTagValue(itemTxtValue.getValue());
	}
	
	/**
	 * The method to get the optionID.
	 * @param tagId id. 
	 * @return optionID.
	 */
	protected String getOptionId(String tagId)
    {
        String optionId = "";
        // Each case here needs a matching case in getItemId, or getValue returns null for that
        // tag. A null tag id would make the string switch throw.
        switch (tagId)
        {
            case "sourceAddressTxt":
                optionId = IP1Constants.OPTION_SOUR_ADDRESS;
                break;
            case "destinationAddressTxt":
                optionId = IP1Constants.OPTION_DES_ADDRESS;
                break;
            case "reloadTransferCountTxt":
                optionId = IP1Constants.OPTION_RELOAD_TRANSFER_COUNT;
                break;
            case "transferCountTxt":
                optionId = IP1Constants.OPTION_TRANSFER_COUNT;
                break;
            case "transferCountCompareTxt":
                optionId = IP1Constants.OPTION_TRANSFER_COUNT_COMPARE;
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
            case "reloadAddressReloadCountTxt":
                optionId = IP1Constants.OPTION_RELOAD_ADD_RELOAD_COUNT;
                break;
            default:
                break;
        }
        return optionId;
    }
    
	/**
	 * The method to get the itemID.
	 * @param tagId id. 
	 * @return itemID.
	 */
	protected String getItemId(String tagId)
    {
        String itemId = "";
        // Most item ids equal the tag id, but the reload source and reload destination tags map to
        // differently spelled item ids such as reloadSourAddTxt.
        switch (tagId)
        {
            case "sourceAddressTxt":
                itemId = IP1Constants.ITEM_SOUR_ADDRESS;
                break;
            case "destinationAddressTxt":
                itemId = IP1Constants.ITEM_DES_ADDRESS;
                break;
            case "reloadTransferCountTxt":
                itemId = IP1Constants.ITEM_RELOAD_TRANSFER_COUNT;
                break;
            case "transferCountTxt":
                itemId = IP1Constants.ITEM_TRANSFER_COUNT;
                break;
            case "transferCountCompareTxt":
                itemId = IP1Constants.ITEM_TRANSFER_COUNT_COMPARE;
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
            case "reloadAddressReloadCountTxt":
                itemId = IP1Constants.ITEM_RELOAD_ADD_RELOAD_COUNT;
                break;
            default:
                break;
        }
        return itemId;
    }
	 
	/**
	 * The method to get the tag value as a zero-padded upper-case hex string.
	 * @param value the item value. 
	 * @return tag value.
	 */
    protected String getTagValue(long value)
    {
        String val = Long.toHexString(value);
        StringBuilder txtSrcCollect = new StringBuilder();
        // The item id is worked out again from the tag id instead of being passed in, so it has to
        // agree with what getValue used.
        String itemId = getItemId(this.getTag().getId());
        if(itemId.equals(IP1Constants.ITEM_ADD_RELOAD_COUNT) ||
                itemId.equals(IP1Constants.ITEM_RELOAD_ADD_RELOAD_COUNT))
        {
            // EFFECTIVE_LENGTH / 2 is 4: value 0x12 gives "12", padded to "0012" and followed by
            // "0000", so the result is "00120000".
            appendEffectiveBit(txtSrcCollect, EFFECTIVE_LENGTH / 2 - val.length());
            txtSrcCollect.append(val);
            appendEffectiveBit(txtSrcCollect, EFFECTIVE_LENGTH / 2);
        }
        else
        {
            // Other items pad to eight digits: 0x1A2B becomes "00001A2B". Hex longer than eight
            // digits is kept whole, not cut, and a negative long shows as sixteen two's-complement
            // digits.
            appendEffectiveBit(txtSrcCollect, EFFECTIVE_LENGTH - val.length());
            txtSrcCollect.append(val);
        }
       return txtSrcCollect.toString().toUpperCase(Locale.getDefault());
    }
	/**
	 * The method to append zeros to the tag value.
	 * @param tagValue the builder to append to. 
	 * @param length number of zeros to append. 
	 */
	private void appendEffectiveBit(StringBuilder tagValue, int length)
	{
		// A zero or negative length appends nothing, which is what lets over-long hex pass through
		// unpadded.
		for(int index= 0; index < length; index++)
		{
			tagValue.append("0");
		}
	}
}
