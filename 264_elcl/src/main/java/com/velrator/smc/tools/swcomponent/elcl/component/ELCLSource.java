/*
 * Connects ELCL configurations to the component framework: it passes the component service to
 * ELCLComponent.parseComponent, turns a configuration into a Memento tree, and turns such a tree
 * back into a deserialize tracker. Serialization builds a configuration node from the
 * configuration's id, name, inuse flag and API mode. It then adds a component child read from the
 * registered component, followed by the data model's memento and the allocatable's memento.
 * Deserialization uses that component child's id to find the registered component. If the
 * component is missing or rejects the project, it returns a not-supported tracker that keeps the
 * raw memento.
 */
package com.velrator.smc.tools.swcomponent.elcl.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.ISource;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.elcl.component.serialize.ComponentNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.serialize.ComponentNotSupportConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.elcl.component.serialize.ConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.serialize.ConfigurationMementoUtility;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

public class ELCLSource implements ISource {

  /**
   * Supplies no adapters: every requested type yields null.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> T getAdapter(Class<T> adapter) {
    return null;
  }

  @Override
  public void loadComponent() {
    registerComponent();
  }

  /**
   * ServiceWriter obtains the IComponentService and passes it to operation when run is called, so
   * nothing reaches parseComponent until run is invoked below.
   */
  private void registerComponent() {
    ServiceWriter<IComponentService> parserComponent =
        new ServiceWriter<IComponentService>(IComponentService.class) {

          @Override
          protected void operation(IComponentService componentService) {

            ELCLComponent.parseComponent(componentService);
          }
        };

    parserComponent.run();
  }

  /**
   * Project load and close need no work here; both hooks are empty.
   */
  @Override
  public void load(ISMCProject project) {}

  @Override
  public void close(ISMCProject project) {}

  @Override
  public Memento serialize(ISMCProject project, IConfiguration configuration) {
    // A ComponentNotSupportConfiguration is not rebuilt; the memento it carries is returned as is.
    if (configuration instanceof ComponentNotSupportConfiguration) {
      return ((ComponentNotSupportConfiguration) configuration).getMemento();
    }

    if (configuration instanceof ELCLConfiguration) {
      ELCLConfiguration elclConfiguration = (ELCLConfiguration) configuration;
      Memento configurationMemento = getConfigurationMemento(elclConfiguration);
      // The component child goes in first, then the data model and allocatable children, so the
      // children appear in the order component, data model, allocatable.
      setComponentMemento(elclConfiguration, configurationMemento);

      Allocatable allocatable = elclConfiguration.getAllocatable();
      /** Add Datamodel memento */
      ELCLDataModel dataModel = allocatable.getDataModel();
      configurationMemento.putChild(dataModel.serialize());
      /** Add Allocatable Framework memento */
      configurationMemento.putChild(allocatable.serialize());

      return configurationMemento;
    }

    // Any other configuration type is not serialized and yields null.
    return null;
  }

  /**
   * Builds the same tree that serialize builds for an ELCL configuration, but without the
   * not-supported pass-through check.
   */
  public static Memento getExportELCLMemento(
      ISMCProject project, ELCLConfiguration elclConfiguration) {
    Memento configurationMemento = getConfigurationMemento(elclConfiguration);
    setComponentMemento(elclConfiguration, configurationMemento);

    Allocatable allocatable = elclConfiguration.getAllocatable();
    /** Add Datamodel memento */
    ELCLDataModel dataModel = allocatable.getDataModel();
    configurationMemento.putChild(dataModel.serialize());
    /** Add Allocatable Framework memento */
    configurationMemento.putChild(allocatable.serialize());

    return configurationMemento;
  }

  /**
   * Example: a configuration with id cfg1, name Config_A and inuse true becomes a configuration
   * node keyed cfg1. It holds name Config_A, inuse true, and apiMode set to the text form of its
   * API mode.
   */
  private static Memento getConfigurationMemento(ELCLConfiguration configuration) {
    Memento configurationMemento = new Memento("configuration", configuration.getId());
    configurationMemento.putString("name", configuration.getName());
    configurationMemento.putBoolean("inuse", configuration.getInuse());
    configurationMemento.putString("apiMode", configuration.getAPIMode().toString());

    return configurationMemento;
  }

