// Stand-in for the host IDE's document browser (the maker's plug-in com.velrator.tools.smartbrowser, not published): the service that lists the documents published for a device.
package com.velrator.tools.smartbrowser.download.api;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IDownloadService {

	/**
	 * @return the documents (com.velrator.tools.smartbrowser.docs.Document) of the given type for
	 *         the device of the family
	 */
	List<Object> getDocumentList(String documentType, String device, String family, IProgressMonitor monitor);
}
