/*
 * Base allocatable for the LCD component that builds its settings from the option source. It adds
 * one Enable/Disable option per SEG pin and wires the ClockSrc input socket to a single shared
 * value listener. initializeOptionSource fills the com map first, because addSegmentsPinOptions
 * reads it to decide which SEG options get a condition. It also creates the value listener before
 * putting a ClkSourceIssueChecker on each LcdClockSrc item, since those checkers fetch it through
 * getClkSourceInputValueListener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.NotCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractLCD extends EditorGeneratedAllcatable {

	// seg options
	protected List<Option> optSegPins = new ArrayList<Option>();

	// com list
	protected Map<Integer, String> comIndexs = new LinkedHashMap<Integer, String>();

	// segments available on 64 pins devices
	protected String[] segList64Pins = { "SEG11", "SEG12", "SEG13", "SEG15",
			"SEG17", "SEG20", "SEG21", "SEG23", "SEG24", "SEG27", "SEG28",
			"SEG29", "SEG30", "SEG31", "SEG32", "SEG33", "SEG34", "SEG37",
			"SEG38", "SEG39" };

	protected InputSocket inputClkSource;
	/**
	 * The same ClkSourceInputValueListener instance goes to both socket listeners, so values from
	 * the selected input and from newly added inputs reach one set of consumers.
	 */
	protected ClkSourceInputSocketSelectionListener clkSourceSelectionListener;
	protected ClkSourceInputSocketInputListener clkSourceInputListener;
	protected ClkSourceInputValueListener clkSourceInputValueListener;
	
	protected IOption optClkSource;
	
	
	@Override
	protected String getSettingId() {

		return "com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1";
	}

	@Override
	public String getId() {
		return "LCD";
	}

	@Override
	public String getName() {
		return "LCD";
	}

	@Override
	public String getType() {
		return "LCD";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		initializeComMap();
		
		inputClkSource = optionSource.getInputSocket("ClockSrc");
		clkSourceInputValueListener = new ClkSourceInputValueListener();
	
		clkSourceSelectionListener = new ClkSourceInputSocketSelectionListener(
				clkSourceInputValueListener);
		inputClkSource.addSelectionListener(clkSourceSelectionListener);
	
		clkSourceInputListener = new ClkSourceInputSocketInputListener(
				inputClkSource, clkSourceInputValueListener);
		inputClkSource.addInputListener(clkSourceInputListener);
		
		addSegmentsPinOptions(optionSource);
		
		optClkSource = optionSource.getOption("LcdClockSrc");
		
		// Each item of LcdClockSrc gets its own checker; the cast requires every item to be a
		// StaticItem.
		for (IItem item : optClkSource.getItems()) {
			ClkSourceIssueChecker checker = new ClkSourceIssueChecker();
			((StaticItem)item).setIssueChecker(checker);
		}
	}


	/**
	 * add an Enable/Disable option for each SEG pin
	 * 
	 * @param options
	 */
	protected void addSegmentsPinOptions(AllocatableOptionSource options) {
		// Creates IP1Constants.SEGSNUM options with ids from String.format; for example, index 5
		// gives SEG05 and index 12 gives SEG12.
		for (int i = 0; i < IP1Constants.SEGSNUM; i++) {
			Option opt = new Option();

			String optId = String.format("SEG%02d", i);
			String optName;

			// Indices in comIndexs (11, 12, 13 and 15) get a NotCondition wrapping a
			// SelectionCondition on option SlicesBias with item 8OneFourth, so their condition is
			// the negation of that selection.
			if (comIndexs.containsKey(i)) {
				optName = String.format("SEG%02d", i);// sub com

				NotCondition notCdt = new NotCondition();
				SelectionCondition simpleCdt = new SelectionCondition(
						"SlicesBias", "8OneFourth");

				notCdt.addChild(simpleCdt);

				opt.setCondition(notCdt);

			} else {
				optName = String.format("SEG%02d", i);// seg com
			}

			opt.setId(optId);
			opt.setName(optName);

			StaticItem item = new StaticItem();
			item.setId("Enable");
			item.setName(Messages.LCD_Enable);

			opt.addValue(item);

			item = new StaticItem();
			item.setId("Disable");
			item.setName(Messages.LCD_Disable);

			opt.addValue(item);

			// Each SEG option starts with Enable as both its default and its current selection.
			opt.setDefaultSelection("Enable");
			opt.setSelection("Enable");
			opt.setEnabled(true); // enable all
			
			options.addOption(opt);

			// optSegPins keeps the options in index order for getSegOptions.
			this.optSegPins.add(opt);

		}
	}	
	

	private void initializeComMap() {
		comIndexs.put(11, "SEG11");
		comIndexs.put(12, "SEG12");
		comIndexs.put(13, "SEG13");
		comIndexs.put(15, "SEG15");
	}

	
	public List<Option> getSegOptions(){
		return this.optSegPins;
	}
	
	
	/**
	 * Returns the field array itself, not a copy.
	 */
	public String[] getSegList64Pins() {
		return segList64Pins;
	}
	
	
	public ClkSourceInputValueListener getClkSourceInputValueListener() {
		return this.clkSourceInputValueListener;
	}
}
