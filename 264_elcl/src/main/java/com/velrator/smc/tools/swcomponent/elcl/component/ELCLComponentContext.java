/*
 * Binds a project to a descriptor and decides whether the component applies by matching the
 * project's platform and active toolchain against the descriptor's lists. initialize must run
 * first. It stores the descriptor and project and then asks the descriptor for a data model. That
 * model's constructor calls back into getProject and isSupport, so both fields must already be
 * set. Platform and toolchain values are fetched through ServiceReader lookups on every isSupport
 * call. Serialization writes an empty context element and reads nothing back.
 */
package com.velrator.smc.tools.swcomponent.elcl.component;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IResourceQuery;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;

public class ELCLComponentContext implements IModelContext
{

  private ELCLContextDescriptor contextDescriptor;
  private ISMCProject project;

  private ELCLDataModel model;

  public void initialize(ELCLContextDescriptor contextDescriptor, ISMCProject project)
  {
    this.contextDescriptor = contextDescriptor;
    this.project = project;
    // Kept last because the ELCLDataModel constructor reads getProject and calls isSupport on this
    // context.
    model = contextDescriptor.createDataModel(this);
  }

  @SuppressWarnings("unchecked")
  public <T> T getAdapter(Class<T> adapter)
  {

    // Each request makes a new query object. Every other adapter type yields null.
    if (adapter == IResourceQuery.class)
      return (T) new ELCLResourceQuery(this);
    return null;
  }

  public ISMCProject getProject()
  {
    return project;
  }

  public IComponent getComponent()
  {
    return contextDescriptor.getComponent();
  }

  public boolean isSupport()
  {
    if (isPlatformMatch() && isToolchainMatch())
      return true;
    return false;
  }

  private boolean isPlatformMatch()
  {
    // An empty device list means no restriction, and no platform lookup is made.
    Collection<String> devices = contextDescriptor.getSupportDevices();
    if (devices.isEmpty())
      return true;

    ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
    {
      @Override
      protected IPlatform operation(IPlatformService service)
      {
        return service.getServiceEntry(project).getPlatform();
      }
    };
    IPlatform platform = getPlatform.run();

    // Any one of id, group, series or family appearing in the list is enough. For example, a list
    // holding only a group value matches every platform that reports that group.
    if (devices.contains(platform.getId()))
      return true;
    if (devices.contains(platform.getGroup()))
      return true;
    if (devices.contains(platform.getSeries()))
      return true;
    if (devices.contains(platform.getFamily()))
      return true;
    return false;
  }

  private boolean isToolchainMatch()
  {
    Collection<String> toolchains = contextDescriptor.getSupportToolchains();
    // An empty list accepts any toolchain without querying the service.
    if (toolchains.isEmpty())
      return true;

    ServiceReader<IToolchainService, String> getToolchainName = new ServiceReader<IToolchainService, String>(
        IToolchainService.class)
    {
      @Override
      protected String operation(IToolchainService service)
      {
        IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
        // Uses the name of the toolchain active for this project. The match below is exact and
        // case-sensitive.
        return toolchianServiceEntry.getActive().getToolchain().getName();
      }
    };

    String toolchainName = getToolchainName.run();
    return toolchains.contains(toolchainName);
  }

  public ELCLDataModel getModel()
  {
    return model;
  }

  /**
   * Ignores the memento and returns this context's single model.
   */
  public ELCLDataModel getMatch(Memento modelMemento)
  {
    return getModel();
  }

  public void deserialize(Memento contextMemento)
  {

  }

  /**
   * Writes only an empty element named context. deserialize has an empty body, so no context state
   * survives a round trip.
   */
  public Memento serialize()
  {
    Memento memento = new Memento("context");
    return memento;
  }

}
