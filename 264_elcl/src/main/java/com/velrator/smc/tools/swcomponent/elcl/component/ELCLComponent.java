/*
 * Registers a single component with the component service and answers, for each project, whether
 * the component applies and which model context to use. parseComponent hands the service a
 * one-element list. isSupport and createContext both walk the lazily built descriptor list. Each
 * descriptor check builds a fresh context to test the platform and toolchain, and createContext
 * builds another one for the first match. When no descriptor matches, a NullComponentContext
 * stands in, so callers still get a context whose isSupport is false and whose model is null.
 */
package com.velrator.smc.tools.swcomponent.elcl.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.elcl.Constants;
import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;

import java.net.URL;
import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.IAdaptable;

public class ELCLComponent implements IComponent, IAdaptable
{

  private Collection<ELCLContextDescriptor> contexts;

  /**
   * Each call creates a new component instance and passes it to the service inside its own list.
   */
  static void parseComponent(IComponentService container)
  {
    Collection<IComponent> components = new LinkedList<IComponent>();
    components.add(new ELCLComponent());
    container.loadComponents(components);
  }

  @Override
  public <T> T getAdapter(Class<T> adapter)
  {
    return null;
  }

  public String getId()
  {
    return "com.velrator.smc.tools.swcomponent.elcl";
  }

  public String getName()
  {
    return Constants.COMPONENT_NAME;
  }

  public String getDisplay()
  {
    return Constants.COMPONENT_DISPLAY;
  }

  public String getDescription()
  {
    return Constants.COMPONENT_DESCRIPTION;
  }

  public String getDetailDescription()
  {
    return Constants.COMPONENT_DETAIL_DESCRIPTION;
  }

  public String getSource()
  {
    return "com.velrator.smc.tools.swcomponent.elcl.source";
  }

  public String getVersion()
  {
    return "1.0.0";
  }

  public URL getIcon()
  {
    String resourcePath = "resource/icons/Icons_ELCL_Configurator.png";
    return ELCLPlugin.getEntry("com.velrator.smc.tools.swcomponent.elcl", resourcePath);
  }

  public boolean isSupport(ISMCProject project)
  {
    for (ELCLContextDescriptor context : parseContexts())
    {
      if (context.isSupport(project))
        return true;
    }
    return false;
  }

  /**
   * Returns the context of the first descriptor that supports the project. When none does, it
   * returns a context that reports unsupported rather than null.
   */
  public IModelContext createContext(ISMCProject project)
  {

    for (ELCLContextDescriptor descriptor : parseContexts())
    {
      if (descriptor.isSupport(project))
        return descriptor.createContext(project);
    }

    return new NullComponentContext(this, project);
  }

  /**
   * Filled on first use and reused afterwards. It holds exactly one descriptor, bound to this
   * component.
   */
  private Collection<ELCLContextDescriptor> parseContexts()
  {
    if (contexts == null)
    {

      contexts = new LinkedList<ELCLContextDescriptor>();
      contexts.add(new ELCLContextDescriptor(this));
    }
    return contexts;
  }

  /**
   * Fallback context that is never initialized through a descriptor, so only the project and
   * component given to its constructor are available.
   */
  private class NullComponentContext extends ELCLComponentContext
  {

    private ELCLComponent component;
    private ISMCProject project;

    public NullComponentContext(ELCLComponent component, ISMCProject project)
    {
      this.component = component;
      this.project = project;
    }

    @Override
    public <T> T getAdapter(Class<T> adapter)
    {
      return null;
    }

    /**
     * Empty body, so no descriptor or data model is ever attached and getModel stays null.
     */
    @Override
    public void initialize(ELCLContextDescriptor contextDescriptor, ISMCProject project)
    {

    }

    @Override
    public ISMCProject getProject()
    {
      return project;
    }

    @Override
    public ELCLComponent getComponent()
    {
      return component;
    }

    @Override
    public boolean isSupport()
    {
      return false;
    }

    @Override
    public ELCLDataModel getModel()
    {
      return null;
    }

  }

}
