/*
 * Formats the interval value for an ITL channel as hex, choosing the source option and the digit
 * layout from the active FilterMode item. Count modes read IntervalValue, and any other mode reads
 * TriggerIntervalValue.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The type itl interval value tag calculator.
 */
public class ITLIntervalValueTagCalculator extends AbstractTagValueCalculator {
    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
     */
    public String getValue() {

    	 // The initial "0" is always overwritten, since every branch below assigns retv.
    	 String retv = "0";
        IAllocatableOptionSource source =
                this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optFilterMode = source.getOption("FilterMode");
        String Chvalue = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        if(optFilterMode.isActive("8bitCountMode") || optFilterMode.isActive("16bitCountMode") || optFilterMode.isActive("32bitCountMode")) {
        	  IOption optIntervalValue = source.getOption("IntervalValue");
              IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("intervalValueText");
        	if (optFilterMode.isActive("8bitCountMode")) {
            	// Channels "000" and "012" keep their digits in order; every other channel in
            	// 8bitCountMode gets its two bytes swapped.
            	if(("000").equals(Chvalue)||("012").equals(Chvalue)) {
            		retv = String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
            	}else {
            		 retv = String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
 					// A value of 0x1234 formats as "1234" and is swapped to "3412".
 					retv = retv.substring(2) + retv.substring(0, 2);
            	} 
            }
            else if (optFilterMode.isActive("16bitCountMode")) {
            	 retv = String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
            }
            else if (optFilterMode.isActive("32bitCountMode")) {
            	String str = String.format(Locale.ENGLISH, "%08X", itemIntervalValue.getValue());
            	// Only the upper four of the eight digits are kept, so 0x12345678 gives "1234";
            	// the lower half comes from ITLIntervalValueLow16bitTagCalculator.
            	retv = str.substring(0, 4);
            }
           
        }else {
            // Reached when no count mode is active, as in 16bitCaptureMode.
            IOption optTriIntervalValue = source.getOption("TriggerIntervalValue");
            IDynamicItem itemTriIntervalValue = (IDynamicItem)optTriIntervalValue.getItem("triggerIntervalValueText");
            retv = String.format(Locale.ENGLISH, "%04X", itemTriIntervalValue.getValue());
        }
        return retv;
    }
}
