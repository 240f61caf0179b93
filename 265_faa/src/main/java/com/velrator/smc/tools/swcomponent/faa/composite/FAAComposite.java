/*
 * Builds a two-pane editor with a sorted tree of library and feature services on the left, and on
 * the right a toolbar above a content area that shows either a PropertyComposite for the selected
 * feature or a download link. Pressing a row's checkbox or double-clicking a feature flips its
 * used flag, refreshes both panes and marks the configuration dirty. The download item and link
 * call a service found through the extension registry; on success every FAA configuration of the
 * project is reloaded and the tree input is reset. The constructor must create contentComposite
 * before the selection listener or default selection writes into it, and dispose removes the
 * configuration listener the constructor adds.
 */
package com.velrator.smc.tools.swcomponent.faa.composite;

import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.FAALibraryService;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.allocate.IFAALibrary;
import com.velrator.smc.tools.swcomponent.faa.allocate.UnknownFAALibraryService;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.tools.swcomponent.faa.component.IConfigurationChangeListener;
import com.velrator.smc.tools.swcomponent.faa.service.IDownLoadFAAModule;
import com.velrator.smc.tools.swcomponent.faa.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.faa.ui.ui.PropertyComposite;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wb.swt.SWTResourceManager;

public class FAAComposite extends Composite
{
	private SashForm sashForm;
	/**
	 * Right-hand pane created by createContentComposite: a plain Composite with a one-column grid
	 * that stacks the toolbar above contentComposite.
	 */
	private Composite scrolledComposite;
	/**
	 * Holds the panel for the current tree selection. Every path clears it before adding a
	 * property panel or a link, so it shows one of them at a time.
	 */
	private Composite contentComposite;

	/**
	 * Most recently built property panel. It may already be disposed by clearContentComposite,
	 * which toggleModuleSelection checks before refreshing it.
	 */
	private PropertyComposite propertyComposite;
	private FAAConfiguration configuration;
	private ToolBar toolBar;
	private TreeViewer checkboxTreeViewer;
	/**
	 * Static, so one download service is resolved lazily and shared by every instance.
	 */
	private static IDownLoadFAAModule downLoadFAAModule = null;
	private Link link;

