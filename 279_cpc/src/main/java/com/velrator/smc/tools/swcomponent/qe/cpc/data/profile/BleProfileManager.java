package com.velrator.smc.tools.swcomponent.qe.cpc.data.profile;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.qe.component.DataModel;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;
import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.component.BleDataModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONException;
import net.sf.json.JSONObject;

/**
 * This class is a manager class for user custom profile editor.<br>
 * It reads profile definition files acknowledged by Bluetooth SIG<br>
 * and creates the default profile data.
 */
public class BleProfileManager {
	public static final String KEY_JSON_ABBREVIATION = "abbreviation";
	public static final String KEY_JSON_NAME = "name";
	public static final String KEY_JSON_KEY = "key";
	public static final String KEY_JSON_VALUE = "value";

	public static final String KEY_JSON_REFER = "refer";
	public static final String KEY_JSON_FORMAT = "format";
	public static final String KEY_JSON_FIELDS = "fields";

	public static final String KEY_JSON_UUID = "uuid";
	public static final String KEY_JSON_SERVICES = "services";
	public static final String KEY_JSON_CHARACTERISTICS = "characteristics";
	public static final String KEY_JSON_DESCRIPTORS = "descriptors";
	public static final String KEY_JSON_ERROR_CODES = "error_codes";
	public static final String KEY_JSON_ERROR_CODE = "code";
	public static final String KEY_JSON_FIELD_LENGTH = "length";

	public static final String KEY_JSON_ENUMERATIONS = "enumerations";
	public static final String KEY_JSON_BITS = "bits";
	public static final String KEY_JSON_BIT_OFFSET = "offset";
	public static final String KEY_JSON_BIT_WIDTH = "width";
	public static final String KEY_JSON_DESCRIPTION = "description";
	public static final String KEY_JSON_PROPERTIES = "properties";
	/**
	 * Both constants name the same JSON key. Characteristics and descriptors read it as aux
	 * properties 1, services as aux properties 2.
	 */
	public static final String KEY_JSON_AUX_PROPERTIES1 = "aux_properties";
	public static final String KEY_JSON_AUX_PROPERTIES2 = "aux_properties";
	public static final String KEY_JSON_DB_SIZE = "db_size";
	public static final String KEY_JSON_INCLUDED = "included";
	public static final String KEY_JSON_VALUE_MAP = "valueMap";

	public static final String PROPERTY_NOTIFY = "Notify";
	public static final String PROPERTY_INDICATE = "Indicate";

	public static final String TEXT_DOUBLE_QUOTE = "\"";

	public static final int MAX_DBSIZE = 512;

	public static final String JSON_VALUE_SECURITY_LEVEL1 = "None";
	public static final String JSON_VALUE_SECURITY_LEVEL2 = "Unauthentication";
	public static final String JSON_VALUE_SECURITY_LEVEL3 = "Authentication";
	public static final String JSON_VALUE_SECURITY_LEVEL4 = "Secure Connection";
	public static final String JSON_VALUE_ENCRYPTION = "Encryption";
	

	/**
	 * Security level enumeration
	 *
	 */
	public enum SecurityLevel {
		LEVEL1,
		LEVEL2,
		LEVEL3,
		LEVEL4
	}


	private static BleProfileManager instance;

	/**
	 * This method returns a singletone instance of BleProfileManager.
	 * @return Itself
	 */
	public static BleProfileManager getInstance() {
		if (instance == null) {
			// The field is assigned before initialize runs, so the getInstance() call inside
			// initialize returns this object instead of creating another. A null configuration
			// loads no definitions and only builds the data holder.
			instance = new BleProfileManager();
			instance.initialize((QEConfiguration)null);
		}
		return instance;
	}


	private BleProfileDataHolder profileDataHolder;

	/**
	 * Private constructor
	 */
	private BleProfileManager() {
		// Nothing to do.
	}



	/**
	 * This method returns a new data object for specified parent object
	 * that was created based on corresponding pre-defined data object
	 * acknowledged by Bluetooth SIG.
	 * 
	 * @param parent	a parent object
	 * @return	a new data object
	 */
	public IBleProfileDataItem getNewDataForItem(IBleProfileDataItem parent) {
		if (parent instanceof BleProfileDataHolder) {
			return this.getNewProfileData((BleProfileDataHolder)parent);
		} else if (parent instanceof ProfileData) {
			return this.getNewServiceData((ProfileData)parent);
		} else if (parent instanceof ServiceData) {
			return this.getNewCharacteristicsData((ServiceData)parent);
		} else if (parent instanceof CharacteristicData) {
			return this.getNewDescriptorData((CharacteristicData)parent);
		}
		// Returns null for a null parent or any type not listed.
		return null;
	}

	/**
	 * This method returns a default data list for specified parent object
	 * that were created based on corresponding pre-defined data objects
	 * acknowledged by Bluetooth SIG.
	 * 
	 * @param parent	a parent object
	 * @return	a list of new data objects
	 */
	public List<IBleProfileDataItem> getDefaultDataForItem(IBleProfileDataItem parent) {
		if (parent instanceof BleProfileDataHolder) {
			// Each call returns fresh editable copies attached to parent, and the shared SIG lists
			// are left unchanged.
			return new ArrayList<IBleProfileDataItem>(
					this.getSigAdoptedProfileDataList().stream().
					map(d->d.createCopiedData((BleProfileDataHolder)parent, true)).
					collect(Collectors.toList()));
		} else if (parent instanceof ProfileData) {
			return new ArrayList<IBleProfileDataItem>(
					this.getSigAdoptedServiceDataList().stream().
					map(d->d.createCopiedData((ProfileData)parent, true)).
					collect(Collectors.toList()));
		} else if (parent instanceof ServiceData) {
			return new ArrayList<IBleProfileDataItem>(
					this.getSigAdoptedCharacteristicDataList().stream().
					map(d->d.createCopiedData((ServiceData)parent, true)).
					collect(Collectors.toList()));
		} else if (parent instanceof CharacteristicData) {
			return new ArrayList<IBleProfileDataItem>(
					this.getSigAdoptedDescriptorDataList().stream().
					map(d->d.createCopiedData((CharacteristicData)parent, true)).
					collect(Collectors.toList()));
		}
		// An unsupported or null parent gives an empty, modifiable list.
		return new ArrayList<IBleProfileDataItem>();
	}



