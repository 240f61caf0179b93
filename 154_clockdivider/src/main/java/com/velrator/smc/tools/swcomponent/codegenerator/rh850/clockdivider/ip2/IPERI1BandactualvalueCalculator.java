/*
 * Keeps an integer item within 1 to 256 using the IP2Constants limits and stores the input minus
 * one as its register value, so 1 gives 0 and 256 gives 255; it sets no actual value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class IPERI1BandactualvalueCalculator extends AbstractItemValueCalculator {

    
    @Override
    protected void calculateInput() 
    {
        IItem item = this.getItem();
        calculateIntInput(item.getInput(), IP2Constants.NUMBERMAX255,
                IP2Constants.NUMBERMIN1);
    }

    @Override
    protected void calculateActualInput() 
    {

    }

    @Override
    protected void calculateRegisterValue() {
        int doubleInput = (int)this.getInput();

        this.setRegisterValue(doubleInput -1);
    }
}
