/*
 * Ties an event option item to a register and links the item's source diagram model to the option
 * services that use it. The three-argument constructor copies the display, short name and source
 * type from the item onto the source model. Adding or removing a target option also adds or
 * removes this source model on that option's parent diagram model. Removing the last target
 * releases the register and the event source item's binding. serializeData writes a
 * RegisterBinding memento that deserializeData reads back to rebuild the binding and its links.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.EventOptionItemService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.ItemService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegisterService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegistersService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Wire;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class EventsourceRegisterBinding extends RegisterBinding {
    /**
     * Keys are the target option services and every value stays null. Insertion order is kept, so
     * serialized targets come out in the order they were added.
     */
    private Map<OptionService, Wire> targetDiagramModelServices;

    private DiagramModelService sourceDiagramModelService;

    /**
     * @param itemService the event option item service
     * @param registerService the bound register service
     * @param diagramModelService the source diagram model service
     */
    public EventsourceRegisterBinding(ItemService itemService, RegisterService registerService, DiagramModelService diagramModelService) {

        super(itemService, registerService);
        this.targetDiagramModelServices = new LinkedHashMap<OptionService, Wire>();
        this.sourceDiagramModelService = diagramModelService;
        // The item must be an EventOptionItemService, or these casts throw. Its labels are pushed
        // onto the source model once, here.
        this.sourceDiagramModelService.setDisplay(itemService.getDisplay());
        this.sourceDiagramModelService.setShortname(((EventOptionItemService)itemService).getShortname());
        this.sourceDiagramModelService.setSourceType(((EventOptionItemService)itemService).getSourceType());
    }

    /**
     * This form leaves the target map and source model unset, so the target methods and
     * serialization work only on bindings made with the three-argument constructor.
     */
    public EventsourceRegisterBinding(ItemService itemService, RegisterService registerService) {

        super(itemService, registerService);
    }

    public void addTargetDiagraModelService(OptionService optionService) {

        this.targetDiagramModelServices.put(optionService, null);
        // Each added target also registers this binding's source model with the option's parent
        // diagram model, so the diagram sees the link.
        optionService.getParentDiagramModelService().addSourceDiagramModelService(this.sourceDiagramModelService);
    }

    public void removeTargetDiagramModelService(OptionService optionService) {

        // Removing an option that is not a target does nothing, including no register unbinding.
        if (this.targetDiagramModelServices.containsKey(optionService)) {
            this.targetDiagramModelServices.remove(optionService);
            optionService.getParentDiagramModelService().removeSourceDiagramModelService(this.sourceDiagramModelService);
            // When the last target goes, the register is unbound and the event source item drops
            // its binding register, so the binding is no longer attached to either.
            if (this.targetDiagramModelServices.isEmpty()) {
                this.getRegisterService().unBindingRegister();
                ((EventOptionItemService)itemService).getEventSourceItemService().removeBindingRegister();
            }
        }
    }

    public DiagramModelService getSourceDiagramModelService() {

        return this.sourceDiagramModelService;
    }

    public Set<OptionService> getInuseOptionServices() {

        // This is the map's live key view, in insertion order.
        return this.targetDiagramModelServices.keySet();
    }

    @Override
    public void serializeData(Memento memento) {

        Memento registerBindingMemento = new Memento(SerializeContants.RegisterBinding);
        // The type string names this class, so the reader of the stored data can pick the right
        // deserializer.
        registerBindingMemento.putString("type", "EventSourceRegisterBinding");
        Memento constructorMemento = new Memento(SerializeContants.Constructor);

        // The constructor child holds the three things the constructor needs: source model info,
        // item info and the register id. Targets are stored as siblings of that child.
        constructorMemento.putChild(getDiagramModelServiceInfoMemento(this.sourceDiagramModelService));
        constructorMemento.putChild(getItemServiceInfoMement(this.itemService));
        constructorMemento.putChild(new Memento(SerializeContants.RegisterService, this.getRegisterService().getId()));

        for (OptionService optionService : this.targetDiagramModelServices.keySet()) {
            registerBindingMemento.putChild(getOptionServiceInfoMemento(optionService));
        }

        registerBindingMemento.putChild(constructorMemento);
        memento.putChild(registerBindingMemento);
    }

    public static void deserializeData(Memento memento, Allocatable allocatable) {

        Memento constructorMemento = memento.getChild(SerializeContants.Constructor);
        Memento registerMemento = constructorMemento.getChild(SerializeContants.RegisterService);

        RegistersService registersService = allocatable.getAdapter(RegistersService.class);
        // The register is looked up by the id stored in the constructor child.
        RegisterService registerService = registersService.getRegistersService(registerMemento.getId());

        Memento itemInfoMemento = constructorMemento.getChild(SerializeContants.ItemServiceInfo); 
        Memento diagramModelInfoMemento = constructorMemento.getChild(SerializeContants.DiagramModelServiceInfo);
        DiagramService diagramService = allocatable.getAdapter(DiagramService.class);
        ItemService itemService = getItemService(itemInfoMemento, diagramService);
        DiagramModelService diagramModelService = getDiagramModelService(diagramModelInfoMemento, diagramService);

        EventsourceRegisterBinding eventsourceRegisterBinding = new EventsourceRegisterBinding(itemService, registerService, diagramModelService);
        // The new binding is attached to the register and to the event source item before targets
        // are added, in the same way a live binding would be attached.
        registerService.bindingRegister(eventsourceRegisterBinding);
        ((EventOptionItemService)itemService).getEventSourceItemService().bindingRegister(eventsourceRegisterBinding);
        itemService.setSerializeRegisterBinding(eventsourceRegisterBinding);
        for (Memento optionserviceInfoMemento : memento.getChildren(SerializeContants.OptionServiceInfo)) {
            OptionService optionService = getOptionService(optionserviceInfoMemento, diagramService);
            // Each option's item with the same id as the bound item is also given this binding,
            // and then the option is added back as a target.
            optionService.getItemService(itemService.getId()).setSerializeRegisterBinding(eventsourceRegisterBinding);
            eventsourceRegisterBinding.addTargetDiagraModelService(getOptionService(optionserviceInfoMemento, diagramService));
        }
    }

}
