/*
 * U2B virtual-channel enable binding condition for one channel, with five scan groups and a
 * default channel range of 0 to 63.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractVirChanEnableBdingCondition;

public class U2BVirChanEnableBdingCondition extends AbstractVirChanEnableBdingCondition{
	
    public U2BVirChanEnableBdingCondition(int channel){
        super();
        this.channel = channel;
    }

    @Override
    protected void initParams() {
        scanGrpCount = 5;
        minDefaultValue = 0;
        maxDefaultValue = 63;
    }

}
