/*
 * Keeps a label's text in step with an option's current selection. When the "ELC" item is active,
 * the label shows a fixed message; otherwise it shows the clock actual-value message with "xxx"
 * replaced by the selected item's calculated actual input. The constructor does nothing if either
 * argument is null. Otherwise it renders once and registers listeners on the option, on each
 * item's value calculator and on label disposal. Disposing the label calls disconnect, which
 * removes those listeners and clears both fields, so a second call does nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Binding label text with option selection.
 */
public class LabelTextBindingToOptionSelection {

    protected Label label;
    protected IOption option;

    /**
     * Constructor.
     * 
     * @param label
     * @param option
     */
    public LabelTextBindingToOptionSelection(Label label, IOption option) {

        if (label != null && option != null) {
            this.label = label;
            this.option = option;
            refreshText();
            installListeners();
        }
    }

    protected void refreshText() {
        if (option.isActive("ELC")) {
            // ELC item selected: display the ELC message
            label.setText(Messages.lblSetELC);

        }
        else {
            // Other items, display actual input;
            IItem activeItem = option.getSelection();

            // If the selected item has no calculator, the label keeps whatever text it last
            // showed.
            IItemValueCalculator calculator =
                activeItem.getAdapter(IItemValueCalculator.class);
            if (calculator != null) {
                // Every "xxx" in the message is replaced, e.g. a message "xxx MHz" with actual
                // input "32" would become "32 MHz".
                label.setText(Messages.lblClockActualValue.replace("xxx", calculator
                    .getActualInput()));
            }
        }
    }

    /**
     * Disconnect UI and model.
     */
    public void disconnect() {
        if (label != null && option != null) {
            unstallListeners();
            label = null;
            option = null;
        }
    }

    private void installListeners() {
        option.addSelectionListener(optionSelectionListener);
        // Listen to the value calculator of every item.
        for (IItem item : option.getItems()) {
            IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
            // add the listener
            if (calculator != null) {
                calculator.addItemValueCalculatorListener(valueCalculatorListener);
            }

        }

        label.addDisposeListener(disposeListener);
    }

    private void unstallListeners() {
        option.removeSelectionListener(optionSelectionListener);
        // Counterpart of installListeners.
        for (IItem item : option.getItems()) {
            IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
            if (calculator != null) {
                calculator.removeItemValueCalculatorListener(valueCalculatorListener);
            }
        }

        label.removeDisposeListener(disposeListener);
    }

    private void synRefreshText() {
        // syncExec runs refreshText on the label's UI thread and blocks the caller until it
        // finishes, so model events from other threads can still update the widget.
        label.getDisplay().syncExec(new Runnable() {

            @Override
            public void run() {
                refreshText();
            }
        });
    }

    /**
     * Instance field initializers run before the constructor body, so this listener and the two
     * below are already set when installListeners registers them.
     */
    private DisposeListener disposeListener = new DisposeListener() {
        public void widgetDisposed(DisposeEvent e) {
            // Runs while the label is being disposed, so the label is still non-null and its
            // listener can be removed before the fields are cleared.
            disconnect();
        }
    };
    // OptionSelectionChanged events..
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshText();
        }
    };
    // actualInputChanged event for the sub item.
    private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener() {

        public void actualInputChanged(ItemValueCalculatorEvent event) {
            synRefreshText();
        }

    };
}
