/*
 * Computes the LCD frame frequency. The LCDClock socket value is divided by the divisor parsed
 * from the selected LcdClockDiv item. In time-slice display mode it is then divided again by the
 * slice count from the SlicesBias selection. Every path leaves an issue on the item: OutRangeIssue
 * when the result is outside 32..128 or the clock is zero, and RangeInformation showing the bounds
 * otherwise. registerCalculateTriggers must resolve the peers first, and calculateActualInput
 * formats the frequency stored by calculateInput.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class LCDFrameCLKValueCalculator extends AbstractItemValueCalculator {

    protected IInputSocket countClock;

    protected IOption      optTimeSlice;

    protected IOption      optDisplayMode;

    // For check input value range.
    protected IOption      optClkDivider;

    /**
     * Lower bound of the frame frequency range
     */
    protected Double       frequencyMin = 32d;

    /**
     * Upper bound of the frame frequency range
     */
    protected Double       frequencyMax = 128d;

    protected Double       frequency;


    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

        optClkDivider = optionSource.getOption(IP1Constants.OPTLCDCLKDIV);
        registerCalculateTrigger(optClkDivider);

        countClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKETLCDCLK);
        registerCalculateTrigger(countClock);

        optTimeSlice = optionSource.getOption(IP1Constants.OPTSLICESNUM);
        registerCalculateTrigger(optTimeSlice);

        optDisplayMode = optionSource.getOption(IP1Constants.OPTDISPMODE);
        registerCalculateTrigger(optDisplayMode);

    }


    @Override
    protected void calculateInput() {

        this.frequency = (Double) countClock.getValue();

        // Length of the "Div" prefix, which is skipped before the divisor digits are parsed.
        int divIndex = 3;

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
            this.frequency = this.frequency / div;

            if (optDisplayMode.isActive(IP1Constants.ITEMSLICESNUM)) {
                // Example: 32768 with Div256 gives 128. With "4OneThird" in time-slice mode this
                // becomes 32, which passes because the bound check is strict.
                this.frequency = calculateFrameFrequency(this.frequency);
            }

            // check input value range
            if (this.frequency < frequencyMin || this.frequency > frequencyMax) {
                OutRangeIssue issue = new OutRangeIssue();
                issue.setRange(LCDUtil.maxToString(frequencyMax, 0d), LCDUtil.minToString(
                        frequencyMin, 0d));
                setIssue(issue);
                setInput(Double.parseDouble(String.format(Locale.ENGLISH, "%.3f", frequency)));
                return;
            }

            setInput(Double.parseDouble(String.format(Locale.ENGLISH, "%.3f", frequency)));

            // Inside the range, an informational issue replaces any earlier one so the allowed
            // range stays visible.
            RangeInformation issue = new RangeInformation();
            issue.setRange(LCDUtil.maxToString(frequencyMax, 0d), LCDUtil.minToString(frequencyMin,
                    0d));
            setIssue(issue);

        } else {
            // A zero clock is reported as out of range, and the zero is still published as the
            // input.
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(LCDUtil.maxToString(frequencyMax, 0d), LCDUtil.minToString(frequencyMin,
                    0d));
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

    /**
     * Divides by the leading digit of the selected bias id. An id not listed returns srcFreq
     * unchanged, and both three-slice ids divide by 3.
     */
    private double calculateFrameFrequency(Double srcFreq) {
        IItem item = optTimeSlice.getSelection();
        Double value = srcFreq;

        switch (item.getId()) {
        case IP1Constants.ITEMFOURONETHIRD:
            value = srcFreq / 4;
            break;

        case IP1Constants.ITEMTHREEONETHIRD:
            value = srcFreq / 3;
            break;

        case IP1Constants.ITEMTWOONESECOND:
            value = srcFreq / 2;
            break;

        case IP1Constants.ITEMTHREEONESECOND:
            value = srcFreq / 3;
            break;

        case IP1Constants.ITEMEIGHTONEFORTH:
            value = srcFreq / 8;
            break;

        default:
            break;
        }

        return value;
    }


}
