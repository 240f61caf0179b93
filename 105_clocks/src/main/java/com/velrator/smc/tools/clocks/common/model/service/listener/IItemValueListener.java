/*
 * Single-method callback that receives an ItemValueEvent carrying the affected DynamicItem.
 */
package com.velrator.smc.tools.clocks.common.model.service.listener;

public interface IItemValueListener
{

    void valueChanged(ItemValueEvent event);

}
