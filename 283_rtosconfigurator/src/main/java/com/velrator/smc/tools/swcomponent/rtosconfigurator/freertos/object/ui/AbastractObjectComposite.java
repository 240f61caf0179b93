/*
 * Base panel for FreeRTOS object editors, which holds a list of tab composites plus per-link
 * lookup maps keyed by link id. On initialization it visits each tab in order, first building its
 * object column and then loading all links from the current allocatable. The option hooks and
 * deinitialization are left empty.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TableItem;

public abstract class AbastractObjectComposite extends AbstractComposite{
	/**
	 * These four maps share link-id keys. Subclasses and tabs use them to locate a row's table
	 * item, delete label, tab type and editor.
	 */
	protected Map<String,TableItem> tableItems = new HashMap<String,TableItem>();
	protected Map<String,CLabel> deleteButtons = new HashMap<String,CLabel>();
	protected Map<String,TabType> linkTypes = new HashMap<String,TabType>();
	protected Map<String,AbastractObjectLinkComposite> linkComposites = new HashMap<String,AbastractObjectLinkComposite>();
	/**
	 * This list must be assigned before initializeComposite runs, because that method iterates it
	 * directly.
	 */
	protected List<AbastractObjectTabComposite> objectTabList;
	public List<AbastractObjectTabComposite> getObjectTabList(){return objectTabList;}
	protected TabFolder tabFolder;
	
	protected AbastractObjectComposite(Composite parent, int style) 
	{
		super(parent, style);
		// The panel uses a single column, so tabs stack vertically. The false argument means the
		// column width is not forced equal.
		setLayout(new GridLayout(1, false));
	}
	
	@Override
	protected void initializeOption() {
		
	}

	@Override
	protected void initializeComposite() {
		for( AbastractObjectTabComposite tab: 	objectTabList)
		{
			// The column is created before initAllLinks, so link rows have it in place when they
			// are filled.
			tab.createObjColumn();
			tab.initAllLinks(getAllocatable());
		}
	}

	@Override
	protected void deinitializeOption() {
		
	}

	@Override
	protected void deinitializeComposite() {
		
	}

}
