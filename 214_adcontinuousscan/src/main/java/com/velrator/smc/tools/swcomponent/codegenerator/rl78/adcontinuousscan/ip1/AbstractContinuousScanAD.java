package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ADContinuousScanUtility;

/** 
 * Abstract Allocatable Information
 */
public abstract class AbstractContinuousScanAD extends EditorGeneratedAllcatable {

    /**
     * Every continuous scan subclass shares this setting id unless it overrides it.
     */
    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1";
    }

    @Override
    public String getType() {
        // Every continuous scan subclass reports type "S12AD".
        return "S12AD";
    }

    private IPlatform platform;

    /**
     * Id and name are identical, both built from the level-0 channel.
     */
    @Override
    public String getId() {
        return "S12AD" + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName() {
        return "S12AD" + getChannel(ChannelLevel.Level0);
    }

    /**
     * The platform is looked up on the first call and cached for the life of this instance. The
     * device composites remove the controls of the channels that this pin count does not provide.
     */
    public int getPinCount() {
        if (platform == null) {
            platform = ADContinuousScanUtility.getPlatform(this);
        }
        return platform.getPinCount();
    }
}
