/*
 * Tracks the connector lines drawn between a left and a right component on the clock page and
 * switches their stroke between a thick blue highlight and a thin black normal style. Left lines
 * are fixed at construction and right lines are added one by one. Right lines of a switcher are
 * restyled only while that switcher's option selects the item this object was built for.
 */
package com.velrator.smc.tools.clocks.page;

import com.velrator.smc.tools.clocks.model.Option;
import com.velrator.smc.tools.clocks.services.SettingServiceEntry;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.shape.Line;

public class LineFromSouceToDest {
	private String highlightColor = "-fx-stroke: #0000ff; -fx-stroke-width:4px;";
	private String normalColor = "-fx-stroke: #000000;-fx-stroke-width:1px;";
	private List<Line> leftlines = new ArrayList<Line>();
	private List<Line> rightlines = new ArrayList<Line>();
	private String leftComponentId;
	private String rightComponentId;
	private String selectId = null;
	private SettingServiceEntry settingServiceEntry;

	/**
	 * Note the argument order: the right component id comes before the left one. A null list
	 * leaves the left lines empty; otherwise the list is copied, so later changes to the caller's
	 * list are not seen here.
	 */
	public LineFromSouceToDest(List<Line> lines, String rightComponentId,String leftComponentId,String selectId,SettingServiceEntry settingServiceEntry) {
		if (lines != null)
			this.leftlines = new ArrayList<Line>(lines);
		this.rightComponentId = rightComponentId;
		this.leftComponentId = leftComponentId;
		this.selectId = selectId;
		this.settingServiceEntry = settingServiceEntry;
	}

	/**
	 * Keeps each line at most once.
	 */
	public void addRightLines(Line line) {
		if (!this.rightlines.contains(line))
			this.rightlines.add(line);
	}

	public void updateLeftColor(boolean hightlight) {
		for (Line leftline : this.leftlines) {
			leftline.setStyle(hightlight ? highlightColor : normalColor);
		}
	}

	public void updateRightColor(boolean hightlight) {
		// a switcher only colors its lines when the selected item matches
		if (this.rightComponentId.contains("switcher")) {
			Option opt = settingServiceEntry.getOption(rightComponentId);
			if (opt == null || this.selectId == null
					|| !opt.getSelection().getId().equals(this.selectId)) {
				return;
			}
		}
		for (Line rightline : this.rightlines) {
			rightline.setStyle(hightlight ? highlightColor : normalColor);
		}
	}

	public String getLeftComponentId() {
		return leftComponentId;
	}

	public void setLeftComponentId(String leftComponentId) {
		this.leftComponentId = leftComponentId;
	}

	public String getRightComponentId() {
		return rightComponentId;
	}

	public void setRightComponentId(String rightComponentId) {
		this.rightComponentId = rightComponentId;
	}

	public List<Line> getRightlines() {
		return new ArrayList<Line>(rightlines);
	}

	public List<Line> getLeftlines() {
		return new ArrayList<Line>(leftlines);
	}


}
