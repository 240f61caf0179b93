/*
 * Single-method callback that receives an ItemInputEvent carrying the affected DynamicItem.
 */
package com.velrator.smc.tools.clocks.common.model.service.listener;

public interface IItemInputListener
{

    void inputChanged(ItemInputEvent event);

}
