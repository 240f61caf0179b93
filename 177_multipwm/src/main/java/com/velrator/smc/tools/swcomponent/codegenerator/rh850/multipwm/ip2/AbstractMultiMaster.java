/*
 * Decides which peripheral bindings a master node hooks, based on the channel chosen in its
 * parent's "masterchannelsel" option, and supplies the node's editor composite and setting id.
 * getHookedPeripherals reads the parent allocatable's option source and compares the selected id
 * with the even channels channel0 to channel14. For a match it asks getcontainsPeripheral whether
 * the peripheral source holds a TAUD0 to TAUD3 peripheral for that channel number. The branches
 * exclude each other, so one call adds the bindings at most once.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.ui.MasterCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public abstract class AbstractMultiMaster extends EditorGeneratedAllcatable {



	@Override
	protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals,
			IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource optionSource) {
		
		
		// The option source comes from the parent node, not from this node, so the calls below
		// need this node to have a parent that adapts to IAllocatableOptionSource.
		IAllocatableOptionSource parentOptionsource = optionSource.getAllocatable().getParent()
				.getAdapter(IAllocatableOptionSource.class);
		
		// Only even channel ids are matched. If the option is absent, its selection is any other
		// id, or no TAUD peripheral for the channel is present, nothing is hooked. Because of &&,
		// getOption is reached only after contaionsOption has confirmed the option exists.
		if(parentOptionsource.contaionsOption("masterchannelsel") &&
				parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel0") && 
				getcontainsPeripheral( peripheralSource , "0") ){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			
		}else if(parentOptionsource.contaionsOption("masterchannelsel") &&
				parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel2") && 
				getcontainsPeripheral( peripheralSource , "2") ){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			
		}else if(parentOptionsource.contaionsOption("masterchannelsel") &&
				parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel4") && 
				getcontainsPeripheral( peripheralSource , "4") ){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			
		}else if(parentOptionsource.contaionsOption("masterchannelsel") &&
				parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel6") && 
				getcontainsPeripheral( peripheralSource , "6") ){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			
		}else if(parentOptionsource.contaionsOption("masterchannelsel") &&
				parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel8") && 
				getcontainsPeripheral( peripheralSource , "8") ){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			
		}else if(parentOptionsource.contaionsOption("masterchannelsel") &&
				parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel10") && 
				getcontainsPeripheral( peripheralSource , "10") ){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			
		}else if(parentOptionsource.contaionsOption("masterchannelsel") &&
				parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel12") && 
				getcontainsPeripheral( peripheralSource , "12") ){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			
		}else if(parentOptionsource.contaionsOption("masterchannelsel") &&
				parentOptionsource.getOption("masterchannelsel").getSelection().getId().equals("channel14") && 
				getcontainsPeripheral( peripheralSource , "14") ){
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
			
		}
		
		
		
	
	}
	
	
	/**
	 * Builds four names by appending the channel number to each TAUD prefix and returns true if
	 * the source contains any one of them. For "2" it checks TAUD02, TAUD12, TAUD22 and TAUD32.
	 * For "10" it checks TAUD010, TAUD110, TAUD210 and TAUD310.
	 */
	private boolean getcontainsPeripheral(IAllocatablePeripheralSource peripheralSource , String channelnum){
		
		String TAUD0name = "TAUD0" + channelnum;
		String TAUD1name = "TAUD1" + channelnum;
		String TAUD2name = "TAUD2" + channelnum;
		String TAUD3name = "TAUD3" + channelnum;
		
		if(peripheralSource.containsPeripheral(TAUD0name) || 
				peripheralSource.containsPeripheral(TAUD1name) ||
				peripheralSource.containsPeripheral(TAUD2name) ||
				peripheralSource.containsPeripheral(TAUD3name) ){
			return true ;
		}
		
		return false;
	}
	
	/**
	 * Master nodes are edited through MasterCompositeSource, which is given this node.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new MasterCompositeSource(this);
	}
	
	/**
	 * This id is separate from the ids used by the multi-PWM parent and by the slave nodes.
	 */
	protected String getSettingId() {	
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.master2";
	}

}
