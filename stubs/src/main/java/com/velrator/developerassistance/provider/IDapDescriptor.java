// Stand-in for the host IDE's developer assistance view (the maker's plug-in com.velrator.developerassistance, not published): one contribution to the view: its entry and the providers of its content.
package com.velrator.developerassistance.provider;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.graphics.Image;

public interface IDapDescriptor {

	/**
	 * @return whether the contribution shows for the project
	 */
	boolean appliesTo(IProject project);

	IDapContentProvider createContentProvider(IDeveloperAssistanceProvider provider);

	IDapLabelProvider createLabelProvider(IDeveloperAssistanceProvider provider);

	String getText();

	Image getImage();

	int getSortCategory();
}
