/*
 * Wraps one extension configuration element that describes an allocator and reads its attributes:
 * identity, display text, type, six channel levels and semicolon-separated filter lists for
 * device, toolchain, pin count, ROM size and RAM size. Whether the allocator applies to the
 * current project is decided by a support object, either the class named by the support attribute
 * or the built-in IncludeSupport. That support object compares the filter lists with the project's
 * platform and active toolchain. The mutable state lives in the context, and serialize and
 * deserialize carry it through a Memento. Creating an Allocatable or a clone always builds a new
 * context, looks up the allocator by id and restores the snapshot into it, so the copies never
 * share the original context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.component;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.AllocatorResourceQuery;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IResourceQuery;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Exposes resource-query views through getAdapter, and otherwise serves as a read-mostly view over
 * its configuration element.
 */
public class Allocator implements IAdaptable
{
  /**
   * Attribute names of the configuration element; serialize reuses the display, description, type
   * and channel-level keys as Memento keys.
   */
  private static final String ATT_ID = "id";
  
  private static final String ATT_DISPLAY = "display";
  
  private static final String ATT_DESCRIPTION = "description";
  
  private static final String ATT_CLASS = "class";
  
  private static final String ATT_CLASS_PROVIDER = "classProvider";
  
  private static final String ATT_ICON = "icon";
  
  private static final String ATT_TYPE = "type";
  
  private static final String ATT_CHANNEL_LEVEL0 = "channelLevel0";
  
  private static final String ATT_CHANNEL_LEVEL1 = "channelLevel1";
  
  private static final String ATT_CHANNEL_LEVEL2 = "channelLevel2";
  
  private static final String ATT_CHANNEL_LEVEL3 = "channelLevel3";
  
  private static final String ATT_CHANNEL_LEVEL4 = "channelLevel4";
  
  private static final String ATT_CHANNEL_LEVEL5 = "channelLevel5";
  
  /**
   * The device through ramSize attributes each hold a semicolon-separated list, parsed by the
   * analysis methods below.
   */
  private static final String ATT_DEVICE = "device";
  
  private static final String ATT_TOOLCHAIN = "toolchain";
  
  private static final String ATT_SUPPORT = "support";
  
  private static final String ATT_PINCOUNT = "pinCount";
  
  private static final String ATT_ROMSIZE = "romSize";

  private static final String ATT_RAMSIZE = "ramSize";
  
  /**
   * Passed to String.split, which treats it as a regular expression; a semicolon has no special
   * meaning there, so it splits literally.
   */
  private static final String ATT_VALUE_SPLITOR_SEMICOLON = ";";

  /**
   * Holds all mutable state; serialize, deserialize and getComponent/getProject read or change it,
   * and getContext hands it out as IAllocatorContext.
   */
  private AbstractComponentContext context;

  /**
   * Every attribute read goes through this element; the constructor stores it without reading
   * anything.
   */
  private IConfigurationElement element;
  
  /**
   * The five sets below are caches that stay null until their getter is first called, and they are
   * never reset afterwards.
   */
  private Set<String> attDevices;
  
  private Set<String> attToolchains;
  
  private Set<String> attPinCounts;
  
  private Set<String> attRomSizes;
  
  private Set<String> attRamSizes;

  public Allocator(final AbstractComponentContext context, final IConfigurationElement element)
  {
    this.context = context;
    this.element = element;
  }
  
  /**
   * Returns null when the id attribute is absent; serialize uses this value as the Memento id, and
   * newInstance uses it to look up the matching allocator in a fresh context.
   */
  public String getId()
  {
    return element.getAttribute(ATT_ID);
  }

  public String getDisplay()
  {
    return element.getAttribute(ATT_DISPLAY);
  }

  public String getDescription()
  {
    return element.getAttribute(ATT_DESCRIPTION);
  }
  
  /**
   * An absent attribute is mapped to an empty string, so serialize never writes null for type or
   * for any channel level.
   */
  public String getType()
  {
    final String type = element.getAttribute(ATT_TYPE);
    return (type != null) ? type : "";
  }

