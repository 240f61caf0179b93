/*
 * Watches the fCLK input socket among the peer options and sets this item's issue from it. It
 * computes no register value and no actual value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * IP-2のSquare(出力控)の計算クラスです。
 * <p>
 * <p>
 * <br>
 */
public class OperationClockCalculator extends AbstractItemValueCalculator {

    private IInputSocket inputClock;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        final IAllocatableOptionSource source = getItem().getOption().getPeers();
        inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_FCLK);
        registerCalculateTrigger(inputClock);
    }

    @Override
    protected void calculateInput() {
        // Runs again on each fCLK change, so the issue is replaced each time with whatever
        // checkIssue reports for the socket.
        setIssue(checkIssue(inputClock));
    }

    @Override
    protected void calculateRegisterValue() {
    }

    @Override
    protected void calculateActualInput() {
    }
}
