/*
 * Extends the tag bindings of an allocatable with extra bindings that subclasses produce for its
 * children. getBindings takes the bindings from the superclass and walks the direct children
 * twice. Each child of type ADCJ_VIRTUAL_CHANNEL gets limit-enable bindings. Each child of type
 * Scan group gets valid-edge bindings and then GTM-entry bindings. The same collection is returned
 * with all additions.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;

/**
 * 处理特殊的Tag绑定关系
 * 
 */
public abstract class AbstractTagCollectionCustomize extends TagCollection{
	public AbstractTagCollectionCustomize(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<ITagBinding> getBindings() {
		// The subclass hooks add their bindings to the collection that the superclass returns, and
		// no separate copy is made here.
		Collection<ITagBinding> tagBindings = super.getBindings();
		
		addVirtualChanTagBinding(tagBindings);
		
		addScanGrpTagBinding(tagBindings);
		
		return tagBindings;
	}
	
	private void addVirtualChanTagBinding(
			Collection<ITagBinding> tagBindings) {	
		for (Allocatable child : this.getAllocatalbe().getChildren()) {
			String type = child.getType();
			
			// Every child type must be non-null, because equals is called on it. Children of any
			// other type are skipped.
			if (!type.equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}
			addLimitIntEnableTagBinding(tagBindings, child);
		}
	}
	
	private void addScanGrpTagBinding(
			Collection<ITagBinding> tagBindings) {	
		for (Allocatable child : this.getAllocatalbe().getChildren()) {
			String type = child.getType();
			
			if (!type.equals("Scan group")) {
				continue;
			}
			// For each scan group child, valid-edge bindings are added before GTM-entry bindings.
			addValidEdgeTagBinding(tagBindings, child);
			addGTMEntryEnableTagBinding(tagBindings, child);
		}
	}
	
	/**
	 * 子类实现此方法, 添加是否允许上下限的Tag绑定关系
	 */
	protected abstract void addLimitIntEnableTagBinding(Collection<ITagBinding> tagBindings, 
			Allocatable virAllocatable);
	
	/**
	 * 子类实现此方法, 添加GTM的条目选择
	 */
	protected abstract void addGTMEntryEnableTagBinding(Collection<ITagBinding> tagBindings, 
			Allocatable scanAllocatable);
	
	/**
	 * 子类实现此方法, 添加触发沿选项对应的TagBinding
	 */
	protected abstract void addValidEdgeTagBinding(Collection<ITagBinding> tagBindings, 
			Allocatable scanAllocatable);
}
