// Stand-in for the host IDE's developer assistance view (the maker's plug-in com.velrator.developerassistance, not published): the base of the contributed nodes.
package com.velrator.developerassistance.provider;

import org.eclipse.core.runtime.Platform;

public abstract class AbstractDapNode implements IDapNode {

	/**
	 * @return what the platform's adapter factories make of this node, or null
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return Platform.getAdapterManager().getAdapter(this, adapter);
	}
}
