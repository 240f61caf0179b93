/*
 * Single-method callback that receives an OptionEnableEvent, which itself holds no option data.
 */
package com.velrator.smc.tools.clocks.common.model.service.listener;

public interface IOptionEnableListener
{

    void enableChanged(OptionEnableEvent event);

}
