/*
 * Leaf that is always effective. attachTo turns its flag from false to true.
 */
package com.velrator.smc.tools.swcomponent.sms.condition;

/**
 * 真条件，总是有效
 */
public class TrueCondition extends AbstractBaseCondition {

    @Override
    protected boolean calculateEffective() {
        // 总是有效
        return true;
    }

}
