/*
 * Shows an error icon beside a radio button when the item that button stands for is the active
 * selection of its option but the item itself is disabled. A tooltip is installed on the icon once
 * at construction; it uses the option's tooltip with "xxx" replaced by the item's name. The icon's
 * visibility is re-evaluated on every enable change of the item and every selection change of the
 * option. Disconnect removes both listeners and clears the fields.
 */
package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.ItemEnableListener;
import com.velrator.smc.rx.clocks.model.listener.ItemEvent;
import com.velrator.smc.rx.clocks.model.listener.OptionEvent;
import com.velrator.smc.rx.clocks.model.listener.OptionSelectionListener;

import javafx.scene.control.RadioButton;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

/*------------------------------------------------------------------------------
 * Binding between decoration and item of option
 -----------------------------------------------------------------------------*/
public class RadioErrorBindingItem
{
    /**------------------------------------------------------------------------------
     * Constructor
     * @param   button
     * @param   decoration
     * @param   item
     -----------------------------------------------------------------------------*/
    public RadioErrorBindingItem(RadioButton button,
                                 ImageView decoration,
                                 Item item)
    {
        // Needs an item whose parent is an Option, since the parent is cast without a check. If
        // the button or decoration is null, nothing is stored and disconnect later does nothing.
        if ((button != null) && (decoration != null) && (item.getParent() != null))
        {
            // assign
            this.button = button;
            this.decoration = decoration;
            this.item = item;
            option = (Option)item.getParent();

            // create tooltip
            if (option.getTooltip() != null)
            {
                Tooltip tooltip = new Tooltip();
                Tooltip.install(this.decoration, tooltip);
                // For example, an option tooltip "xxx disabled" with an item named "Clock1"
                // becomes "Clock1 disabled". The text is fixed at construction and does not follow
                // later name changes.
                tooltip.setText(option.getTooltip().replace("xxx", item.getName()));
            }

            // refresh decoration
            refreshDecoration();

            // install listener
            installListeners();
        }
    }

    /**------------------------------------------------------------------------------
     * refresh decoration
     -----------------------------------------------------------------------------*/
    protected void refreshDecoration()
    {
        // show error icon if the selected item is disabled
        if (option.isActive(item.getId()) && !item.getEnabled())
        {
             // Visible only for the combination of active and disabled. A disabled item that is
             // not the current choice shows nothing.
             decoration.setVisible(true);
        }
        else
        {
            // Covers both inactive items and active items that are enabled.
            decoration.setVisible(false);
        }
    }

  /**------------------------------------------------------------------------------
 * Disconnect listeners and free objects
 -----------------------------------------------------------------------------*/
    public void disconnect()
    {
        // All three fields must be set; after the first call they are null, so repeat calls do
        // nothing.
        if ((button != null) && (decoration != null) && (item != null))
        {
            // remove listener
            unstallListeners();

            // set null to help gc
            button = null;
            decoration = null;
            item = null;
            option = null;
        }
    }

  /**------------------------------------------------------------------------------
 * Install listener
 -----------------------------------------------------------------------------*/
    private void installListeners()
    {
        // Both sources feed one refresh because the condition combines the item's enabled flag
        // with the option's current selection.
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

    protected RadioButton button;
    protected ImageView decoration;
    protected Option option;
    protected Item item;

    // listen item of option
    private ItemEnableListener itemEnableListener = new ItemEnableListener()
    {
        @Override
        public void enableChanged(ItemEvent event)
        {
            refreshDecoration();
        }
    };

    // listen selection
    private OptionSelectionListener optSelectionListener = new OptionSelectionListener()
    {
        @Override
        public void selectionChanged(OptionEvent event)
        {
            refreshDecoration();
        }
    };
}
