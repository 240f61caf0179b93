/*
 * Base for the left-hand tree panel of the component page; a static factory picks the toolbar or
 * plain variant from the project's platform family. Shared logic wires the remove tool item: it
 * starts disabled, is handed to the tree-viewer and page services, and is enabled only while every
 * selected node is a removable configuration. The listener fields open the add wizard or, after
 * confirmation, delete the chosen configurations and clear the detail panel.
 */
package com.velrator.smc.tools.swcomponent.ui.page;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.page.service.CreateAddComponentWizardService;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;
import com.velrator.smc.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.dialogs.FilteredTree;

public abstract class AbstractLeftCompoiste
{
	/**
	 * Must be assigned by a subclass before createRemoveAddComposite is called, which uses it at
	 * once.
	 */
	protected ToolItem removeItem;

	/**
	 * Must be assigned before hookListeners runs, since the selection listener is registered on
	 * it.
	 */
	protected TreeViewer treeViewer;

	private ISMCProject project;

	private ComponentPageService componentPageService;

	protected AbstractLeftCompoiste(ComponentPageService componentPageService)
	{
		this.componentPageService = componentPageService;
		this.project = componentPageService.getIsmcProject();
	}

	/**
	 * Matches substrings of the family name: any family containing "RL" or "ASSP_RISCV" gets the
	 * toolbar variant, and every other family gets the plain one.
	 */
	public static AbstractLeftCompoiste createLeftCompoiste(FilteredTree treeFilter, ComponentPageService componentPageService)
	{
		String familynName = getPlatform(componentPageService.getIsmcProject()).getFamily();

		if ((familynName.contains("RL") || familynName.contains("ASSP_RISCV")))
		{
			return new ToolbarLeftComposite(treeFilter, componentPageService);
		}
		else
		{
			return new LeftComposite(treeFilter, componentPageService);
		}

	}

	/**
	 * Static so the factory can call it before any instance exists; it reads the platform from the
	 * project's service entry.
	 */
	public static IPlatform getPlatform(ISMCProject project)
	{
		ServiceReader<IPlatformService, IPlatform> getService = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
		{
			@Override
			protected IPlatform operation(IPlatformService service)
			{
				return service.getServiceEntry(project).getPlatform();
			}
		};

		return getService.run();

	}

	/**
	 * Empty hooks that subclasses may override for sizing or a view-switch menu.
	 */
	public void setControlIcon(int xsize, int formWidth)
	{
	}

	public void createChangeViewMenu(ToolBar toolBar, ToolBarManager treeViewToolbarManager)
	{
	}

	public abstract TreeViewer createTreeComposite(Composite leftViewComposite);

	public abstract void showDefaultTree();

	public abstract void changePlatformEvent();

	protected ComponentPageService getComponentPageService()
	{
		return this.componentPageService;
	}

