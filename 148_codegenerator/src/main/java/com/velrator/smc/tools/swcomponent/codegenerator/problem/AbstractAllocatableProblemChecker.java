/*
 * Finds resource conflicts for one allocatable and then for its child allocatables, collecting
 * them as problems. check runs the peripheral, syn, pin, interrupt and IO checks in that order,
 * then pulls in the results of its child checkers. Each check reads the service entry of the
 * configuration's project through a ServiceReader and gets the allocatable's own bindings through
 * getAdapter. It then compares each effective binding with the other effective bindings registered
 * for the same resource, dropping pairs that may share it. Results pile up in one list that only
 * clean empties.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.problem;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralService;
import com.velrator.smc.service.peripheral.IPeripheralServiceEntry;
import com.velrator.smc.service.pin.IAllocateFeature;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.IAllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAsynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynService;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

public abstract class AbstractAllocatableProblemChecker implements IAllocatableProblemChecker{

    /**
     * The allocatable whose bindings are checked; its children, reached through getChildren, give
     * the recursive pass in checkChildren and cleanChildren.
     */
    private Allocatable allocatable;
    
    /**
     * Holds this checker's own problems followed by those of its descendants. check only appends
     * to it, so calling check twice without clean lists every problem twice.
     */
    private Collection<IProblem> problems = new LinkedList<IProblem>();
    
    /**
     * The checks read the allocatable's configuration when they run: the checker may be built
     * (during loading) before the allocatable is attached to its configuration.
     */
    public AbstractAllocatableProblemChecker(Allocatable allocatable){
        this.allocatable = allocatable;
    }
    
    /**
     * Each of the five checks sits in its own try, so an exception in one is logged and the rest
     * still run. checkChildren is outside any try, so an exception from a child's check reaches
     * the caller.
     */
    public void check() {   
        try {
            checkPeripherals();
        }catch(Exception e){
            CGPlugin.logException(e);
        }
        try {
            checkSyns();
        }catch(Exception e){
            CGPlugin.logException(e);
        }        
        try {
            checkPins();
        }catch(Exception e){
            CGPlugin.logException(e);
        }
        
        try {
            checkInterrupts();
        }catch(Exception e){
            CGPlugin.logException(e);
        }
        
        try {
            checkIO();
        }catch(Exception e){
            CGPlugin.logException(e);
        }
        
        // Runs last, so the list holds this allocatable's own problems first and then each
        // child's, in getChildren order.
        checkChildren(); 
    }

    /**
     * Each child that adapts to a checker runs a full check, which recurses into its own children,
     * so problems from the whole subtree bubble up into this list; children without a checker are
     * skipped.
     */
    private void checkChildren() {
        for(Allocatable childAllocatalbe : allocatable.getChildren()){
            IAllocatableProblemChecker childChecker = childAllocatalbe.getAdapter(IAllocatableProblemChecker.class);
            if(childChecker == null){
                continue;
            }
            childChecker.check();
            // The child keeps the same problems in its own list, so a problem found deep in the
            // tree appears in the list of every ancestor checker.
            addProblems(childChecker.getProblems());
        }        
    }

    /**
     * Follows the same child walk as checkChildren, so after clean every checker in the subtree
     * starts its next check from an empty list.
     */
    public void clean() {
        this.problems.clear();
        cleanChildren();     
    }
    
    private void cleanChildren() {
        for(Allocatable childAllocatalbe : allocatable.getChildren()){
            IAllocatableProblemChecker childChecker = childAllocatalbe.getAdapter(IAllocatableProblemChecker.class);
            if(childChecker == null){
                continue;
            }
            childChecker.clean();
        }        
    }
     
    public Collection<IProblem> getProblems() {
        // Returns the field itself, so anything a caller adds to or removes from this collection
        // changes this checker's result.
        return problems;
    }
    
    public Allocatable getAllocatable(){
        return this.allocatable;
    }

    /**
     * For checks written in subclasses, which report through this and addProblems rather than
     * touching the list directly.
     */
    protected void addProblem(IProblem problem){
        this.problems.add(problem);
    }
    
    protected void addProblems(Collection<IProblem> problems){
        this.problems.addAll(problems);
    }

    protected void checkPeripherals() {
        // Peripheral conflicts are checked only for a configuration in use; the pin, interrupt and
        // syn checks have no such guard.
        if(!allocatable.getConfiguration().getInuse()){
            return ;
        }
        // The peripheral entries are looked up for the configuration's project on every run,
        // before the binding source is even known to exist.
        ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry> getPeripheralInfoService = new ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry>(IPeripheralInformationService.class){

            protected IPeripheralInformationServiceEntry operation(IPeripheralInformationService service)
            {
                return service.getServiceEntry(allocatable.getConfiguration().getProject());
            }
            
        };
        IPeripheralInformationServiceEntry peripheralInformationServiceEntry = getPeripheralInfoService.run();
        
        ServiceReader<IPeripheralService, IPeripheralServiceEntry> getPeripheralService = new ServiceReader<IPeripheralService, IPeripheralServiceEntry>(IPeripheralService.class){

            protected IPeripheralServiceEntry operation(IPeripheralService service)
            {
                return service.getServiceEntry(allocatable.getConfiguration().getProject());
            }
            
        };
        IPeripheralServiceEntry peripheralServiceEntry = getPeripheralService.run();
        
        IAllocatablePeripheralSource bindingSource = allocatable.getAdapter(IAllocatablePeripheralSource.class);
        // With no peripheral source there is nothing to compare, and the entries looked up above
        // go unused.
        if(bindingSource == null){
            return ;
        }
        for(IPeripheralBinding targetBinding : bindingSource.getBindings()){
            if(!targetBinding.getEffective()){
                continue;
            }
            // Gathers the candidates: the effective bindings on the same peripheral, or on its
            // whole ancestor and descendant chain when tree conflicts are on.
            Collection<IPeripheralBinding> peripheralBindings = getConflictionPeripherals(targetBinding, peripheralServiceEntry, peripheralInformationServiceEntry);
            // The candidates can include the target itself, so one candidate or none means no
            // other binding uses the resource. Example: bindings A and B on one peripheral give A
            // a candidate list of size 2, and the loop goes on to filter B.
            if(peripheralBindings.size() <= 1){
                continue;
            }
            
            Collection<IPeripheralBinding> conflictionBindings = new LinkedList<IPeripheralBinding>();
            for(IPeripheralBinding binding : peripheralBindings){
                // The target is dropped by object identity, not by equals, so a distinct binding
                // that merely compares equal is still a candidate.
                if(binding == targetBinding){
                    continue;
                }
                
                // Two bindings that both allow sharing and have equal ids may coexist, so they are
                // not counted as a conflict.
                if(shareFeatureCheck(targetBinding, binding)){
                    continue;
                }
                
                conflictionBindings.add(binding);
            }
            
            // Every other candidate may have passed the share test, and then no problem is raised
            // for this target.
            if(conflictionBindings.size() == 0){
                continue;
            }
            
            // One problem per target, listing all its conflicting partners. When the partner's
            // allocatable is checked as well, the same pair is reported again from that side.
            addProblem(new PeripheralConflictProblem(peripheralInformationServiceEntry, targetBinding, conflictionBindings));
        }
    }

    /**
     * get peripheral bindings from same peripheral features and tree peripherals if support.
     * @param targetBinding target peripheral binding
     * @param peripheralServiceEntry peripheral service entry
     * @param peripheralInformationServiceEntry peripheral information service entry
     * @return the collection of confliction peripheral bindings
     */
    private Collection<IPeripheralBinding> getConflictionPeripherals(IPeripheralBinding targetBinding, IPeripheralServiceEntry peripheralServiceEntry, IPeripheralInformationServiceEntry peripheralInformationServiceEntry) {

        // Only a PeripheralBinding carries the tree flag; any other binding type, or one with the
        // flag off, is compared only with bindings on its exact peripheral id.
        if(!(targetBinding instanceof PeripheralBinding)){
            return getNormalConflictPeripherals(targetBinding, peripheralServiceEntry);
        }
        if(!((PeripheralBinding)targetBinding).getTreeConfliction()){
            return getNormalConflictPeripherals(targetBinding, peripheralServiceEntry);
        }
        return getTreeConflictPeripherals(targetBinding, peripheralServiceEntry, peripheralInformationServiceEntry);
    }
    
    /**
     * get bindings that is confliction with specified target binding
     * @param targetBinding target binding
     * @param peripheralServiceEntry peripheral service entry 
     * @return Collection the collection of conflicted binding
     */
    private Collection<IPeripheralBinding> getNormalConflictPeripherals(IPeripheralBinding targetBinding, IPeripheralServiceEntry peripheralServiceEntry) {
        
        // The result is whatever the peripheral service entry holds as effective under this id,
        // and that may include the target binding itself.
        return peripheralServiceEntry.getEffectiveBindings(targetBinding.getPeripheralId());
    }

    /**
     * get peripheral bindings from specified target peripheral binding and it's all neighbour tree nodes's bindings confliction with it.
     * @param targetBinding target peripheral binding
     * @param peripheralServiceEntry peripheral service entry
     * @param peripheralInformationServiceEntry peripheral information service entry
     * @return collection peripheral bindings set
     */
    private Collection<IPeripheralBinding> getTreeConflictPeripherals(IPeripheralBinding targetBinding, IPeripheralServiceEntry peripheralServiceEntry, IPeripheralInformationServiceEntry peripheralInformationServiceEntry) {

        // Collects the bindings on the target peripheral, all its ancestors and all its
        // descendants, but not on siblings or cousins. Example: with root R and children X and Y,
        // a target on X collects X, R and X's subtree, but not Y.
        Collection<IPeripheralBinding> treeConflictions = new LinkedList<IPeripheralBinding>();
        
        IPeripheralInformation currentPeripheralInformation = peripheralInformationServiceEntry.getPeripheral(targetBinding.getPeripheralId());
        // A peripheral id unknown to the information entry yields an empty collection, so
        // checkPeripherals treats the target as conflict-free.
        if(currentPeripheralInformation == null){
            return treeConflictions;
        }
        treeConflictions.addAll(peripheralServiceEntry.getEffectiveBindings(currentPeripheralInformation.getId()));       
        getParentTreeConflictionPeripherals(treeConflictions, currentPeripheralInformation, peripheralServiceEntry, peripheralInformationServiceEntry);
        getChildrenTreeConflictionPeripherals(treeConflictions, currentPeripheralInformation, peripheralServiceEntry, peripheralInformationServiceEntry);
        return treeConflictions;
    }

    /**
     * get the parent all tree confliction peripherals bindings
     * @param treeConflictions tree confliction peripheral bind
     * @param peripheralInformation peripheralInformation
     * @param peripheralServiceEntry peripheral service entry
     * @param peripheralInformationServiceEntry peripheral information service entry
     */
    private void getParentTreeConflictionPeripherals(Collection<IPeripheralBinding> treeConflictions, IPeripheralInformation peripheralInformation, IPeripheralServiceEntry peripheralServiceEntry, IPeripheralInformationServiceEntry peripheralInformationServiceEntry) {
        
        IPeripheralInformation parentPeripheralInformation = peripheralInformation.getParent();
        // Climbs the parent links up to the root, adding each ancestor's effective bindings; the
        // information entry parameter is not used here.
        while(parentPeripheralInformation != null){
            treeConflictions.addAll(peripheralServiceEntry.getEffectiveBindings(parentPeripheralInformation.getId()));
            parentPeripheralInformation = parentPeripheralInformation.getParent();
        }
    }

    /**
     * get the children all tree confliction peripherals binding
     * @param treeConflictions tree confliction peripheral bind
     * @param peripheralInformation peripheralInformation
     * @param peripheralServiceEntry peripheral service entry
     * @param peripheralInformationServiceEntry peripheral information service entry
     */
    private void getChildrenTreeConflictionPeripherals(Collection<IPeripheralBinding> treeConflictions, IPeripheralInformation peripheralInformation, IPeripheralServiceEntry peripheralServiceEntry, IPeripheralInformationServiceEntry peripheralInformationServiceEntry) {
        
        // Descends depth first; leaves stop the recursion, and each descendant's bindings are
        // added before that descendant's own children are visited.
        if(!peripheralInformation.hasChildren()){
            return ;
        }
        
        for(IPeripheralInformation childPeripheralInformation : peripheralInformation.getChildren()){
            treeConflictions.addAll(peripheralServiceEntry.getEffectiveBindings(childPeripheralInformation.getId()));
            getChildrenTreeConflictionPeripherals(treeConflictions, childPeripheralInformation, peripheralServiceEntry, peripheralInformationServiceEntry);
        }
        
    }
    
    private boolean shareFeatureCheck(IPeripheralBinding targetBinding, IPeripheralBinding conflictBinding){
        // True only when the other binding is a PeripheralBinding, both bindings are marked shared
        // and their ids are equal; any other case counts as a conflict.
        if(!(conflictBinding instanceof PeripheralBinding)){
            return false;
        }
        PeripheralBinding targetPeripheral = (PeripheralBinding)targetBinding;
        PeripheralBinding conflictPeripheral = (PeripheralBinding)conflictBinding;
        if(!targetPeripheral.getShare()){
            return false;
        }
        if(!conflictPeripheral.getShare()){
            return false;
        }
        if(!targetPeripheral.getId().equals(conflictPeripheral.getId())){
            return false;
        }
        return true;
    }

    protected void checkPins(){
        // Pin conflicts come from the allocation resource of each binding's pin function: any
        // effective binding on another function that has the same allocation id is a candidate.
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class){

            protected IPinInformationServiceEntry operation(IPinInformationService service)
            {
                return service.getServiceEntry(allocatable.getConfiguration().getProject());
            }
            
        };
        IPinInformationServiceEntry pinInformationServiceEntry = getPinInfoService.run();
        
        ServiceReader<IPinService, IPinServiceEntry> getPinService = new ServiceReader<IPinService, IPinServiceEntry>(IPinService.class){

            protected IPinServiceEntry operation(IPinService service)
            {
                return service.getServiceEntry(allocatable.getConfiguration().getProject());
            }
            
        };
        IPinServiceEntry pinServiceEntry = getPinService.run();
        
        
        IAllocatablePinSource bindingSource = allocatable.getAdapter(IAllocatablePinSource.class);
        if(bindingSource == null){
            return ;
        }
        // Every effective binding of this allocatable is tested on its own, so a conflict between
        // two of its own bindings is reported once from each side.
        for(IPinBinding targetBinding : bindingSource.getBindings()){
            if(!targetBinding.getEffective()){
                continue;
            }
            
            String targetFunctionId = targetBinding.getFunctionId();
            IPinFunction targetFunction = pinInformationServiceEntry.getFun(targetFunctionId);
            if(targetFunction == null){
                // A function id missing from the pin database is only logged and skipped, so one
                // bad binding does not stop the check for the others.
                CGPlugin.log(targetFunctionId + " not found in database\n");
                continue;
            }
            
            // A function with no allocation resource cannot clash with anything, so its binding is
            // skipped without a problem; interrupts handle this case differently.
            if(targetFunction.getAllocate() == null){
                continue;
            }
            
            // Every function that uses the same allocation id. If the target's own function is
            // among them, the target binding is later dropped by the identity test.
            Collection<IPinFunction> conflictFunctions = pinInformationServiceEntry.getAllocatedFuns(targetFunction.getAllocate().getID());
            Collection<IPinBinding> conflictBindings = new LinkedList<IPinBinding>();
            for(IPinFunction function : conflictFunctions){
                //skip sharetable function
                if(shareFeatureCheck(targetFunction, function)){
                    continue;
                }
                
                for(IPinBinding binding : pinServiceEntry.getEffectiveBindings(function.getId())){
                    
                    if(binding == targetBinding){
                        continue;
                    }
                    
                    if(shareFeatureCheck(targetBinding, binding)){
                        continue;
                    }
                    
                    // Skips a binding on the very same function id when that binding adapts to
                    // IAllocateFeature.
                    if(allocateFeatureCheck(targetBinding, binding)){
                        continue;
                    }
                    
                    // Final filter, which a subclass can widen; see notConflictCheck.
                    if(notConflictCheck(targetBinding, binding)){
                        continue;
                    }
                    
                    conflictBindings.add(binding);
                }
            }
            
            if(conflictBindings.size() == 0){
                continue;
            }
            
            // One problem per target, carrying every binding that passed all four filters.
            addProblem(new PinFunctionConflictProblem(pinInformationServiceEntry, targetBinding, conflictBindings));
        }
        
    }

    /**
     * subclasses may override to exclude a pin binding from the conflict check
     */
    protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
        // The default excludes nothing, so every binding left after the other filters is reported.
        return false;
    }

    private boolean shareFeatureCheck(IPinBinding targetBinding, IPinBinding conflictBinding){
        // Same rule as for peripherals: both bindings must be PinBinding, both must be marked
        // shared and their ids must be equal.
        if(!(conflictBinding instanceof PinBinding)){
            return false;
        }
        PinBinding targetPin = (PinBinding)targetBinding;
        PinBinding conflictPin = (PinBinding)conflictBinding;
        if(!targetPin.getShare()){
            return false;
        }
        if(!conflictPin.getShare()){
            return false;
        }
        if(!targetPin.getId().equals(conflictPin.getId())){
            return false;
        }
        return true;
    }

    
    private boolean shareFeatureCheck(IPinFunction targetFunction, IPinFunction function) {
        // Only the target function's share set is asked, so the test is one-sided: if the target
        // lists the other function but not the reverse, the pair is skipped only from the target's
        // side.
        return targetFunction.isShare(function.getId());
    }
    
    private boolean allocateFeatureCheck(IPinBinding targetBinding, IPinBinding binding){
        // True only when the other binding adapts to IAllocateFeature and is bound to the same
        // function id as the target; the same allocation reached through a different function
        // still conflicts.
        IAllocateFeature allocateFeature = binding.getAdapter(IAllocateFeature.class);
        if(allocateFeature == null){
            return false;
        }
        if(!binding.getFunctionId().equals(targetBinding.getFunctionId())){
            return false;
        }
        return true;
        
    }

    protected void checkInterrupts(){
        // Follows the pin check, with two differences: a function without an allocation resource
        // is itself a problem, and only the identity and share filters apply.
        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(IInterruptInformationService.class){

            protected IInterruptInformationServiceEntry operation(IInterruptInformationService service)
            {
                return service.getServiceEntry(allocatable.getConfiguration().getProject());
            }
            
        };
        IInterruptInformationServiceEntry interruptInformationServiceEntry = getInterruptInfoService.run();
        
        ServiceReader<IInterruptService, IInterruptServiceEntry> getInterruptService = new ServiceReader<IInterruptService, IInterruptServiceEntry>(IInterruptService.class){

            protected IInterruptServiceEntry operation(IInterruptService service)
            {
                return service.getServiceEntry(allocatable.getConfiguration().getProject());
            }
            
        };
        IInterruptServiceEntry interruptServiceEntry = getInterruptService.run();
        
        
        IAllocatableInterruptSource bindingSource = allocatable.getAdapter(IAllocatableInterruptSource.class);
        if(bindingSource == null){
            return ;
        }
        for(IInterruptBinding targetBinding : bindingSource.getBindings()){
            if(!targetBinding.getEffective()){
                continue;
            }
            
            String functionId = targetBinding.getFunctionId();
            IInterruptFunction targetFunction = interruptInformationServiceEntry.getFunction(functionId);
            if(targetFunction.getAllocate() == null){
                // Where the pin check skips silently, a missing allocation here raises a problem
                // of its own for the binding, and no comparison is made.
                addProblem(new InterruptAllocateConflictProblem(interruptInformationServiceEntry, targetBinding));
                continue;
            }
            
            // The interrupt functions that use the same allocation id as the target's function.
            Collection<IInterruptFunction> conflictFunctions = interruptInformationServiceEntry.getAllocatedFunctions(targetFunction.getAllocate().getId());
            Collection<IInterruptBinding> conflictBindings = new LinkedList<IInterruptBinding>();
            for(IInterruptFunction function : conflictFunctions){

                //skip sharetable function
                if(shareFeatureCheck(targetFunction, function)){
                    continue;
                }
                
                // There is no allocate-feature filter and no subclass hook here, unlike the pin
                // loop.
                for(IInterruptBinding binding : interruptServiceEntry.getEffectiveBindings(function.getId())){
                    if(binding == targetBinding){
                        continue;
                    }
                    
                    
                    if(shareFeatureCheck(targetBinding, binding)){
                        continue;
                    }
                    
                    conflictBindings.add(binding);
                }
            }
            
            if(conflictBindings.isEmpty()){
                continue;
            }
            
            // One problem per target interrupt binding, listing all bindings that passed the
            // filters.
            addProblem(new InterruptFunctionConflictProblem(interruptInformationServiceEntry, targetBinding, conflictBindings));
        }
        
    }

    private boolean shareFeatureCheck(IInterruptFunction targetFunction, IInterruptFunction function) {
        // One-sided like the pin version: only the target function's share set is consulted.
        return targetFunction.isShare(function.getId());
    }

    private boolean shareFeatureCheck(IInterruptBinding targetBinding, IInterruptBinding conflictBinding){
        // Same rule as for pins and peripherals, applied to InterruptBinding: both marked shared
        // and equal ids.
        if(!(conflictBinding instanceof InterruptBinding)){
            return false;
        }
        InterruptBinding targetPin = (InterruptBinding)targetBinding;
        InterruptBinding conflictPin = (InterruptBinding)conflictBinding;
        if(!targetPin.getShare()){
            return false;
        }
        if(!conflictPin.getShare()){
            return false;
        }
        if(!targetPin.getId().equals(conflictPin.getId())){
            return false;
        }
        return true;
    }
    
    protected void checkIO() {
        // Does nothing here; it is protected and runs after checkInterrupts, so a subclass can put
        // IO checks in it.
        ;    
    }

    protected void checkSyns(){
        
        // Syn options are checked with no in-use guard; the entry holds the syn and asyn bindings
        // of the whole project, grouped by key.
        ServiceReader<ISynService, ISynServiceEntry> getSynService = new ServiceReader<ISynService, ISynServiceEntry>(ISynService.class){

            protected ISynServiceEntry operation(ISynService service)
            {
                return service.getServiceEntry(allocatable.getConfiguration().getProject());
            }
            
        };
        ISynServiceEntry optionEntry = getSynService.run();
        
        IAllocatableSynSource synSource = allocatable.getAdapter(IAllocatableSynSource.class);
        if(synSource == null){
            return ;
        }
        
        // Asyn bindings are checked before syn bindings; both kinds report through addProblem into
        // the same list.
        for(IAsynBinding asynBinding : synSource.getAsynBindings()){
            checkAsynProblem(optionEntry, asynBinding);
        }
        
        for(ISynBinding synBinding : synSource.getSynBindings()){
            checkSynProblem(optionEntry, synBinding);
        }
    }

    /**
     * check whether have syn problem
     * @param synEntry syn service entry
     * @param synBinding synBinding binding the syn option and it's selection value
     */
    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
        
        // A binding that is not effective is never checked, though it can still show up in another
        // binding's candidate list until matchSynConflict filters it out.
        if(!synBinding.getEffective()){
            return ;
        }
        
        Collection<IOption> cnflictOptions = new LinkedList<IOption>();
        // The candidates are all syn bindings registered under this binding's key across the
        // project, including this binding.
        for(ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())){
            if(!matchSynConflict(synBinding, conflictBinding)){
                //not matched conflict syn options
                continue;
            }

            cnflictOptions.add(conflictBinding.getOption());
        }
        
        if(cnflictOptions.isEmpty()){
            return ;
        }
        
        // One problem for this option, listing the options of every conflicting binding under the
        // key.
        addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
    }
    
    /**
     * check the syn binding whether have conflict with exacot binding.
     * @param synBinding
     * @param conflictBinding
     * @return boolean support conflict
     */
    private boolean matchSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
        
        //not self
        if(synBinding == conflictBinding){
            // Syn bindings under one key are expected to select the same item, so a conflict is a
            // different selection id, or the same dynamic item with different input. Example: A
            // selects x with input 5; B selecting y gives true, B selecting x with input 7 gives
            // true, and B selecting x with input 5 gives false.
            return false;
        }
        
        //conflict binding is effective
        if(!conflictBinding.getEffective()){
            return false;
        }
        
        //not same sub key
        IOption option = synBinding.getOption();
        IItem selection = option.getSelection();
        String selectionId = selection.getId();
        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();
        if(!selectionId.equals(conflictSelectionId)){
            return true;
        }
        
        //same sub key but not same input
        if(!(selection instanceof IDynamicItem)){
            // For a selection that is not dynamic, equal ids mean equal selections, so there is no
            // conflict.
            return false;
        }
        
        String optionInput = ((IDynamicItem)selection).getInput();
        String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
        if(!optionInput.equals(conflitOptionInput)){
            return true;
        }
        
        return false;
    }

    /**
     * check whether asyn binding have asyn problem.
     * @param synEntry syn service entry
     * @param asynBinding asyn binding
     */
    protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding){
        
        if(!asynBinding.getEffective()){
            return ;
        }
        
        Collection<IOption> conflictOptions = new LinkedList<IOption>();
        // The candidates are every asyn binding under the same key, including this one.
        for(IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())){
            if(!matchAsynConflict(asynBinding, conflictBinding)){
                //not matched conflict asyn options
                continue;
            }
            
            conflictOptions.add(conflictBinding.getOption());
        }
        
        if(conflictOptions.isEmpty()){
            return ;
        }
        
        // One problem for this option, listing the options of every clashing asyn binding.
        addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));           
    }

    /**
     * check whether two asyn binding conflict
     * @param asynBinding
     * @param conflictBinding
     * @return boolean
     */
    private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
        //self
        if(conflictBinding == asynBinding){
            // The reverse of matchSynConflict: asyn bindings under one key must differ, so a
            // conflict is the same selection id, and for dynamic items also the same input.
            // Example: A selects x with input 5; B selecting x with input 5 gives true, B
            // selecting x with input 7 gives false, and B selecting y gives false.
            return false;
        }
        
        //conflict binding is effective
        if(!conflictBinding.getEffective()){
            return false;
        }
        
        //different sub key
        IOption option = asynBinding.getOption();
        IItem selection = option.getSelection();
        String selectionId = selection.getId();
        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();
        if(!selectionId.equals(conflictSelectionId)){
            return false;
        }
        
        //same sub key
        if(!(selection instanceof IDynamicItem)){
            // For a selection that is not dynamic, an equal id is enough for a conflict.
            return true;
        }
        
        String optionInput = ((IDynamicItem)selection).getInput();
        String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
        if(optionInput.equals(conflitOptionInput)){
            return true;
        }
        
        return false;
    }

}
