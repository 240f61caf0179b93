/*
 * Keeps a label's disabled state as the negation of an option's enabled flag. The constructor sets
 * it once and registers an enable listener that repeats the same refresh. Disconnect removes the
 * listener and clears both references, after which refreshEnable must not be called.
 */
package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rx.clocks.model.listener.OptionEvent;

import javafx.scene.control.Label;

/*------------------------------------------------------------------------------
 * Binding a label with an option
 -----------------------------------------------------------------------------*/
public class LabelEnableBindingOptionEnable
{
    /**------------------------------------------------------------------------------
     * Constructor
     * @param   tpLabel
     * @param   option
     -----------------------------------------------------------------------------*/
    public LabelEnableBindingOptionEnable(Label tpLabel, Option option)
    {
         // check null
        if ((tpLabel == null) || (option == null))return;

        // assign
        label = tpLabel;
        // A null label or option returns before this point, leaving both fields null.
        this.option = option;

        // refresh label
        refreshEnable();

        // install listeners
        installListeners();
    }

   /**------------------------------------------------------------------------------
    * Refresh enable
    -----------------------------------------------------------------------------*/
    protected void refreshEnable()
    {
       // enable/disable label
       label.disableProperty().set(!option.getEnabled());
    }

  /**------------------------------------------------------------------------------
 * disconnect
 -----------------------------------------------------------------------------*/
    public void disconnect()
    {
        // Skips instances built with a null argument, and repeated calls, since both fields are
        // then null.
        if ((label != null) && (option != null))
        {
            unstallListeners();

            // set null to help gc
            label = null;
            option = null;
        }
    }

  /**------------------------------------------------------------------------------
 * Install listeners
 -----------------------------------------------------------------------------*/
    private void installListeners()
    {
        // The option is the only source watched, since the label depends on nothing else.
        option.addEnableListener(optEnableListener);
    }

  /**------------------------------------------------------------------------------
     * Remove listeners
     -----------------------------------------------------------------------------*/
    private void unstallListeners()
    {
        option.removeEnableListener(optEnableListener);
    }

    protected Label                     label;
    protected Option                    option;
    /**
     * Created with the object, before the constructor body, so the instance registered in
     * installListeners is the same one removed in unstallListeners.
     */
    private OptionEnableListener         optEnableListener = new OptionEnableListener()
    {
        @Override
        public void enableChanged(OptionEvent event)
        {
            // refresh label
            refreshEnable();
        }
    };
}
