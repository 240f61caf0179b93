/*
 * Base model for one chip-select child of a CSI master. After the normal initialization it becomes
 * selectable only when the TCSS option for its own level-1 channel has TcssEnable active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

/**
 * Class that manages a chip select.
 *
 */
public abstract class AbstractCsiChip extends EditorGeneratedAllcatable {

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {

        super.initialize(parent, allocator);
        // The condition is set after super.initialize has run. Example: a level-1 channel of 3
        // builds the condition on option TCSS3 with item TcssEnable.
        this.setCondition(new SelectionCondition("TCSS" + this.getChannel(ChannelLevel.Level1), "TcssEnable"));

    }

    /**
     * Gets the setting id.
     *
     * @return the setting id
     */
    protected String getSettingId() {
        // Chip settings use their own id, which differs from the id returned by the master model.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.master.masterchip";
    }
}
