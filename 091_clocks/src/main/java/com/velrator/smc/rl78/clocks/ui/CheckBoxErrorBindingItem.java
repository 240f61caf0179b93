package com.velrator.smc.rl78.clocks.ui;

import com.velrator.smc.rl78.clocks.model.Item;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.model.listener.ConditionEvent;
import com.velrator.smc.rl78.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEvent;
import com.velrator.smc.rl78.clocks.model.listener.OptionSelectionListener;

import javafx.scene.control.CheckBox;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

/**
 * Represent the binding relationship between decoration, which show the error message on ui, and the option.
 *
 */
public class CheckBoxErrorBindingItem
{
    // -------------------------------------------------------------------------
    // Methods for subclass

    /**
     * Refresh decoration 
     */
    protected void refreshDecoration()
    {
        // A disabled option never shows the error, even if its active item's condition fails.
        // Otherwise the error shows only while this item is the active one and its condition is
        // invalid.
        if (!option.getEnabled())
        {
            hideDecoration();
            return;
        }
        
        // show error decoration, if item is not in valid.
        if (option.isActive(item.getId()) 
                && !item.getCondition().checkIsValided())
        {
            showDecoration(item.getTooltip());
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
        // hide the error decoration
        decoration.setVisible(false);
    }

    /**
     * Show decorator's representation
     */
    protected final void showDecoration(String tooltipTip)
    {   
        // create tooltip for showing error message
        if (tooltipTip != null)
        {
            // With a null tooltipTip no new tooltip is installed, so any tooltip from an earlier
            // call stays on the decoration.
            Tooltip tooltip = new Tooltip();
            Tooltip.install(decoration, tooltip);
            tooltip.setText(tooltipTip);
        }
        
        // set show the error decoration
        decoration.setVisible(true);
    }

    // -------------------------------------------------------------------------
    // Life cycle

    /**
     * Disconnect the binding relationship.
     */
    public void disconnect()
    {
        // Only a fully constructed binding has listeners to remove. After the first call the
        // fields are null and further calls do nothing.
        if (button != null && decoration != null && item != null)
        {
            unstallListeners();
            button = null;
            decoration = null;
            item = null;
            option = null;
        }
    }

    // -------------------------------------------------------------------------
    // Variables definition

    /** The button to display error */
    protected CheckBox button;

    /** The decoration to display error */
    protected ImageView decoration;

    /** The option dealt by the binding */
    protected Option option;

    /** The item dealt by the binding */
    protected Item item;

    // -------------------------------------------------------------------------
    // Constructor

    /**
     * Constructor.
     *
     * <p>NOTE: Constructor of the CheckBoxErrorBindingItem</p>
     *
     * @param theButton the button
     * @param theDecoration the decoration
     * @param theItem the item
     */
    public CheckBoxErrorBindingItem(CheckBox theButton, ImageView theDecoration, Item theItem)
    {
        // theItem itself must not be null; only its parent is checked. An early return leaves
        // every field null and installs nothing.
        if (theButton == null || theDecoration == null 
            || theItem.getParent() == null)
        {
            return;
        }

        button = theButton;
        decoration = theDecoration;
        item = theItem;
        // The item's parent must be an Option, otherwise this cast throws.
        option = (Option) theItem.getParent();

        // The decoration reflects the current state before any event can arrive.
        refreshDecoration();
        installListeners();
    }

    /**
     * Install listeners for observing the status of the options and items
     */
    private void installListeners()
    {
        option.addEnableListener(optEnableListener);
        option.addSelectionListener(optSelectionListener);

        // The item must have a condition, because it is used here without a null check.
        item.getCondition().addIsValidListener(itemConditionListener);
    }

    /**
     * Uninstall listeners
     */
    private void unstallListeners()
    {
        option.removeEnableListener(optEnableListener);
        option.removeSelectionListener(optSelectionListener);

        item.getCondition().removeIsValidListener(itemConditionListener);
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

    /** Sets how to do when the status of the item is changed */
    private ConditionIsValidListener itemConditionListener = new ConditionIsValidListener()
    {
        @Override
        public void isValidChanged(ConditionEvent event)
        {
            refreshDecoration();
        }
    };
}
