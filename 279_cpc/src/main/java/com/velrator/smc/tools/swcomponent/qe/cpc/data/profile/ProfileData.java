package com.velrator.smc.tools.swcomponent.qe.cpc.data.profile;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class ProfileData implements IParentBleProfileDataItem {

	/** JsonKey for SIG adopted current or not. */
	public static final String KEY_QE_SERVICE_DATA_IS_SIG_ADOPTED = "qeServiceDataIsSigAdopted"; //old data may not have the key. default value is false(user created service)
	/** JsonKey for SIG adopted service original file name. */
	public static final String KEY_QE_SERVICE_DEFINITION_JSON_FILE_NAME = "qeServiceDefinitionJsonFileName";
	/** JsonKey for SIG adopted need generate server role when more than one role. */
	public static final String KEY_QE_SERVICE_IS_OUTPUT_SERVER_ROLE = "qeServiceDataIsOutputServerRole";
	/** JsonKey for SIG adopted need generate client role when more than one role. */
	public static final String KEY_QE_SERVICE_IS_OUTPUT_CLIENT_ROLE = "qeServiceDataIsOutputClentRole";
	/** JsonKey for is central device or not. */
	private static final String KEY_QE_IS_CENTRAL_DEVICE = "qeIsCentralDevice";
	/** JsonKey for profile name. */
	private static final String KEY_PROFILE_NAME = "profileName";
	/** Parent item. */
	private IParentBleProfileDataItem parent;
	/** Profile name. Maybe null. */
	private String name;
	/** BLE service. Maybe null. */
	private List<ServiceData> services;
	/** BLE default service name. Maybe null. */
	private List<String> defaultServiceNames;
	/** Can delete flag. */
	private boolean canDeleteValue;
	/** SIG adopted flag. */
	private boolean isSigAdoptedValue;
	/** Central Device. */
	private boolean isCentralDeviceValue;
	/**
	 * Constructor.
	 */
	public ProfileData(IParentBleProfileDataItem parent, boolean isSigAdopted) {
		this.parent = parent;
		this.isSigAdoptedValue = isSigAdopted;
	}

	/**
	 * Create copied instance of this profile.<br>
	 * The copy cannot be deleted.
	 * @param parentOfProfile parent of profile
	 * @param isEditable object create as editable object
	 * @return copied instance.
	 */
	public ProfileData createCopiedData(final BleProfileDataHolder parentOfProfile, boolean isEditable) {
		// The copy keeps the SIG adopted flag. Each service is copied with the new profile as its
		// parent, so the two trees share no service objects.
		ProfileData profile = new ProfileData(parentOfProfile, isSigAdoptedValue);

		// copy member variables (except parent).
		profile.name = name;
		// The name list is copied so that edits to one profile do not show in the other.
		profile.defaultServiceNames = (defaultServiceNames != null) ? new ArrayList<String>(defaultServiceNames) : null;
		profile.services = (services != null) ? services.stream()
				.map(d -> d.createCopiedData(profile, isEditable))
				.collect(Collectors.toList()) : null;
		profile.isCentralDeviceValue = this.isCentralDeviceValue;

		// degrade ability of modify.
		profile.setCanDelete(false);

		return profile;
	}

	/**
	 * Serialize
	 * @return serialized data
	 */
	public String getSerializedData() {
		JSONObject profile = new JSONObject();
		profile.put(KEY_PROFILE_NAME, this.name);
		profile.put(KEY_QE_IS_CENTRAL_DEVICE, this.isCentralDeviceValue);

		// create json obj
		List<JSONObject> list = new ArrayList<JSONObject>();
		// Services are written in list order; setSerializedData reads them back in that same
		// order.
		for(ServiceData sd : this.getServiceList()) {
			// convert definition format json object
			JSONObject sdObj = sd.createServiceDefinitionJsonObject(false);
			list.add(sdObj);
		}
		profile.put("services", JSONArray.fromObject(list));

		// to string
		return profile.toString();
	}

	/**
	 * Deserialize json data into object.
	 * @param serializedData
	 */
	public void setSerializedData(String serializedData) {
		// parse
		JSONObject profile = JSONObject.fromObject(serializedData);
		this.name = profile.optString(KEY_PROFILE_NAME);
		this.isCentralDeviceValue = profile.optBoolean(KEY_QE_IS_CENTRAL_DEVICE);

		// create json array
		JSONArray array = profile.getJSONArray("services");
		// Clearing first makes a repeated call replace the services rather than append to them.
		this.getServiceList().clear();
		for (int i = 0; i < array.size(); i++) {
			JSONObject serviceObj = array.getJSONObject(i);
			// services without the SIG adopted key are treated as user services.
			boolean f = serviceObj.optBoolean(KEY_QE_SERVICE_DATA_IS_SIG_ADOPTED, false);
			// get serviceDefineFileName here and pass it to the service object.
			String serviceDefineFileName = serviceObj.optString(KEY_QE_SERVICE_DEFINITION_JSON_FILE_NAME);
			ServiceData sd = BleProfileManager.createServiceFromJson(serviceObj.toString(), serviceDefineFileName, f);
			// The parsed service is copied again with this profile as its parent.
			this.getServiceList().add(sd.createCopiedData(this, f));
		}
		// Included-service links are resolved only after every service is loaded, since a service
		// may refer to one later in the list.
		for(ServiceData sd : this.getServiceList()) {
			sd.updateIncludedServicesFromIncludedRefers(this.getServiceList());
		}
	}

	/**
	 * Server Role Profile Docment write to file.
	 * @param file document file
	 * @param forGattDB GattDB Service structure upload flag.
	 * @throws IOException 
	 */
	public void writeToServerProfileDefinitionFile(File file, boolean forGattDB) throws IOException {
		// The file is overwritten. All three streams are closed even if writing fails, and the
		// JSON is indented by 4 spaces.
		try (FileOutputStream fos = new FileOutputStream(file);
			OutputStreamWriter osw = new OutputStreamWriter(fos,"UTF-8");
			BufferedWriter writer = new BufferedWriter(osw);) {
			String jsonString = createProfileDefinitionJsonObject(true, forGattDB).toString(4);
			writer.write(jsonString);
		}
	}

	/**
	 * Client Role Profile Docment write to file.
	 * @param file document file
	 * @param forGattDB GattDB Service structure upload flag.
	 * @throws IOException 
	 */
	public void writeToClientProfileDefinitionFile(File file, boolean forGattDB) throws IOException {
		try (FileOutputStream fos = new FileOutputStream(file);
			OutputStreamWriter osw = new OutputStreamWriter(fos,"UTF-8");
			BufferedWriter writer = new BufferedWriter(osw);) {
			String jsonString = createProfileDefinitionJsonObject(false, forGattDB).toString(4);
			writer.write(jsonString);
		}
	}

	/**
	 * Generate json from this object.
	 * @param isServaerRole true when output server role source.
	 * @param forGattDB the flag whether need generate GattDB format json object
	 * @return json object for generate source.
	 */
	public JSONObject createProfileDefinitionJsonObject(final boolean isServaerRole, final boolean forGattDB) {
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("name", getName());
		List<JSONObject> list;

		// Server role and Client role
		if(isServaerRole) {
			// Only services flagged for this role are output. The Generic Access and Generic
			// Attribute services are kept only when forGattDB is true.
			list = getServiceList().stream()
					// output server role service definition json
					.filter(ServiceData::isOutputServerSource)
					.filter(s -> forGattDB || !isExcludeServiceFromProfileGenerate(s))
					.map(ServiceData::createProfileDefinitionJsonObject)
					.collect(Collectors.toList());
		} else {
			list = getServiceList().stream()
					// output client role service definition json
					.filter(ServiceData::isOutputClientSource)
					.filter(s -> forGattDB || !isExcludeServiceFromProfileGenerate(s))
					.map(ServiceData::createProfileDefinitionJsonObject)
					.collect(Collectors.toList());
		}

		JSONArray array = JSONArray.fromObject(list);
		jsonObj.put("services", array);
		return jsonObj;
	}

	// Generic Access and Generic Attribute services are excluded unless generating for GattDB.
	private boolean isExcludeServiceFromProfileGenerate(final ServiceData service) {
		// File names are compared ignoring case.
		if("generic_access.service.json".equalsIgnoreCase(service.getServiceDefineFileName())
				|| "generic_attribute.service.json".equalsIgnoreCase(service.getServiceDefineFileName())) {
			return true;
		}else {
			return false;
		}
	}

	/***************************************
	 * Profile Data.
	 ***************************************/
	@Override
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Return current name.
	 * @return current name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set Default Service Name List
	 */
	public void setDefaultServiceNameList(List<String> serviceNameList) {
		defaultServiceNames = serviceNameList;
	}
	/**
	 * Return Default Service Name List
	 */
	public List<String> getDefaultServiceNameList() {
		// Created on first use, so callers never get null. The live list is returned, so changes
		// to it change this profile.
		if(defaultServiceNames == null) {
			defaultServiceNames = new ArrayList<String>();
		}
		return defaultServiceNames;
	}

	@Override
	public String getCaption() {
		if(name == null) {
			return "";
		} else {
			return name;
		}
	}

	/**
	 * Return service.
	 * @return service list.
	 */
	public List<ServiceData> getServices() {
		// Read-only view; changes go through addService, removeService, addChild or removeChild.
		return Collections.unmodifiableList(getServiceList());
	}
	/**
	 * Add new service.
	 * @param child service
	 */
	public void addService(ServiceData child) {
		getServiceList().add(child);
	}
	/**
	 * Remove service.
	 * @param index service index
	 */
	public void removeService(int index) {
		// An index outside the list throws IndexOutOfBoundsException.
		getServiceList().remove(index);
	}

	/**
	 * Return service list.
	 * @return service list.
	 */
	private List<ServiceData> getServiceList() {
		// Created on first use, so the services list is never null inside this class.
		if(services == null) {
			services = new ArrayList<ServiceData>();
		}
		return services;
	}

	@Override
	public List<IBleProfileDataItem> getChildren() {
		// A new list is built on each call, so changing it does not change the profile.
		List<IBleProfileDataItem> result = getServiceList().stream().map(s -> (IBleProfileDataItem)s).collect(Collectors.toList());
		return result;
	}

	@Override
	public IParentBleProfileDataItem getParent() {
		return parent;
	}

	@Override
	public boolean removeChild(IBleProfileDataItem child) {
		return getServiceList().remove(child);
	}
	@Override
	public boolean addChild(IBleProfileDataItem child) {
		// A child that is not a ServiceData throws ClassCastException.
		return getServiceList().add((ServiceData) child);
	}

	@Override
	public boolean canDelete() {
		return canDeleteValue;
	}
	@Override
	public boolean canEdit() {
		// Editability depends only on the SIG adopted flag.
		return !isSigAdopted();
	}
	private void setCanDelete(boolean canDelete) {
		this.canDeleteValue = canDelete;
	}

	public boolean getEnableGenerating() {
		return true;
	}

	public boolean isCentralDevice() {
		return isCentralDeviceValue;
	}
	public void setCentralDeviceValue(boolean central) {
		isCentralDeviceValue = central;
	}

	/**
	 * Service
	 */
	@Override
	public boolean moveUp(IBleProfileDataItem child) {
		if (child instanceof ServiceData) {
			int index = getServiceList().indexOf(child);
			// Index 0 cannot move up and -1 means not found. For example, in [A, B, C], C at 2 is
			// removed and put back at 1, giving [A, C, B].
			if(0 < index && index < getServiceList().size()) {
				getServiceList().remove(index);
				getServiceList().add(index - 1, (ServiceData) child);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean moveDown(IBleProfileDataItem child) {
		if (child instanceof ServiceData) {
			int index = getServiceList().indexOf(child);
			// The last service cannot move down and -1 means not found.
			if(0 <= index && index < getServiceList().size() - 1) {
				getServiceList().remove(index);
				getServiceList().add(index + 1, (ServiceData) child);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean hasError() {
		// A bad profile name is reported before any service is checked.
		if(hasErrorName()) {
			return true;
		}
		return getChildren().stream().anyMatch(IBleProfileDataItem::hasError);
	}
	@Override
	public boolean isSigAdopted() {
		return isSigAdoptedValue;
	}

	/**
	 * Return has error or not.
	 * @return has error or not.
	 */
	public boolean hasErrorName() {
		// A null or empty name is an error; a name of only spaces is not.
		if(getName() == null || getName().isEmpty()) {
			return true;
		} else {
			return false;
		}
	}


}
