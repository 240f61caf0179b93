package com.velrator.smc.common.utility;

import com.velrator.smc.common.utility.api.IIndexerUtils;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;

public class IndexerUtils {
	private static final String UTILITIES_EXTENSION_POINT = ".utilities"; //$NON-NLS-1$
	private static final String INDEXER_UTILS_PROPERTY = "indexerUtils"; //$NON-NLS-1$

	/**
	 * The provider is looked up once, when this class first loads. Contributions added later are
	 * not seen.
	 */
	static private IIndexerUtils fIndexerUtilsProvider = null;

	static {
		// Get the extension registry
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// Get the utilities extension point
		// Note: There should only be one extension, if this is not the case
		// then the last extension will be used
		IConfigurationElement[] elements = registry
				.getConfigurationElementsFor(Activator.PLUGIN_ID
						+ UTILITIES_EXTENSION_POINT);
		// Each element overwrites the previous provider, so with several contributions the last
		// one wins. A failing one is logged and leaves the earlier provider in place.
		for (IConfigurationElement el : elements) {
			try {
				fIndexerUtilsProvider = (IIndexerUtils) el
						.createExecutableExtension(INDEXER_UTILS_PROPERTY);
			} catch (CoreException e) {
				Activator.logException(e);
			}
		}
	}

	/**
	 * Constructor
	 */
	private IndexerUtils() {
	}

	/**
	 * Freshen all files for indexer
	 * 
	 * @param location
	 *            the location
	 * @throws CoreException
	 */
	public static void freshenAllFiles(IPath location) throws CoreException {
		// Without a contributed provider this does nothing.
		if (fIndexerUtilsProvider != null) {
			fIndexerUtilsProvider.freshenAllFiles(location);
		}
	}
}
