/*
 * Per-context model that uses the project's platform group as its device name. For supported
 * projects it registers one shared Allocate per device name in a class-wide map. createDiagram
 * builds a new diagram whose allocatable comes from that shared entry. Serialization wraps the
 * context's memento in a model element.
 */
package com.velrator.smc.tools.swcomponent.elcl.component;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.Allocate;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Diagram;

import java.util.HashMap;
import java.util.Map;

public class ELCLDataModel
{

  private ELCLComponentContext context;

  private static final String MODEL_ID = "com.velrator.smc.tools.swcomponent.elcl.model";

  private Diagram diagram;
  private String deviceName;

  public static final String ELE_MODEL = "model";
  /**
   * Static, so every model for the same device group shares one Allocate. Entries are never
   * removed.
   */
  private static Map<String, Allocate> allocateMap = new HashMap<String, Allocate>();

  public ELCLDataModel(IComponentContext context)
  {
    // The argument must be an ELCLComponentContext. The device name is read before the support
    // check, so the context's project must already be set.
    this.context = (ELCLComponentContext) context;

    deviceName = getDeviceName();
    if (context.isSupport())
    {

      initialDataSource();
    }
  }

  private void initialDataSource()
  {
    // The first model for a device creates its entry, and later models for the same device reuse
    // it.
    if (!allocateMap.containsKey(deviceName))
    {
      allocateMap.put(deviceName, new Allocate(deviceName, this));
    }
  }

  /**
   * Needs a supported context. Unsupported contexts never add a map entry, so get would return
   * null.
   */
  public Diagram createDiagram()
  {
    diagram = new Diagram();
    diagram.setAllocatable(allocateMap.get(deviceName).createAllocatable());

    return diagram;
  }

  private String getDeviceName()
  {
    return PlatformUtility.getPlatform(context.getProject()).getGroup();
  }

  public ELCLComponent getComponent()
  {

    return (ELCLComponent) context.getComponent();
  }

  public IModelContext getContext()
  {
    return context;
  }

  protected String getModelId()
  {
    return MODEL_ID;
  }

  public Memento serialize()
  {

    Memento modelMemento = new Memento(ELE_MODEL, getModelId());

    modelMemento.putChild(context.serialize());

    return modelMemento;
  }

  public void deserialize(Memento modelMemento)
  {
    // Passes the child element to the context, whose deserialize has an empty body.
    Memento contextMemento = modelMemento.getChild(ELE_MODEL);
    context.deserialize(contextMemento);
  }
}
