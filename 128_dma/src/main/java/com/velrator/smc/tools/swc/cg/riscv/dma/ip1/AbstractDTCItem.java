/*
 * Models one DTC item under the DTC allocatable. Its id, display name and placeholder substitution
 * are all keyed to its Level1 channel, and it has its own editor composite and setting id.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.tools.swc.cg.riscv.dma.ip1.ui.DTCItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public abstract class AbstractDTCItem extends EditorGeneratedAllcatable {
    
    public AbstractDTCItem() {
        super();
    }
     
    @Override
    protected AbstractCompositeSource initializeComposite() {
       return new DTCItemCompositeSource(this);
    }

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.dtc.ip1.item";
    }

    @Override
    public String getId() {
          // AbstractDTCDeserializer removes the DTC_Item prefix from this id to recover the child
          // name, so the two formats must stay in step.
          return "DTC_Item" + getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        return "DTC" + getChannel(ChannelLevel.Level1);
    }
    
    @Override
    public String getType() {
        return "DTC_Item";
    }

    protected String parseChannel(String string) {
        // Replaces the Level1 channel placeholder in the text with this item's Level1 channel.
        return string.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));       
    }
   
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Hides transferCount1 and transferBlockSize1, which CountCalculator fills with computed
        // hex register values.
        IP1DTCitemConstants.hideOption(optionSource, "transferCount1", "transferBlockSize1");
    }
}
