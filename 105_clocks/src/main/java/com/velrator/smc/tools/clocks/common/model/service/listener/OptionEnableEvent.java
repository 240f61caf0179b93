/*
 * Event whose constructor accepts an OptionItem but stores nothing, so it carries no data.
 */
package com.velrator.smc.tools.clocks.common.model.service.listener;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;

public class OptionEnableEvent
{

    public OptionEnableEvent(OptionItem option)
    {

    }

}
