/*
 * Base settings definition for an IICA master channel. It names its settings by a fixed setting id
 * and reports the type "IICA". Both the id and the display name come from the level-0 channel
 * string. Option setup is left entirely to the parent class.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public abstract class AbstractIICAmaster extends EditorGeneratedAllcatable {

    @Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.iicamaster.ip1";
	}

    @Override
    public String getId() {
        // The id and getName use the same level-0 channel value, so two instances on the same
        // channel get the same id.
        return getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName() {
        return getChannel(ChannelLevel.Level0);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
    }

    @Override
    public String getType(){
        return "IICA";
    }
  
}