	/**
	 * This method returns data holder dedicated for user custom profile data. 
	 * @return	a profile data holder
	 */
	public BleProfileDataHolder getUserCustomProfileDataHolder() {
		// The holder is replaced on every initialize, so a reference kept across calls points at
		// the old data.
		return this.profileDataHolder;
	}


	/**
	 * This method returns a default profile data to create node for GAP service.
	 * @return	a data object
	 */
	public ProfileData getDefaultProfileData() {
		// Index 0 is the "Profile" added by resetDataHolder, so initialize must have run first;
		// getInstance ensures this.
		return this.profileDataHolder.getProfiles().get(0);
	}


	private List<String> availablePropertyListForCharacteristic;
	private List<String> availablePropertyListForDescriptor;
	private List<String> availableAuxProperties1List;
	private List<String> availableAuxProperties2List;
	private List<List<String>> availableAuxProperties2ExclusionList;

	/**
	 * This method returns a list of guideline for characteristic property selection.
	 * @return	a list of guideline for characteristic property selection
	 */
	public List<String> getAvailablePropertyListForCharacteristic() {
		if (this.availablePropertyListForCharacteristic == null) {
			// Arrays.asList gives a fixed-size list shared by all callers, so add or remove throws
			// UnsupportedOperationException.
			this.availablePropertyListForCharacteristic = Arrays.asList(new String[] {
					"Read","Write","WriteWithoutResponse",
					PROPERTY_NOTIFY,PROPERTY_INDICATE,
					"ReliableWrite", "Broadcast" });
		}
		return this.availablePropertyListForCharacteristic;
	}


	/**
	 * This method returns a list of guideline for descriptor property selection.
	 * @return	a list of guideline for descriptor property selection
	 */
	public List<String> getAvailablePropertyListForDescriptor() {
		if (this.availablePropertyListForDescriptor == null) {
			this.availablePropertyListForDescriptor = Arrays.asList(new String[] { "Read","Write"});
		}
		return this.availablePropertyListForDescriptor;
	}

	/**
	 * This method returns a list of guideline for auxiliary property selection.
	 * @return	a list of guideline for auxiliary property selection
	 */
	public List<String> getAvailableAuxProperties1() {
		if (this.availableAuxProperties1List == null) {
			this.availableAuxProperties1List = Arrays.asList(new String[] {
					"Const","Peer Specific", "Variable Length", "Authorization",
					"Disable"
			});
		}
		return this.availableAuxProperties1List;
	}
	private List<String> getAvailableAuxProperties2() {
		if (this.availableAuxProperties2List == null) {
			this.availableAuxProperties2List = Arrays.asList(new String[] {
					JSON_VALUE_ENCRYPTION, "Authorization"
			});
		}
		return this.availableAuxProperties2List;
	}

	/**
	 * This method returns a list of guideline for auxiliary property selection
	 * without encryption selection.
	 * @return	a list of guideline for auxiliary property selection
	 */
	public List<String> getAvailableAuxProperties2WithoutEncryption() {
		// The cached list is copied first because it is fixed-size and shared; removing from it
		// directly would throw.
		List<String> list = new ArrayList<>(this.getAvailableAuxProperties2());
		list.remove(JSON_VALUE_ENCRYPTION);
		return list;
	}

	/**
	 * This method returns a list of guideline for auxiliary property selection
	 * based on exclusion policy.
	 * @return	a list of guideline for auxiliary property selection
	 */
	public List<List<String>> getAvailableAuxProperties2Exclusion() {
		if (this.availableAuxProperties2ExclusionList == null) {
			this.availableAuxProperties2ExclusionList = new ArrayList<List<String>>();
			// One group holding the four security level values.
			this.availableAuxProperties2ExclusionList.add(
					Arrays.asList(new String[] {
							JSON_VALUE_SECURITY_LEVEL1, JSON_VALUE_SECURITY_LEVEL2,
							JSON_VALUE_SECURITY_LEVEL3, JSON_VALUE_SECURITY_LEVEL4,
					}));
		}
		return this.availableAuxProperties2ExclusionList;
	}


	/**
	 * This method removes pre-defined json files from target folder.
	 * @param targetFolder	a folder
	 * @throws IOException IO exception
	 */
	public void removeJsonFiles(File targetFolder) throws IOException {
		if (targetFolder.isDirectory()) {
			for (File f : targetFolder.listFiles()) {
				// The ".json" test is case-sensitive, and only top-level files are touched. A
				// failing delete throws and leaves the remaining files in place.
				if (f.isFile() && f.getName().endsWith(".json")) {
					Files.delete(f.toPath());
				}
			}
		}
	}


	/**
	 * This method creates a list of service SIG-adopted profiles based on
	 * specified list of service
	 * 
	 * @param services a list of service as a base of profile
	 * @return a list of profile
	 */
	public List<ProfileData> getAdoptedProfiles(List<ServiceData> services) {
		List<ProfileData> loadedProfileList = new ArrayList<ProfileData>();
		//get SIG-adopted-services which were specified
		List<ServiceData> loadedServices =
				services.stream().filter(ServiceData::isSigAdopted).
				collect(Collectors.toList());
		// Only SIG-adopted services count, and they are matched by name. With duplicate names the
		// first one is kept.
		Map<String,ServiceData> loadedServiceMap = new HashMap<String,ServiceData>();
		for(ServiceData sd : loadedServices) {
			loadedServiceMap.putIfAbsent(sd.getName(), sd);
		}
		//if all services of which SIG-adopted profile consists are specified, use it
		for( ProfileData pd : this.getSigAdoptedProfileDataList() ) {
			List<ServiceData> list = pd.getServices();
			// A profile is returned when every one of its services is present, so a profile with
			// no services always matches. The returned objects are the shared SIG profiles, not
			// copies.
			if (list.stream().allMatch(s->{
				return loadedServiceMap.containsKey(s.getName());
			} ) ) {
				loadedProfileList.add(pd);
			}
		}

		return loadedProfileList;
	}


