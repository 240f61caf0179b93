/*
 * Produces a two-hex-digit tag from this allocatable's HtransferBlockSize. The value is formatted
 * as at least two uppercase hex digits and only the last two are kept, so 16 gives "10", 255 gives
 * "FF" and 256 gives "00".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BlkTagHValueCalculator extends AbstractTagValueCalculator{

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);        
        IOption optBlkValue = source.getOption("HtransferBlockSize");
        IDynamicItem itemBlkValue =(IDynamicItem)optBlkValue.getItem("HtransferBlockSize");
        String str=String.format(Locale.ENGLISH, "%02X", itemBlkValue.getValue());
        return str.substring(str.length() - 2);
    }

}
