/*
 * Keeps the conflicts view in step with the editors: activating an editor part triggers a fresh
 * conflict check, and closing a part clears the markers when SmcSupport.isNoneWorkbench is true
 * and no editor remains active.
 */
package com.velrator.smc.tools.conflicts.handlers;

import com.velrator.smc.tools.conflicts.views.ConflictsView;
import com.velrator.smc.ui.utils.SmcSupport;

import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class ConflictViewPartListener implements IPartListener {

	@Override
	public void partActivated(IWorkbenchPart part) {
		// Matches on the part's string form, so only parts whose toString includes this class name
		// trigger a check.
		if(part.toString().contains("com.velrator.smc.ui.internal.SmcEditor")){
			ConflictsView.getInstance().requestConflictCheck();
		}
	}

	@Override
	public void partBroughtToTop(IWorkbenchPart part) {
	}

	@Override
	public void partClosed(IWorkbenchPart part) {
		if(SmcSupport.isNoneWorkbench() && PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor() == null){
			ConflictsView.getInstance().clearConflictsView();
		}
	}

	@Override
	public void partDeactivated(IWorkbenchPart part) {
	}

	@Override
	public void partOpened(IWorkbenchPart part) {
	}

}
