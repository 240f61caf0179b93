/*
 * Extends the editable text binding so that, when the bound option has id "avccinput", its
 * decoration is also refreshed whenever the value of the "vccinput" option's selected item
 * changes. Both overrides call the base version first and then add or remove one extra value
 * listener on that other option's selection. Other options behave exactly as the base binding.
 */
package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.ItemEvent;
import com.velrator.smc.rx.clocks.model.listener.ItemValueListener;

import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;

public class EditableTextBindingOptionVOLSR extends EditableTextBindingOption
{
    /**------------------------------------------------------------------------------
     * Constructor
     * @param   text
     * @param   decoration
     * @param   o
     -----------------------------------------------------------------------------*/
    public EditableTextBindingOptionVOLSR(TextField text,
                                          ImageView decoration,
                                          Option o)
    {
        super(text, decoration, o);
    }

    /**------------------------------------------------------------------------------
     * Install listeners
     -----------------------------------------------------------------------------*/
    @Override
    protected void installListeners()
    {
        super.installListeners();

        // A new listener instance is made on each install, and removal must pass that same
        // instance, so a remove has to follow the install whose listener it detaches.
        itemValueListener = new ItemValueListenerVCC();
        // check on vcc
        if (option.getId().equals("avccinput"))
        {
            // The listener is attached to whatever getSelection returns at install time, so it
            // stays on that item object until it is removed.
            options.getOption("vccinput").getSelection().addValueListerner(itemValueListener);
        }

    }

    /**------------------------------------------------------------------------------
     * Remove listeners
     -----------------------------------------------------------------------------*/
    @Override
    protected void unstallListeners()
    {
        super.unstallListeners();

        if (option.getId().equals("avccinput"))
        {
            // Uses the same id test as install, so the add and remove stay paired. getSelection is
            // called again here, so it must return the item that received the listener for the
            // removal to take effect.
            options.getOption("vccinput").getSelection().removeValueListener(itemValueListener);
        }

    }

    // listener on vcc, separate from the one of the base class
    private ItemValueListenerVCC itemValueListener;

    /**------------------------------------------------------------------------------
     * Listen change of vcc
     -----------------------------------------------------------------------------*/
    private class ItemValueListenerVCC extends ItemValueListener
    {
        /**
         * Any value change on the watched item triggers the base class's decoration refresh, and
         * the event itself is not inspected.
         */
        @Override
        public void valueChanged(ItemEvent event)
        {
            // update decoration
            refreshValueDecoration();
        }
    }
}
