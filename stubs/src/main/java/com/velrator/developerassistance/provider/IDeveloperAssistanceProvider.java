// Stand-in for the host IDE's developer assistance view (the maker's plug-in com.velrator.developerassistance, not published): the view's provider for one project, handed to the contributed content.
package com.velrator.developerassistance.provider;

import org.eclipse.core.resources.IProject;

public interface IDeveloperAssistanceProvider {

	/**
	 * @return the project the view shows
	 */
	IProject getProject();

	/**
	 * Tells the view whether its content is being updated.
	 */
	void setIsUpdating(boolean isUpdating);

	/**
	 * Asks the view to show the content again.
	 */
	void updateViewer(boolean expand);
}
