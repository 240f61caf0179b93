/*
 * After the base deserializer restores a port channel, copies the channel-wide "…All" option
 * selections down to each child pin, but only when the channel's "ApplyAll" option is set to
 * "ApplyallUse". deserialize runs the base restore first, then checks ApplyAll on the channel's
 * option source. deserializeChildItem then visits every child in turn: it sets the child's
 * UseStatus, then its checkbox-style options through setCheckSelection, then its drop-down option
 * through setCmbSelection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PortAllocatableDeserializer extends AbstractAllocatableDeserializer {
	
	/**
	 * Kept alongside the reference handed to the base class so the methods below can read the
	 * channel's options and children.
	 */
	protected Allocatable allocatable;

	public PortAllocatableDeserializer(Allocatable allocatable) {
		super(allocatable);
		this.allocatable = allocatable;
	}

	/**
	 * The ApplyAll check runs after the base restore, so it reads whatever selection that step
	 * leaves. If the ApplyAll option is absent, or holds any other selection, no child is changed.
	 */
	public void deserialize(IAllocatableSerializeTracker allocatableTracker) {
		super.deserialize(allocatableTracker);
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);	
		IOption option = optionSource.getOption("ApplyAll");
		if (option != null && "ApplyallUse".equals(option.getSelection().getId())) {
			deserializeChildItem(optionSource);
		}
	}
	
	protected void deserializeChildItem(IAllocatableOptionSource optionSource) {
		for( Allocatable tempitem : allocatable.getChildren()) {
			IAllocatableOptionSource itemOptionSource = tempitem.getAdapter(IAllocatableOptionSource.class);
            //设置前管脚的更改
			if("UnuseAll".equals(optionSource.getOption("UseStatusAll").getSelection().getId())) {
				itemOptionSource.getOption("UseStatus").setSelection("Unuse");
			}else if ("OutAll".equals(optionSource.getOption("UseStatusAll").getSelection().getId())) {
				itemOptionSource.getOption("UseStatus").setSelection("Out");
			} else {
				itemOptionSource.getOption("UseStatus").setSelection("In");
			}
			//设置选择框的值
			setCheckSelection(optionSource, itemOptionSource);
			//设置下拉框的值
			setCmbSelection(optionSource, itemOptionSource);
		}
	}
	
	/**
	 * Each of the three groups is copied only when the channel has that "…All" option. Pullup and
	 * Highdrive test for the "Use" id and default to "Unuse", while Output1 tests for
	 * "Output1UnuseAll" and defaults to "Output1Use". For example, "PullupUseAll" gives the child
	 * "PullupUse", and any other id gives "PullupUnuse".
	 */
	protected void setCheckSelection(IAllocatableOptionSource optionSource, IAllocatableOptionSource itemOptionSource) {
		if (optionSource.getOption("PullupAll") != null) {
			if ("PullupUseAll".equals(optionSource.getOption("PullupAll").getSelection().getId())){
				itemOptionSource.getOption("Pullup").setSelection("PullupUse");
			} else {
				itemOptionSource.getOption("Pullup").setSelection("PullupUnuse");
			}
		}
		if (optionSource.getOption("Output1All") != null) {
			if ("Output1UnuseAll".equals(optionSource.getOption("Output1All").getSelection().getId())){
				itemOptionSource.getOption("Output1").setSelection("Output1Unuse");
			} else {
				itemOptionSource.getOption("Output1").setSelection("Output1Use");
			}
		}
		if (optionSource.getOption("HighdriveAll") != null) {
			if ("HighdriveUseAll".equals(optionSource.getOption("HighdriveAll").getSelection().getId())){
				itemOptionSource.getOption("Highdrive").setSelection("HighdriveUse");
			} else {
				itemOptionSource.getOption("Highdrive").setSelection("HighdriveUnuse");
			}
		}
	}
	
	/**
	 * A three-way mapping: "CMOSAll" gives "CMOS" and "NChanelAll" gives "NChanel". Every other
	 * id, when the option exists, gives "PChanel".
	 */
	protected void setCmbSelection(IAllocatableOptionSource optionSource, IAllocatableOptionSource itemOptionSource) {
		if (optionSource.getOption("OpendrainAll") != null) {
			if ("CMOSAll".equals(optionSource.getOption("OpendrainAll").getSelection().getId())){
				itemOptionSource.getOption("Opendrain").setSelection("CMOS");
			} else if ("NChanelAll".equals((optionSource.getOption("OpendrainAll").getSelection().getId()))) {
				itemOptionSource.getOption("Opendrain").setSelection("NChanel");
			} else {
				itemOptionSource.getOption("Opendrain").setSelection("PChanel");
			}
		}
	}

}
