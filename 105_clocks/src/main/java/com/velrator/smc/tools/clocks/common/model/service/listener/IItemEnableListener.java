/*
 * Single-method callback that receives an ItemEnableEvent carrying the affected
 * Options.Option.Item.
 */
package com.velrator.smc.tools.clocks.common.model.service.listener;

public interface IItemEnableListener
{

    void enableChanged(ItemEnableEvent event);

}
