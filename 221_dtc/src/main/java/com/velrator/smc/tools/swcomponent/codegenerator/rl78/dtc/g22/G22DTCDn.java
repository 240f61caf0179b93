package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g22.ui.G22DTCDnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.AbstractDTCDn;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ParentAllocatableDTCDnCondition;

/**
 * <!-- begin-UOML-doc --><!-- end-UOML-doc -->
 * 
 * @generated
 */
public class G22DTCDn extends AbstractDTCDn {
	/**
	 * initial composite
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G22DTCDnCompositeSource(this);
	}

	/**
	 * set id with compid and channel
	 */
	@Override
	public String getId() {
		return ("DTCD" + getChannel(ChannelLevel.Level2));
	}

	/**
	 * set bindingId
	 */
	@Override
	protected String getBindingId() {
		return G22DTCConstants.BINDINGDTCDNID;
	}

	/**
	 * set name with compname and channel
	 */
	@Override
	public String getName() {
		return ("DTCD" + getChannel(ChannelLevel.Level2));
	}

	/**
	 * initialize the G22DTCDn allocatable
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		setCondition(new ParentAllocatableDTCDnCondition(Integer.parseInt(getChannel(ChannelLevel.Level2))));
	}

	/**
	 * get type
	 */
	@Override
	public String getType() {
		return ("DTCD");
	}
}
