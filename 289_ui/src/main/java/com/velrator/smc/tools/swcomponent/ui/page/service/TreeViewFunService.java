/*
 * Wires the interactive behaviour of the component page tree: a tooltip service on mouse tracking,
 * a configuration-switching listener on selection, a peripheral handler on double click, and a
 * context menu. The menu is rebuilt each time it opens and shows items only when exactly one row
 * is selected. For a configuration, the TreeActionsProvider registered for its source contributes
 * the items. For a peripheral, there is one ComponentAction per component that the page service
 * reports as connectable to it. The tree viewer and the provider registry are both read from the
 * shared ComponentPageService.
 */
package com.velrator.smc.tools.swcomponent.ui.page.service;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.UnknownSourceConfiguration;
import com.velrator.smc.tools.swcomponent.ui.extension.TreeActionsProvider;
import com.velrator.smc.tools.swcomponent.ui.extension.service.ReadTreePrvoiderRegisteryService;
import com.velrator.smc.tools.swcomponent.ui.page.service.action.ComponentAction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;

/**
 * This class is used for add tree view event listener
 */
public class TreeViewFunService {

	private ComponentPageService componentPageService;
	/**
	 * The viewer and the registry are read once in the constructor, so the page service must
	 * already hold its tree viewer when this object is created.
	 */
	private TreeViewer treeViewer;
	private ReadTreePrvoiderRegisteryService readTreePrvoiderRegisteryService;

	public TreeViewFunService(ComponentPageService componentPageService) {
		this.componentPageService = componentPageService;
		treeViewer = this.componentPageService.getComponetPageTreeViewer();
		readTreePrvoiderRegisteryService = componentPageService
				.geTreePrvoiderRegisteryService();
	}

	/*
	 * add tree listener
	 */
	public void addTreeViewFuncListener() {
		// Each call adds a further set of listeners and a new context menu rather than replacing
		// existing ones.
		Tree tree = componentPageService.getComponetPageTreeViewer().getTree();

		TreeTipViewService treeTipViewService = new TreeTipViewService(
				componentPageService);

		tree.addMouseTrackListener(treeTipViewService);

		SwitchConfiguration switchConfiguration = new SwitchConfiguration(
				componentPageService);

		// The menu is attached to the viewer's control, which is the same tree that gets the
		// listeners below.
		createContextMenu();

		tree.addSelectionListener(switchConfiguration);

		componentPageService
				.getComponetPageTreeViewer()
				.addDoubleClickListener(
						new PeripheralDoubleClickService(componentPageService));

	}

	/**
	 * create tree menu
	 */
	private void createContextMenu() {
		final MenuManager contextMenu = new MenuManager("ViewerMenu"); //$NON-NLS-1$
		// With remove-all-when-shown set, the manager is emptied before every display, so
		// menuAboutToShow refills it from whatever is selected at that moment.
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				fillAssignContextMenu(contextMenu);
			}
		});
		Menu menu = contextMenu.createContextMenu(treeViewer.getControl());
		treeViewer.getControl().setMenu(menu);
	}

	private void fillAssignContextMenu(MenuManager contextMenu) {

		// The additions marker is added first on every fill because the emptying step removed it;
		// it is the conventional slot where other contributions can be inserted.
		contextMenu.add(new GroupMarker("additions"));

		if (treeViewer.getSelection() instanceof IStructuredSelection) {
			IStructuredSelection selection = (IStructuredSelection) treeViewer
					.getSelection();
			// With no selection or several selected rows, the menu holds only the group marker.
			if (selection.size() == 1) {
				addMenuItem(selection.getFirstElement(), contextMenu);
			}
		}
	}

	/**
	 * add menu item to tree menu
	 * 
	 * @param selectionData
	 * @param menuManager
	 */
	private void addMenuItem(Object selectionData, MenuManager menuManager) {
		if (selectionData instanceof IConfiguration) {
			IConfiguration configuration = (IConfiguration) selectionData;
			// doesn't have context menu for un-recognised component/features
			// configuration
			if (configuration instanceof UnknownSourceConfiguration) {
				return;
			}
			// The provider is chosen by the configuration's source and must be initialised with
			// the page service before it adds its items to the menu.
			TreeActionsProvider treeActionsProvider = readTreePrvoiderRegisteryService
					.getTreeActionsProvider(configuration.getSource());

			treeActionsProvider.init(componentPageService);

			treeActionsProvider.getAdapterMenuManager(menuManager);

			// Only the selected configuration's element is refreshed, not the whole tree.
			componentPageService.getComponetPageTreeViewer().refresh(
					configuration);
		}
		// This is a separate check rather than an else, so an object implementing both interfaces
		// gets both kinds of items unless it returned early as an unknown-source configuration.
		if (selectionData instanceof IPeripheralInformation) {
			IPeripheralInformation peripheralInformation = (IPeripheralInformation) selectionData;
			getAdapterMenuManager(peripheralInformation, menuManager);
		}

	}

	private void getAdapterMenuManager(
			IPeripheralInformation peripheralInformation, MenuManager menuManager) {
		// Matching components are collected first and then turned into one ComponentAction each,
		// in the order getComponents returns them; when none match, nothing is added.
		List<IComponent> components = new ArrayList<IComponent>();
		for (IComponent component : componentPageService.getComponentService()
				.getComponents()) {
			if (componentPageService.getPeripheralConnectionComponents(
					peripheralInformation, component)) {
				components.add(component);
			}
		}
		for (IComponent iComponent : components) {
			menuManager.add(new ComponentAction(iComponent,
					componentPageService, peripheralInformation));
		}
	}
}
