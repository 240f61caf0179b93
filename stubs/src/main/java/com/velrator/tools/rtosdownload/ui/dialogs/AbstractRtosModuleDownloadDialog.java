// Stand-in for the host IDE's RTOS download dialog (the maker's plug-in com.velrator.tools.rtosdownload, not published): the module download dialog for RTOS packages, with the revisions to check and the listeners told when a download ends.
package com.velrator.tools.rtosdownload.ui.dialogs;

import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;
import com.velrator.tools.moduledownload.core.model.ModuleItemModel;
import com.velrator.tools.moduledownload.ui.dialogs.AbstractModuleDownloadDialog;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.widgets.Shell;

public abstract class AbstractRtosModuleDownloadDialog extends AbstractModuleDownloadDialog {

	/**
	 * Told when a download has ended, with the downloaded modules and the folder they went to.
	 */
	public interface IDownloadUpdateListener {
		void downloadUpdated(List<ModuleItemModel> downloadedList, String downloadedPath);
	}

	private final Collection<IDownloadUpdateListener> listeners = new LinkedList<>();

	private boolean processBackground = true;

	protected AbstractRtosModuleDownloadDialog(Shell shell, String device, IModuleDownloadProvider provider) {
		super(shell, device, provider);
	}

	/**
	 * @param processBackground true to let the download go on in the background after the dialog closes
	 */
	public void setProcessBackground(boolean processBackground) {
		this.processBackground = processBackground;
	}

	public boolean isDownloadRunningBackground() {
		return processBackground;
	}

	public void addDownloadUpdateListener(IDownloadUpdateListener listener) {
		listeners.add(listener);
	}

	/**
	 * Checks the revision in the list when the dialog opens.
	 */
	public void addCheckedRevision(String revision) {
		checkedRevisions.add(revision);
	}
}