  /**
   * Looks up the registered component by the configuration's component id through the component
   * service. It then adds a component child keyed by that component's id, with its display,
   * description, detail description and version. deserialize later reads this child's id to find
   * the component again.
   */
  private static void setComponentMemento(
      ELCLConfiguration configuration, Memento configurationMemento) {
    ServiceReader<IComponentService, IComponent> getComponent =
        new ServiceReader<IComponentService, IComponent>(IComponentService.class) {

          @Override
          protected IComponent operation(IComponentService componentService) {
            return componentService.getComponent(configuration.getComponent());
          }
        };
    IComponent component = getComponent.run();
    Memento componentMemento = new Memento("component", component.getId());
    componentMemento.putString("display", component.getDisplay());
    componentMemento.putString("description", component.getDescription());
    componentMemento.putString("detailDescription", component.getDetailDescription());
    componentMemento.putString("version", component.getVersion());
    configurationMemento.putChild(componentMemento);
  }

  /**
   * Builds the same tree as serialize, except that the allocatable contributes its fullSerialize
   * output. Any configuration that is not a ComponentNotSupportConfiguration must be an
   * ELCLConfiguration, or the cast throws ClassCastException.
   */
  @Override
  public Memento fullSerialize(ISMCProject project, IConfiguration configuration) {
    if (configuration instanceof ComponentNotSupportConfiguration) {
      return ((ComponentNotSupportConfiguration) configuration).getMemento();
    }

    ELCLConfiguration elclConfiguration = (ELCLConfiguration) configuration;
    Memento configurationMemento = getConfigurationMemento(elclConfiguration);
    setComponentMemento(elclConfiguration, configurationMemento);

    Allocatable allocatable = elclConfiguration.getAllocatable();

    /** Add Datamodel memento */
    ELCLDataModel model = allocatable.getDataModel();
    configurationMemento.putChild(model.serialize());
    /** Add Allocatable Framework memento */
    configurationMemento.putChild(allocatable.fullSerialize());

    return configurationMemento;
  }

  @Override
  public IConfigurationSerializeTracker deserialize(
      final ISMCProject project, final Memento configurationMemento) {

    // The memento must have a "component" child; if its id names a registered component, that
    // component must be an ELCLComponent, or the cast below fails.
    final Memento componentMemento = configurationMemento.getChild("component");
    // Registration is checked before the component is fetched, so an unknown id yields a
    // not-supported tracker that keeps the whole memento.
    ServiceReader<IComponentService, Boolean> containsComponent =
        new ServiceReader<IComponentService, Boolean>(IComponentService.class) {

          @Override
          protected Boolean operation(IComponentService componentService) {
            return componentService.containsComponent(componentMemento.getId());
          }
        };

    if (!containsComponent.run().booleanValue()) {
      return new ComponentNotSupportConfigurationSerializeTracker(configurationMemento);
    }

    ServiceReader<IComponentService, ELCLComponent> getComponent =
        new ServiceReader<IComponentService, ELCLComponent>(IComponentService.class) {

          @Override
          protected ELCLComponent operation(IComponentService componentService) {
            return (ELCLComponent) componentService.getComponent(componentMemento.getId());
          }
        };
    ELCLComponent component = getComponent.run();

    // A registered component can still refuse the project; that case is handled the same way as an
    // unknown component.
    if (!component.isSupport(project)) {
      return new ComponentNotSupportConfigurationSerializeTracker(configurationMemento);
    }

    // A new context is created for the project on each call; its data model builds the Diagram
    // that the tracker receives along with the project and memento.
    ELCLComponentContext context = (ELCLComponentContext) component.createContext(project);
    ELCLDataModel dataModel = context.getModel();
    Diagram diagram = dataModel.createDiagram();
    return new ConfigurationSerializeTracker(project, configurationMemento, diagram);
  }

  /**
   * The configuration argument plays no part; the result depends only on the project and memento.
   */
  @Override
  public IConfigurationSerializeTracker deserialize(
      ISMCProject project, IConfiguration configuration, Memento configurationMemento) {
    return deserialize(project, configurationMemento);

  }

  /**
   * Export is accepted for every configuration, and import below for every memento.
   */
  @Override
  public boolean supportExport(ISMCProject project, IConfiguration configuration) {
    return true;
  }

  @Override
  public boolean supportImport(ISMCProject project, Memento configurationMemento) {
    return true;
  }

  /**
   * All three checks must pass: the configuration and the memento must both name the ELCL source
   * id, and their component ids must be equal. Example: with both sources matching, configuration
   * component X and memento component X give true, while memento component Y gives false.
   */
  @Override
  public boolean supportDeserialize(
      ISMCProject project, IConfiguration configuration, Memento configurationMemento) {
    if (!"com.velrator.smc.tools.swcomponent.elcl.source".equals(configuration.getSource())) {
      return false;
    }

    if (!"com.velrator.smc.tools.swcomponent.elcl.source"
        .equals(ConfigurationMementoUtility.getSourceId(configurationMemento))) {
      return false;
    }

    if (!configuration.getComponent().equals(ConfigurationMementoUtility.getComponentId(configurationMemento))) {
      return false;
    }

    return true;
  }

}