  /**
   * The channel-level getters all follow the same rule: a missing attribute reads as an empty
   * string.
   */
  public String getChannelLevel0()
  {
    final String channelLevel0 = element.getAttribute(ATT_CHANNEL_LEVEL0);
    return (channelLevel0 != null) ? channelLevel0 : "";
  }

  public String getChannelLevel1()
  {
    final String channelLevel1 = element.getAttribute(ATT_CHANNEL_LEVEL1);
    return (channelLevel1 != null) ? channelLevel1 : "";
  }
  
  public String getChannelLevel2()
  {
    final String channelLevel2 = element.getAttribute(ATT_CHANNEL_LEVEL2);
    return (channelLevel2 != null) ? channelLevel2 : "";
  }

  public String getChannelLevel3()
  {
    final String channelLevel3 = element.getAttribute(ATT_CHANNEL_LEVEL3);
    return (channelLevel3 != null) ? channelLevel3 : "";
  }

  public String getChannelLevel4()
  {
    final String channelLevel4 = element.getAttribute(ATT_CHANNEL_LEVEL4);
    return (channelLevel4 != null) ? channelLevel4 : "";
  }
  
  public String getChannelLevel5()
  {
    final String channelLevel5 = element.getAttribute(ATT_CHANNEL_LEVEL5);
    return (channelLevel5 != null) ? channelLevel5 : "";
  }
  
  /**
   * The icon path is resolved inside the bundle that contributed the element, identified by the
   * contributor's name.
   */
  public URL getIcon()
  {
    final String symbolicName = element.getContributor().getName();
    final String resourcePath = element.getAttribute(ATT_ICON);
    return CGPlugin.getEntry(symbolicName, resourcePath);
  }
  
  /**
   * A new support instance is created on every call. If the support attribute is missing, or
   * creating the instance throws, the exception is logged and the default IncludeSupport decides
   * instead.
   */
  public boolean isSupport()
  {
    try
    {
      if (element.getAttribute(ATT_SUPPORT) != null)
      {
        final IAllocatorSupport support = (IAllocatorSupport)element.createExecutableExtension(ATT_SUPPORT);
        return support.isSupport(this);
      }
    }
    catch (CoreException e)
    {
      CGPlugin.logException(e);
    }
    final IAllocatorSupport support = new IncludeSupport();
    return support.isSupport(this);
  }

  /**
   * Uses the same fallback as isSupport. The filter settings come from the option children of the
   * memento's context child and are handed to the support object's isMatch.
   */
  public boolean isMatch(final Memento allocatorMemento)
  {
    // getChild may return null here; getFilterSetting turns that into an empty map, so the support
    // object always receives a map.
    final Memento contextMemento = allocatorMemento.getChild("context");
    try
    {
      if (element.getAttribute(ATT_SUPPORT) != null)
      {
        final IAllocatorSupport support = (IAllocatorSupport)element.createExecutableExtension(ATT_SUPPORT);
        return support.isMatch(this, getFilterSetting(contextMemento));
      }
    }
    catch (CoreException e)
    {
      CGPlugin.logException(e);
    }
    final IAllocatorSupport support = new IncludeSupport();
    return support.isMatch(this, getFilterSetting(contextMemento));
  }

  /**
   * Maps each option's id to its selection string; when two options share an id, the later one
   * overwrites the earlier. For example, one option with id mode and selection fast gives
   * {mode=fast}.
   */
  private Map<String, String> getFilterSetting(final Memento contextMemento)
  {
    final Map<String, String> filterSetting = new HashMap<String, String>();
    if (contextMemento != null)
    {
      for (Memento optionMemento : contextMemento.getChildren("option"))
      {
        filterSetting.put(optionMemento.getId(), optionMemento.getString("selection"));
      }
    }
    return filterSetting;
  }
  
  /**
   * Parses on the first call only. The view returned is unmodifiable, so callers cannot change the
   * cached set.
   */
  public Collection<String> getDevices()
  {
    if (attDevices == null)
    {
      attDevices = analysisDevices();
    }
    return Collections.unmodifiableCollection(attDevices);
  }
  
  public Collection<String> getToolchains()
  {
    if (attToolchains == null)
    {
      attToolchains = analysisToolchains();
    }
    return Collections.unmodifiableCollection(attToolchains);
  }
  
