/*
 * Keeps an InterruptModel in step with the project's interrupt bindings and stores per-item
 * settings in a Memento. loadSetting rebuilds the model from the interrupt information service and
 * then applies saved children whose id matches a function. The save methods write one child per
 * item. monitorInterrupts walks every allocated function of every interrupt and attaches a
 * priority listener and the shared effective listener to each of its bindings. unmonitorInterrupts
 * detaches them, and handleAddedInterrupt and handleRemovedInterrupt do the same for one binding.
 * Listener callbacks update the item's in-use flag, binding set and priority, then notify the
 * registered controller update listeners.
 */
package com.velrator.smc.tools.interrupt.rl78.model;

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
import com.velrator.smc.tools.interrupt.rl78.page.InterruptBindingHelper;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The InterruptController is the core class of interrupt dialog.
 * It manages the model, deals with interrupt events, and saves and loads the tool memento.
 *
 */
public class InterruptController {

    /**
     * Every instance method that looks up a service entry uses this project, except loadSetting,
     * whose parameter of the same name shadows it.
     */
    private ISMCProject project;

    private InterruptModel interruptModel;
    private InterruptBindingHelper interruptBindingHelper;

    /**
     * Stays null until the first addConrollerUpdateListener call, so notify and remove check for
     * null. Being a HashSet, a listener added twice is kept once and notification order is
     * unspecified.
     */
    private Set<IControllerUpdateListener> controllerUpdateListeners;

    /**
     * Holds the one priority listener created per binding, so removeEventListener can hand the
     * same instance back to removePriorityListener. Its keys also stop addEventListener from
     * registering a second priority listener on a binding.
     */
    private Map<IInterruptBinding, IPriorityListener> priorityListeners =
            new HashMap<IInterruptBinding, IPriorityListener>();

