/*
 * Leaf that is never effective. Its flag starts false, so attaching it never notifies listeners.
 */
package com.velrator.smc.tools.swcomponent.sms.condition;

/**
 * 假条件，永不生效
 */
public final class FalseCondition extends AbstractBaseCondition {

    @Override
    protected boolean calculateEffective() {
        // 永不生效
        return false;
    }

}
