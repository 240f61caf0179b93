/*
 * Reacts when an editor reports it has finished initializing for a project, and checks whether
 * downloadable data should be refreshed. For RX projects that have a board it asks the boards
 * download manager whether newer board files exist. If so, it asks the user on the UI thread and
 * runs the update in a background job, which reloads the board registry and may then suggest a
 * restart. For RL78 and RX projects it always schedules a background refresh of the categories
 * list.
 */
package com.velrator.smc.tools.swcomponent.fit.extend.update;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.board.page.BoardRegistry;
import com.velrator.smc.tools.swcomponent.fit.extend.Activator;
import com.velrator.smc.tools.swcomponent.fit.utility.BoardInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.ui.page.event.AsynEditorInitializedEvent;
import com.velrator.tools.github.common.boards.BoardsDownloadManager;
import com.velrator.tools.github.common.categories.CategoriesDownloadManager;

import java.util.Optional;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.swt.widgets.Display;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(
		property = {
				"event.topics:String=com/velrator/smc/asyn/EditorInitialized"
				})
public class AsynEditorInitializedEventHandler implements EventHandler {

	private static final Set<String> CATEGORIES_DEVICE_FAMILIES = Set.of("RL78", "RX");

	private static final String BOARDS_DOWNLOAD_KEY = "smcBoardsDownload";

	@Override
	public void handleEvent(Event event) {
		AsynEditorInitializedEvent e = (AsynEditorInitializedEvent) (Object) event;
		ISMCProject smcProject = e.getProject();
		if (smcProject == null) {
			return;
		}
		if (PlatformInfoUtil.isRxProject(smcProject)) {
			// A null board ID ends the board check here, so projects without a board get no
			// prompt.
			Optional.ofNullable(BoardInfoUtil.getBoardDisplay(smcProject)).ifPresent(this::checkBoardFileUpdates);
		}
		if (CATEGORIES_DEVICE_FAMILIES.contains(PlatformInfoUtil.getFamilyName(smcProject))) {
			checkCategoriesFileUpdate();
		}
	}

	/**
	 * Check for board file updates and handle the update process if required.
	 * 
	 * @param boardId the ID of the current board used in the project
	 */
	private void checkBoardFileUpdates(String boardId) {
		// Stays false if the check throws, so a failed lookup is logged and no prompt is shown.
		boolean hasBoardFileUpdate = false;
		try {
			hasBoardFileUpdate = BoardsDownloadManager.getInstance().hasBoardFileUpdate(boardId);
		} catch (CoreException e1) {
			Activator.logException(e1);
		}

		if (hasBoardFileUpdate) {
			// The dialog must run on the UI thread, while event handlers may be called from other
			// threads.
			Display.getDefault().asyncExec(() -> {
				// The toggle's state is kept in the plug-in preference store under the boards
				// download key.
				MessageDialogWithToggle dialog = MessageDialogWithToggle.openYesNoQuestion(
						Display.getDefault().getActiveShell(), Messages.AsynEditorInitializedEventHandler_BoardUpdateTitle,
						Messages.AsynEditorInitializedEventHandler_BoardUpdateAvailable, null, false,
						Activator.getDefault().getPreferenceStore(), BOARDS_DOWNLOAD_KEY);

				if (IDialogConstants.YES_ID == dialog.getReturnCode()) {
					// Board packages are reloaded before listeners are notified, so they see the
					// new boards; the restart prompt comes last.
					Job updateJob = Job.create(Messages.AsynEditorInitializedEventHandler_BoardUpdateTitle, monitor -> {
						BoardsDownloadManager.getInstance().updateBoardFiles();
						BoardRegistry.getInstance().loadBoardPackages();
						BoardRegistry.getInstance().notifyBoardUpdated();
						promptEditorRestart(boardId);
					});
					// A long-running user job, so the platform shows its progress to the user.
					updateJob.setPriority(Job.LONG);
					updateJob.setUser(true);
					updateJob.schedule();
				} else if (IDialogConstants.NO_ID == dialog.getReturnCode() && dialog.getToggleState()) {
					try {
						BoardsDownloadManager.getInstance().setBoardFileUpdateCheck(boardId, false);
					} catch (CoreException e1) {
						Activator.logException(e1);
					}
				}
			});
		}
	}

	/**
	 * Prompt an editor restart once no further board file update is pending.
	 *
	 * @param boardId the ID of the current board used in the project
	 */
	private void promptEditorRestart(String boardId) {
		try {
			// Checks again after the update, so the restart hint appears only when no further
			// update remains for this board.
			boolean hasBoardFileUpdate = BoardsDownloadManager.getInstance().hasBoardFileUpdate(boardId);
			if (!hasBoardFileUpdate) {
				Display.getDefault()
						.asyncExec(() -> MessageDialog.openInformation(Display.getDefault().getActiveShell(),
								Messages.AsynEditorInitializedEventHandler_BoardUpdateTitle,
								Messages.AsynEditorInitializedEventHandler_BoardUpdateRestart));
			}
		} catch (CoreException e) {
			Activator.logException(e);
		}
	}

	/**
	 * Schedule a job that updates the Categories list.
	 */
	private void checkCategoriesFileUpdate() {
		Job updateJob = Job.create(Messages.AsynEditorInitializedEventHandler_CategoriesUpdateTitle, monitor -> {
			try {
				// A failure is logged inside the job and not rethrown.
				CategoriesDownloadManager.getInstance().updateCategoriesList();
			} catch (CoreException e) {
				Activator.logException(e);
			}
		});
		updateJob.setPriority(Job.LONG);
		updateJob.setUser(true);
		updateJob.schedule();
	}
}
