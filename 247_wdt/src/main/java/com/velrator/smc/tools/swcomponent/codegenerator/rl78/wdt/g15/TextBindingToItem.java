/*
 * Shows, in an SWT text field, the interval-time formula that matches the currently selected item
 * of an option. The constructor stores the field and the option, writes the first formula, then
 * registers a selection listener and a dispose listener. A selection change re-runs refreshText on
 * the display thread. Disposing the field calls disconnect, which removes both listeners and drops
 * the references so the binding does nothing further.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

/**
 * Synchronize Text with Item.
 */
public class TextBindingToItem {
    private Text         text;
    private IOption      option;

    public TextBindingToItem(Text text, IOption option) {
        // With a null argument the constructor leaves both fields null and registers nothing, so a
        // later disconnect returns at once.
        if (text == null || option == null) {
            return;
        }
        this.text = text;

        this.option = option;

        // The text is written before the listeners are added, so the field is filled even if no
        // selection change ever fires.
        refreshText();

        installListeners();
    }

    /**
     * Refresh Text
     */
    protected void refreshText() {
        String activeItemId = option.getSelection().getId();
        // Each id maps to 2^n/fIL times 0.75 with n taken from the id, so "9s" shows the 2^9
        // formula; an id without a case leaves the text as it was.
        switch (activeItemId) {
    		case "6s":
                this.text.setText("2^6/fIL \u00d7 0.75");
                break;
            case "7s":
                this.text.setText("2^7/fIL \u00d7 0.75");
                break;
            case "8s":
                this.text.setText("2^8/fIL \u00d7 0.75");
                break;
            case "9s":
                this.text.setText("2^9/fIL \u00d7 0.75");
                break;
            case "11s":
                this.text.setText("2^11/fIL \u00d7 0.75");
                break;
            case "13s":
                this.text.setText("2^13/fIL \u00d7 0.75");
                break;
            case "14s":
                this.text.setText("2^14/fIL \u00d7 0.75");
                break;
            case "16s":
                this.text.setText("2^16/fIL \u00d7 0.75");
                break;
		}
    }

    public void disconnect() {
        // This guard makes disconnect idempotent: after the first call both fields are null, so
        // later calls, including one from the dispose listener, return.
        if (this.text == null || this.option == null) {
            return;
        }
        unstallListeners();
        // The references are cleared only after the listeners are removed, because removal needs
        // them.
        this.text = null;
        this.option = null;
    }

    private void installListeners() {
        option.addSelectionListener(this.optionSelectionListener);
        text.addDisposeListener(this.disposeListener);
    }

    private void unstallListeners() {
        option.removeSelectionListener(this.optionSelectionListener);
        text.removeDisposeListener(this.disposeListener);
    }

    /**
     * execute refreshText in UI thread. Synchronized.
     */
    private void synRefreshVisible() {
        // syncExec runs refreshText on the UI thread and blocks the caller until it finishes, so
        // selection events raised on other threads can still update the widget.
        text.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshText();
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so both listeners exist by the time
     * installListeners uses them.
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
            synRefreshVisible();
        }
    };
}
