package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

/**
 * Complex condition for setting slave channels. It tests if the number
 * selected in the option "masterchannelsel" is less than the channel of this
 * slave.
 *
 */
public class SettingSlaveComplexCondition extends AbstractComplexCondition {

    private int channel;
    private IOption optslaveUsed;
    private IOption optmasterUsed;
    protected String  optmasterUsedName;
    /**
     * initial the channel for slave.
     *
     * @param parameter
     */
    public void initialize(String parameter) {
        // The parameter must be a decimal integer or parseInt throws NumberFormatException. Until
        // this runs, channel stays 0, so a non-negative master number never tests as less than it.
        channel = Integer.parseInt(parameter);

    }

    /**
     * Register Option of the master and slave channel to be measured for activation.
     */
    @Override
    protected void registerConditionTriggers() {
        IAllocatableOptionSource optionSource = this
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        optmasterUsed = optionSource
                .getOption(TrianglePWMConstants.OPTION_CHANNELNUM);
        if (optmasterUsed != null) {
            registerConditionTrigger(this.optmasterUsed);
        }
        optslaveUsed = optionSource
                .getOption(TrianglePWMConstants.OPTION_SCHANNELNUM);
        if (optslaveUsed != null) {
            registerConditionTrigger(this.optslaveUsed);
        }

    }

    /**
     * Calculate if the master channel selection is less than the slave channel.
     * @return boolean
     */
    @Override
    protected boolean calculateEffective() {
        // Without a slave option the condition is false, whatever the master selection holds.
        if (optslaveUsed == null) {
            return false;
        }
        return masternumused();
    }

    private boolean masternumused() {
        if (optmasterUsed == null) {
            return false;
        }
        // The master selection's input must parse as an integer. For example, master "2" with
        // slave channel 4 gives 2 < 4, so the result is true; master "4" gives false.
        int devide = Integer
                .parseInt(optmasterUsed.getSelection().getInput());
        // The name is stored only here, so TrueOperation reports null until an evaluation has run
        // with a master option present.
        this.optmasterUsedName = this.optmasterUsed.getName();
        if (devide < channel) {
            return true;
        }
        return false;
    }

	@Override
	public ITrueOperation getTrueOperation() {
		// An operation is returned only while the condition is not effective.
		if (getEffective()) {
			return null;
		}
		return new TrueOperation();
	}

    private class TrueOperation implements ITrueOperation {
        @Override
        public String getOptionName() {
            return optmasterUsedName;
        }

        @Override
        public String getSelectionName() {
            return null;
        }

        @Override
        public void run() {
        }

    }

}
