/*
 * Item calculator for the IPERI1 baud divider. The input is parsed as an integer bounded by 256
 * and 1, and the register value is the input minus one, so 4 gives 3. No actual value is computed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class IPERI1BandactualvalueCalculator extends AbstractItemValueCalculator {

    protected void calculateInput() {
        this.calculateIntInput(this.getItem().getInput(),IP1Constants.NUMBERMAX255,IP1Constants.NUMBERMIN1);
    }
    
    protected void calculateActualInput()
    {
    }
    
    protected void calculateRegisterValue() {
		int doubleInput=(int)this.getInput()-1;
        setRegisterValue(doubleInput);
    }

}
