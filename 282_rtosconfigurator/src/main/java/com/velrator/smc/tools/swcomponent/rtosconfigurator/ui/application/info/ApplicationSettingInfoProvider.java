/*
 * Tree content provider that lets a JFace viewer walk ApplicationSettingInfo, WizardAppSettingInfo
 * and ApplicationSettingItem nodes; roots and children use the same lookup, so any of the three
 * can serve as viewer input or as a node.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.application.info;

import java.util.Collections;

import org.eclipse.jface.viewers.ITreeContentProvider;

public class ApplicationSettingInfoProvider implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof ApplicationSettingInfo) {
			return ((ApplicationSettingInfo) inputElement).getItem().toArray();
		}
		if (inputElement instanceof WizardAppSettingInfo) {
			return ((WizardAppSettingInfo) inputElement).getItem().toArray();
		}
		if (inputElement instanceof ApplicationSettingItem) {
			return ((ApplicationSettingItem) inputElement).getChildren().toArray();
		}
		// Any other element, including null, gives an empty array.
		return Collections.emptyList().toArray(new Object[0]);
	}

	public Object[] getChildren(Object parentElement) {
		return getElements(parentElement);
	}

	/**
	 * Parents are not tracked; every element reports null.
	 */
	public Object getParent(Object element) {
		return null;
	}

	/**
	 * Mirrors getElements, so an element reports children exactly when getElements would return
	 * some.
	 */
	public boolean hasChildren(Object element) {
		if (element instanceof ApplicationSettingInfo) {
			return !((ApplicationSettingInfo) element).getItem().isEmpty();
		}
		if (element instanceof WizardAppSettingInfo) {
			return !((WizardAppSettingInfo) element).getItem().isEmpty();
		}
		if (element instanceof ApplicationSettingItem) {
			return !((ApplicationSettingItem) element).getChildren().isEmpty();
		}
		return false;
	}
}
