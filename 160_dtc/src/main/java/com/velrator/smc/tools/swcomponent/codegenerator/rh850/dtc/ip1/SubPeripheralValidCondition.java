/*
 * Marks a sub-peripheral as valid when any child allocatable's Level1 channel equals the parameter
 * string. Besides the inherited triggers, a child listener on the allocatable recomputes the
 * result whenever a child-changed event arrives.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChildChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IChildChangedListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class SubPeripheralValidCondition extends AbstractComplexCondition {

    private String parameter;
    protected DTCChanAllocatableChangedLinstener dTCChanAllocatableChangedLinstener;

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        getAllocatalbe().addChildListener(getDTCChanChangeListener());
    }

    @Override
    protected void parseParameter(String parameter) {
        // The parameter is stored as given. The comparison is exact string equality, so "5" and
        // "05" do not match.
        this.parameter = parameter;
    }

    @Override
    protected boolean calculateEffective() {
        Allocatable allocatable = getAllocatalbe();

        for (Allocatable child : allocatable.getChildren()) {
            if (child.getChannel(ChannelLevel.Level1).equals(this.parameter)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The listener is created lazily and cached, so repeated calls return the same instance.
     */
    protected IChildChangedListener getDTCChanChangeListener() {
        if (dTCChanAllocatableChangedLinstener == null) {
            dTCChanAllocatableChangedLinstener = new DTCChanAllocatableChangedLinstener();
        }
        return dTCChanAllocatableChangedLinstener;
    }

    /**
     * Recomputes the effective state whenever the children change.
     */
    private class DTCChanAllocatableChangedLinstener implements IChildChangedListener {
        /**
         * The event's contents are ignored, and the whole child list is rescanned.
         */
        public void childChanged(ChildChangedEvent event) {
            setEffective(calculateEffective());
        }
    }

}
