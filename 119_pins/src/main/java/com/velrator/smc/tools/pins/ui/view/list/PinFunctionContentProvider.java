package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.tools.pins.ui.viewmodel.PinFunctionDataModel;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Content of the pin function list: one flat row per pin function model of a
 * {@link PinFunctionDataModel}.
 */
public class PinFunctionContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof PinFunctionDataModel) {
			return ((PinFunctionDataModel) inputElement).getData().toArray();
		}
		return new Object[0];
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		return false;
	}
}
