/*
 * Single-method callback that receives an ItemActualValueEvent carrying the affected DynamicItem.
 */
package com.velrator.smc.tools.clocks.common.model.service.listener;

public interface IItemActualValueListener
{

    void actualValueChanged(ItemActualValueEvent event);

}
