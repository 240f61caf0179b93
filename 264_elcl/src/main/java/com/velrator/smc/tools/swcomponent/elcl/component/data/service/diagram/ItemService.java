/*
 * Represents one selectable entry of an OptionService. It holds the entry's id, value and display
 * text, can bind one register from the option's supported list, and carries a set of issue
 * checkers describing problems with the entry. Each change to that set is mirrored into the owning
 * LogicDeviceModel's checker map, keyed by checker type. After that the model is prompted to
 * re-evaluate and every registered IssueChangeListener is notified. Both register binding and
 * issue state are reset by releaseRegister.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram;

import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.diagram.DiagramData;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.IssueCheckerService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.RegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.categories.CategoryService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.IssueChangeEvent;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.IssueChangeListener;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegisterService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegistersService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ItemService {

    private String id;

    private String value;

    private String display;

    protected OptionService optionService;

    protected RegisterBinding registerBinding;

    protected RegisterBinding realRegisterBinding;

    protected boolean enabled = true;

    /**
     * Issue checkers currently raised for this item; an empty set means hasIssue returns false.
     */
    protected Set<IssueCheckerService> issueCheckerServices = new HashSet<>();

    protected Set<IssueChangeListener> issueChangeListeners = new HashSet<>();

    /**
     * May stay null; when present it supplies the text returned by getComment.
     */
    private DiagramData.Block.Cell.DiagramModel.OptionDescription.Item item;

    /**
     * One checker per item, created up front so the same object can be added and later removed.
     */
    protected IssueCheckerService cricuitCheckerService = new IssueCheckerService("cricuitCheckerService",
            "When connect an interrupt request signal to an input signal, can connect only hardware triggers for event-receiving peripheral functions.Please connect a hardware trigger to output signal.",
            IssueCheckerService.ErrorType.Error);

    protected static final String FlipFlopSetResetSameWarning = "FlipFlopSetResetSameWarning";

    /**
     * Static, so every ItemService shares this one checker, and removeSetRestCheckService removes
     * exactly this shared instance.
     */
    protected static IssueCheckerService setResetCheckerService = new IssueCheckerService(FlipFlopSetResetSameWarning,
            "Set and Reset of flip-flop must select different event signal to be linked.",
            IssueCheckerService.ErrorType.Error);

    protected static final String RegistersOccupiedWarning = "RegistersOccupiedWarning";

    /**
     * Only the option link is stored; id, value and display stay null, and the first argument is
     * not kept.
     */
    public ItemService(Object eventSourceItemService, OptionService optionService) {
        this.optionService = optionService;
    }

    public ItemService(String id, String value, String display, OptionService optionService) {
        super();
        this.id = id;
        this.value = value;
        this.display = display;
        this.optionService = optionService;
    }

    public ItemService(DiagramData.Block.Cell.DiagramModel.OptionDescription.Item item, OptionService optionService) {
        super();
        this.id = item.getId();
        this.value = item.getValue();
        this.display = item.getDisplay();
        this.optionService = optionService;
        this.item = item;
    }

    /**
     * Takes the id and display text from the category but the value from the caller; the item is
     * kept for getComment.
     */
    public ItemService(CategoryService categoryService, String value, OptionService optionService,
            DiagramData.Block.Cell.DiagramModel.OptionDescription.Item item) {
        this.item = item;
        this.id = categoryService.getId();
        this.value = value;
        this.display = categoryService.getDisplay();
        this.optionService = optionService;
    }

    public ItemService(OptionService optionService) {
        this.optionService = optionService;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void addIssueCheckerListener(IssueChangeListener issueChangeListener) {
        issueChangeListeners.add(issueChangeListener);
    }

    public void removeIssueCheckerListener(IssueChangeListener issueChangeListener) {
        if (issueChangeListeners.contains(issueChangeListener)) {
            issueChangeListeners.remove(issueChangeListener);
        }
    }

    protected void setIssueCheckerService(IssueCheckerService issueCheckerService) {
        // Adding a checker that is already held does nothing: there is no map update, model
        // refresh or notification.
        if (!issueCheckerServices.contains(issueCheckerService)) {
            issueCheckerServices.add(issueCheckerService);

            LogicDeviceModel logicDeviceModel = optionService.getParentDiagramModelService().getDiagramModel();

            // The model map keeps the first checker registered under a type; a later checker of
            // the same type is held locally but not put into the map.
            if (!logicDeviceModel.getIssueCheckerServicesHashMap().keySet().contains(issueCheckerService.getType())) {
                logicDeviceModel.getIssueCheckerServicesHashMap().put(issueCheckerService.getType(),
                        issueCheckerService);

            }

            // Prompts the model, with an empty key and a null argument, once the map has changed;
            // listeners then learn of the new set.
            logicDeviceModel.awakeChildResourceOccuptionSitutionChange("", null);
            notifyIssueCheckerChanged();

        }
    }

    public void removeSetRestCheckService() {
        removeIssueCheckerService(setResetCheckerService);
    }

    public List<String> getIntersectionSupportRegisters() {
        return optionService.getSupportRegister();
    }

    protected void removeIssueCheckerService(IssueCheckerService issueCheckerService) {
        if (issueCheckerServices.contains(issueCheckerService)) {
            issueCheckerServices.remove(issueCheckerService);

            LogicDeviceModel logicDeviceModel = optionService.getParentDiagramModelService().getDiagramModel();
            if (logicDeviceModel.getIssueCheckerServicesHashMap().keySet().contains(issueCheckerService.getType())) {
                // The two-argument remove drops the entry only if it still maps to this checker,
                // so a checker of the same type registered by another item stays.
                logicDeviceModel.getIssueCheckerServicesHashMap().remove(issueCheckerService.getType(),
                        issueCheckerService);
            }

            logicDeviceModel.awakeChildResourceOccuptionSitutionChange("", null);

            notifyIssueCheckerChanged();
        }
    }

    protected void clearIssueCheckerService() {
        if (!issueCheckerServices.isEmpty()) {
            // Copies the checkers before clearing so their types can still be removed from the
            // model map afterwards.
            IssueCheckerService[] heldCheckerServices = issueCheckerServices.toArray(new IssueCheckerService[0]);

            issueCheckerServices.clear();

            LogicDeviceModel logicDeviceModel = optionService.getParentDiagramModelService().getDiagramModel();
            for (IssueCheckerService issueCheckerService : heldCheckerServices) {
                if (logicDeviceModel.getIssueCheckerServicesHashMap().keySet().contains(issueCheckerService.getType())) {
                    logicDeviceModel.getIssueCheckerServicesHashMap().remove(issueCheckerService.getType(),
                            issueCheckerService);
                }
            }

            // Unlike repeated removeIssueCheckerService calls, the model refresh and the
            // notification happen once for the whole batch.
            logicDeviceModel.awakeChildResourceOccuptionSitutionChange("", null);

            notifyIssueCheckerChanged();

        }
    }

    public String getIssueMessage() {
        StringBuilder errorMessages = new StringBuilder("");

        // Each message ends with the platform line separator. With no checkers the result is an
        // empty string, and message order follows HashSet iteration.
        for (IssueCheckerService issueCheckerService : issueCheckerServices) {
            if (issueCheckerService != null) {
                errorMessages.append(issueCheckerService.getIssueCheckerMessage()).append(System.lineSeparator());
            }
        }

        return errorMessages.toString();
    }

    public boolean hasIssue() {
        return !issueCheckerServices.isEmpty();
    }

    private void notifyIssueCheckerChanged() {
        for (IssueChangeListener issueChangeListener : issueChangeListeners) {
            // Each listener gets its own event wrapping this item's checker set.
            issueChangeListener.issueChanged(new IssueChangeEvent(issueCheckerServices));
        }
    }

    public void checkCircuitStatus() {
        // Clears this item's circuit issue first, then has the DiagramService from the allocatable
        // run its circuit check.
        removeIssueCheckerService(cricuitCheckerService);
        DiagramService diagramService = getOptionService().getAllocatable().getAdapter(DiagramService.class);
        diagramService.checkCircuitStatusError();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    public OptionService getOptionService() {
        return optionService;
    }

    public String getComment() {
        // Falls back to the display text when there is no source item or the item has no comment.
        if (item != null && item.getComment() != null) {
            return item.getComment();
        }

        return this.getDisplay();
    }

    public String getCategory() {
        // Requires a non-null id. Only the id "empty" maps to the "ALL" category; every other id
        // yields null.
        if (id.equals("empty")) {
            return "ALL";
        }
        return null;
    }

    public void releaseRegister() {
        // Issues are cleared for every item, even an empty or unused one that never binds a
        // register.
        clearIssueCheckerService();
        if (!OptionService.emptySelectId.equals(id) && !OptionService.noUsed.equals(value)) {

            // The binding is released, then the register service is unbound, then the reference is
            // dropped, so a second call does nothing more.
            if (this.registerBinding != null) {
                this.registerBinding.release();
                this.registerBinding.getRegisterService().unBindingRegister();
                this.registerBinding = null;
            }

        }
    }

    public RegisterBinding getRegisterBinding() {
        return registerBinding;
    }

    public void setSerializeRegisterBinding(RegisterBinding registerBinding) {
        // Sets the field directly, without telling the register service about the binding as
        // bindingRegister does.
        this.registerBinding = registerBinding;
    }

    // Binds the first supported register that is not yet bound.
    public void bindingRegister() {
        // Empty-selection and unused items never bind. An existing binding is not released first,
        // and if every supported register is already bound the field stays unchanged.
        if (!OptionService.emptySelectId.equals(id) && !OptionService.noUsed.equals(value)) {
            for (String register : optionService.getSupportRegister()) {
                RegistersService registersService = optionService.getAllocatable().getAdapter(RegistersService.class);
                RegisterService registerService = registersService.getRegistersService(register);
                // Example: with supported registers A and B and A already bound, A is skipped and
                // B is bound and recorded.
                if (!registerService.isBinding()) {
                    registerBinding = new RegisterBinding(this, registerService);
                    registerService.bindingRegister(registerBinding);
                    break;
                }
            }
        }
    }

}
