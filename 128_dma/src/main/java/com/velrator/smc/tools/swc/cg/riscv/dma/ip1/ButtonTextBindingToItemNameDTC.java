/*
 * Keeps a button's text and an item's name matched to an option's transfer mode: both show the
 * disable-interrupt text in repeat mode and the interrupt-completed text otherwise. The
 * constructor sets the text once and registers an option selection listener and a button dispose
 * listener. A selection change refreshes the text on the button's display thread, and disposing
 * the button unregisters both listeners and clears the references.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Button;

/**
 * Bind button text and item name.
 * 
 */
public class ButtonTextBindingToItemNameDTC {

    /**
     * button
     */
    protected Button   button;
    /**
     * option
     */
    protected IOption  option;
    /**
     * item
     */
    protected IItem    item;

    /**
     * Constructor
     * 
     * @param button
     * @param option
     * @param item
     */
    public ButtonTextBindingToItemNameDTC(Button button, IOption option, IItem item) {
        // If any argument is null, nothing is bound and all fields stay null, so a later
        // disconnect call does nothing.
        if (button != null && option != null && item != null) {
            this.button = button;
            this.option = option;
            this.item = item;
            refreshText();
            installListeners();
        }
    }

    /**
     * Sets the button text and item name according to the transfer mode.
     */
    protected void refreshText() {
        if (option.isActive("transferModeRepeat")) {
            button.setText(Messages.DTCDisableInterrupt);
            item.setName(Messages.DTCDisableInterrupt);
        } else {
            button.setText(Messages.DTCInterruptCompleted);
            item.setName(Messages.DTCInterruptCompleted);
        }
    }

    /**
     * disconnect
     */
    public void disconnect() {
        // This null check makes a second call a no-op, for example when the dispose listener fires
        // after an explicit disconnect.
        if (button != null && option != null && item != null) {
            unstallListeners();
            button = null;
            option = null;
            item = null;
        }
    }

    private void installListeners() {
        option.addSelectionListener(optionSelectionListener);
        button.addDisposeListener(disposeListener);
    }

    private void unstallListeners() {
        option.removeSelectionListener(optionSelectionListener);
        button.removeDisposeListener(disposeListener);
    }

    private void synRefreshText() {
        // syncExec runs refreshText on the button's display thread and blocks the calling thread
        // until it finishes.
        button.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshText();
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so both listeners already exist when
     * installListeners is called.
     */
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshText();
        }
    };

    private DisposeListener          disposeListener          = new DisposeListener() {

                                                                  public void widgetDisposed(DisposeEvent e) {

                                                                      disconnect();
                                                                  }
                                                              };

}
