// Stand-in for the host IDE's document browser (the maker's plug-in com.velrator.tools.smartbrowser, not published): the service that shows news from RSS sites.
package com.velrator.tools.smartbrowser.notification.api;

public interface INotificationService {

	/**
	 * Adds an RSS site whose news are shown under the category.
	 */
	void addRssSite(String url, String category);
}
