/*
 * Carries one Option to OptionEnableListener and OptionSelectionListener callbacks; it is set only
 * by the constructor.
 */
package com.velrator.smc.rl78.clocks.model.listener;

import com.velrator.smc.rl78.clocks.model.Option;

public class OptionEvent {
    private Option option;

    public OptionEvent(Option option) {
        this.option = option;
    }

    public Option getOption() {
        return option;
    }
}
