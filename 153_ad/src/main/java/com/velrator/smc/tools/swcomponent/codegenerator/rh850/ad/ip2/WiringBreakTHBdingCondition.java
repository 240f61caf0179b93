/*
 * Makes a condition effective unless this allocatable's "physicalChanSelect" selection id appears
 * in the semicolon-separated parameter. It is also effective outright when the id list is empty,
 * when the option is absent, or when the Level0 channel is "2".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class WiringBreakTHBdingCondition extends AbstractComplexCondition {

    private String[] channels;

    private IOption optPhyChanSelect;

    @Override
    protected void parseParameter(String parameter) {
        super.parseParameter(parameter);
        if (parameter == null || parameter.isEmpty()) {
            return;
        }

        // trim removes only outer whitespace, so "A; B" yields "A" and " B", and the second entry
        // keeps its leading space.
        channels = parameter.trim().split(";");
    }

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();

        IAllocatableOptionSource optionSource = getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        optPhyChanSelect = optionSource.getOption("physicalChanSelect");
        if (optPhyChanSelect != null) {
            registerConditionTrigger(optPhyChanSelect);
        }

    }

    @Override
    protected boolean calculateEffective() {
        String channel = getAllocatalbe()
                .getChannel(ChannelLevel.Level0);
        // With the parameter "A;B", a selection id of "B" gives false and "C" gives true.
        if ((channels.length == 0) || (optPhyChanSelect == null)
                || channel.equals("2")) {
            return true;
        }

        String phyChan = optPhyChanSelect.getSelection().getId();
        for (String phyChanId : channels) {
            if (phyChanId.equals(phyChan)) {
                return false;
            }
        }

        return true;
    }

}
