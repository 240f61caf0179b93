/*
 * Creates the composite for one ELC link and places its widgets into a row of an existing table.
 * The table, row and table type must be set through the setters before the composite is created,
 * because createCompositeInternal passes them straight to addOneLink.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class ELCLinkCompositeSource extends AbstractCompositeSource {

	/** Table */
	protected Table table;
	/** Row */
	protected TableItem item;
	/** Table type */
	protected String tabType;

	public ELCLinkCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	public Table getTable() {
		return table;
	}

	public void setTable(Table table) {
		this.table = table;
	}

	public TableItem getItem() {
		return item;
	}

	public void setItem(TableItem item) {
		this.item = item;
	}

	/**
	 * @return the tabType
	 */
	public String getTabType() {
		return tabType;
	}

	/**
	 * @param tabType
	 *            the tabType to set
	 */
	public void setTabType(String tabType) {
		this.tabType = tabType;
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		ELCLinkComposite link = new ELCLinkComposite(parent, style);
		// "ELCTAB" fills the destination config, resource and priority columns. Any other value
		// fills the port, pin and buffer-overwrite columns, and null throws NullPointerException.
		link.addOneLink(table, item, tabType);
		return link;
	}

}
