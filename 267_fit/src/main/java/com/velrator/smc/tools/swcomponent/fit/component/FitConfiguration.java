/*
 * Holds one named instance of a FitComponent in a project and acts as its adapter hub: getAdapter
 * hands out the grid wrapper, file, pin, interrupt, peripheral, dependence, problem, issue and
 * report helpers. Most helpers are created lazily and kept for later calls. The first getAdapter
 * call of any type builds the GridCompositeWrapper, and until then getModuleInfo, getConfigInfo
 * and getResourceInfo return null. That same first call also registers config requirements,
 * injects interrupt bindings and family modifiers, and starts listening to board info.
 * Construction always builds the dependence source with one capability carrying the component's id
 * and version. Edits such as resetDefault and autoPinAssign end by setting the dirty flag, which
 * notifies listeners only on a real change.
 */
package com.velrator.smc.tools.swcomponent.fit.component;

import com.velrator.smc.service.dependence.CapabilityAttributeEvent;
import com.velrator.smc.service.dependence.CapabilityDirectiveEvent;
import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.ICapabilityListener;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IDirtyable;
import com.velrator.smc.tools.swcomponent.dependence.IConfigurationDependenceSource;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.fit.dependency.FITConfigurationCapability;
import com.velrator.smc.tools.swcomponent.fit.dependency.FITConfigurationDependencySource;
import com.velrator.smc.tools.swcomponent.fit.dependency.FITDependencyChecker;
import com.velrator.smc.tools.swcomponent.fit.interrupt.ConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.fit.interrupt.FitInterruptBindingModifier;
import com.velrator.smc.tools.swcomponent.fit.issue.FitConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ResourceInfo;
import com.velrator.smc.tools.swcomponent.fit.peripheral.ConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.fit.pin.ConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.fit.pin.PinUtil;
import com.velrator.smc.tools.swcomponent.fit.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridComposite;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;
import com.velrator.smc.tools.swcomponent.fit.utility.BoardInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.ExtensionUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public class FitConfiguration implements IFitConfiguration
{
    /**
     * Contributions to this extension point are matched by device family to supply the file
     * source, and FILE_SOURCE_ATTRIBUTE names the attribute whose class is instantiated from the
     * matching element.
     */
    private static final String CUSTOMIZER_EXTENSION_POINT = "com.velrator.smc.tools.swcomponent.fit.configurationExtend"; //$NON-NLS-1$
    private static final String FILE_SOURCE_ATTRIBUTE = "configurationFileSource"; //$NON-NLS-1$

    private ISMCProject project;
    private FitComponent component;
    private String name;
    private String channel;
    private boolean inuse;
    private boolean dirty;
    private Set<IDirtyable.IDirtyListener> dirtyListeners;
    /**
     * Caches one file source per device family name, so each family's extension is instantiated
     * and initialized only once per configuration.
     */
    private Map<String, IConfigurationFileSource> fileSourceMap = new HashMap<String, IConfigurationFileSource>();
    private IConfigurationPinSource pinSource;
    private IConfigurationInterruptSource interruptSource;
    private IConfigurationPeripheralSource peripheralSource;
    private GridCompositeWrapper gridWrapper;
    private IConfigurationDependenceSource dependenceSource;
    private IConfigurationProblemChecker problemChecker;
    private IConfigurationIssueChecker issueChecker;
    /**
     * When true, isRemovable reports false; it is changed only through setRequired.
     */
    private boolean required = false;
    /**
     * Set by initialize and not cleared anywhere in this class, not even by deinitialize.
     */
    private boolean isInitialized;
    /**
     * resetDefault clears this before pins are reassigned; otherwise it changes only through
     * setIsDeserialize.
     */
    private boolean isDeserialize = false;
    /**
     * Non-null only while registered on the project's board info; initialize treats null here as
     * the signal to register again.
     */
    private ICapabilityListener boardListener;

    /**
     * Constructor
     * @param component
     * @param project
     */
    public FitConfiguration(String name, boolean inuse, FitComponent component, ISMCProject project)
    {
        // Delegates to the three-argument constructor, so the dependence source is built before
        // project is set; the other constructors leave project null until initialize supplies it.
        this(name, inuse, component);
        this.project = project;
    }

    /**
     * Constructor
     * 
     * @param component
     */
    public FitConfiguration(String name, boolean inuse, FitComponent component)
    {
        this.component = component;
        this.name = name;
        this.inuse = inuse;

        // Built eagerly so getDependenceSource returns a value from construction on, before any
        // getAdapter call.
        this.createDependenceSource();
    }
    
    public FitConfiguration(String name, boolean inuse, FitComponent component, String channel)
    {
        this.component = component;
        this.name = name;
        this.channel = channel;
        this.inuse = inuse;

        // Same eager dependence setup as the three-argument constructor; only the stored channel
        // differs.
        this.createDependenceSource();
    }

    @Override
    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        if(this.name == name)
        {
            return;
        }
        
        this.name = name;
    }
    
    public String getChannel()
    {
        return channel;
    }
    
    public void setChannel(String channel)
    {
        // channel must not be null, because equals is called on the argument and a null value
        // throws NullPointerException.
        if(channel.equals(this.channel))
        {
            return;
        }
        
        this.channel = channel;
    }

    /**
     * return FitComponent
     * 
     * @return
     */
    public FitComponent getFitComponent()
    {
        return component;
    }

    /**
     * Return true if support in this project
     * 
     * @return
     */
    public boolean isSupport()
    {
        // Asks the component whether its XML is supported for this configuration's project and
        // returns the result's supported flag.
        return component.isFITXMLSupport(project).getSupported();
    }

    @Override
    public boolean getInuse()
    {
        return inuse;
    }

    /**
     * Set true is in use
     * 
     * @param inuse
     */
    public void setInuse(boolean inuse)
    {
        if(this.inuse == inuse)
        {
            return;
        }
        
        this.inuse = inuse;
    }
    
    public boolean getIsDeserialize()
    {
        return isDeserialize;
    }
    
    public void setIsDeserialize(boolean isDeserialize)
    {
        this.isDeserialize = isDeserialize;
    }

    @Override
    public ISMCProject getProject()
    {
        return this.project;
    }

    public void initialize(IComponentServiceEntry entry)
    {
        // An entry fills in the project only when none was given to a constructor; an existing
        // project is never replaced.
        if (entry != null && this.project == null)
        {
            project = entry.getProject();
        }
        isInitialized = true;
        // Re-registers the board listener when the grid already exists but no listener is held, as
        // after deinitialize; before the first getAdapter call this is skipped because getAdapter
        // registers it itself.
        if (gridWrapper != null && boardListener == null)
        {
            handleBoardEffectiveChanged();
        }
    }

    /**
     * Returns true if Service initialized
     * 
     * @return
     */
    public boolean isInitialized()
    {
        return isInitialized;
    }

    /**
     * Return IConfigurationDependenceSource
     * 
     * @return
     */
    public IConfigurationDependenceSource getDependenceSource()
    {
        return this.dependenceSource;
    }

    public void deinitialize(IComponentServiceEntry entry)
    {
        // The listener is removed only if the project still has board info, but the field is
        // cleared either way so a later initialize can register a fresh one.
        if (boardListener != null && BoardInfoUtil.hasBoardInfo(project))
        {
            BoardInfoUtil.getBoardInfo(project).removeCapabilityListener(boardListener);
        }
        boardListener = null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
     */
    @SuppressWarnings("unchecked")
	@Override
    public <T> T getAdapter(Class<T> adapter)
    {
        // One-time setup on the first adapter request of any type. gridWrapper must be assigned
        // before createRequirementForConfigItems, because getConfigInfo returns null while
        // gridWrapper is null. Because of this guard, the interrupt binding and the hard-coded
        // modifiers are each applied only once; the board listener is registered here and again
        // by initialize after deinitialize.
        if (gridWrapper == null)
        {
            gridWrapper = new GridCompositeWrapper(this);
            createRequirementForConfigItems(adapter);
            FitInterruptBindingModifier.injectInterruptHandlerBinding(this);
            injectHardCodedExtentions();
            handleBoardEffectiveChanged();
        }

        // Helpers created below are stored in their fields and returned again on later calls; only
        // the reporter is created anew for each request.
        if (adapter == IAllocatable.class)
        {
            return (T) gridWrapper;
        }
        else if (adapter == IConfigurationFileSource.class)
        {
            // Resolved from the project's device family and cached in fileSourceMap.
            return (T) getFileSourceByDeviceFamily();
        }
        else if (adapter == ICompositeSource.class
                || adapter == GridComposite.class)
        {
            // Requests for ICompositeSource and for GridComposite are both answered by the
            // wrapper's ICompositeSource adapter.
            return (T) gridWrapper.getAdapter(ICompositeSource.class);
        }
        else if (adapter == IConfigurationPeripheralSource.class
                || adapter == ConfigurationPeripheralSource.class)
        {
            if (peripheralSource == null)
            {
                peripheralSource = new ConfigurationPeripheralSource(this);
            }

            return (T) peripheralSource;
        }
        else if (adapter == IConfigurationPinSource.class
                || adapter == ConfigurationPinSource.class)
        {
            if (pinSource == null)
            {
                pinSource = new ConfigurationPinSource(this);
            }

            return (T) pinSource;
        }
        else if (adapter == IConfigurationInterruptSource.class
                || adapter == ConfigurationInterruptSource.class)
        {
            if (interruptSource == null)
            {
                interruptSource = new ConfigurationInterruptSource(this);
            }

            return (T) interruptSource;
        }
        else if (adapter == IConfigurationDependenceSource.class
                || adapter == FITConfigurationDependencySource.class)
        {
            // The constructors already set dependenceSource, so this branch creates one only if it
            // is null.
            if (dependenceSource == null)
            {
                dependenceSource = new FITConfigurationDependencySource(this);
            }

            return (T) dependenceSource;
        }
        else if (adapter == IConfigurationProblemChecker.class
                || adapter == FITDependencyChecker.class)
        {
            if (problemChecker == null)
            {
                problemChecker = new FITDependencyChecker(this);
            }

            return (T) problemChecker;
        }
        else if (adapter == IConfigurationIssueChecker.class)
        {
            if (issueChecker == null)
            {
                issueChecker = new FitConfigurationIssueChecker(this);
            }

            return (T) issueChecker;
        }
        else if (adapter == IConfigurationReporter.class)
        {
        	return (T) new FitConfigurationReporter(this);
        }

        // Any other adapter type yields null, after the one-time setup above has still run.
        return null;
    }

    @Override
    public String getSource()
    {
        return component.getSource();
    }

    @Override
    public String getComponent()
    {
        return component.getId();
    }

    public void setDirty(boolean dirty)
    {
        // Listeners hear only real changes: setting the same value twice notifies once.
        if(this.dirty == dirty)
        {
            return;
        }
        
        this.dirty = dirty;
        
        if (dirtyListeners != null)
        {
            // Listeners sit in a HashSet, so notification order is unspecified and a listener
            // added twice is called only once.
            Iterator<IDirtyable.IDirtyListener> listeners = dirtyListeners.iterator();
            while(listeners.hasNext())
            {
                IDirtyable.IDirtyListener listener = listeners.next();
                listener.dirtyChanged();
            }
        }
        else
        {
            return;
        }
    }
    
    public boolean isDirty()
    {
        return this.dirty;
    }

    public void addDirtyListener(IDirtyable.IDirtyListener listener)
    {
        // The set is created on the first add; until then setDirty and removeDirtyListener treat
        // its absence as having no listeners.
        if(dirtyListeners == null)
        {
            dirtyListeners = new HashSet<IDirtyable.IDirtyListener>();
        }

        dirtyListeners.add(listener);
    }
    
    /**
     * Remove a adirty listener
     * @param listener
     */
    public void removeDirtyListener(IDirtyable.IDirtyListener listener)
    {
        if(dirtyListeners == null)
        {
            return;
        }
        
        dirtyListeners.remove(listener);
    }

    @Override
    public boolean isRemovable()
    {
        return !required;
    }

    @Override
    public String getComponentName()
    {
        return component.getDisplay();
    }
    
    @Override
    public String getComponentVersion()
    {
        return component.getVersion();
    }

    /**
     * Set this configuration required
     * @param required
     */
    public void setRequired(boolean required)
    {
        this.required = required;
    }

    /**
     * Return grid wrapper
     * @return
     */
    public GridCompositeWrapper getGridWrapper()
    {
        return gridWrapper;
    }

	@Override
	public ModuleInfo getModuleInfo() {
		if (gridWrapper != null) {
			return gridWrapper.getModuleInfo();
		}
		return null;
	}
    
    public ConfigInfo getConfigInfo()
    {
        // Returns null both before the grid wrapper exists and when the wrapper has no module
        // info.
        if (gridWrapper != null && gridWrapper.getModuleInfo() != null)
        {
            return gridWrapper.getModuleInfo().getConfigInfo();
        }
        
        return null;
    }
    
    public ResourceInfo getResourceInfo()
    {
        if (gridWrapper != null && gridWrapper.getModuleInfo() != null)
        {
            return gridWrapper.getModuleInfo().getResourceInfo();
        }
        
        return null;
    }

    /**
     * Reset options to default
     */
    public void resetDefault()
    {
        ConfigInfo config = getConfigInfo();
        if (config != null)
        {
            config.resetDefaults();
        }

        ResourceInfo refInfo = getResourceInfo();
        if (refInfo != null)
        {
            refInfo.resetDefaults();
        }

        // gridWrapper is used without a null check, so getAdapter must have run before
        // resetDefault; the refreshes follow both resets so the grid shows the restored values.
        gridWrapper.refreshPropertyOptions();
        gridWrapper.refreshResourceOptions();

        // reset deserialize flag
        setIsDeserialize(false);
        
        // Pins are reassigned only after options are reset and the deserialize flag is cleared.
        PinUtil.handlePinAssignFromBDF(this);
        
        // Marked dirty last, so listeners are notified after every reset and reassignment is done.
        setDirty(true);
    }

    /**
     * Allocate pins automatically
     * @param pinList
     */
    public void autoPinAssign(List<String> pinList)
    {
        ResourceInfo refInfo = getResourceInfo();
        if (refInfo != null)
        {
            // Defaults are restored first, so autoAssign starts from the default state rather than
            // from earlier assignments.
            refInfo.resetDefaults();
            refInfo.autoAssign(pinList);
        }

        // gridWrapper is used unchecked here too, so getAdapter must have been called before this
        // method.
        gridWrapper.refreshResourceOptions();
        setDirty(true);
    }

    /**
     * Create component dependence
     */
    private void createDependenceSource()
    {
        dependenceSource = new FITConfigurationDependencySource(this);
        FITConfigurationCapability capability = new FITConfigurationCapability();

        // The capability id is the component's display name, and its version attribute starts as
        // the component version.
        String id = this.component.getDisplay();
        String attribute = this.component.getVersion();

        // for r_bsp with a generic version, use the target id part only
        if ("r_bsp".equals(id)) //$NON-NLS-1$
        {
            // Lowercased first, so the prefix test ignores case; on a match only the characters at
            // indexes 10 to 13 are kept, which requires the lowercased version to be at least 14
            // characters long.
            attribute = attribute.toLowerCase();
            if (attribute.startsWith(Messages.BSP_Generic_Pattern))
            {
                attribute = attribute.substring(10, 14);
            }
        }

        capability.setId(id);
        capability.setAttribute("version", attribute); //$NON-NLS-1$
        capability.addTo(dependenceSource);

        // The capability is both attached through addTo and set as the source's only capability.
        Set<ICapability> capabilities = new HashSet<ICapability>();
        capabilities.add(capability);

        ((FITConfigurationDependencySource)dependenceSource).setCapabilities(capabilities);
    }
    
    /**
     * create requirement for Config Items
     */
    private void createRequirementForConfigItems(Object adapter)
    {
        // Nothing is registered when the dependence source is of another type or no config info is
        // loaded yet.
        if (!(this.dependenceSource instanceof FITConfigurationDependencySource) || this.getConfigInfo() == null)
        {
            return;
        }
        
        FITConfigurationDependencySource fitDepSource = (FITConfigurationDependencySource)this.dependenceSource;
        // This project's dependence service entry is passed on so constraint-variable requirements
        // are tied to it.
        IDependenceService dependenceService = Activator.getInstance().getService(IDependenceService.class);
        IDependenceServiceEntry dependenceServiceEntry = dependenceService.getServiceEntry(this.project);

        // Each config property gets two requirements: a config-dependence one and a
        // constraint-variable one.
        for (Property property : this.getConfigInfo().getPropertyList())
        {
            fitDepSource.addConfigDepRequirement(property);
            fitDepSource.addConstraintVariableRequirement(property, dependenceServiceEntry);
        }

        // mark whether the component is being added
        if (adapter == IConfigurationDependenceSource.class)
        {
            // Only a first request for IConfigurationDependenceSource.class itself counts as
            // adding the component; a first request for FITConfigurationDependencySource.class or
            // any other type sets false.
            fitDepSource.setIsAddingComponent(true);
        }
        else
        {
            fitDepSource.setIsAddingComponent(false);
        }

        // The returned adapter is discarded; only the request to the wrapper is needed here.
        this.getGridWrapper().getAdapter(AllocatableOptionSource.class);
    }
    
    public ConfigInfo.GenerationType getGenerationType()
    {
    	ConfigInfo configInfo = this.getConfigInfo();
        if (configInfo == null) {
            return null;
        }

    	// With no explicit type, components whose package type equals RSCD, ignoring case, default
    	// to STRUCTURE and all others default to MACRO.
    	if (configInfo.getGenerationType() == null)
        {
            if (ModuleRegistry.PackageType.RSCD.getType().equalsIgnoreCase(this.component.getPackageType()))
            {
            	return ConfigInfo.GenerationType.STRUCTURE;
            }
            else
            {
            	return ConfigInfo.GenerationType.MACRO;
            }
        }

    	return configInfo.getGenerationType();
    }

    /**
     * Get file source configuration with project's device family
     * @return
     */
    private IConfigurationFileSource getFileSourceByDeviceFamily()
    {
        // The family name is the cache key: a family not seen before triggers one extension
        // lookup, instantiation and initialization.
        String familyName = PlatformInfoUtil.getFamilyName(project);
        if(!fileSourceMap.containsKey(familyName))
        {
            IConfigurationElement element = ExtensionUtil.getElementByDeviceFamily(CUSTOMIZER_EXTENSION_POINT,
                                                                                   PlatformInfoUtil.getFamilyName(project));
            Object fileSource = ExtensionUtil.getExecutableExtension(element, FILE_SOURCE_ATTRIBUTE);
            // The extension is initialized with this configuration only if it implements
            // IFitConfigurationSource, and the cast below requires the contributed class to be an
            // IConfigurationFileSource.
            this.initializeExtension(fileSource);
            fileSourceMap.put(familyName, (IConfigurationFileSource)fileSource);
        }

        return fileSourceMap.get(familyName);
    }

    /**
     * Initialize extension
     * @param extension
     */
    private void initializeExtension(Object extension)
    {
        if (extension instanceof IFitConfigurationSource)
        {
            ((IFitConfigurationSource)extension).initialize(this);
        }
    }

    private void injectHardCodedExtentions()
    {
        String familyName = PlatformInfoUtil.getFamilyName(project);
        // Every contribution to the hard-code extension point is read, whatever its family.
        IConfigurationElement[] elementList = Platform.getExtensionRegistry().getConfigurationElementsFor("com.velrator.smc.tools.swcomponent.fit.configHardCodeExtend");
        
        for (IConfigurationElement element : elementList)
        {
            // Each contribution is instantiated before the family test, including those that will
            // not apply.
            IConfigurationModifier configMod = (IConfigurationModifier)ExtensionUtil.getExecutableExtension(element, "configurationInstance");
    
            // Only modifiers whose deviceFamily attribute matches the project's family, ignoring
            // case, change this configuration.
            if (configMod != null && familyName.equalsIgnoreCase(element.getAttribute("deviceFamily")))
            {
                configMod.injectModifications(this);
            }
        }
    }
    
    private void handleBoardEffectiveChanged() 
    {
        // Without board info nothing is registered and boardListener stays null, so initialize may
        // try again later.
        if (!BoardInfoUtil.hasBoardInfo(project))
        {
            return;
        }
        
        boardListener = new ICapabilityListener()
            {
                @Override
                public void capabilityUpdate(CapabilityAttributeEvent event)
                {
                    // On a board attribute change, constraints with the "Board." prefix are
                    // re-initialized and the issue checker runs again; nothing happens while
                    // module info is still null.
                    ModuleInfo moduleInfo = FitConfiguration.this.getModuleInfo();
                    if (moduleInfo != null)
                    {
                        moduleInfo.constraintInit("Board.");
                        FitConfiguration.this.getAdapter(IConfigurationIssueChecker.class).check();
                    }
                }

                @Override
                public void capabilityUpdate(CapabilityDirectiveEvent event)
                {
                    // Only the effective directive is handled, and pins are reassigned only when
                    // its value becomes "true".
                    if("effective".equals(event.getDirective()))
                    {
                        if("true".equals(event.getCapability().getDirective(event.getDirective())))
                        {
                            PinUtil.handlePinAssignFromBDF(FitConfiguration.this);
                        }
                    }
                }
            };
        BoardInfoUtil.getBoardInfo(project).addCapabilityListener(boardListener);
    }
}
