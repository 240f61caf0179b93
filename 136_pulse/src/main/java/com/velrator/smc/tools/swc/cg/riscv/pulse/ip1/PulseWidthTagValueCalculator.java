/*
 * Produces the pulse-width register value as a hexadecimal tag. It reads the "pulwidth" item of
 * the allocatable's "pulwidth" option and formats it as uppercase hex, padded to at least four
 * digits.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PulseWidthTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
    	 IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    	 IOption optPulseWidth = source.getOption("pulwidth");
    	 IDynamicItem itemPulseWidthValue = (IDynamicItem)optPulseWidth.getItem("pulwidth");
    	 
    	 // A stored value of 32000 becomes "7D00". Values above 0xFFFF give more than four digits,
    	 // because %04X sets only a minimum width.
    	 return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemPulseWidthValue.getValue()));
    }

}
