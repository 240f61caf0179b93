/*
 * Finds component definition folders on disk, builds one PFGComponent for each *_component.xml
 * file, and registers them with the component service. parseComponent scans the downloaded module
 * folder and then its v2 subfolder. Each scan fills an id-keyed map, merges in the bundled
 * components, and loads the result, keeping the greater version string for each id. The service is
 * then stored in a static field, which refreshELCLCompoments later reuses to clear, unload,
 * reparse and refresh matching projects. Each instance wraps its parsed DOM elements, reads
 * attributes on demand, and hands out contexts from a one-entry descriptor list.
 */
package com.velrator.smc.tools.swcomponent.pfg.component;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.PFGUtility;
import com.velrator.smc.tools.swcomponent.pfg.component.service.CommonDataEntry;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.IPath;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class PFGComponent implements IComponent
{
	private static final String eleComponent          = "component";

	private static final String eleFileVersion        = "fileVersion";

	private static final String attId                 = "id";

	private static final String attName               = "name";

	private static final String attDisplay            = "display";

	private static final String attJaDisplay          = "jaDispaly";

	private static final String attDescription        = "description";
	
	private static final String attJaDescription      = "jaDescription";

	private static final String attDetailDescription  = "detailDescription";

	private static final String attSource             = "com.velrator.smc.tools.swcomponent.pfg.source";

	/**
	 * Bundle-relative icon path, resolved through PFGPlugin.getEntry in getIcon.
	 */
	private static final String attIcon               = "resource/icons/Icons_ELCLComponent.png";

	private static final String componentResourcePath  = "ELCL_Modules"; //$NON-NLS-1$
	
	private static final String RL78_DIRNAME                =  "RL78_Modules";
	private static final String V2_Version            = "v2";
	/**
	 * Assigned only at the end of parseComponent, so it stays null until the first parse.
	 * refreshELCLCompoments passes it to reinitializeProjects.
	 */
	private static IComponentService componentService = null;
	private Element                  element;

	private Element                  fileVersionElement;

	/**
	 * Built on first use by parseContexts and null until the first createContext call.
	 */
	private Collection<ContextDescriptor> contexts;

	private String                   dataPath;

	private String                   viewPath;

	/**
	 * Folder that holds the component XML. It is also returned as the code template path and
	 * scanned for readme PDFs.
	 */
	private String                   path;


	/**
	 * Resolves the download area plus the family folder name. Both downloaded component paths
	 * below are built on top of it.
	 */
	private static IPath getDowloadAreaDirectory() 
	{         
		IPath path = PFGPlugin.getDownloadAreaPath().append(RL78_DIRNAME);
		return path;
	}
	
	public static String getInternalLECLComponentspath()
	{
		return PFGPlugin.getBundlePath("resource/ELCL_Modules") ;
	}

	
	public static String getLelcComponentsPath()
	{
		return getDowloadAreaDirectory().append(componentResourcePath).toPortableString();
	}

	/**
	 * Same as getLelcComponentsPath with a trailing v2 segment. toPortableString always uses
	 * forward slashes as separators.
	 */
	public static String getELCLComponentV2Path()
	{
		return getDowloadAreaDirectory().append(componentResourcePath).append(V2_Version).toPortableString();
	}
	
	/**
	 * Clears the shared common data map before any component is unloaded or reparsed.
	 */
	public static void refreshELCLCompoments() {
		//remove common data map
		CommonDataEntry.clearCommonDataMap();
		Collection<IComponent> components = PFGUtility.getComponents();
		// Only PFGComponent instances are unloaded, so components from other sources stay
		// registered.
		for(IComponent component : components) {
			if(!(component instanceof PFGComponent)) {
				continue;
			}
			PFGUtility.unloadComponents(component);
		}

		// Reparsing runs through a ServiceWriter, so parseComponent receives the service instance
		// and reassigns componentService.
		ServiceWriter<IComponentService> reParserComponent = new ServiceWriter<IComponentService>(IComponentService.class) {

			@Override
			protected void operation(IComponentService service) {
			    parseComponent(service);
			}
		  };
		reParserComponent.run();

		// Uses the service saved by the last parseComponent and refreshes the organization of each
		// project returned by getAllProjects.
		reinitializeProjects(componentService, getAllProjects());
	}

    /**
     * Keeps only projects whose family name equals the fixed family string, ignoring case; other
     * projects are not refreshed.
     */
    private static  Collection<ISMCProject> getAllProjects() {
		ServiceReader<IProjectService, Collection<ISMCProject>> projectService =
				new ServiceReader<IProjectService, Collection<ISMCProject>>(IProjectService.class) {
					@Override
					protected Collection<ISMCProject> operation(IProjectService service) {
						Collection<ISMCProject> filteredProject = new ArrayList<ISMCProject>();
						for(ISMCProject project : service.getProjects()) {
							if(!"RL78".equalsIgnoreCase(PFGUtility.getFamilyName(project))) {
								continue;
							}
							filteredProject.add(project);
						}

						return filteredProject;
					}
	    };
		return projectService.run();

    }

	private static void reinitializeProjects(final IComponentService componentService, Collection<ISMCProject> projects)
	{
		for(ISMCProject project :  projects)
		{
			componentService.getServiceEntry(project).getOrganization().referesh();
		}
	}

	/**
	 * Builds a fresh id-keyed map on each call. The downloaded folder and the v2 folder are
	 * therefore resolved independently, and each call merges the bundled components again.
	 */
	private static void parseCommonComponent(final IComponentService container, final String componentLocation)
	{
        Map<String, IComponent> components = new HashMap<String, IComponent>();
        
		File componentSourceFile = new File(componentLocation);
		
		// If the folder is missing, only the bundled components are loaded.
		if (!componentSourceFile.exists())
		{
			container.loadComponents(getInternalComponent(components).values());
			return;
		}

		// Only files one directory level below the root are considered. Files directly in the root
		// and anything nested deeper are skipped.
		for (File iComponentFile : componentSourceFile.listFiles())
		{
			if (iComponentFile.isDirectory())
			{
				for (File iComponentxml : iComponentFile.listFiles())
				{
					if (iComponentxml.getName().endsWith("_component.xml"))
					{
						try
						{
							final DocumentBuilder builder = XmlProcessorFactory
								.createDocumentBuilderIgnoringDOCTYPE(); 
							Document doc = builder
								.parse(iComponentxml);
							PFGComponent pfgComponent = getComponent(doc, iComponentxml, iComponentFile);
							// For a duplicate id, the entry with the greater version by
							// String.compareTo wins; for example, "1.2" replaces "1.1". On equal
							// versions the first one found stays. A missing fileVersion gives "",
							// which loses to any non-empty version.
							if (components.containsKey(pfgComponent.getId()))
							{
								if (components.get(pfgComponent.getId()).getVersion()
									.compareTo(pfgComponent.getVersion()) < 0)
								{
									components.remove(pfgComponent.getId());
									components.put(pfgComponent.getId(), pfgComponent);
								}
							}
							else
							{
								components.put(pfgComponent.getId(), pfgComponent);
							}
						}
						catch (SAXException | IOException | ParserConfigurationException e)
						{
							PFGPlugin.logException(e);
						}
					}
				}
			}
		}
        
		// Bundled components go into the same map, so a bundled entry replaces a downloaded one
		// with the same id only when its version string is greater.
		container.loadComponents(getInternalComponent(components).values());
	}
	
	/**
	 * The static service field is assigned only after both folders are loaded, so
	 * getComponentService returns null before the first call.
	 */
	static void parseComponent(final IComponentService container)
	{
		final String componentLocation = getLelcComponentsPath();

		parseCommonComponent(container, componentLocation);
        
		final String componentV2Location = getELCLComponentV2Path();

		parseCommonComponent(container, componentV2Location);
		componentService = container;
	}

	    /**
	     * Applies the same directory walk and version rule as parseCommonComponent to the bundled
	     * folder, writing into the caller's map and returning it. A null bundle path or a missing
	     * folder returns the map unchanged.
	     */
	    private static  Map<String, IComponent> getInternalComponent(Map<String, IComponent> components)
	    {
	    	String internalComponentPath = getInternalLECLComponentspath();

		if(internalComponentPath == null) return components;
		File componentSourceFile = new File(internalComponentPath);
		
		if (!componentSourceFile.exists())
		{
			return components;
		}

		for (File iComponentFile : componentSourceFile.listFiles())
		{
			if (iComponentFile.isDirectory())
			{
				for (File iComponentxml : iComponentFile.listFiles())
				{
					if (iComponentxml.getName().endsWith("_component.xml"))
					{
						try
						{
							final DocumentBuilder builder = XmlProcessorFactory
								.createDocumentBuilderIgnoringDOCTYPE(); 
							Document doc = builder
								.parse(iComponentxml);
							PFGComponent pfgComponent = getComponent(doc, iComponentxml, iComponentFile);
							if (components.containsKey(pfgComponent.getId()))
							{
								if (components.get(pfgComponent.getId()).getVersion()
									.compareTo(pfgComponent.getVersion()) < 0)
								{
									components.remove(pfgComponent.getId());
									components.put(pfgComponent.getId(), pfgComponent);
								}
							}
							else
							{
								components.put(pfgComponent.getId(), pfgComponent);
							}
						}
						catch (SAXException | IOException | ParserConfigurationException e)
						{
							PFGPlugin.logException(e);
						}
					}
				}
			}
		}
		return components;
	}
	    
	/**
	 * Takes the first component element and the first fileVersion element in the document. The
	 * data path is the XML file itself and the path is its parent folder.
	 */
	private static PFGComponent getComponent(Document doc, File iComponentxml, 
			File iComponentFile)
	{
		NodeList nList = doc.getElementsByTagName(eleComponent);

		Element element = (Element) nList.item(0);
		PFGComponent pfgComponent = new PFGComponent(element, (Element) doc
			.getElementsByTagName(eleFileVersion).item(0));
		pfgComponent.setDataPath(iComponentxml.getPath());
		pfgComponent.setPath(iComponentFile.getPath());

		// Example: .../Timer/Timer_component.xml gives .../Timer/Timer_view.fxml. When isJaEnv is
		// true, a sibling Timer_view_ja.fxml replaces it, but only if that file exists.
		pfgComponent.setViewPath(iComponentxml.getPath().replace("_component.xml", "_view.fxml"));
		// check ja env. view.
		if (PFGUtility.isJaEnv())
		{
			String viewPath = iComponentxml.getPath().replace("_component.xml", "_view_ja.fxml");
			File viewFile = new File(viewPath);
			if (viewFile.exists())
			{
				pfgComponent.setViewPath(viewPath);
			}
		}
		return pfgComponent;
	}

	public static IComponentService getComponentService()
	{
		return componentService;
	}

	public PFGComponent(Element element, Element fileVersionElement)
	{
		this.element = element;
		this.fileVersionElement = fileVersionElement;
	}

	public void setDataPath(String dataPath)
	{
		this.dataPath = dataPath;
	}

	public void setPath(String path)
	{
		this.path = path;
	}

	public String getPath()
	{
		return path;
	}

	public void setViewPath(String viewPath)
	{
		this.viewPath = viewPath;
	}

	public String getDataPath()
	{
		return dataPath;
	}

	public String getViewPath()
	{
		return viewPath;
	}

	/**
	 * Attribute values come straight from the DOM element, and an absent attribute yields an empty
	 * string rather than null.
	 */
	public String getId()
	{
		return element.getAttribute(attId);
	}

	public String getName()
	{
		return element.getAttribute(attName);
	}

	/**
	 * Scans the component folder for PDFs. Names ending in _ja.pdf become the ja candidate and
	 * other PDFs the default; with several matches, the last in listing order wins. The ja file is
	 * returned only when isJaEnv is true, otherwise the default, which is null when no plain PDF
	 * exists.
	 */
	public String getReadme()
	{
		File directoryFile = new File(this.getPath());
		String readmePath = null;
		String jaReadmepath = null;
		for (File file : directoryFile.listFiles())
		{
			if (file.getName().endsWith(".pdf") && !file.getName().endsWith("_ja.pdf"))
			{
				readmePath = file.getAbsolutePath();
			}
			if(file.getName().endsWith("_ja.pdf"))
			{
				jaReadmepath = file.getAbsolutePath();
			}
		}

		if(PFGUtility.isJaEnv() && jaReadmepath != null)
		{
			return jaReadmepath;
		}

		return readmePath;
	}

	@Override
	public String getDisplay()
	{
		    // Falls back to the display attribute when isJaEnv is false or the ja attribute is
		    // empty.
		    final String jaName = element.getAttribute(attJaDisplay);
			if (PFGUtility.isJaEnv() && jaName != null && !jaName.isEmpty()) {
				return jaName;
			}
			return element.getAttribute(attDisplay);
	}

	@Override
	public String getDescription()
	{
		    // Uses the same ja-first fallback as getDisplay, applied to the description
		    // attributes.
		    final String jaName = element.getAttribute(attJaDescription);
			if (PFGUtility.isJaEnv() && jaName != null && !jaName.isEmpty()) {
				return jaName;
			}
			return element.getAttribute(attDescription);
	}

	@Override
	public String getDetailDescription()
	{
		return element.getAttribute(attDetailDescription);
	}
	
	@Override
	public String getSource()
	{
		return attSource;
	}

	/**
	 * Returns the text of the first child of fileVersion, or "" when the file had no such element.
	 * This value decides the duplicate-id comparison during parsing.
	 */
	@Override
	public String getVersion()
	{
		if (fileVersionElement != null)
		{
			return fileVersionElement.getFirstChild().getNodeValue();
		}
		return "";
	}

	public URL getIcon()
	{
		String resourcePath = attIcon;
		return PFGPlugin.getEntry(resourcePath);
	}

	public String getFunction()
	{
		return "com.velrator.smc.tools.swcomponent.rl78.drivers.elcl";
	}

	public String getCodeTemplatePath()
	{
		return getPath();
	}
	
	/**
	 * Requires both recorded original options for the project and a family id equal to the fixed
	 * family string; if either is missing, it returns false.
	 */
	public boolean isSupport(ISMCProject project)
	{
		if(CommonDataEntry.getOriginalOptions(project) == null) {
			return false;
		}

		return "RL78".equals(PlatformUtility.getFamilyId(project)) ;
	}
	
	/**
	 * Returns a context from the first descriptor that supports the project, otherwise a
	 * NullComponentContext, so this method never returns null.
	 */
	public IComponentContext createContext(ISMCProject project)
	{
		for (ContextDescriptor contextDescriptor : parseContexts())
		{
			if (contextDescriptor.isSupport(project))
			{
				return contextDescriptor.createContext(project);
			}
		}
		return new NullComponentContext(this, project);
	}

	/**
	 * Placeholder context that reports no support, ignores initialize, and returns null for the
	 * model and both sources.
	 */
	private class NullComponentContext extends AbstractComponentContext
	{
		private PFGComponent component;

		private ISMCProject  project;

		public NullComponentContext(PFGComponent component, ISMCProject project)
		{
			this.component = component;
			this.project = project;
		}

		@Override
		public void initialize(ContextDescriptor contextDescriptor, ISMCProject project)
		{
		}

		@Override
		public ISMCProject getProject()
		{
			return project;
		}

		@Override
		public PFGComponent getComponent()
		{
			return component;
		}

		@Override
		public boolean isSupport()
		{
			return false;
		}

		@Override
		public DataModel createModel()
		{
			return null;
		}

		@Override
		public IConfigurationCompositeSource createCompositeSource(IConfiguration configuration)
		{
			return null;
		}

		@Override
		public IConfigurationFileSource createCodeSource(IConfiguration configuration)
		{
			return null;
		}
	}

	/**
	 * Creates and caches a single descriptor bound to this component on first call; later calls
	 * return the same collection.
	 */
	private Collection<ContextDescriptor> parseContexts()
	{
		if (contexts == null)
		{
			contexts = new LinkedList<ContextDescriptor>();
			ContextDescriptor context = new ContextDescriptor(this);
			contexts.add(context);
		}

		return contexts;
	}
}
