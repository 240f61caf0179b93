/*
 * Checks one allocatable's effective peripheral and interrupt bindings against every other
 * effective binding in the same project, and collects a problem object for each clash. check()
 * runs the peripheral pass and then the interrupt pass. Each pass reads project-wide entries from
 * information and binding services, walks the allocatable's own bindings, and drops candidates
 * that are the same binding or that both sides mark as shared. Problems build up in one list
 * across calls to check() until clean() empties it.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralService;
import com.velrator.smc.service.peripheral.IPeripheralServiceEntry;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.tools.swcomponent.elcl.allocate.problem.InterruptAllocateConflictProblem;
import com.velrator.smc.tools.swcomponent.elcl.allocate.problem.InterruptFunctionConflictProblem;
import com.velrator.smc.tools.swcomponent.elcl.allocate.problem.PeripheralConflictProblem;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.composite.binding.FeatureInterruptBinding;
import com.velrator.smc.tools.swcomponent.elcl.composite.binding.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Checks the peripheral and interrupt bindings of an allocatable and collects the problems found.
 */
public class AllocatableProblemChecker {

    /** The allocatable. */
    private Allocatable allocatable;

    /** The configuration. */
    private ELCLConfiguration configuration;

    /** problem messages. */
    private Collection<IProblem> problems = new LinkedList<IProblem>();

    /**
     * Creates a problem checker for the given allocatable.
     * 
     * @param allocatable the allocatable to check
     */
    public AllocatableProblemChecker(Allocatable allocatable) {

        super();

        this.allocatable = allocatable;
        // The configuration is cached once here, so the project used for every service lookup is
        // the one the allocatable held when this checker was built.
        this.configuration = allocatable.getConfiguration();
    }

    /**
     * Check if it is illegal value
     */
    public void check() {

        // Peripherals are checked before interrupts, so in the problem list every peripheral
        // problem from a run comes before that run's interrupt problems.
        checkPeripherals();
        checkInterrupts();
    }

    /**
     * check peripherals
     */
    private void checkPeripherals() {

        // When the configuration is not in use, the whole peripheral pass is skipped. The
        // interrupt pass has no such guard.
        if (!this.configuration.getInuse()) {
            return;
        }

        // get peripheral information service.
        ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry> getPeripheralInfoService =
            new ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry>(
                IPeripheralInformationService.class) {

            @Override
            protected IPeripheralInformationServiceEntry operation(IPeripheralInformationService service) {

                // The reader's operation asks the information service for the entry that belongs
                // to the configuration's project.
                return service.getServiceEntry(AllocatableProblemChecker.this.configuration.getProject());
            }
        };
        IPeripheralInformationServiceEntry peripheralInformationServiceEntry =
            getPeripheralInfoService.run();

        // get peripheral service
        ServiceReader<IPeripheralService, IPeripheralServiceEntry> getPeripheralService =
            new ServiceReader<IPeripheralService, IPeripheralServiceEntry>(IPeripheralService.class) {

            @Override
            protected IPeripheralServiceEntry operation(IPeripheralService service) {

                return service.getServiceEntry(AllocatableProblemChecker.this.configuration.getProject());
            }
        };
        // This entry provides the project-wide list of effective bindings for each peripheral id,
        // across all allocatables.
        IPeripheralServiceEntry peripheralServiceEntry = getPeripheralService.run();

        // get AllocatablePeripheralSource
        AllocatablePeripheralSource bindingSource =
            this.allocatable.getAdapter(AllocatablePeripheralSource.class);
        // An allocatable that cannot adapt to a peripheral source has nothing to check, so no
        // problems are added.
        if (bindingSource == null) {
            return;
        }

        for (IPeripheralBinding targetBinding : bindingSource.getPeripheralBindings()) {

            // the binding is disabled (cannot effect in actual, exclude)
            if (!targetBinding.getEffective()) {
                // Disabled bindings are never checked as targets, and the binding service is only
                // asked for effective bindings as candidates.
                continue;
            }

            // get all effective bindings using the same peripheral.
            Collection<IPeripheralBinding> peripheralBindings =
                getConflictionPeripherals(targetBinding,
                                          peripheralServiceEntry,
                                          peripheralInformationServiceEntry);

            // but one used peripheral
            if (peripheralBindings.size() <= 1) {
                // The returned bindings normally include the target itself, so a size of one or
                // less means no other binding uses the peripheral.
                continue;
            }

            // other binding used same peripheral
            Collection<IPeripheralBinding> conflictionBindings = new LinkedList<IPeripheralBinding>();
            for (IPeripheralBinding binding : peripheralBindings) {
                // Identity comparison removes the target itself from its own candidate list.
                if (binding == targetBinding) {
                    continue;
                }

                // Bindings that both declare the same peripheral as shared may coexist, so they
                // are not counted as conflicts.
                if (shareFeatureCheck(targetBinding, binding)) {
                    continue;
                }

                conflictionBindings.add(binding);
            }
            // For example, effective bindings A and B both use peripheral P, and only A is shared.
            // On A's turn, B is collected and a problem (A, [B]) is added. On B's turn, a second
            // problem (B, [A]) follows, so one clash gives two problems.
            if (conflictionBindings.size() != 0) {
                // add problem to list.
                addProblem(new PeripheralConflictProblem(peripheralInformationServiceEntry,
                                                         targetBinding,
                                                         conflictionBindings));
            }
        }
    }

