/*
 * Groups the JavaFX lines on both sides of a component pair and restyles them to show or clear a
 * highlight. Left lines come in at construction, and right lines are added one at a time without
 * duplicates. For a right component whose id contains `switcher`, the right side is restyled only
 * while that option's current selection equals `selectId`.
 */
package com.velrator.smc.rx.clocks.page;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.shape.Line;

public class LineFromSouceToDest {
    /**
     * The highlight style draws a 4px stroke, and the normal style below restores a 1px stroke.
     */
    private String highlightColor = "-fx-stroke: #0000ff; -fx-stroke-width:4px;"; //$NON-NLS-1$

    private String normalColor = "-fx-stroke: #000000;-fx-stroke-width:1px;"; //$NON-NLS-1$

    private List<Line> leftlines = new ArrayList<Line>();

    private List<Line> rightlines = new ArrayList<Line>();

    private String leftComponentId;

    private String rightComponentId;

    // The id of component which we want to select.
    private String selectId = null;

    private SettingServiceEntry settingServiceEntry;

    /**
     * The constructor
     * 
     * @param lines
     * @param rightComponentId
     * @param leftComponentId
     * @param selectId
     * @param settingServiceEntry
     */
    public LineFromSouceToDest(List<Line> lines, String rightComponentId, String leftComponentId, String selectId,
        SettingServiceEntry settingServiceEntry) {
        if (lines != null) {
            // The list is copied, so later changes to the caller's list do not affect this object;
            // a null list leaves the left side empty.
            this.leftlines = new ArrayList<Line>(lines);
        }
        this.rightComponentId = rightComponentId;
        this.leftComponentId = leftComponentId;
        this.selectId = selectId;
        this.settingServiceEntry = settingServiceEntry;
    }

    public void addRightLines(Line line) {
        // `indexOf` uses `equals`, so adding a line that is already present changes nothing.
        if (this.rightlines.indexOf(line) < 0) {
            this.rightlines.add(line);
        }
    }

    public void updateLeftColor(boolean hightlight) {
        for (Line line : this.leftlines) {
            line.setStyle(hightlight ? this.highlightColor : this.normalColor);
        }
    }

    /**
     * Returns false and restyles nothing when the switcher check fails. For example, with
     * `selectId` `a` and the option's selection `b`, the result is false. Otherwise it restyles
     * the right lines and returns true.
     */
    public boolean updateRightColor(boolean hightlight) {
        // Only for(switcher) we should check the selection status.
        if (this.rightComponentId.contains("switcher")) { //$NON-NLS-1$
            Option opt = this.settingServiceEntry.getOption(rightComponentId);
            if (opt == null || selectId == null || !opt.getSelection().getId().equals(selectId)) {
                return false;
            }
        }
        for (Line line : this.rightlines) {
            line.setStyle(hightlight ? this.highlightColor : this.normalColor);
        }
        return true;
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
        // Both getters return copies, so callers cannot change the stored lists.
        return new ArrayList<Line>(rightlines);
    }

    public List<Line> getLeftlines() {
        return new ArrayList<Line>(leftlines);
    }

}
