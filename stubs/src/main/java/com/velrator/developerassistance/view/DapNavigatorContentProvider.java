// Stand-in for the host IDE's developer assistance view (the maker's plug-in com.velrator.developerassistance, not published): the view's tree, a root node per contribution that applies to an open project, below it the contribution's own nodes.
package com.velrator.developerassistance.view;

import com.velrator.developerassistance.provider.IDapDescriptor;
import com.velrator.developerassistance.provider.IDapNode;
import com.velrator.developerassistance.provider.IDeveloperAssistanceProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;

public class DapNavigatorContentProvider implements ITreeContentProvider {

	/** The extension point of the contributions: descriptor elements, each with its class. */
	public static final String DESCRIPTOR_POINT = "com.velrator.developerassistance.dapDescriptor";

	private List<IDapDescriptor> descriptors;
	private final Map<String, DapRootNode> roots = new HashMap<>();
	private StructuredViewer viewer;

	@Override
	public void inputChanged(Viewer aViewer, Object oldInput, Object newInput) {
		viewer = (StructuredViewer) aViewer;
	}

	@Override
	public Object[] getElements(Object input) {
		List<Object> elements = new ArrayList<>();
		if (input instanceof IWorkspaceRoot root) {
			for (IProject project : root.getProjects()) {
				if (!project.isOpen()) {
					continue;
				}
				for (IDapDescriptor descriptor : getDescriptors()) {
					if (descriptor.appliesTo(project)) {
						elements.add(roots.computeIfAbsent(project.getName() + "#" + descriptor.getClass().getName(),
								key -> new DapRootNode(project, descriptor, viewer)));
					}
				}
			}
		}
		return elements.toArray();
	}

	@Override
	public Object[] getChildren(Object parent) {
		if (parent instanceof DapRootNode root) {
			return root.getContentProvider().getDapRootChildren();
		}
		if (parent instanceof IDapNode node && node.getProvider() instanceof DapRootNode root) {
			return root.getContentProvider().getChildren(node);
		}
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		if (element instanceof DapRootNode) {
			return null;
		}
		if (element instanceof IDapNode node && node.getProvider() instanceof DapRootNode root) {
			IDapNode parent = root.getContentProvider().getParent(node);
			return parent != null ? parent : root;
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof DapRootNode root) {
			return root.getContentProvider().hasDapRootChildren();
		}
		if (element instanceof IDapNode node && node.getProvider() instanceof DapRootNode root) {
			return root.getContentProvider().hasChildren(node);
		}
		return false;
	}

	@Override
	public void dispose() {
		roots.values().forEach(DapRootNode::dispose);
		roots.clear();
	}

	/**
	 * @return the root node that provides the given node's content, or null
	 */
	static DapRootNode getRoot(Object element) {
		if (element instanceof IDapNode node) {
			IDeveloperAssistanceProvider provider = node.getProvider();
			if (provider instanceof DapRootNode root) {
				return root;
			}
		}
		return null;
	}

	private List<IDapDescriptor> getDescriptors() {
		if (descriptors == null) {
			descriptors = new ArrayList<>();
			for (IConfigurationElement element : Platform.getExtensionRegistry()
					.getConfigurationElementsFor(DESCRIPTOR_POINT)) {
				try {
					descriptors.add((IDapDescriptor) element.createExecutableExtension("class"));
				} catch (CoreException e) {
					ILog.of(DapNavigatorContentProvider.class).log(e.getStatus());
				}
			}
		}
		return descriptors;
	}
}
