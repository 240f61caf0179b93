// Stand-in for the host IDE's developer assistance view (the maker's plug-in com.velrator.developerassistance, not published): the view's root node of one contribution for one project, the provider handed to the contribution's content.
package com.velrator.developerassistance.view;

import com.velrator.developerassistance.provider.AbstractDapNode;
import com.velrator.developerassistance.provider.IDapContentProvider;
import com.velrator.developerassistance.provider.IDapDescriptor;
import com.velrator.developerassistance.provider.IDapLabelProvider;
import com.velrator.developerassistance.provider.IDeveloperAssistanceNode;
import com.velrator.developerassistance.provider.IDeveloperAssistanceProvider;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.widgets.Display;

public class DapRootNode extends AbstractDapNode implements IDeveloperAssistanceNode, IDeveloperAssistanceProvider {

	private final IProject project;
	private final IDapDescriptor descriptor;
	private final StructuredViewer viewer;
	private final IDapContentProvider contentProvider;
	private final IDapLabelProvider labelProvider;
	private volatile boolean updating;

	public DapRootNode(IProject project, IDapDescriptor descriptor, StructuredViewer viewer) {
		this.project = project;
		this.descriptor = descriptor;
		this.viewer = viewer;
		this.contentProvider = descriptor.createContentProvider(this);
		this.labelProvider = descriptor.createLabelProvider(this);
	}

	@Override
	public IDeveloperAssistanceProvider getProvider() {
		return this;
	}

	@Override
	public IProject getProject() {
		return project;
	}

	@Override
	public void setIsUpdating(boolean isUpdating) {
		updating = isUpdating;
	}

	/**
	 * Shows the contribution's content again, on the UI thread.
	 */
	@Override
	public void updateViewer(boolean expand) {
		Display.getDefault().asyncExec(() -> {
			if (viewer.getControl() != null && !viewer.getControl().isDisposed()) {
				viewer.refresh(this);
				if (expand && viewer instanceof org.eclipse.jface.viewers.AbstractTreeViewer tree) {
					tree.expandToLevel(this, 1);
				}
			}
		});
	}

	public IDapDescriptor getDescriptor() {
		return descriptor;
	}

	public IDapContentProvider getContentProvider() {
		return contentProvider;
	}

	public IDapLabelProvider getLabelProvider() {
		return labelProvider;
	}

	/**
	 * @return the contribution's text, the project's name and, while the content loads, a note of it
	 */
	public String getText() {
		return descriptor.getText() + " [" + project.getName() + "]" + (updating ? " (updating)" : "");
	}

	public void dispose() {
		contentProvider.dispose();
		labelProvider.dispose();
	}
}
