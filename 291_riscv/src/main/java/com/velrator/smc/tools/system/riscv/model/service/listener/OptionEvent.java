/*
 * Wraps the OptionDao passed to option listeners; only the constructor sets it, and getOption
 * returns it unchanged.
 */
package com.velrator.smc.tools.system.riscv.model.service.listener;

import com.velrator.smc.tools.system.riscv.model.service.OptionDao;

public class OptionEvent {

    private OptionDao option;

    public OptionEvent(OptionDao option) {
        this.option = option;
    }

    public OptionDao getOption() {
        return option;
    }

}
