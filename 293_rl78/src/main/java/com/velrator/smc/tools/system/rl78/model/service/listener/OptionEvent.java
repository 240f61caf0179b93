/*
 * Carries one OptionDao to the enable and selection listener callbacks, which read it back through
 * getOption.
 */
package com.velrator.smc.tools.system.rl78.model.service.listener;

import com.velrator.smc.tools.system.rl78.model.service.OptionDao;

public class OptionEvent
{
    private OptionDao option;

    public OptionEvent(OptionDao option)
    {
        this.option = option;
    }

    public OptionDao getOption()
    {
        return option;
    }
}
