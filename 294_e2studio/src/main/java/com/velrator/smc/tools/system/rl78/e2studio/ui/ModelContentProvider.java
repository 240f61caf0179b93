/*
 * Supplies the table rows by turning a List input into an element array for the viewer.
 */
package com.velrator.smc.tools.system.rl78.e2studio.ui;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ModelContentProvider implements IStructuredContentProvider {
	public void dispose () {
	}
	public Object[] getElements (Object inputElement) {
		// Any non-List input, null included, yields an empty array, so the table shows no rows.
		if (inputElement instanceof java.util.List) {
			@SuppressWarnings("rawtypes")
			List models = (List)inputElement;
			return models.toArray();
		}
		return new Object[0];
	}
	public void inputChanged (Viewer viewer, Object oldInput, Object newInput) {
	}
}
