/*
 * Replaces the current diagram with one loaded from a sequence file. run lets the user pick a file
 * and asks for confirmation. loadSequence then reads the memento, takes its diagram child,
 * rebuilds the configuration's diagram from it and refreshes the sequence view. calculateEnabled
 * is always true, so the lazy recalculation inherited from the base action never disables it.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.action;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.composite.ICompositeRefresh;
import com.velrator.smc.tools.swcomponent.sms.gef.dialog.SMSImportDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * This class is to handle the action of import sequence.
 */
public class SMSImportAction extends AbstractSMSBaseAction {

    private Shell parent;
    /**
     * The same object as the base class's configuration, kept with its concrete type for the
     * dialog and for refreshDiagram.
     */
    private SMSConfiguration configuration;
    private ICompositeRefresh refreshHandler;

    public SMSImportAction(Shell parent, SMSConfiguration configuration, ICompositeRefresh refreshHandler) {
        super(configuration);
        this.parent = parent;
        this.configuration = configuration;
        this.refreshHandler = refreshHandler;
        setId("com.velrator.smc.tools.swcomponent.sms.import_open"); //$NON-NLS-1$
        setImageDescriptor(SMSPlugin.getImageDescriptor("resources/icons/Icon_Import.png")); //$NON-NLS-1$
        setToolTipText(Messages.SMSPage_ImportTooltip);
        setText(Messages.SMSPage_ImportTooltip);
    }

    @Override
    public void run() {
        SMSImportDialog dialog = new SMSImportDialog(parent, configuration);
        // Any result other than OK, the zero code, ends the run without loading.
        if (dialog.open() != 0) {
            return;
        }

        String filePath = dialog.getSequenceFilePath();

        if (filePath == null) {
            return;
        }

        // The buttons are Yes at index 0 and Cancel at index 1; open returns the pressed index, so
        // only Yes loads the file.
        Dialog messageDialog = new MessageDialog(parent, Messages.SMSImportAction_Information, null,
                Messages.SMSImportAction_LoadSequenceQuestion, MessageDialog.QUESTION, 0,
                new String[] {Messages.SMSImportAction_Yes, Messages.SMSImportAction_Cancel});

        if (messageDialog.open() == 0) {
            loadSequence(new File(filePath));
        }
    }

    private void loadSequence(File file) {

        Memento memento = null;
        // A read failure reported as IOException ends here with an error box and a log entry;
        // memento stays unset and is never read.
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) { //$NON-NLS-1$
            memento = Memento.load(reader);
        } catch (IOException e1) {
            openMessageBox(Messages.SMSImportAction_ErrorOpeningFile);
            SMSPlugin.logException(e1);
            return;
        }

        // A file without a top-level diagram child is rejected before the current diagram is
        // touched.
        Memento diagramMemento = memento.getChild("diagram"); //$NON-NLS-1$

        if (diagramMemento == null) {
            openMessageBox(Messages.SMSImportAction_NoDiagramPart);
            return;
        }

        // The diagram is rebuilt before the sequence view is refreshed, so the view redraws from
        // the new model.
        configuration.refreshDiagram(diagramMemento);
        refreshHandler.refreshSequenceComposite();
    }

    protected boolean calculateEnabled() {
        return true;
    };

    public void dispose() {
        // Releases the shell and the refresh handler; run and loadSequence use both, so they
        // belong before dispose.
        parent = null;
        refreshHandler = null;
        super.dispose();
    }

    private void openMessageBox(final String message) {
        Display.getDefault().asyncExec(new Runnable() {
            public void run() {
                Shell shell = new Shell();
                MessageBox messageBox = new MessageBox(shell);
                messageBox.setText(Messages.SMSImportAction_Information);
                messageBox.setMessage(message);
                messageBox.open();
                shell.dispose();
            }
        });

    }
}
