package com.velrator.smc.tools.swcomponent.rl78.download.ui;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;

/**
 * Rows of the module download table: the packages of the input collection, in its order.
 */
public class ModuleDownloadContentProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Collection<?>) {
			return ((Collection<?>) inputElement).toArray();
		}
		return new Object[0];
	}
}
