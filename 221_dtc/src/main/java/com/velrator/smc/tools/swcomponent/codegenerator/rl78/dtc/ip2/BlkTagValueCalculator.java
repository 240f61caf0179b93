/*
 * Produces a two-hex-digit tag from this allocatable's transferBlockSize. When the transfer data
 * size option has "16bits" active, the size is halved first so it counts 16-bit units. The value
 * is then printed as uppercase hex and only the last two digits are kept. For example, a 16-bit
 * size of 512 becomes 256, printed "100" and returned as "00", while an 8-bit size of 255 gives
 * "FF".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BlkTagValueCalculator extends AbstractTagValueCalculator{

    @Override
    public String getValue() {
    	
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);     
        IOption optransz=source.getOption("transferDataSizeSetting");
        IOption optBlkValue = source.getOption("transferBlockSize");
        IDynamicItem itemBlkValue =(IDynamicItem)optBlkValue.getItem("transferBlockSize");
        String str;
        if(optransz.isActive("16bits")) {
        	str=String.format(Locale.ENGLISH, "%02X", itemBlkValue.getValue()/2);
        }else {
        	str=String.format(Locale.ENGLISH, "%02X", itemBlkValue.getValue());
        }
        return str.substring(str.length() - 2);
    }

}
