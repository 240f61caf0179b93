/*
 * OutputSourceRegisterBinding ties a register to an item whose displayed comment names a target
 * diagram model, with an optional invert marker. The constructor records the source model and
 * finds the sibling option whose id is the item's option id plus "neg".
 * addTargetDiagraModelService then sets the target and registers it on the source model, and
 * release undoes that registration. getCommentDisplay and getValue read the selected item of the
 * "neg" option and append invert information when that item is not noUsed. serializeData and
 * deserializeData write and rebuild the constructor arguments and the target so that the same
 * registration is restored.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.BlockService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.CellService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.ItemService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegisterService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegistersService;

/**
 * 输出源的寄存器绑定对象
 *
 */
public class OutputSourceRegisterBinding extends RegisterBinding {
    /**
     * Null until addTargetDiagraModelService runs; while it is null, getCommentDisplay returns an
     * empty string.
     */
    private DiagramModelService targetDiagramModelService;
    private DiagramModelService sourceDiagramModelService;
    /**
     * Its selected item decides whether ",Invert" and the " | " suffix are added to the comment
     * and the value.
     */
    private OptionService negOptionService;


    /**
     * 构造函数
     *
     * @param itemService         模块项
     * @param registerService     寄存器服务
     * @param diagramModelService 模块项父对象选项服务的父
     */
    public OutputSourceRegisterBinding(ItemService itemService, RegisterService registerService, DiagramModelService diagramModelService) {
        super(itemService, registerService);
        sourceDiagramModelService = diagramModelService;
        // The lookup goes through the parent model of the item's own option, so an option with id
        // "out1" pairs with the sibling option "out1neg" in that same model.
        negOptionService = itemService.getOptionService().getParentDiagramModelService().getOptionService(itemService.getOptionService().getId() + "neg");
    }

    /**
     * 设置目标模块服务
     *
     * @param diagramModelService
     */
    public void addTargetDiagraModelService(DiagramModelService diagramModelService) {
        targetDiagramModelService = diagramModelService;
        // release removes whatever target is current when it runs, so the target set here is the
        // one it later unregisters from the source model.
        sourceDiagramModelService.addSourceDiagramModelService(targetDiagramModelService);
    }

    /**
     * 获得输出源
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
     * 获取说明信息
     */
    @Override
    public String getCommentDisplay() {
        if (targetDiagramModelService != null) {
            String comment = "L{blockNumber} {cellName} output";
            // The target's parent is cast to CellService (see also the else branch) and that
            // parent's parent to BlockService, so the target must sit in a cell inside a block.
            BlockService blockService = (BlockService) targetDiagramModelService.getParent().getParent();
            comment = comment.replace("{blockNumber}", blockService.getBlockNumber());
            // Ids that contain "flipflop" but not "selector" use the target's own display. All
            // others use the enclosing cell's display with "Cell" replaced, for example block
            // number "3" and cell display "Cell 2" give "L3 Logic circuit 2 output".
            if (targetDiagramModelService.getId().contains("flipflop") && !targetDiagramModelService.getId().contains("selector")) {
                comment = comment.replace("{cellName}", targetDiagramModelService.getDisplay());
            } else {
                CellService cellService = (CellService) targetDiagramModelService.getParent();
                comment = comment.replace("{cellName}", cellService.getDisplay().replace("Cell", "Logic circuit"));
            }

            // The marker is added for any selected "neg" item whose value is not
            // OptionService.noUsed.
            if (!negOptionNouse()) {
                return comment + ",Invert";
            }
            return comment;
        }
        return "";
    }

    /**
     * 否定选项是否未被使用
     *
     * @return
     */
    private boolean negOptionNouse() {
        // Returns true when the selected item's value equals OptionService.noUsed; both callers
        // negate it to test whether invert is in effect.
        return negOptionService.getItemService(negOptionService.getSelect()).getValue().equals(OptionService.noUsed);
    }

    /**
     * 获取要显示的值
     */
    @Override
    public String getValue() {
        if (!negOptionNouse()) {
            // With a base value "A" and a selected "neg" item value "B", the result is "A | B".
            return super.getValue() + " | " + negOptionService.getItemService(negOptionService.getSelect()).getValue();
        } else {
            return super.getValue();
        }
    }

    /**
     * 释放寄存器绑定的相关对象
     */
    @Override
    public void release() {
        // Reverses the addSourceDiagramModelService call made in addTargetDiagraModelService,
        // using the current target.
        sourceDiagramModelService.removeSourceDiagramModelService(targetDiagramModelService);
    }

    /**
     * The constructor child holds the source model, the item and the register id. The target model
     * is written as a DiagramModelServiceInfo child directly under the binding memento.
     */
    @Override
    public void serializeData(Memento memento) {
        Memento registerBindingMemento = new Memento(SerializeContants.RegisterBinding);
        registerBindingMemento.putString("type", "OutPutSourceRegisterBinding");
        Memento constructorMemento = new Memento(SerializeContants.Constructor);
        constructorMemento.putChild(getDiagramModelServiceInfoMemento(sourceDiagramModelService));
        constructorMemento.putChild(getItemServiceInfoMement(itemService));
        constructorMemento.putChild(new Memento(SerializeContants.RegisterService, this.getRegisterService().getId()));
        registerBindingMemento.putChild(getDiagramModelServiceInfoMemento(targetDiagramModelService));
        registerBindingMemento.putChild(constructorMemento);
        memento.putChild(registerBindingMemento);

    }

    /**
     * Rebuilds through the real constructor and addTargetDiagraModelService, so the "neg" option
     * lookup and the source-model registration happen just as they do at runtime. If the
     * constructor memento has no DiagramModelServiceInfo child, no binding is created.
     */
    public static void deserializeData(Memento registerBindingMemento, Allocatable allocatable) {
        Memento constructorMemento = registerBindingMemento.getChild(SerializeContants.Constructor);
        Memento registerMemento = constructorMemento.getChild(SerializeContants.RegisterService);
        RegistersService registersService = allocatable.getAdapter(RegistersService.class);
        RegisterService registerService = registersService.getRegistersService(registerMemento.getId());
        Memento itemInfoMemento = constructorMemento.getChild(SerializeContants.ItemServiceInfo);
        Memento diagramModelInfoMemento = constructorMemento.getChild(SerializeContants.DiagramModelServiceInfo);
        DiagramService diagramService = allocatable.getAdapter(DiagramService.class);
        ItemService itemService = RegisterBinding.getItemService(itemInfoMemento, diagramService);
        if (diagramModelInfoMemento != null) {
            DiagramModelService diagramModelService = RegisterBinding.getDiagramModelService(diagramModelInfoMemento, diagramService);
            OutputSourceRegisterBinding outputSourceRegisterBinding = new OutputSourceRegisterBinding(itemService, registerService, diagramModelService);
            registerService.bindingRegister(outputSourceRegisterBinding);
            itemService.setSerializeRegisterBinding(outputSourceRegisterBinding);
            // This child has the same tag as the source entry but is read from the outer memento,
            // so it yields the target written by serializeData rather than the source.
            Memento diagramModelServiceMemento = registerBindingMemento.getChild(SerializeContants.DiagramModelServiceInfo);
            if (diagramModelServiceMemento != null) {
                outputSourceRegisterBinding.addTargetDiagraModelService(RegisterBinding.getDiagramModelService(diagramModelServiceMemento, diagramService));
            }
        }
    }
}
