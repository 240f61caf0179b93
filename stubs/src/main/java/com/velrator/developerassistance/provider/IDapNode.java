// Stand-in for the host IDE's developer assistance view (the maker's plug-in com.velrator.developerassistance, not published): one node of the view's tree.
package com.velrator.developerassistance.provider;

import org.eclipse.core.runtime.IAdaptable;

public interface IDapNode extends IAdaptable {

	/**
	 * @return the provider the node was made for
	 */
	IDeveloperAssistanceProvider getProvider();
}
