// Stand-in for the host IDE's component category download from GitHub (the maker's plug-in, not published): without the host there is no remote category list to update from.
package com.velrator.tools.github.common.categories;

import org.eclipse.core.runtime.CoreException;

public final class CategoriesDownloadManager {

	private static final CategoriesDownloadManager INSTANCE = new CategoriesDownloadManager();

	private CategoriesDownloadManager() {
	}

	public static CategoriesDownloadManager getInstance() {
		return INSTANCE;
	}

	public void updateCategoriesList() throws CoreException {
	}
}
