// Stand-in for the host IDE's developer assistance view (the maker's plug-in com.velrator.developerassistance, not published): a common navigator whose content is what the contributions (extension point com.velrator.developerassistance.dapDescriptor) give for each open project.
package com.velrator.developerassistance.view;

import org.eclipse.ui.navigator.CommonNavigator;

public class DeveloperAssistanceView extends CommonNavigator {

	/** The view's id, also the id of its viewer to which contributions bind actions. */
	public static final String ID = "com.velrator.developerassistance.view";
}
