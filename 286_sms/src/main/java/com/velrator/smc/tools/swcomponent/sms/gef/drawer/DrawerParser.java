/*
 * Builds a DrawerCategory from a data file whose config element is named "Categories". It reads
 * that element's fileVersion attribute, takes the folder path from the data file, and turns each
 * "Category" child element into a Drawer. It returns null when the file is null or the element
 * does not match, so callers must check for null.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.drawer;

import com.velrator.smc.tools.swcomponent.sms.utility.IDataFile;
import com.velrator.smc.tools.swcomponent.sms.utility.XMLParser;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;

public final class DrawerParser {

	private static final String ELE_CATEGORIES = "Categories"; //$NON-NLS-1$
	private static final String ELE_CATEGORY = "Category"; //$NON-NLS-1$
	private static final String ATT_FILE_VERSION = "fileVersion"; //$NON-NLS-1$
	private static final String ATT_ID = "id"; //$NON-NLS-1$
	private static final String ATT_NAME = "name"; //$NON-NLS-1$
	private static final String ATT_JP_NAME = "jpName"; //$NON-NLS-1$
	private static final String ATT_ICON = "icon"; //$NON-NLS-1$
	
	
	private DrawerParser(){
		// prevent create an instance
	}

	public static IDrawerCategory parserDrawerCategory(IDataFile dataFile) {
		if(dataFile==null){
			return null;
		}
		Element configElement = dataFile.getConfigElement();
		if(!isDrawerCategoryConfigElement(configElement)){
			return null;
		}
		DrawerCategory drawerCategory = new DrawerCategory();
		
		drawerCategory.setFileVersion(configElement.getAttribute(ATT_FILE_VERSION));
		drawerCategory.setFolderPath(dataFile.getFolderPath());
		drawerCategory.addDrawers(parseDrawers(configElement));
		
		return drawerCategory;
	}
	/**
	 * DOM getAttribute yields an empty string for an absent attribute, so a missing jpName makes
	 * Drawer.getJpName fall back to the English name.
	 */
	private static Collection<IDrawer> parseDrawers(Element element) {
		Collection<IDrawer> drawers = new LinkedList<IDrawer>();
		Collection<Element> subElements = XMLParser.getSubElements(element, ELE_CATEGORY);
		Drawer drawer = null;
		for(Element subElement: subElements){
			drawer = new Drawer();
			drawer.setId(subElement.getAttribute(ATT_ID));
			drawer.setEnName(subElement.getAttribute(ATT_NAME));
			drawer.setJpName(subElement.getAttribute(ATT_JP_NAME));
			drawer.setIconPath(subElement.getAttribute(ATT_ICON));
			drawers.add(drawer);
		}
		return drawers;
	}

	private static boolean isDrawerCategoryConfigElement(Element element) {
		if(element==null){
			return false;
		}
		// Exact, case-sensitive match on the node name.
		if(element.getNodeName().equals(ELE_CATEGORIES)){
			return true;
		}
		return false;
	}
	
	
	
	

}