	private ProfileData newProfileDataPrototype;

	/**
	 * This method returns a profile data created for user custom profile data holder.<br>
	 * If this call is the first, a prototype object is created and it is used as a model.
	 * @param parent parent object
	 */
	private ProfileData getNewProfileData(BleProfileDataHolder parent) {
		// The prototype is built once and never handed out; every caller gets an editable copy
		// under parent. A new profile gets no UUID.
		if (this.newProfileDataPrototype== null) {
			this.newProfileDataPrototype = new ProfileData(null, false);
			this.newProfileDataPrototype.setName("New Profile");
		}
		return this.newProfileDataPrototype.createCopiedData(parent, true);
	}


	private ServiceData newServiceDataPrototype;

	/**
	 * This method returns a new service data created for specified parent objects.<br>
	 * If this call is the first, a prototype object is created and it is used as a model.
	 * @param parent	parent object, profile data
	 */
	private ServiceData getNewServiceData(ProfileData parent) {
		if (this.newServiceDataPrototype== null) {
			this.newServiceDataPrototype = new ServiceData(null, false);
			this.newServiceDataPrototype.setName("New Service");
			// "None" is the same text as JSON_VALUE_SECURITY_LEVEL1.
			this.newServiceDataPrototype.addAuxProperty2("None");
		}
		ServiceData sd = this.newServiceDataPrototype.createCopiedData(parent, true);
		// Each copy gets a random UUID in 36-character text form, so new items never share the
		// prototype's UUID.
		sd.setUuid(UUID.randomUUID().toString());
		return sd;
	}


	private CharacteristicData newCharacteristicsDataPrototype;

	/**
	 * This method returns a new characteristic data created for specified parent objects.<br>
	 * If this call is the first, a prototype object is created and it is used as a model.
	 * @param parent	a parent object, service data
	 */
	private CharacteristicData getNewCharacteristicsData(ServiceData parent) {
		if (this.newCharacteristicsDataPrototype== null) {
			this.newCharacteristicsDataPrototype = new CharacteristicData(null);
			this.newCharacteristicsDataPrototype.setName("New Characteristic");
			// New characteristics start with an empty value and db size 0.
			this.newCharacteristicsDataPrototype.setValueByIntList(new ArrayList<Integer>());
			this.newCharacteristicsDataPrototype.setDbSize(0);
		}
		CharacteristicData cd =
				this.newCharacteristicsDataPrototype.createCopiedData(parent, true);
		cd.setUuid(UUID.randomUUID().toString());
		return cd;
	}


	private DescriptorData newDescriptorDataPrototype;

	/**
	 * This method returns a new descriptor data created for specified parent objects.<br>
	 * If this call is the first, a prototype object is created and it is used as a model.
	 * @param parent a parent object, characteristic data
	 */
	private DescriptorData getNewDescriptorData(CharacteristicData parent) {
		if (this.newDescriptorDataPrototype== null) {
			this.newDescriptorDataPrototype = new DescriptorData(null);
			this.newDescriptorDataPrototype.setName("New Descriptor");
			this.newDescriptorDataPrototype.setValueByIntList(new ArrayList<Integer>());
			this.newDescriptorDataPrototype.setDbSize(0);
		}
		DescriptorData dd =
				this.newDescriptorDataPrototype.createCopiedData(parent, true);
		dd.setUuid(UUID.randomUUID().toString());
		return dd;
	}


	/**
	 * This method returns a source file of SIG-adopted service specified by
	 * source file name.
	 * @param sourceFileName name of service source file
	 * @return a service source file
	 */
	public File getSigAdoptedServiceSourceFile(String sourceFileName) {
		return new File(ProfileUtil.getSigAdoptedServiceFileFolder(), sourceFileName);
	}


	private List<ProfileData> sigAdoptedProfileDataList;

	/**
	 * This method reads SIG-adopted profile source files.
	 */
	private void readSigAdoptedProfiles() {

		try {
			// Clearing first keeps a reload from duplicating entries.
			this.getSigAdoptedProfileDataList().clear();

			List<File> profiles = getJsonFiles(ProfileUtil.getSigAdoptedProfileFileFolder());
			// An IOException on any file ends the loop, and files read before it stay in the list.
			// A JSON error inside a file is logged by readProfileFromJsonFile, which still returns
			// the partly filled profile.
			for(File f : profiles) {
				this.getSigAdoptedProfileDataList().add( readProfileFromJsonFile(f, true) );
			}

		} catch (IOException e) {
			CpcPlugin.logException(e);
		}
		return;
	}


	private List<ServiceData> sigAdoptedServiceDataList;
	private List<CharacteristicData> sigAdoptedCharacteristicsDataList;
	private List<DescriptorData> sigAdoptedDescriptorDataList;

	/**
	 * This method reads SIG-adopted service source files.
	 */
	private void readSigAdoptedServices() {

		try {
			this.getSigAdoptedServiceDataList().clear();

			List<File> services = getJsonFiles(ProfileUtil.getSigAdoptedServiceFileFolder());
			// An IOException ends the loop with earlier services kept. A JSONException from a
			// malformed file is not caught here and leaves this method.
			for(File f : services) {
				this.getSigAdoptedServiceDataList().add( readServiceFromJsonFile(f, true) );
			}

		} catch (IOException e) {
			CpcPlugin.logException(e);
		}

		return;
	}

