/*
 * Decides whether one pin entry counts as effective, combining its own in-use and enable flags,
 * its UseStatus option and the PortnEnable option of its port's check box.
 * registerConditionTriggers looks up both options and registers them, so a change to either makes
 * the framework re-evaluate calculateEffective. It must therefore run before any evaluation, since
 * calculateEffective reads option1 and option2.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PinCondition extends AbstractComplexCondition {
	private static final String CHECK = "_Check";
	private static final String PORT = "PORT";//$NON-NLS-1$
	/** 
     * 有效性状态值
     */
	private IOption option1;
	/**
	 * Set only when the check box sibling is found as a PortnCheckbox; comes from that check box's
	 * PortnEnable option.
	 */
	private IOption option2;
	private String optionId1 = "UseStatus";
	private String optionId2 = "PortnEnable";

	/**
	 * This condition needs no parameter or parent, so both calls ignore their argument.
	 */
	@Override
	public void initialize(String parameter) {
	}

	@Override
	public void setParent(ICondition parent) {
	}
	
	/*
	 *	@return 返回有效值
	 */
	
	public boolean getEffective() {
		return calculateEffective();
	}

	/* 
	 * 该端口有效性设置函数
	 * @return false
	 */
	@Override
	public boolean getMasked() {
		return false;
	}

	/*
	 * (非 Javadoc) 
	 * 该端口有效性适配函数
	 */
	@Override
	public <C> C getAdapter(Class<C> adapter) {
		// Returns null for every adapter type, so no adapter is available from this condition.
		return null;
	}

	protected boolean calculateEffective() {

		// The three checks run in order and the first that fails returns false, so a pin not in
		// use never reaches the option tests.
		if (!getAllocatalbe().getInuse()) {
			return false;
		}
		
		//判断是否选中use 复选框
		if(!getAllocatalbe().getEnable()){
			return false;
		}
		
		// False when UseStatus is "Unuse" or "OutputCurrent", or when the port's check box is not
		// "Enable"; any other UseStatus with an enabled port gives true.
		if (option1.isActive("Unuse")||!option2.isActive("Enable")||option1.isActive("OutputCurrent")) {
			return false;
		} else {
			return true;
		}
	}
	
	
	
	/*
	 * 该端口有效选条件注册函数，注册的选项变化后重新判断端口是否有效calculateEffective()
	 */
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource options = getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);
		// UseStatus is read from this pin's own option source.
		option1 = options.getOption(optionId1);
		registerConditionTrigger(option1);
		Allocatable allocatalbe;
		if((allocatalbe=getAllocatalbe()) instanceof PortItem){
			PortItem tempPortitem = (PortItem)allocatalbe;
			Allocatable child;
			tempPortitem = (PortItem) getAllocatalbe();
			// The check box is a child of the grandparent (the Port node) with id "PORT" + port
			// number + "_Check", so a port number "3" looks up "PORT3_Check".
			String portno =tempPortitem.getParent().getChannel(ChannelLevel.Level1);
			if((child=tempPortitem.getParent().getParent().getChild(PORT+portno+CHECK)) instanceof PortnCheckbox){
				PortnCheckbox tempPortcheck = (PortnCheckbox)child;
				tempPortcheck=(PortnCheckbox)tempPortitem.getParent().getParent().getChild(PORT+portno+CHECK);
				IAllocatableOptionSource optionsPortcheck = tempPortcheck.getAdapter(
		                IAllocatableOptionSource.class);
				option2 = optionsPortcheck.getOption(optionId2);
				registerConditionTrigger(option2);
			}
		}
		
	}
}
