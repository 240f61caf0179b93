/*
 * Shows, beside the detection-condition combo, a comparison formula for the selected condition and
 * makes the label visible. The constructor fills the label at once, ties its enabled state to the
 * option and installs two listeners. A selection change re-runs the refresh on the label's UI
 * thread, and disposing the label detaches both listeners.
 */
package com.velrator.smc.swc.cg.rx.doc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Represents hot track label binding to option item. <br>
 * The label shows the condition text of the active option item and is made visible.<br>
 * 
 */
public class HottrackLabelBindingOptionItem
{

    private Label label;

    private IOption option;

    /**
     * Kept in a field so the same instance can later be removed from the option.
     */
    private OptionSelectionListener optionSelectionListener = new OptionSelectionListener();

    /**
     * Constructor.
     * 
     * @param label
     *            label to bind..
     * @param option
     *            hot track option to bind.
     */
    public HottrackLabelBindingOptionItem(Label label, IOption option)
    {
        this.label = label;
        this.option = option;
        // Runs before the listeners exist, so the label is right even if no selection event ever
        // arrives.
        refreshVisible();
        new LabelEnableBindingToOptionEnable(label, option);
        this.installListeners();
    }

    /*
     * Set text and visible.
     */
    private void refreshVisible()
    {
        // Checked in order Mismatch, Match, Less, Greater, Within, Beyond. If none is active the
        // old text stays, but the label is still made visible.
        if (this.option.isActive("Mismatch"))
        {
            this.label.setText("(DODIR \u2260 DODSR0)");
        }
        else if (this.option.isActive("Match"))
        {
            this.label.setText("(DODIR = DODSR0)");
        }
        else if (this.option.isActive("Less"))
        {
            this.label.setText("(DODIR < DODSR0)");
        }
        else if (this.option.isActive("Greater"))
        {
            this.label.setText("(DODIR > DODSR0)");
        }
        else if (this.option.isActive("Within"))
        {
            this.label.setText("(DODSR0 < DODIR < DODSR1)");
        }
        else if (this.option.isActive("Beyond"))
        {
            this.label.setText("(DODIR < DODSR0, DODSR1 < DODIR)");
        }
        // The composite creates this label hidden; this is the only place it is shown.
        this.label.setVisible(true);
    }

    /**
     * Disconnect.
     */
    public void disconnect()
    {
        // Listeners must go before the fields are cleared, since removal goes through both
        // references. A second call would meet null fields.
        this.unstallListeners();
        this.label = null;
        this.option = null;
    }

    private void installListeners()
    {
        this.option.addSelectionListener(this.optionSelectionListener);
        // disposeListener is a field initializer, so it already exists when the constructor body
        // calls this, though it is declared further down.
        this.label.addDisposeListener(this.disposeListener);
    }

    private void unstallListeners()
    {
        this.option.removeSelectionListener(this.optionSelectionListener);
        this.label.removeDisposeListener(this.disposeListener);
    }

    private void synRefreshEnable()
    {
        // syncExec runs refreshVisible on the display's UI thread and blocks the caller until it
        // finishes, so the label is only touched from that thread.
        this.label.getDisplay().syncExec(new Runnable()
        {

            public void run()
            {
                refreshVisible();
            }
        });
    }

    private DisposeListener disposeListener = new DisposeListener()
    {

        public void widgetDisposed(DisposeEvent e)
        {
            // Disposal of the label is what releases the option listener, so no other cleanup call
            // is needed.
            disconnect();
        }
    };

    /*
     * Represents an option selection listener.
     * 
     */
    private class OptionSelectionListener implements IOptionSelectionListener
    {

        public void selectionChanged(OptionSelectionEvent event)
        {
            synRefreshEnable();
        }
    }
}
