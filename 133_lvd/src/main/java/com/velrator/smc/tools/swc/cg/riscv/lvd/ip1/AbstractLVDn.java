/*
 * Base allocatable for one LVD channel. Its id, name and type are all "LVD" followed by the
 * level-0 channel, so channel 1 gives LVD1. Its settings editor is an LVDnCompositeSource built
 * around this allocatable.
 */
package com.velrator.smc.tools.swc.cg.riscv.lvd.ip1;

import com.velrator.smc.tools.swc.cg.riscv.lvd.ip1.ui.LVDnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public abstract class AbstractLVDn extends EditorGeneratedAllcatable {
  @Override
    protected String getSettingId() {
        // This is the same string as IP1Constants.IP1_LVD_SETTING_ID, written out inline.
        return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.lvd.ip1";
    }

   @Override
  public String getId() {
        return "LVD" + getChannel(ChannelLevel.Level0);
    }
    
    @Override
    public String getName() {
        return "LVD" + getChannel(ChannelLevel.Level0);
    }
    
    @Override
    public String getType() {
        return "LVD" + getChannel(ChannelLevel.Level0);
    }
    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new LVDnCompositeSource(this);
    }
}
