/*
 * Reacts to the asynchronous editor-initialized event and, for RX projects using FreeRTOS or
 * FreeRTOS LTS, checks whether a newer RTOS package can be fetched. It gathers the distinct
 * versions known to the local RTOS model plus the version stored for the project, picks the
 * newest, and asks GitHubRevisionManager whether that one is the latest. If not, a stored
 * preference decides whether to ask the user, open the download dialog directly, or do nothing.
 * Dialogs run later on the UI thread through Display.asyncExec, and a completed download reloads
 * the RTOS model and then reinitializes RTOSSource.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.GitHubRevisionManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.smc.ui.page.event.AsynEditorInitializedEvent;
import com.velrator.tools.freertosdownload.ui.dialogs.FreeRtosLtsDownloadDialog;
import com.velrator.tools.github.common.freertoskernel.FreeRtosKernelDownloadProvider;
import com.velrator.tools.github.freertos.download.FreeRtosDownloadProvider;
import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;
import com.velrator.tools.moduledownload.core.model.ModuleItemModel;
import com.velrator.tools.rtosdownload.ui.dialogs.AbstractRtosModuleDownloadDialog;
import com.velrator.tools.rtosdownload.ui.freertoskernel.FreeRtosKernelDownloadDialog;

import java.io.IOException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = {"event.topics=com/velrator/smc/asyn/EditorInitialized" })
public class AsynSmcEditorInitializedEventHandler implements EventHandler {
	
	private static final String	ASK_FOR_RTOS_DOWNLOAD = "askForRtosDownload";

	@SuppressWarnings("restriction")
	@Override
	public void handleEvent(Event event) {
		// The cast assumes every event on this topic is an AsynEditorInitializedEvent; any other
		// Event type throws ClassCastException.
		AsynEditorInitializedEvent e = (AsynEditorInitializedEvent) event;
		ISMCProject smcProject = e.getProject();
		
		String rtosType = RTOSConfigDataUtility.getRTOSType(smcProject).toString();
		// Type names are compared ignoring case here, so any other project kind or RTOS type
		// leaves without any dialog.
		if (!PlatformUtils.isRxProject(smcProject) || !(RTOSType.FREERTOS.toString().equalsIgnoreCase(rtosType) 
				|| RTOSType.FREERTOSLTS.toString().equalsIgnoreCase(rtosType))) {
			return;
		}

		// The contains check keeps each version once, in the order it was first met.
		List<String> rtosLocationVersion = new LinkedList<>();
		Collection<RTOS> rtoses = ModelUtility.getRTOSList(rtosType);
		for (RTOS rtos : rtoses) {
			if (!rtosLocationVersion.contains(rtos.getVersion())) {
				rtosLocationVersion.add(rtos.getVersion());
			}
		}

		// Adding the project's own version means a project using a version absent from the local
		// model is still weighed.
		String rtosVersionFromMemento = RTOSConfigDataUtility.getRTOSVersion(smcProject);
		if (!rtosLocationVersion.contains(rtosVersionFromMemento)) {
			rtosLocationVersion.add(rtosVersionFromMemento);
		}

		// sort rtos location version 
		rtosLocationVersion.sort((o1, o2) ->
				{ return -1*GitHubRevisionManager.getInstance().getRevisionComparator(rtosType).compare(o1, o2);});
		
		// The list always holds at least the project's version, so index 0 exists.
		String latestRtosVersion = rtosLocationVersion.get(0);
		
		boolean isUpToDate = GitHubRevisionManager.getInstance().isLatestVersion(rtosType, latestRtosVersion);
		
		if (!isUpToDate) {
			showInformDialog(rtosType);
		}
	}

	private void showInformDialog(String rtosType) {
		IPreferenceStore store = RTOSConfiguratorPlugin.getPreferenceStore();
		String askForRtosDownloadFref = store.getString(ASK_FOR_RTOS_DOWNLOAD);
		// Any stored value other than the three toggle constants falls back to asking the user.
		switch (askForRtosDownloadFref) {
		case MessageDialogWithToggle.PROMPT:
			openConfirmDialog(rtosType);
			break;
		case MessageDialogWithToggle.ALWAYS:
			openDownloadDialog(rtosType);
			break;
		case MessageDialogWithToggle.NEVER:
			break;
		default:
			openConfirmDialog(rtosType);
		}
	}

	private void openConfirmDialog(String rtosType) {
		// Queued on the SWT UI thread because it builds and opens dialogs.
		Display.getDefault().asyncExec(() -> {
			// Given the store and key, the toggle dialog itself writes ALWAYS or NEVER under
			// ASK_FOR_RTOS_DOWNLOAD when the user ticks the box.
			MessageDialogWithToggle dialog = MessageDialogWithToggle.openYesNoQuestion(Display.getDefault().getActiveShell(),
					Messages.msgDownloadRtosTitle, Messages.msgDownloadRtosPackage, null, false,
					RTOSConfiguratorPlugin.getPreferenceStore(), ASK_FOR_RTOS_DOWNLOAD);
			// Return code 2 is the Yes button's id in JFace's IDialogConstants.
			if (2 == dialog.getReturnCode()) {
				openDownloadDialog(rtosType);
			}
			// Saving persists the remembered choice; without it the toggle lives only in the
			// in-memory store.
			if (dialog.getToggleState()) {
				savePreferenceStore();
			}
		});
	}

	// Type names are matched exactly here, unlike the case-insensitive test in handleEvent; any
	// other type returns without a dialog.
	private void openDownloadDialog(String rtosType) {
		Display.getDefault().asyncExec(() -> {
			Shell shell = Display.getDefault().getActiveShell();
			AbstractRtosModuleDownloadDialog downloadDialog;

			if(rtosType.equals(RTOSType.FREERTOS.toString())){
				IModuleDownloadProvider provider = new FreeRtosKernelDownloadProvider();
				downloadDialog = new FreeRtosKernelDownloadDialog(shell, "all", provider);
				downloadDialog.setProcessBackground(false);
			}else if(rtosType.equals(RTOSType.FREERTOSLTS.toString())) {
				IModuleDownloadProvider provider = new FreeRtosDownloadProvider(rtosType);
				downloadDialog = new FreeRtosLtsDownloadDialog(shell, "all", provider);
				downloadDialog.setProcessBackground(false);
			}else{
				return;
			}

			// A foreground download is finished when the dialog closes, so the model reloads now;
			// a background one registers a listener that reloads when the download reports
			// completion.
			if (downloadDialog.open() == Window.OK) {
				if (!downloadDialog.isDownloadRunningBackground()) {
					reloadRTOSModel();
				} else {
					downloadDialog.addDownloadUpdateListener(this::reloadRTOSAfterDownload);
				}
			}
		});
	}
	
	// Adapts the download listener signature; the list of downloaded items and the path are
	// ignored.
	private void reloadRTOSAfterDownload(List<ModuleItemModel> downloadedList , String downloadedPath) {
		reloadRTOSModel();
	}
	
	// The model is reloaded before RTOSSource is reinitialized, the same order the preference
	// handler uses.
	private void reloadRTOSModel() {
		RTOSManager.reloadRtos();
		RTOSSource.reinitialize();
	}

	// The cast assumes the plugin's store is a ScopedPreferenceStore; an IOException is logged,
	// not rethrown.
	private void savePreferenceStore() {
		try {
			((ScopedPreferenceStore) RTOSConfiguratorPlugin.getPreferenceStore()).save();
		} catch (IOException e) {
			RTOSConfiguratorPlugin.logException(e);
		}
	}
}
