/*
 * Keeps a check box's checked state in step with whether its item is the active choice of the
 * parent option, in both directions. The constructor casts the item's parent to the option, sets
 * the box once, then registers three listeners. Clicks on the box push a new selection into the
 * option. Option selection events re-read the state on the display thread through syncExec.
 * Disposal of the box calls disconnect, which removes all three listeners.
 */
package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.OptionSelectionListener;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

/**
 * The Class CheckButtonSelectionBindingToOptionSelection.
 */
@SuppressWarnings("restriction")
public class CheckButtonSelectionBindingToOptionSelection {

    /** The button. */
    protected Button button;
    
    /** The item. */
    protected ItemDao item;
    
    /** The option dao. */
    protected OptionDao optionDao;

    /**
     * Instantiates a new check button selection binding to option selection.
     *
     * @param button 
     * Instance of the button.
     * @param item Instance of the item.
     */
    public CheckButtonSelectionBindingToOptionSelection(Button button, ItemDao item) {
        // Null arguments leave the binding inert: no fields are set, no listeners are added, and
        // disconnect later returns at its own null check.
        if (button == null || item == null) {
            return;
        }
        this.button = button;
        this.item = item;
        this.optionDao = (OptionDao) item.getParent();

        // The box is synced once before listening starts; in SWT, Button.setSelection sends no
        // selection event, so this does not call back into the option.
        refreshSelection();
        // The listener fields used here are already set, because Java runs field initializers
        // before the constructor body even though they are declared further down.
        installListeners();
    }

    /**
     * Disconnect.
     */
    public void disconnect() {
        if (this.button == null || this.item == null) {
            return;
        }
        unstallListeners();
        button = null;
        item = null;
    }

    /**
     * Refresh selection.
     */
    protected void refreshSelection() {
        button.setSelection(optionDao.isActive(item.getId()));
    }

    /**
     * Install listeners.
     */
    private void installListeners() {
        optionDao.addSelectionListener(optionSelectionListener);
        button.addSelectionListener(buttonSelectionlistener);
        button.addDisposeListener(disposeListener);
    }

    /**
     * Unstall listeners.
     */
    private void unstallListeners() {
        optionDao.removeSelectionListener(optionSelectionListener);
        button.removeSelectionListener(buttonSelectionlistener);
        button.removeDisposeListener(disposeListener);
    }

    private SelectionListener buttonSelectionlistener = new SelectionListener() {
        public void widgetSelected(SelectionEvent e) {
            // The button state has already flipped when this runs, so false means the user just
            // unchecked it.
            boolean isChecked = button.getSelection();
            if (!isChecked) {
                OptionDao option = optionDao;
                // Unchecking selects the first other item of the option
                for (ItemDao tempItem : option.getItems()) {
                    // Items are compared by identity. With items [A, B] and the box bound to A,
                    // unchecking selects B; if the option has no other item, the loop ends and
                    // nothing changes.
                    if (tempItem != item) {
                        option.setSelection(tempItem.getId());
                        return;
                    }
                }
            } else {
                OptionDao option = optionDao;
                option.setSelection(item.getId());
            }
        }

        public void widgetDefaultSelected(SelectionEvent e) {
        }
    };

    private void synRefreshSelection() {
        // syncExec runs the refresh on the display thread and blocks the caller until it is done,
        // so model events from any thread can update the widget.
        button.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshSelection();
            }
        });
    }

    private DisposeListener disposeListener = new DisposeListener() {
        public void widgetDisposed(DisposeEvent e) {
            // Disposal of the button is what normally ends the binding.
            disconnect();
        }
    };

    private OptionSelectionListener optionSelectionListener = new OptionSelectionListener() {
        @Override
        public void selectionChanged(OptionEvent event) {
            synRefreshSelection();
        }
    };
}
