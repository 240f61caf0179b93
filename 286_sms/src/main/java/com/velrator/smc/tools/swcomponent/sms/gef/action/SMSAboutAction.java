/*
 * Action with a fixed id, icon and texts that opens the SMS about dialog for the configuration,
 * under the given shell.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.action;

import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.dialog.SMSAboutDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Shell;

/**
 * This class handle SMS about action
 */
public class SMSAboutAction extends Action {

    private Shell parent;

    private SMSConfiguration configuration;

    /**
     * The shell and configuration are kept only to build the dialog on each run; the id, icon and
     * texts are set once here.
     */
    public SMSAboutAction(Shell parent, SMSConfiguration configuration) {
        this.parent = parent;
        this.configuration = configuration;
        setId("com.velrator.smc.tools.swcomponent.sms.about_open"); //$NON-NLS-1$
        setImageDescriptor(SMSPlugin.getImageDescriptor("resources/icons/Icon_About.png")); //$NON-NLS-1$
        setToolTipText(Messages.SMSAboutAction_AboutSMSToolTip);
        setText(Messages.SMSAboutAction_SMSAboutActionText);
    }

    public void run() {
        // A new dialog is built on each run, so no dialog state carries over from one run to the
        // next.
        SMSAboutDialog dialog = new SMSAboutDialog(parent, configuration);
        dialog.open();
    }
}
