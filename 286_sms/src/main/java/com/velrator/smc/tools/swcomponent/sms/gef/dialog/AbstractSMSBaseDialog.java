/*
 * Base for modal setting dialogs that show one element in a composite supplied by a subclass.
 * createDialogArea builds that composite, initializes it with the element, and re-applies any
 * preference captured when the previous composite was disposed, so reopening the same dialog
 * object keeps the earlier settings. The composite is deinitialized on disposal, right after its
 * preference has been read.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.dialog;

import com.velrator.smc.tools.swcomponent.sms.composite.AbstractElementComposite;
import com.velrator.smc.tools.swcomponent.sms.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Form the basic dialog with initialization and deinitalization.
 * 
 */
public abstract class AbstractSMSBaseDialog extends Dialog {
    private String title;
    private IBaseElement element;

    /**
     * this field used to store the prrvious setting to resotre for the case
     * reopen settings dialog
     */
    private CompositePreference preference;

    public AbstractSMSBaseDialog(Shell parentShell, IBaseElement element, String title) {
        super(parentShell);
        this.element = element;
        this.title = title;
    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        // A null title leaves the shell text as the base dialog set it.
        if (title != null) {
            newShell.setText(title);
        }
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // Only an OK button is created, marked as the default button; there is no Cancel button.
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    }

    @Override
    final protected Control createDialogArea(Composite parent) {
        final AbstractElementComposite composite = createDialogComposite(
                (Composite) super.createDialogArea(parent), SWT.NONE);

        // The preference has to be read before deinitialize runs, so the listener captures it
        // first.
        composite.addDisposeListener(new DisposeListener() {

            public void widgetDisposed(DisposeEvent e) {
                preference = composite.getPreference();
                composite.deinitialize();

            }
        });
        // initialize runs before setPreference so the restored preference is applied on top of the
        // initialized state; on the first open the preference is still null and nothing is
        // restored.
        composite.initialize(element);

        // if the preference is set, restore to it
        if (preference != null) {
            composite.setPreference(preference);
        }
        return composite;
    }

    /**
     * create dialog composite.
     * 
     * @param parent parent.
     * @param i style.
     * @return composite.
     */
    protected abstract AbstractElementComposite createDialogComposite(Composite parent, int i);

    @Override
    public boolean close() {
        boolean result = super.close();
        return result;
    }
}
