/*
 * Collects every binding element under the first element of the given list into Binding nodes, and
 * setModuleInfo passes the module on to each of them.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

import java.util.ArrayList;
import java.util.Collection;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ResourceBinding extends AbstractNode {
	private Collection<Binding> bindings;
	private static final String bindingRoot = "binding";

	private ResourceBinding(NodeList list, AbstractNode parent) {
		super(parent);
		bindings = new ArrayList<Binding>();
		Element element = (Element) list.item(0);
		// An empty list gives a null element here, which leaves the bindings empty instead of
		// failing.
		if (element != null) {
			NodeList bindingList = element.getElementsByTagName(bindingRoot);
			for (int index = 0; index < bindingList.getLength(); index++) {
				Element subElement = (Element) bindingList.item(index);
				Binding binding = new Binding(subElement, this);
				bindings.add(binding);
			}
		}
	}

	public static ResourceBinding constructConfiguration(NodeList list, AbstractNode parent) {
		return new ResourceBinding(list, parent);
	}

	public Collection<Binding> getBindings() {
		return bindings;
	}

	@Override
	public void setModuleInfo(ModuleInfo moduleInfo) {
		super.setModuleInfo(moduleInfo);
		for (Binding binding : bindings) {
			binding.setModuleInfo(moduleInfo);
		}
	}
}
