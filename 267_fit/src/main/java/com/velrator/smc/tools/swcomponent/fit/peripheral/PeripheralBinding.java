/*
 * Peripheral binding that attaches to a GridPeripheralSource and exposes that source's grid
 * wrapper as its adapter. A binding built from a ChannelInfo tracks the channel: it is effective
 * only while the channel is enabled and its selected index is 1.
 */
package com.velrator.smc.tools.swcomponent.fit.peripheral;

import com.velrator.smc.service.peripheral.AbstractPeripheralBinding;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ChannelInfo;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;

public class PeripheralBinding extends AbstractPeripheralBinding {

	private GridCompositeWrapper allocatable;
	
	private String id;

	/**
	 * Stays true for bindings that are not built from a channel.
	 */
	private boolean defaultEffective = true;

	
	
	public PeripheralBinding(BaseNodeModel node) {
		if (node instanceof ChannelInfo ) {
			defaultEffective = isEffective(node);
			// Keeps effectiveness in step with later changes to the channel.
			node.addListener(targetNode -> setEffective(isEffective(targetNode)));
			
		}
	}	
	
	public PeripheralBinding() {
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns null before addTo has run, and for any other adapter class.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		if( adapter == GridCompositeWrapper.class ) {
			return (T)allocatable;
		}
		
		return null;
	}
	
	/**
	 * @param source
	 */
	public void addTo(GridPeripheralSource source) {
		setSource(source);
		
		allocatable = source.getGridWrapper();

		// Ends effective after passing through false; otherwise it ends not effective.
		if(defaultEffective) {
			setEffective(true);
			setEffective(false);
			setEffective(true);
		}else {
			setEffective(false);
		}
		
	}
	
	/**
	 * For example, an enabled channel with selected index 1 gives true, while a disabled channel
	 * or index 0 gives false; non-channel nodes always give true.
	 */
	private boolean isEffective(BaseNodeModel node) {
		if (node instanceof ChannelInfo) {
			if (((ChannelInfo)node).isEnabled() && (((ChannelInfo)node).getSelectedIndex() == 1)) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

}
