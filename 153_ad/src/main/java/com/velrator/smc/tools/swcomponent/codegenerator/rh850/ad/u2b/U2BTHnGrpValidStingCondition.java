package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractTHnGrpValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

public class U2BTHnGrpValidStingCondition extends AbstractTHnGrpValidStingCondition{
	
	public U2BTHnGrpValidStingCondition(String thGrpType) {
		super(thGrpType);
	}
	
	/**
	 * The group is valid if any of th0 to th3 selects its paired input, ADCAnI0 to ADCAnI3. Each
	 * threshold index must stay paired with the input of the same index.
	 */
	@Override
	protected void addTHnSelectValidCondition(OrCondition condition) {
		//<tn Group> + "th0" = "ADCAnI0": which th0 select
		condition.addChild(new U2BTHnSelectValidStingCondition(thGrpType, "th0", "ADCAnI0").getCondition()); //$NON-NLS-1$ //$NON-NLS-2$
		//<tn Group> + "th1" = "ADCAnI1": which th1 select
		condition.addChild(new U2BTHnSelectValidStingCondition(thGrpType, "th1", "ADCAnI1").getCondition()); //$NON-NLS-1$ //$NON-NLS-2$
		//<tn Group> + "th2" = "ADCAnI2": which th2 select
		condition.addChild(new U2BTHnSelectValidStingCondition(thGrpType, "th2", "ADCAnI2").getCondition()); //$NON-NLS-1$ //$NON-NLS-2$
		//<tn Group> + "th3" = "ADCAnI3": which th3 select
		condition.addChild(new U2BTHnSelectValidStingCondition(thGrpType, "th3", "ADCAnI3").getCondition()); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
