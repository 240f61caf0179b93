/*
 * Rebuilds an ELCL configuration from a memento together with the diagram it draws. The
 * three-argument constructor captures the project, the diagram and the diagram's Allocatable.
 * createConfiguration then wires the diagram service, restores the Allocatable's state from the
 * memento, and wraps the diagram in an ELCLConfiguration. The id, in-use flag and API mode are
 * read straight from the memento.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.serialize;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.APIMode;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationSerializeTracker;

public class ConfigurationSerializeTracker extends AbstractConfigurationSerializeTracker {
    private ISMCProject project;
    private Memento     fullMemento;
    private Diagram     diagram;
    private Allocatable allocatable;

    /**
     * Leaves diagram, allocatable and fullMemento null, so createConfiguration can only be used on
     * trackers built with the three-argument constructor.
     */
    public ConfigurationSerializeTracker(final Memento configurationMemento) {
        super(configurationMemento);
    }

    public ConfigurationSerializeTracker(final ISMCProject project, final Memento configurationMemento, final Diagram data) {
        super(configurationMemento);
        this.project = project;
        this.diagram = data;
        allocatable = data.getAllocatable();
        // Holds the same memento that was handed to the base class, so deserialization and the id,
        // name and flag lookups read one source.
        fullMemento = configurationMemento;
    }

    /**
     * Order matters here: the diagram is attached to the service and its graphics information set
     * up before the Allocatable state is restored, and initDiagram runs only after that restore.
     */
    public IConfiguration createConfiguration() {
        DiagramService diagramService = allocatable.getAdapter(DiagramService.class);
        diagramService.attachDiagramModel(diagram);
        diagram.InitializeGraphicsInformation();
        allocatable.deserialize(fullMemento);

        diagram.initDiagram();

        return new ELCLConfiguration(getConfigurationId(), getConfigurationName(), getConfgurationInuse(), getApiMode(), diagram);
    }

    private boolean getConfgurationInuse() {
        return getMemento().getBoolean("inuse"); //$NON-NLS-1$
    }

    private String getConfigurationId() {
        return getMemento().getId();
    }

    private APIMode getApiMode() {
        final Memento configurationMemento = getMemento();
        // If the attribute is absent, FULL_API is used. A stored text that is not an APIMode
        // constant name makes valueOf throw IllegalArgumentException.
        if (configurationMemento.contains(ELCLConfigurationMementoConstants.Att_Configuration_APIMode)) {
            return APIMode.valueOf(configurationMemento.getString(ELCLConfigurationMementoConstants.Att_Configuration_APIMode));
        }
        return APIMode.FULL_API;
    }

}
