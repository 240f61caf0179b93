// Stand-in for the host IDE's developer assistance view (the maker's plug-in com.velrator.developerassistance, not published): the labels of the view's nodes, the contributions' own for their nodes.
package com.velrator.developerassistance.view;

import com.velrator.developerassistance.provider.IDapNode;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class DapNavigatorLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof DapRootNode root) {
			return root.getText();
		}
		DapRootNode root = DapNavigatorContentProvider.getRoot(element);
		return root != null ? root.getLabelProvider().getText((IDapNode) element) : super.getText(element);
	}

	@Override
	public Image getImage(Object element) {
		if (element instanceof DapRootNode root) {
			return root.getDescriptor().getImage();
		}
		DapRootNode root = DapNavigatorContentProvider.getRoot(element);
		return root != null ? root.getLabelProvider().getImage((IDapNode) element) : null;
	}
}
