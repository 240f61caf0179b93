// Stand-in for the host IDE's document browser (the maker's plug-in com.velrator.tools.smartbrowser, not published): the service that opens its document list.
package com.velrator.tools.smartbrowser.view.api;

import java.util.List;

public interface IUIService {

	/**
	 * Opens the list of the documents of the given kind for the device that meet the conditions.
	 */
	void showFilteredDocumentList(DocumentType type, List<IFilterCondition> conditions, String family, String group,
			String device);

	/**
	 * Opens the list of the named documents of the given kind for the device.
	 */
	void showDocumentList(DocumentType type, List<String> documents, String family, String group, String device);
}
