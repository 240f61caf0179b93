/*
 * Stands in for a stored configuration whose component is not supported, keeping its memento and
 * exposing the stored name, source, component and in-use flag. initialize takes the project from
 * the service entry and deinitialize clears it, so isRemovable and getProject need to be called
 * between those two calls. Dirty-state and in-use changes are ignored, and the only adapter it
 * supplies is an issue checker created on first request.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IDirtyable;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.issue.ComponentNotSupportConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;

public class ComponentNotSupportedConfiguration implements IConfiguration
{
    /**
     * The memento is held and not copied, so setName writes through to what getMemento returns.
     */
    private Memento                     configurationMemento;
    private ISMCProject                 project;
    private IConfigurationIssueChecker  issueChecker;

    public ComponentNotSupportedConfiguration(Memento configurationMemento)
    {
        this.configurationMemento = configurationMemento;
    }

    @Override
    public boolean isRemovable()
    {
        // The configuration is removable only when the project's RTOS type is known and is not
        // FreeRTOSLTS; a null type or FreeRTOSLTS keeps it.
        RTOSType rtosType = RTOSConfigDataUtility.getRTOSType(project);

        if(rtosType != null && !"FreeRTOSLTS".equals(rtosType.toString()))
        {
            return true;
        }

        return false;
    }

    @Override
    public void setDirty(boolean dirty)
    {
        // Do nothing
    }

    public boolean isDirty()
    {
        // Reports clean in every case, since no change here is tracked.
        return false;
    }

    public void addDirtyListener(IDirtyable.IDirtyListener listener)
    {
        // Do nothing
    }

    public void removeDirtyListener(IDirtyable.IDirtyListener listener)
    {
        // Do nothing
    }

    @Override
    public <T> T getAdapter(Class<T> adapter)
    {
        if (adapter == IConfigurationIssueChecker.class)
        {
            // Created once and cached, so repeated requests return the same checker.
            if (issueChecker == null)
            {
                issueChecker = new ComponentNotSupportConfigurationIssueChecker(this);
            }
            return (T) issueChecker;
        }

        return null;
    }

    @Override
    public String getName()
    {
        return configurationMemento.getString("name");
    }

    public void setName(String name)
    {
        configurationMemento.putString("name", name);
    }

    /**
     * Reads the stored "inuse" flag, which setInuse leaves unchanged.
     */
    public boolean getInuse()
    {
        return configurationMemento.getBoolean("inuse");
    }

    public void setInuse(boolean inuse)
    {
        // Do nothing
    }

    public String getSource()
    {
        // Source and component are stored as child mementos, and their ids carry the values.
        Memento sourceMemento = configurationMemento.getChild("source");
        return sourceMemento.getId();
    }

    @Override
    public String getComponent()
    {
        Memento componentMemento = configurationMemento.getChild("component");
        return componentMemento.getId();
    }

    @Override
    public ISMCProject getProject()
    {
        return project;
    }

    public void initialize(IComponentServiceEntry entry)
    {
        this.project = entry.getProject();
    }

    public void deinitialize(IComponentServiceEntry entry)
    {
        project = null;
    }

    public Memento getMemento()
    {
        return configurationMemento;
    }

}