	/**
	 * This method initializes SIG-adopted characteristic/descriptor defintions after
	 * reading SIG-adopted service definitions.
	 */
	private void initializeSigAdoptedCharacteristicsAndDesciptors() {
		// initialize sigAdoptedCharacteristicsDataList
		LinkedHashMap<String,CharacteristicData> characteristicMap = new LinkedHashMap<String,CharacteristicData>();
		LinkedHashMap<String,DescriptorData> descriptorMap = new LinkedHashMap<String,DescriptorData>();
		// Entries are keyed by name across all services. A later duplicate replaces the value,
		// while LinkedHashMap keeps the position of the first occurrence, so which copy wins
		// follows file order. Copies have no parent and are not editable.
		for(ServiceData sd : this.getSigAdoptedServiceDataList()) {
			for(CharacteristicData ch : sd.getCharacteristics() ) {
				characteristicMap.put(ch.getName(), ch.createCopiedData(null, false));
				for(DescriptorData desc : ch.getDescriptors()) {
					descriptorMap.put(desc.getName(), desc.createCopiedData(null, false));
				}
			}
		}

		this.getSigAdoptedCharacteristicDataList().clear();
		this.getSigAdoptedDescriptorDataList().clear();
		this.getSigAdoptedCharacteristicDataList().addAll(characteristicMap.values());
		this.getSigAdoptedDescriptorDataList().addAll(descriptorMap.values());
	}

	/**
	 * This method creates data container for user custom profile data and
	 * GAP/GATT profiles.
	 */
	private void resetDataHolder() {
		this.profileDataHolder = new BleProfileDataHolder();
		//create default profile
		ProfileData pd =  new ProfileData(this.profileDataHolder, false);
		// This first profile must exist, because getDefaultProfileData and initialize read index
		// 0.
		pd.setName("Profile");
		this.profileDataHolder.addProfile(pd);
		//add gap service
		ServiceData sd = this.getGapService(pd, false);
		if (sd!=null) {
			pd.addService(sd);
		}
		//add gatt service
		sd = this.getGattService(pd, false);
		if (sd!=null) {
			pd.addService(sd);
		}
	}


	/**
	 * This method generates SIG-adopted profile model data based on BLE Sample
	 * Code project container associated with specified configuration.<br>
	 * @param config Configuration
	 */
	public void initialize(
			QEConfiguration config) {
		try {
			this.initialize( (config!=null)?config.getProject():null );
		} catch (IOException e) {
			CpcPlugin.logException(e);
		}

		if (config != null) {
			// Index 0 is the "Profile" that resetDataHolder always adds, even when loading failed.
			// Stored serialized data replaces its content only when it is non-empty.
			ProfileData pd =
					BleProfileManager.getInstance().getUserCustomProfileDataHolder().getProfiles().get(0);
			try {
				DataModel dataModel = config.getModel();
				if (dataModel instanceof BleDataModel) {
					BleDataModel bleDataModel = (BleDataModel)dataModel;
					if (bleDataModel.getProfileData() != null && !bleDataModel.getProfileData().isEmpty()) {
						pd.setSerializedData(bleDataModel.getProfileData());
					}
				}
			} catch (Exception e) {
				CpcPlugin.logException(e);
			}
		}

	}


	/** 
	 * The flag indicates whether this instance was initialized.
	 */
	private boolean initialized;

	/**
	 * This method generates SIG-adopted profile model data based on specified
	 * BLE Sample Code project container.
	 * 
	 * @param project BLE Sample Code project container
	 * @throws IOException IO Exception
	 */
	private void initialize(ISMCProject project) throws IOException {

		try {
			if (project!=null) {
				boolean notSkipSetup = ProfileUtil.setupPythonScriptsAndDefaultProfileItems(project);
				// Definitions are read on the first call, and again whenever the setup call
				// returns false. Otherwise the lists from an earlier call are kept and only the
				// data holder is rebuilt.
				if( (!this.initialized) || (!notSkipSetup)) {
					// Order matters. Characteristics and descriptors are collected from the loaded
					// services, and services are attached to profiles only after both the profile
					// and service lists are filled.
					this.readSigAdoptedProfiles();
					this.readSigAdoptedServices();
					this.initializeSigAdoptedCharacteristicsAndDesciptors();
					this.initializeSigAdoptedServices();
					this.initialized = true;
				}
			}
		} catch(IOException ioe) {
			// The read methods log their own IOExceptions, so one caught here comes from the setup
			// call. All four lists are emptied so no half-loaded set survives.
			this.getSigAdoptedProfileDataList().clear();
			this.getSigAdoptedServiceDataList().clear();
			this.getSigAdoptedCharacteristicDataList().clear();
			this.getSigAdoptedDescriptorDataList().clear();
			throw ioe;
		} finally {
			// Runs on every path, including failure, so a fresh holder always exists afterwards.
			// It copies GAP/GATT from the service list, so it must run after the reads; after a
			// failure the holder has one profile without services.
			this.resetDataHolder();
		}
	}

	/**
	 * This method creates and initializes SIG-adopted service model data list.
	 */
	private void initializeSigAdoptedServices() {

		// Keys are the service definition file names, possibly replaced by
		// "qeServiceDefinitionJsonFileName". Two services with the same key make Collectors.toMap
		// throw IllegalStateException. Profile references with no matching service are skipped,
		// and each profile gets its own non-editable copy.
		Map<String,ServiceData> map =
				this.getSigAdoptedServiceDataList().stream().
				collect(Collectors.toMap(ServiceData::getServiceDefineFileName, s->s));
		for(ProfileData p : this.getSigAdoptedProfileDataList()) {
			for(String s : p.getDefaultServiceNameList()) {
				if (map.containsKey(s)) {
					ServiceData sd = map.get(s);
					p.addService(sd.createCopiedData(p, false));
				}
			}
		}
	}


	/**
	 * This method creates and initializes SIG-adopted profile model data.
	 * 
	 * @param jsonFile Profile configuration data
	 * @param isSigAdopred SIG-adopted configration data(true)
	 * @return profile model data
	 * @throws IOException IO exception
	 */
	private static ProfileData readProfileFromJsonFile(File jsonFile, boolean isSigAdopred) throws IOException {
		ProfileData profile = new ProfileData(null, isSigAdopred);

		try (
				FileInputStream fis = new FileInputStream(jsonFile);
				InputStreamReader isr = new InputStreamReader(fis);
				BufferedReader reader = new BufferedReader(isr);
				) {
			// The reader uses the platform default charset, and lines are joined without
			// separators before parsing. On a JSONException the profile is returned with whatever
			// was set before the error.
			String s = reader.lines().collect(Collectors.joining(""));
			JSONObject p = JSONObject.fromObject(s);
			profile.setName( p.getString(KEY_JSON_NAME));
			JSONArray services = p.getJSONArray(KEY_JSON_SERVICES);
			if (services!= null) {
				List<String> refs = new ArrayList<String>();
				for(int i=0;i<services.size();i++) {
					// Each "refer" names a service definition file, which
					// initializeSigAdoptedServices resolves later.
					refs.add( services.getJSONObject(i).getString(KEY_JSON_REFER));
				}
				profile.setDefaultServiceNameList(refs);
			}
		} catch (JSONException e) {
			CpcPlugin.logException(e);
		}
		return profile;
	}


