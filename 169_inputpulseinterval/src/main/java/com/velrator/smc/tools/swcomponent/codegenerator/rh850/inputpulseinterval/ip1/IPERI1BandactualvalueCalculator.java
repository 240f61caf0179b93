/*
 * Computes the register value for an IPERI1 baud item from its integer input. Recalculation is
 * triggered by changes to the Prescaler option and to the IPERI1 counting clock socket, the input
 * is bounded by NUMBERMAX255 and NUMBERMIN1, and the stored register value is the input minus one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class IPERI1BandactualvalueCalculator extends AbstractItemValueCalculator
{
    /**
     * Only registerCalculateTriggers assigns these fields, and they are kept after registration.
     */
    private IOption clockDivision;

    private IInputSocket inputClock;

    @Override
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();

        IAllocatableOptionSource source = getItem().getOption().getPeers();
        clockDivision = source.getOption(IP1Constants.OPTION_PRESCALER);
        this.registerCalculateTrigger(clockDivision);

        inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_IPERI1CLOCK);
        this.registerCalculateTrigger(inputClock);
    }


    protected void calculateInput()
    {
        IItem item = getItem();
        this.calculateIntInput(item.getInput(), IP1Constants.NUMBERMAX255, IP1Constants.NUMBERMIN1);
    }


    protected void calculateActualInput()
    {

    }


    protected void calculateRegisterValue()
    {
        // Input 100 gives register value 99, and input 1 gives 0.
        int doubleInput = (int) this.getInput() - IP1Constants.NUMBERMIN1;
        this.setRegisterValue(doubleInput);
    }

}
