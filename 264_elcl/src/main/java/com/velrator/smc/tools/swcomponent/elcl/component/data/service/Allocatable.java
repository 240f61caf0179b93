/*
 * Wraps an Allocate bean and hands out its services through getAdapter, building each one on its
 * first request and keeping it in a field, so later requests return the same object. serialize and
 * deserialize move the state of the diagram and register services to and from a Memento tree. Both
 * use fixed child names and the same order: logic device models, diagram data, register bindings,
 * then fake register bindings. attachTo supplies the configuration that setDirty forwards to and
 * that the interrupt source reads when it is built.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLDataModel;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.Allocate;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.categories.CategoriesService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.eventsource.EventSourceService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegisterService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegistersService;

public class Allocatable implements IAllocatable {

  private Allocate allocate;

  private RegistersService registersService;

  private DiagramService diagramService;

  private CategoriesService categoryService;

  private EventSourceService eventSourceService;

  private ELCLConfiguration configuration;

  /**
   * Name of the memento that serialize builds and of the child that deserialize looks up.
   * logicdevicemodelsdatas, diagramdatas, registerBindings and fakeRegisterBindings name its four
   * children.
   */
  public static String type = "allocatable";

  public static String logicdevicemodelsdatas = "logicdevicemodelsdatas";

  public static String inputdiagrammodelsdatas = "inputdiagrammodelsdatas";

  public static String outputdiagrammodelsdatas = "outputdiagrammodelsdatas";

  public static String diagramdatas = "diagramdatas";

  public static String registerBindings = "registerbindings";

  public static String fakeRegisterBindings = "fakeRegisterBindings";

  public static String linepath = "linepaths";

  /**
   * Flag kept for callers through isImporting and setImporting; nothing in this class reads it.
   */
  private boolean isImporting = false;

  private AllocatablePeripheralSource allocatablePeripheralSource;

  private AllocatableInterruptSource allocatableInterruptSource;

  private AllocatableProblemChecker allocatableProblemChecker;

  public Allocatable(Allocate allocate) {
    this.allocate = allocate;
  }

  /**
   * Compares the requested class by identity with seven known classes, so an unknown class, a
   * subclass or an interface gets null. Each branch builds its object on the first call and
   * returns the stored one afterwards.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> T getAdapter(Class<T> arg0) {
    if (arg0 == RegistersService.class) {
      if (registersService == null) {
        registersService = new RegistersService(allocate.getRegisters());
      }
      return arg0.cast(registersService);
    } else if (arg0 == DiagramService.class) {
      if (diagramService == null) {
        diagramService = new DiagramService(allocate.getDiagramData(), this);
        // Right after the diagram service is built, every option service of every diagram model
        // parses its provider option item. This happens only once, because later calls take the
        // cached branch.
        for (DiagramModelService diagramModelService : diagramService.getDiagramModelServices()) {
          for (OptionService optionService : diagramModelService.getOptionServices()) {
            optionService.parserProviderOptionItem();
          }
        }
      }
      return arg0.cast(diagramService);
    } else if (arg0 == CategoriesService.class) {
      if (categoryService == null) {
        categoryService = new CategoriesService(allocate.getCategories());
      }
      return arg0.cast(categoryService);
    } else if (arg0 == EventSourceService.class) {
      if (eventSourceService == null) {
        eventSourceService = new EventSourceService(allocate.getEventSource());
      }
      return arg0.cast(eventSourceService);
    } else if (arg0 == AllocatablePeripheralSource.class) {
      // The peripheral, interrupt and problem-checker adapters are given this object. The
      // interrupt source reads getConfiguration in its constructor, so attachTo must run before
      // that adapter is first requested, or its construction dereferences null.
      if (allocatablePeripheralSource == null) {
        allocatablePeripheralSource = new AllocatablePeripheralSource(this);
      }
      return arg0.cast(allocatablePeripheralSource);
    } else if (arg0 == AllocatableInterruptSource.class) {
      if (allocatableInterruptSource == null) {
        allocatableInterruptSource = new AllocatableInterruptSource(this);
      }
      return arg0.cast(allocatableInterruptSource);
    } else if (arg0 == AllocatableProblemChecker.class) {
      if (allocatableProblemChecker == null) {
        allocatableProblemChecker = new AllocatableProblemChecker(this);
      }
      return arg0.cast(allocatableProblemChecker);
    }
    return null;
  }

  public boolean isImporting() {
    return isImporting;
  }

  public Memento serialize() {

    // The returned memento is itself named type, but deserialize expects a memento that holds it
    // as a child, so callers must pass the parent to deserialize.
    Memento memento = new Memento(type);

    /** save the logic device models datas */
    diagramService = getAdapter(DiagramService.class);
    Memento logicDeviceModelMemento = new Memento(logicdevicemodelsdatas);
    diagramService.serializeLogicDeviceModelsInformation(logicDeviceModelMemento);
    memento.putChild(logicDeviceModelMemento);

    /** save the diagram datas */
    Memento diagramdatasMemento = new Memento(diagramdatas);
    diagramService.serialize(diagramdatasMemento);
    memento.putChild(diagramdatasMemento);

    /** save the register bindings shortname */
    Memento registerBindingsMemento = new Memento(registerBindings);
    // Only registers whose service reports a binding are written, each by its own RegisterBinding
    // into the shared registerbindings child. With no bindings an empty child is still written.
    registersService = getAdapter(RegistersService.class);
    for (RegisterService registerService : registersService.getRegisterServices()) {
      if (registerService.isBinding()) {
        RegisterBinding registerBinding = registerService.getRegisterBinding();
        registerBinding.serializeData(registerBindingsMemento);
      }
    }
    memento.putChild(registerBindingsMemento);

    /** save the fake register bindings */
    Memento fakeRegisterBindingsMemento = new Memento(fakeRegisterBindings);
    diagramService.serializeFakeRegisterBindingsInformation(fakeRegisterBindingsMemento);
    memento.putChild(fakeRegisterBindingsMemento);

    return memento;
  }

  public void deserialize(Memento memento) {
    diagramService = getAdapter(DiagramService.class);
    /** load the logic device models datas */
    Memento allocatableMemento = memento.getChild(type);
    Memento logicDeviceModelMemento = allocatableMemento.getChild(logicdevicemodelsdatas);
    diagramService.deserializeLogicDeviceModelsInformation(logicDeviceModelMemento);
    /** load the diagram datas */
    Memento diagramdatasMemento = allocatableMemento.getChild(diagramdatas);
    diagramService.deserialize(diagramdatasMemento);
    /** load the register bindings shortname */
    Memento registerBindingsMemento = allocatableMemento.getChild(registerBindings);
    // Each child is one binding written by serializeData, and RegisterBinding.deserializeData
    // receives this object along with it.
    for (Memento registerBindingMemento : registerBindingsMemento.getChildren()) {
      RegisterBinding.deserializeData(registerBindingMemento, this);
    }
    /** load the fake register bindings */
    Memento fakeRegisterBindingsMemento = allocatableMemento.getChild(fakeRegisterBindings);
    diagramService.deserializeFakeRegisterBindingsInformation(fakeRegisterBindingsMemento);
  }

  public void setImporting(boolean value) {
    isImporting = value;
  }

  /**
   * Returns the same tree as serialize; nothing extra is written.
   */
  public Memento fullSerialize() {
    return serialize();
  }

  public Allocate getAllocate() {
    return allocate;
  }

  public ELCLDataModel getDataModel() {
    return allocate.getDataModel();
  }

  public void attachTo(ELCLConfiguration configuration) {
    this.configuration = configuration;
  }

  public ELCLConfiguration getConfiguration() {
    return configuration;
  }

  @Override
  public void configurationSettingChanged() {
    // do nothing
  }

  public void setDirty(boolean isDirty) {
    // Without an attached configuration the dirty flag is dropped.
    if (configuration != null) {
      configuration.setDirty(isDirty);
    }
  }

}
