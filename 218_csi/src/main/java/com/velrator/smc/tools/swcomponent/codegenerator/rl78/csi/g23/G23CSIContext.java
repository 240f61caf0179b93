/*
 * Component context whose one change is creating a G23CSIFilter bound to this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class G23CSIContext extends AbstractComponentContext{
	protected AbstractFilter createFilter(){
		return new G23CSIFilter(this);
	}
}
