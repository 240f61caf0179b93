package com.velrator.smc.tools.swcomponent.codegenerator.ui.page.provider;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;

/**
 * Content of the resource and work mode combos: the allocators or filter items of the collection
 * given as input.
 */
public class ResourceModelContentProvider implements IStructuredContentProvider {

	/**
	 * Only a Collection input yields entries; any other input, including null, gives an empty
	 * combo.
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Collection<?>) {
			return ((Collection<?>) inputElement).toArray();
		}
		return new Object[] {};
	}

}
