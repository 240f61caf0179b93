/*
 * Converts the selected count-clock source into a frequency in kHz and shows it as this item's
 * actual value. Registration looks up the fCLK input socket and the operation-clock and
 * counting-clock options among the item's peer options and makes each one a recalculation trigger.
 * Only calculateActualInput does any work, reading the socket and the divider kept in the fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * IP-2のSquare(入力控)の実値用計算クラスです。
 * <p>
 * <p>
 * <br>
 */
public class CountClockActualValueCalculator extends AbstractItemValueCalculator {

    /**
     * Set during registration so that calculateActualInput can read them, so
     * registerCalculateTriggers must run before any calculation.
     */
    private IInputSocket inputClock;
    private IOption clockDivision;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        final IAllocatableOptionSource source = getItem().getOption().getPeers();

        inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_FCLK);
        registerCalculateTrigger(inputClock);

        IOption operationClock = source.getOption(IP2Constants.OPTION_OPERATION_CLOCK);
        registerCalculateTrigger(operationClock);

        clockDivision = source.getOption(IP2Constants.OPTION_COUNTING_CLOCK);
        registerCalculateTrigger(clockDivision);
    }

    @Override
    protected void calculateInput() {
    }

    @Override
    protected void calculateRegisterValue() {
    }

    @Override
    protected void calculateActualInput() {
        double fCLK = (double) inputClock.getValue();
        // The divider is the selected item's input text parsed as a number, e.g. "4".
        double divide = Double.parseDouble(clockDivision.getSelection().getInput());

        // fCLKは[Hz]なので[kHz]にする
        double actualInput = fCLK / divide / 1000;

        // Example: fCLK 32000000 Hz with divider 4 gives 8000 kHz, written as "8000.000" after
        // half-up rounding to 3 digits.
        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
    }
}
