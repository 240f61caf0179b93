/*
 * Two-way binding between a check button's checked state and whether an item is active in its
 * option. Option selection events re-read isActive for the item on the UI thread through syncExec.
 * Button clicks write back to the option through setSelection. A dispose listener on the button
 * calls disconnect, which removes all three listeners and clears the fields.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionSelectionEvent;

import java.util.Iterator;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

public class CheckButtonSelectionBindingToOptionSelection {
    protected Button button;
    protected IItem item;

    public CheckButtonSelectionBindingToOptionSelection(Button button, IItem item) {
        if (button == null || item == null) {
            return;
        }
        this.button = button;
        this.item = item;

        refreshSelection();

        installListeners();
    }

    public void disconnect() {
        if (button == null || item == null) {
            return;
        }
        unstallListeners();
        this.button = null;
        this.item = null;
    }

    protected void refreshSelection() {
        // The button is checked exactly when the option reports this item's id as active.
        button.setSelection(item.getOption().isActive(item.getId()));
    }

    private void installListeners() {
        item.getOption().addSelectionListener(this.optionSelectionListener);
        button.addSelectionListener(this.buttonSelectionlistener);
        button.addDisposeListener(this.disposeListener);
    }

    private void unstallListeners() {
        item.getOption().removeSelectionListener(this.optionSelectionListener);
        button.removeSelectionListener(this.buttonSelectionlistener);
        button.removeDisposeListener(this.disposeListener);
    }

    private SelectionListener buttonSelectionlistener = new SelectionListener() {
        // Default selection is ignored; only widgetSelected changes the option.
        @Override
        public void widgetDefaultSelected(SelectionEvent e) {

        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            // When the button is unchecked, another item is selected rather than the option being
            // cleared. For items [A, B, C] with B unchecked, the loop skips B and selects A; if B
            // is the only item, setSelection is not called.
            if (!button.getSelection()) {
                // unchecked: select the first other item of the option
                IOption option = item.getOption();
                Iterator<?> iterator = option.getItems().iterator();
                while (iterator.hasNext()) {
                    IItem tempItem = (IItem) iterator.next();
                    // Identity comparison, so only this very item object is skipped.
                    if (item == tempItem) {
                        continue;
                    }
                    option.setSelection(tempItem.getId());
                    break;
                }
            } else {
                IOption option = item.getOption();
                // Checking selects this item's id; the option's selection event then refreshes the
                // button through synRefreshSelection.
                option.setSelection(item.getId());
            }
        }
    };

    private void synRefreshSelection() {
        button.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshSelection();
            }
        });
    }

    private DisposeListener disposeListener = new DisposeListener() {
        @Override
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshSelection();
        }
    };
}
