/*
 * Implements a multi-page form editor for one project file. init reads the file as a Memento,
 * checks platform and toolchain support through IProjectService, registers an anonymous
 * ISMCProject, and builds a PageWrapper for each supported page in initOrder. addPages later shows
 * those wrappers as tabs in pagesOrder, so model setup order and tab order differ. Saving, code
 * and report generation, board import and export, and platform or board changes all run as
 * ServiceReader/ServiceWriter calls keyed by smcProject, with pageWrappers as the shared state
 * every operation walks. Page monitors are stopped before disposal or migration and restarted
 * afterwards, and workspace events can close the editor.
 */
package com.velrator.smc.ui.internal;

import com.velrator.smc.common.utility.IndexerUtils;
import com.velrator.smc.content.AbstractGenerationSetting;
import com.velrator.smc.content.ContentUtility;
import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.content.GenerationResult;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.event.SynPostContentGeneratedEvent;
import com.velrator.smc.content.event.SynPreContentGeneratingEvent;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.report.IReporter;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.ReportPage;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.SMCDeserializeTracker;
import com.velrator.smc.service.serialize.IMementoService;
import com.velrator.smc.service.serialize.IMementoServiceEntry;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.ui.Activator;
import com.velrator.smc.ui.Messages;
import com.velrator.smc.ui.internal.migration.MigrationReport;
import com.velrator.smc.ui.page.AbstractGenerateCodeMenuCreator;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;
import com.velrator.smc.ui.page.ISMCEditorNotifyer;
import com.velrator.smc.ui.page.SmcEditorInput;
import com.velrator.smc.ui.page.event.AsynEditorInitializedEvent;
import com.velrator.smc.ui.page.event.AsynPlatformChangedEvent;
import com.velrator.smc.ui.page.event.SynEditorInitializedEvent;
import com.velrator.smc.ui.page.event.SynPlatformChangedEvent;
import com.velrator.smc.ui.page.event.SynPlatformLoadingEvent;
import com.velrator.smc.ui.page.event.SynPlatformReleasingEvent;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.SharedHeaderFormEditor;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Acts as the IEditorPageSupport that pages call back into for saving, generation and board
 * changes, and as a workspace listener that is registered in the constructor and removed in
 * dispose.
 */
public class SmcEditor extends SharedHeaderFormEditor implements IEditorPageSupport, IResourceChangeListener
{
	/**
	 * Project identity built in init from the input path; every service entry lookup uses it as
	 * key, and it stays null until init has run.
	 */
	private ISMCProject smcProject;
	/**
	 * Either the workspace project that owns the input file or, for an SmcEditorInput without a
	 * workspace file, its normal file; returned by getProject and compared with the closing or
	 * deleted resource in resourceChanged.
	 */
	private Object projectKey;

	/**
	 * Filesystem location of the opened file; its parent becomes the project path and its name
	 * without extension the project name.
	 */
	private IPath inputPath = null;

	/**
	 * Created hidden in addToolBar; updateToolBar shows them once some page supports the matching
	 * feature.
	 */
	private ActionContributionItem addGenCodeItem;
	private ActionContributionItem addReportItem;

	/**
	 * Keyed by page id; init inserts in initOrder, and pages added by doChangeBoard go to the end,
	 * so iterating values follows insertion order, not tab order.
	 */
	private Map<String, PageWrapper> pageWrappers = new LinkedHashMap<String, PageWrapper>();

	/**
	 * Tab order, also used to order file sources for code generation and sections for reports.
	 */
	private static final String[] pagesOrder = new String[] { "Summary", "Device", "Clock", "System", "Component", "Pin", "Interrupt",
		"MMU", "DDR" };

	/**
	 * Order in which page models are created and initialized; for example Pin is initialized
	 * before Clock and Device, while Summary shows as the first tab but initializes eighth.
	 */
	private static final String[] initOrder = new String[] { "Pin", "Interrupt", "Clock", "System", "Device", "MMU", "Component",
		"Summary", "DDR" };

