package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Label;

/**
 * Sets the label enabled status when item ,based on the option ,like Set the
 * label be disabled when the selection of option contains the current item.
 * 
 * 
 */
public class ActualLabelEnableBindingToActiveItem extends LabelEnableBindingToItemSelection
{

    /**
     * Constructor
     * 
     * @param label
     *            the label
     * @param item
     *            the item
     */
    public ActualLabelEnableBindingToActiveItem ( Label label, IItem item )
    {
        super ( label, item );

    }

    /**
     * Set the label enabled and visible status from the item selection.
     */
    protected void refreshEnable ( )
    {
        // The label is both disabled and hidden while the option's active selection is this item.
        // Otherwise it is enabled and shown.
        label.setEnabled ( !item.getOption ( ).isActive ( item.getId ( ) ) );
        label.setVisible ( !item.getOption ( ).isActive ( item.getId ( ) ) );
    }
}
