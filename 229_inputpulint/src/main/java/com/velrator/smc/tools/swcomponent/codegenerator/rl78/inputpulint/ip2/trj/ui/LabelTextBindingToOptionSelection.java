/*
 * Keeps an SWT label's text in step with an option. While the option reports "ELC" as active, the
 * label shows a fixed message; otherwise it shows a prompt filled with the actual input of the
 * selected item's value calculator. The constructor sets the text once and registers listeners on
 * the option, on each item's calculator and on the label, and every change reruns the refresh on
 * the display thread. Disposing the label, or calling disconnect, removes those listeners and
 * drops both references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj.MessagesIP2;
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

public class LabelTextBindingToOptionSelection {
    protected Label label;
    protected IOption option;

    /**
     * With a null label or option nothing is stored or registered, and a later disconnect returns
     * at once.
     */
    public LabelTextBindingToOptionSelection(Label lbl, IOption _option) {
        if (lbl != null && _option != null) {
            this.label = lbl;
            this.option = _option;

            refreshText();
            installListeners();
        }
    }

    protected void refreshText() {
	    if ( option.isActive("ELC") ) {
	        label.setText(MessagesIP2.lblSetELC);
	    }
	    else {
	        // If the selected item has no calculator, the current text is left as it is;
	        // String.replace swaps every "xxx" in the prompt for the actual input.
	        IItem activeItem = option.getSelection();
	
	        IItemValueCalculator calculator = activeItem
	                .getAdapter(IItemValueCalculator.class);
	
	        if (calculator != null)
	            label.setText(MessagesIP2.lblPromptInfo.replace("xxx", calculator.getActualInput()));
	    }
    }

    /**
     * Listeners are removed before the fields are cleared, because removal reads both fields;
     * after clearing, any repeated call returns at once.
     */
    public void disconnect() {
        if (label == null || option == null) {
            return;
        } else {
            unstallListeners();
            label = null;
            option = null;
        }
    }

    private void installListeners() {
        option.addSelectionListener(optionSelectionListener);

        // Listens on the calculator of every item, not just the selected one, so input changes are
        // still seen after the selection moves.
        IItem[] listofItems = option.getItems().toArray(new IItem[0]);

        for (IItem item : listofItems) {
            IItemValueCalculator calculator = item
                    .getAdapter(IItemValueCalculator.class);

            if (calculator != null) {
                calculator
                        .addItemValueCalculatorListener(valueCalculatorListener);
            }
        }

        label.addDisposeListener(disposeListener);
    }

    private void unstallListeners(){
        option.removeSelectionListener(optionSelectionListener);

        IItem[] listofItems = option.getItems().toArray(new IItem[0]);

        for (IItem item : listofItems) {
            IItemValueCalculator calculator = item
                    .getAdapter(IItemValueCalculator.class);

            if (calculator != null) {
                calculator
                        .removeItemValueCalculatorListener(valueCalculatorListener);
            }
        }

        label.removeDisposeListener(disposeListener);
    }

    /**
     * syncExec runs the refresh on the label's display thread and blocks the notifying thread
     * until it finishes, since SWT widgets may only be touched on that thread.
     */
    private void synRefreshText() {
        label.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshText();
            }
        });
    }

    /**
     * These listener fields are set by instance initializers, which run before the constructor
     * body, so installListeners never sees them as null.
     */
    private DisposeListener disposeListener = new DisposeListener() {
        @Override
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };

    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshText();
        }
    };

    private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener() {
        @Override
        public void actualInputChanged(ItemValueCalculatorEvent event) {
            synRefreshText();
        }
    };
}
