/*
 * Decides which peripheral bindings a slave allocatable hooks, based on a channel choice held by
 * its parent allocatable. It also supplies the slave's settings composite, setting id and option
 * masking. getHookedPeripherals reads the parent's "slavechannelsel" selection and runs one chain
 * of tests for the even ids. It then always runs a second chain for the odd ids in
 * getHookedPeripheralsslaveodd. Each test pairs an exact selection id such as "schannel6" with
 * getcontainsPeripheral for the same number, and a selection has a single id, so at most one of
 * the fifteen tests can pass in a call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.SlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public abstract class AbstractSlave extends EditorGeneratedAllcatable{
	@Override
	protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals, IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource optionSource) {
		// The channel choice is read from the parent allocatable, not this one, so the option
		// source comes from getParent() through the adapter; the parent must provide one, because
		// the result is used without a null check.
		IAllocatableOptionSource parentOptionsource = optionSource.getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
		
		//2,4,6,8,10,12,14 channelで接続するスレーブの場合
		if(parentOptionsource.contaionsOption("slavechannelsel") && parentOptionsource.getOption("slavechannelsel").getSelection().getId().equals("schannel2") && getcontainsPeripheral(peripheralSource,"2")){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}else if(parentOptionsource.contaionsOption("slavechannelsel") && parentOptionsource.getOption("slavechannelsel").getSelection().getId().equals("schannel4") && getcontainsPeripheral(peripheralSource,"4")){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}else if(parentOptionsource.contaionsOption("slavechannelsel") && parentOptionsource.getOption("slavechannelsel").getSelection().getId().equals("schannel6") && getcontainsPeripheral(peripheralSource,"6")){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}else if(parentOptionsource.contaionsOption("slavechannelsel") && parentOptionsource.getOption("slavechannelsel").getSelection().getId().equals("schannel8") && getcontainsPeripheral(peripheralSource,"8")){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}else if(parentOptionsource.contaionsOption("slavechannelsel") && parentOptionsource.getOption("slavechannelsel").getSelection().getId().equals("schannel10") && getcontainsPeripheral(peripheralSource,"10")){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}else if(parentOptionsource.contaionsOption("slavechannelsel") && parentOptionsource.getOption("slavechannelsel").getSelection().getId().equals("schannel12") && getcontainsPeripheral(peripheralSource,"12")){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}else if(parentOptionsource.contaionsOption("slavechannelsel") && parentOptionsource.getOption("slavechannelsel").getSelection().getId().equals("schannel14") && getcontainsPeripheral(peripheralSource,"14")){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
		// Runs after the even chain whatever its outcome; because the odd ids differ from the even
		// ones, the two chains never both add bindings in one call.
		getHookedPeripheralsslaveodd(hookedPeripherals,peripheralSource,parentOptionsource);
	}
	
	/**
	 * Covers schannel1 through schannel15 in odd steps, following the even chain's pattern; it
	 * reuses the parent source already resolved by the caller.
	 */
	private void getHookedPeripheralsslaveodd(AllocatableHookedPeripherals hookedPeripherals, IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource parentOptionsource) {//1,3,5,7,9,11,13,15 channelで接続するスレーブの場合
		if(parentOptionsource.contaionsOption("slavechannelsel") && parentOptionsource.getOption("slavechannelsel").getSelection().getId().equals("schannel1") && getcontainsPeripheral(peripheralSource,"1")){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}else if(parentOptionsource.contaionsOption("slavechannelsel") && parentOptionsource.getOption("slavechannelsel").getSelection().getId().equals("schannel3") && getcontainsPeripheral(peripheralSource,"3")){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}else if(parentOptionsource.contaionsOption("slavechannelsel") && parentOptionsource.getOption("slavechannelsel").getSelection().getId().equals("schannel5") && getcontainsPeripheral(peripheralSource,"5")){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}else if(parentOptionsource.contaionsOption("slavechannelsel") && parentOptionsource.getOption("slavechannelsel").getSelection().getId().equals("schannel7") && getcontainsPeripheral(peripheralSource,"7")){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}else if(parentOptionsource.contaionsOption("slavechannelsel") && parentOptionsource.getOption("slavechannelsel").getSelection().getId().equals("schannel9") && getcontainsPeripheral(peripheralSource,"9")){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}else if(parentOptionsource.contaionsOption("slavechannelsel") && parentOptionsource.getOption("slavechannelsel").getSelection().getId().equals("schannel11") && getcontainsPeripheral(peripheralSource,"11")){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}else if(parentOptionsource.contaionsOption("slavechannelsel") && parentOptionsource.getOption("slavechannelsel").getSelection().getId().equals("schannel13") && getcontainsPeripheral(peripheralSource,"13")){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}else if(parentOptionsource.contaionsOption("slavechannelsel") && parentOptionsource.getOption("slavechannelsel").getSelection().getId().equals("schannel15") && getcontainsPeripheral(peripheralSource,"15")){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
	}

	/**
	 * Returns true when the source contains any of three names built by appending the channel
	 * number, unpadded, to TAUD0, TAUD1 and TAUD2. For "4" it checks "TAUD04", "TAUD14" and
	 * "TAUD24"; for "12" it checks "TAUD012", "TAUD112" and "TAUD212".
	 */
	protected boolean getcontainsPeripheral(IAllocatablePeripheralSource peripheralSource, String channelnum) {
		String TAUD0name = "TAUD0"+channelnum;
		String TAUD1name = "TAUD1"+channelnum;
		String TAUD2name = "TAUD2"+channelnum;
		if(peripheralSource.containsPeripheral(TAUD0name) || peripheralSource.containsPeripheral(TAUD1name) || peripheralSource.containsPeripheral(TAUD2name)){
			return true;
		}else{
			return false;
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SlaveCompositeSource(this);
	}

	/**
	 * Every subclass returns this same constant id.
	 */
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.slave2";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Masks interruptNumber for every slave; the option must exist, since the result of
		// getAnyOption is used directly.
		optionSource.getAnyOption("interruptNumber").setMasked(true);
	}

}
