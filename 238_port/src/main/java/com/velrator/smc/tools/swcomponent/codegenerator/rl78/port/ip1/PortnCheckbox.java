/*
 * Models the check-box allocatable for one port. Its id, type and name are built from the "PORT"
 * prefix and the Level1 channel, and its editor composite is a PortnCheckboxCompositeSource. Tag
 * customization is served through one PortConfiguraitonTagCustomize, created lazily and bound to
 * this object.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

public class PortnCheckbox extends EditorGeneratedAllcatable {
	

	private static final String CHECK = "_Check";

	private PortConfiguraitonTagCustomize customTagCollection;

	protected String port = "PORT";
	/**
	 * Only setPortcheckInfo and getPortcheckInfo touch this value.
	 */
	private String portno;

	public void setPortcheckInfo(String no) {
		portno = no;
	}

	public String getPortcheckInfo() {
		return portno;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IConfiguraitonTagCustomize.class) {
			// Created on the first request and then cached, so every later request gets the same
			// instance; other adapter types go to the superclass.
			if (customTagCollection == null) {
				customTagCollection = new PortConfiguraitonTagCustomize(this);
			}
			return (T) customTagCollection;
		}
		return super.getAdapter(adapter);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PortnCheckboxCompositeSource(this);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.portcheck1";
	}

	protected String getBindingId() {
		return null;
	}

	@Override
	public String getId() {
		// With a Level1 channel of "3" the id is "PORT3_Check"; getType returns the same string,
		// and getName drops the suffix.
		return port + getChannel(ChannelLevel.Level1) + CHECK;
	}

	@Override
	public String getName() {
		return port + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return port + getChannel(ChannelLevel.Level1) + CHECK;
	}

	protected String parseChannel(String channelId) {
		// Replaces every occurrence of the Level1 placeholder sequence in the given id with this
		// object's Level1 channel.
		return channelId.replace(ChannelLevel.Level1.subSequence(),
				getChannel(ChannelLevel.Level1));
	}

}
