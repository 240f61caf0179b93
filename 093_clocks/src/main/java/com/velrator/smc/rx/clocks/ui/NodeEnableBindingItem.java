/*
 * Shows whether an item of an option is usable by styling a node. When the item is active in its
 * parent option and itself enabled, a circle is filled black and a label is enabled. Otherwise the
 * circle turns grey and the label is disabled. Other node types are left unchanged. The
 * constructor refreshes once and then listens to the item's enable changes and the option's
 * selection changes, both of which re-run the refresh. A subclass may override refresheEnable, and
 * that override is the one the constructor and listeners call.
 */
package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.ItemEnableListener;
import com.velrator.smc.rx.clocks.model.listener.ItemEvent;
import com.velrator.smc.rx.clocks.model.listener.OptionEvent;
import com.velrator.smc.rx.clocks.model.listener.OptionSelectionListener;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;

/*------------------------------------------------------------------------------
 * Bind a shape with an Item to enable/disable shape
 -----------------------------------------------------------------------------*/
public class NodeEnableBindingItem
{
    /**------------------------------------------------------------------------------
     * Constructor
     * @param   tpShape
     * @param   tpItem
     -----------------------------------------------------------------------------*/
    public NodeEnableBindingItem(Node tpShape, Item tpItem)
    {
        // The parent is cast to Option without a check, so the item must belong to an option. A
        // null node leaves every field null.
        if ((tpShape != null) && (tpItem.getParent() != null))
        {
            // assign
            node = tpShape;
            item = tpItem;
            // Kept so the listener can be added to and removed from the same option object.
            option = (Option)item.getParent();

            // refresh
            refresheEnable();

            // install listeners
            installListeners();
        }
    }


   /**------------------------------------------------------------------------------
    * Refresh enable
    -----------------------------------------------------------------------------*/
    protected void refresheEnable()
    {
        // enabled only if item is selected and enabled
        if (option.isActive(item.getId()) && item.getEnabled())
        {
            // The instanceof chain means only Circle and Label are styled; any other node passes
            // through untouched.
            if (node instanceof Circle)
            {
                ((Circle)node).setFill(Color.BLACK);
            }
            else if (node instanceof Label)
            {
                ((Label)node).disableProperty().set(false);
            }
        }
        else
        {
            // Grey fill marks a circle whose item is either inactive or disabled; both cases look
            // the same.
            if (node instanceof Circle)
            {
                ((Circle) node).setFill(Color.web("#a6a6a6"));
            }
            else if (node instanceof Label)
            {
                ((Label)node).disableProperty().set(true);
            }
        }
    }

  /**------------------------------------------------------------------------------
  * Disconnect
  -----------------------------------------------------------------------------*/
    public void disconnect()
    {
        // Repeat calls, and instances whose constructor skipped assignment, do nothing.
        if ((node != null) && (item != null))
        {
            unstallListeners();

            // set null to help gc
            node = null;
            item = null;
            option = null;
        }
    }

  /**------------------------------------------------------------------------------
 * Install listener
 -----------------------------------------------------------------------------*/
    private void installListeners()
    {
        // Two sources are watched because the state depends on both the item's own enabled flag
        // and which item the option has selected.
        item.addEnableListener(itemEnableListener);
        option.addSelectionListener(optSelectionListener);
    }

  /**------------------------------------------------------------------------------
  * Remove listeners
  -----------------------------------------------------------------------------*/
    private void unstallListeners()
    {
        item.removeEnableListener(itemEnableListener);
        option.removeSelectionListener(optSelectionListener);
    }

    protected Node          node;
    protected Option        option;
    protected Item           item;
    /**
     * Created before the constructor body runs, so installListeners registers these exact
     * instances and unstallListeners can remove them.
     */
    private ItemEnableListener  itemEnableListener = new ItemEnableListener()
    {
        @Override
        public void enableChanged(ItemEvent event)
        {
            refresheEnable();
        }
    };

    // listen selection of option
    private OptionSelectionListener optSelectionListener = new OptionSelectionListener()
    {
        @Override
        public void selectionChanged(OptionEvent event)
        {
            refresheEnable();
        }
    };
}
