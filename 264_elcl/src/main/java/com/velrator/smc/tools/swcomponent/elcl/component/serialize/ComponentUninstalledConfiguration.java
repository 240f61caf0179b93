/*
 * Stands for a configuration restored from a memento whose component is not installed, and serves
 * its helper objects through getAdapter. The issue checker and composite source are built on first
 * request and cached in the fields, so repeated requests get the same instance. The reporter is
 * new on each call, and any other requested type returns null.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.elcl.reporter.ComponentUnistalledConfigurationReporter;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.serialize.AbstractUndeserailizableConfiguration;

public class ComponentUninstalledConfiguration extends AbstractUndeserailizableConfiguration {

    private IConfigurationIssueChecker issueChecker;

    private IConfigurationCompositeSource compositeSource;

    public ComponentUninstalledConfiguration(Memento configurationMemento) {
        super(configurationMemento);
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // Identity comparison: only the exact interface class matches, which is what makes the
        // unchecked casts below hold.
        if (adapter == IConfigurationIssueChecker.class) {
            if (this.issueChecker == null) {
                this.issueChecker = new ComponentUninstalledConfigurationIssueChecker(this);
            }
            return (T) this.issueChecker;
        } else if (adapter == IConfigurationCompositeSource.class) {
            if (this.compositeSource == null) {
                this.compositeSource = new ComponentUninstalledConfigurationCompositeSource(this);
            }
            return (T) this.compositeSource;
        } else if (adapter == IConfigurationReporter.class) {
            return (T) new ComponentUnistalledConfigurationReporter(this);
        }
        return null;
    }

}
