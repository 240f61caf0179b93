/*
 * Yields the function-2 comparator-1 enable macro for a standalone channel, chosen by the level-0
 * channel of the allocator behind the tag's allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3standalonecr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class Func2Comp1ValueTagValue extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = this
                .getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        String channel = optionSource.getAllocatable()
                .getAllocator().getChannelLevel0();
		// Channel "0" gives the 1000 macro; any other channel, such as "2", gives 0800.
		if(channel.equals("0")){
            return "_1000_KB3_FUNCTION2_COMP1_ENABLE";
        }else{
            return "_0800_KB3_FUNCTION2_COMP1_ENABLE";
        }
    }

}
