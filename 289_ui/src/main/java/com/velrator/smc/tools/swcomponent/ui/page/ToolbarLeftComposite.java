/*
 * Builds the left panel with a locked CoolBar holding two toolbars: radio buttons that switch the
 * tree between a component view and a hardware view, and add and remove buttons. A filterable,
 * sorted tree sits below the CoolBar. The chosen view is stored as the boolean preference
 * "IsHardWareTree", which sets the initial radio state and is read by showDefaultTree. On a
 * switch, the listener saves the old tree's expanded elements and the IConfiguration children of
 * those elements. It then swaps the providers and input, restores the new view's previously saved
 * expansion, and expands down to the saved configurations. The hardware model is built in the
 * constructor and rebuilt by changePlatformEvent.
 */
package com.velrator.smc.tools.swcomponent.ui.page;

import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IOrganization;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.ComponentUtility;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.model.HardWareTreeModel;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.page.service.action.Sorter;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.HardwareBoxConentProvider;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.HardwareBoxLabelProvider;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.INodeParents;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.SoftwareBoxContentProvider;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.SoftwareBoxLabelProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.CoolItem;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;

public class ToolbarLeftComposite extends AbstractLeftCompoiste {

	private FilteredTree treeFilter;

	private CoolItem controlItem;

	private ToolBar controlToolBar;
	private Point point;
	private CoolBar coolBar;
	private Point viewPoint;
	private ToolBar viewToolBar;
	private CoolItem viewItem;
	private Point ctrlPoint;
	private ToolItem componentItem;
	private ToolItem hardItem;
	/**
	 * Packed toolbar widths recorded in createTreeComposite; setControlIcon compares the available
	 * width against them.
	 */
	private int viewDefaultWidth;
	private int ctrlDefaultWidth;
	private ToolItem addItem;
	private HardWareTreeModel hardWareTreeModel;
	private Point point2;

	/**
	 * IConfiguration children of expanded hardware nodes, collected when switching to the
	 * component view and cleared once they have been expanded there.
	 */
	private List<Object> hardwareExpandConfigs = new ArrayList<Object>();
	/**
	 * The same collection for the component view, filled when switching to hardware and cleared
	 * after use.
	 */
	private List<Object> softwareExpandConfigs = new ArrayList<Object>();

	/**
	 * Expanded elements of each view saved when it was left, restored when that view is shown
	 * again; null until the first switch away.
	 */
	private Object hardWareExpanded[];
	private Object softWareExpanded[];

	/**
	 * Preference key; true means the hardware view, and an unset key reads as false, which selects
	 * the component view.
	 */
	private final String treeKey = "IsHardWareTree";

	public ToolbarLeftComposite(FilteredTree treeFilter, ComponentPageService componentPageService) {

		super(componentPageService);
		this.treeFilter = treeFilter;
		// The model is built once here; the result of getCreatedRootPeripheral is discarded, and
		// changePlatformEvent repeats the same pair of calls.
		hardWareTreeModel = new HardWareTreeModel(componentPageService.getIsmcProject());
		hardWareTreeModel.getCreatedRootPeripheral();

	}

