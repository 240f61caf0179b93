/*
 * Connects an interrupt allocation model to the project's interrupt services. Settings are saved
 * to, and restored from, a Memento, and the model's original interrupts are rebuilt from the
 * interrupt information service. After loadSetting, checkInterrupts reapplies the stored memento
 * and refreshes the bindings of each allocated function. monitorInterrupts attaches priority and
 * effective-state listeners to each binding. Binding events pass through handleInterruptRefresh
 * into the effective or uneffective handlers, which allocate a group, update its bindings, in-use
 * flag, priority and the candidate functions other groups offer, then notify controller update
 * listeners.
 */
package com.velrator.smc.tools.interrupt.riscv.model;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptBindingEffectiveListener;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.interrupt.IPriorityListener;
import com.velrator.smc.service.interrupt.InterruptBindingEffectiveEvent;
import com.velrator.smc.service.interrupt.PriorityChangedEvent;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.interrupt.riscv.InterruptUtility;
import com.velrator.smc.tools.interrupt.riscv.page.InterruptBindingHelper;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * State is per project: toolMemento keeps the last non-null memento given to loadSetting, and
 * priorityListeners holds at most one priority listener per binding.
 */
public class InterruptController {
	 
	/**
	 * Project
	 */
	private ISMCProject project;
	
	/**
	 * InterruptModel
	 */
	private InterruptModel interruptModel;
	
	/**
	 * InterruptBindingHelper
	 */
	private InterruptBindingHelper interruptBindingHelper;
	
	
	/**
	 * Interrupt Controller Listener
	 */
	private Set<IControllerUpdateListener> controllerUpdateListeners;
	
	
	/**
	 * Saved from Memento
	 */
	private Memento toolMemento;
	
	/**
	 * Priority listener registered for each binding
	 */
	private Map<IInterruptBinding, IPriorityListener> priorityListeners = new HashMap<IInterruptBinding, IPriorityListener>();
	
	
	
	public static IPlatform getPlatform(final ISMCProject project){
		// The anonymous reader's operation runs inside run(), and its result is returned as the
		// platform for the given project.
		ServiceReader <IPlatformService, IPlatform> service = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service){
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		return service.run();
	}
	
	public static boolean isSupportMulitCore(final ISMCProject project){
		IPlatform plat = getPlatform(project);	
		 // Multi-core support is judged only by whether the platform defines a "CPUInformation"
		 // property; its value is never inspected.
		 if (plat.getProperty("CPUInformation") == null) 
		     return false;
		 return true;
		}
	
	public InterruptController(ISMCProject project) {
		this.project = project;
		this.interruptModel = new InterruptModel();
		// The helper receives this controller so it can reach the model and project when it
		// updates bindings.
		this.interruptBindingHelper = new InterruptBindingHelper(this);
	}
	
	public ISMCProject getSMCProject(){
		return project;
	}
	
	public InterruptModel getInterruptModel(){
		return interruptModel;
	}
	
	public InterruptBindingHelper getInterruptBindingHelper(){
		return interruptBindingHelper;
	}
	
	public void saveSetting(Memento memento) {
		// A null memento is ignored; otherwise the children are cleared first, so repeated saves
		// replace the previous content instead of appending to it.
		if(memento == null){
			return ;
		}
		memento.cleanChildren();
		// Each original interrupt, keyed by vector number, writes its own entry into the memento.
		for (Map.Entry<String, IInterruptItem> one : interruptModel.getOriginalInterruptByVectNumList().entrySet()) {
			one.getValue().serializeCurrentItem(memento);
		}
	}
		
	/**
	 * For save full interrupt setting
	 * @param memento
	 */
	public void saveFullSetting(Memento memento) {
	    if(memento == null){
			return ;
		}
		memento.cleanChildren();
		for (Map.Entry<String, IInterruptItem> one : interruptModel.getOriginalInterruptByVectNumList().entrySet()) {
			// This differs from saveSetting only in the serializer called on each item; both start
			// from an emptied memento.
			one.getValue().serializeFullCurrrentItem(memento);
		}
	}
	
