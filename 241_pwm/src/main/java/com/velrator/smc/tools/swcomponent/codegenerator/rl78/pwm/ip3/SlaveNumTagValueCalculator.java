/*
 * Counts the enabled slave channels above the master and returns the count as a decimal string. It
 * scans slavechannel(master Level1 + 1) through slavechannel7 and skips names the option source
 * lacks. Example: master 0 with slavechannel1 and slavechannel4 enabled gives "2".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SlaveNumTagValueCalculator extends AbstractTagValueCalculator {
    public String getValue() {
        int slaveusenum = 0;
        IAllocatableOptionSource source = (getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class));

        int slavestartchannel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1))
                + 1;
        // A master on channel 7 or higher scans nothing and yields "0".
        for (int i = slavestartchannel; i < 8; i++) {
            if (source.contaionsOption("slavechannel" + i)) {
                IOption slavechannelused = source.getOption("slavechannel" + i);
                if (slavechannelused.isActive("Enable")) {
                    slaveusenum++;
                }
            }
        }
        return String.format(Locale.ENGLISH, "%d", slaveusenum);
    }
}
