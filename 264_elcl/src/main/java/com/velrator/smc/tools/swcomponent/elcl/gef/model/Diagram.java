/*
 * Diagram is the root model of the diagram. It holds its children in an insertion-ordered map
 * keyed by id and announces changes through property changes named "Add", "Remove", "Neg" and
 * "NotNeg". Every change also marks the Allocatable dirty. setAllocatable must come before
 * InitializeGraphicsInformation, which creates the map and adds six background children through
 * addChild. It must also come before initDiagram, which attaches the diagram to the DiagramService
 * and hooks listeners onto the option services, chosen by substrings of their ids. Those listeners
 * bind and release registers, reset unused services, toggle the interrupt priority controls and
 * push output negation to source services.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.OptionServicesRegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.OutputSourceRegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.RegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.InputDiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.ItemService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.DiagramModelServiceInuseChangeListener;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.Event;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.OptionEvent;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.OptionServiceSelectionListener;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegisterService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegistersService;
import com.velrator.smc.tools.swcomponent.elcl.composite.dialog.Constants;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.DiagramEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud.BackGroudLabelModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud.BackGroudModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud.InputBackGroudModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud.InputLabelBackGroudModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud.OutputBackGroudModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud.OutputLabelBackGroudModel;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.draw2d.geometry.Rectangle;

public class Diagram extends AbstractModel
{
   /**
    * Used by addChild, removeChild and the awake methods to mark dirty, and by initDiagram and the
    * listeners to reach adapters and the configuration. It must be set before any of them run.
    */
   private Allocatable allocatable;
   private DiagramService diagramService;
   /**
    * Stays null until InitializeGraphicsInformation runs, so addChild, removeChild and the child
    * getters depend on that call.
    */
   private Map<String, AbstractModel> childrenMap;
   private DiagramEditPart diagramEditPart;

   public DiagramEditPart getDiagramEditPart()
   {
      return this.diagramEditPart;
   }

   public void setDiagramEditPart(DiagramEditPart diagramEditPart)
   {
      this.diagramEditPart = diagramEditPart;
   }

   public Allocatable getAllocatable()
   {
      return this.allocatable;
   }

   public void setAllocatable(Allocatable allocatable)
   {
      this.allocatable = allocatable;
   }

   /**
    * @param id
    *           the id of the child in the childrenMap
    * @param subModel
    *           the child, sent with the "Add" property change
    */
   public void addChild(String id, AbstractModel subModel)
   {
      // A child added under an existing id replaces the old entry. The event still carries only
      // the new model.
      childrenMap.put(id, subModel);
      this.firePropertyChange("Add", null, subModel);
      // Each structural change marks the allocatable dirty after the event has been sent.
      allocatable.setDirty(true);
   }

   /**
    * @param id
    *           the id of the child in the childrenMap
    * @param subModel
    *           the child, sent with the "Remove" property change
    */
   public void removeChild(String id, AbstractModel subModel)
   {
      // The removal is by id. The event carries the subModel argument, which is not checked
      // against the entry actually removed.
      childrenMap.remove(id);
      this.firePropertyChange("Remove", null, subModel);
      allocatable.setDirty(true);
   }

   /**
    * @param id
    *           the id of the child in the childrenMap
    * @param subModel
    *           the child, sent with the "Neg" property change
    */
   @Override
   public void awakeChildNeg(String id, AbstractModel subModel)
   {
      // The map is left unchanged. Only listeners on "Neg" react, and the allocatable is marked
      // dirty.
      this.firePropertyChange("Neg", null, subModel);
      allocatable.setDirty(true);
   }

   public void awakeChildNotNeg(String id, AbstractModel subModel)
   {
      // This mirrors awakeChildNeg with the "NotNeg" property, again without touching the map.
      this.firePropertyChange("NotNeg", null, subModel);
      allocatable.setDirty(true);
   }

   /**
    * @return All the child of diagram
    */
   public Collection<AbstractModel> getChildren()
   {
      // Returns a live view in insertion order, so the background children come first, in the
      // order InitializeGraphicsInformation added them.
      return childrenMap.values();
   }

   /**
    * @return all the child and their id
    */
   public Map<String, AbstractModel> getChildrenMap()
   {
      // Returns the map itself. Changes made through it fire no property change and do not mark
      // the allocatable dirty.
      return childrenMap;
   }

   @Override
   public Rectangle getConstraint()
   {
      // The diagram itself has no layout rectangle, so it returns null.
      return null;
   }

   public void InitializeGraphicsInformation()
   {
      // Creating a new map drops any earlier children. The six addChild calls below then each fire
      // "Add" and set dirty, which is why allocatable must already be set.
      childrenMap = new LinkedHashMap<String, AbstractModel>();
      // Background Gudeline
      addChild("initialinput", new InputBackGroudModel());
      addChild("initialinputlabel", new InputLabelBackGroudModel());
      addChild("initialblock", new BackGroudModel());
      addChild("initialblocklabel", new BackGroudLabelModel());
      addChild("initialoutput", new OutputBackGroudModel());
      addChild("initialoutputlabel", new OutputLabelBackGroudModel());
   }

   public void initDiagram()
   {
      // The DiagramService comes from the allocatable's adapter. The diagram registers itself with
      // it before any listener is attached.
      diagramService = allocatable.getAdapter(DiagramService.class);
      diagramService.attachDiagramModel(this);
      for (DiagramModelService diagramModelService : diagramService.getDiagramModelServices())
      {
         // Every diagram model service gets the in-use listener, including input ones. Only the
         // option listeners below are skipped for input services.
         diagramModelService.addDiagramModelServiceInuseChangeListener(diagramModelServiceInuseChangeListener);
         // Ignore The InputDiagramModelService
         if (diagramModelService instanceof InputDiagramModelService)
         {
            // Input diagram model services get no option listeners, so changes to their options
            // bind no registers here.
            continue;
         }
         // The checks below are independent, not exclusive. An id containing both "source" and
         // "output" gets both the source listener and the output listener.
         for (OptionService optionService : diagramModelService.getOptionServices())
         {
            if (optionService.getId().contains("source"))
            {
               optionService.addOptionServiceSelectionListener(inputSourceChangeListener);
            }
            // Ids with "output" are split on "neg": plain output ids get register binding, while
            // output negation ids get outputNegChangeListener.
            if (optionService.getId().contains("output") && !optionService.getId().contains("neg"))
            {
               optionService.addOptionServiceSelectionListener(outputOptionServiceSelectionListener);
            }
            if (optionService.getId().contains("neg") && optionService.getId().contains("output"))
            {
               optionService.addOptionServiceSelectionListener(outputNegChangeListener);
            }

            if (optionService.getId().contains("interruptuse"))
            {
               optionService.addOptionServiceSelectionListener(interruptUseChangeListener);
            }
            if (optionService.getId().contains("interruptcategory"))
            {
               optionService.addOptionServiceSelectionListener(interruptCategorySelectionListener);
            }
         }
      }
   }

   /**
    * Enables or disables the interrupt binding and the priority controls
    */
   private OptionServiceSelectionListener interruptUseChangeListener = new OptionServiceSelectionListener()
   {
      @Override
      public void selectionChanged(Event event)
      {
         // Only the exact new value "check" enables. Any other value disables both the interrupt
         // binding and the priority combo and label.
         OptionEvent optionEvent = (OptionEvent) event;
         if (optionEvent.getNewValue().equals("check"))
         {
            allocatable.getAdapter(AllocatableInterruptSource.class).getFeatureInterruptBinding().refreshBindingEffective(true);
            allocatable.getConfiguration().getCmbPriority().setEnabled(true);
            allocatable.getConfiguration().getLblPriority().setEnabled(true);
         }
         else
         {
            allocatable.getAdapter(AllocatableInterruptSource.class).getFeatureInterruptBinding().refreshBindingEffective(false);
            allocatable.getConfiguration().getCmbPriority().setEnabled(false);
            allocatable.getConfiguration().getLblPriority().setEnabled(false);
         }
      }
   };
   private OptionServiceSelectionListener interruptCategorySelectionListener = new OptionServiceSelectionListener()
   {
      @Override
      public void selectionChanged(Event event)
      {
         OptionEvent optionEvent = (OptionEvent) event;
         String priorityLevelString = optionEvent.getNewValue();
         // Only the last character of the new value is read and parsed as a digit. "level3" gives
         // 3, but "level12" gives 2. A non-digit last character makes Integer.parseInt throw, and
         // an empty value makes charAt throw.
         int priorityLevel = Integer.parseInt("" + priorityLevelString.charAt(priorityLevelString.length() - 1));
         // The parsed level goes straight to the interrupt priority of the allocatable's interrupt
         // source binding.
         allocatable.getAdapter(AllocatableInterruptSource.class).getFeatureInterruptBinding().getInterruptPriority().changePriority(priorityLevel);
      }
   };

   /**
    * Output Using An Optionservice binding a ItemService and selectItem Binding
    * it's register
    */
   private OptionServiceSelectionListener outputOptionServiceSelectionListener = new OptionServiceSelectionListener()
   {
      @Override
      public void selectionChanged(Event event)
      {
         // The event object must be an OptionService, because the cast here has no check.
         OptionEvent optionEvent = (OptionEvent) event;
         OptionService optionService = (OptionService) optionEvent.getEventObject();
         // release old itemservice
         if (optionService.getAnyItemService(optionEvent.getOldValue()) != null)
         {
            // The old value is looked up with getAnyItemService, and its register is released only
            // if an item is found.
            optionService.getAnyItemService(optionEvent.getOldValue()).releaseRegister();
         }
         // binding new itemservice
         if (optionService.getItemService(optionEvent.getNewValue()) != null)
         {
            // The new value is looked up with getItemService, not getAnyItemService as the release
            // step does. It is bound only if found.
            optionService.getItemService(optionEvent.getNewValue()).bindingRegister();
         }
      }
   };

   /**
    * Releases the register of the old source item and binds the register of the
    * new one.
    */
   private OptionServiceSelectionListener inputSourceChangeListener = new OptionServiceSelectionListener()
   {
      @Override
      public void selectionChanged(Event event)
      {
         OptionEvent optionEvent = (OptionEvent) event;
         OptionService optionService = (OptionService) optionEvent.getEventObject();
         // Ignore The InputDiagramModelService
         if (optionService.getParentDiagramModelService() instanceof InputDiagramModelService)
         {
            // This second check covers source options on input services, even though initDiagram
            // does not attach this listener to them.
            return;
         }
         // release binding
         if (optionService.getAnyItemService(optionEvent.getOldValue()) != null)
         {
            // Release comes before bind, so a register that is both the old and the new item ends
            // up bound.
            optionService.getAnyItemService(optionEvent.getOldValue()).releaseRegister();
         }
         // binding new itemservice
         if (optionService.getAnyItemService(optionEvent.getNewValue()) != null)
         {
            optionService.getAnyItemService(optionEvent.getNewValue()).bindingRegister();
         }

      }
   };

   /**
    * Resets a diagram model service when it goes out of use and binds or
    * releases the register of its ctrl option service.
    */
   private DiagramModelServiceInuseChangeListener diagramModelServiceInuseChangeListener = new DiagramModelServiceInuseChangeListener()
   {
      @Override
      public void inusedChanged(Event event)
      {

         // The event status is true when the service comes into use and false when it leaves use.
         DiagramModelService diagramModelService = (DiagramModelService) event.getEventObject();
         // not in use, should go back to reset status
         if (!event.status())
         {
            // A service leaving use is put back to its reset settings before its ctrl register
            // binding is removed.
            diagramModelService.backResetSetting();
         }
         // bind or release the register of the ctrl option service
         OptionService ctrlOptionService = diagramModelService.getOptionService(Constants.ctrl);
         // Services without a ctrl option skip the register handling entirely.
         if (ctrlOptionService != null)
         {
            RegistersService registersService = ctrlOptionService.getAllocatable().getAdapter(RegistersService.class);
            // The register is found through the RegistersService adapter, using the ctrl option's
            // register source.
            RegisterService registerService = registersService.getRegistersService(ctrlOptionService.getRegisterSource());
            if (event.status())
            {
               OptionServicesRegisterBinding optionServiceRegisterBinding = null;
               // When the register is already bound, its binding is reused and cast to
               // OptionServicesRegisterBinding. This lets several ctrl options share one binding.
               if (registerService.isBinding())
               {
                  optionServiceRegisterBinding = (OptionServicesRegisterBinding) registerService.getRegisterBinding();

               }
               else
               {
                  // When the register has no binding yet, a new binding is created and bound to
                  // the register before any option is added to it.
                  optionServiceRegisterBinding = new OptionServicesRegisterBinding(registerService);
                  optionServiceRegisterBinding.getRegisterService().bindingRegister(optionServiceRegisterBinding);
               }
               // The option and the binding are linked both ways, so the release branch can later
               // find the binding from the option.
               ctrlOptionService.setRegisterBinding(optionServiceRegisterBinding);
               optionServiceRegisterBinding.addOptionService(ctrlOptionService);
            }
            else
            {
               // An option that was never bound has a null binding and is left as it is.
               RegisterBinding registerBinding = ctrlOptionService.getRegisterBinding();
               if (registerBinding != null)
               {
                  ((OptionServicesRegisterBinding) registerBinding).removeOptionService(ctrlOptionService);
                  // Clearing the option's reference after removing it from the binding keeps a
                  // second release from removing it twice.
                  ctrlOptionService.setRegisterBinding(null);
               }
            }
         }
      }
   };

   /**
    * Change the neg of device when NEG change
    */
   private OptionServiceSelectionListener outputNegChangeListener = new OptionServiceSelectionListener()
   {
      @Override
      public void selectionChanged(Event event)
      {
         // An output negation option is tied to its output option by id: the option whose id is
         // this one's id with "neg" removed. "output0neg" maps to "output0".
         OptionEvent optionEvent = (OptionEvent) event;
         OptionService optionService = (OptionService) optionEvent.getEventObject();
         DiagramModelService diagramModelService = optionService.getParentDiagramModelService();
         OptionService outputOptionService = diagramModelService.getOptionService(optionService.getId().replace("neg", ""));
         // The item currently selected in the output option is taken. Its register binding, if
         // any, leads to the service that drives the output.
         ItemService itmeService = outputOptionService.getItemService(outputOptionService.getSelect());
         RegisterBinding registerBinding = itmeService.getRegisterBinding();
         if (registerBinding != null)
         {
            // This compares against "checked", not the "check" used by the interrupt listener. Any
            // other value clears the neg.
            if (optionEvent.getNewValue().equals("checked"))
            {
               OutputSourceRegisterBinding outputSourceRegisterBinding = (OutputSourceRegisterBinding) registerBinding;
               // Negation is applied to the source diagram model service of the output register
               // binding, not to the option's own service.
               outputSourceRegisterBinding.getSourceDiagramModelService().setNeg(true);
            }
            else
            {
               OutputSourceRegisterBinding outputSourceRegisterBinding = (OutputSourceRegisterBinding) registerBinding;
               outputSourceRegisterBinding.getSourceDiagramModelService().setNeg(false);
            }
         }
      }
   };
}
