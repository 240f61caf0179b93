/*
 * Supplies RX140-specific data to the LVD model it inherits from RX231LVD. The constructor builds
 * a fixed table of compare voltage level rows for channels "0", "1" and "2" once. The overridden
 * hooks then fill the voltage option and the LVDnLVL tag bindings from the rows whose channel
 * matches the inherited channo field. Both option hooks share addLVDVoltItems and both tag hooks
 * share addLVD12VoltTag, so each channel is served by one filter on the channel string. Problem
 * checking and code generation go to RX140LVDAllocatableProblemChecker and RX140LVDCodeSource,
 * which read back the item ids and default values set here.
 */
package com.velrator.smc.swc.cg.rx.lvd.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231.RX231LVD;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;

/** 
 * @brief RX140 LVD data model, define the method of initialize option, syn reference.
 */
public class RX140LVD extends RX231LVD
{

	/*
	* LVD compare voltage level items.
	*/
	private List<RX140VoltLvl> voltLvlRX140 = new ArrayList<RX140VoltLvl>();
	
	/**<b>Description</b>
	 * default constructor
	 *
	 */
	public RX140LVD()
	{
		// initialize LVD compare voltage level item list.
		createRX140VoltLvl();
	}

	/**
	 * Fills voltLvlRX140 with the rows of every channel in one list, grouped by channel string;
	 * within a group, list order is the order in which items are added to the option and to the
	 * tag source.
	 */
	private void createRX140VoltLvl()
	{
		// Channel 0 rows use the constructor without a tag, so their getTagValue is null;
		// RX140LVDCodeSource.calculateRegOptValue instead tests ID_285, ID_253 and ID_190 on the
		// LVD_VoltLvl option for this channel.
		voltLvlRX140.add(new RX140VoltLvl("0", RX140LVDConstants.ID_385, RX140LVDConstants.VAL_385, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item385));
		voltLvlRX140.add(new RX140VoltLvl("0", RX140LVDConstants.ID_285, RX140LVDConstants.VAL_285, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item285));
		voltLvlRX140.add(new RX140VoltLvl("0", RX140LVDConstants.ID_253, RX140LVDConstants.VAL_253, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item253));
		voltLvlRX140.add(new RX140VoltLvl("0", RX140LVDConstants.ID_190, RX140LVDConstants.VAL_190, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item190));
		
		voltLvlRX140.add(new RX140VoltLvl("1", RX140LVDConstants.ID_429, RX140LVDConstants.VAL_429, RX140LVDConstants.TAG_429, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item429));
		voltLvlRX140.add(new RX140VoltLvl("1", RX140LVDConstants.ID_416LVD12, RX140LVDConstants.VAL_416LVD12, RX140LVDConstants.TAG_416LVD1, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item416));
		voltLvlRX140.add(new RX140VoltLvl("1", RX140LVDConstants.ID_403LVD12, RX140LVDConstants.VAL_403LVD12, RX140LVDConstants.TAG_403LVD1, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item403));
		voltLvlRX140.add(new RX140VoltLvl("1", RX140LVDConstants.ID_386, RX140LVDConstants.VAL_386, RX140LVDConstants.TAG_386, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item386));
		voltLvlRX140.add(new RX140VoltLvl("1", RX140LVDConstants.ID_310, RX140LVDConstants.VAL_310, RX140LVDConstants.TAG_310, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item310));
		voltLvlRX140.add(new RX140VoltLvl("1", RX140LVDConstants.ID_300, RX140LVDConstants.VAL_300, RX140LVDConstants.TAG_300, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item300));
		voltLvlRX140.add(new RX140VoltLvl("1", RX140LVDConstants.ID_290, RX140LVDConstants.VAL_290, RX140LVDConstants.TAG_290, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item290));
		voltLvlRX140.add(new RX140VoltLvl("1", RX140LVDConstants.ID_280, RX140LVDConstants.VAL_280, RX140LVDConstants.TAG_280, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item280));
		voltLvlRX140.add(new RX140VoltLvl("1", RX140LVDConstants.ID_268, RX140LVDConstants.VAL_268, RX140LVDConstants.TAG_268, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item268));
		voltLvlRX140.add(new RX140VoltLvl("1", RX140LVDConstants.ID_259, RX140LVDConstants.VAL_259, RX140LVDConstants.TAG_259, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item259));
		voltLvlRX140.add(new RX140VoltLvl("1", RX140LVDConstants.ID_248, RX140LVDConstants.VAL_248, RX140LVDConstants.TAG_248, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item248));
		voltLvlRX140.add(new RX140VoltLvl("1", RX140LVDConstants.ID_220, RX140LVDConstants.VAL_220, RX140LVDConstants.TAG_220, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item220));
		voltLvlRX140.add(new RX140VoltLvl("1", RX140LVDConstants.ID_196, RX140LVDConstants.VAL_196, RX140LVDConstants.TAG_196, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item196));
		voltLvlRX140.add(new RX140VoltLvl("1", RX140LVDConstants.ID_186, RX140LVDConstants.VAL_186, RX140LVDConstants.TAG_186, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item186));	

		voltLvlRX140.add(new RX140VoltLvl("2", RX140LVDConstants.ID_432, RX140LVDConstants.VAL_432, RX140LVDConstants.TAG_432, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item432));
		voltLvlRX140.add(new RX140VoltLvl("2", RX140LVDConstants.ID_417, RX140LVDConstants.VAL_417, RX140LVDConstants.TAG_417, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item417));
		// Channel 2 reuses the id and value of the 403 row of channel 1 but with TAG_403LVD2, so
		// item ids repeat across channels and only the channno filter keeps the two tags apart.
		voltLvlRX140.add(new RX140VoltLvl("2", RX140LVDConstants.ID_403LVD12, RX140LVDConstants.VAL_403LVD12, RX140LVDConstants.TAG_403LVD2, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item403));
		voltLvlRX140.add(new RX140VoltLvl("2", RX140LVDConstants.ID_384, RX140LVDConstants.VAL_384, RX140LVDConstants.TAG_384, com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages.item384));
	}
	
