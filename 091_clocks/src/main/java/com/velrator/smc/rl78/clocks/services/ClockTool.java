/*
 * Adapts the clock model to the project tool lifecycle. initialize creates a ClockModel for the
 * project and registers it in ClockPageService, the serialize and deserialize methods pass
 * mementos to that model, and disposeModel disposes the model and releases it. startMonitorModel
 * subscribes an event handler on one topic and stopMonitorModel unregisters it. initialize must
 * run before the methods that read model, because model is null until then.
 */
package com.velrator.smc.rl78.clocks.services;

import com.velrator.smc.rl78.clocks.common.DeviceType;
import com.velrator.smc.rl78.clocks.events.ContentGeneratedEventHandler;
import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.velrator.smc.rl78.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;

public class ClockTool implements ISmcTool
{
    private static String toolId = "Clock";

    private ClockModel model;

    private ContentGeneratedEventHandler contentEventHandler;

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getAdapter(Class<T> adapter)
    {
        // Requests for the project type are answered with the model's project, and every other
        // adapter type is handed to the model.
        if (adapter == ISMCProject.class)
        {
            return (T) model.getSmcProject();
        }
        else
        {
            return model.getAdapter(adapter);
        }
    }

    @Override
    public String getId()
    {
        return toolId;
    }

    @Override
    public boolean isSupport(ISMCProject project)
    {
        // A project is supported only when its platform matches a DeviceType; a null match means
        // unsupported.
        if (DeviceType.findMatchType(Utils.getPlatform(project)) != null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Registering the model lets ClockPageService find it by project.
     */
    @Override
    public void initialize(ISMCProject project)
    {
        model = new ClockModel(project);
        ClockPageService.setAllocatorByProject(project, model);
    }

    @Override
    public void disposeModel()
    {
        // The model is disposed first and then removed from the registry under its own project,
        // which is the key initialize registered it with.
        model.dispose();
        ClockPageService.releaseAllocator(model.getSmcProject());
    }

    @Override
    public void serializeModel(Memento rootMemento)
    {
        model.saveContent(rootMemento);
    }

    @Override
    public void fullSerializeModel(Memento rootMemento)
    {
        model.saveFullContent(rootMemento);
    }

    /**
     * The clock settings keep no migration tracker.
     */
    @Override
    public IToolDeserializeTracker testDeserializeModel(Memento memento)
    {
        return null;
    }

    @Override
    public void deserializeModel(Memento rootMemento, IToolDeserializeTracker tracker)
    {
        // The tracker is ignored; testDeserializeModel in this class always returns null.
        model.deserializeSetting(rootMemento);
    }

    @Override
    public void checkupModel()
    {
        // do nothing
    }

    @Override
    public void startMonitorModel()
    {
        // A new handler is created on each start. stopMonitorModel calls unregister on this field,
        // so a start must come before any stop.
        contentEventHandler = new ContentGeneratedEventHandler(model.getSmcProject(), new String[]{"com/velrator/smc/syn/ContentGenerated"});
        contentEventHandler.register(Utils.getContext());
    }

    @Override
    public void stopMonitorModel()
    {
        contentEventHandler.unregister();
    }
}
