// Stand-in for the host IDE's usage data reporter service (the maker's plug-in, not published): the service interface that the host hands in.
package com.velrator.logging.reporter;

import org.eclipse.core.resources.IProject;

public interface IVelratorDataReporter {

	/**
	 * The agreement under which a value is reported.
	 */
	enum AgreementType {
		ImproveTool, Information
	}

	/**
	 * Records one user setting of a project, filed under main key, sub key and name.
	 */
	void setUserSettings(String pluginId, AgreementType agreementType, IProject project, String mainKey, String subKey,
			String name, String value);
}
