/*
 * Extends the RX140 LVD component with extra voltage levels. A fixed table is built in the
 * constructor and filtered by the current channel. Matching entries are appended after the
 * parent's items in the voltage option lists. For LVD1 tags, matching entries also become LVDnLVL
 * bindings that apply only when that level is selected. Code generation uses RX261LVDCodeSource,
 * which turns the channel-0 selection into an OFS1 register value.
 */
package com.velrator.smc.swc.cg.rx.lvd.rx261;

import com.velrator.smc.swc.cg.rx.lvd.rx140.RX140LVD;
import com.velrator.smc.swc.cg.rx.lvd.rx140.RX140VoltLvl;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;

public class RX261LVD extends RX140LVD {

	/**
	 * Extra levels, each tagged with the channel string it belongs to. Only entries whose channel
	 * equals channo are used.
	 */
	private List<RX140VoltLvl> voltLvlRX261 = new ArrayList<RX140VoltLvl>();


	public RX261LVD(){
		createRX261VoltLvl();
	}

	private void createRX261VoltLvl(){

		// The channel "0" entry uses the constructor without a tag value. Only the channel "1"
		// entries carry LVDnLVL values.
		voltLvlRX261.add(new RX140VoltLvl("0","lvd_169",169L, Messages.item169));

		voltLvlRX261.add(new RX140VoltLvl("1","lvd_175",175L, "_0E_LVD_LVD1LVL_1_75", Messages.item175));
		voltLvlRX261.add(new RX140VoltLvl("1","lvd_165",165L, "_0F_LVD_LVD1LVL_1_65", Messages.item165));

	}


	/* LVD0 */
	@Override
	protected void addLVD0VoltItems(Option option) {
		// The parent's items come first, so the RX261 levels are appended at the end of the list.
		super.addLVD0VoltItems(option);
		addLVDVltItemRX261(option);
	}

	/* LVD1 LVD2*/
	@Override
	protected void addLVD12VoltItems(Option option) {
		super.addLVD12VoltItems(option);
		addLVDVltItemRX261(option);
	}

	/* LVD0 LVD1 LVD2 */
	private void addLVDVltItemRX261(Option option){
		StaticItem itemTemp;
		for(RX140VoltLvl voltItem: voltLvlRX261){
			// Entries for other channels are skipped. For example, channel "1" gains lvd_175 and
			// lvd_165, channel "0" gains lvd_169, and channel "2" gains nothing.
			if (voltItem.getChanno().equals(channo)){
				itemTemp = new StaticItem();
				itemTemp.setId(voltItem.getId());
				itemTemp.setName(voltItem.getMessageItem());
				// The numeric level becomes the item's default value, for example 175 for lvd_175.
				itemTemp.setDefaultValue(voltItem.getVal());
				itemTemp.setEnabled(true);
				option.addValue(itemTemp);
			}
		}
	}



	@Override
	protected void addLVD1VoltTag(AllocatableTagSource tagSource) {
		super.addLVD1VoltTag(tagSource);
		addLVD12VoltTagRX261(tagSource);
	}

	/* LVD1 LVD2 ,add LVD1LVL for voltage-level select*/
	private void addLVD12VoltTagRX261(AllocatableTagSource tagSource){

		for(RX140VoltLvl voltItem: voltLvlRX261){

			if(voltItem.getChanno().equals(channo)){

				TagBinding tagVolt = new TagBinding();

				// The id joins "LVD_VoltLvl_" with the item id, for example "LVD_VoltLvl_lvd_175".
				// The condition below ties the binding to that same item being selected.
				tagVolt.setId("LVD_VoltLvl_"+ voltItem.getId());
				tagVolt.setKey("LVDnLVL");
				tagVolt.setValue(voltItem.getTagValue());

				SelectionCondition cond = new SelectionCondition("LVD_VoltLvl",voltItem.getId());
				tagVolt.setCondition(cond);

				tagSource.addBinding(tagVolt);
			}
		}
	}

	@Override
	protected AllocatableCodeSource initializeCodes() {
		// The RX261 code source replaces the parent's, so its OFS1 calculation is the one used.
		AllocatableCodeSource codeSource = new RX261LVDCodeSource(this);
		initializeCode(codeSource);
		return codeSource;
	}


}
