/*
 * Binds one register to a list of option services and builds the register's value and comment from
 * the items those options have selected. Selected items whose value equals OptionService.noUsed
 * are skipped. Values are joined with " | " and comments with ",", and an optional extra value and
 * comment are added. Removing the last option releases the register. serializeData stores the
 * option list and both extras, and deserializeData rebuilds the binding and attaches it to each
 * option.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegisterService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegistersService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The Class OptionServicesRegisterBinding.
 */
public class OptionServicesRegisterBinding extends RegisterBinding {

    /** The option services. */
    private List<OptionService> optionServices;

    /** The append string. */
    private String appendValue = "";

    /** The append commment string. */
    private String appendCommment = "";

    public OptionServicesRegisterBinding(RegisterService registerService) {

        // There is no single item service here, because the value comes from several options
        // instead.
        super(null, registerService);
        this.optionServices = new ArrayList<OptionService>();
    }

    public List<OptionService> getOptionServices() {

        return this.optionServices;
    }

    public void addOptionService(OptionService optionService) {

        // Adding an option that is already present is ignored, so each option contributes at most
        // once.
        if (!this.optionServices.contains(optionService)) {
            this.optionServices.add(optionService);
        }
    }

    public void removeOptionService(OptionService optionService) {

        if (this.optionServices.contains(optionService)) {
            this.optionServices.remove(optionService);
        }

        // The emptiness test runs even when the option was not in the list, so on an empty binding
        // this call still unbinds the register.
        if (this.optionServices.isEmpty()) {
            this.getRegisterService().unBindingRegister();
        }
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.elcl.component.data.service.RegisterBinding#release()
     */
    @Override
    public void release() {

        super.release();
    }

    /**
     * Gets the value.
     * 
     * @return the value.
     */
    @Override
    public String getValue() {

        String value = "";
        for (OptionService optionService : this.optionServices) {
            // The selected item is looked up again on each pass, and an option whose selection is
            // the noUsed value adds nothing.
            if (!optionService.getItemService(optionService.getSelect()).getValue().equals(OptionService.noUsed)) {
                value += optionService.getItemService(optionService.getSelect()).getValue() + " | ";
            }
        }

        // With an extra value, the trailing separator is kept and the extra follows it. For
        // example, selections A and B plus extra C give "A | B | C".
        if (!this.appendValue.isEmpty()) {
            return value + this.appendValue;
        }

        try {
            // This strips the final " | ". When nothing was added, the end index is negative,
            // substring throws, and the catch returns an empty string.
            value = value.substring(0, value.length() - 3);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return "";
        }

        return value;
    }

    /**
     * Gets the comment display.
     * 
     * @return the option services display
     */
    @Override
    public String getCommentDisplay() {

        String value = "";
        if (!this.appendCommment.isEmpty()) {
            // The extra comment comes first. For example, extra X and comments a and b build
            // "X,a,b,", and the trailing comma is then cut to give "X,a,b".
            value += this.appendCommment + ",";
        }
        for (OptionService optionService : this.optionServices) {
            if (!optionService.getItemService(optionService.getSelect()).getValue().equals(OptionService.noUsed)) {
                value += optionService.getItemService(optionService.getSelect()).getComment() + ",";
            }
        }
        // An empty result is returned as is, so the trim below never runs on an empty string.
        if (value.length() == 0) {
            return value;
        }
        return value.substring(0, value.length() - 1);
    }

    /**
     * Sets the append string.
     * 
     * @param appendValue the new append string
     */
    public void setAppendValue(String appendValue) {

        this.appendValue = appendValue;
    }

    /**
     * Sets the append comment.
     * 
     * @param appendCommment the new append comment
     */
    public void setAppendComment(String appendCommment) {

        this.appendCommment = appendCommment;
    }

    @Override
    public void serializeData(Memento memento) {

        Memento registerBindingMemento = new Memento(SerializeContants.RegisterBinding);
        registerBindingMemento.putString("type", "OptionServicesRegisterBinding");
        Memento constructorMemento = new Memento(SerializeContants.Constructor);

        // Only the register id goes into the constructor child. The option services and both
        // extras are stored as siblings of it.
        constructorMemento.putChild(new Memento(SerializeContants.RegisterService, this.getRegisterService().getId()));

        for (OptionService optionService : this.optionServices) {
            registerBindingMemento.putChild(getOptionServiceInfoMemento(optionService));
        }

        registerBindingMemento.putChild(constructorMemento);
        // The extras are stored under fixed child names that deserializeData looks up by the same
        // names.
        Memento valueExtraMemento = new Memento("ExtraValue");
        valueExtraMemento.putString("name", "appendValue");
        valueExtraMemento.putString("value", this.appendValue);
        Memento commentExtraMemento = new Memento("ExtraComment");
        commentExtraMemento.putString("name", "appendComment");
        commentExtraMemento.putString("value", this.appendCommment);

        registerBindingMemento.putChild(valueExtraMemento);
        registerBindingMemento.putChild(commentExtraMemento);
        memento.putChild(registerBindingMemento);
    }

    public static void deserializeData(Memento registerBindingMemento, Allocatable allocatable) {

        Memento constructorMemento = registerBindingMemento.getChild(SerializeContants.Constructor);
        Memento registerMemento = constructorMemento.getChild(SerializeContants.RegisterService);

        RegistersService registersService = allocatable.getAdapter(RegistersService.class);
        RegisterService registerService = registersService.getRegistersService(registerMemento.getId());

        OptionServicesRegisterBinding optionServicesRegisterBinding = new OptionServicesRegisterBinding(registerService);
        registerService.bindingRegister(optionServicesRegisterBinding);

        Memento valueExtraMemento = registerBindingMemento.getChild("ExtraValue");
        // A missing extra child leaves that field at its empty default.
        if (valueExtraMemento != null) {
            optionServicesRegisterBinding.setAppendValue(valueExtraMemento.getString("value"));
        }

        Memento commentExtraMemento = registerBindingMemento.getChild("ExtraComment");
        if (commentExtraMemento != null) {
            optionServicesRegisterBinding.setAppendComment(commentExtraMemento.getString("value"));
        }

        Collection<Memento> mementoCollection = registerBindingMemento.getChildren(SerializeContants.OptionServiceInfo);
        DiagramService diagramService = allocatable.getAdapter(DiagramService.class);

        for (Memento tempmemento : mementoCollection) {
            OptionService optionService = getOptionService(tempmemento, diagramService);
            // Each restored option is pointed back at this binding, and is also added to its list
            // through the duplicate-free add.
            optionService.setRegisterBinding(optionServicesRegisterBinding);
            optionServicesRegisterBinding.addOptionService(optionService);
        }
    }
}
