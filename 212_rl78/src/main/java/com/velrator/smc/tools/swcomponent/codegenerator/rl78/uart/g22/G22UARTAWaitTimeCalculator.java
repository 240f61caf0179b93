/*
 * Computes a UARTA wait count from the operation clock period and fCLK. getValue first stores the
 * allocatable's option source in a field, and the helper methods read that field, so they must run
 * after getValue has set it. The count is ceil((period * fCLK - 8) / 12), never below 1, returned
 * as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G22UARTAWaitTimeCalculator extends AbstractTagValueCalculator {

    protected IAllocatableOptionSource optionSource;

    public String getValue() {
        optionSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        double waitTime = getUARTACycleTime();

        // For example, a period of 0.000001 s with fCLK 32000000 gives (32 - 8) / 12 = 2. With
        // fCLK 20000000 it gives exactly 1.
        int waitCount = (int) Math.ceil((waitTime * getFLCKValue() - 8) / 12);

        // Zero or negative results, from short periods or slow fCLK, are raised to 1.
        waitCount = waitCount < 1 ? 1 : waitCount;

        return String.format("%d", waitCount);
    }

    protected double getFLCKValue() {
        IInputSocket fCLKClock = optionSource.getInputSocket("fCLK"); //$NON-NLS-1$
        IInputSocket fCLKMaxClock = optionSource.getInputSocket("fCLK_MAX"); //$NON-NLS-1$
        double fclk = (double) fCLKClock.getValue();

        // If fCLK reads 0, fCLK_MAX is used when that socket exists. Otherwise 0 is returned.
        if ((fclk == 0) && (fCLKMaxClock != null)) {
            fclk = (double) fCLKMaxClock.getValue();
        }

        return fclk;
    }

    protected double getUARTACycleTime() {
        double clock;
        String selection = optionSource
                .getOption("Operation").getSelection().getInput(); //$NON-NLS-1$
        String source = optionSource
                .getOption("clockSource").getSelection().getId(); //$NON-NLS-1$

        // The "fsxl" selection uses that clock undivided. Any other selection must be a number
        // that divides the chosen source clock, or parseInt throws. For example, a 4000000 source
        // with selection "4" gives 1000000, so a period of 0.000001.
        if ("fsxl".equals(selection)) { //$NON-NLS-1$
            clock = getOperationClockValue("fsxl"); //$NON-NLS-1$
        } else {
            // clockSource ids other than "fmxp" and "fihp" all fall through to "fimp".
            if ("fmxp".equals(source)) { //$NON-NLS-1$
                clock = getOperationClockValue("fmxp"); //$NON-NLS-1$
            } else if ("fihp".equals(source)) { //$NON-NLS-1$
                clock = getOperationClockValue("fihp"); //$NON-NLS-1$
            } else {
                clock = getOperationClockValue("fimp"); //$NON-NLS-1$
            }
            clock /= Integer.parseInt(selection);
        }

        return 1 / clock;
    }

    private double getOperationClockValue(String socketID) {
        IInputSocket clockInput = optionSource.getInputSocket(socketID);
        double value = (double) clockInput.getValue();

        // A socket reading of 0 falls back to the socket's default value.
        if (value == 0) {
            value = (double) clockInput.getDefaultValue();
        }

        return value;
    }
}
