/*
 * Validates the IPERI1 interval value as an integer and derives its register value; no actual
 * value is computed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * <p>
 * Ip1Intervalvalue変化値計算類
 * </p>
 *
 */
public class IPERI1IntervalvalueCalculator extends AbstractItemValueCalculator
{

    /**
     * 計算一致番号を設定するかどうか
     */
    private boolean bandiiuse = true;

    /**
     * {@inheritDoc}
     */
    protected void calculateInput() {
        final IItem item = this.getItem();
        // The accepted range is 1 to 65536, with the maximum given first.
        this.calculateIntInput(item.getInput(), 65536,
                IP1Constants.NUMBERMIN1);

    }

    /**
     * {@inheritDoc}
     */
    protected void calculateRegisterValue() {
        // The register holds the input minus one, so 65536 becomes 65535 and 1 becomes 0, which
        // fits in 16 bits.
        if (this.bandiiuse) {
            final int doubleInput = (int)this.getInput();
            final int registerValue = doubleInput - IP1Constants.NUMBERMIN1;
            this.setRegisterValue(registerValue);
        }
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateActualInput()
    {
    }
}
