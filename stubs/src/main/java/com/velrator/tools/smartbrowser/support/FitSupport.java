// Stand-in for the host IDE's document browser (the maker's plug-in com.velrator.tools.smartbrowser, not published): the region and account prompts, which need the host's settings, and the download of a document's sample code.
package com.velrator.tools.smartbrowser.support;

import com.velrator.tools.smartbrowser.SBCoreException;
import com.velrator.tools.smartbrowser.docs.Document;
import com.velrator.tools.smartbrowser.ui.dialogs.Prompt;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Shell;

public class FitSupport {

	/**
	 * @return whether a download region is set
	 */
	public boolean promptRegionSetting(Shell shell) throws SBCoreException {
		return new Prompt().isCheckRegionSetting() >= 0;
	}

	/**
	 * @return whether the user's account is set; without the host it is not
	 */
	public boolean promptMyVelratorSetting(Shell shell) throws SBCoreException {
		return false;
	}

	/**
	 * Downloads the document's sample code zip into the file at zipPath.
	 */
	public void downloadFitModule2(IProgressMonitor monitor, Document document, String zipPath, String device)
			throws SBCoreException, InterruptedException, IOException {
		if (monitor.isCanceled()) {
			throw new InterruptedException();
		}
		File zipFile = new File(zipPath);
		zipFile.getParentFile().mkdirs();
		try (InputStream in = new URL(document.getSampleCodeZipURL()).openStream()) {
			Files.copy(in, zipFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
