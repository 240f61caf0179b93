/*
 * ProviderRegisterBinding ties a register to an output target that several options can feed,
 * tracked in a map from each feeding OptionService to its Wire. As in the output-source binding,
 * it holds a source and a target model and registers the target on the source.
 * removeTargetDiagramModelService drops one feeding option and unbinds the register once none are
 * left. An optional appendOption adds its selected item to getValue and getCommentDisplay whenever
 * that item is not noUsed. serializeData writes the constructor arguments, the target, the append
 * option and the feeding option keys, and deserializeData restores them in the same order.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.ItemService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegisterService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegistersService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Wire;

import java.util.HashMap;
import java.util.Map;

/**
 * 输出目标的寄存器绑定对象,可绑定多个
 */
public class ProviderRegisterBinding extends RegisterBinding {
    /**
     * The keys are the options feeding this target. Entries restored by deserializeData carry a
     * null Wire because only the keys are serialized.
     */
    private Map<OptionService, Wire> sourceDiagramModelServices = new HashMap<>();
    private DiagramModelService targetDiagramModelService;
    private DiagramModelService sourceDiagramModelService;
    /**
     * When this is null, getValue and getCommentDisplay return the base results unchanged.
     */
    private OptionService appendOption;

    /**
     * 构造函数
     *
     * @param itemService         模块项
     * @param registerService     寄存器服务
     * @param diagramModelService 模块项父对象选项服务的父
     */
    public ProviderRegisterBinding(ItemService itemService, RegisterService registerService, DiagramModelService diagramModelService) {
        super(itemService, registerService);
        sourceDiagramModelService = diagramModelService;
    }

    /**
     * 设置目标模块服务
     *
     * @param diagramModelService
     */
    public void addTargetDiagraModelService(DiagramModelService diagramModelService) {
        // The target is registered on the source model here, and release removes whichever target
        // is current at that time.
        targetDiagramModelService = diagramModelService;
        sourceDiagramModelService.addSourceDiagramModelService(targetDiagramModelService);
    }

    public void removeTargetDiagramModelService(OptionService optionService) {
        // Nothing happens for an option that is not in the map, so a repeated call with the same
        // option does nothing.
        if (sourceDiagramModelServices.containsKey(optionService)) {
            sourceDiagramModelServices.remove(optionService);
            // The target is removed from the option's own parent model, not from
            // sourceDiagramModelService.
            optionService.getParentDiagramModelService().removeSourceDiagramModelService(targetDiagramModelService);
            // The register is unbound only when the last feeding option is removed, so a map with
            // two options needs two removals before unBindingRegister runs.
            if (sourceDiagramModelServices.isEmpty()) {
                this.getRegisterService().unBindingRegister();
            }
        }
    }

    /**
     * 获取所有选项服务
     *
     * @return
     */
    public Map<OptionService, Wire> getSourceDiagramModelServices() {
        // Returns the map field itself, and deserializeData relies on this to add restored entries
        // through it.
        return sourceDiagramModelServices;
    }

    /**
     * 获得输出源
     *
     * @return
     */
    public DiagramModelService getTargetDiagramModelService() {
        return targetDiagramModelService;
    }

    /**
     * 获得输入源
     *
     * @return
     */
    public DiagramModelService getSourceDiagramModelService() {
        return sourceDiagramModelService;
    }

    /**
     * 寄存器绑定的释放对象
     */
    @Override
    public void release() {
        sourceDiagramModelService.removeSourceDiagramModelService(targetDiagramModelService);
    }

    /**
     * 获得其值
     *
     * @return
     */
    @Override
    public String getValue() {
        // The suffix is added only when an append option is set and its selected item is not
        // noUsed. For example, base "A" with selected value "B" gives "A | B".
        if (appendOption != null && !appendOption.getItemService(appendOption.getSelect()).getValue().equals(OptionService.noUsed)) {
            return super.getValue() + " | " + appendOption.getItemService(appendOption.getSelect()).getValue();
        }
        return super.getValue();
    }

    /**
     * 番外说明
     */
    @Override
    public String getCommentDisplay() {
        if (appendOption != null && !appendOption.getItemService(appendOption.getSelect()).getValue().equals(OptionService.noUsed)) {
            // Appends the selected item's comment, not its value, after ", ".
            return super.getCommentDisplay() + ", " + appendOption.getItemService(appendOption.getSelect()).getComment();
        }
        return super.getCommentDisplay();
    }

    /**
     * 设置附加选项
     *
     * @param optionService
     */
    public void setAppendOption(OptionService optionService) {
        appendOption = optionService;
    }

