/*
 * Keeps one project's interrupt model in step with the project's interrupt bindings. The
 * constructor builds an InterruptModel and two helpers that share it, and loadSetting fills the
 * model from the interrupt information service, registers one requirement binding per CPU with the
 * dependence service, and restores saved item state from a Memento. Binding add and remove calls,
 * and the priority and effective listeners attached through monitorInterrupts, update each item's
 * priority, in-use flag and per-CPU enable flags. Every listener-driven change ends in
 * notifyControllerUpdate, which fans out to the registered update listeners. requirementBindings
 * stays null until loadSetting has run, and changeMultiStatusByEffective reads it.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.dependence.IRequirement;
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
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Interrupt Controller class
 */
public class InterruptController {
	private ISMCProject project;
	private InterruptModel interruptModel;
	private OsManagementInterruptHelper osManagementInterruptHelper;
	private InterruptBindingHelper interruptBindingHelper;
	/**
	 * Requirement bindings keyed by CPU name; replaced with a new map on each
	 * createRequirementBindings call and left empty when the platform has no CPU information.
	 */
	private Map<String, RequirementBinding> requirementBindings;
	/**
	 * Created lazily by addConrollerUpdateListener, so it is null until the first listener is
	 * added.
	 */
	private Set<IControllerUpdateListener> controllerUpdateListeners;
	/**
	 * get All Cpus
	 * @param project ISMCProject
	 * @return all CPU names
	 */
	public static String[] getMultiCores(ISMCProject project) {
		String[] strCPUS;
		
		// Reads the comma-separated "CPUInformation" platform property without trimming, so
		// "CPU0,CPU1" yields {"CPU0","CPU1"} and "CPU0, CPU1" keeps the leading space on the
		// second name. The property must be present, so callers check isSupportMulitCore first.
		String strCPUInformation = PlatformUtility.getPlatform(project)
				.getProperty("CPUInformation");
		strCPUS = strCPUInformation.split(",");
		return strCPUS;
	}
	
