/*
 * Keeps a label showing a value derived from an item of an option. The label's text at
 * construction serves as a template, and its "xxx" is replaced by the computed figure. For the two
 * wait-time options, the item's number is rounded up to whole steps, capped at 255, and converted
 * back, so the label shows the value actually reachable. For the vcc options the raw value is
 * shown. Enable and value listeners re-run the refresh, which also greys and disables the label
 * while the option is disabled.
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

import javafx.scene.control.Label;
import javafx.scene.paint.Color;

/*------------------------------------------------------------------------------
 * Binding a label with an Item to display actual value
 -----------------------------------------------------------------------------*/
public class LabelActualBindingItem
{
    /**------------------------------------------------------------------------------
     * Constructor
     * @param   tpLabel
     * @param   tpItem
     -----------------------------------------------------------------------------*/
    public LabelActualBindingItem(Label tpLabel, Item tpItem)
    {
        // The item's parent is cast to Option without a check, so it must be one. A null label or
        // parent leaves the binding unset.
        if ((tpLabel != null) && (tpItem.getParent() != null))
        {
            // assign
            label = tpLabel;
            // Saved once, so each refresh substitutes into the original template rather than into
            // text already replaced by an earlier refresh.
            actualString = tpLabel.getText();
            item = tpItem;
            option = (Option)item.getParent();

            // refresh label actual
            refreshLabelActual();

            // install listeners
            installListeners();
        }
    }

   /**------------------------------------------------------------------------------
    * Refresh actual string of label
    -----------------------------------------------------------------------------*/
    protected void refreshLabelActual()
    {
        // enable/disable
        label.disableProperty().set(!option.getEnabled());

        // if it is enabled
        if (option.getEnabled())
        {
            // Enable state and colour are applied before parsing, so they update even when the
            // value is not a number.
            label.setTextFill(Color.web("#0066cc"));
        }
        else
        {
            label.setTextFill(Color.GRAY);
        }

        // calculate actual
        String    tpValue = item.getValue();

        try
        {
            // On a non-numeric value the catch below logs it and leaves the label's previous text.
            double    value = Double.parseDouble(tpValue);
            String    actual = actualString;

            // calculate actual of powerwait
            if (option.getId().equals("mainwaittime"))
            {
                // Rounds up to whole steps of 32 after an offset of 16. For value 100:
                // (26.4+16)/32 = 1.325, ceil 2, shown as (64-16)/0.264 = 181.818. Value 0 still
                // gives 1 step, shown as 60.606.
                long wait = (long)Math.ceil((value * LOCO_MAX + 16) / 32);
                // Caps at 255 steps. For example, value 40000 needs 331 steps, is capped, and
                // shows (8160-16)/0.264 = 30848.485.
                wait = (wait > 0xFF)? 0xFF : wait;
                // Locale.ENGLISH fixes '.' as the decimal separator whatever the default locale.
                actual = String.format(Locale.ENGLISH, "%.3f", (((wait*32) - 16) / LOCO_MAX));
            }
            else if (option.getId().equals("subwaittime"))
            {
                // Same scheme with steps of 16384 and an extra factor of 1000. For value 1:
                // (264+16)/16384 rounds up to 1 step, shown as (16384-16)/0.264/1000 = 62.000.
                long wait = (long)Math.ceil((value * LOCO_MAX * 1000 + 16) / 16384);
                wait = (wait > 255)? 255 : wait;
                actual = String.format(Locale.ENGLISH, "%.3f", (((wait*16384) - 16) / LOCO_MAX/1000));
            }
            // vccinput
            else if (option.getId().equals("vccinput") || option.getId().equals("avccinput"))
            {
                // Shown as stored, with no rounding or scaling.
                actual = item.getValue();
             }

              // update label
            label.setText(actualString.replace("xxx", Utils.removeTrailingZero(actual)));
        }
        //catch exeption
        catch(NumberFormatException e3)
        {
            // log error
            Utils.logException(e3);
        }


    }

 /**------------------------------------------------------------------------------
  * disconnect
  -----------------------------------------------------------------------------*/
    public void disconnect()
    {
        // The guard makes a second call, or a call after a skipped constructor, do nothing.
        if ((label != null) && (item != null))
        {
            unstallListeners();

            // set null to help gc
            label = null;
            item = null;
            option = null;
        }
    }

  /**------------------------------------------------------------------------------
 * Install listeners
 -----------------------------------------------------------------------------*/
    private void installListeners()
    {
        option.addEnableListener(optEnableListener);
        item.addValueListerner(itemValueListener);
    }

  /**------------------------------------------------------------------------------
 * Remove listeners
 -----------------------------------------------------------------------------*/
    private void unstallListeners()
    {
        option.removeEnableListener(optEnableListener);
        item.removeValueListener(itemValueListener);
    }

    protected Label                  label;
    protected Item                   item;
    protected Option                 option;
    private String                    actualString;
    /**
     * Scale factor shared by both wait-time conversions; changing it shifts both the rounding and
     * the shown value.
     */
    private static final double       LOCO_MAX = 0.264;

    private OptionEnableListener optEnableListener = new OptionEnableListener()
    {
        @Override
        public void enableChanged(OptionEvent event)
        {
            // refresh label
            refreshLabelActual();
        }
    };

    private ItemValueListener itemValueListener = new ItemValueListener()
    {
        @Override
        public void valueChanged(ItemEvent event)
        {
            // refresh label
            refreshLabelActual();
        }
    };
}
