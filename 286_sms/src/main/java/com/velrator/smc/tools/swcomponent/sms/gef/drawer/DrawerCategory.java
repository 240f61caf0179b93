/*
 * Holds one parsed drawer category: its file version, its folder path, and its drawers keyed by
 * id, plus a separate list of ids in the order they were added. Only package-level setters and add
 * methods change it, so DrawerParser fills it and callers get read-only views.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.drawer;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class DrawerCategory implements IDrawerCategory {

	private String fileVersion;
	private String folderPath;
	/**
	 * Ids in the order they were added. A repeated id appears twice here, while the map keeps only
	 * the last drawer given for it.
	 */
	private Collection<String> order;
	private Map<String, IDrawer> drawers;
	
	public DrawerCategory() {
		order = new LinkedList<String>();
		drawers = new HashMap<String, IDrawer>();
	}

	/**
	 * @param fileVersion the fileVersion to set
	 */
	void setFileVersion(String fileVersion) {
		this.fileVersion = fileVersion;
	}

	/**
	 * @param folderPath the folderPath to set
	 */
	void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}
	
	/**
	 * Null drawers are skipped. Otherwise the id is appended to the order and the drawer replaces
	 * any earlier drawer with the same id.
	 */
	void addDrawer(IDrawer drawer){
		if(drawer==null){
			return;
		}
		order.add(drawer.getId());
		drawers.put(drawer.getId(), drawer);
	}
	
	void addDrawers(Collection<IDrawer> drawers){
		if(drawers==null){
			return;
		}
		for(IDrawer drawer: drawers){
			addDrawer(drawer);
		}
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawerCategory#getFileVersion()
	 */
	@Override
	public String getFileVersion() {
		return fileVersion;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawerCategory#getFolderPath()
	 */
	@Override
	public String getFolderPath() {
		return folderPath;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawerCategory#getDrawer(java.lang.String)
	 */
	@Override
	public IDrawer getDrawer(String id) {
		// A null id returns null without touching the map.
		if(id!=null && drawers.containsKey(id)){
			return drawers.get(id);
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawerCategory#containsDrawer(java.lang.String)
	 */
	@Override
	public boolean containsDrawer(String id) {
		if(id!=null && drawers.containsKey(id)){
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawerCategory#getOrder()
	 */
	@Override
	public Collection<String> getOrder() {
		// Read-only view backed by the live list, so later additions show through it.
		return Collections.unmodifiableCollection(order);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawerCategory#getDrawers()
	 */
	@Override
	public Collection<IDrawer> getDrawers() {
		// Values come in hash order, not insertion order; use getOrder to sequence them.
		return Collections.unmodifiableCollection(drawers.values());
	}

}
