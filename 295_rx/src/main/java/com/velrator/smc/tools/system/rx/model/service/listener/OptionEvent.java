/*
 * Event naming the OptionDao it concerns; the radio button bindings ignore its contents and read
 * the model again instead.
 */
package com.velrator.smc.tools.system.rx.model.service.listener;

import com.velrator.smc.tools.system.rx.model.service.OptionDao;

public class OptionEvent {

    private OptionDao option;

    public OptionEvent(OptionDao option) {
        this.option = option;
    }

    public OptionDao getOption() {
        return option;
    }

}
