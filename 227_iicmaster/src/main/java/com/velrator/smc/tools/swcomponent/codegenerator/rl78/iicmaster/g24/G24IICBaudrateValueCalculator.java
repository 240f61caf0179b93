/*
 * Extends the IIC baud-rate calculation with a G24 maximum rate that depends on the EVDD range and
 * the VDD mode. Both input sockets are registered as triggers, so a change to either one causes a
 * recalculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.IICBaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class G24IICBaudrateValueCalculator extends IICBaudrateValueCalculator {
    private IInputSocket inputEvdd;
    private IInputSocket inputVddMode;

    public G24IICBaudrateValueCalculator() {
        super();
    }

    @Override
    protected void registerCalculateTriggers() {
        // The base triggers are kept, and the two voltage sockets are added to them.
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        // These socket fields are set only here, so getMaxBaudrate relies on this method having
        // run first.
        inputEvdd = optionSource.getInputSocket("evddRange");
        registerCalculateTrigger(inputEvdd);

        inputVddMode = optionSource.getInputSocket("vddRangeMode");
        registerCalculateTrigger(inputVddMode);

    }

    /**
     * Range text selects the limit. "2.7~5.5" or "4.0~5.5" gives 400 in modes starting with "lp"
     * and 1000 otherwise. "2.4~5.5" or "1.8~5.5" gives 400, "1.6~5.5" gives 250, and any other
     * text keeps the default of 250.
     */
    @Override
    protected double getMaxBaudrate() {
        String valueEVDD = (String) inputEvdd.getValue();
        String valueVddMode = (String) inputVddMode.getValue();
        double result = 250;
        switch (valueEVDD) {
        case "2.7~5.5":
        case "4.0~5.5":
            if (valueVddMode.startsWith("lp")) {
                result = 400;
            } else {
                result = 1000;
            }
            break;
        case "2.4~5.5":
        case "1.8~5.5":
            result = 400;
            break;
        case "1.6~5.5":
            result = 250;
            break;
        }
        // The result is scaled by 1000, so a table value of 400 is returned as 400000.
        return result * 1000;
    }
}