	/**<b>Description</b>
	 * Add LVD0 Compare voltage level items in the option page.
	 * @param option - option
	 *
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231.RX231LVD#addLVD0VoltItems(com.velrator.smc.tools.swcomponent.codegenerator.setting.Option)
	 */
	@Override
	protected void addLVD0VoltItems(Option option)
	{
		// Channel 0 shares the builder with channels 1 and 2; the per-channel difference lies
		// entirely in the table rows and the switch on channo.
		addLVDVoltItems(option);
	}

	/**<b>Description</b>
	 * Add LVD1 and LVD2 Compare voltage level items in the option page.
	 * @param option - option
	 *
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231.RX231LVD#addLVD12VoltItems(com.velrator.smc.tools.swcomponent.codegenerator.setting.Option)
	 */
	@Override
	protected void addLVD12VoltItems(Option option)
	{
		addLVDVoltItems(option);
	}

	/**
	 * Adds one StaticItem per row of the current channel, using the row's val as the item default
	 * value. RX140LVDAllocatableProblemChecker.checkLVD01LVL reads that default back to compare
	 * LVD0 and LVD1. With the defaults 190 on channel 0 and 280 on channel 1, the LVD0 value is
	 * lower, so checkLVD01LVL returns true and matchCompareValue returns false for that pair.
	 */
	private void addLVDVoltItems(Option option)
	{
		// add the compare voltage level items of the current channel
		for (RX140VoltLvl voltItem : voltLvlRX140) {
			// String equality, not identity, so any channo string with the same characters selects
			// the rows.
			if (voltItem.getChanno().equals(channo)) {
				StaticItem itemTemp = new StaticItem();
				itemTemp.setId(voltItem.getId());
				itemTemp.setName(voltItem.getMessageItem());
				itemTemp.setDefaultValue(voltItem.getVal());
				itemTemp.setEnabled(true);
				option.addValue(itemTemp);
			}
		}
		// set the default and selected compare voltage level of the channel
		switch (channo)
		{
			// Each default id belongs to that channel's own rows: lvd_190 is in channel 0, lvd_280
			// in channel 1 and lvd_432 in channel 2.
			case "0":
				// With ID_190 selected and LVD0Start not set to ResetDisable, RX140LVDCodeSource
				// computes 8 + 3 = 11; with ResetDisable it computes 15.
				option.setDefaultSelection(RX140LVDConstants.ID_190);
				option.setSelection(RX140LVDConstants.ID_190);
				break;
			case "1":
				option.setDefaultSelection(RX140LVDConstants.ID_280);
				option.setSelection(RX140LVDConstants.ID_280);
				break;
			case "2":
				option.setDefaultSelection(RX140LVDConstants.ID_432);
				option.setSelection(RX140LVDConstants.ID_432);
				break;
			// Any other channel string matches no row, so no items are added and the selection is
			// left unchanged.
			default:
				break;
		}
	}

