/*
 * Produces a two-hex-digit tag from the DTCD child's BaseValue. The value is formatted as six
 * uppercase hex digits, zero-padded, and characters 2 and 3 are returned, so 0xFD00 becomes
 * "00FD00" and gives "FD", and 0x1200 gives "12". Locale.ENGLISH keeps the digits ASCII.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaseAdrTagValueCalculator extends AbstractTagValueCalculator{

    @Override
    public String getValue() {
        
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getChild("DTCD").getAdapter(IAllocatableOptionSource.class);        
        IOption optBaseValue = source.getOption("BaseValue");
        IDynamicItem itemBaseValue =(IDynamicItem)optBaseValue.getItem("BaseValue");
        String value = String.format(Locale.ENGLISH, "%06X", itemBaseValue.getValue()).substring(2, 4);
        return value;
    }

}