	public FAAComposite(Composite parent, int style, final FAAConfiguration configuration)
	{
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		this.configuration = configuration;
		sashForm = new SashForm(this, SWT.NONE);

		Composite compositeTree = new Composite(sashForm, SWT.BORDER);
		compositeTree.setLayout(new FillLayout());

		checkboxTreeViewer = new TreeViewer(compositeTree, SWT.NONE);
		checkboxTreeViewer.setContentProvider(new TreeContentProvider());
		final CheckBoxTreeLableProvider checkBoxTreeLableProvider = new CheckBoxTreeLableProvider(this);
		checkboxTreeViewer.setLabelProvider(checkBoxTreeLableProvider);
		// Orders library services by name using the viewer comparator's string comparator. Any
		// other pair, such as two feature services, compares as 0 and keeps the content provider's
		// order.
		checkboxTreeViewer.setComparator(new ViewerComparator()
		{
			@SuppressWarnings("unchecked")
			public int compare(Viewer viewer, Object e1, Object e2)
			{
				if (e1 instanceof IFAALibrary && e2 instanceof IFAALibrary)
				{
					IFAALibrary before = (IFAALibrary) e1;
					IFAALibrary after = (IFAALibrary) e2;
					return getComparator().compare(before.getLibraryName(), after.getLibraryName());
				}
				return 0;
			}
		});
		checkboxTreeViewer.setInput(configuration.getAllocatable());
		checkboxTreeViewer.getTree().setLinesVisible(true);
		checkboxTreeViewer.expandAll();
		checkboxTreeViewer.getTree().addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				// Reacts only to a single press of the first button. Presses with a count of 2 are
				// left to the double-click listener.
				if (1 == e.button && 1 == e.count)
				{
					TreeItem item = checkboxTreeViewer.getTree().getItem(new Point(e.x, e.y));
					if (item != null)
					{
						// Toggles only when the press lies inside the checkbox area the label
						// provider draws, so a click elsewhere on the row just selects it.
						if (checkBoxTreeLableProvider != null && checkBoxTreeLableProvider.isMouseEvenWithinCheckbox(e, item))
						{
							toggleModuleSelection(item.getData());
						}
					}
					else
					{
						// When the exact point hits no item, it retries 4 pixels higher, so a
						// press just below an item's lower edge still resolves to that item.
						item = checkboxTreeViewer.getTree().getItem(new Point(e.x, e.y - 4));
						if (item != null)
						{
							if (checkBoxTreeLableProvider != null && checkBoxTreeLableProvider.isMouseEvenWithinCheckbox(e, item))
							{
								toggleModuleSelection(item.getData());
							}
						}
					}
				}
			}
		});
		checkboxTreeViewer.addDoubleClickListener(new IDoubleClickListener()
		{

			@Override
			public void doubleClick(DoubleClickEvent event)
			{
				// A double click anywhere on a feature row toggles it. Library rows are ignored
				// here and again in toggleModuleSelection.
				if (event.getSelection() instanceof TreeSelection)
				{
					TreeSelection treeSelection = (TreeSelection) event.getSelection();
					if (treeSelection.getFirstElement() instanceof FeatureService)
					{
						toggleModuleSelection((FeatureService) treeSelection.getFirstElement());
					}
				}
			}
		});

		// Must run before scrolledComposite is used on the next line, since that field is assigned
		// only here.
		createContentComposite(sashForm, SWT.BORDER);
		scrolledComposite.setLayout(new GridLayout(1, false));

		toolBar = new ToolBar(scrolledComposite, SWT.FLAT | SWT.RIGHT | SWT.MULTI);
		toolBar.setLocation(0, 0);
		toolBar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		toolBar.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		final ToolItem versionInfo = new ToolItem(toolBar, SWT.NONE);
		versionInfo.setToolTipText(Messages.MenuUpdate);
		// An image from createImage belongs to its creator, so it is disposed together with the
		// tool item.
		final Image updateImage = FAAPlugin.getImageDescriptor("resources/icons/Icon_Update.png").createImage();
		versionInfo.setImage(updateImage);
		versionInfo.addDisposeListener(e -> updateImage.dispose());

		versionInfo.addSelectionListener(new SelectionListener()
		{

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				triggeredFAAModuleDownload();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}
		});

		final ToolItem updateVersion_1 = new ToolItem(toolBar, SWT.NONE);
		updateVersion_1.setToolTipText(Messages.MenuAbout);
		final Image infoImage = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK).createImage();
		updateVersion_1.setImage(infoImage);
		updateVersion_1.addDisposeListener(e -> infoImage.dispose());
		updateVersion_1.addSelectionListener(new SelectionListener()
		{

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				FAAInfoDialog faaInfoDialog = new FAAInfoDialog(Display.getDefault().getActiveShell(), configuration);
				faaInfoDialog.open();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}
		});
		// Keeps the tree in step with setting changes. The listener is removed again in dispose.
		configuration.addSettingChangeListener(configurationChangeListener);
		this.contentComposite = new Composite(scrolledComposite, SWT.NONE);
		contentComposite.setLayout(new FillLayout(SWT.HORIZONTAL));
		contentComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		clearContentComposite();
		// Added only after contentComposite exists, because the listener disposes its children and
		// creates new ones.
		checkboxTreeViewer.addSelectionChangedListener(selectionChangedListener);
		contentComposite.layout(true);
		// Gives the tree 2 parts and the right pane 7 parts of the width.
		sashForm.setWeights(new int[]
		{ 2, 7 });
		// Tree.select on the SWT tree sends no selection event, so defaultSelectTreeItem builds
		// the property panel itself.
		defaultSelectTreeItem();
		// With no library services there is nothing to select, so the content area offers a
		// download link instead. Clicking it downloads the data and then removes the link.
		if (configuration.getAllocatable().getFaaLibraryServices().isEmpty())
		{
			link = new Link(contentComposite, SWT.NONE);
			link.setText("<a>Please download FAA data</a>");
			link.addSelectionListener(new SelectionListener()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					triggeredFAAModuleDownload();
					clearContentComposite();
				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e)
				{
				}
			});
		}
	}

	/**
	 * Only feature services carry a used flag, and other rows are ignored. The tree refresh
	 * redraws the checkbox, the property panel is refreshed if it is still alive, and the
	 * configuration is marked dirty.
	 */
	private void toggleModuleSelection(Object data)
	{
		if (data instanceof FeatureService)
		{
			FeatureService featureService = (FeatureService) data;
			featureService.setUsed(!featureService.isUsed());
			checkboxTreeViewer.refresh();
			if (propertyComposite != null && !propertyComposite.isDisposed())
			{
				propertyComposite.refreshTree();
			}
			/*
			 * Set dirty state after the check box state is changed.
			 */
			configuration.setDirty(true);
		}
	}

	/**
	 * Reads the data of the first selected SWT item. Returns null when nothing is selected or the
	 * selected row is a library service.
	 */
	public FeatureService getSelectedFeature()
	{
		if (checkboxTreeViewer.getSelection() != null)
		{
			if (checkboxTreeViewer.getTree().getSelection().length > 0)
			{
				if (checkboxTreeViewer.getTree().getSelection()[0].getData() instanceof FeatureService)
				{
					FeatureService featureService = (FeatureService) checkboxTreeViewer.getTree().getSelection()[0].getData();
					return featureService;
				}
			}
		}
		return null;

	}

	/**
	 * Selects the feature's tree item and rebuilds the property panel directly, because the
	 * programmatic select fires no selection event.
	 */
	public void setDefualtSelectionItem(FeatureService featureService)
	{
		TreeItem treeItem = (TreeItem) checkboxTreeViewer.testFindItem(featureService);
		checkboxTreeViewer.getTree().select(treeItem);
		clearContentComposite();
		createPropertyComposite(featureService);
	}

	/**
	 * Refreshes the tree on setting changes, skipping the refresh once the tree widget has been
	 * disposed.
	 */
	private IConfigurationChangeListener configurationChangeListener = new IConfigurationChangeListener()
	{
		@Override
		public void settingsChanged()
		{
			if (null != checkboxTreeViewer && !checkboxTreeViewer.getTree().isDisposed())
			{
				checkboxTreeViewer.refresh();
			}
		}
	};

	/**
	 * Returns the cached static service if there is one. Otherwise it creates an instance for each
	 * contributed configuration element, and the last one created is cached. On an exception it
	 * logs and returns whatever is cached, possibly null.
	 */
	private IDownLoadFAAModule getDownLoadFAAModule()
	{
		if (null != downLoadFAAModule)
		{
			return downLoadFAAModule;
		}

		try
		{
			IConfigurationElement[] config = Platform.getExtensionRegistry().getConfigurationElementsFor("com.velrator.smc.tools.swcomponent.faa.faadownload");
			for (IConfigurationElement e : config)
			{
				downLoadFAAModule = (IDownLoadFAAModule) (e.createExecutableExtension("class"));
			}
		}
		catch (Exception e)
		{
			FAAPlugin.logException("Get FAADownload interface failed", e);
		}
		return downLoadFAAModule;
	}

	/**
	 * Passes the project's platform family and group name to the service. Only when it reports
	 * success are all FAA configurations reloaded and the tree input reset.
	 */
	private void triggeredFAAModuleDownload()
	{
		IDownLoadFAAModule downLoadFAAModule = getDownLoadFAAModule();
		boolean downloadSuccess = downLoadFAAModule.downloadModule(FAAPlugin.getPlatform(configuration.getProject()).getFamily(),
				FAAPlugin.getGroupName(configuration.getProject()));
		if (downloadSuccess)
		{
			IComponentServiceEntry componentServiceEntry = FAAPlugin.getComponentServiceEntry(configuration.getProject());
			refreshAllFAAConfiguration(componentServiceEntry);
			refreshCurrentUI();
		}
	}

	/**
	 * For each FAA configuration of the entry, the steps run in order: unload it, reload its
	 * allocatable data, then add it back.
	 */
	private void refreshAllFAAConfiguration(IComponentServiceEntry componentServiceEntry)
	{
		for (IConfiguration configuration : componentServiceEntry.getConfigurations("com.velrator.smc.tools.swcomponent.faa"))
		{
			componentServiceEntry.unloadConfiguration(configuration);
			((FAAConfiguration) configuration).getAllocatable().reLoadData();;
			componentServiceEntry.addConfiguration(configuration);
		}
	}

	private void refreshCurrentUI()
	{
		// Resetting the input rebuilds the tree from the reloaded Allocatable. The right pane is
		// not rebuilt here.
		checkboxTreeViewer.setInput(configuration.getAllocatable());
		redraw();
	}

	/**
	 * Picks the first feature of the first library service in collection iteration order. This can
	 * differ from the name-sorted order shown in the tree.
	 */
	private void defaultSelectTreeItem()
	{
		if (configuration.getAllocatable().getFaaLibraryServices().size() > 0)
		{
			FAALibraryService faaLibraryService = configuration.getAllocatable().getFaaLibraryServices().iterator().next();
			if (faaLibraryService.getFeatureServices().size() > 0)
			{
				FeatureService featureService = faaLibraryService.getFeatureServices().iterator().next();
				TreeItem treeItem = (TreeItem) checkboxTreeViewer.testFindItem(featureService);
				checkboxTreeViewer.getTree().select(treeItem);
				clearContentComposite();
				createPropertyComposite(featureService);
			}
		}

	}

	/**
	 * The caller must clear contentComposite first. initializeUI binds the feature to the new
	 * panel, and the dispose listener pairs it with deinitializeUI once the panel is cleared.
	 */
	private void createPropertyComposite(final FeatureService featureService)
	{
		propertyComposite = new PropertyComposite(contentComposite, SWT.NONE, configuration, featureService.getModuleInfo());
		featureService.initializeUI(propertyComposite);
		propertyComposite.addDisposeListener(e -> featureService.deinitializeUI());
		propertyComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		propertyComposite.update(featureService.getModuleInfo());
		propertyComposite.setFeatureDescription(featureService.getDescription());
		contentComposite.layout(true);
	}

	/**
	 * Disposing a property panel fires its dispose listener, so the previous feature's UI is
	 * deinitialized here.
	 */
	private void clearContentComposite()
	{
		for (Control c : contentComposite.getChildren())
		{
			c.dispose();
		}
	}

	/**
	 * A feature selection rebuilds the property panel, and an unknown library service shows the
	 * download link. Any other selection leaves the content area as it is.
	 */
	private ISelectionChangedListener selectionChangedListener = new ISelectionChangedListener()
	{
		@Override
		public void selectionChanged(SelectionChangedEvent event)
		{
			if (event.getStructuredSelection().getFirstElement() instanceof FeatureService)
			{
				FeatureService featureService = (FeatureService) event.getStructuredSelection().getFirstElement();
				clearContentComposite();
				createPropertyComposite(featureService);
				propertyComposite.setFeatureDescription(featureService.getDescription());
			}
			if (event.getStructuredSelection().getFirstElement() instanceof UnknownFAALibraryService)
			{
				clearContentComposite();
				link = new Link(contentComposite, SWT.NONE);
				link.setText("<a>Please download FAA data</a>");
				link.addSelectionListener(new SelectionListener()
				{
					@Override
					public void widgetSelected(SelectionEvent e)
					{
						triggeredFAAModuleDownload();
						clearContentComposite();
					}

					@Override
					public void widgetDefaultSelected(SelectionEvent e)
					{
					}
				});
				// Lays out the area again so the newly added link gets a size and becomes visible.
				contentComposite.layout();
			}
		}
	};

	@Override
	public void dispose()
	{
		// Detaches the configuration listener before the widgets go away, so later setting changes
		// no longer reach this composite.
		this.configuration.removeSettingChangeListener(configurationChangeListener);
		super.dispose();
	}

	private void createContentComposite(Composite parent, int style)
	{
		scrolledComposite = new Composite(parent, style);
		scrolledComposite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
	}
}
