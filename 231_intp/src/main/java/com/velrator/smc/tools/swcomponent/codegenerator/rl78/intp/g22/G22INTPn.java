/*
 * Represents one external interrupt channel under the controller. Its id, name and type are all
 * "INTP" plus its Level1 channel, so channel 3 becomes "INTP3". It binds with the per-channel
 * binding id and shows its own settings panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g22.ui.G22INTPnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.AbstractINTPn;

public class G22INTPn extends AbstractINTPn {

    @Override
    public String getId() {
        return "INTP" + getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        return "INTP" + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getType() {
        return "INTP" + getChannel(ChannelLevel.Level1);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // A panel source is built for this channel node.
        return new G22INTPnCompositeSource(this);
    }

    protected String getBindingId() {
        return G22Constants.BINDINGIDINTPN;
    }
}
