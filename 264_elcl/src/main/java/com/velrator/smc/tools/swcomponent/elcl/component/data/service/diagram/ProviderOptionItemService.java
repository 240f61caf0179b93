/*
 * Binds a provider option item to hardware registers obtained from the allocatable's
 * RegistersService, with the path chosen by the provider type. For the ELISEL type,
 * bindingRegister binds the option's neg and lnk slave options first, then binds or shares the
 * provider's own register, then computes a combined value appended to the neg binding. For other
 * types it binds its own register, resolves the slave options, and binds the lnk slave to the
 * register whose name ends in the same last character. negOptionService and linkOptionService are
 * state shared across these steps and cleared by releaseSlaveRegister, which releaseRegister runs
 * before the superclass release. Most failures set an error issue and many also send a plugin
 * warning.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram;

import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.Messages;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.Allocate;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.IssueCheckerService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.OptionServicesRegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.ProviderRegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.RegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegisterService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegistersService;
import com.velrator.smc.tools.swcomponent.elcl.composite.dialog.Constants;

import java.util.List;

@SuppressWarnings("restriction")
public class ProviderOptionItemService extends ItemService {

    private ProviderService providerService;
    /**
     * Slave option whose id ends in "neg"; set while binding or releasing and reset to null
     * afterwards by releaseSlaveRegister.
     */
    private OptionService negOptionService;
    /**
     * Slave option for every other id; if several non-neg slaves exist, the last one scanned wins.
     */
    private OptionService linkOptionService;

    public ProviderOptionItemService(ProviderService providerService,
            OptionService optionService) {
        super(providerService, optionService);
        this.providerService = providerService;
        // Items start disabled; enabled is a field inherited from ItemService.
        this.enabled = false;
    }

    public String getCategory() {
        return "elcl";
    }

    public ProviderService getProviderService() {
        return this.providerService;
    }

    public String getId() {
        return this.providerService.getId();
    }

    public String getValue() {
        return this.providerService.getValue();
    }

    public String getDisplay() {
        return this.providerService.getDisplay();
    }

    // binding defined slave register of option
    private boolean bindingSlaveELISELRegister() {
        DiagramModelService diagramModelService = optionService
                .getParentDiagramModelService();
        // With no slave options it only prints a message and returns false, without setting an
        // issue.
        if (optionService.getSlaveOptions() != null) {
            // Cleared first so services resolved by an earlier binding do not survive when the
            // slave list changes.
            negOptionService = null;
            linkOptionService = null;
            // Ids ending in "neg" go to negOptionService and all others to linkOptionService, e.g.
            // a slave id ending "_neg" fills the neg slot.
            for (String slaveOption : optionService.getSlaveOptions()) {
                if (slaveOption.endsWith("neg")) {
                    negOptionService = diagramModelService
                            .getOptionService(slaveOption);
                } else {
                    linkOptionService = diagramModelService
                            .getOptionService(slaveOption);
                }
            }
        } else {
            System.out.println(diagramModelService.getId()
                    + optionService.getId() + "don't have slave options");
            return false;
        }

        // binding neg slave
        RegistersService registersService = optionService.getAllocatable()
                .getAdapter(RegistersService.class);
        boolean negFlag = false;
        // Takes the first free register the neg option supports, binds it to a new option binding
        // and links option and binding both ways; only one register is taken.
        for (String register : negOptionService.getSupportRegister()) {
            RegisterService registerService = registersService
                    .getRegistersService(register);
            if (registerService.isBinding() == false) {
                OptionServicesRegisterBinding optionServiceRegisterBinding = new OptionServicesRegisterBinding(
                        registerService);
                optionServiceRegisterBinding.getRegisterService()
                        .bindingRegister(optionServiceRegisterBinding);
                negOptionService
                        .setRegisterBinding(optionServiceRegisterBinding);
                optionServiceRegisterBinding.addOptionService(negOptionService);
                negFlag = true;
                break;
            }
        }

        if (negFlag) {
            // binding lnk slave
            String registerName = negOptionService.getRegisterBinding()
                    .getRegisterService().getName();
            // The lnk register is paired with the neg register by last character: a neg register
            // named "X2" pairs with the first lnk-supported register ending in "2".
            String lastChr = registerName.substring(
                    registerName.length() - 1, registerName.length());
            String linkRegister = null;

            for (String register : linkOptionService.getSupportRegister()) {
                if (register.endsWith(lastChr)) {
                    linkRegister = register;
                    break;
                }
            }

            RegisterService registerService = registersService
                    .getRegistersService(linkRegister);

            // A taken lnk register releases the neg register and reports the lnk register source
            // as occupied.
            if (registerService.isBinding()) {
                System.out.println(diagramModelService.getId()
                        + linkOptionService.getId() + registerName
                        + "has been occupied, please check reason");
                ((OptionServicesRegisterBinding) negOptionService.getRegisterBinding()).removeOptionService(negOptionService);
                negOptionService.setRegisterBinding(null);
                String error = Messages.bind(Messages.Constants_RegisterOccupiedError, linkOptionService.getRegisterSource());
                setIssueCheckerService(new IssueCheckerService(error, IssueCheckerService.ErrorType.Error));
                ELCLPlugin.sendMessage("RegistersOccupiedWarning", linkOptionService.getRegisterSource());
                return false;
            }

            // The lnk register gets its own OptionServicesRegisterBinding, separate from the neg
            // one.
            OptionServicesRegisterBinding optionServiceRegisterBinding = new OptionServicesRegisterBinding(
                    registerService);
            optionServiceRegisterBinding.getRegisterService()
                    .bindingRegister(optionServiceRegisterBinding);
            optionServiceRegisterBinding.addOptionService(linkOptionService);
            linkOptionService.setRegisterBinding(optionServiceRegisterBinding);
        } else {
            // No free neg register: report an error issue and a plugin warning naming the
            // neg option's register source text.
            String error = Messages.bind(Messages.Constants_RegisterOccupiedError, negOptionService.getRegisterSource());
            setIssueCheckerService(new IssueCheckerService(error, IssueCheckerService.ErrorType.Error));
            ELCLPlugin.sendMessage("RegistersOccupiedWarning", negOptionService.getRegisterSource());
        }

        // True means both neg and lnk are bound, since the occupied-lnk path has already returned
        // false.
        return negFlag;
    }

    // if lnk channel has been occupied, rebinding lnk channel;
    public boolean rebindingELISELTypeRegister(String needReleaseRegister) {
        // Moves the existing registerBinding to the first free supported register other than
        // needReleaseRegister via changeRegisterService, keeping the same binding object;
        // registerBinding and the neg slave must already be bound.
        boolean flag = false;
        for (String register : this.providerService.getSupportRegisters()) {
            if (register.equals(needReleaseRegister)) {
                continue;
            }
            RegistersService registersService = optionService.getAllocatable()
                    .getAdapter(RegistersService.class);
            RegisterService registerService = registersService
                    .getRegistersService(register);
            if (registerService.isBinding() == false) {
                registerBinding.changeRegisterService(registerService);
                flag = true;
                break;
            }
        }

        if (flag) {
            // The link register id changed, so the value appended to the neg binding is
            // recomputed.
            caculateCommonRegisterValue();
        }

        return flag;
    }

    // check set/reset register is same
    private boolean getSetResetIsSame() {
        // Only options whose id is the set source or the reset source are checked; any other
        // option returns false.
        if (optionService.getId().equals(Constants.setsource)
                || optionService.getId().equals(Constants.resetsource)) {
            OptionService setOptionService = this.optionService
                    .getParentDiagramModelService().getOptionService(
                            Constants.setsource);
            OptionService resetOptionService = this.optionService
                    .getParentDiagramModelService().getOptionService(
                            Constants.resetsource);
            String setSelect = setOptionService.getSelect();
            String resetSelect = resetOptionService.getSelect();

            // Equal selections store the set/reset issue and return true, which makes
            // bindingRegister skip binding; differing selections remove that check from the
            // selected items of both options, clearing an earlier conflict.
            if (setSelect.equals(resetSelect)) {
                setIssueCheckerService(this.setResetCheckerService);
                return true;
            } else {
                setOptionService.getAnyItemService(setSelect)
                        .removeSetRestCheckService();
                resetOptionService.getAnyItemService(resetSelect)
                        .removeSetRestCheckService();
            }
        }
        return false;
    }

    private boolean bindingSelfRegister() {
        // The first free supported register gets a new ProviderRegisterBinding owned by this item,
        // and the provider's diagram model is added as its target.
        boolean flag = false;
        for (String register : this.providerService.getSupportRegisters()) {
            RegistersService registersService = optionService.getAllocatable()
                    .getAdapter(RegistersService.class);
            // check register is occupied or not;
            RegisterService registerService = registersService
                    .getRegistersService(register);
            if (registerService.isBinding() == false) {
                registerBinding = new ProviderRegisterBinding(this,
                        registerService,
                        optionService.getParentDiagramModelService());
                registerService.bindingRegister(registerBinding);
                ((ProviderRegisterBinding) registerBinding)
                        .addTargetDiagraModelService(this.providerService
                                .getDiagramModelService());
                flag = true;
                break;
            }
        }

        // With no free register, the error and the warning name the raw, unexpanded register
        // source text.
        if (!flag) {
            String error = Messages.bind(Messages.Constants_RegisterOccupiedError, providerService.getRegisterSource());
            setIssueCheckerService(new IssueCheckerService(error, IssueCheckerService.ErrorType.Error));
            ELCLPlugin.sendMessage("RegistersOccupiedWarning", providerService.getRegisterSource());
        }

        return flag;
    }

    // binding ELISEL Type Register of option/pin fucntion;
    private boolean bindingELISELTypeSelfRegister() {
        // Like bindingSelfRegister, but an already bound register can be shared when its binding
        // is a ProviderRegisterBinding for the same provider id.
        boolean flag = false;
        for (String register : this.providerService.getSupportRegisters()) {
            RegistersService registersService = optionService.getAllocatable()
                    .getAdapter(RegistersService.class);
            RegisterService registerService = registersService
                    .getRegistersService(register);
            if (registerService.isBinding() == false) { // register is free to
                                                        // use
                registerBinding = new ProviderRegisterBinding(this,
                        registerService,
                        optionService.getParentDiagramModelService());
                registerService.bindingRegister(registerBinding);
                ((ProviderRegisterBinding) registerBinding)
                        .addTargetDiagraModelService(providerService
                                .getDiagramModelService());
                ((ProviderRegisterBinding) registerBinding)
                        .getSourceDiagramModelServices().put(optionService,
                                null);
                flag = true;
                break;
            } else {
                // This local shadows the registerBinding field; the field is only assigned at the
                // end of the sharing branch.
                RegisterBinding registerBinding = registerService
                        .getRegisterBinding();
                // check register is option or pin
                if (registerBinding instanceof ProviderRegisterBinding) {
                    ProviderRegisterBinding providerRegisterBinding = (ProviderRegisterBinding) registerBinding;
                    String currentItemServiceIDString = providerRegisterBinding
                            .getItemService();
                    String itemServiceIDString = providerService.getId();
                    // judge ItemService is same or not
                    if (currentItemServiceIDString.equals(itemServiceIDString)) {
                        providerRegisterBinding
                                .addTargetDiagraModelService(providerService
                                        .getDiagramModelService());
                        ((ProviderRegisterBinding) registerBinding)
                                .getSourceDiagramModelServices().put(
                                        optionService, null);
                        optionService.getParentDiagramModelService()
                                .addSourceDiagramModelService(
                                        providerService.getDiagramModelService());
                        this.registerBinding = providerRegisterBinding;
                        flag = true;
                        break;
                    }
                }
            }
        }

        // Unlike the other failure paths here, only the issue is set; no plugin message is sent.
        if (!flag) {
            String error = Messages.bind(Messages.Constants_RegisterOccupiedError, providerService.getRegisterSource());
            setIssueCheckerService(new IssueCheckerService(error, IssueCheckerService.ErrorType.Error));
        }

        return flag;
    }

    // caculate the common register value;
    private void caculateCommonRegisterValue() {
        // caculate common register value of channel and NEG in the same
        // register
        Allocate allocate = negOptionService.getAllocatable().getAllocate();
        String selectionRegister = negOptionService.getRegisterBinding()
                .getRegisterService().getId();
        String linkChannelRegister = getRegisterBinding().getRegisterService()
                .getId();

        // The value is derived from the neg register id together with the link channel register
        // id.
        String value = allocate.getELLXSELnValue(selectionRegister,
                linkChannelRegister);

        OptionServicesRegisterBinding otpRegisterBinding = (OptionServicesRegisterBinding) negOptionService
                .getRegisterBinding();
        // A non-empty value is appended to the neg binding with the link register id as its
        // comment; a null or empty value is only printed and the binding is left unchanged.
        if (value != null && !value.isEmpty()) {
            otpRegisterBinding.setAppendValue(value);
            otpRegisterBinding.setAppendComment(getRegisterBinding()
                    .getRegisterService().getId());
        } else {
            System.out.println(negOptionService.getId()
                    + " can not caculate a suitable value");
        }
    }

    private void bindingLNKOtherBlock(
            ProviderRegisterBinding providerRegisterBinding) {
        // binding lnk slave
        RegistersService registersService = optionService.getAllocatable()
                .getAdapter(RegistersService.class);
        // Uses the same last-character pairing as bindingSlaveELISELRegister, but against the
        // provider's own bound register.
        String registerName = providerRegisterBinding.getRegisterService()
                .getName();
        String lastChr = registerName.substring(
                registerName.length() - 1, registerName.length());
        String linkRegister = null;

        for (String register : linkOptionService.getSupportRegister()) {
            if (register.endsWith(lastChr)) {
                linkRegister = register;
                break;
            }
        }

        RegisterService registerService = registersService
                .getRegistersService(linkRegister);

        // An occupied lnk register is only printed: no issue is set and the lnk slave stays
        // unbound.
        if (registerService.isBinding()) {
            System.out.println(linkOptionService.getId() + registerName
                    + "has been occupied, please check reason");
            return;
        }

        OptionServicesRegisterBinding optionServiceRegisterBinding = new OptionServicesRegisterBinding(
                registerService);
        optionServiceRegisterBinding.getRegisterService().bindingRegister(
                optionServiceRegisterBinding);
        linkOptionService.setRegisterBinding(optionServiceRegisterBinding);
        optionServiceRegisterBinding.addOptionService(linkOptionService);
    }

    public List<String> getIntersectionSupportRegisters() {
        // ELISEL providers use their own expanded register list instead of the superclass
        // intersection.
        if (this.providerService.getType().equals(OptionService.ELISELType)) {
        	// lnk+neg , return ELCL register of lnk channel
            return this.providerService.getSupportRegisters();
        } 

        return super.getIntersectionSupportRegisters();
    }
    
    public void bindingRegister() {
    	// if set=reset, do not bind register and report the issue instead
    	if(getSetResetIsSame()) {
    		return;
    	}
    	
    	// first bind lnk+neg slaves, then bind the own register
    	if (this.providerService.getType().equals(OptionService.ELISELType)) {
            // Each step returning false stops the sequence; bindings already made stay in place
            // until releaseRegister.
            if (bindingSlaveELISELRegister() == false) {
                return;
            }
            
        	// bind lnk channel elcl register;
            if (bindingELISELTypeSelfRegister() == false) {
                return ;
            }

            //  NEG-LNK-ELCL value compution
            caculateCommonRegisterValue();
        } else {
            if (bindingSelfRegister() == false) {
                return ;
            }
            
            // Slave options are resolved only after the own register is bound, because the neg
            // option is attached to that binding.
            DiagramModelService diagramModelService = optionService
                    .getParentDiagramModelService();

            // get neg , lnk0, lnk1 -optionService
            for (String slaveOption : optionService.getSlaveOptions()) {
                if (slaveOption.endsWith("neg")) {
                    negOptionService = diagramModelService
                            .getOptionService(slaveOption);
                } else {
                    linkOptionService = diagramModelService
                            .getOptionService(slaveOption);
                }
            }

            ProviderRegisterBinding providerRegisterBinding = (ProviderRegisterBinding) registerBinding;
            // The neg option is recorded on the provider binding as its append option.
            providerRegisterBinding.setAppendOption(negOptionService);

            // binding the other lnk block
            bindingLNKOtherBlock(providerRegisterBinding);
        }
    }

    private void releaseSlaveRegister() {
        DiagramModelService diagramModelService = optionService
                .getParentDiagramModelService();
        // Slave services are resolved again from their ids, so release works even after the fields
        // were cleared.
        if (optionService.getSlaveOptions() != null) {
            for (String slaveOption : optionService.getSlaveOptions()) {
                if (slaveOption.endsWith("neg")) {
                    negOptionService = diagramModelService
                            .getOptionService(slaveOption);
                } else {
                    linkOptionService = diagramModelService
                            .getOptionService(slaveOption);
                }
            }
        } else {
            System.out.println(diagramModelService.getId()
                    + optionService.getId() + "don't have slave options");
            return;
        }
        
        // two slave options: lnk channel and neg channel
        RegisterBinding lnkRegisterBinding = linkOptionService
                .getRegisterBinding();
        // A slave with no binding is skipped, so releasing an unbound slave does nothing.
        if (lnkRegisterBinding != null) {
            ((OptionServicesRegisterBinding) lnkRegisterBinding)
                    .removeOptionService(linkOptionService);
            linkOptionService.setRegisterBinding(null);
        }

        RegisterBinding negRegisterBinding = negOptionService
                .getRegisterBinding();
        if (negRegisterBinding != null) {
            ((OptionServicesRegisterBinding) negRegisterBinding)
                    .removeOptionService(negOptionService);
            negOptionService.setRegisterBinding(null);
        }
        
        // cut master/slave relationship
        negOptionService = linkOptionService = null;
    }
    
    // release slave options first, then the own register
    public void releaseRegister() {
        releaseSlaveRegister();

        // Casting a null registerBinding gives null, so the cast is done before the null checks.
        ProviderRegisterBinding providerRegisterBinding = (ProviderRegisterBinding) registerBinding;

        if (registerBinding != null) {
            if (providerRegisterBinding != null) {
                providerRegisterBinding
                        .removeTargetDiagramModelService(optionService);
            }
        }

        // The superclass release comes after the slaves and the target removal.
        super.releaseRegister();

        // Clears any occupied or set/reset issue left over from the last binding attempt.
        clearIssueCheckerService();
    }
}
