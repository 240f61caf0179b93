package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.layout.VBox;
import javafx.scene.shape.Shape;

/**
 * Binding all relative lines of the given source group when the VBox been mouse entered.
 * Refresh all relative lines of the group when the source option group changed.
 */
public class GTMVBox extends VBox {
    /**
     * Wires this box styled on its last mouse enter. They are reset to the default style and the
     * list is cleared before each new search.
     */
    private List<Shape> bindingAllLines = new ArrayList<>();
    private static String hightLightLine = "-fx-stroke: #0000ff; -fx-stroke-width:6px;";
    private static String defaultLightLine = "-fx-stroke: #000000;-fx-stroke-width:1px;";
    private Allocatable allocatable;

    private IControllerHelper parent;
    private List<Shape> resultList = new ArrayList<>();

    public GTMVBox() {
        addMouseEventListener();
    }

    public void setAllocatable(Allocatable allocatable) {
        this.allocatable = allocatable;
    }

    /**
     * Refills the shared resultList from the helper. bindingHightLine then prunes this same list
     * and the search reads it, so these steps must run in that order.
     */
    private List<Shape> getAllLines() {
        resultList.clear();
        for (Shape shape : parent.getAllLine()) {
            resultList.add(shape);
        }
        return resultList;
    }

    public void setControllerHelper(IControllerHelper parent) {
        this.parent = parent;
    }

    private void setBindingLineDefualt() {
        for (Shape line : bindingAllLines) {
            line.setStyle(GTMVBox.defaultLightLine);
        }
    }

    /**
     * Binding all lines associated with binding lines
     *
     * @param id Current line identifier
     * @param allLines A collection of all wires
     */
    private void bindingAllLine(String id, List<Shape> allLines) {
        // Restyle the previous set first so wires that are no longer bound do not stay
        // highlighted.
        setBindingLineDefualt();
        bindingAllLines.clear();

        // Positive search line
        orderFindBindingLine(id, allLines);

        // Reverse search line
        invertOrderFindBindingLine(id, allLines);
    }

    /**
     * Positive search pipeline
     *
     * @param id Line identifier
     * @param allLines A collection of all wires
     */
    private void orderFindBindingLine(String id, List<Shape> allLines) {
        for (Shape shape : allLines) {
            // Wire ids must have the form "from_to": part 0 is the start node and part 1 is the
            // end node. An id without an underscore has no part 1.
            String[] lineId = shape.getId().split("_");
            if (id.equals(lineId[0])) {
                bindingAllLines.add(shape); // add binding pipeline for collection
                // Follows the chain downstream. The recursion ends only when no wire starts at the
                // reached node, so the wires must not form a cycle.
                orderFindBindingLine(lineId[1], allLines); // look for the pipeline from the new starting node
            }
        }
    }

    /**
     * Reverse search pipeline
     *
     * @param id Line identifier
     * @param allLines A collection of all wires
     */
    private void invertOrderFindBindingLine(String id, List<Shape> allLines) {
        for (Shape shape : allLines) {
            String[] lineId = shape.getId().split("_");
            if (id.equals(lineId[1])) {
                bindingAllLines.add(shape);
                // Follows the chain upstream under the same no-cycle rule, matching the end node
                // and continuing from the start node.
                invertOrderFindBindingLine(lineId[0], allLines);
            }
        }
    }

    /**
     * Found to remove the line binding
     *
     * @param removeLines A collection of removed wires
     * @param source The option source whose options decide which wires are removed
     */
    private void getRemoveLines(List<Shape> removeLines, IAllocatableOptionSource source) {
        // Each wire is matched to options by its id. The break lists a wire at most once per call,
        // but the global and sub source calls may both list it.
        for (Shape shape : getAllLines()) {
            String id = shape.getId();
            for (IOption option : source.getOptions()) {
                if (option.getItem(id) != null) {
                    IItem item = option.getItem(id);
                    // A wire is removed unless its option is enabled, its item is active and the item is enabled
                    if (!option.getEnabled() || !option.isActive(id) || !item.getEnabled()) {
                        removeLines.add(shape);
                        break;
                    }
                }
            }
        }
    }

    /**
     *  Binding highlight line
     */
    protected void bindingHightLine() {
        // Each getRemoveLines call refills resultList. The accumulated removals from both sources
        // are applied only after the second refill.
        List<Shape> removeLines = new LinkedList<>();
        // Find the global Allocatable
        IAllocatableOptionSource source = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        getRemoveLines(removeLines, source);

        // Sub Allocatable object, CCMn
        Allocatable subAllocatable = allocatable.getChild(parent.getCurrentCCM());
        IAllocatableOptionSource subSource = subAllocatable
                .getAdapter(IAllocatableOptionSource.class);
        getRemoveLines(removeLines, subSource);

        // Remove the disabled or inactive lines from all lines
        resultList.removeAll(removeLines);
    }

    private void highLightLine() {
        // Must run before the search: it leaves only enabled, active wires in resultList, so
        // disabled wires break a chain.
        bindingHightLine();
        // Get all binding wires collection
        bindingAllLine(getId(), resultList);

        for (Shape line : bindingAllLines) {
            line.setStyle(GTMVBox.hightLightLine);
        }
    }

    /**
     * Restores only the wires highlighted last. The list is kept until the next mouse enter.
     */
    private void defualtLightLine() {
        for (Shape line : bindingAllLines) {
            line.setStyle(GTMVBox.defaultLightLine);
        }
    }

    private void addMouseEventListener() {
        // Entering the box highlights its connected wires, and leaving it restores their default
        // style.
        this.setOnMouseEntered(new EventHandler<Event>() {

            @Override
            public void handle(Event arg0) {
                GTMVBox.this.highLightLine();
            }
        });
        this.setOnMouseExited(new EventHandler<Event>() {

            @Override
            public void handle(Event arg0) {
                GTMVBox.this.defualtLightLine();
            }
        });
    }

}
