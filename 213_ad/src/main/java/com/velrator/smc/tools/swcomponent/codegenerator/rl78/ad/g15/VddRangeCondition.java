/*
 * Decides whether a condition holds based on the vddRange input socket, re-evaluating when fCLK or
 * vddRange changes. The condition parameter intV makes it always hold; any other parameter holds
 * unless vddRange equals 2.4~5.5. When it does not hold, getTrueOperation offers an operation that
 * names the vddRange option with no selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class VddRangeCondition extends AbstractComplexCondition {

    private String paramerter;
    private IInputSocket clockSocket, vddRangeSocket;
    private String convTimeRange;

    @Override
    protected void parseParameter(String parameter) {
        this.paramerter = parameter;
    }

    @Override
    protected void registerConditionTriggers() {
        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        this.clockSocket = optionSource.getInputSocket("fCLK");
        registerConditionTrigger(clockSocket);
        this.vddRangeSocket = optionSource.getInputSocket("vddRange");
        registerConditionTrigger(vddRangeSocket);
    }

    @Override
    protected boolean calculateEffective() {
        // The fCLK socket is only a trigger; its value is not read here. The cast assumes vddRange
        // holds a String.
        convTimeRange = (String) vddRangeSocket.getValue();
        if ("intV".equals(this.paramerter)){
            return true;
        }
        return !("2.4~5.5".equals(convTimeRange));
    }

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionSocket#getTrueOperation()
	 */
	@Override
	public ITrueOperation getTrueOperation() {
		// Returns null while the condition holds, so callers get an operation only when it fails.
		if (getEffective()) {
			return null;
		}

		return new TrueOperation();
	}
	
	private class TrueOperation implements ITrueOperation {

		@Override
		public String getOptionName() {
			return vddRangeSocket.getKey();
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
