/*
 * Builds a PCM32bitLinkComposite for an allocatable and attaches it to a table row. The table and
 * row are stored through setters and handed to the composite when it is created.
 */
package com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class PCM32bitLinkCompositeSource extends AbstractCompositeSource {
	protected Table table;
	protected TableItem item;

	public PCM32bitLinkCompositeSource(Allocatable allocatalbe) {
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

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		PCM32bitLinkComposite link = new PCM32bitLinkComposite(parent, style);
		// setTable and setItem must be called before the composite is created; otherwise null
		// values go to addOneLink.
		link.addOneLink(table, item);
		return link;
	}
}
