package com.velrator.smc.ui.pgsupport.sample.model;

import com.velrator.smc.ui.pgsupport.Messages;

/**
 * The sample projects the new-project wizard offers. The id tells the wizard's choice to the
 * toolchain adapters, which pick their templates by it.
 */
public enum SampleProjectsInfo
{
	MINIMAL("minimal", Messages.sampleMinimal_Name, Messages.sampleMinimal_Description), //$NON-NLS-1$
	BLINKY_LED("blinkyLED", Messages.sampleBlinkyLED_Name, Messages.sampleBlinkyLED_Description), //$NON-NLS-1$
	BLINKY_SW_LED("blinkySWLED", Messages.sampleBlinkyLED_Name, Messages.sampleBlinkyLED_Description); //$NON-NLS-1$

	private static final String TYPE = "sample"; //$NON-NLS-1$

	private final String id;
	private final String name;
	private final String description;

	private SampleProjectsInfo(String id, String name, String description)
	{
		this.id = id;
		this.name = name;
		this.description = description;
	}

	public String getId() { return id; }

	public String getType() { return TYPE; }

	public String getName() { return name; }

	public String getDescription() { return description; }
}
