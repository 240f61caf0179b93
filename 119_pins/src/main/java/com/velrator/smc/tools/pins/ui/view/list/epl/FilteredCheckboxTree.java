package com.velrator.smc.tools.pins.ui.view.list.epl;

import com.velrator.smc.tools.pins.ui.view.list.FilteredTreeWithCombo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * Filtered tree with a column selector whose viewer is a checkbox tree. Filtering rebuilds the
 * tree items, so the check marks are set again from the models by the registered
 * {@link PreRefreshNotifier}s on every refresh. Subclasses set up the viewer in
 * {@link #initTreeViewer()}.
 */
public abstract class FilteredCheckboxTree extends FilteredTreeWithCombo {

	/**
	 * Told before the viewer refreshes, so the check states can be taken from the models.
	 */
	public interface PreRefreshNotifier {
		void preRefresh(FilterableCheckboxTreeViewer viewer, boolean filtered);
	}

	/**
	 * The style must hold SWT.CHECK for the tree items to show check boxes.
	 */
	public FilteredCheckboxTree(Composite parent, int treeStyle, PatternFilter filter) {
		super(parent, treeStyle, filter, true);
	}

	@Override
	protected TreeViewer doCreateTreeViewer(Composite parent, int style) {
		return new FilterableCheckboxTreeViewer(new Tree(parent, style));
	}

	/**
	 * Sets the content, columns and filters of the viewer.
	 */
	protected abstract void initTreeViewer();

	/**
	 * Checkbox tree viewer that tells its notifiers before each refresh, and again once the items
	 * are built or refreshed and JFace has put back their earlier check states.
	 */
	public class FilterableCheckboxTreeViewer extends CheckboxTreeViewer {

		private List<PreRefreshNotifier> notifiers = new ArrayList<>();

		public FilterableCheckboxTreeViewer(Tree tree) {
			super(tree);
		}

		public void addPreRefreshNotifier(PreRefreshNotifier notifier) {
			if (!notifiers.contains(notifier)) {
				notifiers.add(notifier);
			}
		}

		@Override
		protected void internalRefresh(Object element, boolean updateLabels) {
			notifyPreRefresh();
			super.internalRefresh(element, updateLabels);
		}

		// setInput and refresh run here; the check states the items held before are put back at
		// its end, so the notifiers set the marks from the models once more after it.
		@Override
		protected void preservingSelection(Runnable updateCode) {
			super.preservingSelection(updateCode);
			notifyPreRefresh();
		}

		private void notifyPreRefresh() {
			String filterString = getFilterString();
			boolean filtered = filterString != null && !filterString.isEmpty()
					&& !filterString.equals(getInitialText());
			for (PreRefreshNotifier notifier : notifiers) {
				notifier.preRefresh(this, filtered);
			}
		}
	}
}
