/*
 * Condition that is always effective once it has a parent, and as a root only while its
 * allocatable is in use and enabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.binding;

public final class TrueCondition extends AbstractCondition {

    @Override
    protected boolean calculateEffective() {

        if (null == getParent()) {

            if (!getAllocatalbe().getInuse()) {
                return false;
            }

            if (!getAllocatalbe().getEnable()) {
                return false;
            }
        }

        return true;
    }

}