	/**<b>Description</b>
	 * Add LVD1 Compare voltage level tag in the option page.
	 * @param tagSource - tagSource
	 *
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231.RX231LVD#addLVD1VoltTag(com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource)
	 */
	@Override
	protected void addLVD1VoltTag(AllocatableTagSource tagSource)
	{
		// LVD1 and LVD2 go through one builder; the rows of channels 1 and 2 differ only in their
		// ids and tag strings.
		addLVD12VoltTag(tagSource);
	}

	/**<b>Description</b>
	 * Add LVD2 Compare voltage level tag in the option page.
	 * @param tagSource - tagSource
	 *
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231.RX231LVD#addLVD2VoltTag(com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource)
	 */
	@Override
	protected void addLVD2VoltTag(AllocatableTagSource tagSource)
	{
		addLVD12VoltTag(tagSource);
	}

	/**
	 * For each row of the current channel, binds the LVDnLVL key to the row's tag, conditioned on
	 * the LVD_VoltLvl option selecting that row's id. For example, channel 1 gets the binding
	 * LVD_VoltLvl_lvd_280 with value TAG_280 under the condition LVD_VoltLvl = lvd_280.
	 */
	private void addLVD12VoltTag(AllocatableTagSource tagSource)
	{
		// add LVD1 LVD2 compare voltage level tag.
		TagBinding tagVolt = null;
		// A new TagBinding and SelectionCondition are created for each row; the variables declared
		// outside the loop only hold the latest one.
		SelectionCondition cond = null;
		for (RX140VoltLvl voltItem : voltLvlRX140) {
			if (voltItem.getChanno().equals(channo)) {
				tagVolt = new TagBinding();
				tagVolt.setId("LVD_VoltLvl_" + voltItem.getId());
				tagVolt.setKey("LVDnLVL");
				tagVolt.setValue(voltItem.getTagValue());
				cond = new SelectionCondition("LVD_VoltLvl", voltItem.getId());
				tagVolt.setCondition(cond);
				tagSource.addBinding(tagVolt);
			}
		}
	}


	/**<b>Description</b>
	 * build specify problem check.
	 * @return problem checker
	 */
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker()
	{
		// The checker receives this model as its Allocatable.
		return new RX140LVDAllocatableProblemChecker(this);
	}

	/**<b>Description</b>
	 * build RX140 LVD codeSource, add RX140 code template.
	 * @return codeSource
	 */
	@Override
	protected AllocatableCodeSource initializeCodes()
	{
		// initializeCode runs on the RX140 code source before it is returned, so inherited setup
		// is applied to the object whose calculateRegOptValue override is used.
		AllocatableCodeSource codeSource = new RX140LVDCodeSource(this);
		initializeCode(codeSource);
		return codeSource;
	}
}
