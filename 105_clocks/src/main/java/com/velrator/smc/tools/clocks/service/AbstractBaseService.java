/*
 * Base class for clock-tree nodes that stores binding lines written as "source_target" and links
 * to upstream and downstream controllers. setOptionService stores the service and then runs the
 * subclass hooks initialize and initializOptions, in that order. An input binding line added to a
 * node is passed on to each of its output controllers, and a duplicate check ends each branch.
 * bindingHightLine rebuilds the bindingLines list with every line reachable from one id in either
 * direction.
 */
package com.velrator.smc.tools.clocks.service;

import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBindingService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractBaseService {
    protected OptionService optionService;
    /**
     * Lines received from upstream; addInPutBindingLine keeps them unique and forwards them to
     * each output controller.
     */
    private List<String> outPutBindingLine = new ArrayList<>();
    private List<String> inPutBindingLine = new ArrayList<>();
    private List<AbstractBaseService> outPutControllers = new ArrayList<>();
    private List<AbstractBaseService> inputControllers = new ArrayList<>();
    /**
     * like xt1/xtal the binding line is xt1_xtal. in the xtal it maybe has two
     * binding line: xt1_xtal and hoco_xtal.
     */
    private List<String> alwaysBindingLines = new ArrayList<>();
    /**
     * Result of the last bindingHightLine call; it is cleared and refilled on each call, and
     * subclasses read it through getBindingLines.
     */
    private List<String> bindingLines = new ArrayList<>();
    private boolean disable = false;
    protected CapabilityBindingService capabilityBindingService;
    protected String id;

    public String getId() {
        return this.id;
    }

    abstract public void initialize();

    public abstract boolean checkValueError();

    public void clearCache() {
    }

    public void resetUIStatus() {
    }

    /**
     * optionService is assigned before the hooks run because subclass initializOptions
     * implementations read it, so any id they look up must already be set.
     */
    public void setOptionService(OptionService optionService) {
        this.optionService = optionService;
        initialize();
        initializOptions();
    }

    public void setCapabilityBindingService(CapabilityBindingService bindingService) {
        this.capabilityBindingService = bindingService;
    }

    public OptionService getOptionService() {
        return this.optionService;
    }

    public abstract double getOutPutFrequency();

    public void setInputValue(double inputValue) {
        // every child class maybe has itself input value.
    }

    /**
     * Example: id "xtal" with lines xt1_xtal, xtal_pll, pll_cpu and hoco_sys gives xtal_pll and
     * pll_cpu (downstream), then xt1_xtal (upstream); hoco_sys is not connected, so it is left
     * out.
     */
    public void bindingHightLine(String id, List<String> bindingLines) {
        this.bindingLines.clear();
        orderFindBindingLine(id, bindingLines);
        invertOrderFindBindingLine(id, bindingLines);
    }

    /**
     * Each line is split on "_" into a source id at index 0 and a target id at index 1. A line
     * whose source equals id is kept, and the walk continues from its target.
     */
    private void orderFindBindingLine(String id, List<String> bindingLines) {
        for (String string : bindingLines) {
            String[] lineId = string.split("_");
            if (id.equals(lineId[0])) {
                this.bindingLines.add(string);
                orderFindBindingLine(lineId[1], bindingLines);
            }
        }
    }

    private void invertOrderFindBindingLine(String id, List<String> bindingLines) {
        for (String string : bindingLines) {
            String[] lineId = string.split("_");
            if (id.equals(lineId[1])) {
                this.bindingLines.add(string);
                invertOrderFindBindingLine(lineId[0], bindingLines);
            }
        }
    }

    protected List<String> getBindingLines() {
        return bindingLines;
    }

    public boolean getDisable() {
        return disable;
    }

    protected abstract void initializOptions();

    public Collection<String> getOutPutBindingLine() {
        return outPutBindingLine;
    }

    public Collection<AbstractBaseService> getOutputControllers() {
        return outPutControllers;
    }

    public Collection<AbstractBaseService> getInputControllers() {
        return this.inputControllers;
    }

    public void clearInputLines() {
        inPutBindingLine.clear();
    }

    protected void setDisabled(boolean isDisabled) {
        disable = isDisabled;
    }

    /**
     * Only a controller already in the list is handled. Each input line it carries is then removed
     * here and, through removeInputBindingLine, from the nodes downstream that hold it.
     */
    protected void removeInputController(AbstractBaseService remove) {
        if (inputControllers.contains(remove)) {
            inputControllers.remove(remove);
            for (String string : remove.getInPutBindingLine()) {
                removeInputBindingLine(string);
            }
        }
    }

    public Collection<String> getInPutBindingLine() {
        return inPutBindingLine;
    }

    /**
     * A line that is already present returns early and is not forwarded again, so each list stays
     * free of duplicates and propagation stops at nodes that already have the line.
     */
    public void addInPutBindingLine(String bindingLine) {
        if (!inPutBindingLine.contains(bindingLine)) {
            inPutBindingLine.add(bindingLine);
        } else {
            return;
        }
        for (AbstractBaseService service : outPutControllers) {
            service.addInPutBindingLine(bindingLine);
        }
    }

    protected void addInputBindingLines(String[] bindLines) {
        for (String bindLine : bindLines) {
            addInPutBindingLine(bindLine);
        }
    }

    /**
     * Removal stops at a node that lacks the line, so only nodes holding it pass the removal
     * downstream.
     */
    public void removeInputBindingLine(String bindingLine) {
        if (inPutBindingLine.contains(bindingLine)) {
            inPutBindingLine.remove(bindingLine);
        } else {
            return;
        }
        for (AbstractBaseService service : outPutControllers) {
            service.removeInputBindingLine(bindingLine);
        }
    }

    public void addAlwaysBindingLines(String[] bindLines) {
        for (String bindLine : bindLines) {
            addAlwaysBindingLine(bindLine);
        }
    }

    public void addAlwaysBindingLine(String bindingLine) {
        if (!alwaysBindingLines.contains(bindingLine)) {
            alwaysBindingLines.add(bindingLine);
        }
    }

    public abstract void dispose();
}
