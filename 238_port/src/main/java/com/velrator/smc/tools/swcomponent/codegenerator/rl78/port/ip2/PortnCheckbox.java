/*
 * Editor-generated allocatable for a port's check entry. Its id, name and type are all built from
 * the "PORT" prefix and the Level1 channel, and it supplies its own composite source, setting id
 * and tag customization.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

public class PortnCheckbox extends EditorGeneratedAllcatable{
	
	private final static String CHECK="_Check";
	protected String port="PORT";
	
	private PortConfiguraitonTagCustomize customTagCollection;
	
	/**
	 * 引脚名称信息字符串
	 */
	private String portno;
	
	/**
	 * 引脚名称保存
	 * @param port 引脚名称信息
	 */
	public void setPortcheckInfo(String port)
	{
		// The stored value is only handed back by getPortcheckInfo; nothing else in this class
		// reads it.
		portno=port;
	}
	
	/**
	 * 提取引脚名称信息
	 * @return 引脚名称信息
	 */
	public String getPortcheckInfo()
	{
		return portno;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {

		// The tag customization is created on first request and the same instance is returned
		// afterwards. Every other adapter type goes to the superclass.
		if(adapterType == IConfiguraitonTagCustomize.class){
			if(customTagCollection == null){
				customTagCollection = new PortConfiguraitonTagCustomize(this);
			}
			return (T)customTagCollection;
		}
		return super.getAdapter(adapterType);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PortnCheckboxCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.portcheck2";
	}

	@Override
	protected String getBindingId() {
		return null;
	}
	@Override
	public String getId() {
		
		// If getChannel(Level1) returns "1", the id and type are "PORT1_Check" while getName gives
		// "PORT1".
		return port+getChannel(ChannelLevel.Level1)+CHECK;
	}

	@Override
	public String getName() {
		
		return port+getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {

		return port+getChannel(ChannelLevel.Level1)+CHECK;
	}
	@Override
	protected String parseChannel(String string) {
		// Replaces each occurrence of the text returned by Level1.subSequence() with this entry's
		// Level1 channel.
		return string.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
	}
}
