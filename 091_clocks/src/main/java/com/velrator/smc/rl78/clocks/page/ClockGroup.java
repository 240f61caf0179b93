/*
 * A Group that, while the mouse is over it, highlights the chain of line shapes linked to its id
 * and restores them on exit. Lines come from the helper set by setControllerHelper, which must
 * happen before the first mouse entry. Lines whose item some option marks inactive are dropped
 * before the search. The lines found are kept in bindingAllLines so the exit handler resets
 * exactly those.
 */
package com.velrator.smc.rl78.clocks.page;

import com.velrator.smc.rl78.clocks.model.Option;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.shape.Shape;

public class ClockGroup extends Group {

    /**
     * Lines styled by the last highlight; the list is cleared only when the next highlight starts.
     */
    private List<Shape> bindingAllLines = new ArrayList<Shape>();

    private static String hightLightLine = "-fx-stroke: #0000ff; -fx-stroke-width:6px;";

    private static String defaultLightLine = "-fx-stroke: #000000;-fx-stroke-width:1px;";

    private IControllerHelper parent;

    /**
     * Reused working list: it is refilled from the helper, pruned of inactive lines, then
     * searched.
     */
    private List<Shape> resultList = new ArrayList<Shape>();

    public ClockGroup() {
        addMouseEventListener();
    }

    private List<Shape> getAllLines() {
        resultList.clear();
        resultList.addAll(parent.getAllLine());
        return resultList;
    }

    public void setControllerHelper(IControllerHelper helper) {
        this.parent = helper;
    }

    private void setBindingLineDefualt() {
        for (Shape shape : bindingAllLines) {
            shape.setStyle(defaultLightLine);
        }
    }

    /**
     * A null or empty id leaves the previous chain untouched. For example, id A with lines A_B,
     * B_C and X_A yields A_B and B_C going forwards and X_A going backwards.
     */
    private void bindingAllLine(String id, List<Shape> allLines) {
        if (id == null || id.isEmpty()) {
            return;
        }
        // Old highlights are reset before the list is cleared; otherwise lines no longer on the
        // chain would stay styled.
        setBindingLineDefualt();
        bindingAllLines.clear();
        orderFindBindingLine(id, allLines);
        invertOrderFindBindingLine(id, allLines);
    }

    // Line ids have the form "<from>_<to>"; follow the chain forwards from the given id.
    private void orderFindBindingLine(String id, List<Shape> allLines) {
        String[] lineId = null;
        for (Shape shape : allLines) {
            lineId = shape.getId().split("_");
            if (id.equals(lineId[0])) {
                bindingAllLines.add(shape);
                orderFindBindingLine(lineId[1], allLines);
            }
        }
    }

    // Follows the chain backwards, from the "<to>" part to the "<from>" part.
    private void invertOrderFindBindingLine(String id, List<Shape> allLines) {
        String[] lineId = null;
        for (Shape shape : allLines) {
            lineId = shape.getId().split("_");
            if (id.equals(lineId[1])) {
                this.bindingAllLines.add(shape);
                invertOrderFindBindingLine(lineId[0], allLines);
            }
        }
    }

    /**
     * A line is removed when some option has an item with the line's id and reports that item
     * inactive; a line matching no item is kept.
     */
    private void getRemoveLines(List<Shape> removeLines) {
        for (Shape shape : getAllLines()) {
            String id = shape.getId();
            for (Option option : this.parent.getClockSetting().getOptions()) {
                if (option.getItem(id) != null && !option.isActive(id)) {
                    removeLines.add(shape);
                    break;
                }
            }
        }
    }

    /**
     * Must run before bindingAllLine, which searches resultList.
     */
    protected void bindingHightLine() {
        List<Shape> removeLines = new LinkedList<Shape>();
        getRemoveLines(removeLines);
        resultList.removeAll(removeLines);
    }

    private void highLightLine() {
        bindingHightLine();
        bindingAllLine(this.getId(), resultList);
        for (Shape bindingLine : bindingAllLines) {
            bindingLine.setStyle(hightLightLine);
        }
    }

    private void defualtLightLine() {
        for (Shape bindingLine : bindingAllLines) {
            bindingLine.setStyle(defaultLightLine);
        }
    }

    private void addMouseEventListener() {
        setOnMouseEntered(new EventHandler<Event>() {
            @Override
            public void handle(Event arg0) {
                highLightLine();
            }
        });
        setOnMouseExited(new EventHandler<Event>() {
            @Override
            public void handle(Event arg0) {
                defualtLightLine();
            }
        });
    }
}
