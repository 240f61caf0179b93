/*
 * One reported finding with id, description, message and severity, adaptable through the Eclipse
 * platform.
 */
package com.velrator.smc.issue;

import org.eclipse.core.runtime.IAdaptable;

public interface IIssue extends IAdaptable {

	String getId();

	String getDescription();

	String getMessage();

	SeverityType getType();
}