	/**
	 * This method creates and initializes service model data from
	 * a JSON service definition file.
	 * 
	 * @param jsonFile a configuration file
	 * @param isSigAdopted SIG-adopted or regular
	 * @return service model data
	 * @throws IOException IO Exception
	 */
	public static ServiceData readServiceFromJsonFile(File jsonFile, boolean isSigAdopted) throws IOException {
		ServiceData service = null;
		try (
				FileInputStream fis = new FileInputStream(jsonFile);
				InputStreamReader isr = new InputStreamReader(fis);
				BufferedReader reader = new BufferedReader(isr);
				) {
			String s = reader.lines().collect(Collectors.joining(""));
			// createServiceFromJson either returns a service or throws, so service is not null on
			// the next line.
			service = createServiceFromJson(s, jsonFile.getName(), isSigAdopted);
			// Set after the JSON role flags, so the SIG GAP service always outputs both client and
			// server code regardless of file content.
			if (service.isSigAdoptedGapService()) {
				service.setOutputClientSource(true);
				service.setOutputServerSource(true);
			}
		}
		return service;
	}


	/**
	 * This method creates service model data from JSON source data.
	 * @param jsonText	source data in JSON format
	 * @param jsonFileName	a source JSON file
	 * @param isSigAdopted	SigAdopted or not
	 * @return	a service model
	 */
	public static ServiceData createServiceFromJson(
			String jsonText, String jsonFileName, boolean isSigAdopted) {
		try {
		JSONObject p = JSONObject.fromObject(jsonText);
		// The "qeServiceDataIsSigAdopted" flag can only turn SIG-adopted status on, never off.
		boolean sigAdoptedOverride = p.optBoolean("qeServiceDataIsSigAdopted", false);
		boolean z = isSigAdopted || sigAdoptedOverride;

		ServiceData service = new ServiceData(null, z);

		// Set from the file name first, then replaced below when "qeServiceDefinitionJsonFileName"
		// is present. This name is the key that profiles use to refer to the service.
		service.setServiceDefineFileName(jsonFileName);
		service.setName( p.getString(KEY_JSON_NAME));
		service.setUuid(readUuid( p.getJSONArray(KEY_JSON_UUID)));
		service.setAbbreviation( p.getString(KEY_JSON_ABBREVIATION));
		service.setDescription( p.optString(KEY_JSON_DESCRIPTION));

		String s = p.optString("qeServiceDefinitionJsonFileName", null);
		if (s!=null) {
			service.setServiceDefineFileName(s);
		}

		// Role flags change only when the key is present. A value that is not boolean falls back
		// to true for server and false for client.
		if (p.containsKey("qeServiceDataIsOutputServerRole")) {
			service.setOutputServerSource(
					p.optBoolean("qeServiceDataIsOutputServerRole", true));
		}
		if (p.containsKey("qeServiceDataIsOutputClentRole")) {
			service.setOutputClientSource(
					p.optBoolean("qeServiceDataIsOutputClentRole", false));
		}

		// "characteristics" is required, and getJSONArray throws JSONException when it is missing;
		// the exception is logged and rethrown below.
		JSONArray chArray = p.getJSONArray(KEY_JSON_CHARACTERISTICS);
		for(int i=0;i<chArray.size();i++) {
			service.addCharacteristic(readCharacteristic(service, chArray.getJSONObject(i)));
		}
		// This is the same "aux_properties" key that characteristics and descriptors use, but a
		// service stores it as aux property 2.
		JSONArray propertyArray = p.optJSONArray(KEY_JSON_AUX_PROPERTIES2);
		if (propertyArray!=null) {
			for(int i=0;i<propertyArray.size();i++) {
				service.addAuxProperty2(propertyArray.getString(i));
			}
		}
		JSONArray ecArray = p.optJSONArray(KEY_JSON_ERROR_CODES);
		if (ecArray!=null) {
			for(int i=0;i<ecArray.size();i++) {
				service.addErrorCode(readErrorCode(ecArray.getJSONObject(i)));
			}
		}

		JSONArray includedArray = p.optJSONArray(KEY_JSON_INCLUDED);
		if (includedArray!=null) {
			List<String> includedReferList = new ArrayList<>();
			for(int i=0;i<includedArray.size();i++) {
				JSONObject included = includedArray.getJSONObject(i);
				String ref = included.getString(KEY_JSON_REFER);
				if (ref != null) {
					includedReferList.add(ref);
				}
			}
			service.setIncludedRefers(includedReferList);
		}

		return service;
		} catch( JSONException ex ) {
			CpcPlugin.logException(ex);
			throw ex;
		}
	}


	/**
	 * This method creates predefined GAP service model data for specified parent object.<br>
	 * A global prototype is created and it is used as a source model for
	 * specified parent object.
	 * @param parent Parent object
	 * @param editable Editable data (True) or not (false)
	 * @return service model data for GAP service
	 */
	public ServiceData getGapService(ProfileData parent, boolean editable) {
		// readUuid writes 16-bit UUIDs as "0x1800"-style text, so this case-insensitive match
		// finds the Generic Access service. A service with a missing or 128-bit uuid never
		// matches. Returns null when no GAP definition was loaded.
		ServiceData sd = this.getSigAdoptedServiceDataList().stream().
				filter(s->(s.getUuid()!=null && s.getUuid().equalsIgnoreCase("0X1800"))).
				findFirst().orElse(null);
		if (sd != null) {
			return sd.createCopiedData(parent, editable);
		}
		return null;
	}

