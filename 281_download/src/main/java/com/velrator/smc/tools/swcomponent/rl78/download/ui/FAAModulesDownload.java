/*
 * Handles an FAA module download request. It returns false at once for any project name other than
 * "RL78". Otherwise it opens a ModuleDownloadDialog, backed by the fixed catalog address, on the
 * current display's active shell, so it must run on the UI thread.
 */
package com.velrator.smc.tools.swcomponent.rl78.download.ui;

import com.velrator.smc.tools.swcomponent.faa.service.IDownLoadFAAModule;
import com.velrator.smc.tools.swcomponent.rl78.download.BundleUtils;

import org.eclipse.swt.widgets.Display;

public class FAAModulesDownload implements IDownLoadFAAModule {

	public static final String path = "https://tool-support.example/SmartConfigurator/RL78/G2x/faa-library-packages.json";

	@Override
	public boolean downloadModule(String projName, String hardwareName) {
		if (!"RL78".equals(projName))
			return false;
		ModuleDownloadDialog dialog = new ModuleDownloadDialog(Display.getCurrent().getActiveShell(), hardwareName,
				new ModuleDownloadProvider(path), "FAA");
		try {
			int result = dialog.open();
			// Only dialog code 0 counts as success; any other code, or a logged exception, gives
			// false.
			if (result == 0) {
				return true;
			}
		} catch (Exception e) {
			BundleUtils.logException(new Exception("Download FAA module failed!", e));
		}
		return false;
	}

}
