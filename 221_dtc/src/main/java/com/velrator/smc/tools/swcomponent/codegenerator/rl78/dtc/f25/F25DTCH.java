/*
 * Configures the F25 variant of the DTCH resource in the same way as the DTCD variant, but for the
 * aHtsrc trigger options and with F25DTCHn children placed at channel Level4.
 * initializeOptionSource fills each aHtsrc option with the 49 trigger choices from the parallel
 * arrays. F25StartTagHValueCalculator later reads the selection id stored in such an option to
 * choose a DTCEN enable statement. The loop bound slaveendchannel is not declared in this class
 * and comes from DTCHIP2.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.DTCHIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.DTCHItemIdDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.DTCHn;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
* This class provide information to manage DTCH chip resource.
*/
	
public class F25DTCH extends DTCHIP2  {
	protected String channo;
	protected String deviceGroupName;
	
	/**
	 * Names of the two trigger options, matching the "aHtsrc" plus index names used when options
	 * are populated and when the calculator looks up a channel.
	 */
	protected String[] optHsrcList = { 
		"aHtsrc0",
		"aHtsrc1" };
		
	
	/**
	 * Ids must keep their suffix forms (itmx plus one digit, _nim or cmp plus two digits,
	 * otherwise itm plus two digits), because the calculator derives a vector number from the
	 * trailing characters. Entries align index by index with triggerItems.
	 */
	protected static final String [] valuesTrigger= {
		"intp0_itmx1",
		"intp1_itmx2",
		"intp2_itmx3",
		"intp3_itmx4",
		"intp4_itmx5",
		"intp5_itmx6",
		"intp6_itmx7",
		"key_itmx9",
		"ad_itm10",
		"uart0re_itm11",
		"uart0tr_itm12",
		"uart1re_itm13",
		"uart1tr_itm14",
		"lin0R_nim14",
		"lin0T_nim15",
		"ctsu_nim16",
		"ctsu_nim17",
		"tau00_itm23",
		"tau01_itm24",
		"tau02_itm25",
		"tau03_itm26",
		"tau04_itm27",
		"tau05_itm28",
		"tau06_itm29",
		"tau07_itm30",
		"rda0_nim26",
		"rdb0_nim27",
		"rdc0_nim28",
		"rdd0_nim29",
		"rda1_nim30",
		"rdb1_nim31",
		"rdc1_nim32",
		"rdd1_nim33",
		"trj_nim34",
		"tau11_nim37",
		"tau12_nim38",
		"tau13_nim39",
		"cmp0_itm40",
		"tau10_nim41",
		"tau14_nim42",
		"tau15_nim43",
		"tau16_nim44",
		"tau17_nim45",
		"lin1R_nim46",
		"lin1T_nim47",
		"lin2rep_nim48",
		"lin2tran_nim49",
		"can0rep_nim50",
		"can1rep_nim51"
		};
		
	/**
	 * Labels shown for each id in valuesTrigger at the same index; both arrays must have equal
	 * length.
	 */
	protected static final String [] triggerItems = {
		Messages.itmIntp0,
		Messages.itmIntp1,
		Messages.itmIntp2,
		Messages.itmIntp3,
		Messages.itmIntp4,
		Messages.itmIntp5,
		Messages.itmIntp6,
		Messages.itmKey,
		Messages.itmAd,
		Messages.itmUart0re,
		Messages.itmUart0tr,
		Messages.itmUart1re,
		Messages.itmUart1tr,
		Messages.itmLin0R,
		Messages.itmLin0T,
		Messages.itmctsu,
		Messages.itmctsumeas,
		Messages.itmTau00,
		Messages.itmTau01,
		Messages.itmTau02,
		Messages.itmTau03,
		Messages.itmTau04,
		Messages.itmTau05,
		Messages.itmTau06,
		Messages.itmTau07,
		Messages.itmRDA0,
		Messages.itmRDB0,
		Messages.itmRDC0,
		Messages.itmRDD0,
		Messages.itmRDA1,
		Messages.itmRDB1,
		Messages.itmRDC1,
		Messages.itmRDD1,
		Messages.itmTRJ,
		Messages.itmTau11,
		Messages.itmTau12,
		Messages.itmTau13,
		Messages.itmCmp0,
		Messages.itmTau10,
		Messages.itmTau14,
		Messages.itmTau15,
		Messages.itmTau16,
		Messages.itmTau17,
		Messages.itmLin1R,
		Messages.itmLin1T,
		Messages.itmLin2Rep,
		Messages.itmLin2Tran,
		Messages.itmCAN0,
		Messages.itmCAN1
		};
	
	/**
	 * Returns the setting id.
	 * 
	 * @return the setting id
	 */
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.dtch.f25";  //$NON-NLS-1$
	}
	
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		// Each option named aHtsrc0, aHtsrc1 and so on, up to the inherited bound, gets the same
		// trigger list.
		for( int j=0 ; j < slaveendchannel; j++){			
			setTriggerOptionItems(optionSource.getOption("aHtsrc" + j), valuesTrigger,triggerItems);
		}
	}
	
	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new DTCHItemIdDeserializer(this);
	}
	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable,	String childChannel)  {
		addSlaveChild(parentAllocatable, childChannel);
	}
	public static void addSlaveChild(Allocatable parentAllocatable, String childChannel)  {
		// Builds an F25DTCHn at Level4, the level the calculator reads back to find which aHtsrc
		// option belongs to a child.
		DTCHn cmd2 = new F25DTCHn();
		cmd2.setChannel(ChannelLevel.Level4, childChannel);
		parentAllocatable.addChild(cmd2);
	}
	
}
