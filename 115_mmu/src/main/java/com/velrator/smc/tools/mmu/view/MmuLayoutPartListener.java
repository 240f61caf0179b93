/*
 * Keeps the MMU layout view in step with the workbench editors. Activating or opening an SMC
 * editor refreshes the view. Activating another part, or closing any part, clears it unless the
 * active editor is still an SMC editor.
 */
package com.velrator.smc.tools.mmu.view;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * This class is used to listen part event. <br>
 *
 */
public class MmuLayoutPartListener implements IPartListener {

    /**
     * Parts are recognised by this id appearing in their toString text, not by a registry lookup.
     */
    private static final String SMC_EDITOR_ID = "com.velrator.smc.ui.internal.SmcEditor"; //$NON-NLS-1$

    private MmuLayoutViewPart view;

    public MmuLayoutPartListener(ViewPart view) {
        // The cast throws ClassCastException unless the given view is an MmuLayoutViewPart.
        this.view = (MmuLayoutViewPart) view;
    }

    @Override
    public void partActivated(IWorkbenchPart part) {
        if(part.toString().contains(SMC_EDITOR_ID)) {
            view.updateContent();
        }
        else if(!isSmcEditorOpening()) {
            view.clearContent();
        }
    }

    @Override
    public void partBroughtToTop(IWorkbenchPart part) {}

    @Override
    public void partClosed(IWorkbenchPart part) {
        if(!isSmcEditorOpening()) {
            view.clearContent();
        }
    }

    @Override
    public void partDeactivated(IWorkbenchPart part) {}

    @Override
    public void partOpened(IWorkbenchPart part) {
        if(part.toString().contains(SMC_EDITOR_ID)) {
            view.updateContent();
        }
    }

    private boolean isSmcEditorOpening() {
        boolean result = false;
        // Reads the active page of the active window and returns false when no editor is active.
        IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
        if(editor != null && editor.toString().contains(SMC_EDITOR_ID)) {
            result = true;
        }
        return result;
    }

}
