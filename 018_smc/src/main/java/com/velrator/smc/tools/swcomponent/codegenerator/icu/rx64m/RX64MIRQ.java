/*
 * Represents one RX64M IRQ channel. It supplies the panel for that channel and rewrites each tag
 * binding before it is handled by the inherited code. In every binding's id, key and value, the
 * "#n" placeholder becomes the channel number. In the two filter tags, "_XX_" in the value is also
 * replaced with an entry from a 16-entry table indexed by the channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.AbstractIRQ;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m.ui.RX64MIRQCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * <p>
 * Overview: RX64M IRQ.
 * </p>
 */
public class RX64MIRQ extends AbstractIRQ {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX64MIRQCompositeSource(this);
    }

    protected String getBindingId() {
        return RX64MIRQConstants.bindingId_Irq;
    }

    /**
     * Replaces the channel placeholder and the filter bit pattern in the tag binding.
     */
    @Override
    protected void initializeTag(AllocatableTagSource tagSource,
            TagBinding binding) {
    	
        String chanNo = this.getChannel(ChannelLevel.Level1);

        // The channel must be a decimal string from 0 to 15. A non-numeric string makes parseInt
        // throw, and a number of 16 or more falls outside the table.
        int i = Integer.parseInt(chanNo);
        // The table repeats after eight entries, so channels n and n + 8 get the same string. For
        // example, channels 1 and 9 both give "_02_".
        String[] tagvstring8bit = { "_01_", "_02_", "_04_", "_08_", "_10_", 
        							"_20_", "_40_", "_80_", "_01_", "_02_", 
        							"_04_", "_08_", "_10_", "_20_", "_40_", "_80_" };

        binding.setId(binding.getId().replace("#n", chanNo));
        binding.setKey(binding.getKey().replace("#n", chanNo));
        binding.setValue(binding.getValue().replace("#n", chanNo));
        
        // This match works only because the binding id was already rewritten just above. For
        // channel 10, the id "tagIrq10Flt_Used" matches, and "_XX_" in the value becomes
        // table[10], which is "_04_".
        if(binding.getId().equals(RX64MIRQConstants.tagIrqFltUsed.replace("#n", chanNo))){
        	binding.setValue(binding.getValue().replace("_XX_", tagvstring8bit[i]));
        }
        
        if(binding.getId().equals(RX64MIRQConstants.tagIrqFltEnable.replace("#n", chanNo))){
        	binding.setValue(binding.getValue().replace("_XX_", tagvstring8bit[i]));
        }

        // The binding is passed on only after all substitutions are done, so the inherited code
        // sees concrete ids.
        super.initializeTag(tagSource, binding);
    }
    
}
