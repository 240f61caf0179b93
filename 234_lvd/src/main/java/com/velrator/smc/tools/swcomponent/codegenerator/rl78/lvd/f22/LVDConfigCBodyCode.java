/*
 * Adds a shared-interrupt marker to the body code's globals: for each effective interrupt binding
 * in the configuration, a Global named Type in the LVDSharedInterrupt namespace is appended after
 * the inherited ones.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

public class LVDConfigCBodyCode extends ConfigurationCBodyCode
{
  private String globalNameSpace = "LVDSharedInterrupt";

  public LVDConfigCBodyCode(Allocatable allocatable)
  {
    super(allocatable);
  }

  @Override
  public Collection<Global> getGlobal()
  {
    Collection<Global> globles = new LinkedList<Global>();
    globles.addAll(super.getGlobal());
    
    IConfigurationInterruptSource intSource = getAllocatable().getConfiguration().getAdapter(IConfigurationInterruptSource.class);
    // Without an interrupt source, only the inherited globals are returned.
    if (intSource != null)
    {
      for(IInterruptBinding binding:intSource.getBindings())
      {
        // One entry is added per effective binding, so two effective bindings give two identical
        // entries.
        if (binding.getEffective())
          globles.add(new Global(globalNameSpace, "Type", globalNameSpace));
      }
      return globles;
    }
    else
      return globles; 
  }
}
