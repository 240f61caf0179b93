/*
 * U2B virtual-channel enable string condition for one channel, with five scan groups and a default
 * range of 0 to 63.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractVirChanEnableStingCondition;

public class U2BVirChanEnableStingCondition extends AbstractVirChanEnableStingCondition {

    public U2BVirChanEnableStingCondition(int channel) {
        super();
        // Assigned after super() returns, so the parent constructor runs while channel still holds
        // its earlier value.
        this.channel = channel;
    }

    @Override
    protected void initParams() {
        scanGrpCount = 5;
        minDefaultValue = 0;
        maxDefaultValue = 63;
    }
}
