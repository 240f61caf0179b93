/*
 * Labels FilterItem elements in JFace viewers with their name; any other element gets the default
 * LabelProvider text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.page.provider;

import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;

import org.eclipse.jface.viewers.LabelProvider;

public class WorkModeLableProvider extends LabelProvider{

	@Override
	public String getText(Object element) {
		if(element instanceof FilterItem){
			FilterItem optionValue = (FilterItem) element;
			return optionValue.getName();
		}

		return super.getText(element);
	}

}
