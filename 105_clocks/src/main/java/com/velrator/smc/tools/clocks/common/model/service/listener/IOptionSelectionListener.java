/*
 * Single-method callback that receives an OptionSelectionEvent carrying the affected OptionItem.
 */
package com.velrator.smc.tools.clocks.common.model.service.listener;

public interface IOptionSelectionListener
{

    void selectionChanged(OptionSelectionEvent event);

}
