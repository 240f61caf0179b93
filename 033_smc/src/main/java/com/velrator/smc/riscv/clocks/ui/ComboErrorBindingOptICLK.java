package com.velrator.smc.riscv.clocks.ui;

import com.velrator.smc.riscv.clocks.model.Item;
import com.velrator.smc.riscv.clocks.model.Option;
import com.velrator.smc.riscv.clocks.model.listener.ConditionEvent;
import com.velrator.smc.riscv.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.riscv.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.riscv.clocks.model.listener.OptionEvent;
import com.velrator.smc.riscv.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.riscv.clocks.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.control.ComboBox;
import javafx.scene.control.ListCell;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;

/**
 * Represents the binding relationship between error decoration on ui and options.
 * When Conditions in the options getting changed, the error decoration will show or hide on ui.
 * 
 */
public class ComboErrorBindingOptICLK
{
    // -------------------------------------------------------------------------
    // Methods for subclass

    /**
     * Refresh the decoration to show whether the option is in error or not.
     */
    protected void refreshDecoration()
    {
        // A disabled option hides the error whatever the condition of its selection.
        if (!option.getEnabled())
        {
            hideDecoration();
            return;
        }

        // show error decoration, if any option is not in valid condition
        if (option.getSelection().getCondition() != null
            && !option.getSelection().getCondition().checkIsValided())
        {
            // The mode selection picks the message. hsmode, msmode and lsmode each replace the
            // option tooltip with their own limit text; any other mode keeps the tooltip text.
            String messageString = Utils.getTooltip(option);
            if ("hsmode".equals(optMode.getSelection().getId()))
            {
                messageString = Messages.ICLKHocoLimitMessage;
            }
            else if ("msmode".equals(optMode.getSelection().getId()))
            {
                messageString = Messages.ICLKMocoLimitMessage;
                // The text is edited only in msmode with vccrange5. Every "24" becomes "4", so
                // "24" reads "4" and "240" would read "40".
                if ("vccrange5".equals(optVcc.getSelection().getId()))
                {
                    messageString = messageString.replace("24", "4");
                }
            }
            else if ("lsmode".equals(optMode.getSelection().getId()))
            {
                messageString = Messages.ICLKLocoLimitMessage;
            }
            // The selected item's own tooltip, when present, is appended on a new line after the
            // limit text.
            if (option.getSelection().getTooltip() != null)
            {
                messageString = messageString + "\n" + option.getSelection().getTooltip();
            }
            showDecoration(messageString);
        }
        else
        {
            hideDecoration();
        }
    }

    // -------------------------------------------------------------------------
    // Utility methods

    /**
     * Hide decorator's representation
     */
    protected final void hideDecoration()
    {
        // The text fill is set to black, not restored to whatever fill the cell had before.
        colorComboBoxText(combo, false);
        decoration.setVisible(false);
    }

    /**
     * Show decorator's representation
     * 
     * @param tooltipTip - the tooltip message to show to the user
     */
    protected final void showDecoration(String tooltipTip)
    {
        colorComboBoxText(combo, true);
        // Show error tooltip
        if (tooltipTip != null)
        {
            Tooltip tooltip = new Tooltip();
            Tooltip.install(decoration, tooltip);
            tooltip.setText(tooltipTip);
        }
        decoration.setVisible(true);
    }

    /**
     * Change the text color in combobox.
     * 
     * @param combo the combobox to color
     * @param isError flag to indicate if the combobox is in error
     */
    private void colorComboBoxText(ComboBox<String> combo, boolean isError)
    {
        // The custom button cell is created once per combo box and then reused. A cell already set
        // on the combo is recoloured instead. Empty updates are skipped, so the cell keeps its
        // last shown text.
        if (combo.getButtonCell() == null)
        {
            combo.setButtonCell(new ListCell<String>()
            {
                @Override
                protected void updateItem(String item, boolean empty)
                {
                    if (!empty)
                    {
                        super.updateItem(item, empty);
                        setText(item);
                    }
                }
            });
        }
        // font color - if error, set to red.
        if (isError)
        {
            combo.getButtonCell().setTextFill(Color.RED);
        }
        else
        {
            combo.getButtonCell().setTextFill(Color.BLACK);
        }
    }

    // -------------------------------------------------------------------------
    // Life cycle

    /**
     * Disconnect the binding relationship.
     */
    public void disconnect()
    {
        // The guard uses the three core fields, so a second call does nothing. optMode and optVcc
        // are not cleared.
        if (combo != null && decoration != null && option != null)
        {
            unstallListeners();
            combo = null;
            decoration = null;
            option = null;
        }
    }

    // -------------------------------------------------------------------------
    // Variables definition

    /** The combobox that hold options */
    protected ComboBox<String> combo;

    /** Error decoration on top of the combobox */
    protected ImageView decoration;

    /** The option */
    protected Option option;

    /** The option MODE */
    protected Option optMode;