	/**
	 * judgment support multi-core or not.
	 * @param project ISMCProject
	 * @return true - support, false - not support
	 */
	public static boolean isSupportMulitCore(ISMCProject project) {
		// Multi-core support means only that the property exists; an empty value still returns
		// true and makes getMultiCores return a single empty name.
		String strCPUInformation = PlatformUtility.getPlatform(project)
				.getProperty("CPUInformation");
		if (strCPUInformation != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Create interrupt controller
	 * 
	 * @param project ISMCProject
	 */
	public InterruptController(ISMCProject project) {
		this.project = project;		
		// The model is built first because both helpers take it, and it is handed this controller
		// so model code can reach back to it.
		interruptModel = new InterruptModel(this);
		interruptBindingHelper = new InterruptBindingHelper(this, interruptModel);
		osManagementInterruptHelper = new OsManagementInterruptHelper(interruptModel);
	}

	/**
	 * Get if interrupt support multi cores
	 * @return true - support,false - not support
	 */
	public boolean isSupportMultiCore() {
		return isSupportMulitCore(project);
	}
	
	/**
	 * get interrupt model
	 * @return InterruptModel
	 */
	public InterruptModel getInterruptModel() {
		return interruptModel;
	}
	
	/**
	 * get OS management interrupt helper
	 * @return OsManagementInterruptHelper
	 */
	public OsManagementInterruptHelper getOsManagementInterruptHelper() {
		return osManagementInterruptHelper;
	}
	/**
	 * get all Interrupt binding model
	 * @return InterruptBindingHelper
	 */
	public InterruptBindingHelper getInterruptBindingHelper(){
		return interruptBindingHelper;
	}
	/**
	 * get project, property with the interrupt controller
	 * @return ISMCProject
	 */
	public ISMCProject getISMCProject(){
		return project;
	}
	/**
	 * Save current the interrupt controller
	 * @param memento Memento
	 */
	public void saveSetting(Memento memento) {
		// A null memento is ignored; otherwise old children are cleared first so repeated saves do
		// not pile up entries.
		if (memento == null) {
			return;
		}
		memento.cleanChildren();
		
		// Each original interrupt, keyed by vector number, writes its own current state into the
		// memento.
		for (Map.Entry<String, IInterruptItem> one : interruptModel
				.getOriginalInterruptByVectNumList().entrySet()) {
			one.getValue().serializeCurrentItem(memento);
		}
	}
	/**
	 * save settings
	 * @param memento Memento
	 */
	public void saveFullSetting(Memento memento){
		// Same flow as saveSetting, but each item writes its full serialized form instead.
		if (memento == null) {
			return;
		}
		memento.cleanChildren();
		
		for (Map.Entry<String, IInterruptItem> one : interruptModel
				.getOriginalInterruptByVectNumList().entrySet()) {
			one.getValue().fullSerializeCurrentItem(memento);
		}
	}
	/**
	 * load setting.
	 * @param project ISMCProject
	 * @param toolMemento Memento
	 */
	public void loadSetting(final ISMCProject project, Memento toolMemento) {
		
		// The anonymous reader fetches this project's entry from the interrupt information
		// service; run() returns what operation returns.
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoServiceEntry = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
				IInterruptInformationService.class) {
			@Override
			protected IInterruptInformationServiceEntry operation(
					IInterruptInformationService service) {
				return service.getServiceEntry(project);
			}
		};

		// The original interrupts are replaced before anything else so that multi-core
		// initialization and memento restoring below find the new items.
		interruptModel.updateOriginalInterrupt(getInterruptInfoServiceEntry
				.run().getInterrupts());
		// Multi-core items are initialized only when the platform reports CPU information; other
		// items are skipped.
		if(isSupportMulitCore(project)){
			for(IInterruptItem item :interruptModel.getOriginalInterruptMapList().values()){
				if(item instanceof IMultiCoreInterruptItem){
					((IMultiCoreInterruptItem)item).initialize();
				}
			}
		}
		// Requirement bindings are rebuilt on every load, before the saved state is applied.
		createRequirementBindings();
		if(toolMemento!=null){
		// Each saved child is matched to an item by its id used as a function id; children with no
		// matching item are skipped.
		for (Memento one : toolMemento.getChildren()) {
			String intName = one.getId();
			IInterruptItem interrupt = interruptModel
					.getInterruptByFuncId(intName);
			if (interrupt != null) {
				interrupt.deserializeCurrentItem(one);
			}
		}
		}
	}
	
	/**
	 * Create all RequirementBinding
	 */
	private void createRequirementBindings() {
		// A fresh map is made each time, so bindings from an earlier load are dropped from this
		// controller.
		requirementBindings = new HashMap<String, RequirementBinding>();
		
		if(isSupportMulitCore(project)){
			String[] cpus = getMultiCores(project);
			for(String string : cpus){
				RequirementBinding requirementBinding = new RequirementBinding(this,interruptModel);
				// Each CPU gets its own namespace; for CPU "CPU1" it ends in "io.CPU1", and its id
				// is the CPU name itself.
				requirementBinding.setNamespace("com.velrator.smc.tools.swcomponent.codegenerator.io."+string);//$NON-NLS-1$
				requirementBinding.setId(string);
				requirementBinding.setEffective(true);
				requirementBindings.put(string, requirementBinding);
			}
		}
		// The dependence service receives a copy of the current bindings, an empty collection when
		// the platform has no CPU information.
		ServiceWriter<IDependenceService> registerDependces = new ServiceWriter<IDependenceService>(
				IDependenceService.class) {
			@Override
			protected void operation(IDependenceService service) {
				Collection<IRequirement> requirements = new ArrayList<IRequirement>();
				requirements.addAll(requirementBindings.values());
				IDependenceServiceEntry entry = service.getServiceEntry(project);
				entry.loadRequirementes(requirements);
			}
		};
		registerDependces.run();
	}
	
	/**
	 * Register loaded interrupts
	 */
	public void monitorInterrupts() {
		// Walks every interrupt's allocated functions and attaches the priority and effective
		// listeners to each binding of those functions.
		ServiceWriter<IInterruptInformationService> handleLoadedInterrupts = new ServiceWriter<IInterruptInformationService>(
				IInterruptInformationService.class) {
			@Override
			protected void operation(IInterruptInformationService service) {
				for (IInterruptInformation interrupt : service.getServiceEntry(
						project).getInterrupts()) {
					Collection<IInterruptFunction> intfunc = interrupt.getAllocatedFunctions();
					for(IInterruptFunction intfun:intfunc){
						monitorInterrupts(intfun);	
					}		
					}
			}
		};
		handleLoadedInterrupts.run();
	}
	/**
	 * Register loaded interrupts
	 * @param intfun IInterruptFunction
	 */
	private void monitorInterrupts(final IInterruptFunction intfun) {
		ServiceWriter<IInterruptService> handleLoadedInterrupts = new ServiceWriter<IInterruptService>(
				IInterruptService.class) {
			@Override
			protected void operation(
					IInterruptService service) {
				// Bindings are looked up in the interrupt service by the function's id.
				Collection<IInterruptBinding> binds = service
							.getServiceEntry(project).getBindings(intfun.getId());
				for(IInterruptBinding interruptBinding : binds){
					addEventListener(interruptBinding);
				}
				
			}
			
		};
		handleLoadedInterrupts.run();
	}
	/**
	 * Unregister loaded interrupts
	 */
	public void unmonitorInterrupts() {
		// Mirror of monitorInterrupts: detaches the same listener instances from every binding of
		// every allocated function.
		ServiceWriter<IInterruptInformationService> handleUnloadedInterrupts = new ServiceWriter<IInterruptInformationService>(
				IInterruptInformationService.class) {
			@Override
			protected void operation(IInterruptInformationService service) {
				for (IInterruptInformation interrupt : service.getServiceEntry(
						project).getInterrupts()) {
					Collection<IInterruptFunction> intfunc = interrupt.getAllocatedFunctions();
					for(IInterruptFunction intfun:intfunc){
					unmonitorInterrupts(intfun);
					}
				}
				
			}
		};
		handleUnloadedInterrupts.run();
	}
	/**
	 * UnRegister loaded interrupts
	 * @param intfun IInterruptFunction
	 */
	private void unmonitorInterrupts(final IInterruptFunction intfun) {
		ServiceWriter<IInterruptService> handleUnloadedInterrupts = new ServiceWriter<IInterruptService>(
				IInterruptService.class) {
			@Override
			protected void operation(
					IInterruptService service) {
				Collection<IInterruptBinding> binds = service
							.getServiceEntry(project).getBindings(intfun.getId());
				for(IInterruptBinding interruptBinding : binds){
					removeEventListener(interruptBinding);
				}			
				
			}
		};
		handleUnloadedInterrupts.run();
	}
	/**
	 * check interrupts of all allocated functions
	 */
	public void checkInterrupts() {
		// Re-syncs the model with all existing bindings of allocated functions without attaching
		// listeners, unlike handleAddedInterrupt.
		ServiceWriter<IInterruptInformationService> handleLoadedInterrupts = new ServiceWriter<IInterruptInformationService>(
				IInterruptInformationService.class) {
			@Override
			protected void operation(IInterruptInformationService service) {
				for (IInterruptInformation interrupt : service.getServiceEntry(
						project).getInterrupts()) {
					Collection<IInterruptFunction> intfunc = interrupt.getAllocatedFunctions();
					for(IInterruptFunction intfun:intfunc){
						checkInterrupts(intfun);	
					}		
					}
			}
		};
		handleLoadedInterrupts.run();
	}
	
	/**
	 * check each interrupt binding with binding point
	 * @param intfun IInterruptFunction
	 */
	private void checkInterrupts(final IInterruptFunction intfun) {
		ServiceWriter<IInterruptService> handleLoadedInterrupts = new ServiceWriter<IInterruptService>(
				IInterruptService.class) {
			@Override
			protected void operation(
					IInterruptService service) {
				Collection<IInterruptBinding> binds = service
							.getServiceEntry(project).getBindings(intfun.getId());
				
				for(IInterruptBinding interruptBinding : binds){
					// Uses the same two false flags as the add path, then lets the OS management
					// helper check the resulting item against the binding.
					IInterruptItem interruptItem = interruptBindingHelper.updateInterruptBinding(interruptBinding.getFunctionId(), interruptBinding, false, false);
					osManagementInterruptHelper.osManagementInterruptBindingCheck(interruptItem,interruptBinding);
				}	
			}
		};
		handleLoadedInterrupts.run();
	}
	/**
	 * check whether no interrupt binding remains for the functionId(key)
	 * @param functionId String
	 * @return true if there is no binding for the functionId
	 */
	private boolean canRemoveCgUsedFunctionsByKey(String functionId) {
		ServiceReader<IInterruptService, IInterruptServiceEntry> getInterruptServiceEntry = new ServiceReader<IInterruptService, IInterruptServiceEntry>(
				IInterruptService.class) {
			@Override
			protected IInterruptServiceEntry operation(
					IInterruptService service) {
				return service.getServiceEntry(project);
			}
		};
	
		// True when the interrupt service holds no binding for the function id; the result
		// reflects the service state at the moment of the call.
		return getInterruptServiceEntry.run().getBindings(functionId).isEmpty();
 	
	}
	/**
	 * When Added Interrupt
	 * @param interruptBinding IInterruptBinding
	 */
	public void handleAddedInterrupt(IInterruptBinding interruptBinding) {

		String functionId = interruptBinding.getFunctionId();
		// The helper returns the model item for the function; priority is copied only when it is
		// non-null, the binding has a priority adapter, and the binding is effective.
		IInterruptItem interruptItem = interruptBindingHelper.updateInterruptBinding(functionId, interruptBinding, false, false);
		if (interruptItem != null) {
			IInterruptPriority interruptpriority = interruptBinding
			.getAdapter(IInterruptPriority.class);
			if (interruptpriority != null) {
			if(interruptBinding.getEffective()){
				interruptItem.setPriority(interruptpriority.getPriority());
			}
			}
		}
		//judge whether is OSManagement interrupt
		osManagementInterruptHelper.osManagementInterruptBindingCheck(interruptItem,interruptBinding);
		
		// Listeners are attached last, after the model already reflects the new binding.
		addEventListener(interruptBinding);
	}
	/**
	 * When Remove Interrupt
	 * @param interruptBinding IInterruptBinding
	 */
	public void handleRemovedInterrupt(IInterruptBinding interruptBinding) {
		String functionId = interruptBinding.getFunctionId();
		
		// The removal flag is true, and the last argument tells the helper whether the interrupt
		// service still holds any binding for this function.
		IInterruptItem interruptItem = interruptBindingHelper.updateInterruptBinding(functionId, interruptBinding, true, canRemoveCgUsedFunctionsByKey(functionId));
		
		//judge whether is OSManagement interrupt
		osManagementInterruptHelper.osManagementInterruptBindingCheck(interruptItem,interruptBinding);
		removeEventListener(interruptBinding);
	}
	/**
	 * Interrupt pre-processing when Change Resource
	 */
	public void handleChangingResourceEvent() {
	}
	/**
	 * Interrupt post-processing when Change Resource
	 */
	public void handleChangeResourceEvent() {
		// The change-resource flag is cleared again only when both early returns below are passed;
		// if either returns, it stays true.
		interruptModel.setChangeResource(true);
			
		if(!osManagementInterruptHelper.handleChangeResourceForOsManagement())
			return;
		
		
		// The item is found by the function id the OS management helper currently holds; the OS
		// management settings are then taken from that item and the helper is refreshed.
		IInterruptItem interruptItem = interruptModel.getInterruptByFuncId(osManagementInterruptHelper.getCurOsManagementInterruptFuncId());
		if (interruptItem == null)
			return;
		interruptItem.setOsManagementInterrupt(true);
		//set interrupt's config
		osManagementInterruptHelper.setOsManagementInterruptByInterrupt(interruptItem);
		
		interruptModel.setChangeResource(false);
		osManagementInterruptHelper.updateOsManagementFromCurrent();		
	}
	/**
	 * add event listener
	 * @param interruptBinding IInterruptBinding
	 */	
	private void addEventListener(IInterruptBinding interruptBinding){
		// The same two listener instances are shared by all bindings, so removeEventListener can
		// detach them by reference; the priority listener is attached only when the binding has a
		// priority adapter.
		IInterruptPriority interruptpriority = interruptBinding
		.getAdapter(IInterruptPriority.class);
		if (interruptpriority != null) {
			interruptpriority.addPriorityListener(priorityListener);
		}
		interruptBinding.addEffectiveChangedListener(effectiveListener);
	}
	/**
	 * remove event listener
	 * @param interruptBinding IInterruptBinding
	 */
	private void removeEventListener(IInterruptBinding interruptBinding){
		IInterruptPriority interruptpriority = interruptBinding
		.getAdapter(IInterruptPriority.class);
		if (interruptpriority != null) {
			interruptpriority.removePriorityListener(priorityListener);
		}
		interruptBinding.removeEffectiveChangedListener(effectiveListener);
	}
	/**
	 * priority listener when the priority changed
	 */
	private IPriorityListener priorityListener = new IPriorityListener() {
		// Priority changes are copied to the model only for effective bindings, but update
		// listeners are notified in both cases.
		public void priorityChanged(PriorityChangedEvent event) {
			IInterruptBinding interruptBinding = event.getBinding();
			//if the binding is match to the rule, modify the priority and notify the view
			if(interruptBinding.getEffective()){
			handleInterruptPriorityChangeEvent(interruptBinding);
			}
			notifyControllerUpdate();
		}
	};
	/**
	 * Effective Listener when the binding Effective changed
	 */
	private IInterruptBindingEffectiveListener effectiveListener = new IInterruptBindingEffectiveListener(){
		public void effectiveChanged(InterruptBindingEffectiveEvent event) {
			IInterruptBinding interruptBinding = event.getBinding();
			// Dispatches on the binding's new effective state, then notifies update listeners.
			if(interruptBinding.getEffective())
				handleInterruptEffectiveEvent(interruptBinding);
			else
				handleInterruputUneffective(interruptBinding);
			notifyControllerUpdate();
		}
	};
	/**
	 * change multi CPU status by the effective status of rule
	 * @param binding IInterruptBinding
	 * @param effect effective status
	 * @param isremove whether the binding is removed
	 */
	public void changeMultiStatusByEffective(IInterruptBinding binding,boolean effect,boolean isremove){
		// No-op on platforms without CPU information.
		if(!isSupportMulitCore(project)){
			return;
		}
		IInterruptItem item = interruptModel.getOriginalInterruptMapList().get(binding.getFunctionId());
		String[] cpus = getMultiCores(project);
		// For each CPU the enable flag is effect AND that CPU's requirement capability AND not
		// removed; e.g. effect true with CPU1's capability false disables CPU1. Multi items are
		// touched only for CPUs they hold data for, single items for every CPU, and a missing item
		// changes nothing.
		for(String cpu : cpus){
			if(item instanceof ICPUMultiInterruptItem){
				ICPUMultiInterruptItem multiCoreInterruptItem = (ICPUMultiInterruptItem)item;
				if(multiCoreInterruptItem.getMultiData(cpu)!=null)
				multiCoreInterruptItem.changeCPUEnable(cpu, effect&&requirementBindings.get(cpu).getCapabilityEffective()&&!isremove);
			}
			if(item instanceof ICPUSingleInterruptItem){
				ICPUSingleInterruptItem singleInterruptItem = (ICPUSingleInterruptItem)item;
				singleInterruptItem.changeCPUEnable(cpu, effect&&requirementBindings.get(cpu).getCapabilityEffective()&&!isremove);
			}
		}
	}
	
	/**
	 * Sets one CPU's enable flag to effect AND status; items that are not IMultiCoreInterruptItem
	 * are left unchanged.
	 */
	public void changeMultiSelectStatus(IInterruptItem item,boolean effect,String cpu,boolean status){
		if(item instanceof IMultiCoreInterruptItem){
			IMultiCoreInterruptItem multiCoreInterruptItem = (IMultiCoreInterruptItem)item;
			multiCoreInterruptItem.changeCPUEnable(cpu, effect&&status);
		}
	}
	/**
	 * handler the interrupt priority changed event
	 * @param interruptBinding IInterruptBinding
	 */
	private void handleInterruptPriorityChangeEvent(IInterruptBinding interruptBinding) {
		// A null binding is ignored, but the priority adapter and the item for the function are
		// used unchecked, so both must exist.
		if(interruptBinding == null)
			return;
		IInterruptPriority interruptpriority = interruptBinding
		.getAdapter(IInterruptPriority.class);
		String functionId = interruptBinding.getFunctionId();
		IInterruptItem interruptItem = interruptModel.getInterruptByFuncId(functionId);
		interruptItem.setPriority(interruptpriority.getPriority());		
	}
	/**
	 * handler the interrupt effective changed event
	 * @param interruptBinding IInterruptBinding
	 */
	private void handleInterruptEffectiveEvent(IInterruptBinding interruptBinding) {
		if(interruptBinding == null)
			return;
		IInterruptPriority interruptpriority = interruptBinding
		.getAdapter(IInterruptPriority.class);
		String functionId = interruptBinding.getFunctionId();
		// The set returned by the model is changed in place; if the model has no set for the
		// function, nothing changes.
		Set<IInterruptBinding> bindings = interruptModel.getCgUsedFunctionsByKey(functionId);
		if(bindings == null)
			return;
		if(!bindings.contains(interruptBinding))
			bindings.add(interruptBinding);
		IInterruptItem interruptItem = interruptModel.getInterruptByFuncId(functionId);
		// The item is marked in use and its CPUs are enabled before the priority, if any, is
		// copied.
		interruptItem.setInUsed(true);
		changeMultiStatusByEffective(interruptBinding,true,false);
		if (interruptpriority != null) {
			interruptItem.setPriority(interruptpriority.getPriority());
		}
	}
	
	/**
	 * handler the interrupt un-effective changed event
	 * @param interruptBinding IInterruptBinding
	 */
	private void handleInterruputUneffective(IInterruptBinding interruptBinding) {
		if(interruptBinding == null)
			return;
		String functionId = interruptBinding.getFunctionId();
		
		// The binding is dropped from the function's in-place set before the in-use flag is worked
		// out from what remains.
		Set<IInterruptBinding> bindings  = interruptModel.getCgUsedFunctionsByKey(functionId);
		if(bindings == null)
			return;
		if(bindings.contains(interruptBinding))
			bindings.remove(interruptBinding);
		IInterruptItem interruptItem = interruptModel.getInterruptByFuncId(functionId);
		// If other bindings remain and any of them is effective, the method returns at once,
		// leaving the item in use and its CPU flags untouched.
		if(!bindings.isEmpty()){
			for(IInterruptBinding binding :bindings){
				if(binding.getEffective()){
					return ;
				}
			}			
			interruptItem.setInUsed(false);
		}
		else if(interruptItem instanceof GroupInterruptItem)
		{
			// With no bindings left, a group item stays in use when any of its function items
			// still has an effective binding; the flag is set false after each non-matching
			// function and the loop stops at the first match.
			for(FunctionsItem functionItem : ((GroupInterruptItem)interruptItem).getFunctionItems()){
				// The helper is reached through the model's controller reference, which is this
				// controller.
				if(interruptModel.getInterruptController().interruptBindingHelper.checkInterruptBindingEffective(functionItem.getFunctionId(), interruptModel.getCgUsedFunctions())){
					interruptItem.setInUsed(true);
					break;
				}
				interruptItem.setInUsed(false);
			}
		}
		else{
			interruptItem.setInUsed(false);
		}
		// Reached only when no remaining binding is effective; disables the item's CPUs.
		changeMultiStatusByEffective(interruptBinding,false,false);
	}
	/**
	 * notify Controller Update
	 */
	public void notifyControllerUpdate(){
		// Does nothing before any listener is added; one event object is shared by all listeners.
		if(controllerUpdateListeners!=null){
			ControllerUpdateEvent event = new ControllerUpdateEvent(this);
			for(IControllerUpdateListener listener:controllerUpdateListeners){
				listener.controllerUpdate(event);
			}
		}
	}
	/**
	 * add Controller Update Listener
	 * @param listener
	 */
	public void addConrollerUpdateListener(IControllerUpdateListener listener){
		if(controllerUpdateListeners==null){
			// The HashSet means adding the same listener twice registers it only once.
			controllerUpdateListeners = new HashSet<IControllerUpdateListener>();
		}
		controllerUpdateListeners.add(listener);
	}
	/**
	 * remove Controller Update Listener
	 * @param listener
	 */
	public void removeConrollerUpdateListener(IControllerUpdateListener listener){
		
		// Removing before any listener was added is ignored.
		if(controllerUpdateListeners==null){
			return ;
		}
		controllerUpdateListeners.remove(listener);
	}
}
