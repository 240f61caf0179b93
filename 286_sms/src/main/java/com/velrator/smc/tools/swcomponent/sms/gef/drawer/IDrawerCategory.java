/*
 * Read access to a parsed category's version, folder, drawers by id and their insertion order.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.drawer;

import java.util.Collection;

public interface IDrawerCategory {

	String getFileVersion();

	String getFolderPath();

	IDrawer getDrawer(String id);

	boolean containsDrawer(String id);

	Collection<String> getOrder();
	
	Collection<IDrawer> getDrawers();

}
