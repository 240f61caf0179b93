package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSMAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.RecoveryData;

import java.util.ArrayList;

/**
 * This class inherit from AbstractSSMAllocatableDeserializer and make recover
 * data available for AbstractSSMAllocatableDeserializer class.
 * 
 */
public class SSMAllocatableDeserializer4 extends
		AbstractSSMAllocatableDeserializer {

	public SSMAllocatableDeserializer4(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Builds a new rule list on every call, replacing any earlier one. Each rule pairs an old
	 * SDFVolt item ID with its current value.
	 */
	@Override
	protected void intializeRecoveryData() {
		// Initialize recover rules list
		recoveryDataList = new ArrayList<RecoveryData>();

		// Add recover rule for item "AVCC1_2" of SDFVolt
		recoveryDataList.add(new RecoveryData(
				"ItemID", SSM4Constants.OPT_SDFVOLT, new String[] {
						"AVCC1_2", SSM4Constants.VAL_VREFHALF }));

		// Add recover rule for item "AVCC" of SDFVolt
		recoveryDataList.add(new RecoveryData(
				"ItemID", SSM4Constants.OPT_SDFVOLT, new String[] {
						"AVCC", SSM4Constants.VAL_VREF }));
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.
	 * AbstractSSMAllocatableDeserializer
	 * #needBackwardHandle(Memento allocatableMemento)
	 */
	@Override
	protected boolean needBackwardHandle(Memento allocatableMemento) {
		// The result is true only when the saved allocatable has an SDFVolt option containing an
		// "AVCC" item. A missing option or a missing item gives false.
		boolean need = false;

		// If "AVCC" exist in SDFVolt option, we need backward handle
		Memento sdfVoltOptMemento = allocatableMemento.getChild(
				"option", SSM4Constants.OPT_SDFVOLT);

		if (sdfVoltOptMemento != null) {
			Memento avccItemMemento = sdfVoltOptMemento.getChild(
					"item", "AVCC");
			if (avccItemMemento != null) {
				need = true;
			}
		}

		return need;
	}
}
