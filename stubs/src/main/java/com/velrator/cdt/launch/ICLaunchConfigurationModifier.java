// Stand-in for the host IDE's launch-configuration service: changes attributes of one launch configuration and saves them.
package com.velrator.cdt.launch;

import org.eclipse.core.runtime.CoreException;

public interface ICLaunchConfigurationModifier {

	String getLaunchConfigName();

	String getDebuggerType();

	void setAttribute(String key, String value);

	void save() throws CoreException;
}
