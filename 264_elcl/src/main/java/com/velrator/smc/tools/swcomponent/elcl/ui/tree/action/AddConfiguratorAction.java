/*
 * Add-configuration entry of the context menu, which opens a drop-down of components that can be
 * added next to the selected configuration. Each call to getMenu(Menu) builds the drop-down
 * through createDropDownMenuMgr. It lists the selected configuration's own component first, then
 * up to ten other supported components with the same source, then an entry for other
 * configurators. Each component entry is a ComponentAction that adds a configuration of that
 * component. dispose releases the menu manager and the page model.
 */
package com.velrator.smc.tools.swcomponent.elcl.ui.tree.action;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.ui.messages.Messages;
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

public class AddConfiguratorAction extends Action implements IMenuCreator {

    private IConfiguration configuration;

    private ComponentPageService componentPageService;

    private MenuManager dropDownMenuMgr;

    /**
     * Supplies the full list of components for the project, which createDropDownMenuMgr filters.
     */
    private ComponentSelectionPageModel componentSelectionPageModel;

    /**
     * Collects the qualifying components other than the selected one's component while the menu is
     * being built; at most the first ten of them are shown.
     */
    private List<IComponent> componentList = new ArrayList<IComponent>();

    /**
     * constructor
     * 
     * @param selection
     * @param componentPageService
     */
    public AddConfiguratorAction(ISelection selection, ComponentPageService componentPageService) {
        super(Messages.AddConfiguration, ELCLPlugin.getImageDescriptor("resource/icons/Icon_Pluse.png"));
        IStructuredSelection structured = (IStructuredSelection) selection;
        Object object = structured.getFirstElement();
        if (object instanceof IConfiguration) {
            this.configuration = (IConfiguration) object;
        }
        this.componentPageService = componentPageService;
        this.componentSelectionPageModel = new ComponentSelectionPageModel(componentPageService.getIsmcProject());
        // Registering itself as menu creator makes this action show as a cascading drop-down whose
        // submenu comes from getMenu.
        setMenuCreator(this);
    }

    @Override
    public void dispose() {
        // Nothing is released unless a menu has been built. The model reference and the collected
        // list are dropped together with the menu manager.
        if (dropDownMenuMgr != null) {
            dropDownMenuMgr.dispose();
            dropDownMenuMgr = null;
            componentSelectionPageModel = null;
            componentList.clear();
        }
    }

    @Override
    public Menu getMenu(Control parent) {
        // Only the cascading form inside a parent menu is supported; a control parent gets no
        // menu.
        return null;
    }

    @Override
    public Menu getMenu(Menu parent) {
        createDropDownMenuMgr();
        Menu menu = new Menu(parent);
        IContributionItem[] items = dropDownMenuMgr.getItems();
        for (int i = 0; i < items.length; i++) {
            IContributionItem item = items[i];
            if (item instanceof ActionContributionItem) {
                // Each action is wrapped in a fresh ActionContributionItem before fill, so the new
                // SWT menu gets its own items instead of the ones held by dropDownMenuMgr. An
                // index of -1 appends each item at the end.
                item = new ActionContributionItem(((ActionContributionItem) item).getAction());
            }
            item.fill(menu, -1);
        }
        return menu;
    }

    /**
     * Builds the drop-down menu: the selected configuration's component first,
     * then up to ten other components of the same source, then "other".
     */
    private void createDropDownMenuMgr() {
        dropDownMenuMgr = new MenuManager();

        // A component qualifies only if the project supports it and its source equals the selected
        // configuration's source. This needs configuration to be set, which means the selection's
        // first element was an IConfiguration.
        for (IComponent component : componentSelectionPageModel.getAllComponent()) {
            if (component.isSupport(componentPageService.getIsmcProject())
                    && component.getSource().equals(configuration.getSource())) {
                if (component.getId().equals(configuration.getComponent())) {
                    dropDownMenuMgr.add(new ComponentAction(component, componentPageService));
                } else {
                    componentList.add(component);
                }
            }
        }

        if (!componentList.isEmpty()) {
            dropDownMenuMgr.add(new Separator());
            // Caps the list at ten entries. Example: with 14 other components, indexes 0 to 9 are
            // added and the last four are not listed.
            for (int i = 0; i < 10; i++) {
                if (componentList.size() > i) {
                    dropDownMenuMgr.add(new ComponentAction(componentList.get(i), componentPageService));

                }
            }
        }

        dropDownMenuMgr.add(new Separator());
        dropDownMenuMgr.add(new OtherConfiguratorAction(configuration, componentPageService));
    }
}
