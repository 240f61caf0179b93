/*
 * Holds one RTOS configuration's identity, flags and project binding, and hands out helper objects
 * through getAdapter, most of them created on first request and then cached. initialize must run
 * first: it sets the project, attaches the allocatable and, for "appConfiguration" or
 * "gridConfiguration" allocator types, creates the grid wrapper. Module and config info come only
 * from that wrapper. getFileName finds the MDF file for the RTOS type, and updateConfiguration
 * uses it to decide whether to rebuild module info and reload saved values from the stored
 * memento. Dirty listeners hear only calls that set the flag to true.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IDirtyable;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationDisabledChecker;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.ConfigurationRTOSCodeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.ConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.dependency.RTOSDependencyChecker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.generate.ApplicationCodeGenerator;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.generate.RTOSCodeGenerator;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.issue.ConfigurationDisabledChecker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.issue.ConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.ConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.ConfigurationOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IConfigurationOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.ConfigurationTagSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.IConfigurationTagSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.panel.ApplicationExtendedAction;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.panel.GridComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.panel.GridCompositeWrapper;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.panel.IExtendedAction;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;
import org.eclipse.core.runtime.IPath;

public class RTOSConfiguration implements IConfiguration
{
	private String id;

	private String name;

	private boolean inuse;
	private RTOSComponent component;
	private String rtosVersion = "";
	private String familyName = "";

	private ISMCProject project;

	protected AbstractAllocatable allocatable;

	private boolean dirty;

	private Set<IDirtyable.IDirtyListener> dirtyListeners;

	private IConfigurationFileSource fileSource;
	
	private IConfigurationIssueChecker issueChecker;

	private IConfigurationDisabledChecker disabledChecker;
	
	private IConfigurationOptionSource optionSource;
	
	protected IConfigurationCompositeSource compositeSource;
	
	/**
	 * Created only by initializeModuleInfo for the two grid allocator types; while it is null,
	 * module info, config info and the composite adapters are all unavailable.
	 */
	private GridCompositeWrapper gridWrapper;
	
	private IConfigurationTagSource tagSource;
	
	private RTOSType rtosType;
	
	private boolean enable = true;
	
	private boolean exclude;
	
	private IExtendedAction extendedAction;
	
	/**
	 * Written by updateConfiguration after it checks whether the MDF file exists on disk.
	 */
	private boolean mdfFound = false;
	
	private ConfigurationSerializeTracker configurationSerializeTracker;
	
	/**
	 * Read by updateConfiguration, which takes its "component" child to reload saved values into
	 * freshly built module info.
	 */
	private Memento scfgMemento;

	private IConfigurationProblemChecker problemChecker;

	/**
	 * The id is a random UUID string, so every configuration built this way gets a new id.
	 */
	public RTOSConfiguration(String name, boolean inuse, boolean exclude, boolean enable, AbstractAllocatable allocatable, RTOSComponent component)
	{
		this(UUID.randomUUID().toString(), name, inuse, exclude, enable, allocatable, component);
	}

	public RTOSConfiguration(String id, String name, boolean inuse, boolean exclude, boolean enable, AbstractAllocatable allocatable, RTOSComponent component)
	{
		this.allocatable = allocatable;
		this.name = name;
		this.inuse = inuse;
		this.id = id;
		this.component = component;
		this.exclude = exclude;
		this.enable = enable;
	}

	public RTOSType getRtosType()
	{
		return rtosType;
	}

	/**
	 * getFileName switches on this value, so it must be set first: a null enum in a switch throws
	 * NullPointerException.
	 */
	public void setRtosType(String rtosName)
	{
		this.rtosType = RTOSType.getType(rtosName);
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getId()
	{
		return id;
	}

	public AbstractAllocatable getAllocatable()
	{
		return allocatable;
	}

	public boolean getInuse()
	{
		return inuse;
	}
	
	public boolean isEnable()
	{
		return enable;
	}

	public void setEnable(boolean enable)
	{
		this.enable = enable;
	}
	
	public boolean isExclude()
	{
		return exclude;
	}

	public void setExclude(boolean exclude)
	{
		this.exclude = exclude;
	}

	public void setInuse(boolean inuse)
	{
		this.inuse = inuse;
	}

	public ISMCProject getProject()
	{
		return project;
	}

	/**
	 * The grid wrapper is created only at the end, so on a first call getModuleInfo is null and
	 * only the "object"/"objectconfiguration" constraint check can run. The module-info branch
	 * applies only if the wrapper already exists from an earlier call. The project is set before
	 * attaching because later work may read it.
	 */
	public void initialize(IComponentServiceEntry entry)
	{
		this.project = entry.getProject();
		allocatable.attachTo(this);

		String type = allocatable.getAllocator().getType();
		
		if(this.getModuleInfo() != null)
		{
			getModuleInfo().constraintInit();
		}
		else if(type != null && (type.equals("object") || type.equals("objectconfiguration")))
		{
			allocatable.checkContrain();			
		}
		
		initializeModuleInfo();
	}

	public void deinitialize(IComponentServiceEntry entry)
	{
	}

	/**
	 * Each helper is cached in its own field after first creation, so repeated requests return the
	 * same instance. Classes not listed return null.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter)
	{
		if (adapter == IConfigurationIssueChecker.class)
		{
			if (issueChecker == null)
			{
				issueChecker = new ConfigurationIssueChecker(this);
			}

			return (T) issueChecker;
		}
		else if (adapter == IConfigurationDisabledChecker.class)
		{
			if (disabledChecker == null)
			{
				disabledChecker = new ConfigurationDisabledChecker(this);
			}

			return (T) disabledChecker;
		}
		else if(adapter == AbstractAllocatable.class)
		{
			return (T)allocatable;
		}
		else if(adapter == IConfigurationOptionSource.class)
		{
			if(optionSource == null)
			{
				optionSource = new ConfigurationOptionSource(this);
			}
			
			return (T)optionSource;
		}
		else if((adapter == ICompositeSource.class || adapter == GridComposite.class) && gridWrapper != null)
		{
			return (T)gridWrapper.getAdapter(ICompositeSource.class);	
		}
		else if(adapter == IConfigurationFileSource.class)
		{
			// The generator is chosen once, from the allocator type at first request, and cached.
			// For example, "gridConfiguration" with a component application setting yields
			// ApplicationCodeGenerator. Without that setting it yields RTOSCodeGenerator. Any
			// other type that is not an application or Azure application setting yields
			// ConfigurationRTOSCodeSource.
			if(fileSource == null)
			{
				if("appConfiguration".equalsIgnoreCase(getAllocatable().getAllocator().getType())
					|| RTOSConfigDataUtility.isAzureApplicationSetting(this)
					|| ("gridConfiguration".equalsIgnoreCase(getAllocatable().getAllocator().getType())
							&& RTOSConfigDataUtility.isComponentApplicationSetting(this)
						))
				{
					fileSource = new ApplicationCodeGenerator(this);
				}
				else if ("gridConfiguration".equalsIgnoreCase(getAllocatable().getAllocator().getType()))
				{
					fileSource = new RTOSCodeGenerator(this);
				}				
				else
				{
					fileSource = new ConfigurationRTOSCodeSource(this);	
				}								
			}
			
			return (T)fileSource;
		}
		else if(adapter == IConfigurationCompositeSource.class)
		{
			if(compositeSource == null)
			{					
				compositeSource = new ConfigurationCompositeSource(this);				
			}
			
			return (T)compositeSource;
		}
		else if(adapter == IConfigurationTagSource.class)
		{
			if(tagSource == null)
			{
				tagSource = new ConfigurationTagSource(this);
			}
			
			return (T)tagSource;
		}
		else if(adapter == IExtendedAction.class)
		{
			// For other allocator types nothing is created, so the result is null and the test
			// runs again on every request.
			if(extendedAction == null)
			{
				if("appConfiguration".equals(getAllocatable().getAllocator().getType())
						|| RTOSConfigDataUtility.isAzureApplicationSetting(this)
						|| ("gridConfiguration".equalsIgnoreCase(getAllocatable().getAllocator().getType())
								&& RTOSConfigDataUtility.isComponentApplicationSetting(this)
							))
				{
					extendedAction = new ApplicationExtendedAction(this);
				}
			}
			
			return (T)extendedAction;
		}
		else if(adapter == IConfigurationProblemChecker.class || adapter == RTOSDependencyChecker.class)
		{
			if(problemChecker == null)
			{
				problemChecker = new RTOSDependencyChecker(this);  
			}
			
			return (T)problemChecker;
		}

		return null;
	}

	public String getSource()
	{
		return component.getSource();
	}

	public String getComponent()
	{
		return component.getId();
	}

	/**
	 * Listeners are notified on every call with true, even when already dirty. Setting false
	 * notifies no one.
	 */
	public void setDirty(boolean dirty)
	{
		this.dirty = dirty;

		if (dirty && dirtyListeners != null)
		{
			for (IDirtyable.IDirtyListener listener : dirtyListeners)
			{
				listener.dirtyChanged();
			}
		}
	}

	public boolean isDirty()
	{
		return dirty;
	}

	/**
	 * The set is created on first use. Adding the same listener twice keeps a single entry.
	 */
	public void addDirtyListener(IDirtyable.IDirtyListener listener)
	{
		if (dirtyListeners == null)
		{
			dirtyListeners = new HashSet<IDirtyable.IDirtyListener>();
		}

		dirtyListeners.add(listener);
	}

	public void removeDirtyListener(IDirtyable.IDirtyListener listener)
	{
		if (dirtyListeners != null)
		{
			dirtyListeners.remove(listener);
		}
	}
	
	/**
	 * All three conditions must hold: a DynamicAllocator, not an Azure static component, and a
	 * component that supports add and remove.
	 */
	public boolean isRemovable()
	{
		if((getAllocatable().getAllocator() instanceof DynamicAllocator) && !RTOSConfigDataUtility.isAzureStaticComponent(this)
			&& RTOSConfigDataUtility.isLTSComponentSupportAddRemove(this.getRtosComponent()))
		{
			return true;
		}
		
		return false;
	}
	
	public RTOSComponent getRtosComponent()
	{
		return component;
	}
	
	/**
	 * Null when there is no grid wrapper or the wrapper has no module info.
	 */
	public com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo getConfigInfo()
	{
		if(gridWrapper != null && gridWrapper.getModuleInfo() != null)
		{
			return gridWrapper.getModuleInfo().getConfigInfo();
		}
		
		return null;
	}
	
	public com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo getModuleInfo()
	{
		if(gridWrapper != null)
		{
			return gridWrapper.getModuleInfo();
		}
		
		return null;
	}
	
	/**
	 * Creates the wrapper at most once, and only for the two grid allocator types. The string
	 * comparisons tolerate a null type.
	 */
	private void initializeModuleInfo()
	{
		if(gridWrapper == null && ("appConfiguration".equals(getAllocatable().getAllocator().getType())
									|| "gridConfiguration".equals(getAllocatable().getAllocator().getType())))
		{
			gridWrapper = new GridCompositeWrapper(this);
		}
	}
	
	public String getRtosVersion()
	{
		return rtosVersion;
	}

	public void setRtosVersion(String rtosVersion)
	{
		this.rtosVersion = rtosVersion;
	}

	public String getFamilyName()
	{
		return familyName;
	}

	/**
	 * Stored upper-cased. A null argument throws NullPointerException.
	 */
	public void setFamilyName(String familyName)
	{
		this.familyName = familyName.toUpperCase();
	}
	
	/**
	 * Returns a bare file name inside the MDF location, not a path, and an empty string when
	 * nothing is found or the type has no case.
	 */
	public String getFileName()
	{
		switch (rtosType)
		{
			case AMAZONFREERTOS:
				// The component name is lowercased before being compared with the prefix that
				// getAFRFileName extracts.
				return getAFRFileName(ModuleRegistry.getMDFLocation(rtosType, this), component.getComponentName().toLowerCase());
			case FREERTOS:
				// Looks up the RTOS model by type name and version, falling back to the project's
				// backup copy. The result is empty when neither source has it.
				RTOS rtos = ModelUtility.getRTOS(rtosType.toString(), rtosVersion);
				if (rtos == null)
				{
					rtos =  ModelUtility.getRTOSFromBackup(project, rtosType.toString(), rtosVersion);
					if (rtos == null)
					{
						return "";  //$NON-NLS-1$
					}

				}
				String xmlFileName = rtos.getName().toLowerCase();
				File mdfFileLocation = ModuleRegistry
						.getMDFLocation(rtosType, this).toFile();
				// Accepts any .mdf whose name contains the lowercased RTOS name, case-sensitively.
				// File.list gives no order, so with several matches the first entry is arbitrary.
				String[] listOfFile = mdfFileLocation.list((File dir, String name) -> name.endsWith(".mdf") && name.contains(xmlFileName));
				// File.list returns null when the location is not a readable directory, hence the
				// null check.
				return listOfFile != null && listOfFile.length > 0 ? listOfFile[0] : "";
			case FREERTOSLTS:
			case AZURE:
				String moduleName = component.getComponentName();
				File mdfLocation = ModuleRegistry.getMDFLocation(rtosType, this).toFile();
				// Needs an exact base-name match ignoring case. For example, component "Foo"
				// matches "foo.mdf" but not "foo_extend.mdf".
				String[] fileList = mdfLocation.list((File dir, String name) -> name.endsWith(".mdf") && FilenameUtils.removeExtension(name).equalsIgnoreCase(moduleName));
				return fileList.length > 0 ? fileList[0] : "";
			default:
				break;
		}
		return "";
	}

	/**
	 * The regex splits a name into a prefix and a version suffix with an optional "_extend". For
	 * example, "abc_v1.2.3_extend.mdf" gives group 1 "abc". Names are lowercased only for
	 * matching; the original spelling is returned.
	 */
	private String getAFRFileName(IPath path, String filename)
	{
		Pattern pattern = Pattern.compile("^(.*?)_[v|V]\\d+[\\.\\d+]+(_extend)?.mdf$");
		File source = path.toFile();
		if (source.exists())
		{
			String[] fileNames = source.list();
			for (String temp : fileNames)
			{
				Matcher m = pattern.matcher(temp.toLowerCase());
				if (m.matches() && m.group(1).equalsIgnoreCase(filename))
				{
					return temp;
				}
			}
		}

		return "";
	}
	
	/**
	 * Marks the configuration dirty only when config info exists to reset.
	 */
	public void resetDefault()
	{
		ConfigInfo config = this.getConfigInfo();
		if(config != null)
		{
			config.resetDefaults();
			this.setDirty(true);
		}		
	}
	
	/**
	 * Needs initialize, setSerializeTracker and setScfgMemento to have run first, since it uses
	 * the wrapper, the tracker and the memento. Other allocator types do nothing.
	 */
	public void updateConfiguration()
	{
		String type = getAllocatable().getAllocator().getType();
		
		if("gridConfiguration".equals(type) || "appConfiguration".equals(type))
		{
			IPath mdfPath = ModuleRegistry.getMDFLocation(this.getRtosType(), this);
			File mdfFile = mdfPath.append(getFileName()).toFile();
			
			// Falls back to the same name with "_extend.mdf" appended before deciding whether the
			// MDF file exists.
			if (!mdfFile.exists())
			{
				mdfFile = new File(mdfPath.append(getFileName()) + "_extend.mdf");
			}
			setMdfFound(mdfFile.exists() && mdfFile.isFile());
			
			// Rebuilds when the MDF file is missing, when module info is absent, or for
			// "appConfiguration". Only a grid configuration with a found MDF file and existing
			// module info is left unchanged.
			if((isMdfFound() && getModuleInfo() == null) 
				|| (isMdfFound() == false) || "appConfiguration".equals(type))
			{
				gridWrapper.updateModuleInfo();
				if(getModuleInfo() != null)
				{
					// Saved values are loaded into the rebuilt module info before constraintInit
					// runs, so constraints see the restored values.
					Memento componentMemento = this.scfgMemento.getChild("component");
					this.configurationSerializeTracker.getRtosSource().load(componentMemento, this.getModuleInfo());
					getModuleInfo().constraintInit();
				}
				gridWrapper.updateComposite();
			}
		}		
	}

	/**
	 * An equal allocatable returns without re-attaching. Otherwise the new one is attached and
	 * issue checking is muted, creating the issue checker if it does not exist yet.
	 */
	public void relocate(AbstractAllocatable allocatable)
	{
		if(this.allocatable.equals(allocatable))
		{
			return;
		}
		
		this.allocatable = allocatable;
		this.allocatable.attachTo(this);

		IConfigurationIssueChecker issueChecker = getAdapter(IConfigurationIssueChecker.class);

		if (issueChecker != null)
		{
			issueChecker.muteCheck();
		}
	}

	public boolean isMdfFound()
	{
		return mdfFound;
	}

	public void setMdfFound(boolean mdfFound)
	{
		this.mdfFound = mdfFound;
	}
	
	/**
	 * Must be set before updateConfiguration, which loads saved values through this tracker's RTOS
	 * source.
	 */
	public void setSerializeTracker(ConfigurationSerializeTracker configurationSerializeTracker)
	{
		this.configurationSerializeTracker = configurationSerializeTracker;
	}
	
	public void setScfgMemento(Memento memento)
	{
		this.scfgMemento = memento;
	}
}