	/**
	 * This method creates predefined GATT service model data for specified parent object.<br>
	 * A global prototype is created and it is used as a source model for
	 * specified parent object.
	 * @param parent Parent object
	 * @param editable Editable data (True) or not (false)
	 * @return service model data for GATT service
	 */
	public ServiceData getGattService(ProfileData parent, boolean editable) {
		// Same lookup for 0x1801, the Generic Attribute service.
		ServiceData sd = this.getSigAdoptedServiceDataList().stream().
				filter(s->(s.getUuid()!=null && s.getUuid().equalsIgnoreCase("0X1801"))).
				findFirst().orElse(null);
		if (sd != null) {
			return sd.createCopiedData(parent, editable);
		}
		return null;
	}


	/**
	 * This method returns descriptor model specified by 0x2902 UUID.
	 * @param parent Parent object
	 * @param editable editable
	 * @return Descriptor model
	 */
	public DescriptorData getClientCharacteristicConfigurationDescriptor(
			CharacteristicData parent, boolean editable) {
		// 0x2902 is the Client Characteristic Configuration descriptor. Only the first match in
		// the merged descriptor list is copied.
		DescriptorData dd = this.getSigAdoptedDescriptorDataList().stream().
				filter((d)->( (d.getUuid()!= null &&
						d.getUuid().equalsIgnoreCase("0X2902")) )).findFirst().orElse(null);
		if (dd != null) {
			return dd.createCopiedData(parent, editable);
		}
		return null;
	}


	/**
	 * This method evaluates whether specified model represents client characteristic
	 * configuration descriptor.
	 * @param desc descriptor model
	 * @return client characteristic configuration descriptor (True) or not (false)
	 */
	public boolean isClientCharacteristicConfigurationDescriptor(DescriptorData desc) {
		// desc must not be null.
		if (desc.getUuid()!= null && desc.getUuid().equalsIgnoreCase("0X2902")) {
			return true;
		}
		return false;
	}


	/**
	 * This method creates a new error code information model from
	 * corresponding JSON error code data.
	 * @param errorCodeObj	a JSON error code data
	 * @return	a error code data
	 */
	private static ErrorCodeData readErrorCode(JSONObject errorCodeObj) {
		String name =  errorCodeObj.getString(KEY_JSON_NAME);
		String s = errorCodeObj.getString(KEY_JSON_ERROR_CODE);
		// The 0x prefix is optional and matched in any case, and the rest is parsed as hex. For
		// example, "0x0A" and "0a" both give 10. Non-hex text throws NumberFormatException.
		s = s.toUpperCase(Locale.ENGLISH).startsWith("0X")? s.substring(2, s.length()): s;
		int codeValue = Integer.parseInt(s, 16);
		ErrorCodeData ecd = new ErrorCodeData();
		ecd.setName(name);
		ecd.setCode(codeValue);
		return ecd;
	}


	/**
	 * This method creates a UUID string from JSON UUID data.
	 * @param uuidArray JSON data
	 * @return UUID string
	 */
	private static String readUuid(JSONArray uuidArray) {
		if (uuidArray == null) {
			return "";
		}
		String uuid = "";
		// A 2-element array is a 16-bit UUID stored low byte first, so element 1 is written before
		// element 0. Each byte loses any 0x prefix and is padded to two digits, e.g.
		// ["0x00","0x18"] gives "0x1800". Any size other than 2 or 16 yields an empty string.
		if (uuidArray.size()==2) {
			StringBuilder sb = new StringBuilder();
			sb.append( "0x" );
			String s = uuidArray.getString(1);
			s = s.toUpperCase(Locale.ENGLISH).startsWith("0X")? s.substring(2, s.length()): s;
			sb.append(s.length()<2? "0"+s: s );
			s = uuidArray.getString(0);
			s = s.toUpperCase(Locale.ENGLISH).startsWith("0X")? s.substring(2, s.length()): s;
			sb.append(s.length()<2? "0"+s: s);
			uuid = sb.toString();
		} else if (uuidArray.size()==16) {
			uuid = createUuid128bitText(uuidArray);
		}

		return uuid;
	}


	/**
	 * This method creates a 128-bit UUID string from JSON UUID data.
	 * @param uuidArray JSON-format data
	 * @return UUID string
	 */
	private static String createUuid128bitText(JSONArray uuidArray) {
		StringBuilder sb = new StringBuilder();
		// Bytes are written from index 15 down to 0, so the array is low byte first. A dash before
		// indices 11, 9, 7 and 5 splits the 32 hex digits into 8-4-4-4-12 groups. Single-digit
		// bytes are padded, e.g. "0xA" becomes "0A".
		for(int i=15;i>=0;i--) {
			if( (i == 11) || (i == 9) || (i == 7) || (i == 5) ) {
				sb.append("-");
			}
			String s = uuidArray.getString(i);
			s = s.toUpperCase(Locale.ENGLISH).startsWith("0X")? s.substring(2, s.length()): s;
			sb.append(s.length()<2? "0"+s: s);
		}
		return sb.toString();
	}


