/*
 * Configuration for a component that cannot be deserialized. It is built from its memento and
 * exposes an issue checker, a composite source and a reporter through getAdapter.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.serialize.AbstractUndeserailizableConfiguration;
import com.velrator.smc.tools.swcomponent.sms.report.ComponentNotSupportConfigurationReporter;

public class ComponentNotSupportConfiguration extends AbstractUndeserailizableConfiguration 
{
    /**
     * Created on the first request and then reused for later requests.
     */
    private IConfigurationIssueChecker issueChecker;
    private IConfigurationCompositeSource compositeSource;

    public ComponentNotSupportConfiguration(Memento configurationMemento) {
        super(configurationMemento);
    }

    /**
     * The issue checker and composite source are created on first request and cached, while each
     * reporter request builds a new instance; any other adapter type gives null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter) 
    {
        if (adapter == IConfigurationIssueChecker.class) 
        {
            if (this.issueChecker == null) 
            {
                this.issueChecker = new ComponentNotSupportConfigurationIssueChecker(this);
            }
            return (T) this.issueChecker;

        } 
        else if (adapter == IConfigurationCompositeSource.class) 
        {
            if (this.compositeSource == null) 
            {
                this.compositeSource = new ComponentNotSupportConfigurationCompositeSource(this);
            }
            return (T) this.compositeSource;

        } 
        else if (adapter == IConfigurationReporter.class) 
        {
            return (T) new ComponentNotSupportConfigurationReporter(this);
        }
        return null;
    }

}
