/*
 * Checks the SubOSC stable-time entry against a fixed lower limit of 2000 and an upper limit
 * derived from the LSIntOSC frequency. Both value items are registered as triggers, so the check
 * reruns when either one changes. Unlike the other providers, it has no enable test. The checks
 * run in order: an unparseable time is reported first, then a zero or unparseable oscillator
 * frequency, then the range.
 */
package com.velrator.smc.tools.clocks.rh850u2c.messageprovider;

import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.binding.AbstractMessageProvider;
import com.velrator.smc.tools.clocks.output.OutputMessages;
import com.velrator.smc.tools.clocks.output.TimeScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.math.RoundingMode;

import org.eclipse.osgi.util.NLS;

/**
 * SubOSCStableTime error message provider
 */
public class SubOSCStableTimeErrorMessageProvider extends AbstractMessageProvider
{
    protected DynamicItem itmSubOSCStableTime;

    protected DynamicItem   itmLSIntOSCFrequency;

    /**
     * Decimal places kept when the upper limit is floored, so the limit is rounded down and never
     * exceeds the exact bound.
     */
    private static final int SCALE = 3;

    public SubOSCStableTimeErrorMessageProvider(OptionService optionService)
    {
        super(optionService);
    }

    @Override
    protected void initialize()
    {
        OptionItem optSubOSCStableTime = optionService.getOptionItem("SubOSCStableTime");
        this.itmSubOSCStableTime = (DynamicItem) optSubOSCStableTime.getItem("SubOSCStableTimeValue");

        OptionItem optLSIntOSCFrequency = optionService.getOptionItem("LSIntOSC");
        itmLSIntOSCFrequency = (DynamicItem) optLSIntOSCFrequency.getItem("LSIntOSCValue");

        registerTriggers(itmSubOSCStableTime);
        registerTriggers(itmLSIntOSCFrequency);
    }

    @Override
    protected void refreshMessage()
    {
        // Double.MAX_VALUE marks unparseable input, so an entry equal to Double.MAX_VALUE is also
        // reported as invalid.
        double subOSCStableTime = ClockUtility.convertToDouble(itmSubOSCStableTime.getInputVaule(), Double.MAX_VALUE);
        if (subOSCStableTime == Double.MAX_VALUE) {
            setMessage(OutputMessages.InputInvalidDoubleError);
            return;
        }

        // An unparseable frequency falls back to 0.0 and so gets the enable-source message, not a
        // range error.
        double clklsioscFrequency = ClockUtility.convertToDouble(itmLSIntOSCFrequency.getInputVaule(), 0.0) * U2CClockOutputInfo.CLK_LSIOSC.getScale().getScaleValue();
        if (clklsioscFrequency == 0) {
            // the upper limit depends on CLK_LSIOSC, so it must be running
            setMessage(NLS.bind(OutputMessages.EnableClockSource, "CLK_LSIOSC"));
            return;
        }

        // upper limit: 524287 counts of CLK_LSIOSC, in ms
        double maxValue = ClockUtility.getRoundingNum(524287 / clklsioscFrequency * TimeScale.MS.getScaleValue(), SCALE, RoundingMode.FLOOR);

        // Example: for a scaled frequency of 250000 and an MS scale value of 1000, the limit is
        // 524287 / 250000 * 1000 = 2097.148. If the computed limit is below 2000, every entry
        // fails. Both bounds are inclusive, and Double.toString renders the lower bound as
        // "2000.0" in the message.
        if ((subOSCStableTime < 2000) || (subOSCStableTime > maxValue)) {
            setMessage(NLS.bind(OutputMessages.InputOutRangeError, Double.toString(2000), Double.toString(maxValue)));
        } else {
            setMessage(null);
        }
    }
}
