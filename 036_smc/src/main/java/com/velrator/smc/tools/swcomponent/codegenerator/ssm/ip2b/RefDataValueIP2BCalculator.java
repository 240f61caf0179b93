package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b;

import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.RefDataValueCalculator;

public   class RefDataValueIP2BCalculator extends
		RefDataValueCalculator {

}
