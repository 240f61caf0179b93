// Stand-in for the host IDE's core package download (the maker's plug-in com.velrator.tools.corepackagedownload, not published): the source of the core packages of a device family.
package com.velrator.tools.corepackagedownload.e2studio.download;

public class E2StudioCorePackageDownloadProvider {

	private final String family;

	public E2StudioCorePackageDownloadProvider(String family) {
		this.family = family;
	}

	public String getFamily() {
		return family;
	}
}
