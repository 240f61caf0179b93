/*
 * Labels Allocator elements in JFace viewers with their display text; every other element falls
 * back to the default LabelProvider text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.page.provider;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

import org.eclipse.jface.viewers.LabelProvider;

public class ResourceModelLableProvider extends LabelProvider{

	@Override
	public String getText(Object element) {
		if(element instanceof Allocator){
			Allocator allocator = (Allocator) element;
			return allocator.getDisplay();
		}

		return super.getText(element);
	}

}
