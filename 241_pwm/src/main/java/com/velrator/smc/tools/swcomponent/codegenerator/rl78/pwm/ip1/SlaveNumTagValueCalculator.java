/*
 * Counts the enabled slavechannelN options from one past the master's Level1 channel up to 7 and
 * returns the count as a decimal string. For master channel 0 with slaves 2 and 5 enabled, it
 * gives "2".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SlaveNumTagValueCalculator extends AbstractTagValueCalculator {
    public String getValue() {
        int slaveusenum = 0;
        IAllocatableOptionSource source =
                getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        int slavestartchannel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1))+1;
		for(int i=slavestartchannel;i<8;i++){
        // contaionsOption is checked first, so absent channel options are skipped rather than
        // looked up.
        if (source.contaionsOption(IP1Constants.OPTION_SLAVE+i)
                && source.getOption(IP1Constants.OPTION_SLAVE+i).isActive(IP1Constants.ITEM_ENABLE)) {
			slaveusenum++;
			}
        }
        return String.format(Locale.ENGLISH, "%d", slaveusenum);
    }
}
