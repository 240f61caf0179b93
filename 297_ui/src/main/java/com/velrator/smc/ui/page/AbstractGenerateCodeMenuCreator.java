/*
 * Builds the drop-down menu of code-generation actions for an editor, using a menu creator chosen
 * from extension contributions. createMenuEditor instantiates each contribution to the extension
 * point and returns the first one whose isSupport accepts the editor, after handing that editor to
 * it. Both getMenu variants use one cached MenuManager built on first use, holding a
 * GenerateCodeAction first and then the subclass's getActions in order. dispose releases that
 * manager so the next getMenu rebuilds it.
 */
package com.velrator.smc.ui.page;

import com.velrator.smc.ui.Activator;
import com.velrator.smc.ui.internal.GenerateCodeAction;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

public abstract class AbstractGenerateCodeMenuCreator implements IMenuCreator
{
    private static final String EXTENSIONPOINT_PAGE = "com.velrator.smc.ui.editor.codeMenuCreator"; //$NON-NLS-1$

    private static final String ATT_CLASS = "class"; //$NON-NLS-1$

    private MenuManager dropDownMenuMgr;

    private IEditorPageSupport editorSupport;

    public static AbstractGenerateCodeMenuCreator createMenuEditor( IEditorPageSupport editorSupport )
    {
        IConfigurationElement[] configurationElements = Platform.getExtensionRegistry()
                .getConfigurationElementsFor( EXTENSIONPOINT_PAGE );
        for ( IConfigurationElement configurationElement : configurationElements )
        {
            try
            {
                // Contributions are tried in registry order; one that fails to instantiate is
                // logged and skipped, and null is returned when none accepts the editor.
                AbstractGenerateCodeMenuCreator creator = (AbstractGenerateCodeMenuCreator) configurationElement
                        .createExecutableExtension( ATT_CLASS );
                if ( creator.isSupport( editorSupport ) )
                {
                    // The editor is set only on the chosen creator and before any menu is built,
                    // since the actions are created from it.
                    creator.setEditor( editorSupport );
                    return creator;
                }
            }
            catch ( CoreException e )
            {
                Activator.getDefault().logException( "Fail to instance menu creator", e ); //$NON-NLS-1$
            }
        }

        return null;
    }

    public void setEditor( IEditorPageSupport editorSupport )
    {
        this.editorSupport = editorSupport;
    }

    protected final IEditorPageSupport getEditor( )
    {
        return this.editorSupport;
    }

    private void createDropDownMenuMgr( )
    {
        // The manager is built once per lifetime: getActions runs only when no manager exists, so
        // a new editor reaches the menu only after dispose.
        if ( dropDownMenuMgr == null )
        {
            dropDownMenuMgr = new MenuManager();

            dropDownMenuMgr.add( new ActionContributionItem( new GenerateCodeAction( editorSupport ) ) );
            for( Action action : getActions( editorSupport ) )
            {
                // MenuManager.add wraps each action in an ActionContributionItem, so every item
                // here is of that kind.
                dropDownMenuMgr.add( action );
            }
        }
    }

    protected abstract List<Action> getActions( IEditorPageSupport support );

    protected abstract boolean isSupport( IEditorPageSupport editorSupport );

    @Override
    public void dispose( )
    {
        if ( dropDownMenuMgr != null )
        {
            dropDownMenuMgr.dispose();
            // Clearing the field lets a later getMenu build a fresh manager instead of using the
            // disposed one.
            dropDownMenuMgr = null;
        }
    }

    @Override
    public Menu getMenu( Control parent )
    {
        createDropDownMenuMgr();

        return dropDownMenuMgr.createContextMenu( parent );
    }

    @Override
    public Menu getMenu( Menu parent )
    {
        createDropDownMenuMgr();

        // Unlike the Control variant, this makes a child menu of parent and fills it with fresh
        // ActionContributionItem wrappers of the manager's actions; index -1 appends each one at
        // the end.
        Menu menu = new Menu( parent );
        for ( IContributionItem item : dropDownMenuMgr.getItems() )
        {
            if ( item instanceof ActionContributionItem )
            {
                ActionContributionItem actionContributionItem = (ActionContributionItem) item;
                IContributionItem newItem = new ActionContributionItem( actionContributionItem.getAction() );
                newItem.fill( menu, -1 );
            }
        }

        return menu;
    }
}
