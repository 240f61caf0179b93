/*
 * Shows the frequency of one clock-source choice and flags choices the clock sockets make
 * unusable. itemID, taken in registerCalculateTriggers, names the item this calculator is attached
 * to, and both calculateInput and calculateActualInput branch on it, so they must not run before
 * registration. calculateInput sets an issue: a disabled-input issue when the clock socket has
 * one, otherwise for divided clocks an invalid-source issue when the effect socket has one, or
 * none at all. calculateActualInput shows the socket value divided by 1000 and by this item's
 * ratio, to three decimals, rounded half up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator {

    protected IInputSocket inputClock;
    protected IOption      optClockSource;
    protected IInputSocket clockEffection;
    private String itemID;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // CalculatorがアサインしているItemのIDを取得
        this.itemID = getItem().getId();

        IAllocatableOptionSource source = getItem().getOption().getPeers();
        optClockSource = source.getOption(ConstantsExComIP1.CLOCKSOURCE);
        registerCalculateTrigger(optClockSource);

        // ソケット
        inputClock = source.getInputSocket(ConstantsExComIP1.SOCKET_CLOCK);
        registerCalculateTrigger(inputClock);

        clockEffection = source.getInputSocket(ConstantsExComIP1.SOCKET_CLOCK_EFFECT);
        registerCalculateTrigger(clockEffection);
    }

    @Override
    protected void calculateInput() {
        IIssue issue = checkIssue(inputClock); // ソケットのIssue(入力系の前提)

        if (issue == null) { // 自身の持つソケットにイシューが発生してないか

            // Only the undivided clk item skips the effect-socket check, and every divided item is
            // flagged when that socket has an issue.
            if (!itemID.equals(ConstantsExComIP1.ITEM_FTRD)) {

                if (checkIssue(clockEffection) != null) {
                    InputInvalidClockSourceIssue issueInput = new InputInvalidClockSourceIssue();

                    issueInput.setClockName("fCLK", "fTRD");
                    setIssue(issueInput);
                } else {
                setIssue(null);
                }

            } else {

                setIssue(null);
            }
        } else { // ソケットにイシューがある場合

            InputDisabledIssue issues = new InputDisabledIssue();
            issues.setInput(MessagesIP1.TimerRDClock, MessagesIP1.Clock);
            setIssue(issues);
        }

    }

    @Override
    protected void calculateRegisterValue() {
        // ここでは計算しない
    }

    @Override
    protected void calculateActualInput() {
            // Stays 0.0 when the clock socket has an issue, so the display then reads 0.000.
            double clk = 0.0;

        if (checkIssue(inputClock) == null) { // ソケットにイシューがない場合

            clk = (Double) this.inputClock.getValue();
            clk = clk / 1000;

            // 選択されたクロックの分周比で割る
            switch (itemID) {
            case ConstantsExComIP1.ITEM_FTRD2:
                clk = clk / 2.0;
                break;
            case ConstantsExComIP1.ITEM_FTRD4:
                clk = clk / 4.0;
                break;
            case ConstantsExComIP1.ITEM_FTRD8:
                clk = clk / 8.0;
                break;
            case ConstantsExComIP1.ITEM_FTRD32:
                clk = clk / 32.0;
                break;
            default:
                break;
            }
        }

        setActualInput(doubleToString(clk, RoundingMode.HALF_UP, 3));
    }
}
