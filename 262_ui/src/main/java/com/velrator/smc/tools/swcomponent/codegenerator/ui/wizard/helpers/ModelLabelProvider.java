/*
 * Labels Component rows in a JFace table. Column 0 shows the icon and display name, and column 1
 * shows the version; other columns and non-Component elements get no image and empty text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.helpers;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Component;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class ModelLabelProvider extends LabelProvider implements ITableLabelProvider,ITableColorProvider{

	private boolean changeColor;


	@Override
	public Image getColumnImage(Object element, int columnIndex) {

		if(!(element instanceof Component))
			return null;

		Component model = (Component)element;
		// A new descriptor is built from the icon URL on every call, and column 0 creates a new
		// Image from it each time.
		ImageDescriptor id = ImageDescriptor.createFromURL(model.getIcon());
		switch(columnIndex){
		case 0:
			return id.createImage();
		default:
			return null;
		}
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		if(!(element instanceof Component))
			return "";
		Component module = (Component)element;
		switch(columnIndex){
		case 0:
			return module.getDisplay();
		case 1:
			return module.getVersion();
		default:
			return "";
		}
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		return null;
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		// Both branches return null, so the table keeps its default background whatever
		// changeColor holds.
		if(!changeColor)
			return null;

		return null;
	}

}