    @Override
    public void serializeData(Memento memento) {
        Memento registerBindingMemento = new Memento(SerializeContants.RegisterBinding);
        // This type string must match the case label in RegisterBinding.deserializeData that
        // routes back to this class.
        registerBindingMemento.putString("type", "ProviderRegisterBindingType");
        Memento constructorMemento = new Memento(SerializeContants.Constructor);
        constructorMemento.putChild(getDiagramModelServiceInfoMemento(sourceDiagramModelService));
        constructorMemento.putChild(getItemServiceInfoMement(itemService));
        constructorMemento.putChild(new Memento(SerializeContants.RegisterService, this.getRegisterService().getId()));
        registerBindingMemento.putChild(getDiagramModelServiceInfoMemento(targetDiagramModelService));
        registerBindingMemento.putChild(constructorMemento);
        // The child is written only when an append option is set, so on reading, its presence
        // decides whether the option is restored.
        if (appendOption != null) {
            registerBindingMemento.putChild(getOptionServiceInfoMemento(appendOption));
        }

        // Only the option keys are written; the Wire values are not stored.
        Memento sourceDiagramModelServicesMemento = new Memento(SerializeContants.sourceDiagramModelServices);
        for (OptionService optionService : sourceDiagramModelServices.keySet()) {
            sourceDiagramModelServicesMemento.putChild(getOptionServiceInfoMemento(optionService));
        }
        registerBindingMemento.putChild(sourceDiagramModelServicesMemento);
        memento.putChild(registerBindingMemento);
    }


    public static void deserializeData(Memento registerBindingMemento, Allocatable allocatable) {
        Memento constructorMemento = registerBindingMemento.getChild(SerializeContants.Constructor);
        Memento registerMemento = constructorMemento.getChild(SerializeContants.RegisterService);
        RegistersService registersService = allocatable.getAdapter(RegistersService.class);
        RegisterService registerService = registersService.getRegistersService(registerMemento.getId());
        Memento itemInfoMemento = constructorMemento.getChild(SerializeContants.ItemServiceInfo);

        // getDiagramModelService returns null when this child is absent, and the binding is still
        // constructed with that value.
        Memento sourceDiagramModelServiceMemento = constructorMemento.getChild(SerializeContants.DiagramModelServiceInfo);

        DiagramService diagramService = allocatable.getAdapter(DiagramService.class);
        ItemService itemService = RegisterBinding.getItemService(itemInfoMemento, diagramService);
        DiagramModelService sourceDiagramModelService = RegisterBinding.getDiagramModelService(sourceDiagramModelServiceMemento, diagramService);
        ProviderRegisterBinding providerRegisterbinding = new ProviderRegisterBinding(itemService, registerService, sourceDiagramModelService);
        registerService.bindingRegister(providerRegisterbinding);
        itemService.setSerializeRegisterBinding(providerRegisterbinding);
        // This child is read from the outer memento, where serializeData placed the target, not
        // from the constructor child that holds the source.
        Memento targetDiagramModelServiceMemento = registerBindingMemento.getChild(SerializeContants.DiagramModelServiceInfo);
        if (targetDiagramModelServiceMemento != null) {
            providerRegisterbinding.addTargetDiagraModelService(RegisterBinding.getDiagramModelService(targetDiagramModelServiceMemento, diagramService));
        }
        //appendOption
        Memento optionServiceInfoMemento = registerBindingMemento.getChild(SerializeContants.OptionServiceInfo);
        if (optionServiceInfoMemento != null) {
            OptionService optionService = RegisterBinding.getOptionService(optionServiceInfoMemento, diagramService);
            // The item is chosen by the selection string saved under optionServiceSelectInfo and
            // is marked as belonging to this binding.
            optionService.getItemService(optionServiceInfoMemento.getString(SerializeContants.optionServiceSelectInfo)).setSerializeRegisterBinding(providerRegisterbinding);
            providerRegisterbinding.setAppendOption(optionService);
        }
        //sourceDiagramModelServices
        Memento sourceDiagramModelServicesMemento = registerBindingMemento.getChild(SerializeContants.sourceDiagramModelServices);
        // serializeData always writes this child, possibly empty, so for a memento it produced the
        // loop has a list to walk.
        for (Memento sourceDiagramModelServicesOptInfoMemento : sourceDiagramModelServicesMemento.getChildren(SerializeContants.OptionServiceInfo)) {
            OptionService optionService = RegisterBinding.getOptionService(sourceDiagramModelServicesOptInfoMemento, diagramService);
            // Each feeding option is looked up for an item with the bound item's id, so every
            // saved option must contain such an item. The entry is then added with a null Wire.
            optionService.getItemService(itemService.getId()).setSerializeRegisterBinding(providerRegisterbinding);
            providerRegisterbinding.getSourceDiagramModelServices().put(optionService, null);
        }
    }


}
