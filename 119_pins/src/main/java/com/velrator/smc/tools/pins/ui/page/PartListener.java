/*
 * Keeps ExtractedPackageView in step with whether an editor whose toString contains the SmcEditor
 * class name is in front. Activating such an editor refreshes the view and then posts a
 * preference-update event on a fixed topic. Opening one only refreshes the view. Activating any
 * other part, or closing a part, blanks the view unless the page's active editor is still such an
 * editor.
 */
package com.velrator.smc.tools.pins.ui.page;

import com.velrator.smc.prefs.event.PreferenceUpdateEvent;
import com.velrator.smc.tools.pins.ui.view.top.ExtractedPackageView;

import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class PartListener implements IPartListener {
	private String preferenceUpdateEventTopic = "com/velrator/smc/ui/onpreferenceupdate/ErrorWarning"; //$NON-NLS-1$

	public PartListener(ViewPart view) {
	}
	public void partActivated(IWorkbenchPart part) {
		// Editors are recognised by a substring of toString, not by type, so any part whose string
		// contains this class name counts.
		if (part.toString().contains("com.velrator.smc.ui.internal.SmcEditor")) { //$NON-NLS-1$
			ExtractedPackageView.updateContent();
			PreferenceUpdateEvent.postEvent(preferenceUpdateEventTopic);
		} else if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor() == null
				|| !PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor().toString()
						.contains("com.velrator.smc.ui.internal.SmcEditor")) { //$NON-NLS-1$
			// Activating a view while an SmcEditor stays the active editor leaves the content as
			// it is; only losing that editor blanks it.
			ExtractedPackageView.showBlank();
		}

	}

	public void partBroughtToTop(IWorkbenchPart part) {
	}

	public void partClosed(IWorkbenchPart part) {
		// By the time this runs the closed part is gone, so the check sees the editor that remains
		// active, or null when none is left.
		if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor() == null
				|| !PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor().toString()
						.contains("com.velrator.smc.ui.internal.SmcEditor")) { //$NON-NLS-1$
			ExtractedPackageView.showBlank();
		}

	}

	public void partDeactivated(IWorkbenchPart part) {

	}

	public void partOpened(IWorkbenchPart part) {
		if (part.toString().contains("com.velrator.smc.ui.internal.SmcEditor")) { //$NON-NLS-1$
			ExtractedPackageView.updateContent();
		}
	}
}
