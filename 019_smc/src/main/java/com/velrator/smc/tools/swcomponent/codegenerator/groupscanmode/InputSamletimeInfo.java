package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

import com.velrator.smc.common.utility.MyControlDecoration;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * @class InputSamletimeInfo
 * @brief @_en used to define all the field of each AD channel
 */
@SuppressWarnings("restriction")
public class InputSamletimeInfo {
	/**
	 * Controls are created in the order channel, sampling time, unit, actual time, and that is
	 * their order among the group's children.
	 */
	private Label channel;						// channel name
	private Text samplingTime;					// Sampling time of AD channel
	private int adsstr;							// Clock line of the AD channel
	private Label unit;							// unit text
	private Label actualTime;

	private List<String> channels;

	private MyControlDecoration errorIn;


	/**
	 * @fn InputSamletimeInfo
	 * @brief @_en create the controls of one AD channel
	 * @param group
	 */
	public InputSamletimeInfo(Group group) {
		// The row's controls are children of group, so the group's layout places them.
		channel = new Label(group, SWT.NONE);
		samplingTime = new Text(group, SWT.BORDER);
		// adsstr stays 0 until setAdsstr is called.
		adsstr = 0;
		errorIn = new MyControlDecoration(samplingTime, SWT.RIGHT | SWT.CENTER, group);
		// The error icon stays hidden until an error is shown on the sampling time field.
		errorIn.hide();
		errorIn.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode",
				"resource/icons/icon_error.png"));

		unit = new Label(group, SWT.NONE);
		unit.setText(Messages.textus);

		actualTime = new Label(group, SWT.NONE);
		actualTime.setText(Messages.ActualvalueLabel);
		actualTime.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		// Starts empty. getChannels hands out this list itself, so callers fill it in place.
		channels = new ArrayList<>();
	}

	/**
	 * @fn getChan
	 * @brief @_en
	 * @return channel
	 */
	public Label getChan() {
		return channel;
	}

	/**
	 * @fn getSamplingTime
	 * @brief @_en
	 * @return samplingTime
	 */
	public Text getSamplingTime() {
		return samplingTime;
	}

	/**
	 * @fn getAdsstr
	 * @brief @_en
	 * @return adsstr
	 */
	public int getAdsstr() {
		return adsstr;
	}

	/**
	 * @fn getUnit
	 * @brief @_en
	 * @return unit
	 */
	public Label getUnit() {
		return unit;
	}

	/**
	 * @fn getActualTime
	 * @brief @_en
	 * @return actualTime
	 */
	public Label getActualTime() {
		return actualTime;
	}

	/**
	 * @fn getChannels
	 * @brief @_en
	 * @return channels
	 */
	public List<String> getChannels() {
		return channels;
	}

	/**
	 * @fn getErrorIn
	 * @brief @_en
	 * @return errorIn
	 */
	public MyControlDecoration getErrorIn() {
		return errorIn;
	}

	/**
	 * @fn setAdsstr
	 * @brief @_en
	 * @param tagValue
	 */
	public void setAdsstr(int tagValue) {
		adsstr = tagValue;

	}
}