	/**
	 * Registers before init runs, so events can arrive as soon as the editor exists; dispose
	 * removes the listener.
	 */
	public SmcEditor()
	{
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this);
	}

	@Override
	public Object getProject()
	{
		return projectKey;
	}

	@Override
	public ISMCProject getSMCProject()
	{
		return smcProject;
	}

	@Override
	protected void addPages()
	{
		// Only ids that init put into pageWrappers become tabs, in pagesOrder; a page that fails
		// to add is logged and the rest are still added.
		for (String pageId : pagesOrder)
		{
			try
			{
				if (!pageWrappers.containsKey(pageId))
					continue;

				addPage(pageWrappers.get(pageId));
			}
			catch (PartInitException e)
			{
				Activator.getDefault().logException(e);
			}
		}

		// Depends on addToolBar having created both items, and on pageWrappers already being
		// filled, because visibility is computed from the wrappers.
		updateToolBar();
	}

	private PageWrapper getPageWrapper(int index)
	{
		// The cast holds because every page this editor adds is a PageWrapper.
		return (PageWrapper) pages.get(index);
	}

	private void updateToolBar()
	{
		boolean isSupportGeneratCode = false;
		boolean isSupportGeneratReport = false;

		// ORs each wrapper's support flags; with no wrappers both stay false and both toolbar
		// items stay hidden.
		for (PageWrapper pageWrapper : pageWrappers.values())
		{
			if (pageWrapper.isSupportedCodeGen())
			{
				isSupportGeneratCode = true;
			}

			if (pageWrapper.isSupportedReportGen())
			{
				isSupportGeneratReport = true;
			}

			// Stops scanning once both features are found, since neither flag can change back.
			if (isSupportGeneratCode && isSupportGeneratReport)
			{
				break;
			}
		}

		addGenCodeItem.setVisible(isSupportGeneratCode);
		addReportItem.setVisible(isSupportGeneratReport);

		// Forces the toolbar to re-lay out so that changed visibility actually shows.
		getHeaderForm().getForm().getForm().getToolBarManager().update(true);
	}

	@Override
	protected void createHeaderContents(IManagedForm headerForm)
	{
		ScrolledForm sform = headerForm.getForm();
		getToolkit().decorateFormHeading(sform.getForm());
		addToolBar(sform.getForm());
	}

	private void addToolBar(Form form)
	{
		AbstractGenerateCodeMenuCreator menuCreator = AbstractGenerateCodeMenuCreator.createMenuEditor(this);
		// When no menu creator is available the action is built without one, giving a plain button
		// instead of a drop-down.
		if (menuCreator != null)
		{
			addGenCodeItem = new ActionContributionItem(new GenerateCodeAction(this, menuCreator));
		}
		else
		{
			addGenCodeItem = new ActionContributionItem(new GenerateCodeAction(this));
		}

		addGenCodeItem.setMode(ActionContributionItem.MODE_FORCE_TEXT);
		// Hidden until updateToolBar decides, because pages are not known yet when the header is
		// created.
		addGenCodeItem.setVisible(false);
		form.getToolBarManager().add(addGenCodeItem);

		addReportItem = new ActionContributionItem(new GenerateReportAction(this));
		addReportItem.setMode(ActionContributionItem.MODE_FORCE_TEXT);
		addReportItem.setVisible(false);
		form.getToolBarManager().add(addReportItem);

		form.getToolBarManager().update(true);
	}

	@Override
	public void dispose()
	{
		// stop all monitors before removing the project
		for (PageWrapper pageWrapper : pageWrappers.values())
		{
			pageWrapper.stopMonitorModel();
		}

		// Disposal is a second pass, so every monitor is already stopped before any model is
		// disposed.
		for (PageWrapper pageWrapper : pageWrappers.values())
		{
			pageWrapper.disposeModel();
		}

		ServiceWriter<IProjectService> removeProject = new ServiceWriter<IProjectService>(IProjectService.class) {
			@Override
			protected void operation(IProjectService service)
			{
				service.removeProject(smcProject);
			}
		};

		// The project leaves the project service only after every page model has been disposed.
		removeProject.run();

		// Emptying the map makes isDirty and the other loops see no pages after disposal.
		pageWrappers.clear();

		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);

		super.dispose();
	}

	@Override
	public boolean isDirty()
	{
		// Dirty if any page is dirty; an editor with no pages is never dirty.
		for (PageWrapper pageWrapper : pageWrappers.values())
		{
			if (pageWrapper.getDirty())
				return true;
		}

		return false;
	}

	@Override
	public void notifyDirtyChanged()
	{
		firePropertyChange(IEditorPart.PROP_DIRTY);
	}

	@Override
	public void doSave(IProgressMonitor monitor)
	{
		// Writes the file and clears page dirty flags on success; the notifier and PROP_DIRTY
		// below run even when the write returned early, and isDirty then still reports the unsaved
		// pages.
		doSave();

		// The notifier adapter is optional; without one nothing is told about the save.
		ISMCEditorNotifyer editorAdapter = getAdapter(ISMCEditorNotifyer.class);
		if (editorAdapter != null)
		{
			editorAdapter.editorSaved();
		}

		firePropertyChange(IEditorPart.PROP_DIRTY);
	}

	private void doSave()
	{
		// Creates parent directories and an empty file when missing; if that fails the method logs
		// and returns before touching any service or dirty flag.
		File projectFile = ISMCProject.getFullPath(smcProject).toFile();
		if (!projectFile.exists())
		{
			try
			{
				File parent = projectFile.getParentFile();
				if (!parent.exists())
				{
					parent.mkdirs();
				}

				projectFile.createNewFile();
			}
			catch (IOException e)
			{
				Activator.getDefault().logException(e);
				return;
			}
		}

		// A fresh root is given to the memento service entry first, then platform and toolchain
		// entries serialize into it, then each page saves its content, all before saveProject
		// returns the memento that is written.
		final Memento rootMemento = new Memento("smc");

		ServiceWriter<IMementoService> restoreMemento = new ServiceWriter<IMementoService>(IMementoService.class) {
			@Override
			protected void operation(IMementoService service)
			{
				// save memento root
				IMementoServiceEntry mementoServiceEntry = service.getServiceEntry(smcProject);
				mementoServiceEntry.setRoot(rootMemento);
			}
		};

		restoreMemento.run();

		ServiceWriter<IPlatformService> savePlatform = new ServiceWriter<IPlatformService>(IPlatformService.class) {

			@Override
			protected void operation(IPlatformService service)
			{
				IPlatformServiceEntry platformEntry = service.getServiceEntry(smcProject);
				platformEntry.serialize(rootMemento);
			}
		};

		savePlatform.run();

		ServiceWriter<IToolchainService> saveToolchain = new ServiceWriter<IToolchainService>(IToolchainService.class) {
			@Override
			protected void operation(IToolchainService service)
			{
				IToolchainServiceEntry toolchainEntry = service.getServiceEntry(smcProject);
				toolchainEntry.serialize(rootMemento);
			}
		};

		saveToolchain.run();

		// Pages save in pageWrappers order, which is initOrder for pages created by init.
		for (PageWrapper pageWrapper : pageWrappers.values())
		{
			pageWrapper.saveContent();
		}

		ServiceReader<IProjectService, Memento> saveProject = new ServiceReader<IProjectService, Memento>(IProjectService.class) {
			@Override
			protected Memento operation(IProjectService service)
			{
				return service.saveProject(smcProject);
			}
		};

		Memento root = saveProject.run();
		// Overwrites the project file in UTF-8; on an IO error the method returns before the dirty
		// flags are reset, so the editor stays dirty.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(projectFile), "UTF-8")) // $NON-NLS-1$
		{
			Memento.save(writer, root);
			writer.flush();
		}
		catch (IOException e)
		{
			Activator.getDefault().logException(e);
			return;
		}

		// Dirty flags are cleared after a successful write; doSave(IProgressMonitor) then fires
		// PROP_DIRTY so the editor title follows.
		for (PageWrapper pageWrapper : pageWrappers.values())
		{
			pageWrapper.resetDirty();
		}
	}

	@Override
	public boolean isSaveAsAllowed()
	{
		// Save As is disabled, so doSaveAs below is never meant to do anything.
		return false;
	}

	@Override
	public void doSaveAs()
	{
	}

	@Override
	public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException
	{
		super.init(site, editorInput);

		// The input must be an IFileEditorInput; when it has no workspace file it is treated as an
		// SmcEditorInput and its normal file supplies both key and path.
		IFileEditorInput fileEditorInput = (IFileEditorInput) editorInput;

		if (fileEditorInput.getFile() == null)
		{
			this.projectKey = ((SmcEditorInput) editorInput).getNormalFile();
			this.inputPath = new Path(projectKey.toString());
		}
		else
		{
			this.projectKey = fileEditorInput.getFile().getProject();
			this.inputPath = fileEditorInput.getFile().getLocation();
		}

		// For an input path of /work/app/demo.cfg the part name is demo.cfg, the project path
		// /work/app and the project name demo.
		super.setPartName(this.inputPath.lastSegment());

		Memento projectMemento = null;
		// A missing file aborts opening with PartInitException; any other read error is only
		// logged, leaving projectMemento null for the support checks below.
		try (Reader reader = new InputStreamReader(new FileInputStream(this.inputPath.toFile()), "UTF-8")) // $NON-NLS-1$
		{
			projectMemento = Memento.load(reader);
		}
		catch (FileNotFoundException e)
		{
			Activator.getDefault().logException(e);
			throw new PartInitException("File:\"" + inputPath.toOSString() + "\" dose not exist", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
		catch (IOException e)
		{
			Activator.getDefault().logException(e);
		}

		final Memento rootMemento = projectMemento;

		ServiceReader<IProjectService, Boolean> supportPlatform = new ServiceReader<IProjectService, Boolean>(IProjectService.class) {
			@Override
			protected Boolean operation(IProjectService service)
			{
				return service.isSupportPlatform(rootMemento);
			}
		};

		// Opening stops unless the project service accepts both the platform and the toolchain
		// recorded in the memento.
		if (!supportPlatform.run())
			throw new PartInitException("Platform is not supported"); //$NON-NLS-1$

		ServiceReader<IProjectService, Boolean> supportToolchain = new ServiceReader<IProjectService, Boolean>(
			IProjectService.class) {
			@Override
			protected Boolean operation(IProjectService service)
			{
				return service.isSupportToolchain(rootMemento);
			}
		};

		if (!supportToolchain.run())
			throw new PartInitException("Toolchian is not supported"); //$NON-NLS-1$

		final IPath projectPaht = inputPath.removeLastSegments(1);
		final String projectName = inputPath.removeFileExtension().lastSegment();

		// The anonymous project only carries path and name; services use this object as the key
		// for all per-project entries.
		this.smcProject = new ISMCProject() {

			@Override
			public IPath getPath()
			{
				return projectPaht;
			}

			@Override
			public String getName()
			{
				return projectName;
			}
		};

		ServiceWriter<IProjectService> loadProject = new ServiceWriter<IProjectService>(IProjectService.class) {
			@Override
			protected void operation(IProjectService service)
			{
				// Registers the loaded memento, path and projectKey under smcProject; page
				// creation below relies on this having happened.
				service.setProject(smcProject, rootMemento, inputPath, projectKey, true);
			}
		};

		loadProject.run();

		// Asks which pages apply to this project; an id returned here but absent from initOrder
		// never gets a wrapper.
		Map<String, IConfigurationPage> supportedConfigPages = ConfigurationPageDescriptor.createConfigurationPages(smcProject);

		for (String pageId : initOrder)
		{
			if (!supportedConfigPages.containsKey(pageId))
				continue;

			PageWrapper pageWrapper = new PageWrapper(this, supportedConfigPages.get(pageId));
			// Each model is initialized as its wrapper is created, so earlier pages in initOrder
			// are ready before later ones start.
			pageWrapper.initializeModel();
			pageWrappers.put(pageId, pageWrapper);
		}

		// Three separate passes: every model is initialized before any is checked, and all are
		// checked before any monitoring starts.
		for (PageWrapper pageWrapper : pageWrappers.values())
		{
			pageWrapper.checkModel();
		}

		for (PageWrapper pageWrapper : pageWrappers.values())
		{
			pageWrapper.startMonitorModel();
		}

		// The project-wide problem check runs after monitors are running and before the
		// initialized events are sent.
		ServiceWriter<IProblemService> checkProblems = new ServiceWriter<IProblemService>(IProblemService.class) {
			@Override
			protected void operation(IProblemService service)
			{
				IProblemServiceEntry problemServiceEntry = service.getServiceEntry(smcProject);
				problemServiceEntry.check();
			}
		};

		checkProblems.run();

		// always send the event the same thread
		SynEditorInitializedEvent.sendEvent(smcProject);

		// send asynchronously event
		AsynEditorInitializedEvent.postEvent(smcProject);

		// The optional notifier hears about the open only after everything above succeeded.
		ISMCEditorNotifyer editorAdapter = getAdapter(ISMCEditorNotifyer.class);
		if (editorAdapter != null)
		{
			editorAdapter.editorOpened();
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.part.MultiPageEditorPart#pageChange(int)
	 */
	@Override
	protected void pageChange(int newPageIndex)
	{
		super.pageChange(newPageIndex);
		// The header title is updated before the empty check below, so it reads the wrapper at
		// newPageIndex directly.
		updateHeaderTitle(newPageIndex);

		if (this.pages.isEmpty())
			return;
		PageWrapper activePage = getPageWrapper(newPageIndex);
		if (activePage == null)
			return;
		String pageId = activePage.getId();

		// Each wrapper is told which page is now active, not just the active one, so every page
		// can react to the switch.
		for (PageWrapper pageWrapper : pageWrappers.values())
		{
			pageWrapper.switchPage(pageId);
		}
	}

	private void updateHeaderTitle(int newPageIndex)
	{
		PageWrapper pageWrapper = getPageWrapper(newPageIndex);

		ScrolledForm sform = this.getHeaderForm().getForm();
		// The shared header shows the active page's description instead of a fixed title.
		sform.setText(pageWrapper.getPageDescription());
	}

	@Override
	public void setFocus()
	{
		super.setFocus();

		if (this.pages.isEmpty())
			return;

		int pageIndex = this.getActivePage();
		PageWrapper activePage = getPageWrapper(pageIndex);
		if (activePage == null)
			return;

		String pageId = activePage.getId();

		// Like pageChange, the active page id is broadcast to every wrapper, which decides what
		// focus means for it.
		for (PageWrapper pageWrapper : pageWrappers.values())
		{
			pageWrapper.setFocus(pageId);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.ui.page.IEditorPageSupport#doGenerateProjectContent()
	 */
	@Override
	public void doGenerateProjectContent()
	{
		// Uses the project's default generation setting; the overload below does the actual work.
		final AbstractGenerationSetting generationSetting = ContentUtility.createGenerateSetting(smcProject);
		doGenerateProjectContent(generationSetting);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.ui.page.IEditorPageSupport#doGenerateProjectContent(com.velrator.smc.content.AbstractGenerationSetting)
	 */
	@Override
	public void doGenerateProjectContent(final AbstractGenerationSetting generationSetting)
	{
		// Gates run in order: ask to save if dirty, save, ask to proceed if errors exist, then let
		// listeners cancel; returning at any gate skips generation entirely.
		if (!getSaveAndGenerate())
			return;
		// Saves without a confirmation prompt, because getSaveAndGenerate has already asked.
		getSite().getPage().saveEditor(this, false);
		if (!getIgnoreErrorAndGenerate())
			return;

		// Sent synchronously so any listener can cancel before work starts.
		SynPreContentGeneratingEvent event = (SynPreContentGeneratingEvent) SynPreContentGeneratingEvent.sendEvent(smcProject, generationSetting);
		if (event.getCanceled())
		{
			return;
		}

		// Holder filled from inside the workspace runnable, since the anonymous classes cannot
		// assign a local; if generation fails it keeps whatever its constructor set.
		final GenerationResult result = new GenerationResult();

		IRunnableWithProgress runnable = new IRunnableWithProgress() {
			@Override
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
			{
				IWorkspaceRunnable generateRunnable = new IWorkspaceRunnable() {
					@Override
					public void run(IProgressMonitor monitor) throws CoreException
					{
						GenerationResult generationResult = generateProjectContent(generationSetting, monitor);
						result.setFiles(generationResult.getFiles());
						result.setGlobals(generationResult.getGlobals());
					}
				};

				IWorkspace workspace = ResourcesPlugin.getWorkspace();
				try
				{
					// Runs under the workspace root rule with AVOID_UPDATE, which holds back
					// resource-change notifications until generation finishes; a CoreException is
					// only logged.
					workspace.run(generateRunnable, workspace.getRoot(), IWorkspace.AVOID_UPDATE, monitor);
				}
				catch (CoreException e)
				{
					Activator.getDefault().logException(e);
				}
			}
		};

		ProgressMonitorDialog dialog = new ProgressMonitorDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
		dialog.setCancelable(false);

		try
		{
			// Forks to a non-UI thread with cancel disabled, matching setCancelable(false);
			// failures are logged and processing continues.
			dialog.run(true, false, runnable);
		}
		catch (InvocationTargetException e)
		{
			Activator.getDefault().logException(e);
		}
		catch (InterruptedException e)
		{
			Activator.getDefault().logException(e);
		}

		try
		{
			// The indexer refresh and the post-generation event happen even when generation
			// failed, using whatever result holds.
			IndexerUtils.freshenAllFiles(smcProject.getPath());
		}
		catch (CoreException e)
		{
			Activator.getDefault().logException(e);
		}

		SynPostContentGeneratedEvent.sendEvent(smcProject, generationSetting, result.getFiles(), result.getGlobals());
	}

	private boolean getIgnoreErrorAndGenerate()
	{
		// check problems and issues
		if (!hasErrorProblems() && !hasErrorIssues())
			return true;

		// show confirm dialog
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String pref = store.getString("ignoreErrorsBeforeGenerate"); //$NON-NLS-1$
		// A stored "always" from an earlier run skips the dialog.
		if (pref != null && pref.equals("always")) //$NON-NLS-1$
			return true;

		MessageDialogWithToggle questionDialog = new MessageDialogWithToggle(
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.GenerateCode_Title, null,
			Messages.GenerateCode_IgnoreErrors + "\r\n\r\n" + Messages.GenerateCode_IgnoreErrors_Qestion, //$NON-NLS-1$ //$NON-NLS-2$
			MessageDialog.QUESTION, new String[] { IDialogConstants.PROCEED_LABEL, IDialogConstants.CANCEL_LABEL }, 0,
			Messages.GenerateCode_IgnoreErrors_Always, false);

		// Proceed is the default button; any other outcome, including closing the dialog, cancels
		// generation.
		int result = questionDialog.open();
		if (result == IDialogConstants.PROCEED_ID)
		{
			// The toggle is remembered only when the user proceeds, so cancelling never stores
			// "always".
			if (questionDialog.getToggleState())
			{
				// Always generate ignoring errors
				store.setValue("ignoreErrorsBeforeGenerate", "always"); //$NON-NLS-1$ //$NON-NLS-2$
			}

			return true;
		}

		return false;
	}

	private boolean hasErrorProblems()
	{
		ServiceReader<IProblemService, Boolean> hasErrorProblems = new ServiceReader<IProblemService, Boolean>(
			IProblemService.class) {
			@Override
			protected Boolean operation(IProblemService service)
			{
				IProblemServiceEntry problemEntry = service.getServiceEntry(smcProject);
				Collection<IProblem> problems = problemEntry.getProblems();

				// Only Error severity blocks; warnings and an empty problem collection give false.
				for (IProblem problem : problems)
				{
					if (problem.getType().getSeverity() == IProblemType.Severity.Error)
						return true;
				}

				return false;
			}
		};

		return hasErrorProblems.run();
	}

	private boolean hasErrorIssues()
	{
		boolean hasErrorIssue = false;
		// Pages without an IIssueChecker adapter are ignored; the loop stops at the first page
		// reporting an error.
		for (PageWrapper page : pageWrappers.values())
		{
			IIssueChecker issueChecker = page.getAdapter(IIssueChecker.class);

			if (issueChecker != null && issueChecker.hasError())
			{
				hasErrorIssue = true;
				break;
			}
		}

		return hasErrorIssue;
	}

	private boolean getSaveAndGenerate()
	{
		// A clean editor proceeds without asking, so the following save does nothing new.
		if (!this.isDirty())
			return true;

		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String pref = store.getString("saveBeforeGenerate"); //$NON-NLS-1$

		// A stored "always" preference proceeds without the dialog, and the caller then saves.
		if (pref != null && pref.equals("always")) //$NON-NLS-1$
		{
			return true;
		}

		MessageDialogWithToggle dialog = new MessageDialogWithToggle(getSite().getShell(), Messages.GenerateCode_Title, null,
			Messages.GenerateCode_SaveProject + "\r\n\r\n" + Messages.GenerateCode_SaveProject_Qestion, //$NON-NLS-1$ //$NON-NLS-2$
			MessageDialog.QUESTION, new String[] { IDialogConstants.PROCEED_LABEL, IDialogConstants.CANCEL_LABEL }, 0,
			Messages.GenerateCode_SaveProject_Always, false);

		int code = dialog.open();
		if (code == IDialogConstants.PROCEED_ID)
		{
			if (dialog.getToggleState())
			{
				// Always save before generating
				store.setValue("saveBeforeGenerate", "always"); //$NON-NLS-1$ //$NON-NLS-2$
			}

			return true;
		}
		return false;
	}

	private GenerationResult generateProjectContent(final AbstractGenerationSetting generationSetting, final IProgressMonitor monitor)
	{
		// Progress is split 2, 96 and 2 out of 100: preparation, generation by the project
		// service, and a finishing step.
		SubMonitor progress = SubMonitor.convert(monitor, 100);
		SubMonitor subProgress = progress.split(2);
		subProgress.setTaskName(Messages.SmcEditor_GenerationPreparing);
		subProgress.subTask("");

		// Save linked relative path.
		String absolutePath;
		// For linked projects the value from getLinkedRelativePath becomes the setting's internal
		// trash path; unlinked projects leave the setting untouched.
		if (CustomPathUtil.isLinked(generationSetting.getProject()))
		{
			IPath relativeGeneratePath;
			absolutePath = CustomPathUtil.getLinkedRelativePath(generationSetting.getProject());
			relativeGeneratePath = new Path(absolutePath);
			generationSetting.setInternalTrashPath(relativeGeneratePath);
		}
		subProgress.done();

		// add file sources
		subProgress = progress.split(96);
		subProgress.setTaskName(Messages.SmcEditor_GenerationGenerating);
		subProgress.subTask("");

		// Sources are collected in pagesOrder keyed by page id; a page without an IFileSource
		// adapter is still entered, with whatever getAdapter returns.
		final LinkedHashMap<String, IFileSource> fileSourcesEntrys = new LinkedHashMap<>();
		for (String pageKey : pagesOrder)
		{
			if (!pageWrappers.containsKey(pageKey))
				continue;

			PageWrapper wrapper = pageWrappers.get(pageKey);
			IFileSource fileSource = wrapper.getAdapter(IFileSource.class);
			fileSourcesEntrys.put(pageKey, fileSource);
		}
		// subProgress is reassigned later, so the anonymous class needs this final copy of the
		// 96-unit monitor.
		final SubMonitor subProgressForService = subProgress;
		ServiceReader<IProjectService, GenerationResult> generateCode = new ServiceReader<IProjectService, GenerationResult>(
			IProjectService.class) {
			@Override
			protected GenerationResult operation(IProjectService service)
			{
				return service.generateCode(smcProject, generationSetting, fileSourcesEntrys, subProgressForService);
			}
		};
		GenerationResult generationResult = generateCode.run();
		subProgress.done();

		subProgress = progress.split(2);
		subProgress.setTaskName(Messages.SmcEditor_GenerationFinished);
		subProgress.subTask("");
		subProgress.done();

		progress.done();
		return generationResult;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.ui.page.IEditorPageSupport#doGenerateProjectReport()
	 */
	@Override
	public void doGenerateProjectReport()
	{
		ReportItem root = new ReportItem(""); //$NON-NLS-1$

		// Only pages that support reports contribute a child item, in pagesOrder; the dialog then
		// lets the user select among them.
		for (String pageKey : pagesOrder)
		{
			if (!pageWrappers.containsKey(pageKey))
				continue;

			PageWrapper pageWrapper = pageWrappers.get(pageKey);

			if (!pageWrapper.isSupportedReportGen())
				continue;

			root.addChild(pageWrapper.getReportItem());
		}

		// Report text encoding from preferences, with an empty string when unset.
		String encodeType = Platform.getPreferencesService().getString("com.velrator.smc.prefs", "txtEncode", "", null);

		ReportPage dialog = new ReportPage(PlatformUI.getWorkbench().getDisplay().getActiveShell(), projectKey, smcProject, root,
			encodeType);
		if (dialog.open() != Window.OK)
			return;

		List<List<SectionItem>> contents = new ArrayList<List<SectionItem>>();
		// Children are taken as an array so the second pass can match them by position.
		ReportItem[] subItems = root.getChildren().toArray(new ReportItem[root.getChildren().size()]);

		int i = 0;
		// This pass repeats the same filter as the first, so index i stays aligned with the
		// children; for example with Summary, Clock and Pin reportable, subItems 0, 1 and 2 are
		// those pages, and an unselected Clock is skipped while i still advances.
		for (String pageKey : pagesOrder)
		{
			if (!pageWrappers.containsKey(pageKey))
				continue;

			PageWrapper pageWrapper = pageWrappers.get(pageKey);

			if (!pageWrapper.isSupportedReportGen())
				continue;

			if (subItems[i].getSelected())
			{
				contents.add(pageWrapper.getReportSectionContent(subItems[i]));
			}
			i++;
		}

		dialog.doGenerateReport(contents);
	}

	@Override
	public void doExportBoardContent(final String fileName, final String displayName, final String versionStr, final String device)
	{
		// Builds a boardInfo memento with a board child named by displayName holding display,
		// partNumber and an empty html, plus an info child with the version, before the service
		// adds project content.
		final Memento root = new Memento("boardInfo"); // $NON-NLS-1$

		final Memento boardElement = new Memento("board", displayName); // $NON-NLS-1$
		boardElement.putString("display", displayName); //$NON-NLS-1$
		boardElement.putString("partNumber", device); //$NON-NLS-1$
		boardElement.putString("html", ""); //$NON-NLS-1$ //$NON-NLS-2$
		root.putChild(boardElement);

		final Memento infoElement = new Memento("info"); // $NON-NLS-1$
		infoElement.putString("version", versionStr); //$NON-NLS-1$
		root.putChild(infoElement);

		ServiceWriter<IProjectService> exportBoardContent = new ServiceWriter<IProjectService>(IProjectService.class) {
			@Override
			protected void operation(IProjectService service)
			{
				service.exportBoardContent(smcProject, root);
			}
		};

		exportBoardContent.run();

		// Writes UTF-8 to the given file, replacing it; an IO error is logged and not reported to
		// the caller.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8")) // $NON-NLS-1$
		{
			Memento.save(writer, root);
			writer.flush();
		}
		catch (IOException e)
		{
			Activator.getDefault().logException(e);
		}
	}

	@Override
	public void doLoadBoardContent(final String filename)
	{
		Memento root = null;

		// A null or empty name, or a read failure, leaves root null, and that null is still passed
		// to importBoardContent.
		if (filename != null && filename.isEmpty() == false)
		{
			try (Reader reader = new InputStreamReader(new FileInputStream(filename), "UTF-8")) //$NON-NLS-1$
			{
				root = Memento.load(reader);
			}
			catch (IOException e)
			{
				Activator.getDefault().logException(e);
			}
		}

		final Memento rootBoardContent = root;

		ServiceWriter<IProjectService> exportBoardContent = new ServiceWriter<IProjectService>(IProjectService.class) {
			@Override
			protected void operation(IProjectService service)
			{
				service.importBoardContent(smcProject, rootBoardContent);
			}
		};

		exportBoardContent.run();
	}

	@Override
	public void doReloadBoardDefaults(String filename)
	{
		Memento root = null;
		// Same loading as doLoadBoardContent; without a filename a message is logged and a null
		// root goes to loadBoardDefaultContent.
		if (filename != null && filename.isEmpty() == false)
		{
			try (Reader reader = new InputStreamReader(new FileInputStream(filename), "UTF-8")) //$NON-NLS-1$
			{
				root = Memento.load(reader);
			}
			catch (IOException e)
			{
				Activator.getDefault().logException(e);
			}
		}
		else
		{
			Activator.getDefault().log("bdf file not found for board import. Resetting to custom user board...");
		}

		final Memento rootBoardContent = root;
		ServiceWriter<IProjectService> laodDefaultBoardContent = new ServiceWriter<IProjectService>(IProjectService.class) {
			@Override
			protected void operation(IProjectService service)
			{
				service.loadBoardDefaultContent(smcProject, rootBoardContent);
			}
		};
		laodDefaultBoardContent.run();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.ui.page.IEditorPageSupport#doChangePlatform(com.velrator.smc.service.platform.IPlatform)
	 */
	@Override
	public void doChangePlatform(IPlatform platform)
	{
		ServiceReader<IPlatformService, String> getBoard = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service)
			{
				IPlatformServiceEntry platformEntry = service.getServiceEntry(smcProject);
				return platformEntry.getBoard();
			}
		};

		// Keeps the current board and only swaps the platform, through the shared board-change
		// path.
		String board = getBoard.run();

		doChangeBoard(board, platform);
	}

	@Override
	public void doChangeBoard(final String boardId, final IPlatform newPlatform)
	{
		// Reports a change when either the board id or the platform differs from the current
		// entry; with neither changed the method returns without touching pages.
		ServiceReader<IPlatformService, Boolean> getChanged = new ServiceReader<IPlatformService, Boolean>(IPlatformService.class) {

			@Override
			protected Boolean operation(IPlatformService service)
			{
				IPlatformServiceEntry platformEntry = service.getServiceEntry(smcProject);

				if (!platformEntry.getBoard().equals(boardId))
					return true;
				if (!platformEntry.getPlatform().equals(newPlatform))
					return true;

				return false;
			}
		};

		if (!getChanged.run())
			return;

		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service)
			{
				IPlatformServiceEntry platformEntry = service.getServiceEntry(smcProject);
				return platformEntry.getPlatform();
			}
		};

		// The old platform is captured before the change; events and the migration report compare
		// against it.
		IPlatform oldPlatform = getPlatform.run();

		// Monitors stay stopped for the whole migration and restart only after pages are refreshed
		// and the change events are sent.
		for (PageWrapper pageWrapper : pageWrappers.values())
		{
			pageWrapper.stopMonitorModel();
		}

		// Current platform and toolchain state is serialized here before the releasing event, so
		// listeners and changeBoard can read it from this memento.
		final Memento rootMigrationMemento = new Memento("Migration");

		ServiceWriter<IPlatformService> savePlatform = new ServiceWriter<IPlatformService>(IPlatformService.class) {

			@Override
			protected void operation(IPlatformService service)
			{
				IPlatformServiceEntry platformEntry = service.getServiceEntry(smcProject);
				platformEntry.serialize(rootMigrationMemento);
			}
		};

		savePlatform.run();

		ServiceWriter<IToolchainService> saveToolchain = new ServiceWriter<IToolchainService>(IToolchainService.class) {
			@Override
			protected void operation(IToolchainService service)
			{
				IToolchainServiceEntry toolchainEntry = service.getServiceEntry(smcProject);
				toolchainEntry.serialize(rootMigrationMemento);
			}
		};

		saveToolchain.run();

		SynPlatformReleasingEvent.sendEvent(smcProject, newPlatform, rootMigrationMemento);

		ServiceReader<IProjectService, SMCDeserializeTracker> changeDevice = new ServiceReader<IProjectService, SMCDeserializeTracker>(
			IProjectService.class) {
			@Override
			protected SMCDeserializeTracker operation(IProjectService service)
			{
				return service.changeBoard(smcProject, boardId, newPlatform, rootMigrationMemento);
			}
		};

		// The tracker returned by changeBoard is kept for the migration report.
		SMCDeserializeTracker smcTracker = changeDevice.run();

		// Filled by listeners of the loading event and handed to the migration report.
		List<IReporter> uiReporters = new LinkedList<IReporter>();
		SynPlatformLoadingEvent.sendEvent(smcProject, oldPlatform, uiReporters, rootMigrationMemento);

		// Recomputes which pages apply after the change; existing pages that remain are refreshed,
		// and the rest are collected for removal.
		Map<String, IConfigurationPage> configPageMap = ConfigurationPageDescriptor.createConfigurationPages(smcProject);

		// Removals are gathered first because removing from pageWrappers while iterating it would
		// throw ConcurrentModificationException.
		List<PageWrapper> removedPageWrappers = new LinkedList<PageWrapper>();

		for (PageWrapper pageWrapper : pageWrappers.values())
		{
			if (configPageMap.containsKey(pageWrapper.getId()))
			{
				pageWrapper.refreshModel();
			}
			else
			{
				removedPageWrappers.add(pageWrapper);
			}
		}

		for (PageWrapper removedPageWrapper : removedPageWrappers)
		{
			removePage(removedPageWrapper.getIndex());
			pageWrappers.remove(removedPageWrapper.getId());
		}

		// Pages new to this platform are initialized and inserted at their pagesOrder position; if
		// addPage fails the wrapper is logged and not stored.
		for (String pageId : configPageMap.keySet())
		{
			if (!pageWrappers.containsKey(pageId))
			{
				try
				{
					PageWrapper pageWrapper = new PageWrapper(this, configPageMap.get(pageId));
					pageWrapper.initializeModel();

					// getPageIndex runs before the put, so it counts only pages already present;
					// with Summary, Device, Clock and Pin present, Component gets index 3 and
					// lands before Pin.
					addPage(getPageIndex(pageId), pageWrapper);

					pageWrappers.put(pageId, pageWrapper);
				}
				catch (PartInitException e)
				{
					Activator.getDefault().logException(e);
				}
			}
		}

		// Every wrapper, old or new, is checked and then has its content refreshed, with checks
		// finished before any refresh.
		for (PageWrapper pageWrapper : pageWrappers.values())
		{
			pageWrapper.checkModel();
		}

		for (PageWrapper pageWrapper : pageWrappers.values())
		{
			pageWrapper.refreshContent();
		}

		// always send the event the same thread
		SynPlatformChangedEvent.sendEvent(smcProject, oldPlatform);

		// send asynchronously event
		AsynPlatformChangedEvent.postEvent(smcProject, oldPlatform);

		for (PageWrapper pageWrapper : pageWrappers.values())
		{
			pageWrapper.startMonitorModel();
		}

		// Problems are checked again only after monitors are back on.
		ServiceWriter<IProblemService> checkProblems = new ServiceWriter<IProblemService>(IProblemService.class) {
			@Override
			protected void operation(IProblemService service)
			{
				IProblemServiceEntry problemServiceEntry = service.getServiceEntry(smcProject);
				problemServiceEntry.check();
			}
		};

		checkProblems.run();

		// The report combines the old platform, the deserialize tracker and the UI reporters
		// gathered during the loading event.
		MigrationReport report = new MigrationReport(smcProject, oldPlatform, smcTracker, uiReporters);
		report.outputReport();
	}

	@Override
	public void doSaveProjectContent()
	{
		// Passes null because the monitor argument is not used by doSave.
		this.doSave(null);
	}

	/**
	 * Returns the tab position for pageId: the number of present pages that precede it in
	 * pagesOrder; an unknown id gives the number of present pages listed in pagesOrder.
	 */
	private int getPageIndex(String pageId)
	{
		// With Summary, Clock and Pin present, asking for Pin counts Summary and Clock, skips the
		// absent Device, System, Component and Interrupt, and returns 2.
		int index = 0;

		for (String loopPageId : pagesOrder)
		{
			if (loopPageId.equals(pageId))
				return index;

			if (pageWrappers.containsKey(loopPageId))
				index++;
		}

		return index;
	}

	@Override
	public void setSubPageText(int index, String text)
	{
		// Lets a page set its own tab text by index, since the setter on the editor is not public.
		this.setPageText(index, text);
	}

	@Override
	public void setSubPageImage(int index, Image image)
	{
		this.setPageImage(index, image);
	}

	@Override
	public IConfigurationPage getConfigurationPage(String pageId)
	{
		// An unknown page id yields null rather than an exception.
		if (!pageWrappers.containsKey(pageId))
			return null;

		return pageWrappers.get(pageId).getConfigurationPage();
	}

	@Override
	public void activeConfigurationPage(String pageId)
	{
		if (!pageWrappers.containsKey(pageId))
			return;

		// Unknown ids are ignored; otherwise FormEditor activates the page whose id matches.
		this.setActivePage(pageId);
	}

	@Override
	public IEditorInput getInput()
	{
		return getEditorInput();
	}

	@Override
	public boolean isEditorDirty()
	{
		return isDirty();
	}

	@Override
	public void resourceChanged(IResourceChangeEvent event)
	{
		boolean close = false;

		// Requires an IFileEditorInput, as init does; for an SmcEditorInput without a workspace
		// file only the project-close and delete branch can match.
		IFileEditorInput fileEditorInput = (IFileEditorInput) getInput();
		if (event.getType() == IResourceChangeEvent.PRE_CLOSE || event.getType() == IResourceChangeEvent.PRE_DELETE)
		{
			// Pre-close and pre-delete events carry the affected resource; the editor closes when
			// it is the project stored in projectKey.
			close = event.getResource().equals(this.projectKey);
		}
		else if (event.getType() == IResourceChangeEvent.POST_CHANGE)
		{
			if (fileEditorInput.getFile() != null)
			{
				// A post-change delta closes the editor only when it records the input file as
				// removed.
				IResourceDelta fileDelta = event.getDelta().findMember(fileEditorInput.getFile().getFullPath());
				if (fileDelta != null)
				{
					close = (fileDelta.getKind() == IResourceDelta.REMOVED);
				}
			}
		}

		if (!close)
			return;

		// Saving happens only when the project is closing or being deleted; a removed file is
		// closed without saving.
		final boolean save = (event.getType() == IResourceChangeEvent.PRE_CLOSE || event.getType() == IResourceChangeEvent.PRE_DELETE);

		// Resource events may arrive off the UI thread, so closing runs synchronously on the
		// display thread.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run()
			{
				IWorkbenchWindow window = getSite().getWorkbenchWindow();
				if (window == null)
					return;
				final IWorkbenchPage[] pages = window.getPages();
				if (pages == null)
					return;

				for (IWorkbenchPage page : pages)
				{
					// Every editor on any page of this window that shows the same input is closed,
					// not only this one.
					final IEditorPart editorPart = page.findEditor(fileEditorInput);
					if (editorPart == null)
						continue;

					page.closeEditor(editorPart, save);
				}
			}
		});
	}
}
