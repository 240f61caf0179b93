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
public class ComboErrorBindingOptCLKOUT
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
            // The message starts as the option's tooltip. The clock/buzzer switcher check comes
            // first and replaces the text entirely. Only otherwise does the VCC range edit it, and
            // the edit replaces every "16": under vccrange3 "16" reads "8" and "160" reads "80",
            // while vccrange5 turns "16" into "4".
            String messageString = Utils.getTooltip(option);
            if ("grpmococlock_clockbuzzerswitcher".equals(optClkBuzzSwitcher.getSelection().getId()))
            {
                messageString = Messages.CLKOUTMocoLimitMessage;
            }
            else if ("vccrange3".equals(optVcc.getSelection().getId())
                || "vccrange4".equals(optVcc.getSelection().getId()))
            {
                messageString = messageString.replace("16", "8");
            }
            else if ("vccrange5".equals(optVcc.getSelection().getId()))
            {
                messageString = messageString.replace("16", "4");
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
        // reset the text color of the combo box and hide the error decoration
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
        // The guard uses the three core fields, so a second call does nothing. optVcc and
        // optClkBuzzSwitcher are not cleared.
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
    
    /** The option VCC */
    protected Option optVcc;
    
    /** The clock/buzzer switcher option */
    protected Option optClkBuzzSwitcher;
    
    /** List of item listeners */
    private Map<String, ItemConditionListener> itemConditionListeners = new HashMap<String, ItemConditionListener>();

    // -------------------------------------------------------------------------
    // Constructor

    /**
     * Constructor.
     * 
     * <p>
     * NOTE: Constructor of the ComboErrorBindingOptCLKOUT
     * </p>
     * 
     * @param theCombo - the combo box UI that hold the options
     * @param theDecoration - the error decoration on top of the combo box
     * @param theOption - the option
     * @param theVcc - the VCC of the option
     * @param theClkBuzzerSwitcher - the clock/buzzer switcher that is associated with the option
     */
    public ComboErrorBindingOptCLKOUT(ComboBox<String> theCombo, ImageView theDecoration, Option theOption,
            Option theVcc, Option theClkBuzzerSwitcher)
    {
        // Only these three are checked. theVcc and theClkBuzzerSwitcher must be non-null because
        // installListeners dereferences them.
        if (theCombo == null || theDecoration == null || theOption == null)
        {
            return;
        }
        combo = theCombo;
        decoration = theDecoration;
        option = theOption;
        optVcc = theVcc;
        optClkBuzzSwitcher = theClkBuzzerSwitcher;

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
        
        // VCC option
        optVcc.addEnableListener(optEnableListener);
        // VCC and switcher changes also trigger a refresh because they alter the error message,
        // not only its visibility.
        optVcc.addSelectionListener(optSelectionListener);
        
        // clock/buzzer switcher option
        optClkBuzzSwitcher.addEnableListener(optEnableListener);
        optClkBuzzSwitcher.addSelectionListener(optSelectionListener);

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
        // clock/buzzer switcher items
        for(Item item: optClkBuzzSwitcher.getItems())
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
        
        // VCC option
        optVcc.removeEnableListener(optEnableListener);
        optVcc.removeSelectionListener(optSelectionListener);
        
        // clock/buzzer switcher option
        optClkBuzzSwitcher.removeEnableListener(optEnableListener);
        optClkBuzzSwitcher.removeSelectionListener(optSelectionListener);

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
        // VCC items
        for (Item item : optVcc.getItems())
        {
            if (item.getCondition() != null)
            {
                item.getCondition().removeIsValidListener(itemConditionListeners.get(item.getId()));
            }
        }
        // clock/buzzer switcher items
        for(Item item: optClkBuzzSwitcher.getItems())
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
