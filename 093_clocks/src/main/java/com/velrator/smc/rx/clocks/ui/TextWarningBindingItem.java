/*
 * Shows a warning icon next to a text field when the value of an item breaks its condition. The
 * check runs only while the item's parent option is enabled and the item has a condition. It
 * passes the option's id and the item's current value to the condition's validity test. The
 * constructor refreshes once and registers an enable listener on the option and a value listener
 * on the item; both re-run the same check. Disconnect removes them and clears the fields.
 */
package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Condition;
import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.ItemEvent;
import com.velrator.smc.rx.clocks.model.listener.ItemValueListener;
import com.velrator.smc.rx.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rx.clocks.model.listener.OptionEvent;

import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

/*------------------------------------------------------------------------------
 * Binding between decoration and item of option
 -----------------------------------------------------------------------------*/
public class TextWarningBindingItem
{
    /**------------------------------------------------------------------------------
     * Constructor
     * @param   text
     * @param   decoration
     * @param   item
     -----------------------------------------------------------------------------*/
    public TextWarningBindingItem(TextField text,
                                  ImageView decoration,
                                  Item item)
    {
        // The item's parent is cast to Option without a check. A null text field or decoration
        // leaves the binding unset.
        if ((text != null) && (decoration != null) && (item.getParent() != null))
        {
            // assign
            this.text = text;
            this.item = item;
            this.decoration = decoration;
            // Kept so the enable listener is added to and removed from the same option object.
            option = (Option)item.getParent();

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
        // show warning icon only if option is enabled and value is not valid
        if (!option.getEnabled())
        {
            // A disabled option never shows the warning, whatever its value.
            hideDecoration();
        }
        else
        {
            Condition cond = item.getCondition();
            if (cond == null)
            {
                // An item without a condition has nothing to check, so the icon stays hidden.
                hideDecoration();
            }
            else
            {
                // The validity test gets the option id and the current value. Only a false result
                // shows the icon, with the item's tooltip as its message.
                if (!cond.checkIsValidedWithNewValue(option.getId(), item.getValue()))
                {
                    showDecoration(item.getTooltip());
                }
                else
                {
                    // A passing value hides an icon shown by an earlier failed check.
                    hideDecoration();
                }
            }
        }

    }

/**------------------------------------------------------------------------------
 * Hide decoration if it is displayed
 -----------------------------------------------------------------------------*/
    protected final void hideDecoration()
    {
        // Only visibility changes; any tooltip installed earlier stays on the view.
        decoration.setVisible(false);
    }

/**------------------------------------------------------------------------------
 * Show decoration icon with a message
 -----------------------------------------------------------------------------*/
    protected final void showDecoration(String message)
    {
        // create tool tip
        if (message != null)
        {
            // A new Tooltip is installed on every show with a non-null message, so the text
            // matches the item's tooltip at that moment. With a null message, the earlier tooltip,
            // if any, remains.
            Tooltip tpTooltip = new Tooltip();
            Tooltip.install(decoration, tpTooltip);

            // set tooltip
            tpTooltip.setText(message);
        }

        // Shown even without a message.
        decoration.setVisible(true);
    }

  /**------------------------------------------------------------------------------
 * Disconnect listeners and free objects
 -----------------------------------------------------------------------------*/
    public void disconnect()
    {
        // All three fields must be set; after the first call they are null, so repeat calls do
        // nothing.
        if ((text != null) && (decoration != null) && (item != null))
        {
            // remove listener
            unstallListeners();

            // set null to help gc
            text = null;
            item = null;
            decoration = null;
            option = null;
        }
    }

  /**------------------------------------------------------------------------------
 * Install listener
 -----------------------------------------------------------------------------*/
    private void installListeners()
    {
        // install option listener
        option.addEnableListener(optEnableListener);

        // install item value listener
        item.addValueListerner(itemValueListener);
    }

  /**------------------------------------------------------------------------------
 * Remove listeners
 -----------------------------------------------------------------------------*/
    private void unstallListeners()
    {
        // Must pass the same listener instances that were added, which is why they are fields
        // rather than created per call.
        option.removeEnableListener(optEnableListener);
        item.removeValueListener(itemValueListener);
    }

    protected TextField      text;
    protected Item               item;
    protected ImageView        decoration;
    protected Option             option;
    /**
     * Enable changes matter because a disabled option forces the icon hidden, and re-enabling must
     * re-run the check.
     */
    private OptionEnableListener  optEnableListener = new OptionEnableListener()
    {
        @Override
        public void enableChanged(OptionEvent event)
        {
             // refresh decoration
            refreshDecoration();
        }
    };

    /**
     * A value change can turn a valid entry invalid or the reverse, so each one re-runs the full
     * check.
     */
    private ItemValueListener itemValueListener = new ItemValueListener()
    {
        @Override
        public void valueChanged(ItemEvent event)
        {
            // refresh decoration
            refreshDecoration();
        }
    };
}
