/*
 * Turns the item's integer input into a register value. The input is parsed and range-checked
 * against NUMBERMIN1 and NUMBERMAX255 in calculateIntInput, and the register value is that input
 * minus one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * An item value calculator which calculate the band value.
 *
 */

public class BandactualvalueCalculator extends AbstractItemValueCalculator {

    private IOption clockCK;

    /**
     * {@inheritDoc}
     */

    @Override
    protected void registerCalculateTriggers() {

        super.registerCalculateTriggers();

        IAllocatableOptionSource peers = getItem().getOption().getPeers();

        clockCK = peers.getOption(IP2Constants.OPTION_OPERATION);
        // A change of the Operation selection triggers recalculation, although only the item's own
        // input feeds the result.
        registerCalculateTrigger(clockCK);
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateInput() {

        IItem item = getItem();
        String cmcorValue = item.getInput();

        calculateIntInput(cmcorValue, IP2Constants.NUMBERMAX255, IP2Constants.NUMBERMIN1);

    }

    /**
     * {@inheritDoc}
     */
    protected void calculateActualInput() {
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateRegisterValue() {

        // The register holds the count minus one, so an input of 1 gives 0 and an input of 200
        // gives 199.
        int cmcorValue = (int) getInput() - 1;
        setRegisterValue(cmcorValue);

    }

}