    private Collection<IPeripheralBinding> getConflictionPeripherals(IPeripheralBinding targetBinding,
                                                                     IPeripheralServiceEntry peripheralServiceEntry,
                                                                     IPeripheralInformationServiceEntry peripheralInformationServiceEntry) {

        // Only PeripheralBinding targets get candidates. Any other binding type gets an empty set
        // and is skipped by the size test.
        if (targetBinding instanceof PeripheralBinding) {

            return getNormalConflictPeripherals(targetBinding, peripheralServiceEntry);
        }

        return Collections.emptySet();
    }

    private Collection<IPeripheralBinding> getNormalConflictPeripherals(IPeripheralBinding targetBinding,
                                                                        IPeripheralServiceEntry peripheralServiceEntry) {

        // Candidates are every effective binding in the project on the target's peripheral id,
        // whichever allocatable owns it.
        return peripheralServiceEntry.getEffectiveBindings(targetBinding.getPeripheralId());
    }

    /**
     * Checks whether both bindings share the same peripheral.
     * 
     * @param targetBinding the checked binding
     * @param conflictBinding the other binding
     * @return true if the peripheral is shared by both
     */
    private boolean shareFeatureCheck(IPeripheralBinding targetBinding, IPeripheralBinding conflictBinding) {

        // skip non peripheral binding.
        if (!(conflictBinding instanceof PeripheralBinding)) {
            // Returning false means the pair is treated as a conflict, so a candidate of another
            // binding type is always reported.
            return false;
        }

        // check binding type
        if (!(targetBinding instanceof PeripheralBinding) || !(conflictBinding instanceof PeripheralBinding)) {
            return false;
        }

        PeripheralBinding targetPeripheral = (PeripheralBinding) targetBinding;
        PeripheralBinding conflictPeripheral = (PeripheralBinding) conflictBinding;

        // our peripheral is not shared
        if (!targetPeripheral.getShare()) {
            return false;
        }

        // other peripheral is not shared
        if (!conflictPeripheral.getShare()) {
            return false;
        }

        // check if same peripheral
        if (!targetPeripheral.getPeripheralId().equals(conflictPeripheral.getPeripheralId())) {
            return false;
        }

        return true;
    }

    /**
     * check interrupts.
     */
    protected void checkInterrupts() {

        // get interrupt informatin service.
        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService =
            new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
                IInterruptInformationService.class) {

            @Override
            protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {

                // Same project lookup as the peripheral pass, but this entry describes interrupt
                // functions and their allocations.
                return service.getServiceEntry(AllocatableProblemChecker.this.configuration.getProject());
            }
        };
        IInterruptInformationServiceEntry interruptInformationServiceEntry =
            getInterruptInfoService.run();

        // get interrupt service.
        ServiceReader<IInterruptService, IInterruptServiceEntry> getInterruptService =
            new ServiceReader<IInterruptService, IInterruptServiceEntry>(IInterruptService.class) {

            @Override
            protected IInterruptServiceEntry operation(IInterruptService service) {

                return service.getServiceEntry(AllocatableProblemChecker.this.configuration.getProject());
            }
        };
        IInterruptServiceEntry interruptServiceEntry = getInterruptService.run();

