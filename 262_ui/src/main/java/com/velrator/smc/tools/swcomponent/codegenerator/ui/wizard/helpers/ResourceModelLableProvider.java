/*
 * Shows an Allocator by its display string in JFace viewers, and falls back to the default
 * LabelProvider text for any other element.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.helpers;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

import org.eclipse.jface.viewers.LabelProvider;

public class ResourceModelLableProvider extends LabelProvider {
	@Override
	public String getText(Object element) {

		if (!(element instanceof Allocator)) {
			return super.getText(element);
		}

		Allocator alt = (Allocator) element;

		return alt.getDisplay();
	}

}
