/*
 * Contract for one advertising data entry. The table reads its check state, type name, byte text
 * and length from it, and its JSON form can be read and written back.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IBleAdvertiseDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.OutputAdDataParameterToJson;

import java.util.List;

import net.sf.json.JSONObject;

public interface AdvertiseDataSettingInterface extends IBleAdvertiseDataItem
{
	public static final String JSON_KEY_AD_TYPE = "AdType";
	
	public String getByteData();
	
	public boolean getCheckStatus();

	public void setCheckStatus(boolean value);

	public EnumAdType getAdType();

	public byte getAdTypeValue();

	public int getLength();

	public List<OutputAdDataParameterToJson> getAdData();

	public JSONObject getSerializeData();

	public void setSerializeData(JSONObject jsonObj);

}
