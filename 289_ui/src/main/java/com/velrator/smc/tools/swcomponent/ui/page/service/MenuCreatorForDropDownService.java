/*
 * Builds a drop-down menu with two radio items that switch the page's one tree viewer between a
 * component (software) view and a hardware view. Each switch swaps the viewer's label provider,
 * content provider and input. It saves the expanded elements of the view being left and restores
 * those saved earlier for the view being entered. Configurations found directly under the old
 * view's expanded nodes are carried across by expanding their parent chains in the new view. The
 * hardware model is built in the constructor and rebuilt by changePlatformEvent, and everything
 * else comes from the shared ComponentPageService.
 */
package com.velrator.smc.tools.swcomponent.ui.page.service;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.model.HardWareTreeModel;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.HardwareBoxConentProvider;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.HardwareBoxLabelProvider;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.INodeParents;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class MenuCreatorForDropDownService implements IMenuCreator {

	/**
	 * Created once in the constructor; getMenu(Control) ignores its argument and returns this same
	 * instance.
	 */
	private Menu menu;

	private MenuItem item1;

	private MenuItem item2;

	/**
	 * Hardware view's expanded elements, saved when switching to the component view and restored
	 * when switching back; null until the first such switch.
	 */
	private Object[] hardWareExpanded;

	/**
	 * Component view's expanded elements, saved when switching to the hardware view; null until
	 * then.
	 */
	private Object[] softWareExpanded;

	private ComponentPageService componentPageService;

	/**
	 * Scratch list filled during one switch and cleared at its end, so configurations from one
	 * switch never carry into the next.
	 */
	private List<Object> hardwareExpandConfigs = new ArrayList<Object>();

	private List<Object> softwareExpandConfigs = new ArrayList<Object>();

	private HardWareTreeModel hardWareTreeModel;

	public MenuCreatorForDropDownService(Control parent,
			ComponentPageService componentPageService) {
		menu = new Menu(parent);
		item1 = new MenuItem(menu, SWT.RADIO);
		item2 = new MenuItem(menu, SWT.RADIO);
		item1.setText(Messages.ShowByComponentView);
		item2.setText(Messages.ShowByHardWareView);
		this.componentPageService = componentPageService;
		// The component view is the initial choice, so the viewer is expected to start with the
		// software providers.
		item1.setSelection(true);
		item1.addSelectionListener(SelectionAdapterForComponent);
		item2.addSelectionListener(selsectionAdapterForHardWare);

		hardWareTreeModel = new HardWareTreeModel(componentPageService.getIsmcProject());
		hardWareTreeModel.getCreatedRootPeripheral();

	}

	/**
	 * After a platform change the old hardware model is disposed and the component-peripheral map
	 * is cleared before a new model is built. The viewer is reconfigured only while the hardware
	 * item is selected; in the component view the new model waits for the next switch.
	 */
	public void changePlatformEvent() {
		
		hardWareTreeModel.dispose();
		componentPageService.clearComponentPeripheralMap();
		hardWareTreeModel = new HardWareTreeModel(componentPageService.getIsmcProject());
		hardWareTreeModel.getCreatedRootPeripheral();
		
		if (item2.getSelection()) {
			componentPageService.getComponetPageTreeViewer().setLabelProvider(
					new HardwareBoxLabelProvider(componentPageService));
			componentPageService.getComponetPageTreeViewer()
					.setContentProvider(
							new HardwareBoxConentProvider(componentPageService
									.getIsmcProject()));
			componentPageService.getComponetPageTreeViewer().setInput(
					hardWareTreeModel);
			// asyncExec queues the refresh to run later on the UI thread, after the current event
			// has been handled.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					componentPageService.getComponetPageTreeViewer().refresh();
					
				}

			});
		}
	}

	/**
	 * SWT sends selection events both to the radio item being selected and to the one being
	 * deselected, so the work runs only when item1 is now the selected one.
	 */
	SelectionAdapter SelectionAdapterForComponent = new SelectionAdapter() {

		public void widgetSelected(SelectionEvent e) {
			componentPageService.getExpandAction().setEnabled(true);
			if (item1.getSelection()) {
				item2.setSelection(false);
				final TreeViewer treeViewer = componentPageService
						.getComponetPageTreeViewer();
				// Captured before the providers change, while the viewer still holds hardware
				// nodes.
				hardWareExpanded = treeViewer.getExpandedElements();
				ITreeContentProvider hardwareProvider = (ITreeContentProvider) treeViewer
						.getContentProvider();
				// Only direct children of expanded nodes are checked: for expanded P with children
				// C1 (a configuration) and folder F holding C2, only C1 is collected.
				for (Object object : hardWareExpanded) {
					Object[] objects = hardwareProvider.getChildren(object);
					for (Object obj : objects) {
						if (obj instanceof IConfiguration) {
							hardwareExpandConfigs.add(obj);
						}
					}
				}
				treeViewer.setContentProvider(componentPageService
						.getSwConProvider());
				treeViewer.setLabelProvider(componentPageService
						.getSwlablProvider());
				treeViewer.setInput(componentPageService.getSwConProvider()
						.getSoftWareTreeModel());
				// The software content provider must implement INodeParents for this cast.
				INodeParents nodeParents = (INodeParents) treeViewer
						.getContentProvider();

				if (softWareExpanded != null) {
					treeViewer.setExpandedElements(softWareExpanded);
				}

				// Each parent list is walked from its last entry to its first, expanding each by
				// one level: for [a, b, c], c is expanded, then b, then a. The list is handed back
				// to the provider's dispose afterwards.
				for (Object config : hardwareExpandConfigs) {
					List<Object> objects = nodeParents.getNodeParents(config);
					for (int i = objects.size(); i > 0; i--) {
						treeViewer.expandToLevel(objects.get(i - 1), 1);
					}
					nodeParents.dispose(objects);
				}
				// After each switch the remove button starts disabled; sorting is offered only in
				// the hardware view.
				componentPageService.getRemoveButton().setEnabled(false);
				componentPageService.getSortAction().setEnabled(false);
				hardwareExpandConfigs.clear();
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						treeViewer.refresh();
					}

				});
			}
		}

	};

	/**
	 * Mirror of the component listener, run only when item2 is now selected.
	 */
	SelectionAdapter selsectionAdapterForHardWare = new SelectionAdapter() {

		public void widgetSelected(SelectionEvent e) {
			componentPageService.getExpandAction().setEnabled(true);
			if (item2.getSelection()) {
				item1.setSelection(false);
				final TreeViewer treeViewer = componentPageService
						.getComponetPageTreeViewer();
				softWareExpanded = treeViewer.getExpandedElements();
				ITreeContentProvider softwareProvider = (ITreeContentProvider) treeViewer
						.getContentProvider();
				for (Object object : softWareExpanded) {
					Object[] objects = softwareProvider.getChildren(object);
					for (Object obj : objects) {
						if (obj instanceof IConfiguration) {
							softwareExpandConfigs.add(obj);
						}
					}
				}
				// The label and content providers are new instances on each switch, but the input
				// is the kept hardWareTreeModel, so the saved hardWareExpanded elements belong to
				// the same model.
				treeViewer.setLabelProvider(new HardwareBoxLabelProvider(
						componentPageService));
				treeViewer.setContentProvider(new HardwareBoxConentProvider(
						componentPageService.getIsmcProject()));
				treeViewer.setInput(hardWareTreeModel);
				INodeParents nodeParents = (INodeParents) treeViewer
						.getContentProvider();
				if (hardWareExpanded != null) {
					treeViewer.setExpandedElements(hardWareExpanded);
				}

				// Only the last entry of each parent list is expanded, by as many levels as the
				// list has: with three parents, the last one is expanded to level 3. Empty lists
				// are skipped, though dispose still runs.
				for (Object config : softwareExpandConfigs) {
					List<Object> objects = nodeParents.getNodeParents(config);
					if (objects.size() > 0) {
						treeViewer.expandToLevel(objects.get(objects.size() - 1), objects.size());
					}
					nodeParents.dispose(objects);
				}
				componentPageService.getRemoveButton().setEnabled(false);
				componentPageService.getSortAction().setEnabled(true);
				softwareExpandConfigs.clear();

				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						treeViewer.refresh();

					}

				});
			}
		}

	};

	/**
	 * Removes the listeners and disposes the menu together with its items. Called twice when the
	 * menu was opened: by the drop-down's tool item when it is disposed, then by the page.
	 */
	public void dispose() {
		// With this check the second call does nothing.
		if (menu.isDisposed()) {
			return;
		}
		item1.removeSelectionListener(SelectionAdapterForComponent);
		item2.removeSelectionListener(selsectionAdapterForHardWare);
		menu.dispose();
	}

	@Override
	public Menu getMenu(Control parent) {
		return menu;
	}

	/**
	 * The cascading form is not supported; only the Control form returns the menu.
	 */
	@Override
	public Menu getMenu(Menu parent) {
		return null;
	}

}
