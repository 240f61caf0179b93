/*
 * Shows a clock value in MHz in an SWT text widget and keeps it current. The value comes from the
 * source's "IICClock" input socket, and it is halved when the option's selected item id is
 * "InterReferClock2". The constructor stores its references, fills the text once, then registers a
 * selection listener on the option and a dispose listener on the text. Each later selection change
 * recomputes the text. Disposing the text calls disconnect, which removes both listeners and
 * clears the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

public class LabelTextBdingToSDA {

    protected IAllocatableOptionSource source;

    protected Combo cmbSDAOutputClock;
    protected Text txtSDAOutput;
    protected IOption optSDAClock;

    public LabelTextBdingToSDA(IAllocatableOptionSource source, Combo cmbSDAOutputClock, Text txtRIICOutput,
            IOption optSDAClock) {
        // If any argument is null, nothing is stored and no listener is installed, so the object
        // stays inert and a later disconnect does nothing.
        if ((source != null) && (cmbSDAOutputClock != null) && (txtRIICOutput != null) && (optSDAClock != null)) {
            this.source = source;

            this.cmbSDAOutputClock = cmbSDAOutputClock;
            this.txtSDAOutput = txtRIICOutput;
            this.optSDAClock = optSDAClock;
            // The text is filled before the listeners go in, so it shows a value even if the
            // option never changes.
            refreshSDAValue();
            installListeners();
        }
    }

    private void refreshSDAValue() {
        // setText on a disposed SWT widget throws, so a late selection event is ignored here.
        if (txtSDAOutput.isDisposed()) {
            return;
        }
        double clockvalue = 0.000;
        double inputClock = (double) source.getInputSocket("IICClock").getValue();

        // Converts Hz to MHz, for example 80000000 becomes 80.0.
        clockvalue = Double.valueOf(inputClock) / 1000000d;

        // Example: with 80.0 MHz and "InterReferClock2" selected, the shown value is 40.0.
        if ("InterReferClock2".equalsIgnoreCase(optSDAClock.getSelection().getId())) {
            clockvalue = clockvalue / 2;
        }

        // Three decimals in the default locale, so 40.0 becomes "40.000".
        String clockvalueString = String.format("%.3f", clockvalue);
        synRefreshLabelText(clockvalueString);
    }

    private void synRefreshLabelText(final String clockvalueString) {
        // syncExec runs setText on the display's UI thread and blocks until it is done, so a
        // refresh started off the UI thread still updates the widget.
        txtSDAOutput.getDisplay().syncExec(new Runnable() {

            @Override
            public void run() {
                txtSDAOutput.setText(clockvalueString);
            }
        });
    }

    /**
     * The same instance is kept in a field so that unstallListeners can remove exactly what
     * installListeners added.
     */
    private IOptionSelectionListener OptSDAClockSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(@SuppressWarnings("unused") OptionSelectionEvent event) {
            refreshSDAValue();
        }
    };

    protected DisposeListener disposeListener = new DisposeListener() {

        @Override
        public void widgetDisposed(@SuppressWarnings("unused") DisposeEvent e) {
            disconnect();
        }
    };

    protected void installListeners() {
        optSDAClock.addSelectionListener(OptSDAClockSelectionListener);
        txtSDAOutput.addDisposeListener(disposeListener);
    }

    protected void unstallListeners() {
        optSDAClock.removeSelectionListener(OptSDAClockSelectionListener);
        txtSDAOutput.removeDisposeListener(disposeListener);
    }

    public void disconnect() {
        // This is the same all-non-null guard as the constructor, so a second call skips removing
        // the listeners again.
        if ((source != null) && (cmbSDAOutputClock != null) && (txtSDAOutput != null) && (optSDAClock != null)) {
            this.unstallListeners();
            source = null;
            this.cmbSDAOutputClock = null;
            this.txtSDAOutput = null;
            this.optSDAClock = null;
        }
    }
}
