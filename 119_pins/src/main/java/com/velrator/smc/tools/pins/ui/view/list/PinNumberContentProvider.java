package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.tools.pins.ui.viewmodel.PinNumberDataModel;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Content of the pin number list: one flat row per pin number model of a
 * {@link PinNumberDataModel}.
 */
public class PinNumberContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof PinNumberDataModel) {
			return ((PinNumberDataModel) inputElement).getData().toArray();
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
