/*
 * Keeps an SWT label's text in step with an option's selected item, showing one message when the
 * selected id is "TRGGRA" and another otherwise. The constructor sets the text once and then
 * registers a selection listener on the option and a dispose listener on the label. A selection
 * change reruns the text update on the label's display thread, and disposing the label removes
 * both listeners and clears the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm.PWMMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToOptionSelect {
    protected Label label;
    protected IOption option;

    protected String labelText;

    public LabelTextBindingToOptionSelect(Label label, IOption option) {
        // If either argument is null, nothing is bound and the fields stay null, so a later
        // disconnect returns at its own guard.
        if (label == null || option == null) {
            return;
        }
        this.label = label;
        this.option = option;
        labelText = label.getText();
        refreshText();
        installListeners();
    }

    protected void refreshText() {
        String activeItemName = option.getSelection().getId();
        if (activeItemName.equals("TRGGRA")) {
            label.setText(PWMMessages.lbltext1);
        } else {
            label.setText(PWMMessages.lbltext2);
        }
    }

    public void disconnect() {
        if (label == null || option == null) {
            return;
        }
        // Listeners are removed before the fields are cleared, because removal needs both
        // references.
        unstallListeners();
        // Clearing the fields makes a second call, such as an explicit disconnect followed by
        // disposal, stop at the guard.
        label = null;
        option = null;
    }

    private void installListeners() {
        option.addSelectionListener(optionSelectionListener);
        label.addDisposeListener(disposeListener);
    }

    private void unstallListeners() {
        option.removeSelectionListener(optionSelectionListener);
        label.removeDisposeListener(disposeListener);
    }

    private void synRefreshVisible() {
        // syncExec blocks the caller until refreshText has run on the display's thread, so the
        // label is changed only there.
        label.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshText();
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so both listeners exist when
     * installListeners registers them.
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
