/*
 * Keeps an SWT label visible only while a given item is not the active choice of its option. The
 * label is refreshed on construction, and again on the display thread after each selection change
 * of the option. When the label is disposed, the listeners are removed and both references are
 * cleared.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingToItem {
    protected Label label;

    protected IItem item;

    /**
     * A null label or item leaves the binding inert, and disconnect then returns early.
     */
    public LabelVisibleBindingToItem(Label label, IItem item) {
        if ((label == null) || (item == null)) {
            return;
        }
        this.label = label;
        this.item = item;
        refreshVisible();
        installListeners();
    }

    protected void refreshVisible() {
        // The label is hidden whenever the bound item is the active selection.
        label.setVisible(!item.getOption().isActive(item.getId()));
    }

    public void disconnect() {
        if ((label == null) || (item == null)) {
            return;
        }
        unstallListeners();
        this.label = null;
        this.item = null;
    }

    private void installListeners() {
        item.getOption().addSelectionListener(optionSelectionListener);
        label.addDisposeListener(disposeListener);
    }

    private void unstallListeners() {
        item.getOption().removeSelectionListener(optionSelectionListener);
        label.removeDisposeListener(disposeListener);
    }

    private void synRefreshVisible() {
        // syncExec runs the refresh on the display thread and blocks the caller until it finishes.
        label.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshVisible();
            }
        });
    }

    private DisposeListener disposeListener = new DisposeListener() {

        // Disposing the label detaches the selection listener from the option as well.
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }

    };

    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshVisible();

        }

    };

}
