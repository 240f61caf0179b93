/*
 * Computes the hasPIS tag. getValue passes the tag's allocatable to getTagValue, which returns
 * hasPIS as soon as getPIS accepts one child, and the empty string otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Iterator;

public class PortPISisExistCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		Allocatable allocator = this.getTag().getPeers().getAllocatalbe();
		return getTagValue(allocator);
	}
	/*
	 * if PIS exists,return hasPIS; else return ""
	 * @param allocatable: portitem
	 * @return string(hasPIS)
	 */
	private String getTagValue(Allocatable allocator){
		Allocatable child;
		for(Iterator<Allocatable> it=allocator.getChildren().iterator();it.hasNext();){
			child=it.next();
			if(this.getPIS(child))
				return "hasPIS";
		}
		return "";
	}
	/*
	 * if PIS exists,return true; else return false
	 * @param allocatable: portitem
	 * @return boolean
	 */
	private boolean getPIS(Allocatable child){
		// Starts as accepted. The two rules below can only clear it.
		boolean flag=true;
		IAllocatableOptionSource options=child.getAdapter(IAllocatableOptionSource.class);

		if(options.getOption("inputbuffer")==null)
			return false;
		// Output pins never count, and neither do pins without an inputbuffer option, which is
		// checked just above.
		if(options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Out"))
			return false;
		// An unused pin counts only when its input buffer is shmt1Item.
		if(options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse")&&!options.getOption("inputbuffer").getSelection().getId().equalsIgnoreCase("shmt1Item"))
			flag=false;
		
		// An input pin on ttlItem is excluded. Worked cases: In with shmt1Item gives true, In with
		// ttlItem gives false, Unuse with shmt4Item gives false, and Unuse with shmt1Item gives
		// true.
		if(options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("In")&&options.getOption("inputbuffer").getSelection().getId().equalsIgnoreCase("ttlItem"))
			flag=false;
		return flag;
	}
	

}
