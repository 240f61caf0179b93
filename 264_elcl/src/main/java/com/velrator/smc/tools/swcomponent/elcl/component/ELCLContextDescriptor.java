/*
 * Describes which projects the component supports by parsing fixed device and toolchain constants
 * into sets, and creates contexts and data models for a project. Each list is parsed once, on
 * first request, and then handed out as a read-only view. isSupport builds a complete context,
 * including its data model, just to ask it whether the project matches.
 */
package com.velrator.smc.tools.swcomponent.elcl.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ELCLContextDescriptor
{

  private static final String Device = "RL78G23";

  private static final String ToolChain = "";

  /**
   * Separator used for both the device and the toolchain constants.
   */
  private static final String ATT_SPLITOR_CHAR = ";";

  private IComponent component;

  private Set<String> supportDevices;
  private Set<String> supportToolchains;

  public ELCLContextDescriptor(ELCLComponent component)
  {
    this.component = component;
  }

  public Collection<String> getSupportDevices()
  {
    if (supportDevices == null)
      supportDevices = analysisDevices();
    // Callers get a read-only view and cannot change the cached set.
    return Collections.unmodifiableCollection(supportDevices);
  }

  public Collection<String> getSupportToolchains()
  {
    if (supportToolchains == null)
      supportToolchains = analysisToolchains();
    return Collections.unmodifiableCollection(supportToolchains);
  }

  /**
   * Splits on the separator, trims each part and drops blanks. For example, " A; ;B " gives {A,
   * B}. Duplicates collapse in the set.
   */
  private Set<String> analysisDevices()
  {
    Set<String> devices = new HashSet<String>();
    String strDevices = Device;
    if (strDevices != null)
    {
      String[] ss = strDevices.split(ATT_SPLITOR_CHAR);
      for (String device : ss)
      {
        device = device.trim();
        if (!device.isEmpty())
          devices.add(device);
      }
      return devices;
    }
    return devices;
  }

  private Set<String> analysisToolchains()
  {
    Set<String> toolchains = new HashSet<String>();
    String strToolchians = ToolChain;
    if (strToolchians != null)
    {
      String[] ss = strToolchians.split(ATT_SPLITOR_CHAR);
      for (String toolchain : ss)
      {
        toolchain = toolchain.trim();
        if (!toolchain.isEmpty())
          toolchains.add(toolchain);
      }
      return toolchains;
    }
    return toolchains;
  }

  public IComponent getComponent()
  {
    return component;
  }

  /**
   * Throwaway context: it is built, initialized, queried and then discarded.
   */
  public boolean isSupport(ISMCProject project)
  {
    ELCLComponentContext context = createContext(project);
    return context.isSupport();
  }

  public ELCLDataModel createDataModel(ELCLComponentContext context)
  {
    return new ELCLDataModel(context);
  }

  /**
   * initialize stores this descriptor and the project before building the model, which the model's
   * constructor relies on.
   */
  public ELCLComponentContext createContext(ISMCProject project)
  {
    ELCLComponentContext context = new ELCLComponentContext();
    context.initialize(this, project);
    return context;
  }

}
