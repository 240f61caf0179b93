/*
 * Lists the categories and label modes a pin view can show, each with a localized display string
 * from Messages; pin status is the default category and the assigned function is the default
 * label.
 */
package com.velrator.smc.tools.pins.ui.pinmodel;

import com.velrator.smc.tools.pins.ui.international.Messages;

public enum PinLabelView {
	PIN_STATUS(Messages.Top_Category_PinStatus),
	PIN_FUNCTION(Messages.Top_Category_PinFunction),
	IO_DIRECTION(Messages.Top_Category_IODirection),
	IO_DIRECTION_IN_OUTER_PAD(Messages.Top_Category_IODirection_In_OuterPad),
	SYMBOLIC_NAME(Messages.Top_Label_SymbolicName),
	ASSIGNED_FUNCTION(Messages.Top_Label_AssignedFunction),
	DEFAULT_BOARD_FUNC(Messages.Top_Label_DefaultBoardFunc);
	
	private String name;
	
	private PinLabelView(String name) {
		this.name = name;
	}
	
	public String getDisplay() {
		return this.name;
	}
	
	public static PinLabelView getDefaultCategoryView(){
		return PinLabelView.PIN_STATUS;
	}
	
	public static PinLabelView getDefaultLabelView(){
		return PinLabelView.ASSIGNED_FUNCTION;
	}
}
