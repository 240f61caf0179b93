package com.velrator.smc.tools.swcomponent.fit.ui.wizard.helpers;

import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;

import java.util.Map;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Tree content of the setting pages. A ConfigInfo input lists its properties; a Map input lists
 * its entries, and an entry whose value is itself a Map has that map's entries as children.
 */
public class SettingSelectionContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof ConfigInfo) {
			ConfigInfo configInfo = (ConfigInfo) inputElement;
			if (configInfo.getPropertyList() != null) {
				return configInfo.getPropertyList().toArray();
			}
		} else if (inputElement instanceof Map<?, ?>) {
			return ((Map<?, ?>) inputElement).entrySet().toArray();
		}
		return new Object[] {};
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof Map.Entry<?, ?>) {
			return getElements(((Map.Entry<?, ?>) parentElement).getValue());
		}
		return new Object[] {};
	}

	/**
	 * Entries keep no links to their maps.
	 */
	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

}
