package com.velrator.smc.swc.cg.rx.gpt.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.gpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * This class is used to display text information from GTIOC Polarity setting
 * combo.
 */
public class LabelGTIOCInfoBinding {
    protected Label lblText;
    protected IOption option;

    /**
     * This option selection listener is used to sync refresh display text.
     */
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        public void selectionChanged(final OptionSelectionEvent event) {
            synRefreshSelection();
        }
    };

    /**
     * This option enable listener is used to sync refresh display text.
     */
    private IOptionEnableListener otionEnableListener = new IOptionEnableListener() {
        public void enableChanged(final OptionEnableEvent event) {
            synRefreshSelection();
        }
    };

    /**
     * This dispose listener is used to dispose all the listeners in this class.
     */
    private DisposeListener disposeListener = new DisposeListener() {
        public void widgetDisposed(final DisposeEvent e) {
            // Disposing the label removes the option listeners, so the option stops calling
            // refreshes on a widget that no longer exists.
            disconnect();
        }
    };

    /**
     * Constructor use to instance a LabelGTIOCInfoBinding instance.
     * 
     * @param iLblText
     *            the Label UI component to display text info.
     * @param iOption
     *            the option that related to GTIOC Polarity
     */
    public LabelGTIOCInfoBinding(final Label iLblText, final IOption iOption) {

        this.lblText = iLblText;
        this.option = iOption;

        // The text is set once before the listeners go in, so the label is correct before any
        // option event arrives.
        refreshText();
        installListeners();
    }

    /**
     * This method is used to refresh the text base on the value of GTIOC
     * Polarity combo.
     */
    protected void refreshText() {

        // Visibility follows the option's enabled state, and the enable listener calls back here,
        // so the label hides and shows with the option.
        lblText.setVisible(option.getEnabled());
        // Only the Item00/Item01 and Item10/Item11 pairs set text; any other selection id leaves
        // the previous text unchanged.
        switch (option.getSelection().getId()) {
        case "Item00":
        case "Item01":
            // Three words fill the lblGTIOC format; the order depends on whether the option id
            // ends in "AOut" (or "BOut" below), so both pins of a channel share this class.
            if (option.getId().endsWith("AOut")) {
                lblText.setText(String.format(Messages.lblGTIOC, Messages.low,
                        Messages.low, Messages.high));
            } else {
                lblText.setText(String.format(Messages.lblGTIOC, Messages.low,
                        Messages.high, Messages.low));
            }
            break;
        case "Item10":
        case "Item11":
            if (option.getId().endsWith("BOut")) {
                lblText.setText(String.format(Messages.lblGTIOC, Messages.high,
                        Messages.low, Messages.high));
            } else {
                lblText.setText(String.format(Messages.lblGTIOC, Messages.high,
                        Messages.high, Messages.low));
            }
            break;
        default:
        }
    }

    /**
     * This method is used to install all the listeners.
     */
    private void installListeners() {

        option.addSelectionListener(optionSelectionListener);
        option.addEnableListener(otionEnableListener);
        lblText.addDisposeListener(disposeListener);
    }

    /**
     * This method is used to uninstall all the listeners.
     */
    private void unstallListeners() {

        option.removeSelectionListener(optionSelectionListener);
        option.removeEnableListener(otionEnableListener);
        lblText.removeDisposeListener(disposeListener);
    }

    /**
     * This method is used to sync method to refresh the display text.
     */
    private void synRefreshSelection() {

        // syncExec runs the refresh on the label's display thread and blocks the caller until it
        // finishes, so option events from another thread can still update the label.
        lblText.getDisplay().syncExec(new Runnable() {
            public void run() {
                refreshText();
            }
        });
    }

    /**
     * This method is used to disconnect the option and UI components.
     */
    private void disconnect() {

        unstallListeners();
        // Listeners are removed before the fields are cleared, so no new event reaches refreshText
        // after this point.
        this.lblText = null;
        this.option = null;
    }
}
