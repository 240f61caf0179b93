// Replacement for CDT's environment reader (org.eclipse.cdt.core.native, not on Maven Central), which the CDT core's environment variable supplier calls: the variables of this process's environment.
package org.eclipse.cdt.utils.spawner;

import java.util.Properties;

public final class EnvironmentReader {

	private EnvironmentReader() {
	}

	public static Properties getEnvVars() {
		Properties variables = new Properties();
		variables.putAll(System.getenv());
		return variables;
	}

	public static String getEnvVar(String name) {
		return System.getenv(name);
	}
}
