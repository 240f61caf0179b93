/*
 * Computes the IPERI1 band setting for a channel. When the prescaler, operation clock or IPERI1
 * counting clock changes, it validates the item's input as an integer against NUMBERMIN1 and
 * NUMBERMAX255. It then stores one less than the input as the register value. It computes no
 * actual value of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class IPERI1BandactualvalueCalculator extends AbstractItemValueCalculator {

    /** prescale option. */
    private IOption clockDivision;
    private IOption operationclock;
    /** inputclock. */
    private IInputSocket inputClock;

    /**
     * Gates the register value calculation and starts out true.
     */
    private boolean issu = true;

    /**
     * {@inheritDoc}
     */

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // Peer options come from the option that owns this item, so the triggers refer to the same
        // allocatable's settings.
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        clockDivision = source.getOption(IP1Constants.OPTION_PRESCALER);
        registerCalculateTrigger(clockDivision);
        operationclock = source.getOption(IP1Constants.OPTION_OPERATION);
        registerCalculateTrigger(operationclock);
        inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_IPERI1CLOCK);
        registerCalculateTrigger(inputClock);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculateInput() {
        IItem item = getItem();
        // The item's raw input is checked through the base class's integer parser with bounds 256
        // and 1.
        calculateIntInput(item.getInput(), IP1Constants.NUMBERMAX255, IP1Constants.NUMBERMIN1);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculateActualInput() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculateRegisterValue() {

        if (issu) {
            // The register holds the input minus one: an input of 8 gives 7, and an input of 1
            // gives 0.
            int doubleInput = (int) getInput() - 1;
            setRegisterValue(doubleInput);
        }
    }
}
