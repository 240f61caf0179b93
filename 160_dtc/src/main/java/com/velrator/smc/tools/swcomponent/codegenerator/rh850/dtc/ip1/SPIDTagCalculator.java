/*
 * Builds the SPID tag as an eight-digit uppercase hex string. The SPID number is read from the
 * chain header's "SPID" option and shifted left by 18 bits when the tag's own allocatable is the
 * chain header, or by 26 bits otherwise, then zero-padded. Whether an allocatable is the header is
 * decided by comparing its Level0 and Level1 channels. Non-header allocatables find the header
 * through their parent's chain info. A missing option or item yields null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SPIDTagCalculator extends AbstractTagValueCalculator {

    private static final int EFFECTIVE_LENGTH = 8;

    @Override
    public String getValue() {
        IOption optSPID = getOptSPID();
        if (optSPID == null) {
            return null;
        }

        IDynamicItem itmSPID = (IDynamicItem) optSPID.getItem("SPIDValue");
        if (itmSPID == null) {
            return null;
        }

        // Example: SPID 5 gives 5 << 18 = 0x140000 for a header and 5 << 26 = 0x14000000
        // otherwise.
        return getTagValue(itmSPID.getValue() << (isChainHeader() ? 18 : 26));
    }

    protected String getTagValue(long value) {

        final String hexValue = Long.toHexString(value);
        final StringBuilder tagValue = new StringBuilder();

        String itemId = "SPIDValue";
        if (itemId.equals("addressReloadCountTxt") || itemId.equals("reloadAddReloadCountTxt")) {
            appendEffectiveBit(tagValue, 4 - hexValue.length());
            tagValue.append(hexValue);
            appendEffectiveBit(tagValue, 4);
        } else {
            // Left-pads to EFFECTIVE_LENGTH digits, so "140000" becomes "00140000". A longer
            // string gets no padding because the loop runs zero times for a negative count.
            appendEffectiveBit(tagValue, EFFECTIVE_LENGTH - hexValue.length());
            tagValue.append(hexValue);
        }

        return tagValue.toString().toUpperCase(Locale.ENGLISH);
    }

    private void appendEffectiveBit(StringBuilder tagValue, int length) {
        for (int index = 0; index < length; index++) {
            tagValue.append("0");
        }
    }

    private IOption getOptSPID() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();

        if (isChainHeader()) {
            IAllocatableOptionSource optionSource = allocatable
                    .getAdapter(IAllocatableOptionSource.class);
            return optionSource.getOption("SPID");
        } else {
            // A chain member shares the header's SPID: the parent's IChainInfo names the header,
            // and the header's child allocatable holds the option.
            Allocatable parentAllocatable = allocatable.getParent();
            IChainInfo chainInfo = parentAllocatable.getAdapter(IChainInfo.class);
            String chainHeaderId = chainInfo.getChainHeader().getId();

            Allocatable chainHeaderAllocatable = parentAllocatable.getChild(chainHeaderId);

            IAllocatableOptionSource chainHeaderOptSource = chainHeaderAllocatable
                    .getAdapter(IAllocatableOptionSource.class);
            return chainHeaderOptSource.getOption("SPID");
        }
    }

    private boolean isChainHeader() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        String headerChanNum = allocatable.getChannel(ChannelLevel.Level0);
        String currentChanNum = allocatable.getChannel(ChannelLevel.Level1);
        // The allocatable heads its chain when its Level0 and Level1 channel strings are equal.
        return headerChanNum.equals(currentChanNum);
    }

}
