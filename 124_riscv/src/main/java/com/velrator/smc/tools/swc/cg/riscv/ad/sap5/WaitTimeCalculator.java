/*
 * Converts a per-tag wait time into a count by multiplying it with the ICLK frequency divided by
 * 1e6, dividing by three and rounding up to at least one. The tag id picks the wait time.
 * WAITTIME_A depends on the vrefPositive selection, and WAITTIME_B depends on the A/D cycle time,
 * which comes from ICLK and the conversionTime option.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class WaitTimeCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        double waitTime = getWaitTimeValue(this.getTag().getId());
        // Rounding up keeps the count from falling short of the wait time; e.g. ICLK 32e6 scales
        // to 32, and WAITTIME_A of 4.8 yields ceil(32*4.8/3) = ceil(51.2) = 52.
        int waitCount = (int) Math.ceil(getICLKValue() * waitTime / 3);
        // Unknown tag ids leave the wait time at 0, and the resulting zero count is raised to 1.
        waitCount = waitCount < 1 ? 1 : waitCount;
        return String.format("%d", waitCount);
    }

    protected double getWaitTimeValue(String tagID) {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        // Fetched for every tag but only read in the WAITTIME_A branch.
        IOption optvrefPositive = optionSource.getOption("vrefPositive");
        double waitTime = 0;
        if (tagID.equals("WAITTIME_DISCHARGE")) {
            waitTime = 1.0;
        } else if (tagID.equals("WAITTIME_A")) {
            if (optvrefPositive.getSelection().getId().equals("vdd")
                    || optvrefPositive.getSelection().getId().equals("avrefp")) {
                waitTime = 4.8;
            } else {
                waitTime = 5.0;
            }
        } else if (tagID.equals("WAITTIME_B")) {
            // With ICLK 32 and conversionTime input 16 the cycle time is 0.5, giving 2.0 here and
            // a count of ceil(32*2/3) = 22.
            waitTime = 1.0 + 2 * getADCycleTime();
        } else if (tagID.equals("AD_WAITTIME")) {
            // AD rotation wait time
            waitTime = 0.2;
        }

        return waitTime;
    }

    protected double getICLKValue() {

        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IInputSocket ICLKClock = optionSource.getInputSocket("ICLK");
        IInputSocket ICLKMaxClock = optionSource.getInputSocket("ICLK_MAX");
        // get current ICLK freq
        double ICLK = (Double) ICLKClock.getValue();
        // fall back to max ICLK freq
        if (ICLK == 0 && ICLKMaxClock != null) {
            // Used only when the current ICLK value is exactly zero and the ICLK_MAX socket
            // exists.
            ICLK = (Double) ICLKMaxClock.getValue();
        }

        return ICLK / 1e6;
    }

    protected double getADCycleTime() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optConversionTime = optionSource.getOption("conversionTime");
        if (optConversionTime != null) {
            String input = optConversionTime.getSelection().getInput();
            // Equivalent to the input divided by the scaled ICLK; the conversionTime input text
            // must parse as an integer.
            return 1.0 / (getICLKValue() / Integer.parseInt(input));
        }
        // Without a conversionTime option the cycle time is one scaled ICLK period.
        return (1.0 / getICLKValue());
    }

}
