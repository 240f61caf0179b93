/*
 * A condition that stays effective while the CountClockC value, divided by one million, is at most
 * 160. attachTo must run first, because it binds the socket and registers it as a trigger. When
 * the condition is not effective, getTrueOperation returns an operation that only names the
 * HRPWMPclkc message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class HRPWMPclkcCond extends AbstractComplexCondition {
    protected IInputSocket inputPCLKC;

    @Override
    public boolean getEffective() {
        inputPCLKC.getValue();
        double frequency = (Double)inputPCLKC.getValue();
        frequency = frequency/1000000;
        // The negated form means a NaN frequency counts as effective.
        return !(frequency > 160);
    }

    @Override
    public void attachTo(Allocatable allocatable) {
        IAllocatableOptionSource options = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        inputPCLKC = options.getInputSocket("CountClockC");

        registerConditionTrigger(inputPCLKC);

    }

    @Override
    public boolean getMasked() {
        return false;
    }

    @Override
    public ITrueOperation getTrueOperation() {
        if (getEffective()) {
            // While the condition holds, null means there is no operation to offer.
            return null;
        }

        return new TrueOperation();
    }

    /**
     * Carries only the message: the selection name is null and run changes nothing.
     */
    private class TrueOperation implements ITrueOperation {
        @Override
        public String getOptionName() {
            return Messages.HRPWMPclkc;
        }

        @Override
        public String getSelectionName() {
            return null;
        }

        @Override
        public void run() {
            // do nothing
        }
    }

    @Override
    protected boolean calculateEffective() {
        return getEffective();
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // No adapter is offered for any type.
        return null;
    }

}