  public Collection<String> getPinCounts()
  {
    if (attPinCounts == null)
    {
      attPinCounts = analysisPinCounts();
    }
    return Collections.unmodifiableCollection(attPinCounts);
  }
  
  public Collection<String> getRomSizes()
  {
    if (attRomSizes == null)
    {
      attRomSizes = analysisRomSizes();
    }
    return Collections.unmodifiableCollection(attRomSizes);
  }

  public Collection<String> getRamSizes()
  {
    if (attRamSizes == null)
    {
      attRamSizes = analysisRamSizes();
    }
    return Collections.unmodifiableCollection(attRamSizes);
  }
  
  /**
   * Splits on semicolons, trims each piece and drops blanks; the HashSet removes duplicates. For
   * example, "A1; B2 ;;A1" splits into [A1, " B2 ", "", A1] and ends as {A1, B2}. A missing
   * attribute gives an empty set, which the support classes treat as "no restriction".
   */
  private Set<String> analysisDevices()
  {
    final Set<String> devices = new HashSet<String>();
    final String strDevices = element.getAttribute(ATT_DEVICE);
    if (strDevices != null)
    {
      for (String device : strDevices.split(ATT_VALUE_SPLITOR_SEMICOLON))
      {
        device = device.trim();
        if (!device.isEmpty())
        {
          devices.add(device);
        }
      }
    }
    return devices;
  }
  
  /**
   * Same parsing as analysisDevices; each entry must equal the active toolchain's name exactly,
   * since the support classes compare with contains.
   */
  private Set<String> analysisToolchains()
  {
    final Set<String> toolchains = new HashSet<String>();
    final String strToolchians = element.getAttribute(ATT_TOOLCHAIN);
    if (strToolchians != null)
    {
      for (String toolchain : strToolchians.split(ATT_VALUE_SPLITOR_SEMICOLON))
      {
        toolchain = toolchain.trim();
        if (!toolchain.isEmpty())
        {
          toolchains.add(toolchain);
        }
      }
    }
    return toolchains;
  }
  
  /**
   * Entries are kept as strings and later compared with Integer.toString of the platform's pin
   * count, so "64" matches a count of 64 but "064" never does.
   */
  private Set<String> analysisPinCounts()
  {
    final Set<String> pinCounts = new HashSet<String>();
    final String stringPinCounts = element.getAttribute(ATT_PINCOUNT);
    if (stringPinCounts != null)
    {
      for (String pinCount : stringPinCounts.split(ATT_VALUE_SPLITOR_SEMICOLON))
      {
        pinCount = pinCount.trim();
        if (!pinCount.isEmpty())
        {
          pinCounts.add(pinCount);
        }
      }
    }
    return pinCounts;
  }
  
  /**
   * Same parsing; the same exact string comparison against Integer.toString applies to the ROM
   * size.
   */
  private Set<String> analysisRomSizes()
  {
    final Set<String> romSizes = new HashSet<String>();
    final String stringRomSizes = element.getAttribute(ATT_ROMSIZE);
    if (stringRomSizes != null)
    {
      for (String romsize : stringRomSizes.split(ATT_VALUE_SPLITOR_SEMICOLON))
      {
        romsize = romsize.trim();
        if (!romsize.isEmpty())
        {
          romSizes.add(romsize);
        }
      }
    }
    return romSizes;
  }

  /**
   * Same parsing; entries are matched as exact decimal strings against the platform's RAM size.
   */
  private Set<String> analysisRamSizes()
  {
    final Set<String> ramSizes = new HashSet<String>();
    final String stringRamSizes = element.getAttribute(ATT_RAMSIZE);
    if (stringRamSizes != null)
    {
      for (String ramsize : stringRamSizes.split(ATT_VALUE_SPLITOR_SEMICOLON))
      {
        ramsize = ramsize.trim();
        if (!ramsize.isEmpty())
        {
          ramSizes.add(ramsize);
        }
      }
    }
    return ramSizes;
  }

  /**
   * Serializes the current state first, so the new Allocatable is built from a snapshot on a
   * separate context rather than on this allocator.
   */
  public Allocatable createAllocatable()
  {
    return createAllocatable(serialize());
  }
  
