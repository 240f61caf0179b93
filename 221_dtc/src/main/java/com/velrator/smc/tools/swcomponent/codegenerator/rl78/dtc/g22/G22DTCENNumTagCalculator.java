package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.DTCSrcInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.List;

/**
 * <!-- begin-UOML-doc --><!-- end-UOML-doc -->
 * @generated
 */
public class G22DTCENNumTagCalculator extends AbstractTagValueCalculator {

	/**
	 * <!-- begin-UOML-doc --><!-- end-UOML-doc -->
	 * 
	 * @generated
	 */
	public String getValue() {
		/** allocatable **/
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		/** channel of level2 **/
		String channel = allocatable.getChannel(ChannelLevel.Level2);
		/** option source of interrupt trigger **/
		IOption optActSrc = (allocatable.getParent().
				getAdapter(IAllocatableOptionSource.class)).getOption("actsrc"+channel);
		
		List<DTCSrcInfo> srcInfo = ((G22DTC)allocatable.getParent()).getSrcInfo();
		String tagValue = "";
		for (DTCSrcInfo info  : srcInfo){
			if(optActSrc.isActive(info.getItemId())){
				tagValue = info.getRegName();
			}
		}
		return tagValue;
	}

}
