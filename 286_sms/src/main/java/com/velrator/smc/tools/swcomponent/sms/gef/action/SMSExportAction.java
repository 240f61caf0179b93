/*
 * Exports the current sequence to a file chosen in a dialog. run asks for a file and a name,
 * builds a memento tree rooted at a sequence element, writes it as UTF-8 and reports success or
 * failure in a message box. The dialog is given the project path, which is read once in the
 * constructor.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.action;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.dialog.SMSExportDialog;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * This class handle SMS export action
 */
public class SMSExportAction extends Action {

    private Shell parent;
    private String scfgPath;
    private SMSConfiguration configuration;

    @SuppressWarnings("hiding")
    public SMSExportAction(Shell parent, SMSConfiguration configuration) {
        this.parent = parent;
        // Captured once; a later change to the project's path is not seen by this action.
        this.scfgPath = configuration.getProject().getPath().toString();
        this.configuration = configuration;
        setId("com.velrator.smc.tools.swcomponent.sms.export_open"); //$NON-NLS-1$
        setImageDescriptor(SMSPlugin.getImageDescriptor("resources/icons/Icon_Export.png")); //$NON-NLS-1$
        setToolTipText(Messages.SMSPage_ExportTooltip);
        setText(Messages.SMSPage_ExportTooltip);
    }

    public void run() {
        SMSExportDialog dialog = new SMSExportDialog(parent, scfgPath);

        int dialogRes = dialog.open();

        // Zero is the JFace OK return code; any other result, such as cancel, writes nothing.
        if (dialogRes == 0) {
            // try-with-resources closes the writer whether or not saving fails. An IOException
            // from creating the file or saving shows the failure message and is logged.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(dialog.getFullFileName()), "UTF-8")) { //$NON-NLS-1$
                Memento memento = serializeSequence(dialog.getDisplayName());
                Memento.save(writer, memento);
                writer.flush();
                openMessageBox(Messages.SMSExportAction_ExportSuccess);
            } catch (IOException e) {
                openMessageBox(Messages.SMSExportAction_ExportFailed);
                SMSPlugin.logException(e);
            }

        }
    }

    private Memento serializeSequence(String name) {
        // Produces a sequence element with a name attribute and up to two children: first the
        // block serializer's output when the diagram adapts to one, then the diagram model's own
        // serialization. Without the adapter, only the model child is written.
        Memento sequence = new Memento("sequence"); //$NON-NLS-1$
        sequence.putString("name", name); //$NON-NLS-1$
        IBlockSerializer serializer = configuration.getDiagram().getAdapter(IBlockSerializer.class);
        if (serializer != null) {
            sequence.putChild(serializer.serialize());
        }
        sequence.putChild(configuration.getDiagram().getModel().serialize());

        return sequence;
    }

    private void openMessageBox(final String message) {
        // The box is queued on the default display's thread, so it appears after run returns. A
        // throwaway shell parents it and is disposed even if opening the box fails.
        Display.getDefault().asyncExec(new Runnable() {
            public void run() {
                Shell shell = new Shell();
                try {
                    MessageBox messageBox = new MessageBox(shell);
                    messageBox.setText(Messages.SMSExportAction_Information);
                    messageBox.setMessage(message);
                    messageBox.open();
                } finally {
                    shell.dispose();
                }
            }
        });

    }
}
