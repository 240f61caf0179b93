/*
 * Allocatable for one port's check setting, whose id, type and name are built from the "PORT"
 * prefix and the level-1 channel. PortComposite stores the port key on it with setPortcheckInfo
 * before building its composite from the ICompositeSource adapter. initializeComposite supplies
 * that source as a PortnCheckboxCompositeSource over this object.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

public class PortnCheckbox extends EditorGeneratedAllcatable {
	protected String port = "PORT";
	private String portno;
	private PortConfiguraitonTagCustomize customTagCollection;
	private static final String CHECK = "_Check";

	public void setPortcheckInfo(String port) {
		portno = port;
	}
	
	public String getPortcheckInfo() {
		return portno;
	}

	/**
	 * The tag-customize adapter is created on first request and cached, so later calls return the
	 * same instance; other adapter types go to the superclass.
	 */
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (customTagCollection == null) {
				customTagCollection = new PortConfiguraitonTagCustomize(this);
			}
			return (T) customTagCollection;
		}
		return super.getAdapter(adapterType);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PortnCheckboxCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.port.portcheck1";
	}

	@Override
	protected String getBindingId() {
		return null;
	}
	@Override
	public String getId() {
		// With level-1 channel "3" this gives "PORT3_Check", the key PortComposite looks up;
		// getType returns the same string and getName drops the suffix.
		return port + getChannel(ChannelLevel.Level1) +  CHECK;
	}

	@Override
	public String getName() {
		return port + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return port + getChannel(ChannelLevel.Level1) +  CHECK;
	}
    protected String parseChannel(String name)
    {
        // Replaces each occurrence of the level-1 placeholder sequence in the name with the actual
        // level-1 channel.
        return name.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
    }
    
}
