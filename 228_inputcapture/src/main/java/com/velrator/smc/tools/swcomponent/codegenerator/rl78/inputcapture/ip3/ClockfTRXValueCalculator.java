/*
 * Computes the validity issue and the displayed frequency for one clock-source division item.
 * registerCalculateTriggers must run first: it caches the item ID, the ClockSource option and the
 * two clock input sockets, and registers all three so that a change to any of them reruns the
 * calculation. calculateInput sets an issue when the input clock has one, or when a divided item
 * is paired with fHOCO. calculateActualInput divides the input clock by the item's ratio.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip3;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockfTRXValueCalculator extends AbstractItemValueCalculator {
    private IInputSocket fTimerRX;
    private IInputSocket fCLK_TimerRX;
    private String itemID;
    private IOption clockSource;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        itemID = getItem().getId();
        IAllocatableOptionSource source = getItem().getOption().getPeers();

        clockSource = source.getOption((IP3Constants.OPTION_CLOCK_SOURCE));
        registerCalculateTrigger(clockSource);

        this.fTimerRX = source.getInputSocket(IP3Constants.INSOCKET_TRX_CLOCK);
        registerCalculateTrigger(this.fTimerRX);

        this.fCLK_TimerRX = source.getInputSocket(IP3Constants.INSOCKET_FCLK_TRX_CLOCK);
        registerCalculateTrigger(this.fCLK_TimerRX);
    }

    protected void calculateInput() {
        IIssue issue = this.checkIssue(fTimerRX);
        if (issue == null) {
            // Only ITEM_FTRX1 is accepted with fHOCO; for example, the ITEM_FTRX2 item with fHOCO
            // raises InvalidClockSource, while ITEM_FTRX1 with fHOCO clears the issue.
            if (!itemID.equals(IP3Constants.ITEM_FTRX1) && "fHOCO".equals(fCLK_TimerRX.getValue())) {

                IIssue InvalidCLKIssue = new InvalidClockSource();

                ((InvalidClockSource) InvalidCLKIssue).setInput(
                    Message.textClockRecommended, Message.trxClock);
                this.setIssue(InvalidCLKIssue);
            } else {
                this.setIssue(null);
            }
        } else {
            // An issue on the input clock takes precedence and is reported as an
            // InputDisabledIssue that names the TRX clock and the clock page.
            IIssue InputDisableIssue = new InputDisabledIssue();
            ((InputDisabledIssue) InputDisableIssue).setInput(Message.trxClock, Message.clockPage);
            this.setIssue(InputDisableIssue);
        }
    }

    protected void calculateRegisterValue() {
    }

    protected void calculateActualInput() {

        double actualInput = 0.0;

        this.setActualInput("");
        if (this.checkIssue(this.fTimerRX) == null) {

            // The socket value is taken as a frequency in kHz, and dividing by 1000 gives MHz; for
            // example, 32000.0 becomes 32.0, so the ITEM_FTRX4 item shows 8 MHz, rounded half-up
            // to three places.
            double clock = (Double) this.fTimerRX.getValue();
            clock = clock / 1000.0; // M hz

            switch (itemID) {
                case IP3Constants.ITEM_FTRX1:
                    actualInput = clock;
                    break;
                case IP3Constants.ITEM_FTRX2:
                    actualInput = clock / 2.0;
                    break;
                case IP3Constants.ITEM_FTRX4:
                    actualInput = clock / 4.0;
                    break;
                case IP3Constants.ITEM_FTRX8:
                    actualInput = clock / 8.0;
                    break;
                case IP3Constants.ITEM_FTRX32:
                    actualInput = clock / 32.0;
                    break;
                // An unrecognised item ID shows the undivided clock.
                default:
                    actualInput = clock;
            }

        } else {
            // A clock with an issue still produces a formatted 0 rather than leaving the empty
            // string set above.
            actualInput = 0.0;
        }

        this.setActualInput(this.doubleToString(actualInput, RoundingMode.HALF_UP, 3));
    }

    public boolean hasError() {
        return true;
    }

    public String getError() {
        return (String) this.fCLK_TimerRX.getValue();
    }
}
