// Stand-in for the host IDE's QE project-configuration proxy API (not published): tells a listener that a project's configuration changed.
package com.velrator.cdt.qe.project.config.proxy;

import org.eclipse.core.resources.IProject;

public interface IProjectConfigurationEvent {

	enum EventType {
		UPDATED
	}

	EventType getType();

	IProject getProject();
}