	/**
	 * Returns false only when the platform group contains "RZA2M"; every other group allows
	 * switching views.
	 */
	protected boolean isSupportChangeView()
	{
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatformServiceEntry = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class)
		{
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service)
			{
				return service.getServiceEntry(project);
			}
		};

		IPlatform platform = getPlatformServiceEntry.run().getPlatform();
		if (platform.getGroup().contains("RZA2M"))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * get smc project
	 *
	 * @return the smc project
	 */
	protected ISMCProject getSmcProject()
	{
		return this.project;
	}

	/**
	 * The remove item starts disabled because nothing is selected yet. It is registered with both
	 * services before the listener is hooked, so removeItem and treeViewer must already exist.
	 */
	public void createRemoveAddComposite(Composite composite_l)
	{
		removeItem.setEnabled(false);

		ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance().getService(ProvideTreeViewerService.class);

		provideTreeViewerService.setRemovebtn(project, removeItem);

		componentPageService.setRemoveButton(removeItem);
		hookListeners();
	}

	protected void hookListeners()
	{
		treeViewer.addSelectionChangedListener(new ISelectionChangedListener()
		{

			@Override
			public void selectionChanged(SelectionChangedEvent event)
			{

				// An empty selection returns early and leaves the remove item's state unchanged.
				if (event.getSelection().isEmpty())

				{
					return;
				}

				if (!(event.getSelection() instanceof IStructuredSelection))
				{
					return;
				}

				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				Object selected = selection.iterator().next();

				Iterator<?> iterator = selection.iterator();

				// The first non-configuration node or non-removable configuration disables the
				// item and stops the loop. For example, two removable configurations plus one
				// other node leave it disabled.
				while (iterator.hasNext())
				{
					selected = iterator.next();
					if (selected instanceof IConfiguration)
					{
						if (selected instanceof IConfiguration)
						{
							if (!((IConfiguration) selected).isRemovable())
							{
								removeItem.setEnabled(false);
								return;
							}
						}
					}
					else
					{
						removeItem.setEnabled(false);
						return;
					}
				}

				removeItem.setEnabled(true);
			}
		});
	}

	/**
	 * if add button clicked ,run this event
	 */
	protected SelectionListener addSelectionListener = new SelectionListener()
	{

		// Opens the add-component wizard over this page's services, with a minimum page height of
		// 300 and a page size of 600 by 650.
		public void widgetSelected(SelectionEvent e)
		{
			CreateAddComponentWizardService componentWizardService = new CreateAddComponentWizardService(getComponentPageService(), 2);
			WizardDialog dialog = componentWizardService.getWizardDialog();
			dialog.setHelpAvailable(true);
			dialog.setMinimumPageSize(0, 300);
			dialog.setPageSize(600, 650);
			dialog.open();
		}

		public void widgetDefaultSelected(SelectionEvent e)
		{

		}
	};

	protected SelectionListener removeListener = new SelectionListener()
	{
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			// Reads the selection from the page service's tree viewer, not from the treeViewer
			// field.
			if (getComponentPageService().getComponetPageTreeViewer().getSelection().isEmpty())
			{
				return;
			}

			IStructuredSelection selection = (IStructuredSelection) getComponentPageService().getComponetPageTreeViewer().getSelection();

			// A lone configuration gets the single-item question. Every other selection takes the
			// multi path, which skips non-configurations and does nothing if none remain, as with
			// a lone non-configuration node.
			if (selection.size() == 1 && (selection.iterator().next() instanceof IConfiguration))
			{
				IConfiguration configuration = (IConfiguration) selection.iterator().next();

				if (MessageDialog.openQuestion(getComponentPageService().getCompositeModule().getShell(), Messages.Question, Messages.QuestionRemove))
				{
					getComponentPageService().getComponentServiceEntry().removeConfiguration(configuration);

					// Clears the detail panel and disables the item, which stays off until a new
					// selection enables it.
					getComponentPageService().clearContent(getComponentPageService().getCompositeModule());
					removeItem.setEnabled(false);
				}

			}
			else
			{
				Collection<IConfiguration> configurations = getMultipleConfigurations(selection.iterator());

				if (!configurations.isEmpty())
				{
					if (MessageDialog.openQuestion(getComponentPageService().getCompositeModule().getShell(), Messages.Question, Messages.QuestionMultiRemove))
					{
						getComponentPageService().getComponentServiceEntry().removeConfigurations(configurations);
						getComponentPageService().clearContent(getComponentPageService().getCompositeModule());
						removeItem.setEnabled(false);
					}
				}

			}
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e)
		{

		}

		// Drains the rest of the iterator, keeping only configurations, in selection order.
		private Collection<IConfiguration> getMultipleConfigurations(Iterator<?> iterator)
		{
			List<IConfiguration> configurations = new ArrayList<IConfiguration>();
			iterator.forEachRemaining(item -> {
				if (item instanceof IConfiguration)
				{
					configurations.add((IConfiguration) item);
				}
			});

			return configurations;
		}
	};

	/**
	 * Releases nothing here; subclasses may override it.
	 */
	public void dispose()
	{

	}
}
