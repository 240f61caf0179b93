/*
 * Presents one of three backing sources through the IComponent interface: an RTOS package model, a
 * library component model, or an extension-registry configuration element. Most getters check
 * rtosInfo first, then libComponent, and otherwise read the element's attributes. Support checks
 * need two things. The package must match the project's selected RTOS version as an Azure RTOS or
 * FreeRTOS LTS package, and the package's target filter must accept the project's toolchain,
 * series, group, board and part number. createContext returns the inner context for model-backed
 * components; otherwise it uses the first supporting descriptor parsed lazily from the element's
 * children.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.Dependency;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.LibraryComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.TargetDevice;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.RTOSVersionInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;

import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

public class RTOSComponent implements IComponent{
	private static final String RTOS_SOURCE = "com.velrator.smc.tools.swcomponent.rtosconfigurator.source"; //$NON-NLS-1$

	private static final String ATTRIBUTE_ID = "id"; //$NON-NLS-1$

	private static final String ATTRIBUTE_DISPLAY = "display"; //$NON-NLS-1$
	private static final String ATTRIBUTE_DESCRIPTION = "description"; //$NON-NLS-1$
	private static final String ATTRIBUTE_DETAIL_DESCRIPTION = "detailDescription"; //$NON-NLS-1$
	private static final String ATTRIBUTE_SOURCE = "source"; //$NON-NLS-1$
	private static final String ATTRIBUTE_ICON = "icon"; //$NON-NLS-1$
	private static final String ATTRIBUTE_GENPATH = "genPath";//$NON-NLS-1$
	private static final String ATTRIBUTE_NAME = "name"; //$NON-NLS-1$

	private static final String COMPONENT_ICON = "resource/icons/RTOSConfiguratorComponent.png"; //$NON-NLS-1$

	private static final String NEW_LINE = "\n"; //$NON-NLS-1$

	/**
	 * Context that reports support for any project and returns no adapter; createContext uses it
	 * for model-backed components and as the fallback when no parsed descriptor supports the
	 * project.
	 */
	private class RTOSComponentContext extends AbstractComponentContext {
		private RTOSComponent component;
		private ISMCProject project;

		public RTOSComponentContext(RTOSComponent c, ISMCProject project) {
			this.component = c;
			this.project = project;
		}

		@Override
		public ISMCProject getProject() {
			return project;
		}

		@Override
		public RTOSComponent getComponent() {
			return component;
		}

		@Override
		public boolean isSupport() {
			return true;
		}

		@Override
		public <T> T getAdapter(Class<T> adapter) {
			return null;
		}

	}

	/**
	 * Each single-source constructor sets only one of these three sources and leaves the others
	 * null, which selects the branch taken by every getter below.
	 */
	private RTOS rtosInfo = null;
	private LibraryComponent libComponent = null;
	private IConfigurationElement element;

	/**
	 * Filled on the first parseContexts call and reused afterwards.
	 */
	private Collection<ContextDescriptor> contexts;
	/**
	 * For RTOS-backed components getVersion overwrites this on every call, so setVersion only
	 * lasts for the other kinds.
	 */
	private String version;
	/**
	 * Set only by setId or the wrapping constructor, and stays null otherwise; getId and
	 * isFreeRTOSLTSSupported read it.
	 */
	private String id;
	private boolean isStaticComponentWrapped = false;

	public RTOSComponent(IConfigurationElement element) {
		this.element = element;
	}

	public RTOSComponent(RTOS rtosInfo) {
		this.rtosInfo = rtosInfo;
	}

	public RTOSComponent(LibraryComponent libComponent) {
		this.libComponent = libComponent;
	}

	// constructor for wrap static library
	public RTOSComponent(IConfigurationElement element, String id, boolean isStaticComponentWrapped) {
		// The wrapped flag makes getId return the given id instead of the element's id attribute.
		this.element = element;
		this.id = id;
		this.isStaticComponentWrapped = isStaticComponentWrapped;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getId() {
		// Azure kernel or library packages build the id from package name plus version, so name
		// "N" with version "V" gives "NV". FreeRTOS LTS, wrapped and library components return the
		// stored id. Every other case reads the element's id attribute, even if setId was called.
		if (rtosInfo != null &&
				("AzureRTOSKernel".equalsIgnoreCase(this.rtosInfo.getPackage().getApplication()) || //$NON-NLS-1$ 
						"AzureRTOSLibrary".equalsIgnoreCase(this.rtosInfo.getPackage().getApplication()))) //$NON-NLS-1$
		{
			return this.rtosInfo.getPackage().getName() + this.rtosInfo.getPackage().getVersion();
		} else if (rtosInfo != null &&  "FreeRTOSLTSLibrary".equalsIgnoreCase(this.rtosInfo.getPackage().getApplication())) { //$NON-NLS-1$
			return id;
		} else if (isStaticComponentWrapped) {
			return id;
		} else if (libComponent != null) {
			return id;
		} else {
			return this.element.getAttribute(ATTRIBUTE_ID);
		}
	}

	@Override
	public String getDisplay() {
		if (this.rtosInfo != null) {
			// An empty or null package description falls back to the package name; the library
			// branch below applies the same rule to its display text.
			return this.rtosInfo.getPackage().getDesc() != null && !this.rtosInfo.getPackage().getDesc().isEmpty()
					? this.rtosInfo.getPackage().getDesc() : this.rtosInfo.getPackage().getName();
		} else if (this.libComponent != null) {
			return this.libComponent.getDisplay() != null && !this.libComponent.getDisplay().isEmpty()
					? this.libComponent.getDisplay() : this.libComponent.getName();
		}
		return this.element.getAttribute(ATTRIBUTE_DISPLAY);
	}

	@Override
	public String getDescription() {
		if (this.rtosInfo != null) {
			// The dependency line, which always ends in a newline, is placed before the package
			// detail, so the short description is a longer form of getDetailDescription.
			return getDependencyString() + this.rtosInfo.getPackage().getDetail();
		} else if (this.libComponent != null) {
			return this.libComponent.getDetail();
		}
		return this.element.getAttribute(ATTRIBUTE_DESCRIPTION);
	}
	
	/**
	 * Returns msgDependencyNone when the package lists no dependencies. Otherwise it formats
	 * msgDependency with the list of module names. List.toString renders modules a and b as "[a,
	 * b]", and the replaceAll strips brackets and parentheses to leave "a, b". That stripping runs
	 * on the whole formatted text, so parentheses in the message template are removed too.
	 */
	private String getDependencyString() {
		String result = Messages.msgDependencyNone;
		List<String> deps = new ArrayList<>();
		Collection<Dependency> dependencies = rtosInfo.getPackage().getDependencies();
		if (dependencies != null && !dependencies.isEmpty()) {
			for (Dependency dependency : dependencies) {
				deps.add(dependency.getModule());
			}
			result = MessageFormat.format(Messages.msgDependency, deps).replaceAll("[\\[\\]\\(\\)]", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		result = result.concat(NEW_LINE);
		return result;
	}

	@Override
	public String getDetailDescription() {
		if (this.rtosInfo != null) {
			return this.rtosInfo.getPackage().getDetail();
		} else if (this.libComponent != null) {
			return this.libComponent.getDetail();
		}
		return this.element.getAttribute(ATTRIBUTE_DETAIL_DESCRIPTION);
	}

	@Override
	public String getSource() {
		if (this.rtosInfo != null || this.libComponent != null) {
			return RTOS_SOURCE;
		}
		return this.element.getAttribute(ATTRIBUTE_SOURCE);
	}

	@Override
	public String getVersion() {
		if (this.rtosInfo != null) {
			this.version = this.rtosInfo.getPackage().getVersion();
		}
		return this.version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String[] getGenPath() {
		// Reads only the element's genPath attribute, split on semicolons, so "a;b" yields {"a",
		// "b"}.
		return this.element.getAttribute(ATTRIBUTE_GENPATH).split(";"); //$NON-NLS-1$
	}

	public String getComponentName() {
		if (this.rtosInfo != null) {
			return this.rtosInfo.getPackage().getName();
		} else if (this.libComponent != null) {
			return this.libComponent.getName();
		} else {
			return this.element.getAttribute(ATTRIBUTE_NAME);
		}
	}

	public RTOS getRTOSInfo() {
		return this.rtosInfo;
	}

	public LibraryComponent getLibComponent() {
		return this.libComponent;
	}

	public boolean isStaticComponentWrapped() {
		return isStaticComponentWrapped;
	}

	public URL getIcon() {
		// Element-backed components resolve their icon attribute inside the contributing plugin;
		// model-backed components all share the configurator's bundled icon.
		if (this.rtosInfo == null && this.libComponent == null) {
			String pluginName = this.element.getContributor().getName();
			String iconPath = this.element.getAttribute(ATTRIBUTE_ICON);
			return RTOSConfiguratorPlugin.getEntry(pluginName, iconPath);
		} else {
			return RTOSConfiguratorPlugin.getEntry("com.velrator.smc.tools.swcomponent.rtosconfigurator", //$NON-NLS-1$
					COMPONENT_ICON);
		}
	}

	@Override
	public boolean isSupport(ISMCProject project) {
		// support build with FreeRTOSLTSLibrary and AzureRTOS
		if (isAzureSupported(project) || isFreeRTOSLTSSupported(project)) {
			if (isTargetSupported(project)) {
				return true;
			}
		}
		return false;
	}
	
	private boolean isAzureSupported(ISMCProject project) {
		RTOSVersionInfo rtosversion = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(project);
		// Requires an RTOS root and an RTOS version recorded for the project. An Azure library,
		// kernel or application package qualifies only when its version equals the project's
		// version, ignoring case, and it is not static.
		if (this.rtosInfo != null && this.rtosInfo.getRTOSRoot() != null && rtosversion != null) {
			String context = this.rtosInfo.getPackage().getApplication();
			boolean isStatic = this.rtosInfo.getPackage().getIsStatic();
			boolean rtosApp = ("AzureRTOSLibrary".equalsIgnoreCase(context) //$NON-NLS-1$
					|| "AzureRTOSKernel".equalsIgnoreCase(context) //$NON-NLS-1$
					|| "AzureRTOSApplication".equalsIgnoreCase(context)); //$NON-NLS-1$
			boolean checkCondition = rtosApp
					&& rtosversion.getRtosVersion().equalsIgnoreCase(this.rtosInfo.getPackage().getVersion())
					&& !isStatic;
			return checkCondition;
		}
		return false;
	}

	private boolean isFreeRTOSLTSSupported(ISMCProject project) {
		RTOSVersionInfo rtosversion = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(project);
		if (this.rtosInfo != null && this.rtosInfo.getRTOSRoot() != null && rtosversion != null) {
			String context = this.rtosInfo.getPackage().getApplication();
			String packageVersion = rtosversion.getRtosVersion();
			// The stored id must equal the RTOS name joined with the project's RTOS version, so
			// name "N" and version "V" require id "NV". RTOSConfigDataUtility must also allow
			// adding and removing this component.
			if ("FreeRTOSLTSLibrary".equalsIgnoreCase(context) //$NON-NLS-1$
					&& this.id.equalsIgnoreCase(rtosInfo.getName() + packageVersion)
					&& RTOSConfigDataUtility.isLTSComponentSupportAddRemove(this)) {
				return true;
			}
		}
		return false;
	}

	private boolean isTargetSupported(ISMCProject project) {
		// All five project values are read up front and used only when the RTOS declares targets.
		String toolchain = PlatformUtils.getToolchainInSC(project);
		String series = PlatformUtils.getSeries(project);
		String group = PlatformUtils.getGroup(project);
		String board = PlatformUtils.getBoard(project);
		String partnumber = PlatformUtils.getDevice(project);
		// An empty target list places no restriction on the project.
		if (rtosInfo.getTargets().isEmpty()) {
			return true;
		}
		// When no target entry is found for the project's toolchain, the component is unsupported;
		// otherwise ModelUtility decides using that entry's filters and the project's values.
		TargetDevice tc = rtosInfo.getTargetByToolchain(toolchain);
		if (tc == null) {
			return false;
		} else {
			if (ModelUtility.isSupport(tc.getToolchains(), tc.getSeries(), tc.getGroups(), tc.getBoard(),
					tc.getFilterPartNumbers(), toolchain, series, group, board, partnumber)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Display support is not filtered by project here.
	 */
	public boolean isComponentDisplaySupport(ISMCProject project) {
		return true;
	}

	@Override
	public IAllocatorContext createContext(ISMCProject project) {
		// Model-backed components skip descriptor parsing. For element-backed ones, descriptors
		// are tried in child order and the first supporting one wins; if none matches, the inner
		// context is returned.
		if (rtosInfo != null || libComponent != null) {
			return new RTOSComponentContext(this, project);
		} else {
			for (ContextDescriptor c : parseContexts()) {
				if (c.isSupport(project)) {
					return c.createContext(project);
				}
			}
		}
		return new RTOSComponentContext(this, project);
	}

	private Collection<ContextDescriptor> parseContexts() {

		// Children are parsed once, each into a ContextDescriptor owned by this component; later
		// calls return the cached list.
		if (contexts == null) {
			contexts = new LinkedList<ContextDescriptor>();
			IConfigurationElement[] children = element.getChildren();
			for (IConfigurationElement child : children) {
				ContextDescriptor con = new ContextDescriptor(this, child);
				contexts.add(con);
			}
		}
		return contexts;
	}
}