    /** The option VCC */
    protected Option optVcc;

    /** List of item listeners */
    private Map<String, ItemConditionListener> itemConditionListeners = new HashMap<String, ItemConditionListener>();

    // -------------------------------------------------------------------------
    // Constructor

    /**
     * Constructor.
     * 
     * <p>
     * NOTE: Constructor of the ComboErrorBindingOptICLK
     * </p>
     * 
     * @param theCombo - the combo box UI that hold the options
     * @param theDecoration - the error decoration on top of the combo box
     * @param theOption - the option
     * @param theMode - the MODE of the option
     * @param theVcc - the VCC of the option
     */
    public ComboErrorBindingOptICLK(ComboBox<String> theCombo, ImageView theDecoration, Option theOption,
            Option theMode, Option theVcc)
    {
        // Only these three are checked. theMode and theVcc must be non-null because
        // installListeners dereferences them.
        if (theCombo == null || theDecoration == null || theOption == null)
        {
            return;
        }
        combo = theCombo;
        decoration = theDecoration;
        option = theOption;
        optMode = theMode;
        optVcc = theVcc;

        // Show the current state before listening, so the decoration is right from the start.
        refreshDecoration();
        installListeners();
    }

    /**
     * Install listeners for observing the status of the option
     */
    private void installListeners()
    {
        // option
        option.addEnableListener(optEnableListener);
        option.addSelectionListener(optSelectionListener);

        // MODE option
        optMode.addEnableListener(optEnableListener);
        // MODE and VCC changes also trigger a refresh because they change the message text.
        optMode.addSelectionListener(optSelectionListener);

        // VCC Option
        optVcc.addEnableListener(optEnableListener);
        optVcc.addSelectionListener(optSelectionListener);

        // list of items
        for (Item item : option.getItems())
        {
            // The map is keyed by item id across all three options, so ids must be unique among
            // them. A repeated id overwrites the earlier listener, and removal then uses the later
            // one for both items. A listener is mapped even for items without a condition.
            ItemConditionListener itemCondListener = new ItemConditionListener();
            itemConditionListeners.put(item.getId(), itemCondListener);
            if (item.getCondition() != null)
            {
                item.getCondition().addIsValidListener(itemCondListener);
            }
        }

        // MODE items
        for (Item item : optMode.getItems())
        {
            ItemConditionListener itemCondListener = new ItemConditionListener();
            itemConditionListeners.put(item.getId(), itemCondListener);
            if (item.getCondition() != null)
            {
                item.getCondition().addIsValidListener(itemCondListener);
            }
        }

        // VCC items
        for (Item item : optVcc.getItems())
        {
            ItemConditionListener itemCondListener = new ItemConditionListener();
            itemConditionListeners.put(item.getId(), itemCondListener);
            if (item.getCondition() != null)
            {
                item.getCondition().addIsValidListener(itemCondListener);
            }
        }
    }

    /**
     * Uninstall listeners
     */
    private void unstallListeners()
    {
        // option
        option.removeEnableListener(optEnableListener);
        option.removeSelectionListener(optSelectionListener);

        // MODE Option
        optMode.removeEnableListener(optEnableListener);
        optMode.removeSelectionListener(optSelectionListener);

        // VCC option
        optVcc.removeEnableListener(optEnableListener);
        optVcc.removeSelectionListener(optSelectionListener);

        // list of items
        for (Item item : option.getItems())
        {
            if (item.getCondition() != null)
            {
                // The lookup returns the same instance that was added, which is what removal
                // needs.
                item.getCondition().removeIsValidListener(itemConditionListeners.get(item.getId()));
            }
        }

        // MODE items
        for (Item item : optMode.getItems())
        {
            if (item.getCondition() != null)
            {
                item.getCondition().removeIsValidListener(itemConditionListeners.get(item.getId()));
            }
        }

        // VCC items
        for (Item item : optVcc.getItems())
        {
            if (item.getCondition() != null)
            {
                item.getCondition().removeIsValidListener(itemConditionListeners.get(item.getId()));
            }
        }
    }

    // -------------------------------------------------------------------------
    // Listeners

    /** Sets how to do when the status of the option is changed */
    private OptionEnableListener optEnableListener = new OptionEnableListener()
    {
        @Override
        public void enableChanged(OptionEvent event)
        {
            refreshDecoration();
        }
    };

    /** Sets how to do when the selected item of the option is changed */
    private OptionSelectionListener optSelectionListener = new OptionSelectionListener()
    {
        @Override
        public void selectionChanged(OptionEvent event)
        {
            refreshDecoration();
        }
    };

    /**
     * A condition change on any item of the three options triggers a full refresh. Only the
     * current selection's condition decides whether the error shows.
     */
    private class ItemConditionListener extends ConditionIsValidListener
    {
        @Override
        public void isValidChanged(ConditionEvent event)
        {
            refreshDecoration();
        }

    }
}
