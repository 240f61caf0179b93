/*
 * Gives the board feature view one access point to the project's component model and component
 * page. Each query or update wraps its work in a ServiceReader or ServiceWriter over
 * IProjectService. Its operation resolves the component model through getOperation and falls back
 * to an empty string, null or false when no model is available. Saved feature configurations are
 * compared with, or merged into, a fresh serialization of the current configuration, and
 * mementoTypes decides which sections take part. UI requests go to the component page's
 * IComponentUIService when one exists, and alternate pins reach the board's dependency object as
 * one slash-joined string.
 */
package com.velrator.smc.tools.board.page.view;

import com.velrator.smc.service.communication.IComponentModelService;
import com.velrator.smc.service.communication.IComponentModelService.ComponentInfo;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.board.model.BoardFeatureModel;
import com.velrator.smc.tools.board.model.BoardModel;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;
import com.velrator.smc.ui.page.communication.IComponentUIService;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class FeatureViewService{

    /**
     * One id serves both lookups: the configuration page in the constructor and the project tool
     * in getOperation.
     */
    private static final String TOOL_ID = "Component";

    private ISMCProject smcProject;

    private IComponentUIService componentUIService;

    /**
     * Section and item types whose attributes compareMemento checks and whose items mergeConfig
     * replaces; any other type is ignored by both.
     */
    private List<String> mementoTypes = Arrays.asList("component", "allocatable", "gridItem");

    public FeatureViewService(IEditorPageSupport editorCallback){
        smcProject = editorCallback.getSMCProject();
        IConfigurationPage componentPage = editorCallback.getConfigurationPage(TOOL_ID);
        // The adapter may be null, which is why setComponentFocus and showAddComponentDialog check
        // componentUIService before using it.
        componentUIService = componentPage.getAdapter(IComponentUIService.class);
    }

    /**
     * Returns the component's full name, or "" when there is no component model or no info for the
     * id, so callers never receive null from this path.
     */
    protected String getComponentName(String componentId){
        ServiceReader<IProjectService, String> getComponentFullName = new ServiceReader<IProjectService, String>(IProjectService.class)
        {
            @Override
            protected String operation(IProjectService service)
            {
                IComponentModelService comModel = getOperation(service);
                if (comModel == null)
                    return "";
                ComponentInfo find = comModel.getComponentInfo(componentId);
                if (find == null)
                    return "";
                return find.getFullName();
            }
        };

        return getComponentFullName.run();
    }

    /**
     * Yields null when there is no component model; otherwise returns whatever the model reports
     * as the latest info for this id, display name and source.
     */
    protected ComponentInfo getLatestComponentInfo(final String componentId, final String displayName, final String sourceId){
        ServiceReader<IProjectService, ComponentInfo> getLatestVer = new ServiceReader<IProjectService, ComponentInfo>(IProjectService.class)
        {
            @Override
            protected ComponentInfo operation(IProjectService service)
            {
                IComponentModelService comModel = getOperation(service);
                if (comModel == null)
                    return null;
                ComponentInfo componentInfo = comModel.getLatestComponentInfo(componentId, displayName, sourceId);
                return componentInfo;
            }
        };

        return getLatestVer.run();
    }

    /**
     * Reports false both when the model rejects the id and when no component model is available,
     * so the two cases cannot be told apart.
     */
    protected boolean isSupport(String componentId){
        ServiceReader<IProjectService, Boolean> isSupported = new ServiceReader<IProjectService, Boolean>(IProjectService.class)
        {
            @Override
            protected Boolean operation(IProjectService service)
            {
                IComponentModelService comModel = getOperation(service);
                if (comModel != null)
                    return comModel.isSupport(componentId);
                else
                    return false;
            }
        };

        return isSupported.run();
    }

    /**
     * Like isSupport, this gives false when no component model is available, as well as when the
     * configuration name is unknown.
     */
    protected boolean hasConfig(String configName){
        ServiceReader<IProjectService, Boolean> hasConfiguration = new ServiceReader<IProjectService, Boolean>(IProjectService.class)
        {
            @Override
            protected Boolean operation(IProjectService service)
            {
                IComponentModelService comModel = getOperation(service);
                if (comModel != null)
                    return comModel.hasConfiguration(configName);
                else
                    return false;
            }
        };

        return hasConfiguration.run();
    }

    /**
     * Serializes the feature's current configuration from the model and checks each saved section
     * against the section of the same type, stopping at the first mismatch.
     */
    protected boolean hasMatchingConfigSettings(BoardFeatureModel featureModel){

        String configName = featureModel.getCurrentConfigName();
        Memento configurationMemento = featureModel.getConfigurationMemento();

        ServiceReader<IProjectService, Memento> serializeConfig = new ServiceReader<IProjectService, Memento>(IProjectService.class)
        {
            @Override
            protected Memento operation(IProjectService service)
            {
                IComponentModelService comModel = getOperation(service);
                if (comModel != null)
                    return comModel.serializeConfigurations(configName);
                else
                    return null;
            }
        };

        Memento rootMemento = serializeConfig.run();

        // Saved sections with no counterpart in the fresh serialization are skipped. A feature
        // that shares no section with it therefore counts as matching.
        for (Memento configMemento : configurationMemento.getChildren()) {
            Memento matchedMemento = rootMemento.getChild(configMemento.getType());
            if (matchedMemento == null)
                continue;
            if (!compareMemento(configMemento, matchedMemento)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Walks saved items recursively and pairs each with the current item of the same type and id.
     * Items missing on the current side are skipped. Example: a saved "component" item c1 with x=1
     * against a current c1 with x=2 gives false.
     */
    private boolean compareMemento(Memento configMemento, Memento rootMemento) {
        for(Memento configItem : configMemento.getChildren()) {
            Memento rootItem = rootMemento.getChild(configItem.getType(), configItem.getId());
            if (rootItem == null)
                continue;

            for (String attribute : configItem.getAttributeKeys()) {
                // Attributes are compared only for items whose type is in mementoTypes. The
                // recursion below still descends into items of every type.
                if(mementoTypes.contains(configItem.getType()) && !configItem.getString(attribute).equals(rootItem.getString(attribute))) {
                        return false;
                }
            }

            if (configItem.getChildren() != null) {
                if(!compareMemento(configItem, rootItem))
                        return false;
            }
        }
        return true;
    }

    /**
     * Starts from the current configuration's serialization and swaps in saved items from the
     * mementoTypes sections. Because retMemento is the same object as rootMemento, the serialized
     * memento itself is edited and returned.
     */
    protected Memento mergeConfig(Memento configurationMemento, String currConfigName){

        ServiceReader<IProjectService, Memento> serializeConfig = new ServiceReader<IProjectService, Memento>(IProjectService.class)
        {
            @Override
            protected Memento operation(IProjectService service)
            {
                IComponentModelService comModel = getOperation(service);
                if (comModel != null)
                    return comModel.serializeConfigurations(currConfigName);
                else
                    return null;
            }
        };

        Memento rootMemento = serializeConfig.run();

        Memento retMemento = rootMemento;

        for(Memento configMemento : configurationMemento.getChildren()) {
            if(mementoTypes.contains(configMemento.getType()) && rootMemento.getChild(configMemento.getType()) != null) {
                for(Memento configItem: configMemento.getChildren()) {
                    for (Memento rootItem : rootMemento.getChild(configMemento.getType()).getChildren()) {
                        // Ids match here without regard to case, so a saved "C1" pairs with a
                        // current "c1".
                        if (rootItem.getId().equalsIgnoreCase(configItem.getId())) {
                            // Removing before putting makes the saved item take the current item's
                            // place instead of sitting beside it as a duplicate.
                            retMemento.getChild(configMemento.getType()).removeChild(configItem.getType(), configItem.getId());
                            retMemento.getChild(configMemento.getType()).putChild(configItem);
                        }
                    }
                }
            }
        }

        return retMemento;
    }

    /**
     * Wraps the single memento in a one-element list so creation follows the same path as
     * createConfigs.
     */
    protected void createConfig(Memento configurationMemento){
        Collection<Memento> configurationMementos = new ArrayList<Memento>();
        configurationMementos.add(configurationMemento);
        createConfigs(configurationMementos);
    }

    /**
     * The write happens only when a component model is available; otherwise nothing is created and
     * no error is raised.
     */
    protected void createConfigs(final Collection<Memento> configurationMementos){
        ServiceWriter<IProjectService> createConfiguration = new ServiceWriter<IProjectService>(IProjectService.class)
        {
            @Override
            protected void operation(IProjectService service)
            {
                IComponentModelService comModel = getOperation(service);
                if (comModel != null)
                    comModel.createConfigurations(configurationMementos);
            }
        };

        createConfiguration.run();
    }

    /**
     * Wraps the one name in a list and hands it to removeConfigs, so both paths share one model
     * call.
     */
    protected void removeConfig(String configName){
        Collection<String> configurationNames = new ArrayList<String>();
        configurationNames.add(configName);
        removeConfigs(configurationNames);
    }

    protected void removeConfigs(final Collection<String> configNames){
        ServiceWriter<IProjectService> removeConfiguration = new ServiceWriter<IProjectService>(IProjectService.class)
        {
            @Override
            protected void operation(IProjectService service)
            {
                IComponentModelService comModel = getOperation(service);
                if (comModel != null)
                    comModel.removeConfigurations(configNames);
            }
        };

        removeConfiguration.run();
    }
 
    protected void setComponentFocus(String configName) {
        if (componentUIService != null)
            componentUIService.showComponent(configName);
    }

    protected void showAddComponentDialog(){
        if (componentUIService != null)
            componentUIService.showAddComponentDialog();
    }

    /**
     * Looks up this project's component tool and adapts it to the model interface. Every caller
     * above handles a null result.
     */
    private IComponentModelService getOperation(IProjectService service) {
        ISmcTool tool = service.getTool(smcProject, TOOL_ID);
        IComponentModelService comModel = tool.getAdapter(IComponentModelService.class);
        return comModel;
    }
    
    /**
     * A null list stores "". Otherwise names are joined with "/", so ["P1","P2"] becomes "P1/P2"
     * and an empty list also gives "".
     */
    public void updateAltPins(BoardModel boardModel, List<String> altPinsList) {
        if (altPinsList == null) {
            boardModel.getBoardDependance().updateBoardFeature("");
        } else {
            String altpins = String.join("/", altPinsList);
            boardModel.getBoardDependance().updateBoardFeature(altpins);
        }
    }
}
