/*
 * Produces upper-case hex text for transfer count and block size, chosen by the selected transfer
 * mode and the tag id. Normal mode gives the count as four digits. Repeat mode gives the count as
 * one byte written twice. Block mode gives the block size as a doubled byte for tag
 * "transferBlockSize" and the count as four digits for tag "transferCount". getValue must run
 * first because it fills the fields that getTagValue reads, and an empty tag id or any other
 * mode/tag combination gives null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DTCTagTextValueCalculator extends AbstractTagValueCalculator {

    /**
     * Hex digits in one byte, used as the pad width.
     */
    private static final int NUMBER_OF_1BYTE = 2;
    /**
     * Hex digits in two bytes, used as the pad width.
     */
    private static final int NUMBER_OF_2BYTE = 4;

    private IOption optCount;
    private IOption optBlockSize;
    /**
     * Read in block mode to choose between block size and count.
     */
    private String tagId;

    public DTCTagTextValueCalculator() {
    }
    
    @Override
    public String getValue() {
        tagId = getTag().getId();
        // An empty tag id returns before the option fields are refreshed.
        if (tagId.isEmpty()) {
            return null;
        } else {
            IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
            IOption optTransferMode = optionSource.getOption("transferModeSetting");
            optCount = optionSource.getOption("transferCount");
            optBlockSize = optionSource.getOption("transferBlockSize");
            return getTagValue(optTransferMode.getSelection());
        }
    }

    private String getTagValue(IItem item) {
        String tagValue = null;
        String hexValue = null;
        if (item.getId().equals("transferModeNormal")) {
            IDynamicItem itemCount = (IDynamicItem) optCount.getItem("transferCount");
            hexValue = Long.toHexString(itemCount.getValue());
            tagValue = get2ByteTagValue(hexValue);
        } else if (item.getId().equals("transferModeRepeat")) {
            IDynamicItem itemCount = (IDynamicItem) optCount.getItem("transferCount");
            hexValue = Long.toHexString(itemCount.getValue());
            tagValue = get1ByteTagValue(hexValue);
        } else if (item.getId().equals("transferModeBlock")) {
            if (tagId.equals("transferBlockSize")) {
                IDynamicItem itemBlockSize = (IDynamicItem) optBlockSize.getItem("transferBlockSize");
                hexValue = Long.toHexString(itemBlockSize.getValue());
                tagValue = get1ByteTagValue(hexValue);
            } else if (tagId.equals("transferCount")) {
                IDynamicItem itemCount = (IDynamicItem) optCount.getItem("transferCount");
                hexValue = Long.toHexString(itemCount.getValue());
                tagValue = get2ByteTagValue(hexValue);
            }
        }
        return tagValue;
    }

    private String get1ByteTagValue(String hexValue) {
        StringBuilder tagValue = new StringBuilder();
        // A value of 256 (hex "100") is written as "00", so 5 gives "0505" and 256 gives "0000".
        // Any other value wider than two digits is not padded or cut, so 0x1FF gives "1FF1FF".
        if (!"100".equals(hexValue)) {
            for (int index = 0; index < NUMBER_OF_1BYTE - hexValue.length(); index++) {
                tagValue.append("0");
            }
            tagValue.append(hexValue);
        } else {
            tagValue.append("00");
        }
        // the same byte fills both halves of the 2-byte value
        tagValue.append(tagValue);

        return tagValue.toString().toUpperCase(Locale.ENGLISH);
    }

    private String get2ByteTagValue(String hexValue) {
        StringBuilder tagValue = new StringBuilder();
        // A value of 65536 (hex "10000") is written as "0000", and 0x12 is padded to "0012". Other
        // values wider than four digits pass through unchanged.
        if (!"10000".equals(hexValue)) {
            for (int index = 0; index < NUMBER_OF_2BYTE - hexValue.length(); index++) {
                tagValue.append("0");
            }
            tagValue.append(hexValue);
        } else {
            tagValue.append("0000");
        }
        return tagValue.toString().toUpperCase(Locale.ENGLISH);
    }
}
