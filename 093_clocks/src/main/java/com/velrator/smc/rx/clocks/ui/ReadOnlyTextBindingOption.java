/*
 * Shows the value of an option's selected item in a text field that the user cannot edit. The item
 * is taken from option.getSelection() once at construction and stays fixed. An enable listener on
 * the option and a value listener on that item both re-run the refresh. Numeric values are printed
 * with six decimals and then passed through Utils.removeTrailingZero. The output item of a
 * disabled option shows a dash instead.
 */
package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.ItemEvent;
import com.velrator.smc.rx.clocks.model.listener.ItemValueListener;
import com.velrator.smc.rx.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rx.clocks.model.listener.OptionEvent;
import com.velrator.smc.rx.clocks.utils.Utils;

import java.util.Locale;

import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;

/*------------------------------------------------------------------------------
 * Binding between a text field and option item
 -----------------------------------------------------------------------------*/
public class ReadOnlyTextBindingOption
{
    /**------------------------------------------------------------------------------
     * Constructor
     * @param   text
     * @param   o
     -----------------------------------------------------------------------------*/
    public ReadOnlyTextBindingOption(TextField text, Option o)
    {
        // check null?
        if ((text == null) || (o == null))return;

        // assign
        this.text = text;
        // A null text field or option returns before this point, so every field stays null and
        // disconnect does nothing.
        option = o;
        // Captured once, so a later change of the option's selection is not followed. The value
        // listener stays on this item until disconnect.
        item = option.getSelection();

        // disable editing
        this.text.setEditable(false);

        // set tooltip
        if (o.getTooltip() != null)
        {
            // The text comes from Utils.getTooltip and is set only here, not on later refreshes.
            Tooltip tooltip = new Tooltip();
            Tooltip.install(text, tooltip);
            tooltip.setText(Utils.getTooltip(o));
        }

        // refresh item
        refreshText();

        // install listener
        installListeners();
    }

    /**------------------------------------------------------------------------------
     * Refresh text of text field
     -----------------------------------------------------------------------------*/
     protected void refreshText()
     {
        // output item of a disabled option shows "-"
        if (item.getId().equals("textoutputitem") && !option.getEnabled())
        {
            // Only the item with id "textoutputitem" gets the dash; other items keep showing their
            // value even when the option is disabled.
            text.setText("-");
        }
        else
        {
            // For example, "12.5" becomes "12.500000" before the trailing-zero step.
            String output = formatDisplayValue(item.getValue());
            text.setText(Utils.removeTrailingZero(output));
        }
     }

    /**------------------------------------------------------------------------------
     * Format display value with 6 decimal places
     * @param   value
     * @return  formatted string
     -----------------------------------------------------------------------------*/
    private String formatDisplayValue(String value)
    {
        try
        {
            double doubleValue = Double.parseDouble(value);
            // Locale.ENGLISH fixes '.' as the decimal separator whatever the default locale.
            return String.format(Locale.ENGLISH, "%.6f", doubleValue);
        }
        catch (NumberFormatException e)
        {
            Utils.logException(e);
            // A non-numeric value is logged and shown as is, still passing through
            // removeTrailingZero.
            return value; // Return original value if parsing fails
        }
    }

   /**------------------------------------------------------------------------------
    * Disconnect binding
    -----------------------------------------------------------------------------*/
    public void disconnect()
    {
        // check null
        if ((text == null) || (option == null))return;

        // remove listeners
        unstallListeners();

        // set null to free memory
        text = null;
        item = null;
        // After this, the listeners are gone and refreshText must not run, since it reads these
        // fields.
        option = null;
    }

    /**------------------------------------------------------------------------------
     * Install listener
     -----------------------------------------------------------------------------*/
    private void installListeners()
    {
        option.addEnableListener(optEnableListener);
        item.addValueListerner(itemValueListener);
    }

    /**------------------------------------------------------------------------------
     * Remove listener
     -----------------------------------------------------------------------------*/
    private void unstallListeners()
    {
        option.removeEnableListener(optEnableListener);
        item.removeValueListener(itemValueListener);
    }

    protected TextField      text;
    protected Item               item;
    protected Option             option;
    /**
     * Enable changes matter because they switch the output item between the dash and its value.
     */
    private OptionEnableListener  optEnableListener = new OptionEnableListener()
    {
        @Override
        public void enableChanged(OptionEvent event)
        {
            // refresh text
            refreshText();
        }
    };

    /**
     * Registered on the captured item only, so value changes of any other item of the option are
     * not seen.
     */
    private ItemValueListener itemValueListener = new ItemValueListener()
    {
        @Override
        public void valueChanged(ItemEvent event)
        {
            // refresh text
            refreshText();
        }
    };
}
