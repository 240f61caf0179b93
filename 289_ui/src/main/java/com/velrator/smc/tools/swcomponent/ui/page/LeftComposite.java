/*
 * Builds the left panel of the component page: a toolbar with add and remove buttons above a
 * filterable, sorted tree, which is then filled with the project's organization using the
 * software-box providers. createTreeComposite must run before showDefaultTree, because
 * showDefaultTree uses the treeViewer that createTreeComposite assigns. createChangeViewMenu adds
 * a drop-down view action backed by a MenuCreatorForDropDownService, and that same service later
 * receives changePlatformEvent and dispose.
 */
package com.velrator.smc.tools.swcomponent.ui.page;

import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IOrganization;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.page.service.MenuCreatorForDropDownService;
import com.velrator.smc.tools.swcomponent.ui.page.service.action.Sorter;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.SoftwareBoxContentProvider;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.SoftwareBoxLabelProvider;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;

public class LeftComposite extends AbstractLeftCompoiste {

	private FilteredTree treeFilter;
	private ToolBar controlToolBar;
	private ToolItem addItem;
	private SoftwareBoxContentProvider swconProvider;
	private SoftwareBoxLabelProvider swlblProvider;
	private MenuCreatorForDropDownService menuCreatorForDropDownService;

	/**
	 * The treeFilter passed in is kept only until createTreeComposite, which replaces it with a
	 * newly built FilteredTree.
	 */
	public LeftComposite(FilteredTree treeFilter, ComponentPageService componentPageService) {

		super(componentPageService);
		this.treeFilter = treeFilter;

	}

	@Override
	public TreeViewer createTreeComposite(Composite leftComposite) {
		controlToolBar = new ToolBar(leftComposite, SWT.NONE);
		controlToolBar.setLayoutData(new GridData(SWT.RIGHT, GridData.FILL, true, false, 1, 1));

		addItem = new ToolItem(controlToolBar, SWT.RIGHT);

		// Each icon is a new Image owned by its tool item, and the dispose listener frees it when
		// the item is disposed.
		final Image addItemImage = ComponentUI.getImageDescriptor("icons/add_component.png").createImage();
		addItem.addDisposeListener((e) -> {
			addItemImage.dispose();
		});
		addItem.setImage(addItemImage);
		addItem.setToolTipText(Messages.AddModule);

		removeItem = new ToolItem(controlToolBar, SWT.RIGHT);
		final Image removeItemImage = ComponentUI.getImageDescriptor("icons/remove_component.png").createImage();
		removeItem.addDisposeListener((e) -> {
			removeItemImage.dispose();
		});
		removeItem.setImage(removeItemImage);
		removeItem.setToolTipText(Messages.RemoveModule);
		// Packing sizes the toolbar to fit its two items before the tree is laid out below it.
		controlToolBar.pack();

		// Both handlers are inherited, so add and remove behave the same as in the other
		// left-panel variants.
		addItem.addSelectionListener(addSelectionListener);
		removeItem.addSelectionListener(removeListener);

		// PatternFilter gives the tree a text field that hides rows whose labels do not match the
		// typed pattern.
		treeFilter = new FilteredTree(leftComposite, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION, new PatternFilter(), true);
		treeFilter.getViewer().setColumnProperties(new String[] { "component" });
		treeFilter.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		treeViewer = treeFilter.getViewer();
		treeViewer.setComparator(new Sorter());

		// The single slot matches the single column property "component" and is left null, so no
		// cell editor is installed for that column.
		CellEditor[] cellEditor = new CellEditor[1];

		treeViewer.setCellEditors(cellEditor);

		// Expansion is deferred to a later UI pass, so an input set afterwards in the same pass
		// (for example by showDefaultTree) is already in place when expandAll runs.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				treeViewer.expandAll();
			}
		});
		return treeViewer;
	}

	@Override
	public void createChangeViewMenu(ToolBar toolBar, ToolBarManager treeViewToolbarManager) {
		menuCreatorForDropDownService = new MenuCreatorForDropDownService(toolBar, getComponentPageService());
		Action dropDownActionForTreeService = new Action() {
			@Override

			public void run() {
				// Clicking the action body opens the same menu that the drop-down arrow shows.
				getMenuCreator().getMenu(toolBar).setVisible(true);
			}
		};
		dropDownActionForTreeService.setImageDescriptor(ComponentUI.getImageDescriptor("icons/filter_history.gif"));
		// Whether the view menu can be used at all is decided by the inherited
		// isSupportChangeView.
		dropDownActionForTreeService.setEnabled(isSupportChangeView());
		dropDownActionForTreeService.setToolTipText(Messages.ViewMenu);

		dropDownActionForTreeService.setMenuCreator(menuCreatorForDropDownService);

		treeViewToolbarManager.add(dropDownActionForTreeService);

	}

	@Override
	public void showDefaultTree() {
		swconProvider = new SoftwareBoxContentProvider(getSmcProject());
		treeViewer.setContentProvider(swconProvider);
		swlblProvider = new SoftwareBoxLabelProvider(getComponentPageService());
		// Both providers are registered with the page service so that other code can reach the
		// current tree's providers through it.
		getComponentPageService().setSwConProvider(swconProvider);
		getComponentPageService().setSwlablProvider(swlblProvider);
		treeViewer.setLabelProvider(swlblProvider);

		IComponentService iComponentService = ComponentUI.getInstance()
				.getService(IComponentService.class);
		IOrganization organization = iComponentService.getServiceEntry(getSmcProject()).getOrganization();

		// Setting the input makes the content provider build the tree starting from the project's
		// organization.
		treeViewer.setInput(organization);
	}

	@Override
	public void changePlatformEvent() {
		// createChangeViewMenu must have run first, because the service field is assigned only
		// there.
		menuCreatorForDropDownService.changePlatformEvent();
	}

	@Override
	public void dispose() {
		// The null check covers a page that was disposed before createChangeViewMenu ever ran.
		if(menuCreatorForDropDownService != null)
			menuCreatorForDropDownService.dispose();
	}
}