	/**
	 * This method creates a data field based on value specified by JSON object.
	 * @param parent parent object
	 * @param fieldObj	a JSON object
	 * @return	a data field
	 */
	private static FieldData readFieldFromJson(FieldData parent, JSONObject fieldObj) {
		FieldData fieldData = new FieldData(parent);

		// Fields nest through "fields", and each child gets this field as parent. Top-level fields
		// of a characteristic or descriptor have a null parent.
		fieldData.setName( fieldObj.getString(KEY_JSON_NAME));
		fieldData.setAbbreviation( fieldObj.optString(KEY_JSON_ABBREVIATION, null));
		fieldData.setDescription( fieldObj.optString(KEY_JSON_DESCRIPTION, null));

		if (fieldObj.containsKey(KEY_JSON_FORMAT)) {
			fieldData.setFormat(ValueSizeTypeManager.getInstance().getSizeType( fieldObj.getString(KEY_JSON_FORMAT)));
		}
		// Length defaults to 1 when absent.
		fieldData.setLength(  fieldObj.optInt(KEY_JSON_FIELD_LENGTH, 1) );
		JSONArray enumArray = fieldObj.optJSONArray(KEY_JSON_ENUMERATIONS);
		if (enumArray!=null) {
			for(int i=0;i<enumArray.size();i++) {
				JSONObject enumObj = enumArray.getJSONObject(i);
				EnumerationData enumData = readEnumerationFromJson( fieldData, enumObj);
				fieldData.addEnumeration(enumData);
			}
		}
		JSONArray bitArray = fieldObj.optJSONArray(KEY_JSON_BITS);
		if (bitArray!= null) {
			for(int i=0;i<bitArray.size();i++) {
				JSONObject bitObj = bitArray.getJSONObject(i);
				BitData bitData = readBitFromJson(fieldData, bitObj);
				fieldData.addBit(bitData);
			}
		}

		// A later entry with the same key overwrites an earlier one.
		JSONArray valueMapArray = fieldObj.optJSONArray(KEY_JSON_VALUE_MAP);
		if (valueMapArray!= null) {
			Map<String,String> valueMap = new HashMap<String,String>();
			for(int i=0;i<valueMapArray.size();i++) {
				JSONObject mapEntryObj = valueMapArray.getJSONObject(i);
				String key = mapEntryObj.optString(KEY_JSON_KEY);
				String value = mapEntryObj.optString(KEY_JSON_VALUE);
				valueMap.put(key, value);
			}
			fieldData.setValueMap(valueMap);
		}

		JSONArray fieldArray = fieldObj.optJSONArray(KEY_JSON_FIELDS);
		if (fieldArray != null) {
			for(int i=0; i<fieldArray.size();i++) {
				JSONObject obj = fieldArray.getJSONObject(i);
				fieldData.addField( readFieldFromJson(fieldData, obj));
			}
		}

		return fieldData;
	}


	/**
	 * This method creates a bit data based on value specified by JSON object.
	 * @param parent parent object
	 * @param bitObj a JSON object
	 * @return a bit data
	 */
	private static BitData readBitFromJson(FieldData parent, JSONObject bitObj) {
		BitData bitData = new BitData(parent);
		bitData.setName( bitObj.getString(KEY_JSON_NAME));
		// "offset" is required and throws when absent, while width and value default to 0.
		bitData.setBitIndex( bitObj.getInt(KEY_JSON_BIT_OFFSET));
		bitData.setBitWidth( bitObj.optInt(KEY_JSON_BIT_WIDTH) );
		bitData.setValue( bitObj.optLong(KEY_JSON_VALUE));
		return bitData;
	}


	/**
	 * This method creates an enumeration value model based on specified
	 * JSON data.
	 * @param parent parent object
	 * @param enumObj JSON enumeration data
	 * @return Enumeration value model
	 */
	private static EnumerationData readEnumerationFromJson(FieldData parent, JSONObject enumObj) {
		try {
		// The JSON "value" holds the enumeration name and "key" holds its number, e.g.
		// {"key":1,"value":"On"} gives name "On" and value 1. A missing or non-numeric key throws,
		// and the exception is logged and rethrown.
		String name =  enumObj.getString(KEY_JSON_VALUE);
		Long value = enumObj.getLong(KEY_JSON_KEY);
		String description = enumObj.optString(KEY_JSON_DESCRIPTION, "");
		return new EnumerationData(name,value,description,parent);
		} catch(Exception ex) {
			CpcPlugin.logException(ex);
			throw ex;
		}
	}


	/**
	 * This method creates a characteristic value model based on specified
	 * JSON data.
	 * @param parent parent object
	 * @param characteristicObj JSON data
	 * @return	characteristic model
	 */
	private static CharacteristicData readCharacteristic(ServiceData parent, JSONObject characteristicObj) {
		CharacteristicData characteristic = new CharacteristicData(parent);
		try {
			// Name, abbreviation and the uuid array are required here, and getString/getJSONArray
			// throw when they are missing. For descriptors, abbreviation and uuid are optional.
			characteristic.setName( characteristicObj.getString(KEY_JSON_NAME));
			characteristic.setAbbreviation( characteristicObj.getString(KEY_JSON_ABBREVIATION));
			characteristic.setUuid( readUuid( characteristicObj.getJSONArray(KEY_JSON_UUID)));
			characteristic.setDescription( characteristicObj.optString(KEY_JSON_DESCRIPTION));

			readCharacteristicValue(characteristicObj, characteristic);

			JSONArray propertyArray = characteristicObj.optJSONArray(KEY_JSON_PROPERTIES);
			if (propertyArray != null) {
				for(int i=0;i<propertyArray.size();i++) {
					characteristic.addProperty( propertyArray.getString(i));
				}
			}
			JSONArray auxPropertyArray = characteristicObj.optJSONArray(KEY_JSON_AUX_PROPERTIES1);
			if (auxPropertyArray!=null) {
				for(int i=0;i<auxPropertyArray.size();i++) {
					characteristic.addAuxProperties1( auxPropertyArray.getString(i));
				}
			}
			// A missing db_size gives 0.
			int dbSize = characteristicObj.optInt(KEY_JSON_DB_SIZE);
			characteristic.setDbSize(dbSize);

			JSONArray fieldArray = characteristicObj.optJSONArray(KEY_JSON_FIELDS);
			if (fieldArray != null) {
				for(int i=0;i<fieldArray.size();i++) {
					JSONObject fieldObj = fieldArray.getJSONObject(i);
					characteristic.addField(readFieldFromJson(null, fieldObj));
				}
			}
			JSONArray descArray = characteristicObj.optJSONArray(KEY_JSON_DESCRIPTORS);
			if (descArray != null) {
				for(int i=0;i<descArray.size();i++) {
					DescriptorData desc = readDescriptor(characteristic, descArray.getJSONObject(i));
					characteristic.addDescriptor(desc);
				}
			}

		} catch(JSONException ex) {
			CpcPlugin.logException(ex);
			throw ex;
		}
		return characteristic;
	}

