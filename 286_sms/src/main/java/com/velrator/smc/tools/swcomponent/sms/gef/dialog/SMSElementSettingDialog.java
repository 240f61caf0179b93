/*
 * Setting dialog for a single block: it supplies an ElementComposite as the dialog body, while the
 * base dialog initializes it with the element, adds the OK button and restores the previous
 * preference on reopen.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.dialog;

import com.velrator.smc.tools.swcomponent.sms.composite.AbstractElementComposite;
import com.velrator.smc.tools.swcomponent.sms.composite.ElementComposite;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * use to set block settings.
 * 
 */
public class SMSElementSettingDialog extends AbstractSMSBaseDialog {

    public SMSElementSettingDialog(Shell parentShell, IBaseElement element, String title) {
        super(parentShell, element, title);
    }

    @Override
    protected AbstractElementComposite createDialogComposite(Composite parent, int i) {
        // The style passed in by the base dialog is forwarded unchanged to the composite.
        return new ElementComposite(parent, i);
    }
}
