/*
 * Action with a drop-down menu for adding another configuration to the project. Each menu request
 * rebuilds a menu manager from the components that the project supports and that share the
 * selected configuration's source. Entries for the selected configuration's own component come
 * first, then up to ten other same-source components, then an action for choosing other
 * configurators. The menu manager, the page model and the collected component list are state
 * shared between getMenu and dispose.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.model.ComponentSelectionPageModel;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.page.service.action.OtherConfiguratorAction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.wb.swt.ResourceManager;

public class AddConfiguratorAction extends Action implements IMenuCreator {

	private MenuManager dropDownMenuMgr;
	private IConfiguration configuration;
	private ComponentPageService componentPageService;
	private ComponentSelectionPageModel componentSelectionPageMode;
	/**
	 * Holds the same-source components other than the selected one, collected during menu
	 * creation; only the first ten become menu entries.
	 */
	private List<IComponent> componentList = new ArrayList<IComponent> ();

	public AddConfiguratorAction(ISelection selection,
			ComponentPageService componentPageService) {
		super(
				com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages.AddConfiguration,
				ResourceManager
						.getPluginImageDescriptor(
								"com.velrator.smc.tools.swcomponent.codegenerator.ui",
								"icons/plus.png")); //$NON-NLS-1$ //$NON-NLS-2$

		IStructuredSelection sel = (IStructuredSelection) selection;
		Object object = sel.getFirstElement();
		// createDropDownMenuMgr reads this configuration's component and source, so the action
		// needs an IConfiguration as the first selected element.
		if (object instanceof IConfiguration) {
			this.configuration = (IConfiguration) object;
		}

		this.componentPageService = componentPageService;
		componentSelectionPageMode = new ComponentSelectionPageModel(
				componentPageService.getIsmcProject());
		// Registering itself as menu creator gives the action a drop-down whose contents come from
		// getMenu.
		setMenuCreator(this);
	}

	private void createDropDownMenuMgr() {

		dropDownMenuMgr = new MenuManager();

		for (IComponent component : componentSelectionPageMode
				.getAllComponent()) {
			// Components that the project does not support are left out entirely.
			if (!component.isSupport(componentPageService.getIsmcProject())) {
				continue;
			}
			// A different component with the same source is deferred to the list. The component
			// matching the selected configuration goes straight into the menu, with a separator
			// after it. Components from other sources are dropped.
			if (component.getId().equals(configuration.getComponent()) == false
					&& component.getSource().equals(configuration.getSource())) {
				componentList.add(component);
				continue;
			}

			if (component.getSource().equals(configuration.getSource())) {
				dropDownMenuMgr.add(new ComponentAction(component,
						componentPageService));
				dropDownMenuMgr.add(new Separator());
			}

		}

		// Adds at most the first ten deferred components. For example, with 13 collected, entries
		// 0 to 9 appear and the remaining three are not listed.
		for (int i = 0; i < 10; i++) {
			if (componentList.size() > i) {
				dropDownMenuMgr.add(new ComponentAction(componentList.get(i),
						componentPageService));
			}
		}
		dropDownMenuMgr.add(new Separator());
		dropDownMenuMgr.add(new OtherConfiguratorAction(configuration, componentPageService));
	}
	
	/**
	 * Disposing the menu manager also drops the page model and clears the collected list. This
	 * does nothing if no menu was ever built.
	 */
	public void dispose() {
		if (dropDownMenuMgr != null) {
			dropDownMenuMgr.dispose();
			dropDownMenuMgr = null;
			componentSelectionPageMode = null;
			componentList.clear();
		}
	}

	/**
	 * No menu is built for a Control parent; only the Menu-parent variant below creates one.
	 */
	public Menu getMenu(Control parent) {
		return null;
	}

	public Menu getMenu(Menu parent) {
		createDropDownMenuMgr();
		Menu menu = new Menu(parent);
		IContributionItem[] items = dropDownMenuMgr.getItems();
		for (int i = 0; i < items.length; i++) {
			IContributionItem item = items[i];
			// Action items are wrapped in fresh contribution items before filling, so the new menu
			// gets its own items rather than the ones the manager holds. Other items, such as
			// separators, are filled as they are.
			if (item instanceof ActionContributionItem) {
				item = new ActionContributionItem(
						((ActionContributionItem) item).getAction());
			}
			// An index of -1 appends each item at the end of the menu.
			item.fill(menu, -1);
		}
		return menu;
	}

}
