/*
 * Opens the element setting dialog on a diagram, then pushes the diagram's data source into its
 * children, checks their settings and refreshes the general information. The diagram can be
 * replaced through update, so one action can follow whichever diagram is current.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.action;

import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.gef.dialog.SMSElementSettingDialog;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramDataSource;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Shell;

/**
 * This class is SMS data managerment action
 */
public final class SMSDataManagerAction extends Action implements IActionUpdated {

    private Shell parent;
    private Diagram diagram;

    public SMSDataManagerAction(Shell parent, Diagram diagram) {
        this.parent = parent;
        this.diagram = diagram;

        setId("com.velrator.smc.tools.swcomponent.sms.data_manager_open"); //$NON-NLS-1$
        setToolTipText(Messages.openDataManager);
        setText(Messages.openDataManager);
        setImageDescriptor(SMSPlugin.getImageDescriptor("resources/icons/Icon_DataManager.png")); //$NON-NLS-1$
    }

    public void run() {
        Dialog dialog = new SMSElementSettingDialog(parent, diagram, Constants.DATA_NANAGER_DIALOG_TITLE);
        dialog.open();
        // These steps run whatever the dialog returned. Children are updated from the data source
        // adapter first, so the setting check and the general info both see the new data.
        IDiagramDataSource diagramDataSource = diagram.getAdapter(IDiagramDataSource.class);
        diagram.updateChildrenData(diagramDataSource);
        diagram.checkChildrenSettingErr();
        diagram.refreshGeneralInfo();
    }

    public void update(Diagram diagram) {
        this.diagram = diagram;
    }
}
