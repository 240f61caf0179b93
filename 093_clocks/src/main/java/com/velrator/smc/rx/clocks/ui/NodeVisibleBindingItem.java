package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Item;

import javafx.scene.Node;

/*------------------------------------------------------------------------------
 * Bind a node with an Item to show/hide node
 -----------------------------------------------------------------------------*/
public class NodeVisibleBindingItem extends NodeEnableBindingItem
{
    public NodeVisibleBindingItem(Node node, Item item)
    {
        // The base constructor calls the overridden refresheEnable, so visibility is already set
        // at construction. Only the item's active state decides it; the enable flag is ignored.
        super(node, item);
    }

   /**------------------------------------------------------------------------------
    * Refresh visibility
    -----------------------------------------------------------------------------*/
    @Override
    protected void refresheEnable()
    {
        // show node only if item is selected
        node.setVisible(option.isActive(item.getId()));
    }
}
