/*
 * Holds one row of SWT widgets in a group for a channel's sampling time: a channel label, a
 * bordered text field, a unit label, and an actual value label in link colour. Their creation
 * order is their order among the group's children. It also keeps the row's register value and a
 * list of channel names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class InputsamplingtimeInfo {
	private Label channel;
	private Text samplingtime;
	/**
	 * Register value for the row, zero until setAdsstr is called.
	 */
	private long adsstr;
	private Label unit;
	private Label actualtime;
	private List<String> channels;

	public InputsamplingtimeInfo(Group group) {
		channel = new Label(group, SWT.NONE);
		samplingtime = new Text(group, SWT.BORDER);
		adsstr = 0x00;
		unit = new Label(group, SWT.NONE);
		unit.setText(Messages.textus);
		actualtime = new Label(group, SWT.NONE);
		actualtime.setText(Messages.ActualvalueLabel);
		actualtime.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		channels = new ArrayList<String>();
	}
	public Label getChan() {
		return channel;
	}
	public Text getSamplingTime() {
		return samplingtime;
	}
	public long getAdsstr() {
		return adsstr;
	}
	public Label getUnit() {
		return unit;
	}
	public Label getActualTime() {
		return actualtime;
	}
	/**
	 * Returns the live list, so callers fill and change it directly.
	 */
	public List<String> getChannels() {
		return channels;
	}
	public void setAdsstr(long registerValue) {
		adsstr = registerValue;
	}
}
