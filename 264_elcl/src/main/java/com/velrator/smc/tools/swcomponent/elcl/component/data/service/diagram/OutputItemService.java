/*
 * Item service for output options that binds the item to the first free register among its
 * option's support registers. For each register already bound, it records an occupied-register
 * issue and sends a warning message before trying the next one. The event source diagram model
 * goes into the binding, and the parent diagram model is added as a target. Releasing unbinds any
 * current binding and clears the issue checkers.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram;

import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.Messages;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.diagram.DiagramData.Block.Cell.DiagramModel.OptionDescription.Item;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.IssueCheckerService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.IssueCheckerService.ErrorType;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.OutputSourceRegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegisterService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegistersService;

public class OutputItemService extends ItemService {

	public OutputItemService(Item item, OptionService optionService) {
		super(item, optionService);
	}
	
	@Override
	public void releaseRegister(){
		if(null != registerBinding){
            // Unbind last register
            registerBinding.release();
			super.releaseRegister();
        }
		clearIssueCheckerService();
	};
	
	@Override
	public void bindingRegister(){
		// The "empty" placeholder and any item whose value is noUsed never take a register.
		if(OptionService.emptySelectId.equals(getId())||OptionService.noUsed.equals(getValue())){
			//none register item
			return;
		}
		
		 // Registers are tried in support-register order. For example, with [P1,P2,P3] where P1 is
		 // bound, an issue is recorded for P1, P2 gets bound, and the loop stops. If every
		 // register is bound, registerBinding keeps its earlier value.
		 for (String register : this.getOptionService().getSupportRegister()) {
             RegistersService registersService = optionService.getAllocatable().getAdapter(RegistersService.class);
             RegisterService registerService = registersService.getRegistersService(register);
             
             if (registerService.isBinding()) {
                 // Register already occupied: record an issue and try the next one
                 String issueString = Messages.bind(Messages.Constants_RegisterOccupiedError,
                		 this.optionService.getRegisterSource());
                 IssueCheckerService issueCheckerService = new IssueCheckerService(issueString,ErrorType.Error);
                 this.setIssueCheckerService(issueCheckerService);
                 ELCLPlugin.sendMessage("RegistersOccupiedWarning", this.optionService.getRegisterSource());
                 continue;
             }
             
             //binding event source port
             DiagramModelService parent=optionService.getEventSourceDiagramModelService();
             
             //binding register
             registerBinding = new OutputSourceRegisterBinding(this, registerService,parent);
             registerService.bindingRegister(registerBinding);
             //binding target diagram model services
             ((OutputSourceRegisterBinding)registerBinding).addTargetDiagraModelService(this.optionService.getParentDiagramModelService());
             
             // Stopping at the first successful binding means one item holds at most one register.
             break;
         }
	}
}
