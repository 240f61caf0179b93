package com.velrator.smc.tools.swcomponent.sms.gef.figure;

import org.eclipse.draw2d.Label;

/**
 * Block figure with a channel label in addition to its name label.
 */
public interface IChannelFigure extends IBaseFigure {

	/**
	 * get channel label
	 * 
	 * @return lblChannel
	 */
	Label getLblChannel();

	/**
	 * get channel name
	 * 
	 * @return name string
	 */
	String getChannelName();

	/**
	 * set channel name
	 * 
	 * @param channelName string
	 */
	void setChannelName(String channelName);
}