  /**
   * Builds a fresh allocator and restores the record into it. The classProvider attribute takes
   * precedence over class, and the result is initialized with the fresh allocator. Returns null
   * when neither attribute is present or creating the extension throws.
   */
  public Allocatable createAllocatable(final Memento allocatorRecord)
  {
    try
    {
      // Using a new instance keeps the Allocatable's state apart from this allocator's context.
      final Allocator newAllocator = newInstance();
      newAllocator.deserialize(allocatorRecord);
      
      Allocatable allocatable = null;
      if (element.getAttribute(ATT_CLASS_PROVIDER) != null)
      {
        IAllocatableProvider allocatableProvider = (IAllocatableProvider)element.createExecutableExtension(ATT_CLASS_PROVIDER);
        allocatableProvider.initialize(newAllocator);
        allocatable = allocatableProvider.getAllocatable();
      }
      else if (element.getAttribute(ATT_CLASS) != null)
      {
        allocatable = (Allocatable)element.createExecutableExtension(ATT_CLASS);
      }
      if (allocatable != null)
      {
        allocatable.initialize(null, newAllocator);
      }
      return allocatable;
    }
    catch (CoreException e)
    {
      CGPlugin.logException(e);
      return null;
    }
  }
  
  /**
   * Relies on the new context returning an allocator for this id; the lookup uses getId, so it
   * follows whatever getId returns.
   */
  private Allocator newInstance()
  {
    final AbstractComponentContext newContext = context.newInstance();
    return newContext.getAllocator(getId());
  }
  
  /**
   * Copies the state through a serialize/deserialize round trip onto a new context.
   */
  public Allocator cloneAllocator()
  {
    final Allocator clonedAllocator = newInstance();
    clonedAllocator.deserialize(serialize());
    return clonedAllocator;
  }
  
  public Component getComponent()
  {
    return context.getComponent();
  }
  
  public IAllocatorContext getContext()
  {
    return context;
  }

  public ISMCProject getProject()
  {
    return context.getProject();
  }
  
  /**
   * Restores only the context child. The display, type and channel values that serialize writes
   * are not read back, because they always come from the element. Whatever getChild returns, null
   * included, goes straight to the context.
   */
  public void deserialize(final Memento allocatorMemento)
  {
    final Memento contextMemento = allocatorMemento.getChild("context");
    context.deserialize(contextMemento);
  }
  
  /**
   * Writes the id, the descriptive attributes and the serialized context as a child. deserialize
   * and isMatch look for a child named context, so the round trip depends on context.serialize
   * producing a child with that name.
   */
  public Memento serialize()
  {
    final Memento allocatorMemento = new Memento("allocator", getId());
    
    allocatorMemento.putString(ATT_DISPLAY, getDisplay());
    allocatorMemento.putString(ATT_DESCRIPTION, getDescription());
    allocatorMemento.putString(ATT_TYPE, getType());
    allocatorMemento.putString(ATT_CHANNEL_LEVEL0, getChannelLevel0());
    allocatorMemento.putString(ATT_CHANNEL_LEVEL1, getChannelLevel1());
    allocatorMemento.putString(ATT_CHANNEL_LEVEL2, getChannelLevel2());
    allocatorMemento.putString(ATT_CHANNEL_LEVEL3, getChannelLevel3());
    allocatorMemento.putString(ATT_CHANNEL_LEVEL4, getChannelLevel4());
    allocatorMemento.putString(ATT_CHANNEL_LEVEL5, getChannelLevel5());
    allocatorMemento.putChild(context.serialize());

    return allocatorMemento;
  }

  /**
   * Returns a new AllocatorResourceQuery on each call for either query interface, and null for any
   * other requested type.
   */
  @Override
  public <T> T getAdapter(Class<T> adapter)
  {
    if (adapter == IResourceQuery.class || adapter == IAllocatorResourceQuery.class)
    {
      return (T)new AllocatorResourceQuery(this);
    }
    else
    {
      return null;
    }
  }
  
