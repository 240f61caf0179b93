/*
 * Computes the LCD clock item: the LCDClock socket value divided by the divisor parsed from the
 * selected LcdClockDiv item, published rounded to three decimals. registerCalculateTriggers
 * resolves the divider, the clock socket and the voltage generator among the item's peers and
 * registers each as a trigger. Those fields must therefore be set before calculateInput runs.
 * calculateInput stores the result in frequency, which calculateActualInput then formats.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

/**
 * 
 * @ClassName: LCDCLKValueCalculator
 * @Description: Calculator for LCDCTimer_LCDCK item
 */
public class LCDCLKValueCalculator extends AbstractItemValueCalculator {

    protected IInputSocket countClock;

    protected IOption      optClkDivider;

    protected IOption      optVolGenerator;

    /**
     * These bounds are in the same unit as the divided clock. They are only checked while the
     * internal voltage generator item is active.
     */
    protected Double       frequencyMin = 32d;

    protected Double       frequencyMax = 512d;

    protected Double       frequency;


    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

        optClkDivider = optionSource.getOption(IP1Constants.OPTLCDCLKDIV);
        registerCalculateTrigger(optClkDivider);

        countClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKETLCDCLK);
        registerCalculateTrigger(countClock);

        optVolGenerator = optionSource.getOption(IP1Constants.OPTVOLGEN);
        registerCalculateTrigger(optVolGenerator);

    }

    @Override
    protected void calculateInput() {

        this.frequency = (Double) countClock.getValue();

        // Length of the "Div" prefix. "Div128" gives "128", and "Div128_x" is cut at the
        // underscore to the same digits.
        int divIndex = 3;

        // A clock of exactly zero counts as the clock not running. A clock-enable issue labelled
        // "LCD" is set, and the zero is still published as the input.
        if (Double.compare(this.frequency, 0d) != 0) {

            // Divider id is "Div<n>" optionally followed by "_<suffix>"
            String selID = optClkDivider.getSelection().getId();
            int endIndex = selID.indexOf('_');
            if (endIndex == -1) {
                selID = selID.substring(divIndex);
            } else {
                selID = selID.substring(divIndex, endIndex);
            }

            int div = Integer.parseInt(selID);
            // Example: 32768 on the socket with Div128 selected gives 256, which is inside
            // 32..512.
            this.frequency = this.frequency / div;

            // Range check only applies to the internal voltage generator
            if (optVolGenerator.isActive(IP1Constants.ITEMINTVOL)) {
                if (this.frequency < frequencyMin || this.frequency > frequencyMax) {
                    OutRangeIssue issue = new OutRangeIssue();
                    // A unit of 0 gives scale 0 in LCDUtil, so the bounds show as whole numbers,
                    // with the maximum rounded down and the minimum rounded up.
                    issue.setRange(LCDUtil.maxToString(frequencyMax, 0d), LCDUtil.minToString(
                            frequencyMin, 0d));
                    setIssue(issue);

                    // The out-of-range value is still published, so the user sees the value that
                    // caused the issue.
                    setInput(Double.parseDouble(String.format(Locale.ENGLISH, "%.3f", frequency)));
                    return;
                }
            }

            setInput(Double.parseDouble(String.format(Locale.ENGLISH, "%.3f", frequency)));
            setInput(Double.parseDouble(String.format(Locale.ENGLISH, "%.3f", frequency)));
            // Clearing the issue removes any range or clock-enable issue left from an earlier
            // calculation.
            setIssue(null);

        } else {
            ClockEnableIssue issue = new ClockEnableIssue();
            issue.setClkDescription("LCD");
            setIssue(issue);

            setInput(Double.parseDouble(String.format(Locale.ENGLISH, "%.3f", frequency)));

        }

    }

    @Override
    protected void calculateRegisterValue() {

    }

    @Override
    protected void calculateActualInput() {
        setActualInput(String.format(Locale.ENGLISH, "%.3f", frequency));
    }
}
