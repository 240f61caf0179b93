/*
 * Validates the IPERI1 band input as an integer and derives its register value; there is no actual
 * value to compute.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * <p>
 * IPERI1Bandactualvalue計算類
 * </p>
 *
 */
public class IPERI1BandactualvalueCalculator extends AbstractItemValueCalculator
{

    /**
     * {@inheritDoc}
     */
    protected void calculateInput()
    {
        final IItem item = this.getItem();
        // The bounds are passed with the maximum of 256 first and the minimum of 1 second.
        this.calculateIntInput(item.getInput(), IP1Constants.NUMBERMAX255, IP1Constants.NUMBERMIN1);
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateActualInput() {
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateRegisterValue()
    {
        // The register value is one less than the input, so inputs 1 to 256 map to 0 to 255.
        final int doubleInput = (int)this.getInput() - 1;
        this.setRegisterValue(doubleInput);
    }
}
