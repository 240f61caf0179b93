/*
 * Editor-backed base for ICU allocatables. It gives the editor an ICUCompositeSource, fixes the
 * ICU setting ID, and fills in channel text from level 0 of the channel hierarchy.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1;

import com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1.ui.ICUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public abstract class AbstractICU extends EditorGeneratedAllcatable {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new ICUCompositeSource(this);
    }

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.icu.ip1";
    }

    /**
     * String.replace swaps every occurrence of the level-0 placeholder for this allocatable's
     * level-0 channel, not just the first.
     */
    protected String parseChannel(final String str) {
        return str.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
    }
}
