/*
 * Composite that shows an update message and offers one follow-up action. At construction it looks
 * up a workbench view by ID_MIGRATION_VIEW. If that view is not registered, it adds a link that
 * runs an installer command through executeCommand; otherwise it adds a button that opens the view
 * through doActionSelectedButtonShowView. Both static helpers catch failures and pass them to
 * CpcPlugin.logException instead of letting them reach the UI.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.views.IViewDescriptor;
import org.eclipse.ui.views.IViewRegistry;

public class BleCustomProfileMigrationComposite extends Composite
{
    // RbleCustomProfileView ID
    private static final String ID_MIGRATION_VIEW = "com.velrator.apltool.blera.views.RbleCustomProfileView";

    /*
     * Constructor
     */
    public BleCustomProfileMigrationComposite(Composite inParent, int inStyle)
    {
        // call super constructor
        super(inParent, inStyle);

        // composite
        setLayout(new GridLayout(1, false));

        // label for "update message"
        Label labelUpdate = new Label(this, SWT.NONE);
        labelUpdate.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
        // The one-column layout stacks this message above the single link or button added next.
        labelUpdate.setText(Messages.scfgComponentLabelQeBleUpdateMessage);

        IViewRegistry viewRegistry = PlatformUI.getWorkbench().getViewRegistry();
        // find returns null when no view with this ID is registered in the running workbench, and
        // that null selects the link branch below.
        IViewDescriptor viewDescriptor = viewRegistry.find(ID_MIGRATION_VIEW);

        // check "Velrator Custom Profile View"
        if (viewDescriptor == null)
        {
            // Velrator Software Installer link label
            Link link = new Link(this, SWT.NONE);
            link.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
            link.setText(Messages.scfgComponentLinkQeBleUpdateOpen);
            link.addSelectionListener(new SelectionAdapter() {

                @Override
                public void widgetSelected(SelectionEvent e)
                {
                    // open Velrator Software Installer Wizard
                    openDialogVelratorSoftwareInstaller();
                }
            });
        }
        else
        {
            // button for showing the view
            Button btnShowView = new Button(this, SWT.NONE);
            btnShowView.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
            btnShowView.setText(Messages.scfgComponentButtonQeBleCustomProfileOpen);
            btnShowView.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e)
                {
                    // show view
                    doActionSelectedButtonShowView(ID_MIGRATION_VIEW);
                }
            });
        }
    }

    /*
     * Show the given view
     */
    public static void doActionSelectedButtonShowView(String targetViewId)
    {
        try
        {
            // show view
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(targetViewId);
        }
        catch (Exception e)
        {
            CpcPlugin.logException(e);
        }
    }

    /*
     * Open Velrator Software Installer Wizard
     */
    public static void openDialogVelratorSoftwareInstaller() {
        // The fixed command ID is passed as is, and executeCommand decides whether the command can
        // run.
        executeCommand("com.velrator.software.installer.commands.installer.wizard");
    }

    /*
     * Execute command
     */
    public static void executeCommand(String commandId) {
        Command command = PlatformUI.getWorkbench().getService(ICommandService.class).getCommand(commandId);

        // A missing command ends the call quietly, with nothing logged.
        if (command == null)
        {
            // command not found
            return;
        }

        try
        {
            // executeWithChecks checks that the command is defined, enabled and handled before
            // running it. The empty ExecutionEvent carries no parameters or trigger, and any
            // refusal or handler failure is logged below.
            command.executeWithChecks(new ExecutionEvent());
        }
        catch (Exception e)
        {
            CpcPlugin.logException(e);
        }
    }


}
