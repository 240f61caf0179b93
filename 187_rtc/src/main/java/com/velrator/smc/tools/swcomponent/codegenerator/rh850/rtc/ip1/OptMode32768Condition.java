/*
 * Decides whether a setting is effective based on the RTC clock input socket. The test is whether
 * that socket equals 32768, and can also require error correction to be enabled. initialize reads
 * two booleans from the parameter. calculateEffective applies them, and returns false whenever the
 * ErrorCorrectionSelection option is absent. registerConditionTriggers registers the clock socket
 * and that option as triggers, but only when the option exists, which matches the guard in
 * calculateEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OptMode32768Condition extends AbstractComplexCondition {

    private static final double DOUBLE_OF_0000001 = 0.0000001;
    private static final String KEYVALUESPLITOR = ",";
    /**
     * These defaults stay in force if initialize is never called: match 32768, and ignore the
     * error-correction selection.
     */
    private boolean check32768 = true;
    private boolean checkErrorSel = false;

    public OptMode32768Condition() {
    }

    @Override
    public void initialize(String parameter) {
        // The expected parameter has the form "check32768,checkErrorSel", for example "false,
        // true". parseBoolean yields true only for "true" in any letter case. A parameter without
        // a comma makes attributes[1] throw ArrayIndexOutOfBoundsException.
        String[] attributes = parameter.split(KEYVALUESPLITOR);
        check32768 = Boolean.parseBoolean(attributes[0].trim());
        checkErrorSel = Boolean.parseBoolean(attributes[1].trim());
    }

    @Override
    protected boolean calculateEffective() {
        IAllocatableOptionSource source = getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption funcsel = source.getOption(IP1Constants.OPTION_ERRORCORRECTSEL);
        if (funcsel != null) {
            // The clock is compared within a tolerance of 1e-7 rather than with ==, so
            // 32768.00000005 still counts as 32768.
            double clock = (double) source.getInputSocket(IP1Constants.INPUTSOCKET_RTCCLK).getValue();
            // checkErrorSel takes precedence and makes check32768 irrelevant. With "true,true",
            // the condition holds only when correction is enabled and the clock is 32768.
            if (checkErrorSel) {
                if (funcsel.getSelection() == funcsel.getItem(IP1Constants.ITEM_ENABLE)
                        && Math.abs(clock - 32768) < DOUBLE_OF_0000001) {
                    return true;
                } else {
                    return false;
                }
            } else if (check32768) {
                if (Math.abs(clock - 32768) < DOUBLE_OF_0000001) {
                    return true;
                } else {
                    return false;
                }
            } else {
                // This is the inverted case: with "false,false", a clock of 32000 is effective and
                // 32768 is not.
                if (Math.abs(clock - 32768) >= DOUBLE_OF_0000001) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    protected void registerConditionTriggers() {
        IAllocatableOptionSource source = getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption funcsel = source.getOption(IP1Constants.OPTION_ERRORCORRECTSEL);
        // No triggers are registered without the option, so in that case the result, always false,
        // is never recalculated on clock changes.
        if (funcsel != null) {
            IInputSocket clock = source.getInputSocket(IP1Constants.INPUTSOCKET_RTCCLK);
            this.registerConditionTrigger(clock);
            this.registerConditionTrigger(funcsel);
        }
    }

}