	/**
	 * This method creates characteristic value data based on specified
	 * JSON format data.
	 * @param characteristicObj JSON-format characteristic data
	 * @param characteristic characteristic model
	 */
	private static void readCharacteristicValue(
			JSONObject characteristicObj, CharacteristicData characteristic) {
		//get value
		JSONArray valueArray = characteristicObj.optJSONArray(KEY_JSON_VALUE);
		// A "value" array is converted to integers through ProfileUtil. Any other "value" is taken
		// as text.
		if (valueArray!=null) {
			List<String> list = new ArrayList<String>();
			for(int i=0;i<valueArray.size();i++) {
				list.add( valueArray.getString(i));
			}
			characteristic.setValueByIntList( ProfileUtil.toIntegerListFromString(list));
		} else {
			String s = characteristicObj.optString(KEY_JSON_VALUE);
			if (s!=null) {
				characteristic.setValueByText(s);
			}
		}
	}


	/**
	 * This method creates a descriptor model based on specified
	 * JSON format data.
	 * @param parent parent object
	 * @param descriptorObj JSON-format descriptor data
	 * @return descriptor model
	 */
	private static DescriptorData readDescriptor(CharacteristicData parent, JSONObject descriptorObj) {
		DescriptorData descriptor = new DescriptorData(parent);
		try {
		descriptor.setName( descriptorObj.getString(KEY_JSON_NAME));
		descriptor.setAbbreviation( descriptorObj.optString(KEY_JSON_ABBREVIATION));
		// Without a "uuid" key, the descriptor UUID is left unset.
		if (descriptorObj.containsKey(KEY_JSON_UUID)) {
			descriptor.setUuid( readUuid( descriptorObj.getJSONArray(KEY_JSON_UUID)));
		}
		descriptor.setDescription( descriptorObj.optString(KEY_JSON_DESCRIPTION));

		JSONArray propertyArray = descriptorObj.optJSONArray(KEY_JSON_PROPERTIES);
		if (propertyArray != null) {
			for(int i=0;i<propertyArray.size();i++) {
				descriptor.addProperty( propertyArray.getString(i));
			}
		}
		JSONArray auxPropertyArray = descriptorObj.optJSONArray(KEY_JSON_AUX_PROPERTIES1);
		if (auxPropertyArray != null) {
			for(int i=0;i<auxPropertyArray.size();i++) {
				descriptor.addAuxProperties1( auxPropertyArray.getString(i));
			}
		}
		JSONArray valueArray = descriptorObj.optJSONArray(KEY_JSON_VALUE);
		if (valueArray!=null) {
			List<String> list = new ArrayList<String>();
			for(int i=0;i<valueArray.size();i++) {
				list.add( valueArray.getString(i));
			}
			descriptor.setValueByIntList( ProfileUtil.toIntegerListFromString(list));
		} else {
			String s = descriptorObj.optString(KEY_JSON_VALUE);
			if (s!=null) {
				descriptor.setValueByText(s);
			}
		}

		descriptor.setDbSize(  descriptorObj.optInt(KEY_JSON_DB_SIZE));

		JSONArray fieldArray = descriptorObj.optJSONArray(KEY_JSON_FIELDS);
		if (fieldArray != null) {
			for(int i=0;i<fieldArray.size();i++) {
				JSONObject fieldObj = fieldArray.getJSONObject(i);
				descriptor.addField(readFieldFromJson(null, fieldObj));
			}
		}
		
		} catch(JSONException ex) {
			CpcPlugin.logException(ex);
			throw ex;
		}
		return descriptor;
	}


	/**
	 * This method returns JSON file list found in specified folder.
	 * @param folder	a folder
	 * @return file list
	 */
	private static List<File> getJsonFiles(File folder){
		if (folder.isDirectory()) {
			// File.listFiles gives no guaranteed order, so list order depends on the file system.
			// That order decides which duplicate or first match is used later. The extension test
			// ignores case, and a non-directory gives an empty list.
			File[] files = folder.listFiles();
			return Arrays.asList(files).stream().filter(f->f.getName().toUpperCase(Locale.ENGLISH).endsWith(".JSON")).
				collect(Collectors.toList());
		}
		return new ArrayList<File>();
	}

	/**
	 * This method lazily creates a list of SIG-adopted profiles for user
	 * custom data registration.<br> 
	 * The profiles are defined by pre-defined JSON files.
	 * @return a list of profile
	 */
	private List<ProfileData> getSigAdoptedProfileDataList(){
		if (this.sigAdoptedProfileDataList==null) {
			this.sigAdoptedProfileDataList = new ArrayList<ProfileData>();
		}
		return this.sigAdoptedProfileDataList;
	}

	/**
	 * This method lazily creates a list of SIG-adopted services for user
	 * custom data registration.<br> 
	 * The services are defined by pre-defined JSON files.
	 * @return	a list of services
	 */
	private List<ServiceData> getSigAdoptedServiceDataList(){
		if (this.sigAdoptedServiceDataList==null) {
			this.sigAdoptedServiceDataList = new ArrayList<ServiceData>();
		}
		return this.sigAdoptedServiceDataList;
	}

	/**
	 * This method lazily creates a list of SIG-adopted characteristics for user
	 * custom data registration.<br> 
	 * The characteristics are defined by pre-defined JSON files.
	 * @return	a list of characteristics
	 */
	private List<CharacteristicData> getSigAdoptedCharacteristicDataList(){
		if (this.sigAdoptedCharacteristicsDataList==null) {
			this.sigAdoptedCharacteristicsDataList = new ArrayList<CharacteristicData>();
		}
		return this.sigAdoptedCharacteristicsDataList;
	}

	/**
	 * This method lazily creates a list of SIG-adopted descriptors for user
	 * custom data registration.<br> 
	 * The descriptors are defined by pre-defined JSON files.
	 * @return	a list of descriptors
	 */
	private List<DescriptorData> getSigAdoptedDescriptorDataList(){
		if (this.sigAdoptedDescriptorDataList==null) {
			this.sigAdoptedDescriptorDataList = new ArrayList<DescriptorData>();
		}
		return this.sigAdoptedDescriptorDataList;
	}

}
