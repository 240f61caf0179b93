/*
 * Read access to a drawer's id, per-locale names and icon path.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.drawer;

public interface IDrawer {

	String getId();

	String getName();
	
	String getEnName();
	
	String getJpName();

	String getIconPath();

}
