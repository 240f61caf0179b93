/*
 * Keeps an SWT label's visibility and text in step with two options. It evaluates the selections
 * once when built, then again on the label's UI thread whenever either option's selection changes.
 * Disposing the label removes all three listeners and clears the references.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.gpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class TriggerLabelHottrackCclSource {
    private Label label;

    private IOption option1;

    private IOption option2;

    private OptionSelectionListener option1SelectionListener = new OptionSelectionListener();

    private OptionSelectionListener option2SelectionListener = new OptionSelectionListener();

    public TriggerLabelHottrackCclSource(Label label, IOption option1, IOption option2) {

        super();
        this.label = label;
        this.option1 = option1;
        this.option2 = option2;

        // The label gets its initial state before listeners are added. disposeListener is already
        // set here because field initializers run before the constructor body.
        refreshVisible();
        installListeners();
    }

    /**
     * Updates the label's visibility and text from the current selections.
     */
    public void refreshVisible() {

        String itemName1 = option1.getSelection().getName();
        String itemName2 = option2.getSelection().getName();
        
        // Case A needs option1's own name, not its selection, to contain GTCCRA, and option2's
        // selected item name to contain GTCCRA. The label then shows only if option1's selection
        // name contains the InputCpt item's name.
        if (
            ((option1.getName().contains("GTCCRA")))
            && (itemName2.contains("GTCCRA"))
            ) {
            if (itemName1.contains(option1.getItem("InputCpt").getName())) {
                label.setVisible(true);
                // String.replace swaps every x in the message, not just the first.
                label.setText(Messages.lblCouterClSource.replace("x", "A"));
            } else {
                label.setVisible(false);
            }
        } else if (
            ((option1.getName().contains("GTCCRB")))
            && (itemName2.contains("GTCCRB"))
            ) {
            if (itemName1.contains(option1.getItem("InputCpt").getName())) {
                label.setVisible(true);
                label.setText(Messages.lblCouterClSource.replace("x", "B"));
            } else {
                label.setVisible(false);
            }
        } else if (
            (!itemName2.contains("GTCCRA"))
            && (!itemName2.contains("GTCCRB")) 
            ) {
            label.setVisible(false);
        }
    }

    public void disconnect() {

        // Listeners are removed before the fields are nulled because removal dereferences them; no
        // refresh may run afterwards.
        this.unstallListeners();
        label = null;
        option1 = null;
        option2 = null;

    }

    protected void installListeners() {

        option1.addSelectionListener(option1SelectionListener);
        option2.addSelectionListener(option2SelectionListener);
        label.addDisposeListener(disposeListener);

    }

    protected void unstallListeners() {

        option1.removeSelectionListener(option1SelectionListener);
        option2.removeSelectionListener(option2SelectionListener);
        label.removeDisposeListener(disposeListener);

    }

    protected void synRefreshEnable() {

        label.getDisplay().syncExec(new Runnable() {

            public void run() {
                refreshVisible();
            }
        });

    }

    protected DisposeListener disposeListener = new DisposeListener() {

        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };

    protected class OptionSelectionListener implements IOptionSelectionListener {

        public void selectionChanged (OptionSelectionEvent event) {
            synRefreshEnable();
        }
    }
}
