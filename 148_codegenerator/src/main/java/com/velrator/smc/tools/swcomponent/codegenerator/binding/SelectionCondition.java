/*
 * Condition tied to one value of one option: masked when the option or that value cannot be found
 * through the allocatable's option source, otherwise effective while the option reports that value
 * active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.binding;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public final class SelectionCondition extends AbstractCondition {

    private IOption option;
    private String optionId;
    private String vlaueId;

    public SelectionCondition(final String optionId, final String vlaueId) {
        this.optionId = optionId;

        this.vlaueId = vlaueId;
    }

    @Override
    public boolean calculateEffective() {

        if (null == getParent()) {

            if (!getAllocatalbe().getInuse()) {
                return false;
            }

            if (!getAllocatalbe().getEnable()) {
                return false;
            }
        }

        // Reads the option stored by calculateMasked, so that method must run first or this field
        // is still null.
        return this.option.isActive(vlaueId);
    }

    @Override
    protected boolean calculateMasked() {

        final IAllocatableOptionSource options = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        this.option = options.getOption(this.optionId);

        // A missing option or value masks the condition rather than failing.
        if (this.option == null) {
            return true;
        }

        final IItem item = this.option.getItem(this.vlaueId);

        if (item == null) {
            return true;
        }

        return false;
    }

    @Override
    protected void registerConditionTriggers() {
        // Registers whichever option the last calculateMasked found.
        registerConditionTrigger(option);
    }

}
