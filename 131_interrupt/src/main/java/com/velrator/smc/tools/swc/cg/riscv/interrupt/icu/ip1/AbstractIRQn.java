/*
 * Editor-backed base for IRQn allocatables. It supplies an IRQnCompositeSource, the IRQn setting
 * ID from IP1Constants, and channel substitution at level 1 of the channel hierarchy.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1;

import com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1.ui.IRQnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public abstract class AbstractIRQn extends EditorGeneratedAllcatable {

    protected String getSettingId() {
        return IP1Constants.IP1IRQN;
    }

    protected String parseChannel(final String str) {
        // Every occurrence of the level-1 placeholder is replaced with this allocatable's level-1
        // channel.
        return str.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new IRQnCompositeSource(this);
    }

}
