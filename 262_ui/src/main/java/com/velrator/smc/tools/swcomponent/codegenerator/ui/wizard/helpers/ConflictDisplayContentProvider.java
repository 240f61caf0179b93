package com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.helpers;

import com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.model.ConflictDispalyTreeModel;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Tree content of the conflict display: the input node itself is not shown, its setting rows and
 * sub-nodes are the top level. Each node lists its setting rows before its sub-nodes.
 */
public class ConflictDisplayContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	/**
	 * Only nodes have children; setting rows and any other element give none.
	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof ConflictDispalyTreeModel) {
			return ((ConflictDispalyTreeModel) parentElement).getChildren();
		}
		return new Object[] {};
	}

	/**
	 * The model keeps no links to parents.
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
