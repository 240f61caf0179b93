/*
 * Decides whether a request-group register tag applies. The condition is effective when at least
 * one child allocatable meets two tests: its Level1 channel lies inside the eight-channel block
 * chosen by the parameter, and it carries an unmasked transferRequestgroup option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RequestGroupRegisterTagValidCondition extends AbstractComplexCondition {

    private int parameter;

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();

        registerConditionTrigger(getAllocatalbe());
    }

    @Override
    protected void parseParameter(String parameter) {
        // The parameter is the group index, and a non-numeric string throws NumberFormatException
        // here.
        this.parameter = Integer.parseInt(parameter);
    }

    @Override
    protected boolean calculateEffective() {
        Allocatable allocatable = getAllocatalbe();

        for (Allocatable child : allocatable.getChildren()) {
            int childChannel = Integer.parseInt(child.getChannel(ChannelLevel.Level1));
            AllocatableOptionSource optionSource = (AllocatableOptionSource) child.getAdapter(IAllocatableOptionSource.class);
            Option optTransReqGroup = optionSource.getAnyOption("transferRequestgroup");
            // Group n covers channels 8n to 8n+7. For parameter 2 the test accepts channels 16
            // through 23, so channel 24 fails the upper bound. A missing (null) or masked option
            // also rejects the child.
            if (childChannel < ((this.parameter * 8) + 8) && childChannel >= (this.parameter * 8)
                    && optTransReqGroup != null && optTransReqGroup.getMasked() == false) {
                return true;
            }
        }
        return false;
    }

}
