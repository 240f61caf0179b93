/*
 * RegisterBinding pairs an item with a register; its value and comment come straight from the
 * item, and subclasses add to them. Static helpers record where an item, option or diagram model
 * sits as nested mementos (block, cell, model, option, item, each holding an id) and find it again
 * by walking that same path down from DiagramService. serializeData tags each memento with a
 * "type" string, and deserializeData switches on that string to hand the memento to the class that
 * wrote it. changeRegisterService moves the binding to another register, clearing the old
 * register's binding first.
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
 * 寄存器绑定对象
 */
public class RegisterBinding {
    /**
     * Protected so that subclass serializeData methods can pass it to getItemServiceInfoMement
     * directly.
     */
    protected ItemService itemService;
    private RegisterService registerService;

    /**
     * Leaves both fields null. getCommentDisplay then returns "", while getValue and
     * getItemService would throw a NullPointerException.
     */
    public RegisterBinding() {

    }

    /**
     * 构造函数
     *
     * @param itemService     模块项
     * @param registerService 寄存器服务
     */
    public RegisterBinding(ItemService itemService, RegisterService registerService) {
        this.itemService = itemService;
        this.registerService = registerService;
    }

    /**
     * 返回模块项id
     */
    public String getItemService() {
        // Despite its name, this returns the item's id; getItemServiceObject returns the item
        // itself.
        return itemService.getId();
    }


    public ItemService getItemServiceObject() {
        return itemService;
    }

    /**
     * 获取说明信息
     */
    public String getCommentDisplay() {
        // A binding without an item yields an empty comment rather than failing.
        if (itemService != null) {
            return itemService.getComment();
        }
        return "";
    }

    /**
     * 获取寄存器服务
     */
    public RegisterService getRegisterService() {
        return registerService;
    }

    /**
     * 设置寄存器服务
     *
     * @param registerService 寄存器服务
     */
    protected void setRegisterService(RegisterService registerService) {
        this.registerService = registerService;
    }

    /**
     * 寄存器绑定的释放对象
     */
    public void release() {

    }

    /**
     * 获得其值
     *
     * @return
     */
    public String getValue() {
        // Subclasses build on this value, adding a " | " suffix when an extra option is in use.
        return itemService.getValue();
    }

    /**
     * 更换寄存器服务,直接独占绑定
     *
     * @param registerService
     */
    public void changeRegisterService(RegisterService registerService) {
        // The order matters. The old register is cleared while it is still the current one, and
        // only then is this binding bound to the new register. Swapping the first two steps would
        // clear the new register instead of the old one.
        getRegisterService().bindingRegister(null);
        setRegisterService(registerService);
        getRegisterService().bindingRegister(this);
    }

    /**
     * 获得当前项的信息
     *
     * @param itemService
     * @return
     */
    protected static final Memento getItemServiceInfoMement(ItemService itemService) {
        // Builds ItemServiceInfo > BlockService > CellService > DiagramModelService >
        // OptionService > ItemService, each holding an id. The casts require the model's parent to
        // be a CellService whose parent is a BlockService.
        Memento itemServicesInfoMemento = new Memento(SerializeContants.ItemServiceInfo);
        Memento itemServiceMemento = new Memento(SerializeContants.ItemService, itemService.getId());
        OptionService optionService = itemService.getOptionService();
        Memento optionServiceMemento = new Memento(SerializeContants.OptionService, optionService.getId());
        optionServiceMemento.putChild(itemServiceMemento);
        DiagramModelService diagramModelService = optionService.getParentDiagramModelService();
        Memento diagramModelServiceMemento = new Memento(SerializeContants.DiagramModelService, diagramModelService.getId());
        diagramModelServiceMemento.putChild(optionServiceMemento);
        CellService cellService = (CellService) diagramModelService.getParent();
        Memento cellServiceMemento = new Memento(SerializeContants.CellService, cellService.getId());
        cellServiceMemento.putChild(diagramModelServiceMemento);
        BlockService blockService = (BlockService) cellService.getParent();
        Memento blockServiceMemento = new Memento(SerializeContants.BlockService, blockService.getId());
        blockServiceMemento.putChild(cellServiceMemento);
        itemServicesInfoMemento.putChild(blockServiceMemento);
        return itemServicesInfoMemento;
    }

