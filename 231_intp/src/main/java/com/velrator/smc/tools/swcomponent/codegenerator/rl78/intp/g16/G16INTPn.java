/*
 * Represents one external interrupt pin under G16INTP, identified by its Level1 channel. Id, name
 * and type are the same string, so a child whose channel is "4" reports "INTP4" for all three. It
 * builds its settings panel through G16INTPnCompositeSource. It binds with the INTPn binding id
 * instead of the controller's binding id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g16.ui.G16INTPnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.AbstractINTPn;

/**
 * The G16 INTPn class.
 * 
 */
public class G16INTPn extends AbstractINTPn {

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
     * #getId()
     */
    @Override
    public String getId() {
        // G16INTP sets the channel before adding the child, so for a channel of "0" this returns
        // "INTP0".
        return "INTP" + getChannel(ChannelLevel.Level1);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatable
     * #getName()
     */
    public String getName() {
        return "INTP" + getChannel(ChannelLevel.Level1);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
     * #getType()
     */
    @Override
    public String getType() {
        return "INTP" + getChannel(ChannelLevel.Level1);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
     * #initializeComposite()
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Each pin gets its own composite source built around this object, so the panel can read
        // this pin's channel.
        return new G16INTPnCompositeSource(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
     * #getBindingId()
     */
    @Override
    protected String getBindingId() {
        return G16Constants.BINDINGIDINTPN;
    }
}
