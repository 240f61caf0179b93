/*
 * Supplies rows to a JFace structured viewer by turning a List input into an array of its
 * elements; any other input, including null, yields no rows, and nothing is kept between inputs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.helpers;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ModelContentProvider implements IStructuredContentProvider {

	@Override
	public void dispose() {

	}

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof List<?>) {
			List<?> modules = (List<?>)inputElement;
			return modules.toArray();
		}
		return new Object[] {};
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