	/**
	 * SWT radio items send a selection event to the item being deselected as well, so the
	 * getSelection check lets only the newly selected item act.
	 */
	SelectionAdapter selectionAdapterForComponent = new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent e) {
			getComponentPageService().getExpandAction().setEnabled(true);
			if (componentItem.getSelection()) {
				hardItem.setSelection(false);
				TreeViewer treeViewer = getComponentPageService().getComponetPageTreeViewer();

				// The expansion must be read before the providers are swapped, because setInput
				// discards the current tree.
				hardWareExpanded = treeViewer.getExpandedElements();
				ITreeContentProvider hardwareProvider = null;
				hardwareProvider = (ITreeContentProvider) treeViewer.getContentProvider();

				// Only direct children of expanded nodes are checked, using the hardware provider
				// still attached to the viewer.
				for (Object object : hardWareExpanded) {

					for (final Object subObject : hardwareProvider.getChildren(object)) {
						if (subObject instanceof IConfiguration) {
							hardwareExpandConfigs.add(subObject);
						}

					}
				}

				// When the page started in hardware view, showComponentTree never ran, so the
				// software providers are created here on first use and reused on later switches.
				if (getComponentPageService().getSwConProvider() == null) {

					getComponentPageService().setSwConProvider(new SoftwareBoxContentProvider(getSmcProject()));
				}

				if (getComponentPageService().getSwlablProvider() == null) {

					getComponentPageService()
							.setSwlablProvider(new SoftwareBoxLabelProvider(getComponentPageService()));
				}

				// The preference is saved right away so that the next showDefaultTree opens the
				// component view.
				ComponentUtility.getPreferenceStore().setValue(treeKey, false);
				ComponentUtility.savePreferenceStore();

				treeViewer.setContentProvider(getComponentPageService().getSwConProvider());
				treeViewer.setLabelProvider(getComponentPageService().getSwlablProvider());

				treeViewer.setInput(getComponentPageService().getSwConProvider().getSoftWareTreeModel());

				// The cast requires that the software content provider implements INodeParents.
				final INodeParents nodeParents = (INodeParents) treeViewer.getContentProvider();

				if (softWareExpanded != null) {
					treeViewer.setExpandedElements(softWareExpanded);
				}
				// Each parent list is walked from the last index to the first, and each node is
				// expanded one level; with three parents the calls go to indexes 2, 1 and 0. The
				// list is then handed back through dispose.
				for (final Object config : hardwareExpandConfigs) {
					final List<Object> objects = nodeParents.getNodeParents(config);
					for (int i = objects.size(); i > 0; i--) {
						treeViewer.expandToLevel(objects.get(i - 1), 1);
					}
					nodeParents.dispose(objects);
				}

				// In component view both remove and sorting start disabled.
				getComponentPageService().getRemoveButton().setEnabled(false);
				getComponentPageService().getSortAction().setEnabled(false);

				// Clearing keeps configurations from one switch from being expanded again on a
				// later switch.
				hardwareExpandConfigs.clear();
				// The refresh is queued to a later UI pass so that it runs after the expansion
				// calls above.
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						treeViewer.refresh();
					}
				});
			}
		}
	};

	private SelectionAdapter selsectionAdapterForHardWare = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {

			getComponentPageService().getExpandAction().setEnabled(true);
			if (hardItem.getSelection()) {
				componentItem.setSelection(false);
				TreeViewer treeViewer = getComponentPageService().getComponetPageTreeViewer();
				// Mirrors the component listener: the software expansion is saved before the
				// hardware providers replace the software ones.
				softWareExpanded = treeViewer.getExpandedElements();
				ITreeContentProvider softwareProvider = null;
				softwareProvider = (ITreeContentProvider) treeViewer.getContentProvider();

				for (Object object : softWareExpanded) {

					for (final Object subObject : softwareProvider.getChildren(object)) {
						if (subObject instanceof IConfiguration) {
							softwareExpandConfigs.add(subObject);
						}
					}
				}

				// Fresh hardware providers are created on every switch; unlike the software
				// providers, they are not stored in the page service.
				treeViewer.setLabelProvider(new HardwareBoxLabelProvider(getComponentPageService()));
				treeViewer.setContentProvider(new HardwareBoxConentProvider(getSmcProject()));

				treeViewer.setInput(hardWareTreeModel);

				final INodeParents nodeParents = (INodeParents) treeViewer.getContentProvider();
				if (hardWareExpanded != null) {
					treeViewer.setExpandedElements(hardWareExpanded);
				}
				// Each configuration gets one expandToLevel call on the last element of its parent
				// list, with the depth set to the list size; three parents give
				// expandToLevel(objects.get(2), 3). An empty list is skipped.
				for (final Object config : softwareExpandConfigs) {
					final List<Object> objects = nodeParents.getNodeParents(config);
					if (objects.size() > 0) {
						treeViewer.expandToLevel(objects.get(objects.size() - 1), objects.size());
					}
					nodeParents.dispose(objects);
				}
				// In hardware view, remove is disabled and sorting is enabled. Component view
				// disables sorting, and remove waits there for a removable selection.
				removeItem.setEnabled(false);
				ComponentUtility.getPreferenceStore().setValue(treeKey, true);
				ComponentUtility.savePreferenceStore();

				// Sorting is enabled only in the hardware view; the component listener disables it
				// again.
				getComponentPageService().getSortAction().setEnabled(true);
				softwareExpandConfigs.clear();

				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						treeViewer.refresh();
					}
				});
			}
		}
	};

	@Override
	public void setControlIcon(int xsize, int formWidth) {

		// Hide the add/remove toolbar when there is not enough room beside the view toolbar
		final int controlx = (xsize) - (viewDefaultWidth + ctrlDefaultWidth + 2 * formWidth);

		// With xsize 300, view width 60, control width 50 and formWidth 10, controlx is 300 - 130
		// = 170, so the controls are shown; with xsize 120 it is -10, so they are hidden.
		if (controlx < 0) {
			controlToolBar.setVisible(false);

		} else {
			controlToolBar.setVisible(true);
			// Sizes are measured again before the CoolBar lays out, so the shown toolbar fits its
			// items.
			reSize();
			coolBar.layout(true);
		}

	}

	private void reSize() {
		point = viewToolBar.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		viewToolBar.setSize(point);
		// Here the view item is given 2 pixels more height than in the initial sizing in
		// createTreeComposite.
		viewPoint = viewItem.computeSize(point.x, point.y + 2);
		viewItem.setControl(viewToolBar);
		viewItem.setSize(viewPoint);

		point2 = controlToolBar.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		controlToolBar.setSize(point2);
		ctrlPoint = controlItem.computeSize(point2.x, point2.y);
		controlItem.setControl(controlToolBar);

		controlItem.setSize(ctrlPoint);

		// Drag, capture and touch are turned off and the bar is locked, so the user cannot move or
		// resize the cool items.
		coolBar.setDragDetect(false);
		coolBar.setCapture(false);
		coolBar.setTouchEnabled(false);

		coolBar.setLocked(true);
		coolBar.update();
	}

	/**
	 * Creates the icon for a tool item and ties the image's lifetime to that item through a
	 * dispose listener.
	 */
	private void setItemImage(ToolItem item, String path) {
		final Image image = ComponentUI.getImageDescriptor(path).createImage();
		item.setImage(image);
		item.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				image.dispose();
			}
		});
	}

	@Override
	public TreeViewer createTreeComposite(Composite leftComposite) {

		coolBar = new CoolBar(leftComposite, SWT.NONE);
		coolBar.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		coolBar.setLayout(new GridLayout(2, false));
		viewItem = new CoolItem(coolBar, SWT.NONE);
		viewToolBar = new ToolBar(coolBar, SWT.FLAT);
		viewToolBar.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));

		componentItem = new ToolItem(viewToolBar, SWT.RADIO | SWT.BORDER);
		componentItem.setToolTipText(Messages.ComponentView);
		setItemImage(componentItem, "icons/componentview.png");

		componentItem.addSelectionListener(selectionAdapterForComponent);
		// setSelection does not send a selection event, so neither view listener runs here;
		// showDefaultTree fills the tree.
		componentItem.setSelection(!ComponentUtility.getPreferenceStore().getBoolean(treeKey));

		hardItem = new ToolItem(viewToolBar, SWT.RADIO | SWT.BORDER);
		hardItem.setToolTipText(Messages.HardWareView);
		setItemImage(hardItem, "icons/hardwareview.png");

		hardItem.addSelectionListener(selsectionAdapterForHardWare);
		// The two radio items are set from the same preference with opposite values, so exactly
		// one of them starts selected.
		hardItem.setSelection(ComponentUtility.getPreferenceStore().getBoolean(treeKey));

		viewToolBar.pack();

		controlItem = new CoolItem(coolBar, SWT.NONE);
		controlToolBar = new ToolBar(coolBar, SWT.NONE);
		controlToolBar.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_HAND));
		controlToolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));

		addItem = new ToolItem(controlToolBar, SWT.RIGHT);
		
		setItemImage(addItem, "icons/add_component.png");
		addItem.setToolTipText(Messages.AddModule);

		removeItem = new ToolItem(controlToolBar, SWT.RIGHT);
		setItemImage(removeItem, "icons/remove_component.png");
		removeItem.setToolTipText(Messages.RemoveModule);

		controlToolBar.pack();

		point = viewToolBar.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		viewToolBar.setSize(point);
		viewPoint = viewItem.computeSize(point.x, point.y);
		// The packed widths are recorded before the items are placed, giving setControlIcon fixed
		// reference widths.
		viewDefaultWidth = point.x;
		viewItem.setControl(viewToolBar);
		viewItem.setSize(viewPoint);

		point2 = controlToolBar.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		controlToolBar.setSize(point2);
		ctrlPoint = controlItem.computeSize(point2.x, point2.y);
		ctrlDefaultWidth = point2.x;
		controlItem.setControl(controlToolBar);
		controlItem.setSize(ctrlPoint);
		coolBar.setDragDetect(false);
		coolBar.setCapture(false);
		coolBar.setTouchEnabled(false);
		coolBar.setLocked(true);
		coolBar.update();

		// The add and remove handlers are inherited from the base class.
		addItem.addSelectionListener(addSelectionListener);
		removeItem.addSelectionListener(removeListener);

		treeFilter = new FilteredTree(leftComposite, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION, new PatternFilter(), true);
		treeFilter.getViewer().setColumnProperties(new String[] { "component" });
		treeFilter.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		treeViewer = treeFilter.getViewer();
		treeViewer.setComparator(new Sorter());

		// One null editor for the single "component" column, so no cell editor is installed.
		final CellEditor[] cellEditor = new CellEditor[1];

		treeViewer.setCellEditors(cellEditor);

		return treeViewer;
	}

	@Override
	public void showDefaultTree() {

		final IPreferenceStore store = ComponentUtility.getPreferenceStore();
		// Registering the default makes the component view the choice when the key has never been
		// stored.
		store.setDefault(treeKey, false);

		if (!store.getBoolean(treeKey)) {
			showComponentTree();
		} else {
			showHardWareTree();
		}

	}

	/**
	 * Builds a fresh hardware tree from the model made in the constructor or in
	 * changePlatformEvent.
	 */
	private void showHardWareTree() {
		treeViewer.setLabelProvider(new HardwareBoxLabelProvider(getComponentPageService()));
		treeViewer.setContentProvider(new HardwareBoxConentProvider(getSmcProject()));
		treeViewer.setInput(hardWareTreeModel);
	}

	/**
	 * Registers its providers with the page service, where the component-view listener later finds
	 * them instead of creating new ones.
	 */
	private void showComponentTree() {

		final SoftwareBoxContentProvider swconProvider = new SoftwareBoxContentProvider(getSmcProject());
		treeViewer.setContentProvider(swconProvider);
		final SoftwareBoxLabelProvider swlblProvider = new SoftwareBoxLabelProvider(getComponentPageService());
		getComponentPageService().setSwConProvider(swconProvider);
		getComponentPageService().setSwlablProvider(swlblProvider);

		treeViewer.setLabelProvider(swlblProvider);

		final IComponentService iComponentService = ComponentUI.getInstance()
				.getService(IComponentService.class);
		final IOrganization organization = iComponentService.getServiceEntry(getSmcProject()).getOrganization();

		treeViewer.setInput(organization);

		// Display.getCurrent returns null off the UI thread, so this method must run on the UI
		// thread; the expansion is queued until after the input is set.
		Display.getCurrent().asyncExec(new Runnable() {
			@Override
			public void run() {
				if (treeViewer != null) {
					treeViewer.expandAll();
				}
			}
		});
	}

	@Override
	public void changePlatformEvent() {
		// The old model is disposed and the page's component-peripheral map is cleared before the
		// hardware model is rebuilt for the new platform.
		hardWareTreeModel.dispose();
		getComponentPageService().clearComponentPeripheralMap();
		hardWareTreeModel = new HardWareTreeModel(getComponentPageService().getIsmcProject());
		hardWareTreeModel.getCreatedRootPeripheral();

		// Only a visible hardware tree is rebuilt here; the component view keeps its current
		// input.
		if (this.hardItem.getSelection()) {

			getComponentPageService().getComponetPageTreeViewer()
					.setLabelProvider(new HardwareBoxLabelProvider(getComponentPageService()));
			getComponentPageService().getComponetPageTreeViewer()
					.setContentProvider(new HardwareBoxConentProvider(getSmcProject()));

			getComponentPageService().getComponetPageTreeViewer().setInput(hardWareTreeModel);
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					getComponentPageService().getComponetPageTreeViewer().refresh();
				}
			});
		}
	}
}