  /**
   * The base support accepts every allocator and every filter setting. Neither subclass below
   * overrides isMatch, so the built-in supports always report a match.
   */
  public static abstract class AbstractAllocatorSupport implements IAllocatorSupport
  {
    @Override
    public boolean isSupport(Allocator allocator)
    {
      return true;
    }

    @Override
    public boolean isMatch(Allocator allocator, Map<String, String> filterSetting)
    {
      return true;
    }
  }
  
  /**
   * Runs its checks in this order: context, device, toolchain, pin count, ROM, RAM. It stops at
   * the first failure, so later platform or toolchain lookups are skipped. An empty list places no
   * restriction on its check.
   */
  public static class IncludeSupport extends AbstractAllocatorSupport
  {
    @Override
    public boolean isSupport(final Allocator allocator)
    {
      if (!allocator.getContext().isSupport())
        return false;
      
      if (!isPlatformSupport(allocator))
        return false;
      
      if (!isToolchainSupport(allocator))
        return false;
      
      if (!isPinCountSupport(allocator))
        return false;
      
      if (!isRomSizeSupport(allocator))
        return false;

      if (!isRamSizeSupport(allocator))
        return false;
      
      return true;
    }
    
    /**
     * The allocator passes if any one of the platform's id, group, series or family appears in the
     * list. For example, with devices {G1}, a platform whose group is G1 passes even if its id is
     * X.
     */
    private boolean isPlatformSupport(final Allocator allocator)
    {
      final Collection<String> devices = allocator.getDevices();
      if (devices.isEmpty())
        return true;
      // operation asks the platform service for the project's service entry and its platform; run
      // supplies the result used below.
      final ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
      {
        @Override
        protected IPlatform operation(IPlatformService service)
        {
          return service.getServiceEntry(allocator.getProject()).getPlatform();
        }
      };
      final IPlatform platform = getPlatform.run();
      if (devices.contains(platform.getId()) ||
          devices.contains(platform.getGroup()) ||
          devices.contains(platform.getSeries()) ||
          devices.contains(platform.getFamily()))
        return true;
      return false;
    }
    
    /**
     * Passes only when the list contains the platform's pin count written in decimal.
     */
    private boolean isPinCountSupport(final Allocator allocator)
    {
      final Collection<String> pinCounts = allocator.getPinCounts();
      if (pinCounts.isEmpty())
        return true;
      final ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
      {
        @Override
        protected IPlatform operation(IPlatformService service)
        {
          return service.getServiceEntry(allocator.getProject()).getPlatform();
        }
      };
      final IPlatform platform = getPlatform.run();
      return pinCounts.contains(Integer.toString(platform.getPinCount()));
    }
    
    /**
     * Reads the name of the project's active toolchain and requires it to appear in the list
     * exactly, case included.
     */
    private boolean isToolchainSupport(final Allocator allocator)
    {
      final Collection<String> toolchains = allocator.getToolchains();
      if (toolchains.isEmpty())
        return true;
      final ServiceReader<IToolchainService, String> getToolchainName = new ServiceReader<IToolchainService, String>(IToolchainService.class)
      {
        @Override
        protected String operation(IToolchainService service)
        {
          final IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(allocator.getProject());
          return toolchianServiceEntry.getActive().getToolchain().getName();
        }
      };
      final String toolchainName = getToolchainName.run();
      return toolchains.contains(toolchainName);
    }
    
    /**
     * Passes only when the list contains the platform's ROM size in decimal form.
     */
    private boolean isRomSizeSupport(final Allocator allocator)
    {
      final Collection<String> romSizes = allocator.getRomSizes();
      if (romSizes.isEmpty())
        return true;
      final ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
      {
        @Override
        protected IPlatform operation(IPlatformService service)
        {
          return service.getServiceEntry(allocator.getProject()).getPlatform();
        }
      };
      final IPlatform platform = getPlatform.run();
      return romSizes.contains(Integer.toString(platform.getRomSize()));
    }

    /**
     * Passes only when the list contains the platform's RAM size in decimal form.
     */
    private boolean isRamSizeSupport(final Allocator allocator)
    {
      final Collection<String> ramSizes = allocator.getRamSizes();
      if (ramSizes.isEmpty())
        return true;
      final ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
      {
        @Override
        protected IPlatform operation(IPlatformService service)
        {
          return service.getServiceEntry(allocator.getProject()).getPlatform();
        }
      };
      final IPlatform platform = getPlatform.run();
      return ramSizes.contains(Integer.toString(platform.getRamSize()));
    }
  }
  
