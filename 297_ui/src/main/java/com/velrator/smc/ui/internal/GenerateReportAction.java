/*
 * Push-button action that asks the editor support to generate the project report. Its label comes
 * from the messages bundle and its icon from the plugin.
 */
package com.velrator.smc.ui.internal;

import com.velrator.smc.ui.Activator;
import com.velrator.smc.ui.Messages;
import com.velrator.smc.ui.page.IEditorPageSupport;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

public class GenerateReportAction extends Action {

    /** Reference to the editor support */
    private IEditorPageSupport editorSupport;

    public GenerateReportAction(IEditorPageSupport editorSupport) {
        super(Messages.SmcEditor_GenReport, AS_PUSH_BUTTON);
        this.editorSupport = editorSupport;
    }

    public void run() {
        editorSupport.doGenerateProjectReport();
    }

    public ImageDescriptor getImageDescriptor() {
        return Activator.getImageDescriptor("icons/GenerateReport.ico");
    }
}