        // get AllocatableInterruptSource
        AllocatableInterruptSource bindingSource =
            this.allocatable.getAdapter(AllocatableInterruptSource.class);

        // With no interrupt source adapter, no interrupt problems are added.
        if (bindingSource == null) {
            return;
        }

        // check allocate
        for (IInterruptBinding targetBinding : bindingSource.getInterruptBindings()) {

            // the binding is disabled (cannot effect in actual, exclude)
            if (!targetBinding.getEffective()) {
                continue;
            }

            String functionId = targetBinding.getFunctionId();
            // The function is looked up by the binding's function id. Its allocation, if any, says
            // which resource it occupies.
            IInterruptFunction targetFunction = interruptInformationServiceEntry.getFunction(functionId);

            // check interrupt function is allocated
            if (targetFunction.getAllocate() == null) {
                // A function with no allocation is reported as an allocate problem. The conflict
                // search is skipped for it, because it needs an allocation id.
                addProblem(new InterruptAllocateConflictProblem(interruptInformationServiceEntry, targetBinding));
                continue;
            }

            // check interrupt allocate conflict
            // get all allocated interrupt functions
            Collection<IInterruptFunction> conflictFunctions =
                interruptInformationServiceEntry.getAllocatedFunctions(targetFunction.getAllocate().getId());

            // get all conflict bindings
            Collection<IInterruptBinding> conflictBindings = new LinkedList<IInterruptBinding>();
            for (IInterruptFunction function : conflictFunctions) {
                // If the target function declares this function shareable, none of that function's
                // bindings are counted.
                if (shareFeatureCheck(targetFunction, function)) {
                    continue;
                }

                // used bindings
                Collection<IInterruptBinding> bindings = interruptServiceEntry.getEffectiveBindings(function.getId());
                for (IInterruptBinding binding : bindings) {
                    if (binding == targetBinding) {
                        continue;
                    }

                    // Two feature interrupt bindings that are both shared and have equal ids may
                    // coexist. Every other pair is collected.
                    if (shareFeatureCheck(targetBinding, binding)) {
                        continue;
                    }

                    conflictBindings.add(binding);
                }
            }

            // No problem is added when every candidate was the target itself or a permitted share.
            if (conflictBindings.isEmpty()) {
                continue;
            }

            addProblem(new InterruptFunctionConflictProblem(interruptInformationServiceEntry,
                                                            targetBinding,
                                                            conflictBindings));
        }

    }

    private boolean shareFeatureCheck(IInterruptFunction targetFunction, IInterruptFunction function) {

        // Sharing is decided by the target function alone, through its isShare answer for the
        // other function's id.
        return targetFunction.isShare(function.getId());
    }

    /**
     * Checks whether both bindings share the same interrupt.
     * 
     * @param targetBinding the checked binding
     * @param conflictBinding the other binding
     * @return true if the interrupt is shared by both
     */
    private boolean shareFeatureCheck(IInterruptBinding targetBinding, IInterruptBinding conflictBinding) {

        // skip non feature interrupt binding.
        if (!(conflictBinding instanceof FeatureInterruptBinding)) {
            // A candidate that is not a feature interrupt binding is always treated as
            // conflicting.
            return false;
        }

        FeatureInterruptBinding targetInterrupt = (FeatureInterruptBinding) targetBinding;
        FeatureInterruptBinding conflictInterrupt = (FeatureInterruptBinding) conflictBinding;

        // our interrupt is not shared.
        if (!targetInterrupt.getShare()) {
            return false;
        }

        // other interrupt is not shared
        if (!conflictInterrupt.getShare()) {
            return false;
        }

        // check if same interrupt
        if (!targetInterrupt.getId().equals(conflictInterrupt.getId())) {
            return false;
        }

        return true;
    }

    /**
     * add the problem into list.
     * 
     * @param problem
     */
    private void addProblem(IProblem problem) {

        // Problems are appended in discovery order, and duplicates are not filtered.
        this.problems.add(problem);
    }

    /**
     * get the all problem.
     * 
     * @return the collection
     */
    public Collection<IProblem> getProblems() {

        // The backing list itself is returned, so a later clean() or check() changes what the
        // caller holds.
        return this.problems;
    }

    /**
     * clean all problems.
     */
    public void clean() {

        // Empties the list so that a fresh check() does not repeat earlier problems.
        this.problems.clear();
    }
}