  /**
   * Runs the same checks in the same order as IncludeSupport, but a listed value excludes instead
   * of includes; empty lists still pass. For example, with pin counts {64}, a 64-pin platform
   * fails and a 100-pin platform passes.
   */
  public static class ExcludeSupport extends AbstractAllocatorSupport
  {
    @Override
    public boolean isSupport(final Allocator allocator)
    {
      if (!allocator.getContext().isSupport())
        return false;
      
      if (!isPlatformSupport(allocator))
        return false;
      
      if (!isToolchainSupport(allocator))
        return false;
      
      if (!isPinCountSupport(allocator))
        return false;
      
      if (!isRomSizeSupport(allocator))
        return false;
      
      if (!isRamSizeSupport(allocator))
        return false;
      
      return true;
    }
    
    /**
     * Fails when any of the platform's id, group, series or family is in the list.
     */
    private boolean isPlatformSupport(final Allocator allocator)
    {
      final Collection<String> devices = allocator.getDevices();
      if (devices.isEmpty())
        return true;
      final ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
      {
        @Override
        protected IPlatform operation(IPlatformService service)
        {
          return service.getServiceEntry(allocator.getProject()).getPlatform();
        }
      };
      final IPlatform platform = getPlatform.run();
      return !(devices.contains(platform.getId()) ||
               devices.contains(platform.getGroup()) ||
               devices.contains(platform.getSeries()) ||
               devices.contains(platform.getFamily()));
    }
    
    /**
     * Fails when the platform's pin count, in decimal, is listed.
     */
    private boolean isPinCountSupport(final Allocator allocator)
    {
      final Collection<String> pinCounts = allocator.getPinCounts();
      if (pinCounts.isEmpty())
        return true;
      final ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
      {
        @Override
        protected IPlatform operation(IPlatformService service)
        {
          return service.getServiceEntry(allocator.getProject()).getPlatform();
        }
      };
      final IPlatform platform = getPlatform.run();
      return !pinCounts.contains(Integer.toString(platform.getPinCount()));
    }

    /**
     * Fails when the active toolchain's name is listed exactly.
     */
    private boolean isToolchainSupport(final Allocator allocator)
    {
      final Collection<String> toolchains = allocator.getToolchains();
      if (toolchains.isEmpty())
        return true;
      final ServiceReader<IToolchainService, String> getToolchainName = new ServiceReader<IToolchainService, String>(IToolchainService.class)
      {
        @Override
        protected String operation(IToolchainService service)
        {
          final IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(allocator.getProject());
          return toolchianServiceEntry.getActive().getToolchain().getName();
        }
      };
      final String toolchainName = getToolchainName.run();
      return !toolchains.contains(toolchainName);
    }
    
    /**
     * Fails when the platform's ROM size, in decimal, is listed.
     */
    private boolean isRomSizeSupport(final Allocator allocator)
    {
      final Collection<String> romSizes = allocator.getRomSizes();
      if (romSizes.isEmpty())
        return true;
      final ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
      {
        @Override
        protected IPlatform operation(IPlatformService service)
        {
          return service.getServiceEntry(allocator.getProject()).getPlatform();
        }
      };
      final IPlatform platform = getPlatform.run();
      return !romSizes.contains(Integer.toString(platform.getRomSize()));
    }

    /**
     * Fails when the platform's RAM size, in decimal, is listed.
     */
    private boolean isRamSizeSupport(final Allocator allocator)
    {
      final Collection<String> ramSizes = allocator.getRamSizes();
      if (ramSizes.isEmpty())
        return true;
      final ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
      {
        @Override
        protected IPlatform operation(IPlatformService service)
        {
          return service.getServiceEntry(allocator.getProject()).getPlatform();
        }
      };
      final IPlatform platform = getPlatform.run();
      return !ramSizes.contains(Integer.toString(platform.getRamSize()));
    }
  }
}
