package com.velrator.smc.rl78.clocks.ui;

import com.velrator.smc.rl78.clocks.model.Item;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.model.listener.OptionEvent;
import com.velrator.smc.rl78.clocks.model.listener.OptionSelectionListener;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.CheckBox;

/**
 * Represents the binding relationship between button and option.
 * When the option getting changed, change the status of the button.
 * And when the status of the button getting changed, change the selected item in the option.
 *
 */
public class CheckBoxBindingOption
{
    // -------------------------------------------------------------------------
    // Methods for subclass

    /**
     * Refresh status of the button
     */
    protected void refreshSelection()
    {
        // The box is checked whenever the "uncheck" item is not active, whichever other item is
        // selected.
        button.setSelected(!option.isActive("uncheck"));
    }

    // -------------------------------------------------------------------------
    // Life cycle

    /**
     * Disconnect the binding relationship and unlink the option and the button.
     */
    public void disconnect()
    {
        if (button != null && option != null)
        {
            // Listeners are removed before the fields are cleared, because removal goes through
            // both references. A second call does nothing.
            unstallListeners();
            button = null;
            option = null;
        }
    }

    // -------------------------------------------------------------------------
    // Variables definition

    /** The button, which represent the option status */
    protected CheckBox button;

    /** The option corresponding to ui */
    protected Option option;
    
    /** The checked option id, but the option also can be unchecked  */
    protected String checkItem;

    // -------------------------------------------------------------------------
    // Constructor

    /**
     * Constructor.
     *
     * <p>NOTE: Constructor of the CheckBoxBindingOption: bind the ui and the model (option)</p>
     *
     * @param theButton ui component
     * @param theOption option
     */
    public CheckBoxBindingOption(CheckBox theButton, Option theOption)
    {
        // On a null argument nothing is bound and no listener is installed, so a later disconnect
        // is a no-op.
        if (theButton == null || theOption == null) return;

        button = theButton;
        option = theOption;
        // Each item other than "uncheck" overwrites checkItem, so with several such items the last
        // in getItems order wins. With none, checkItem stays null.
        for (Item item:option.getItems())
        {
            if (!"uncheck".equals(item.getId()))
            {
                checkItem = item.getId();
            }
        }

        button.setText(theOption.getName());
        // The initial state is set before the button listener exists, so this setSelected does not
        // write back into the option.
        refreshSelection();
        installListeners();
    }


    /**
     * Install listeners
     */
    private void installListeners()
    {
        option.addSelectionListener(optSelectionListener);
        button.selectedProperty().addListener(buttonSelectionlistener);
    }

    /**
     * Uninstall listeners
     */
    private void unstallListeners()
    {
        option.removeSelectionListener(optSelectionListener);
        button.selectedProperty().removeListener(buttonSelectionlistener);
    }

    // -------------------------------------------------------------------------
    // Listeners

    /**
     * Option selection listener.
     */
    private OptionSelectionListener optSelectionListener = new OptionSelectionListener()
    {
        @Override
        public void selectionChanged(OptionEvent event)
        {
            refreshSelection();
        }
    };

    private ChangeListener<Boolean> buttonSelectionlistener = new ChangeListener<Boolean>()
    {
        @Override
        public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue,
            Boolean newValue)
        {
            // Setting the selection makes the option listener call refreshSelection, which sets
            // the same value again. JavaFX fires no change for an unchanged value, so the loop
            // stops there.
            if (newValue)
            {
                option.setSelection(checkItem);
            }
            else
            {
                option.setSelection("uncheck");
            }
        }
    };
}
