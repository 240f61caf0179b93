/*
 * Returns the low four hex digits of the IntervalValue option's interval value. It is the
 * counterpart of the upper half that ITLIntervalValueTagCalculator takes in 32bitCountMode.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * <p>
 * The type itl interval value low 16 bit tag calculator.
 * </p>
 * 
 */
public class ITLIntervalValueLow16bitTagCalculator extends AbstractTagValueCalculator
{
    /**
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
     */
    public String getValue()
    {

        String retv;
        IAllocatableOptionSource source =
                this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        IOption optIntervalValue = source.getOption("IntervalValue");
        IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("intervalValueText");

        retv = String.format(Locale.ENGLISH, "%08X", itemIntervalValue.getValue());

        // The value is first padded to eight uppercase digits, so 0x12345678 gives "12345678" and
        // the result "5678", and 0x1F gives "0000001F" and the result "001F".
        return retv.substring(4, 8);
    }
}