    /**
     * 获得当前项
     *
     * @param memento
     * @param diagramService
     * @return
     */
    protected static final ItemService getItemService(Memento memento, DiagramService diagramService) {
        // A null memento gives null. Otherwise the method descends the chain written by
        // getItemServiceInfoMement one level at a time and resolves the item with
        // getAnyItemService.
        if (memento != null) {
            Memento blockMemento = memento.getChild(SerializeContants.BlockService);
            BlockService blockService = diagramService.getBlockService(blockMemento.getId());
            Memento cellServiceMemento = blockMemento.getChild(SerializeContants.CellService);
            CellService cellService = blockService.getCellService(cellServiceMemento.getId());
            Memento diagramServiceMemento = cellServiceMemento.getChild(SerializeContants.DiagramModelService);
            DiagramModelService diagramModelService = cellService.getDiagramModelService(diagramServiceMemento.getId());
            Memento optionMemento = diagramServiceMemento.getChild(SerializeContants.OptionService);
            OptionService optionService = diagramModelService.getOptionService(optionMemento.getId());
            Memento itemMemento = optionMemento.getChild(SerializeContants.ItemService);
            ItemService itemService = optionService.getAnyItemService(itemMemento.getId());
            return itemService;
        }
        return null;
    }

    /**
     * 获得选项.
     *
     * @param memento
     * @param diagramService
     * @return
     */
    protected static final OptionService getOptionService(Memento memento, DiagramService diagramService) {
        // Unlike the item and model readers, this has no null guard, so the memento must be
        // present. It ignores optionServiceSelectInfo, which callers read themselves when they
        // need the selected item.
        Memento blockMemento = memento.getChild(SerializeContants.BlockService);
        BlockService blockService = diagramService.getBlockService(blockMemento.getId());
        Memento cellServiceMemento = blockMemento.getChild(SerializeContants.CellService);
        CellService cellService = blockService.getCellService(cellServiceMemento.getId());
        Memento diagramServiceMemento = cellServiceMemento.getChild(SerializeContants.DiagramModelService);
        DiagramModelService diagramModelService = cellService.getDiagramModelService(diagramServiceMemento.getId());
        Memento optionMemento = diagramServiceMemento.getChild(SerializeContants.OptionService);
        OptionService optionService = diagramModelService.getOptionService(optionMemento.getId());
        return optionService;
    }


    /**
     * 根据Memento返回这个模块项的父模块项的父模块
     *
     * @param memento
     * @param diagramService
     * @return
     */
    protected static final DiagramModelService getDiagramModelService(Memento memento, DiagramService diagramService) {
        // Reads block, cell and model ids and stops at the model, which matches the shape written
        // by getDiagramModelServiceInfoMemento. A null memento gives null.
        if (memento != null) {
            Memento blockMemento = memento.getChild(SerializeContants.BlockService);
            BlockService blockService = diagramService.getBlockService(blockMemento.getId());
            Memento cellServiceMemento = blockMemento.getChild(SerializeContants.CellService);
            CellService cellService = blockService.getCellService(cellServiceMemento.getId());
            Memento diagramServiceMemento = cellServiceMemento.getChild(SerializeContants.DiagramModelService);
            DiagramModelService diagramModelService = cellService.getDiagramModelService(diagramServiceMemento.getId());
            return diagramModelService;
        }
        return null;
    }

    /**
     * Writes the same chain as getItemServiceInfoMement but ends at the option. The option's
     * current selection key is stored as a string on the outer memento so that readers can pick
     * the selected item later.
     */
    protected static final Memento getOptionServiceInfoMemento(OptionService optionService) {
        Memento optionServiceInfoMemento = new Memento(SerializeContants.OptionServiceInfo);
        optionServiceInfoMemento.putString(SerializeContants.optionServiceSelectInfo, optionService.getSelect());
        Memento optionServiceMemento = new Memento(SerializeContants.OptionService, optionService.getId());
        DiagramModelService diagramModelService = optionService.getParentDiagramModelService();
        Memento diagramModelServiceMemento = new Memento(SerializeContants.DiagramModelService, diagramModelService.getId());
        diagramModelServiceMemento.putChild(optionServiceMemento);
        CellService cellService = (CellService) diagramModelService.getParent();
        Memento cellServiceMemento = new Memento(SerializeContants.CellService, cellService.getId());
        cellServiceMemento.putChild(diagramModelServiceMemento);
        BlockService blockService = (BlockService) cellService.getParent();
        Memento blockServiceMemento = new Memento(SerializeContants.BlockService, blockService.getId());
        blockServiceMemento.putChild(cellServiceMemento);
        optionServiceInfoMemento.putChild(blockServiceMemento);
        return optionServiceInfoMemento;
    }

