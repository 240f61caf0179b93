package com.velrator.smc.devassist.ui.view;

import com.velrator.cdt.build.core.codeassist.CodeAssistToolManager;
import com.velrator.common.utils.DeviceNameUtils;
import com.velrator.developerassistance.provider.IDeveloperAssistanceNode;
import com.velrator.smc.devassist.DevAssistUtility;
import com.velrator.smc.devassist.nodes.IConfigurationNode;
import com.velrator.smc.devassist.nodes.IFunctionNode;
import com.velrator.smc.devassist.nodes.ITemplateNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.LocationAdapter;
import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ViewPart;

/**
 * This class display information in a Web Browser. Take context information
 * (currently the view selection) and install a listener to change information
 * on the fly (at runtime).
 *
 */
public class AssistBrowser extends ViewPart
{
	/**
	 * An instance of a {@link Browser} widget
	 */
	private Browser		browser;

	/** Default Manual file name */
	private final static String defaultManualFile = "general.htm";//$NON-NLS-1$

	/** Current Manual file opened in the Browser widget */
	private String				currentManualFile;

	/**
	 * Name of Device family
	 */
	private String			familyName;

	@Override
	public void createPartControl(Composite parent)
	{
		try
		{
			// Creating the Browser throws SWTError when no browser engine can be used; the catch
			// block then shows an error label in its place.
			browser = new Browser(parent, SWT.NONE);
			browser.addLocationListener(browserLocationAdapter);
			// Listener is removed again in dispose(); post-selection events arrive only after the
			// selection settles.
			getSite().getPage().addPostSelectionListener(selectionListener);

			// Forced load so the general manual appears as soon as the view opens.
			setManualText(defaultManualFile, true);
		}
		catch (SWTError e)
		{
			DevAssistUtility
			.logError(
					e,
					"Error - The Browser widget could not be instantiated. Please check the Browser is installed");//$NON-NLS-1$

			// The failed Browser leaves the parent empty, so a fill layout is set for the label to
			// take the whole view.
			parent.setLayout(new FillLayout());

			Label label = new Label(parent, SWT.WRAP | SWT.CENTER);
			label
			.setText("Error - The Browser widget could not be instantiated. Please check the Browser is installed");//$NON-NLS-1$
			label.requestLayout();
		}

	}

	private LocationAdapter browserLocationAdapter = new LocationAdapter()
	{
		@Override
		public void changed(LocationEvent event) {

			// Location is given in format <fileName>#<anchorName>, we want to filter out
			// "about:" that could appear in front

			String locationInfo = event.location.replace("about:", "");//$NON-NLS-1$ //$NON-NLS-2$
			// Example: "about:general.htm#top" gives file "general.htm" and anchor "top";
			// "about:blank" has no '#' and is ignored.
			String[] infos = locationInfo.split("#");//$NON-NLS-1$

			// "About" is treated by Browser as it own location, we want to ignore it in case
			// it happens
			if (infos.length < 2)
				return;

			String locationFile = infos[0].trim();
			String locationAnchor = infos[1].trim();

			// The Browser's own blank page must not be looked up as a manual file.
			if (!"blank".equals(locationFile))//$NON-NLS-1$
			{
				// Forced reload first, so the anchor jump is queued after the page text.
				setManualText(locationFile, true);
				setAnchor(locationAnchor);
			}

		}
	};

	@Override
	public void dispose()
	{
		getSite().getPage().removePostSelectionListener(
				selectionListener);
		super.dispose();
	}

	@Override
	public void setFocus()
	{
		// browser stays null when its creation failed.
		if (browser != null)
			browser.setFocus();
	}

	/**
	 * The selection listener on the current view selection.
	 */
	private ISelectionListener selectionListener = new ISelectionListener()
	{
		public void selectionChanged(IWorkbenchPart part, ISelection selection)
		{
			if (selection instanceof ITreeSelection)
				doSelectionChanged((ITreeSelection) selection);
		}

	};

	/**
	 * Update the data set on the Browser widget according to the selection.
	 *
	 * @param selection
	 */
	private void doSelectionChanged(ITreeSelection selection)
	{
		if (selection.isEmpty())
			return;

		Object element = selection.getFirstElement();
		if (element instanceof IConfigurationNode) {
			IConfigurationNode configNode = (IConfigurationNode)element;

			setManualText(configNode.getManualFile(), true);
		}
		else if (element instanceof IFunctionNode) {
			IFunctionNode functionNode = (IFunctionNode)element;

			// Cast assumes a function node's parent is always a configuration node; any other
			// parent throws ClassCastException.
			IConfigurationNode configNode = (IConfigurationNode)functionNode.getParent();
			// Not forced, so the page is not reloaded if it is already displayed and only the
			// anchor changes.
			setManualText(configNode.getManualFile(), false);
			setAnchor(functionNode.getApiFunction().getAnchor());
		}
		else if (element instanceof ITemplateNode) {
			ITemplateNode templateNode = (ITemplateNode)element;

			IFunctionNode functionNode = (IFunctionNode)templateNode.getParent();
			IConfigurationNode configNode = (IConfigurationNode)functionNode.getParent();

			setManualText(configNode.getManualFile(), false);
			setAnchor(functionNode.getApiFunction().getAnchor());
		}
		else if (element instanceof IDeveloperAssistanceNode) {
			//Selected node is the "welcome" root-node.
			//Reuse general manual file.
			setManualText(defaultManualFile, true);
		}
	}

