// Stand-in for the host IDE's RTOS download from GitHub (the maker's plug-in, not published): the FreeRTOS kernel packages. Without the host there is no remote catalogue, so nothing is listed and nothing is downloaded.
package com.velrator.tools.github.common.freertoskernel;

import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;
import com.velrator.tools.moduledownload.core.model.ModuleItemModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class FreeRtosKernelDownloadProvider implements IModuleDownloadProvider {

	private final Collection<String> downloadedVersions = new LinkedList<>();

	/**
	 * @return the revisions (release tags) published on the remote repository
	 */
	public List<String> getDocumentListFromRemote() throws CoreException {
		return new ArrayList<>();
	}

	/**
	 * @return the revisions downloaded by the last call of downloadModules
	 */
	public Collection<String> getDownloadedVersion() {
		return downloadedVersions;
	}

	@Override
	public List<ModuleItemModel> downloadModulesList(String device, IProgressMonitor monitor) {
		return new ArrayList<>();
	}

	@Override
	public void downloadModules(String device, String path, List<ModuleItemModel> modules, IProgressMonitor monitor) {
		downloadedVersions.clear();
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public boolean isCachable() {
		return false;
	}

	@Override
	public String getRegion() {
		return "";
	}
}
