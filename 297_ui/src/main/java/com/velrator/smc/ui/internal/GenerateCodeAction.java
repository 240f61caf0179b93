/*
 * Editor action that asks the editor support to generate the project's content. One constructor
 * builds a drop-down button whose menu comes from the given menu creator; the other builds a plain
 * push button. Both use the same label.
 */
package com.velrator.smc.ui.internal;

import com.velrator.smc.ui.Activator;
import com.velrator.smc.ui.Messages;
import com.velrator.smc.ui.page.IEditorPageSupport;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.resource.ImageDescriptor;

public class GenerateCodeAction extends Action {

    /** Reference to the editor support */
    private IEditorPageSupport editorSupport;

    public GenerateCodeAction(IEditorPageSupport editorSupport, IMenuCreator menuCreator) {
        super(Messages.SmcEditor_GenCode, AS_DROP_DOWN_MENU);
        this.editorSupport = editorSupport;
        setMenuCreator(menuCreator);
    }

    public GenerateCodeAction(IEditorPageSupport editorSupport) {
        super(Messages.SmcEditor_GenCode, AS_PUSH_BUTTON);
        this.editorSupport = editorSupport;
    }

    public void run() {
        editorSupport.doGenerateProjectContent();
    }

    public ImageDescriptor getImageDescriptor() {
        // The icon is looked up through the activator on each call instead of being stored in the
        // action.
        return Activator.getImageDescriptor("icons/GenerateCode.ico");
    }

}