	/**
	 * Load the given manual file into the Browser widget.
	 * Unless coercive, the file is not reloaded if it is already displayed.
	 */
	public void setManualText(final String manualFile, boolean coercive)
	{
		// && binds before ||, so a null file always returns, and an unforced call returns when the
		// file equals the current one.
		if(manualFile == null || !coercive && manualFile.equals(currentManualFile))// No reloading of the manual already displayed
			return;

		//Get current project
		final IProject project = getSelectedProject();
		// The project comes from the Project Explorer selection, not from the tree selection that
		// triggered this call.
		if(project == null)
		{//No project, no browsing
			return;
		}

		//Check current adapter.(It is possible to look at this browser view even if the browser is not displaying any info. Let's check at least adapter)
		if(!CodeAssistToolManager.getInstance().getTool("com.velrator.smc").isActiveOnProject(project))//$NON-NLS-1$
		{
			return;
		}

		//Check device family (Only API manual supported)
		String deviceName = DeviceNameUtils.getProjectDevice(project);
		// Stored in a field because readManualText builds its path from it.
		familyName = DeviceNameUtils.getDeviceFamily(deviceName);
		if(!"RL78".equals(familyName)&&!"RX".equals(familyName)&&!"RISC-V".equals(familyName))//$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
		{
			return;
		}

		//Load manual
		final String manualText = readManualText(manualFile);

		if (browser != null && manualText!=null)
		{
			// Display.getCurrent() is null off the UI thread, so this must run on it.
			// currentManualFile changes only when the text is actually set.
			Display.getCurrent().asyncExec(new Runnable() {
				@Override
				public void run() {
					if (!browser.isDisposed())
					{
						currentManualFile = manualFile;
						browser.setText(manualText, true);
					}
				}
			});
		}
	}

	/**
	 *
	 * @param manualFile Manual path(relative)
	 * @return Manual content
	 */
	private String readManualText(String manualFile) {
		// Example: family "RX" and "general.htm" give "resources/RX_API_ManualFiles/general.htm".
		InputStream in = DevAssistUtility.getInputStream("resources/"+ familyName + "_API_ManualFiles/" + manualFile);//$NON-NLS-1$ //$NON-NLS-2$

		if(in==null)
			return null;

		StringBuilder buffer = new StringBuilder(1024);

		try(InputStreamReader ir = new InputStreamReader(in,"utf-8"))//$NON-NLS-1$
		{
			int c;
			while ((c = ir.read()) != -1)
				buffer.append((char) c);
		}
		catch (IOException e)
		{
			DevAssistUtility.logException(e, "Error occured when reading API manual: "+manualFile);//$NON-NLS-1$
		}

		// After an IOException the partially read text is returned, not null.
		return buffer.toString();
	}

	/**
	 * Set the anchor in current browsing document.
	 */
	public void setAnchor(final String anchor)
	{
		if(anchor==null || anchor.isEmpty())
			return;

		// Escape the anchor so it stays inside the script's string literal
		final String safeAnchor = anchor.replace("\\", "\\\\").replace("\"", "\\\"");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		if (browser != null)
		{
			Display.getCurrent().asyncExec(new Runnable()
			{
				@Override
				public void run()
				{
					if (!browser.isDisposed())
						browser.execute("window.location.href=\"#" + safeAnchor//$NON-NLS-1$
								+ "\";");//$NON-NLS-1$
				}
			});
		}
	}

	/**
	 * Get Current Selected project in Project Explorer
	 * @return The selected project, or null if none
	 */
	private IProject getSelectedProject()
	{
		IProject project = null;

		//(1) Search Current Project ID and returns Current context selection object.
		//Get Context Selection service
		ISelectionService ss = getSite().getWorkbenchWindow().getSelectionService();

		//Get current ProjectExplorer selection
		String projExpID = "org.eclipse.ui.navigator.ProjectExplorer";//$NON-NLS-1$
		// Reads the Project Explorer selection even when another part is active; it may be null.
		ISelection sel = ss.getSelection(projExpID);

		Object selectedObject = sel;
		if (sel instanceof IStructuredSelection)
			selectedObject = ((IStructuredSelection) sel).getFirstElement();

		//(2) Once we have project Name, return corresponding Project object.
		//Check Object selection type

		if(selectedObject instanceof IAdaptable)
		{
			// Stays null for objects that do not adapt to a resource; the workspace root gives a
			// null project.
			final IResource res = ((IAdaptable) selectedObject).getAdapter(IResource.class);

			if (res != null)
				project = res.getProject();
		}

		return project;
	}
}
