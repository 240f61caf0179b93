/*
 * Handles a request to download a software module, but only for the RX platform family; every
 * other family gets false. The request goes to a class contributed to the fitdownload extension
 * point. If that download succeeds, the shared component sources are reinitialized so the new
 * module can be found.
 */
package com.velrator.smc.tools.swcomponent.fit.extend.fitdownload;

import com.velrator.smc.tools.swcomponent.fit.component.SourceInitialier;
import com.velrator.smc.tools.swcomponent.fit.extend.Activator;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwComponentDownloadLinkProvider;
import com.velrator.tools.fitdownload.ui.extension.ISwComponentDownloadProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public class FITDownload implements ISwComponentDownloadLinkProvider {

	@Override
	public boolean downloadModule(String platformFamily, String moduleID) {
		if (!"RX".equals(platformFamily)) {
			return false;
		}

		IConfigurationElement[] configElements = Platform
				.getExtensionRegistry().getConfigurationElementsFor(
						"com.velrator.tools.fitdownload.ui.download");
		// Only the first contribution whose class can be created is used, and its result is
		// returned even when it is false. A contribution that fails to be created is logged, and
		// the loop moves on to the next one.
		for (IConfigurationElement element : configElements) {
			try {
				ISwComponentDownloadProvider downloadProvider = (ISwComponentDownloadProvider) element
						.createExecutableExtension("class");
				boolean result = downloadProvider.downloadFITModule(moduleID);
				if (result) {
					SourceInitialier.reinitialize();
				}
				return result;
			} catch (CoreException e) {
				Activator.logException(e);
			}

		}
		// Reached when there are no contributions or when none of them could be created.
		return false;
	}

}
