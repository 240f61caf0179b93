/*
 * Supplies "Use" as the use value for the inherited OptTwoChanUseCondition logic.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.OptTwoChanUseCondition;

public class OptTwoChanUseCondition4 extends OptTwoChanUseCondition {
    @Override
    protected String getUseValue() {
        return "Use";
    }
}
