/*
 * Collects every item element under the first element of the given list into Items whose parent is
 * this Dependent. An empty list yields no items, since item(0) is then null. setModuleInfo passes
 * the ModuleInfo on to each Item, and getItems returns the live collection, not a copy.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

import java.util.ArrayList;
import java.util.Collection;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Dependent extends AbstractNode {
  
	private Collection<Item> items = new ArrayList<Item>();

	private static final String itemRoot = "item";

	private Dependent(final NodeList list, final AbstractNode parent) {
		super(parent);
		final Element element = (Element) list.item(0);
		if (element != null) {
			final NodeList itemList = element.getElementsByTagName(itemRoot);
			for (int index = 0; index < itemList.getLength(); index++) {
				final Element subElement = (Element) itemList.item(index);
				final Item item = new Item(subElement, this);
				items.add(item);
			}
		}
	}

	public static Dependent constructDependent(final NodeList list, final AbstractNode parent) {
		return new Dependent(list, parent);
	}

	public Collection<Item> getItems() {
		return items;
	}

	@Override
	public void setModuleInfo(final ModuleInfo moduleInfo) {
		super.setModuleInfo(moduleInfo);
		for (final Item item : items) {
			item.setModuleInfo(moduleInfo);
		}
	}
}