    /**
     * The platform comes from the IPlatformService entry for the given project. The static form
     * lets callers query it without a controller.
     */
    public static IPlatform getPlatform(ISMCProject project) {

        ServiceReader<IPlatformService, IPlatform> service =
                new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

                    @Override
                    protected IPlatform operation(IPlatformService service) {

                        IPlatformServiceEntry entry = service.getServiceEntry(project);
                        return entry.getPlatform();
                    }
                };
        return service.run();
    }

    /**
     * A project counts as multi-core exactly when its platform has a non-null "CPUInformation"
     * property.
     */
    public static boolean isSupportMulitCore(ISMCProject project) {
        if (getPlatform(project).getProperty("CPUInformation") != null) {
            // multi core
            return true;
        }
        return false;
    }

    /**
     * The model starts empty and is filled by loadSetting. The helper gets this controller so it
     * can reach the model.
     */
    public InterruptController(ISMCProject project) {

        this.project = project;
        interruptModel = new InterruptModel();
        interruptBindingHelper = new InterruptBindingHelper(this);
    }

    public InterruptModel getInterruptModel() {
        return interruptModel;
    }

    public InterruptBindingHelper getInterruptBindingHelper() {
        return interruptBindingHelper;
    }

    /**
     * Null mementos are ignored. Children are cleared first so repeated saves do not pile up
     * duplicates, then each item in the model's original map adds an "Item" child carrying
     * priority and bank.
     */
    public void saveSetting(Memento memento) {

        if (memento == null) {
            return;
        }

        memento.cleanChildren();

        for (Map.Entry<String, IInterruptItem> one : interruptModel
                .getOriginalInterruptByVectNumList().entrySet()) {

            one.getValue().serializeCurrentItem(memento);
        }
    }

    // saves the full information of every item, including name, vector number and usage
    public void saveFullSetting(Memento memento) {

        if (memento == null) {
            return;
        }

        // Same clear-then-write order as saveSetting; each child also gets name, vectnum and
        // checked.
        memento.cleanChildren();

        for (Map.Entry<String, IInterruptItem> one : interruptModel
                .getOriginalInterruptByVectNumList().entrySet()) {

            one.getValue().serializeFullCurrrentItem(memento);
        }
    }

    /**
     * The model is rebuilt from the interrupt information service before the memento is read, so
     * saved values land on the freshly created items. A null memento just leaves the items with
     * their defaults.
     */
    public void loadSetting(final ISMCProject project, Memento toolMemento) {

        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoServiceEntry =
                new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
                        IInterruptInformationService.class) {

                    @Override
                    protected IInterruptInformationServiceEntry operation(
                            IInterruptInformationService service) {

                        return service.getServiceEntry(project);
                    }

                };

        interruptModel.updateOriginalInterrupt(getInterruptInfoServiceEntry.run()
                .getInterrupts());

        if (toolMemento != null) {

            for (Memento one : toolMemento.getChildren()) {

                String intName = one.getId();
                // The child id is the function id written by InterruptItem.serializeCurrentItem.
                // Children whose id matches no item in the current model are skipped.
                IInterruptItem interrupt = interruptModel.getInterruptByFuncId(intName);

                if (interrupt != null) {
                    interrupt.deserializeCurrentItem(one);
                }
            }
        }
    }

    /**
     * Two levels of service access: the information service yields each interrupt's allocated
     * functions. For each function a nested IInterruptService writer runs inside the outer
     * operation and registers listeners on that function's bindings.
     */
    public void monitorInterrupts() {

        ServiceWriter<IInterruptInformationService> handleLoadedInterrupts =
                new ServiceWriter<IInterruptInformationService>(
                        IInterruptInformationService.class) {

                    @Override
                    protected void operation(IInterruptInformationService service) {

                        for (IInterruptInformation interrupt : service
                                .getServiceEntry(project).getInterrupts()) {

                            Collection<IInterruptFunction> intfunc =
                                    interrupt.getAllocatedFunctions();

                            for (IInterruptFunction intfun : intfunc) {

                                monitorInterrupts(intfun);
                            }
                        }
                    }

                };
        handleLoadedInterrupts.run();
    }

    /**
     * Binding lookup is by function id. Each binding found goes through addEventListener, which
     * skips creating a second priority listener for an already tracked binding.
     */
    private void monitorInterrupts(final IInterruptFunction intfun) {

        ServiceWriter<IInterruptService> handleLoadedInterrupts =
                new ServiceWriter<IInterruptService>(IInterruptService.class) {

                    @Override
                    protected void operation(IInterruptService service) {

                        Collection<IInterruptBinding> binds =
                                service.getServiceEntry(project).getBindings(intfun.getId());

                        for (IInterruptBinding interruptBinding : binds) {

                            addEventListener(interruptBinding);
                        }
                    }

                };
        handleLoadedInterrupts.run();
    }

    /**
     * Mirror of monitorInterrupts: same traversal of interrupts, allocated functions and bindings,
     * but each binding goes through removeEventListener.
     */
    public void unmonitorInterrupts() {

        ServiceWriter<IInterruptInformationService> handleUnloadedInterrupts =
                new ServiceWriter<IInterruptInformationService>(
                        IInterruptInformationService.class) {

                    @Override
                    protected void operation(IInterruptInformationService service) {

                        for (IInterruptInformation interrupt : service
                                .getServiceEntry(project).getInterrupts()) {

                            Collection<IInterruptFunction> intfunc =
                                    interrupt.getAllocatedFunctions();

                            for (IInterruptFunction intfun : intfunc) {

                                unmonitorInterrupts(intfun);
                            }
                        }
                    }

                };
        handleUnloadedInterrupts.run();
    }

    /**
     * Each binding returned for the function id loses its priority listener, if one is tracked,
     * and the shared effective listener.
     */
    private void unmonitorInterrupts(final IInterruptFunction intfun) {

        ServiceWriter<IInterruptService> handleUnloadedInterrupts =
                new ServiceWriter<IInterruptService>(IInterruptService.class) {

                    @Override
                    protected void operation(IInterruptService service) {

                        Collection<IInterruptBinding> binds =
                                service.getServiceEntry(project).getBindings(intfun.getId());

                        for (IInterruptBinding interruptBinding : binds) {

                            removeEventListener(interruptBinding);
                        }
                    }

                };
        handleUnloadedInterrupts.run();
    }

    /**
     * Same traversal as monitorInterrupts, but it only re-runs the helper's update for each
     * binding with both flags false, leaving listeners untouched.
     */
    public void checkInterrupts() {

        ServiceWriter<IInterruptInformationService> handleLoadedInterrupts =
                new ServiceWriter<IInterruptInformationService>(
                        IInterruptInformationService.class) {

                    @Override
                    protected void operation(IInterruptInformationService service) {

                        for (IInterruptInformation interrupt : service
                                .getServiceEntry(project).getInterrupts()) {

                            Collection<IInterruptFunction> intfunc =
                                    interrupt.getAllocatedFunctions();

                            for (IInterruptFunction intfun : intfunc) {

                                checkInterrupts(intfun);
                            }
                        }
                    }

                };
        handleLoadedInterrupts.run();
    }

    private void checkInterrupts(final IInterruptFunction intfun) {

        ServiceWriter<IInterruptService> handleLoadedInterrupts =
                new ServiceWriter<IInterruptService>(IInterruptService.class) {

                    @Override
                    protected void operation(IInterruptService service) {

                        Collection<IInterruptBinding> binds =
                                service.getServiceEntry(project).getBindings(intfun.getId());

                        for (IInterruptBinding interruptBinding : binds) {

                            // Both flags are false here, whereas handleRemovedInterrupt passes
                            // true and the result of canRemoveCgUsedFunctionsByKey.
                            interruptBindingHelper.updateInterruptBinding(
                                    interruptBinding.getFunctionId(), interruptBinding, false, false);
                        }
                    }

                };
        handleLoadedInterrupts.run();
    }

    /**
     * @param functionId
     * @return if interrupt function can be removed
     */
    private boolean canRemoveCgUsedFunctionsByKey(String functionId) {

        // True only when the interrupt service currently lists no bindings for the function id. An
        // empty collection means no binding for that function remains.
        ServiceReader<IInterruptService, IInterruptServiceEntry> getInterruptServiceEntry =
                new ServiceReader<IInterruptService, IInterruptServiceEntry>(
                        IInterruptService.class) {

                    @Override
                    protected IInterruptServiceEntry operation(IInterruptService service) {

                        return service.getServiceEntry(project);
                    }

                };
        return getInterruptServiceEntry.run().getBindings(functionId).isEmpty();
    }

    /**
     * Order matters: the helper updates the model and returns the affected item. Its priority is
     * then taken from the binding only when the binding is effective and adapts to
     * IInterruptPriority, and listeners are attached last. A null item skips the priority step,
     * but listeners are still attached.
     */
    public void handleAddedInterrupt(IInterruptBinding interruptBinding) {

        String functionId = interruptBinding.getFunctionId();

        IInterruptItem interruptItem =
                interruptBindingHelper.updateInterruptBinding(functionId, interruptBinding, false,
                        false);

        if (interruptItem != null) {
            IInterruptPriority interruptpriority =
                    interruptBinding.getAdapter(IInterruptPriority.class);

            if (interruptpriority != null && interruptBinding.getEffective()) {
                interruptItem.setPriority(interruptpriority.getPriority());
            }
        }
        addEventListener(interruptBinding);
    }

    public void handleRemovedInterrupt(IInterruptBinding interruptBinding) {

        String functionId = interruptBinding.getFunctionId();

        // canRemoveCgUsedFunctionsByKey is evaluated here, before listeners are detached, and
        // reads the service's current binding list for this function.
        interruptBindingHelper.updateInterruptBinding(functionId, interruptBinding, true,
                canRemoveCgUsedFunctionsByKey(functionId));

        removeEventListener(interruptBinding);
    }

    // add property listener to interrupt binding
    private void addEventListener(final IInterruptBinding interruptBinding) {

        IInterruptPriority interruptpriority =
                interruptBinding.getAdapter(IInterruptPriority.class);

        if (interruptpriority != null && !priorityListeners.containsKey(interruptBinding)) {
            // One listener instance is created per binding and kept so it can be removed later. A
            // priority change on a non-effective binding leaves the model untouched but still
            // notifies controller listeners.
            IPriorityListener priorityListener = new IPriorityListener() {

                @Override
                public void priorityChanged(PriorityChangedEvent event) {

                    if (interruptBinding.getEffective()) {
                        handleInterruptPriorityChangeEvent(interruptBinding);
                    }
                    notifyControllerUpdate();
                }
            };
            priorityListeners.put(interruptBinding, priorityListener);
            interruptpriority.addPriorityListener(priorityListener);
        }

        // A single shared listener instance serves all bindings, so removeEventListener can detach
        // it by the same reference.
        interruptBinding.addEffectiveChangedListener(effectiveListener);
    }

    // remove property listener from interrupt binding
    private void removeEventListener(final IInterruptBinding interruptBinding) {

        IInterruptPriority interruptpriority =
                interruptBinding.getAdapter(IInterruptPriority.class);

        IPriorityListener priorityListener = priorityListeners.remove(interruptBinding);

        if (interruptpriority != null && priorityListener != null) {
            interruptpriority.removePriorityListener(priorityListener);
        }

        interruptBinding.removeEffectiveChangedListener(effectiveListener);
    }

    /**
     * Initialised as a field initializer, which Java runs before the constructor body, so it
     * exists before any add or remove call. It branches on the binding's effective state at event
     * time and then notifies controller listeners.
     */
    private IInterruptBindingEffectiveListener effectiveListener =
            new IInterruptBindingEffectiveListener() {

                @Override
                public void effectiveChanged(InterruptBindingEffectiveEvent event) {

                    IInterruptBinding interruptBinding = event.getBinding();

                    if (interruptBinding.getEffective() == true) {
                        handleInterruptEffectiveEvent(interruptBinding);
                    } else {
                        handleInterruputUneffective(interruptBinding);
                    }

                    notifyControllerUpdate();
                }

            };

    /**
     * Copies the binding's new priority into the item for its function. InterruptItem.setPriority
     * then pushes it to the item's other effective bindings whose value differs. For example, if
     * binding A changes to 1, the item becomes 1 and any effective binding still at 3 is set to 1,
     * while A is left alone because it already holds 1.
     */
    private void handleInterruptPriorityChangeEvent(final IInterruptBinding interruptBinding) {

        if (interruptBinding == null) {
            return;
        }

        IInterruptPriority interruptpriority =
                interruptBinding.getAdapter(IInterruptPriority.class);

        String functionId = interruptBinding.getFunctionId();

        IInterruptItem interruptItem = interruptModel.getInterruptByFuncId(functionId);

        interruptItem.setPriority(interruptpriority.getPriority());

    }

    /**
     * A null set from getCgUsedFunctionsByKey means the model does not track this function, so
     * nothing changes. Otherwise the binding joins the model's set, the item is marked in use, and
     * the item adopts this binding's priority.
     */
    private void handleInterruptEffectiveEvent(IInterruptBinding interruptBinding) {

        if (interruptBinding == null) {
            return;
        }

        IInterruptPriority interruptpriority =
                interruptBinding.getAdapter(IInterruptPriority.class);

        String functionId = interruptBinding.getFunctionId();

        Set<IInterruptBinding> bindings = interruptModel.getCgUsedFunctionsByKey(functionId);

        if (bindings == null) {
            return;
        }
        if (!bindings.contains(interruptBinding)) {
            bindings.add(interruptBinding);
        }

        IInterruptItem interruptItem = interruptModel.getInterruptByFuncId(functionId);

        // A plain item becomes in use outright. A group item's flag is recomputed by the helper
        // from the model, since it depends on more than this one binding.
        if (interruptItem instanceof InterruptItem) {

            interruptItem.setInUsed(true);
        } else {
            GroupInterruptItem groupInterruptItem = (GroupInterruptItem) interruptItem;
            interruptItem.setInUsed(InterruptBindingHelper.getGroupInterruptInUseStatus(
                    groupInterruptItem, this.interruptModel));
        }

        // When the item has no set yet, it takes a copy of the model's set, so bindings merged
        // into a group item never reach the set of one of its functions.
        if (interruptItem.getInterruptBindings() == null) {
            interruptItem.setInterruptBindings(new HashSet<IInterruptBinding>(bindings));
        } else {
            interruptItem.getInterruptBindings().addAll(bindings);
        }

        // This binding's priority becomes the item's and is then written to every other effective
        // binding in the item's set.
        interruptItem.setPriority(interruptpriority.getPriority());
    }

    /**
     * The binding leaves the model's set, but the item's own binding set is not changed here. Its
     * getPriority skips non-effective bindings anyway.
     */
    private void handleInterruputUneffective(IInterruptBinding interruptBinding) {

        if (interruptBinding == null) {
            return;
        }

        String functionId = interruptBinding.getFunctionId();

        Set<IInterruptBinding> bindings = interruptModel.getCgUsedFunctionsByKey(functionId);

        if (bindings == null) {
            return;
        }
        if (bindings.contains(interruptBinding)) {
            bindings.remove(interruptBinding);
        }

        IInterruptItem interruptItem = interruptModel.getInterruptByFuncId(functionId);

        if (interruptItem instanceof InterruptItem) {
            // the item stays in use while any remaining binding is effective
            if (!bindings.isEmpty()) {

                // Example: with the set {A, B}, A turns non-effective while B is effective, so the
                // method returns and the item stays in use. Once B also turns off, the loop finds
                // nothing and in-use is cleared.
                for (IInterruptBinding binding : bindings) {

                    if (binding.getEffective()) {
                        return;
                    }
                }

                interruptItem.setInUsed(false);

            } else {

                interruptItem.setInUsed(false);
            }

        } else {
            // Group items are recomputed from the model rather than cleared, so other functions in
            // the group can keep them in use.
            GroupInterruptItem groupInterruptItem = (GroupInterruptItem) interruptItem;
            boolean inused =
                    InterruptBindingHelper.getGroupInterruptInUseStatus(groupInterruptItem,
                            this.interruptModel);
            interruptItem.setInUsed(inused);
        }
    }

    /**
     * A new event with this controller as source is built per call and passed to every registered
     * listener. With no listeners registered, nothing happens.
     */
    public void notifyControllerUpdate() {

        if (controllerUpdateListeners != null) {
            ControllerUpdateEvent event = new ControllerUpdateEvent(this);

            for (IControllerUpdateListener listener : controllerUpdateListeners) {
                listener.controllerUpdate(event);
            }
        }
    }

    /**
     * The set is created lazily on the first registration.
     */
    public void addConrollerUpdateListener(IControllerUpdateListener listener) {
        if (controllerUpdateListeners == null) {
            controllerUpdateListeners = new HashSet<IControllerUpdateListener>();
        }
        controllerUpdateListeners.add(listener);
    }

    public void removeConrollerUpdateListener(IControllerUpdateListener listener) {
        if (controllerUpdateListeners == null) {
            return;
        }
        controllerUpdateListeners.remove(listener);
    }
}
