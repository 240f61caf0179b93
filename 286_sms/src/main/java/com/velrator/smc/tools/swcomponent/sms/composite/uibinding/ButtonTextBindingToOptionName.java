/*
 * Shows an option's name as a button's label and keeps it current. The constructor sets the text
 * once, then listens for option name changes and for disposal of the button. A name change
 * re-reads the name on the UI thread through syncExec. Disposal calls disconnect, which removes
 * both listeners and drops the references.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionNameChangeListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Button;

public class ButtonTextBindingToOptionName {

    protected Button button;
    protected IOption option;
    private static final String NULL_NAME = "Null";

    /**
     * the text of the Button is binding to the name of the given Option
     * 
     * @param button
     * @param option
     */
    public ButtonTextBindingToOptionName(Button button, IOption option) {
        if (button == null || option == null) {
            return;
        }
        this.button = button;
        this.option = option;

        refreshText();

        installListeners();
    }

    protected void refreshText() {
        String optName = option.getName();
        // A null or empty name shows NULL_NAME instead: an option named "" labels the button
        // "Null".
        if (optName == null || optName.isEmpty()) {
            button.setText(NULL_NAME);
            return;
        }
        button.setText(option.getName());
    }

    private void installListeners() {
        option.addNameChangeListener(nameChangeListener);
        button.addDisposeListener(disposeListener);
    }

    private void unstallListeners() {
        option.removeNameChangeListener(nameChangeListener);
        button.removeDisposeListener(disposeListener);
    }

    /**
     * The fields are cleared after the first call, so later calls, including the one from the
     * dispose listener, return at once.
     */
    public void disconnect() {
        if (button == null || option == null) {
            return;
        }
        unstallListeners();
        this.button = null;
        this.option = null;
    }

    /**
     * Runs refreshText on the button's display thread and blocks the caller until it finishes, so
     * name events raised off the UI thread still update the widget on it.
     */
    private void synRefreshName() {
        button.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshText();
            }
        });
    }

    private IOptionNameChangeListener nameChangeListener = (OptionEvent event) -> synRefreshName();
    private DisposeListener disposeListener = (DisposeEvent e) -> disconnect();
}
