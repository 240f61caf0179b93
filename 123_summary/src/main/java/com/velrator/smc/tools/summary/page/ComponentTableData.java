/*
 * Read-only row value for the component table: a status image plus name, version and configuration
 * text. ComponentTableLabelProvider reads these values to fill the three columns, and the
 * constructor accepts nulls unchecked.
 */
package com.velrator.smc.tools.summary.page;

import org.eclipse.swt.graphics.Image;

public class ComponentTableData {

	private Image status;
	private String componentName;
	private String componentVersion;
	private String configurations;

	public ComponentTableData(Image status, String componentName, String componentVersion,
			String configurations) {
		this.status = status;
		this.componentName = componentName;
		this.componentVersion = componentVersion;
		this.configurations = configurations;
	}

	public Image getStatus() {
		return status;
	}

	public String getComponentName() {
		return componentName;
	}

	public String getComponentVersion() {
		return componentVersion;
	}

	public String getConfigurations() {
		return configurations;
	}
}
