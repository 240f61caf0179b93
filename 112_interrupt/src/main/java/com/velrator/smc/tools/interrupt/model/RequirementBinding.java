/*
 * Keeps interrupt items in step with the capabilities in this requirement's namespace. A listener
 * is attached to each such capability on initialize and on registration, and removed on
 * deinitialize and on unregistration. Registrations, unregistrations, attribute changes and
 * directive changes all lead to changeMultiStatus. It records the capability's effective flag,
 * pushes the capability's cpuinfo value and that flag to each bound interrupt item through the
 * controller, and then notifies once.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.dependence.AbstractRequirement;
import com.velrator.smc.service.dependence.CapabilityAttributeEvent;
import com.velrator.smc.service.dependence.CapabilityDirectiveEvent;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.ICapabilityListener;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.dependence.RequirementServiceEvent;

import java.util.Collection;

public class RequirementBinding extends AbstractRequirement
{
  private InterruptController controller;
  /**
   * Starts true and is overwritten by initialize and by each refresh, so it holds the value of the
   * last capability seen rather than a combination of all of them.
   */
  private boolean effective=true;
  
  public RequirementBinding(InterruptController model, InterruptModel interruptModel)
  {
    this.controller = model;
  }

  public void capabilityServiceEvent(CapabilityServiceEvent event)
  {
    switch (event.getType())
    {
      case Registered:
      {
        ICapability capability = event.getCapability();
		capability.addCapabilityListener(capabilityListener);
		changeMultiStatus(capability);
      }
        break;
      case Unregistered:
      {
        ICapability capability = event.getCapability();
        // The listener goes before the refresh, so the removed capability sends no further updates
        // into the model.
        capability.removeCapabilityListener(capabilityListener);
        changeMultiStatus(capability);
      }
        break;
      default:
        break;
    }
  }

  public void requirementServiceEvent(RequirementServiceEvent event)
  {
    
  }

  public <T> T getAdapter(Class<T> adapter)
  {
    return null;
  }
  
  public void initialize(IDependenceServiceEntry entry)
  {
    super.initialize(entry);

    Collection<ICapability> entries = entry.getCapabilities(getNamespace());
    // With several capabilities, effective ends up as the last one's value; with none, it stays at
    // its current value.
    for (ICapability each : entries)
    {
      each.addCapabilityListener(capabilityListener);
      effective = each.getEffective();
    }
  }
  
  public void deinitialize(IDependenceServiceEntry entry)
  {
    Collection<ICapability> entries = entry.getCapabilities(getNamespace());
    for (ICapability each : entries)
    {
      each.removeCapabilityListener(capabilityListener);
    }

    // Listeners are detached before the superclass tears down, which reverses the order used in
    // initialize.
    super.deinitialize(entry);
  }

  private ICapabilityListener capabilityListener = new ICapabilityListener()
  {
    public void capabilityUpdate(CapabilityAttributeEvent event)
    {
      changeMultiStatus(event.getCapability()); 
    }

    public void capabilityUpdate(CapabilityDirectiveEvent event)
    {
      changeMultiStatus(event.getCapability());  
    }
  };
  
  public boolean getCapabilityEffective()
  {
    return effective;
  }
  
  private void changeMultiStatus(ICapability capability)
  {
    // The capability must carry a cpuinfo attribute, and its string form is the CPU key handed to
    // the controller for every item.
    String namespace = capability.getAttribute("cpuinfo").toString();
    effective = capability.getEffective();
    // The loop walks an array copy of the original list. Items without bindings are skipped, and
    // every other item must be an InterruptItem for the cast to succeed.
    Object objectlist[] = controller.getInterruptModel().getOriginalInterruptList().toArray(); 
    int length = objectlist.length;
    for(int i = 0; i < length ;i ++)
    {
      IInterruptItem item  = (IInterruptItem) objectlist[i];
      if(item.getInterruptBindings() == null)
         continue;
      controller.changeMultiSelectStatus((InterruptItem)item, item.isInUsed(), namespace, effective);
    }
    controller.notifyControllerUpdate();
  }
}