    /**
     * The chain ends at the model level, which is the form getDiagramModelService reads back.
     */
    protected static final Memento getDiagramModelServiceInfoMemento(DiagramModelService diagramModelService) {
        Memento diagramModelServiceInfo = new Memento(SerializeContants.DiagramModelServiceInfo);
        Memento diagramModelServiceMemento = new Memento(SerializeContants.DiagramModelService, diagramModelService.getId());
        CellService cellService = (CellService) diagramModelService.getParent();
        Memento cellServiceMemento = new Memento(SerializeContants.CellService, cellService.getId());
        cellServiceMemento.putChild(diagramModelServiceMemento);
        BlockService blockService = (BlockService) cellService.getParent();
        Memento blockServiceMemento = new Memento(SerializeContants.BlockService, blockService.getId());
        blockServiceMemento.putChild(cellServiceMemento);
        diagramModelServiceInfo.putChild(blockServiceMemento);
        return diagramModelServiceInfo;
    }


    /**
     * The base form writes only a constructor child holding the item info and the register id,
     * with no model or option entries.
     */
    public void serializeData(Memento memento) {
        Memento registerBindingMemento = new Memento(SerializeContants.RegisterBinding);
        registerBindingMemento.putString("type", "RegisterBinding");
        Memento constructorMemento = new Memento(SerializeContants.Constructor);
        constructorMemento.putChild(getItemServiceInfoMement(itemService));
        constructorMemento.putChild(new Memento(SerializeContants.RegisterService, registerService.getId()));
        registerBindingMemento.putChild(constructorMemento);
        memento.putChild(registerBindingMemento);
    }

    /**
     * The item is marked with the new binding before the binding is attached to the register.
     */
    private static void internalDeserializeData(Memento memento, Allocatable allocatable) {
        Memento constructorMemento = memento.getChild(SerializeContants.Constructor);
        Memento registerMemento = constructorMemento.getChild(SerializeContants.RegisterService);
        RegistersService registersService = allocatable.getAdapter(RegistersService.class);
        RegisterService registerService = registersService.getRegistersService(registerMemento.getId());
        Memento itemInfoMemento = constructorMemento.getChild(SerializeContants.ItemServiceInfo);
        DiagramService diagramService = allocatable.getAdapter(DiagramService.class);
        ItemService itemService = getItemService(itemInfoMemento, diagramService);
        RegisterBinding registerBinding = new RegisterBinding(itemService, registerService);
        itemService.setSerializeRegisterBinding(registerBinding);
        registerService.bindingRegister(registerBinding);
    }

    /**
     * The switch runs on the "type" string each serializeData wrote. Any value without a matching
     * case throws IllegalArgumentException, so a new binding type needs a case here.
     */
    public static void deserializeData(Memento memento, Allocatable allocatable) {
        String type = memento.getString("type");
        switch (type) {
            case "RegisterBinding":
                internalDeserializeData(memento, allocatable);
                break;
            case "EventSourceRegisterBinding":
                EventsourceRegisterBinding.deserializeData(memento, allocatable);
                break;
            case "OutPutSourceRegisterBinding":
                OutputSourceRegisterBinding.deserializeData(memento, allocatable);
                break;
            case "OptionServicesRegisterBinding":
                OptionServicesRegisterBinding.deserializeData(memento, allocatable);
                break;
            case "ProviderRegisterBindingType":
                ProviderRegisterBinding.deserializeData(memento, allocatable);
                break;
            default:
                throw new IllegalArgumentException("Unexpected value: " + type);
        }

    }

}
