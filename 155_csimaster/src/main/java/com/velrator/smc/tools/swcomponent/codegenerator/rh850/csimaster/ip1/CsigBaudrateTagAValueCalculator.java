/*
 * Produces a hexadecimal tag for the CSIG baudrate register. It reads the calculator behind the
 * BaudrateValue item and shifts that calculator's register value into position.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The Class CsigBaudrateTagAValueCalculator.
 */
public class CsigBaudrateTagAValueCalculator extends AbstractTagValueCalculator {

    private CsigBaudrateValueCalculator calculator;

    public String getValue() {

        IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IOption optIntervalValue = source.getOption("BaudrateValue");

        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("BaudrateValue");

        // The item's calculator adapter must be a CsigBaudrateValueCalculator, or the cast throws;
        // it is also kept in the field.
        calculator = (CsigBaudrateValueCalculator) itemIntervalValue.getAdapter(IItemValueCalculator.class);

        // The value is shifted left by 13 bits and printed as at least four uppercase hex digits;
        // a register value of 1 gives 2000, and 3 gives 6000.
        return String.format(Locale.ENGLISH, "%04X", calculator.setRegisterValue() << 13);
    }

}
