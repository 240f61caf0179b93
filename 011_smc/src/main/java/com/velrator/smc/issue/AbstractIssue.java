package com.velrator.smc.issue;

import org.eclipse.core.runtime.PlatformObject;

/**
 * Base issue. Subclasses set the id, severity and description, usually in their constructor. The
 * message is "ID: description", the same form as IMessageService.getErrorMessage.
 */
public abstract class AbstractIssue extends PlatformObject implements IIssue {
	private String id;
	private String description;
	private SeverityType type;

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public SeverityType getType() {
		return type;
	}

	public void setType(SeverityType type) {
		this.type = type;
	}

	@Override
	public String getMessage() {
		return id + ": " + description;
	}
}
