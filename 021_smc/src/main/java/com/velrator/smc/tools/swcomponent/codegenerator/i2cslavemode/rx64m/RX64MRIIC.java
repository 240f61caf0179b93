/*
 * Builds the RIIC channel's code-generation model for the RX64M. It gates tag bindings and options
 * by work mode and fills register tags just before the header, body and user templates are added.
 * tagInfoPrepare turns the three slave-address options into hex tags and the chosen bitrate into
 * divider and ICBRL/ICBRH tags. It also writes the group vector tags and the fast-plus mode flag.
 * The fields bitrateMin, bitrateMax and target are shared state between these steps, so the
 * refresh order in tagInfoPrepare matters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.RIICPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1.AbstractRIIC;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1.ui.I2CBitrateCalculation;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1.ui.I2CBitrateInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m.ui.RX64MRIICCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX64MRIIC extends AbstractRIIC{
	/**
	 * Legal bitrate range set by calculateBitrateRange on each bitrate refresh;
	 * isValidBitrateInput and the bitrate calculation read it afterwards.
	 */
	protected double bitrateMin;
	protected double bitrateMax;
	/**
	 * Requested bitrate kept across calls; refreshBitrateTag and isValidBitrateInput write it, and
	 * refreshFastModeTag reads it to choose the fast-plus setting.
	 */
	private Double target = 0.0;

	/**
	 * Id, name and type are all the same string built from the level-0 channel, e.g. channel "1"
	 * gives "RIIC1".
	 */
	@Override
	public String getId(){
		return "RIIC"+this.getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName(){
		return "RIIC"+this.getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getType(){
		return "RIIC"+this.getChannel(ChannelLevel.Level0);
	}

	protected AbstractCompositeSource initializeComposite(){
		return new RX64MRIICCompositeSource(this);
	}

	protected String getBindingId(){
		return "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1.rx64m";
	}

	/**
	 * The I2CMode and SMBusMode bindings are kept only when the current work mode has the same id;
	 * every other binding goes to the parent's handling.
	 */
	protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding){
		String mode = this.getWorkMode();
		if(binding.getId().equals("I2CMode")){
			if(mode.equals("I2CMode")){
				tagSource.addBinding(binding);
			}
		}else if(binding.getId().equals("SMBusMode")){
			if(mode.equals("SMBusMode")){
				tagSource.addBinding(binding);
			}
		}else{
			super.initializeTag(tagSource, binding);
		}
	}

	protected void initializeOption(Option option){
		String mode = this.getWorkMode();
		// In I2C mode the HostDeteEnable option is masked.
		if(mode.equals("I2CMode") && option.getId().equals("HostDeteEnable")){
			option.setMasked(true);
		}
		if(option.getId().equals("GrpBL1Priority")){
			// "#x" in the message is replaced by the channel, e.g. channel "2" names the option
			// with "2".
			option.setName(Messages.riic_groupBL1.replace("#x", this.getChannel(ChannelLevel.Level0)));
		}
	}

	/**
	 * Slot 0 address: 7-bit mode writes the address shifted left one bit, e.g. 0x50 (80) becomes
	 * 160, giving "0xA0U". 10-bit mode splits it into a low byte and an upper part, e.g. 0x2A5
	 * (677) gives "0xA5U" and "0x04U". Any other format id leaves both tags unchanged.
	 */
	protected void refreshDynamicAddress0Tag(IAllocatableTagSource tags,IAllocatableOptionSource options){
		TagBinding address0Tag = (TagBinding)tags.getTag("Address0Value");
		TagBinding partaddress0Tag = (TagBinding)tags.getTag("PartAddress0Value");
		IDynamicItem item = (IDynamicItem)options.getOption("Address0").getSelection();
		long value = item.getValue();
		IOption optBitMode = options.getOption("AddressFormat0");
		if(optBitMode.getSelection().getId().equals("7Bits")){
			// Long.toString always yields decimal text, so the helper takes its Integer.valueOf
			// branch.
			String address0 = get7BitAddressString(Long.toString(value));
			if(address0 != null){
				address0Tag.setValue("0x"+address0+"U");
			}
		}else if(optBitMode.getSelection().getId().equals("10Bits")){
			String address0 = get10BitAddressString8(Long.toString(value));
			String partaddress0 = get10BitAddressString2(Long.toString(value));
			if(address0 != null && partaddress0 != null){
				address0Tag.setValue("0x"+address0+"U");
				partaddress0Tag.setValue("0x"+partaddress0+"U");
			}
		}
	}

	/**
	 * Low byte of a 10-bit address, as two uppercase hex digits; an empty string returns null.
	 */
	private String get10BitAddressString8(String str){
		int addressvalue;
		if(!str.isEmpty()){
			if(str.startsWith("0x")||str.startsWith("0X")){
				addressvalue = (int)Long.parseLong(str.substring(2),16);
			}else{
				addressvalue = Integer.valueOf(str);
			}
			// Keeps bits 0 to 7, e.g. 677 % 256 = 165, formatted "A5".
			addressvalue = addressvalue%256;
			return String.format(Locale.ENGLISH,"%02X",addressvalue);
		}
		return null;
	}

	/**
	 * Upper part of a 10-bit address: the low byte is removed and the rest is divided by 128, so
	 * bits 8 and 9 land at bits 1 and 2. For example (677 - 165) / 128 = 4, formatted "04".
	 */
	private String get10BitAddressString2(String str){
		int addressvalue;
		int temp;
		if(!str.isEmpty()){
			if(str.startsWith("0x")||str.startsWith("0X")){
				addressvalue = (int)Long.parseLong(str.substring(2),16);
			}else{
				addressvalue = Integer.valueOf(str);
			}
			temp = addressvalue%256;
			addressvalue = (addressvalue - temp)/128;
			return String.format(Locale.ENGLISH,"%02X",addressvalue);
		}
		return null;
	}

	/**
	 * A 7-bit address doubled, i.e. moved into bits 1 to 7, as at least two uppercase hex digits;
	 * an empty string returns null.
	 */
	private String get7BitAddressString(String str){
		int addressvalue;
		if(!str.isEmpty()){
			if(str.startsWith("0x")||str.startsWith("0X")){
				addressvalue = (int)Long.parseLong(str.substring(2),16);
			}else{
				addressvalue = Integer.valueOf(str);
			}
			addressvalue = addressvalue*2;
			return String.format(Locale.ENGLISH,"%02X",addressvalue);
		}
		return null;
	}

	/**
	 * Same conversion as slot 0, using the Address1 and AddressFormat1 options and the slot 1
	 * tags.
	 */
	protected void refreshDynamicAddress1Tag(IAllocatableTagSource tags,IAllocatableOptionSource options){
		TagBinding address1Tag = (TagBinding)tags.getTag("Address1Value");
		TagBinding partaddress1Tag = (TagBinding)tags.getTag("PartAddress1Value");
		IDynamicItem item = (IDynamicItem)options.getOption("Address1").getSelection();
		long value = item.getValue();
		IOption optBitMode = options.getOption("AddressFormat1");
		if(optBitMode.getSelection().getId().equals("7Bits")){
			String address1 = get7BitAddressString(Long.toString(value));
			if(address1 != null){
				address1Tag.setValue("0x"+address1+"U");
			}
		}else if(optBitMode.getSelection().getId().equals("10Bits")){
			String address1 = get10BitAddressString8(Long.toString(value));
			String partaddress1 = get10BitAddressString2(Long.toString(value));
			if(address1 != null && partaddress1 != null){
				address1Tag.setValue("0x"+address1+"U");
				partaddress1Tag.setValue("0x"+partaddress1+"U");
			}
		}
	}

	/**
	 * Same conversion as slot 0, using the Address2 and AddressFormat2 options and the slot 2
	 * tags.
	 */
	protected void refreshDynamicAddress2Tag(IAllocatableTagSource tags,IAllocatableOptionSource options){
		TagBinding address2Tag = (TagBinding)tags.getTag("Address2Value");
		TagBinding partaddress2Tag = (TagBinding)tags.getTag("PartAddress2Value");
		IDynamicItem item = (IDynamicItem)options.getOption("Address2").getSelection();
		long value = item.getValue();
		IOption optBitMode = options.getOption("AddressFormat2");
		if(optBitMode.getSelection().getId().equals("7Bits")){
			String address2 = get7BitAddressString(Long.toString(value));
			if(address2 != null){
				address2Tag.setValue("0x"+address2+"U");
			}
		}else if(optBitMode.getSelection().getId().equals("10Bits")){
			String address2 = get10BitAddressString8(Long.toString(value));
			String partaddress2 = get10BitAddressString2(Long.toString(value));
			if(address2 != null && partaddress2 != null){
				address2Tag.setValue("0x"+address2+"U");
				partaddress2Tag.setValue("0x"+partaddress2+"U");
			}
		}
	}

	/**
	 * Writes fixed TEI/EEI group values per channel: 0 gets 13/14, 1 gets 28/29, 2 gets 15/16.
	 * Other channel ids leave both tags as they were.
	 */
	protected void refreshGroupVectNo(IAllocatableTagSource tags){
		TagBinding teiVectTag = (TagBinding)tags.getTag("TEIGroupVect");
		TagBinding eeiVectTag = (TagBinding)tags.getTag("EEIGroupVect");

		String channelId = this.getChannel(ChannelLevel.Level0);
		switch(channelId){
		case "0":
			teiVectTag.setValue("13");
			eeiVectTag.setValue("14");
			break;
		case "1":
			teiVectTag.setValue("28");
			eeiVectTag.setValue("29");
			break;
		case "2":
			teiVectTag.setValue("15");
			eeiVectTag.setValue("16");
			break;
		}
	}

	protected void initializeCode(AllocatableCodeSource codeSource){
		// Tags must be filled before the templates are registered, so this call comes first.
		tagInfoPrepare();

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(RIICPlugin.getEntry("resource/template/RX64M/riic.h"));
		codeSource.addCode(code);

		code = new RX64MRIICConfigCBodyCode(this);
		code.setTempleate(RIICPlugin.getEntry("resource/template/RX64M/riic.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(RIICPlugin.getEntry("resource/template/RX64M/riic_user.c"));
		codeSource.addCode(code);
	}

	protected void tagInfoPrepare(){
		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);

		// Bitrate must be refreshed before fast mode, because refreshFastModeTag reads the target
		// it leaves behind.
		refreshDynamicAddress0Tag(tags,options);
		refreshDynamicAddress1Tag(tags,options);
		refreshDynamicAddress2Tag(tags,options);
		refreshBitrateTag(tags);
		refreshGroupVectNo(tags);
		refreshFastModeTag(tags);
	}

	/**
	 * The range is computed from the CountingClock input first, because the free-value check and
	 * the calculation both compare against it.
	 */
	protected void refreshBitrateTag(IAllocatableTagSource tags){
		IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
		IInputSocket clock = options.getInputSocket("CountingClock");
		calculateBitrateRange((Double)clock.getValue());
		IOption optBitrate = options.getOption("Bitrate");
		IItem val = optBitrate.getSelection();
		I2CBitrateInfo info = new I2CBitrateInfo();
		if(val.getId().equalsIgnoreCase("FreeValue")){
			String inputStr = ((IDynamicItem)val).getInput().trim();
			// When free input fails to parse or is out of range, the calculation is skipped and
			// the tags are written from the default I2CBitrateInfo.
			if(isValidBitrateInput(inputStr)){
				I2CBitrateCalculation.caculateBitrate(target,info,(Double)clock.getValue(),bitrateMin,bitrateMax);
			}
			updateBitrateTag(tags,info);
		}else{
			// A preset item's id is the bitrate number itself, parsed as a long.
			target = (Long.valueOf(val.getId())).doubleValue();
			I2CBitrateCalculation.caculateBitrate(target,info,(Double)clock.getValue(),bitrateMin,bitrateMax);
			updateBitrateTag(tags,info);
		}
	}

	private void updateBitrateTag(IAllocatableTagSource tags,I2CBitrateInfo info){
		TagBinding cksTag = (TagBinding)tags.getTag("CKSValue");
		String strCKS = info.getCksValue().toString();
		// The divider is 2 to the CKS value, e.g. CKS 3 gives "_30_IIC_PCLK_DIV_8".
		String strDIV = String.format("%d",(long)(Math.pow(2,info.getCksValue())));
		String strValue = "_" + strCKS + "0_IIC_PCLK_DIV_" + strDIV;
		cksTag.setValue(strValue);

		TagBinding icbrlTag = (TagBinding)tags.getTag("ICBRL");
		/*
		 * ICBRL/ICBRH bit5 to bit7 are set to 1.
		 */
		strValue = String.format("%02X",(info.getICBRLValue() | 0xE0));
		icbrlTag.setValue(strValue);

		TagBinding icbrhTag = (TagBinding)tags.getTag("ICBRH");
		strValue = String.format("%02X",(info.getICBRHValue() | 0xE0));
		icbrhTag.setValue(strValue);
	}

	/**
	 * With frequency 60000000, the base range is 1/(8192/60000+0.0013) = 7.255 to
	 * 1/(2/60000+0.0013) = 750. In I2C mode, channel 0 recomputes the maximum with 0.00024, giving
	 * 3658.5, and clamps it to 1000. Other channels recompute with 0.0006, giving 1578.9, and
	 * clamp to 400; the minimum 7.255 is kept. In SMBus mode the range is clamped to 10 to 100.
	 */
	protected void calculateBitrateRange(double frequency){
		IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
		IOption optMode = options.getOption("Mode");

		bitrateMin = 1.0/(8192.0/(frequency/1000)+0.0013);
		bitrateMax = 1.0/(2.0/(frequency/1000)+0.0013);

		// Mode is read from the "Mode" option here, not from getWorkMode as in initializeTag.
		if (optMode.getSelection().getId().equals("I2CMode")){
			if ("0".equals(this.getChannel(ChannelLevel.Level0))){
				if ((100.0 < bitrateMax) && (400.0 >= bitrateMax)){
					bitrateMax = 1.0/(2.0/(frequency/1000)+0.0006);
				}

				// This test sees the value from the check above, so a maximum raised past 400
				// there is recomputed again with the smaller constant.
				if (400.0 < bitrateMax){
					bitrateMax = 1.0/(2.0/(frequency/1000)+0.00024);
				}

				if (bitrateMax > 1000.0){
					bitrateMax = 1000.0;
				}
			}else {
				if (100.0 < bitrateMax){
					bitrateMax = 1.0/(2.0/(frequency/1000)+0.0006);
				}

				if (bitrateMax > 400.0){
					bitrateMax = 400.0;
				}
			}

			if(bitrateMin<1.0){
				bitrateMin = 1.0;
			}
		}else {
			if(bitrateMin < 10.0){
				bitrateMin = 10.0;
			}

			if(bitrateMax > 100.0){
				bitrateMax = 100.0;
			}
		}

		// Both ends are rounded to three decimals, e.g. 7.2553 becomes 7.255.
		bitrateMin = Math.round(bitrateMin*1000)/1000.0;
		bitrateMax = Math.round(bitrateMax*1000)/1000.0;
	}

	/**
	 * Hex text goes through Long.decode; anything else goes through Double.parseDouble. The range
	 * test is inclusive at both ends, and unparsable text returns false. target is assigned before
	 * the range test, so it holds the parsed number even when false is returned.
	 */
	private boolean isValidBitrateInput(String strValue){
		try{
			if(strValue.startsWith("0x")||strValue.startsWith("0X")){
				target = Long.decode(strValue).doubleValue();
			}else{
				target = Double.parseDouble(strValue);
			}

			if((bitrateMin <= target) && (target <= bitrateMax)){
				return true;
			}

			return false;
		}catch (NumberFormatException e){
			return false;
		}
	}

	protected void refreshFastModeTag(IAllocatableTagSource tags){
		TagBinding fastTag = (TagBinding)tags.getTag("FMPE");
		// Exactly 400 still selects the disable value.
		if(target>400.0){
			fastTag.setValue("_80_"+"IIC_FASTPLUS_MODE_ENABLE");
		}else{
			fastTag.setValue("_00_"+"IIC_FASTPLUS_MODE_DISABLE");
		}
	}
}