	public void loadSetting(final ISMCProject project,Memento toolMemento) {
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoServiceEntry = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(IInterruptInformationService.class) {
			
			@Override
			protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
				return service.getServiceEntry(project);
			}

		};
		// The model's original interrupts are rebuilt from the information service on every call,
		// whatever the memento holds.
		interruptModel.updateOriginalInterrupt(getInterruptInfoServiceEntry.run().getInterrupts());
		// The stored memento is replaced only by a non-null argument, so passing null keeps what
		// an earlier call stored for checkInterrupts.
		if(toolMemento != null){
			this.toolMemento = toolMemento;
		}
	
		
	}

	/*listen to interrupt*/
	/*
	 * For loading Module will listen Interrupt states, as long as there are any Interrupt changes, the listener will refresh related states.
	 * */
	public void monitorInterrupts() {
		ServiceWriter<IInterruptInformationService> handleLoadedInterrupts = new ServiceWriter<IInterruptInformationService>(IInterruptInformationService.class) {	
			@Override
			protected void operation(IInterruptInformationService service) {
				// A function shared by several interrupts is visited once per pass, because the
				// set skips functions already seen.
				Set<IInterruptFunction> tmpset = new HashSet<IInterruptFunction>();
				for (IInterruptInformation interrupt : service.getServiceEntry(project).getInterrupts()) {
					Collection<IInterruptFunction> intfunc = interrupt.getFunctions();
					for (IInterruptFunction intfun : intfunc) {
						if(!tmpset.contains(intfun)){
							tmpset.add(intfun);
							monitorInterrupts(intfun);
						}
					}
				}
			}
		};
		handleLoadedInterrupts.run();
	}
	
	private void monitorInterrupts(final IInterruptFunction intfun) {
		ServiceWriter<IInterruptService> handleLoadedInterrupts = new ServiceWriter<IInterruptService>(IInterruptService.class) {	
			@Override
			protected void operation(IInterruptService service) {
				// Bindings are looked up by function id in the interrupt service; each one gets
				// listeners attached and is refreshed immediately by addEventListener.
				Collection<IInterruptBinding> binds = service.getServiceEntry(project).getBindings(intfun.getId());
				for (IInterruptBinding interruptBinding : binds) {
					addEventListener(interruptBinding);
				}
			}
		};
		handleLoadedInterrupts.run();
	}
	
	
	public void unmonitorInterrupts() {
		 ServiceWriter<IInterruptInformationService> handleUnloadedInterrupts = new ServiceWriter<IInterruptInformationService>(IInterruptInformationService.class) {
			 @Override
			 protected void operation(IInterruptInformationService service) {
				 // This mirrors monitorInterrupts, so the same deduplicated functions have their
				 // bindings detached.
				 Set<IInterruptFunction> tmpset = new HashSet<IInterruptFunction>();
				 for (IInterruptInformation interrupt : service.getServiceEntry(project).getInterrupts()) {
					 Collection<IInterruptFunction> intfunc = interrupt.getFunctions();
					 for (IInterruptFunction intfun : intfunc) {
						 if(!tmpset.contains(intfun)){
							 tmpset.add(intfun);
							 unmonitorInterrupts(intfun);
						 }
					 }
				 }
			 }
		 };
		 handleUnloadedInterrupts.run();
	}
	
	private void unmonitorInterrupts(final IInterruptFunction intfun) {
		 ServiceWriter<IInterruptService> handleUnloadedInterrupts = new ServiceWriter<IInterruptService>(IInterruptService.class) {	
			 @Override
			 protected void operation(IInterruptService service) {
				 Collection<IInterruptBinding> binds = service.getServiceEntry(project).getBindings(intfun.getId());
				 for (IInterruptBinding interruptBinding : binds) {
					 removeEventListener(interruptBinding);
				 }
			 }
		 };
		 handleUnloadedInterrupts.run();
	}
		
	
	/*check current interrupt states*/
	/*
	 * For loading Module will check Interrupt states, to check all already configured Interrupt will refresh and notify related Modules.
	 * */
	public void checkInterrupts() {
		
		// The memento is restored only when loadSetting stored one; the allocated-function refresh
		// at the end runs in either case.
		if (toolMemento != null) {
			Set<IInterruptItem> interrupts = new HashSet<IInterruptItem>();
			for (Memento one : toolMemento.getChildren()) {
				// A child whose id is not a known function id is skipped. For a known one,
				// "allocate" names the vector id of the group it was saved in.
				IInterruptFunction interruptByFuncId = interruptModel.getOriginalInterruptFuncList().get(one.getId());
				if(interruptByFuncId != null) {
					IInterruptItem interrupt = interruptModel.getOriginalInterruptByVectId(one.getString("allocate"));
					// The set records the group named by each matching child; deserialization runs
					// only for groups the model actually has.
					interrupts.add(interrupt);
					if (interrupt != null) {
						interrupt.deserializeCurrentItem(one);
					}
				}
			}
			for(IInterruptItem iInterruptItem:interruptModel.getOriginalInterruptList()){
				// Every original interrupt is treated as a GroupInterruptItem. Groups not named in
				// the memento lose their selection and bindings.
				GroupInterruptItem item	= (GroupInterruptItem)iInterruptItem;
				if(!interrupts.contains(iInterruptItem)){
					item.setSelection(null);
					item.setInterruptBindings(null);
				}else{
					if(item.getInUsed()){
						// For a restored group that is in use, the selected function's allocation
						// points back to the group's vector id, and the function's used bindings
						// are attached or merged into the group's set.
						interruptModel.getOriginalInterruptFuncList().get(item.getSelection().getFunctionId()).setInterruptAllocate(item.getVectorId());
						if(item.getInterruptBindings() == null){
							item.setInterruptBindings(interruptModel.getCgUsedFunctionsByKey(item.getSelection().getFunctionId()));
						}else{
							item.getInterruptBindings().addAll(interruptModel.getCgUsedFunctionsByKey(item.getSelection().getFunctionId()));
						}
					}
				}
			}
			// Third pass: if the service now holds no binding for a saved function, its saved
			// group is marked unused, overriding the restored flag.
			for (Memento memento : toolMemento.getChildren()) {
				Collection<IInterruptBinding> functionBinding = InterruptUtility.getInterruptServiceEntry(project).getBindings(memento.getId());
				if (functionBinding.isEmpty()) {
					IInterruptItem interrupt = interruptModel.getOriginalInterruptByVectId(memento.getString("allocate"));
					if (interrupt != null) {
						interrupt.setInUsed(false);
					}
				}
			}
		}
		
	
		ServiceWriter<IInterruptInformationService> handleLoadedInterrupts = new ServiceWriter<IInterruptInformationService>(IInterruptInformationService.class) {
						
			@Override
			protected void operation(IInterruptInformationService service) {
				// Each function the information service reports as allocated has its bindings
				// pushed through the helper, with both flags false.
				for (IInterruptInformation interrupt : service.getServiceEntry(project).getInterrupts()) {
					Collection<IInterruptFunction> intfunc = interrupt.getAllocatedFunctions();
					for (IInterruptFunction intfun : intfunc) {
						checkInterrupts(intfun);
					}
				}	
			}
		};
		handleLoadedInterrupts.run();	
	}
	
	
	private void checkInterrupts(final IInterruptFunction intfun) {
		ServiceWriter<IInterruptService> handleLoadedInterrupts = new ServiceWriter<IInterruptService>(IInterruptService.class) {
					
			@Override
			protected void operation(IInterruptService service) {
				Collection<IInterruptBinding> binds = service.getServiceEntry(project).getBindings(intfun.getId());
				for (IInterruptBinding interruptBinding : binds) {
					// Both flags false is the same call the add path makes, so existing bindings
					// are re-registered rather than removed.
					interruptBindingHelper.updateInterruptBinding(interruptBinding.getFunctionId(), interruptBinding, false, false);
				}		
			}
		};
		handleLoadedInterrupts.run();
	}
	
	


	
	/*true if no binding remains for the <function>*/
	private boolean canRemoveCgUsedFunctionsByKey(final String functionId) {
		ServiceReader<IInterruptService, IInterruptServiceEntry> getInterruptServiceEntry = new ServiceReader<IInterruptService, IInterruptServiceEntry>(IInterruptService.class) {
			@Override
			protected IInterruptServiceEntry operation(IInterruptService service) {
				return service.getServiceEntry(project);
			}
		};
		// True when the service holds no binding for the function. handleRemovedInterrupt passes
		// this as the helper's last argument.
		return getInterruptServiceEntry.run().getBindings(functionId).isEmpty();
	}
	
	
	/*when we select <function> to bind, we will add interrupt to one interrupt-source we selected*/
	public void handleAddedInterrupt(IInterruptBinding interruptBinding) {
		String functionId = interruptBinding.getFunctionId();
		// The helper returns the item the function is placed in, or null. When an item is found,
		// an effective binding with a priority adapter copies its priority onto it.
		IInterruptItem interruptItem = interruptBindingHelper.updateInterruptBinding(functionId, interruptBinding,false, false);
		if (interruptItem != null) {	
			IInterruptPriority interruptpriority = interruptBinding.getAdapter(IInterruptPriority.class);
			if(interruptpriority != null && interruptBinding.getEffective()){
				interruptItem.setPriority(interruptpriority.getPriority());
			}
		} else {
			// When no item was found, only an effective binding triggers allocation of a free
			// group.
			if(interruptBinding.getEffective()){
				allocateInterrupt(interruptBinding);
			}
		}	
		// Listeners are registered last. addEventListener also refreshes the binding, so the
		// effective handling runs again with the binding already in the model.
		addEventListener(interruptBinding);
	}
	
	
	/*when we delete Function from one interrupt-source we selected*/
	public void handleRemovedInterrupt(IInterruptBinding interruptBinding) {
		// Uneffective handling runs first. It drops the binding from the model's sets and gives
		// the function back to other groups before the helper is told of the removal with its
		// remove flag true.
		handleInterruputUneffective(interruptBinding);
		String functionId = interruptBinding.getFunctionId();
		interruptBindingHelper.updateInterruptBinding(functionId, interruptBinding,true, canRemoveCgUsedFunctionsByKey(functionId));
		removeEventListener(interruptBinding);
	}
	
	/*add Interrupt Listener*/
	private void addEventListener(final IInterruptBinding interruptBinding) {
		// Only bindings adaptable to IInterruptPriority get a priority listener. That listener
		// re-applies the priority only while the binding is effective, but it always notifies.
		IInterruptPriority interruptpriority = interruptBinding.getAdapter(IInterruptPriority.class);
		if(interruptpriority != null) {
			IPriorityListener priorityListener = new IPriorityListener() {
				public void priorityChanged(PriorityChangedEvent event) {
					if(interruptBinding.getEffective()){
						handleInterruptPriorityChangeEvent(interruptBinding);
					}
					notifyControllerUpdate();
				}
			};
			// A previous listener for the same binding is detached from the adapter, so repeated
			// monitor calls do not stack priority listeners.
			IPriorityListener oldListener = priorityListeners.put(interruptBinding, priorityListener);
			if(oldListener != null) {
				interruptpriority.removePriorityListener(oldListener);
			}
			interruptpriority.addPriorityListener(priorityListener);
		}
		// The single shared effectiveListener instance is what lets removeEventListener detach it
		// later.
		interruptBinding.addEffectiveChangedListener(effectiveListener);
		// The binding's current state is applied at once, without waiting for an effective-change
		// event.
		handleInterruptRefresh(interruptBinding);
	}
	
	/*remove Interrupt Listener*/
	private void removeEventListener(final IInterruptBinding interruptBinding) {
		IInterruptPriority interruptpriority = interruptBinding.getAdapter(IInterruptPriority.class);
		// Removing the entry from the map yields the exact listener instance that was registered.
		// If none was registered, only the effective listener is detached.
		IPriorityListener priorityListener = priorityListeners.remove(interruptBinding);
		if(interruptpriority != null && priorityListener != null) {
			interruptpriority.removePriorityListener(priorityListener);
		}
		interruptBinding.removeEffectiveChangedListener(effectiveListener);
	}
	
	
	/*interruptBindingEffectiveListener to listen interrupt state*/
	private IInterruptBindingEffectiveListener effectiveListener = new IInterruptBindingEffectiveListener() {

		// Effective-state changes of any monitored binding are routed to handleInterruptRefresh.
		public void effectiveChanged(InterruptBindingEffectiveEvent event) {
			IInterruptBinding interruptBinding = event.getBinding();
			handleInterruptRefresh(interruptBinding);
		}
	};
	
	/*refresh state of interrupt*/
	private void handleInterruptRefresh(IInterruptBinding interruptBinding) {
		// The refresh notifies after either path, and both handlers can notify too, so listeners
		// may receive two events for one change.
		if(interruptBinding.getEffective()){
			handleInterruptEffectiveEvent(interruptBinding);
		} else {
			handleInterruputUneffective(interruptBinding);
		}
		notifyControllerUpdate();
	}
	
	
	private void handleInterruptPriorityChangeEvent(IInterruptBinding interruptBinding) {
		if(interruptBinding == null){
			return;
		}
		
		IInterruptPriority interruptpriority = interruptBinding.getAdapter(IInterruptPriority.class);
		String functionId = interruptBinding.getFunctionId();
		// The priority goes to the item the model currently associates with the function; nothing
		// happens if there is none. The adapter is present here because the only caller is a
		// listener registered on that adapter.
		IInterruptItem interruptItem = interruptModel.getInterruptByFuncId(functionId);
		if(interruptItem != null) {
			interruptItem.setPriority(interruptpriority.getPriority());
		}
	}
	
	
	/*when interrupt is effect, then choose the interrupt with minimum relation*/
	public void handleInterruptEffectiveEvent(IInterruptBinding interruptBinding) {
		if(interruptBinding == null){
			return;
		}
		IInterruptPriority interruptpriority = interruptBinding.getAdapter(IInterruptPriority.class);
		String functionId = interruptBinding.getFunctionId();
		// Bindings are fetched before allocation. If the function has no group yet,
		// allocateInterrupt runs and the set is fetched again, since allocation may create it.
		Set<IInterruptBinding> bindings = interruptModel.getCgUsedFunctionsByKey(functionId);
		IInterruptItem interruptItem = interruptModel.getInterruptByFuncId(functionId);
		GroupInterruptItem groupInterruptItem = (GroupInterruptItem)interruptItem;
		if(groupInterruptItem == null){
			allocateInterrupt(interruptBinding);
			bindings = interruptModel.getCgUsedFunctionsByKey(functionId);
		}
		if(bindings == null) {
			return ;
		}
		if(!bindings.contains(interruptBinding)){
			bindings.add(interruptBinding);
		}
		// groupInterruptItem keeps its pre-allocation value, so this block is skipped right after
		// a fresh allocation; useInterrupt has already updated that group.
		if(groupInterruptItem != null){
			interruptItem.setInUsed(InterruptBindingHelper.getGroupInterruptInUseStatus(groupInterruptItem, interruptModel));
			if(interruptItem.getInterruptBindings() == null) {
				interruptItem.setInterruptBindings(bindings);
			}else{
				interruptItem.getInterruptBindings().addAll(bindings);
			}
			interruptItem.setPriority(interruptpriority.getPriority());
			// Other groups listing the selected function as a candidate drop it, so only the group
			// holding it offers it. Example: if F is a candidate in A and B and is selected in A,
			// then B's list loses F.
			Set<IInterruptItem> parentsnew = getInterruptModel().getOriginalInterruptsByFunId(functionId);
			    for (IInterruptItem parent : parentsnew) {
			    	if(((GroupInterruptItem)parent).getInterruptFuncs().contains(((GroupInterruptItem)interruptItem).getSelection().getFunc()) && parent!=interruptItem){
						((GroupInterruptItem)parent).getInterruptFuncs().remove(((GroupInterruptItem)interruptItem).getSelection().getFunc());
					}
				}
				notifyControllerUpdate();
		}
		
	}
	
	
	public void handleInterruputUneffective(IInterruptBinding interruptBinding) {
		if(interruptBinding == null){
			return;
		}
		String functionId = interruptBinding.getFunctionId();
		// With no binding set for the function there is nothing to undo, and no notification is
		// sent.
		Set<IInterruptBinding> bindings = interruptModel.getCgUsedFunctionsByKey(functionId);
		if(bindings == null) {
			return ;
		}
		if(bindings.contains(interruptBinding)){
			bindings.remove(interruptBinding);
		}
		
		IInterruptItem interruptItem = interruptModel.getInterruptByFuncId(functionId);
		GroupInterruptItem groupInterruptItem = (GroupInterruptItem)interruptItem;
		
		if(groupInterruptItem != null){
			// The in-use flag is recomputed after the binding has left the model's set, so the
			// group can become free.
			boolean inused = InterruptBindingHelper.getGroupInterruptInUseStatus(groupInterruptItem, interruptModel);
			 interruptItem.setInUsed(inused);
			 Set<IInterruptBinding> interruptBindings =  groupInterruptItem.getInterruptBindings();
			 if(interruptBindings != null && !interruptBindings.isEmpty()) {
				 interruptBindings.remove(interruptBinding);
			 }
			 // This is the reverse of the effective handler: the selected function is added back
			 // to each other group's candidate list that lacks it.
			 Set<IInterruptItem> parentsnew = getInterruptModel().getOriginalInterruptsByFunId(functionId);
			    for (IInterruptItem parent : parentsnew) {
			    	if(!((GroupInterruptItem)parent).getInterruptFuncs().contains(((GroupInterruptItem)interruptItem).getSelection().getFunc()) && parent!=interruptItem){
						((GroupInterruptItem)parent).getInterruptFuncs().add(((GroupInterruptItem)interruptItem).getSelection().getFunc());
					}
				}
		}
		// Listeners are notified even when the function has no group item.
		notifyControllerUpdate();
	}
	
	
	
	
	
	public void notifyControllerUpdate(){
		if(controllerUpdateListeners != null){
			// One event object is shared by all listeners. If no listener was ever added the set
			// is null and nothing is sent.
			ControllerUpdateEvent event = new ControllerUpdateEvent(this);
			for(IControllerUpdateListener listener : controllerUpdateListeners){
				listener.controllerUpdate(event);
			}
		}else{
			//Do Nothing
			return;
		}
	}
	
	public void addConrollerUpdateListener(IControllerUpdateListener listener) {
		// The set is created lazily on the first registration, and adding the same listener twice
		// has no effect.
		if(controllerUpdateListeners == null) {
			controllerUpdateListeners = new HashSet<IControllerUpdateListener>();
		}
		controllerUpdateListeners.add(listener);
	}
	
	public void removeConrollerUpdateListener(IControllerUpdateListener listener) {
		if(controllerUpdateListeners == null){
			return;
		}
		controllerUpdateListeners.remove(listener);
	}
	
	/*allocate least configured groupInterrupt for interrupt-source selection*/
	public void allocateInterrupt(IInterruptBinding bind){
		String functionId = bind.getFunctionId();
		// These are the candidate groups for the function; without a list no allocation happens.
		List <GroupInterruptItem> originalInterruptsByFunId = interruptModel.getOriginalGroupInterruptMapList().get(functionId);
		IInterruptItem tempInterrupt = null;
		// The method picks the unused group with the fewest function items, starting from a bound
		// of 100. Strict less-than keeps the first of equal sizes, and groups with 100 or more
		// items are never picked. Example sizes: 3 (in use), 5, 2, 2 leads to 5, then the first 2.
		int tempsize = 100;
		if(originalInterruptsByFunId == null){
			return;
		}
		for (GroupInterruptItem iInterruptItem : originalInterruptsByFunId) {
			if(iInterruptItem.isInUsed()) {
				continue;
			} else {
				int size = iInterruptItem.getFunctionItems().size();
				int tmpsize =tempsize;
				tempsize = size < tempsize? size:tempsize;
				tempInterrupt = size < tmpsize? iInterruptItem: tempInterrupt;
			}
		}
		
		// tempInterrupt stays null when every candidate is in use; useInterrupt then does nothing.
		useInterrupt(bind, tempInterrupt);
	}
	
	
	/*assign the function's interrupt allocation and make it the selection of the groupInterrupt*/
	public void useInterrupt(IInterruptBinding iInterruptBinding, IInterruptItem iInterruptItem) {
		if(iInterruptItem == null){
			return ;
		}
		String functionId = iInterruptBinding.getFunctionId();
		IInterruptFunction iInterruptFunction = interruptModel.getOriginalInterruptFuncList().get(functionId);
		// Only a GroupInterruptItem that is not in use is taken; an occupied group is left
		// unchanged.
		if (iInterruptItem instanceof GroupInterruptItem && !((GroupInterruptItem)iInterruptItem).getInUsed()) {
			GroupInterruptItem groupInterruptItem = (GroupInterruptItem)iInterruptItem;
			FunctionItem selection = groupInterruptItem.getSelection();
			// The previously selected function loses its allocation, so a group points to one
			// function at a time.
			if (selection != null) {
				selection.getFunc().setInterruptAllocate(null);
			}
			iInterruptFunction.setInterruptAllocate(groupInterruptItem.getVectorId());
			groupInterruptItem.setSelection(FunctionItem.create(iInterruptFunction, groupInterruptItem));
			// The in-use flag is derived by the helper after the new selection is set, and the
			// binding is then registered with the helper.
			groupInterruptItem.setInUsed(InterruptBindingHelper.getGroupInterruptInUseStatus(groupInterruptItem, interruptModel));
			interruptBindingHelper.updateInterruptBinding(functionId,iInterruptBinding, false, false);
		}
	}
}
