/*
 * Models one characteristic in a BLE profile tree, with its name, abbreviation, UUID, property
 * sets, value, database size, a nested tree of fields and a list of descriptors. The parent is
 * normally a ServiceData, which decides whether the characteristic is SIG adopted and supplies the
 * sibling characteristics used for duplicate checks. Descriptors are this item's tree children,
 * while fields stay separate and are used to build the value bytes and the database size. Each
 * getErrorMessageFor method returns one of the message constants or null, and hasError combines
 * them with the descriptors' own errors. Two JSON builders export the data, and all collections
 * are created lazily, so their getters never return null.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.profile;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class CharacteristicData implements IParentBleProfileDataItem {


	/**
	 * Messages returned by the getErrorMessageFor methods below, where null means the input is
	 * valid.
	 */
	private static final String MESSAGE_INPUT_CHARACTERISTIC_NAME = Messages.E_QE002_0007;
	private static final String MESSAGE_INPUT_CHARACTERISTIC_UUID = Messages.E_QE002_0008;
	private static final String MESSAGE_ILLEGAL_CHARACTERISTIC_UUID = Messages.E_QE002_0009;
	private static final String MESSAGE_INPUT_CHARACTERISTIC_ABBREVIATION = Messages.E_QE002_0010;
	private static final String MESSAGE_INPUT_FIELD_NAME = Messages.E_QE002_0011;
	private static final String MESSAGE_INPUT_ENUMERATION_NAME = Messages.E_QE002_0012;
	private static final String MESSAGE_ILLEGAL_VALUE = Messages.E_QE002_0018;
	private static final String MESSAGE_DUPLICATE_NAME = Messages.E_QE002_0019;
	private static final String MESSAGE_DUPLICATE_ABBREVIATION = Messages.E_QE002_0020;
	private static final String MESSAGE_ADD_STRUCT = Messages.E_QE002_0036;
	private static final String MESSAGE_SELECT_CHECKBOX = Messages.E_QE002_0037;
	private static final String MESSAGE_ADD_FIELDS = Messages.E_QE002_0038;
	private static final String MESSAGE_DUPLICATE_CHARACTERISTIC_NAME = Messages.E_QE002_0042;
	private static final String MESSAGE_DUPLICATE_CHARACTERISTIC_ABBREVIATION = Messages.E_QE002_0043;
	private static final String MESSAGE_ILLEGAL_VALUE_DBSIZE = Messages.E_QE002_0046;
	private static final String MESSAGE_OVER_DBSIZE = Messages.E_QE002_0047;

	/**
	 * Only a ServiceData parent enables the SIG-adopted check and the duplicate name and
	 * abbreviation checks; any other parent type skips them.
	 */
	private IParentBleProfileDataItem parent;
	private String name;
	private String abbreviation;
    private String description;
    private String uuid;
    private Set<String> properties;
    private Set<String> auxProperties1;
    /**
     * The value is held either as text or as a byte list. Each setter clears the other form, so at
     * most one of them is non-null.
     */
    private String valueText;
    private List<Integer> valueList;
    /**
     * Used only by getErrorMessageForValue to check what the user typed. It is not exported and
     * createCopiedData does not copy it, so a copy starts with no raw text and reports no value
     * error.
     */
    private String valueRawInputText;
    private int dbSize;
    /**
     * Set after updateDbSize computes a size from plain fields. When a SEQ_DATA field then
     * appears, the next update resets the size to 0 once and clears this flag, so later updates
     * leave a typed size alone.
     */
    private boolean needResetDbSizeForSeqData;

    private List<FieldData> fields;
    private List<DescriptorData> descriptors;


    public CharacteristicData(IParentBleProfileDataItem parent) {
    	this.parent = parent;
    }

    /**
     * Copies the sets and lists into new collections, so adding to or removing from the copy's
     * collections does not change the original. Descriptors are copied with the new characteristic
     * as their parent, but fields are copied with a null argument. The raw input text and the
     * reset flag are not copied.
     */
    public CharacteristicData createCopiedData(ServiceData parent, boolean editable){
    	CharacteristicData ch = new CharacteristicData(parent);
    	ch.name = this.name;
    	ch.abbreviation = this.abbreviation;
    	ch.uuid = this.uuid;
    	ch.description = this.description;
    	ch.properties = properties!=null? new HashSet<>(properties) : null;
    	ch.auxProperties1 = auxProperties1!=null? new HashSet<>(auxProperties1) : null;
    	ch.valueText = valueText;
    	ch.valueList = valueList!=null? new ArrayList<>(valueList) : null;
    	ch.dbSize = dbSize;
    	if(descriptors != null){
        	List<DescriptorData> list = descriptors.stream().map(d -> d.createCopiedData(ch, editable)).collect(Collectors.toList());
        	ch.descriptors = new ArrayList<>(list);
    	}
    	if(fields != null){
        	List<FieldData> list = fields.stream().map(f -> f.createCopiedData(null)).collect(Collectors.toList());
        	ch.fields = new ArrayList<>(list);
        }
    	return ch;
    }

    /**
     * The value is written as a String or an Integer list, whichever getValue returns. db_size is
     * left out when it is 0 or negative, and the descriptors array is always written, even when it
     * is empty.
     */
    public JSONObject createProfileDefinitionJsonObject() {
    	JSONObject chObj = new JSONObject();
    	chObj.put("name", this.getName());
    	chObj.put("value", this.getValue());
    	if(this.getDbSize()>=1){
    		chObj.put("db_size", this.getDbSize());
    	}
    	List<JSONObject> list = this.getDescriptorList().stream().map(DescriptorData::createProfileDefinitionJsonObject).collect(Collectors.toList());
    	JSONArray array = JSONArray.fromObject(list);
    	chObj.put("descriptors", array);
    	return chObj;
    }

    /**
     * Unlike the profile definition, this writes db_size unconditionally, writes an empty
     * description instead of null, and renders a list value as hex strings via ProfileUtil. The
     * fields key is written only when there is at least one top-level field, but descriptors are
     * always written.
     */
    public JSONObject createServiceDefinitionJsonObject(boolean forPythonScript) {
    	JSONObject chObj = new JSONObject();
    	chObj.put("name", this.getName());
    	chObj.put("abbreviation", this.getAbbreviation());
    	chObj.put("uuid", ProfileUtil.convertUuidForJsonFile(this.getUuid()));
    	chObj.put("description", this.getDescription()!=null? this.getDescription():"");
    	chObj.put("properties", ProfileUtil.createPropertiesJsonObject(this.getProperties()));
    	chObj.put("aux_properties", ProfileUtil.createPropertiesJsonObject(this.getAuxProperties1()));
    	if(valueText != null){
    		chObj.put("value", valueText);
    	}else{
    		List<String> vl = ProfileUtil.valueListToHexString(valueList);
        	chObj.put("value", JSONArray.fromObject(vl));
    	}
    	chObj.put("db_size", this.getDbSize());

    	List<JSONObject> list = this.getFieldList().stream().map(f -> f.createServiceDefinitionJsonObject(forPythonScript)).collect(Collectors.toList());
    	if(!list.isEmpty()){
        	JSONArray array = JSONArray.fromObject(list);
        	chObj.put("fields", array);
    	}

    	list = this.getDescriptorList().stream().map(d -> d.createServiceDefinitionJsonObject(forPythonScript)).collect(Collectors.toList());
    	JSONArray array = JSONArray.fromObject(list);
    	chObj.put("descriptors", array);
    	return chObj;
    }

    @Override
    public void setName(String name) {
    	this.name = name;
    }

    public String getName(){
    	return this.name;
    }

    public void setAbbreviation(String name) {
    	this.abbreviation = name;
    }

    public String getAbbreviation(){
    	return this.abbreviation;
    }

    public void setUuid(String uuid){
    	this.uuid = uuid;
    }

    public String getUuid(){
    	return this.uuid;
    }

    public void setDescription(String description){
    	this.description = description;
    }

    public String getDescription(){
    	return this.description;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through in
     * this characteristic.
     */
    public void setValueByIntList(List<Integer> value) {
    	this.valueList = value;
    	this.valueText = null;
    }

    public void setValueByText(String value) {
    	this.valueText = value;
    	this.valueList = null;
	}

    public void setValueRawText(String rawText){
    	this.valueRawInputText = rawText;
    }

    public String getValueRawText() {
    	return this.valueRawInputText;
   }

    /**
     * Never returns null: when neither form is set, an empty list is created and kept. As a
     * result, valueList is no longer null after this call, so the value/db-size check then
     * compares against a size of 0.
     */
    public Object getValue(){
    	if(valueText != null){
    		return valueText;
    	}else{
       		if(this.valueList == null) {
       			this.valueList = new ArrayList<>();
       		}
  			return this.valueList;
   		}
    }

    public void setDbSize(int size){
    	this.dbSize = size;
    }

    public int getDbSize(){
    	return this.dbSize;
    }

    /**
     * Sums the db sizes of the top-level fields only and caps the total at 512. For example,
     * fields of 300 and 300 give 600, which is stored as 512. When any top-level field is
     * SEQ_DATA, the sum is ignored: the first call after a plain-field update sets the size to 0,
     * and later calls keep whatever setDbSize stored.
     */
    public void updateDbSize() {
		List<FieldData> fdList = getFields();
		int sum = 0;
		for(FieldData fd : fdList){
			sum += fd.getDbSize();
		}
		if(hasSeqData()){
			if(needResetDbSizeForSeqData){
				needResetDbSizeForSeqData = false;
				setDbSize(0);
			}
		}else{
			if(sum>512){
				sum = 512;
			}
			setDbSize(sum);
			needResetDbSizeForSeqData = true;
		}
	}

    public void addDescriptor(DescriptorData data){
    	getDescriptorList().add(data);
    }

    public void removeDescriptor(int index){
    	getDescriptorList().remove(index);
    }

    /**
     * A read-only view that still reflects later additions and removals.
     */
    public List<DescriptorData> getDescriptors(){
    	return Collections.unmodifiableList(getDescriptorList());
    }

    /**
     * A property that is already present is ignored.
     */
    public void addProperty(String property){
    	if(!getPropertySet().contains(property)){
    		getPropertySet().add(property);
    	}
    }

    public void removePropeties(String property){
    		getPropertySet().remove(property);
    	}

    public Set<String> getProperties(){
    	return Collections.unmodifiableSet(getPropertySet());
    }

	public void addAuxProperties1(String property) {
    	if(!getAuxProperties1Set().contains(property)){
    		getAuxProperties1Set().add(property);
    	}
	}

	public void removeAuxProperties1(String property) {
		getAuxProperties1Set().remove(property);
	}

	public Set<String> getAuxProperties1(){
    	return Collections.unmodifiableSet(getAuxProperties1Set());
    }

    public void addField(FieldData data){
    	getFieldList().add(data);
    }

    public void removeField(FieldData data){
    	getFieldList().remove(data);
    }

    /**
     * A read-only live view of the top-level fields only; nested fields are reached through each
     * FieldData.
     */
    public List<FieldData> getFields(){
    	return Collections.unmodifiableList(getFieldList());
    }


    /**
     * Returns the name of characteristic.
     */
    @Override
    public String getCaption() {
		return this.name;
	}

    /**
     * Returns the descriptors.
     */
	@Override
	public List<IBleProfileDataItem> getChildren() {
		// Only descriptors count as tree children; fields are not part of the item tree.
		return Collections.unmodifiableList(getDescriptorList());
	}

	@Override
	public IParentBleProfileDataItem getParent() {
		return this.parent;
	}

	@Override
	public boolean removeChild(IBleProfileDataItem child) {
		return this.getDescriptorList().remove(child);
	}

	@Override
	public boolean addChild(IBleProfileDataItem child) {
		// Throws ClassCastException for any child that is not a DescriptorData.
		return this.getDescriptorList().add((DescriptorData) child);
	}

	@Override
	public boolean canDelete() {
		// A characteristic belonging to a SIG-adopted service can be neither deleted nor edited.
		return !isSigAdopted();
	}

	@Override
	public boolean canEdit() {
		return !isSigAdopted();
	}

	/**
	 * No more fields may be added once any top-level field uses the SEQ_DATA format.
	 */
	public boolean canNewField() {
		return !hasSeqData();
	}

	/**
	 * For other characteristics, updateDbSize derives the size from the fields, so direct entry is
	 * offered only for SIG-adopted or SEQ_DATA characteristics.
	 */
	public boolean canInputDbSize() {
		if(isSigAdopted() || hasSeqData()){
			return true;
		}
		return false;
	}

	/**
	 * Looks only at top-level fields, not at fields nested inside structs.
	 */
	private boolean hasSeqData() {
		 return getFields().stream().anyMatch(f -> {
			 return f.getFormat().equals(ValueSizeType.SEQ_DATA);
		 });
	}

	@Override
	public boolean isSigAdopted() {
		// The state is taken from the parent service; any other parent gives false.
		if(getParent() instanceof ServiceData){
			return ((ServiceData)getParent()).isSigAdopted();
		}
		return false;
	}

    /**
     * Lazily creates the set, so callers can add to it without a null check. The same pattern
     * applies to the three helpers below.
     */
    private Set<String> getPropertySet(){
    	if(this.properties == null) {
    		this.properties = new HashSet<>();
    	}
    	return this.properties;
    }

    private Set<String> getAuxProperties1Set() {
    	if(this.auxProperties1 == null){
    		this.auxProperties1 = new HashSet<>();
    	}
    	return this.auxProperties1;
	}

    private List<DescriptorData> getDescriptorList(){
    	if(this.descriptors == null) {
    		this.descriptors = new ArrayList<>();
    	}
    	return this.descriptors;
    }

    private List<FieldData> getFieldList(){
    	if(this.fields == null){
    		this.fields = new ArrayList<>();
    	}
    	return this.fields;
    }


	/**
	 * Fails for the first descriptor (index 0) and for a child not in the list (index -1). For
	 * example, the descriptor at index 2 is removed and reinserted at index 1.
	 */
	@Override
	public boolean moveUp(IBleProfileDataItem child) {
		if(child instanceof DescriptorData){
			int index = this.getDescriptorList().indexOf(child);
			if(0 < index && index < this.getDescriptorList().size()){
				this.getDescriptorList().remove(index);
				this.getDescriptorList().add(index-1, (DescriptorData) child);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean moveDown(IBleProfileDataItem child) {
		if(child instanceof DescriptorData){
			int index = this.getDescriptorList().indexOf(child);
			// The upper bound size-1 stops the last descriptor from moving. An index of -1,
			// meaning not found, is rejected by the lower bound.
			if(0 <= index && index < this.getDescriptorList().size()-1){
				this.getDescriptorList().remove(index);
				this.getDescriptorList().add(index+1, (DescriptorData) child);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean hasError() {
		// The checks short-circuit in this order, and the descriptors are consulted only when the
		// characteristic itself has no error.
		if(this.hasErrorForName()
			|| this.hasErrorForUuid()
			|| this.hasErrorForAbbreviation()
			|| this.hasErrorForValue()
			|| this.hasErrorForFields()
			|| this.hasErrorForProperities()
			|| this.hasErrorForValueDbsize()){
			return true;
		}
		return this.getChildren().stream().anyMatch(IBleProfileDataItem::hasError);
	}

	public boolean hasErrorForName() {
		if(getErrorMessageForName() != null){
			return true;
		}
		return false;
	}

	/**
	 * A blank or whitespace-only name fails first. A duplicate is an exact, case-sensitive match
	 * with a sibling characteristic under the same service, and the sibling is compared by
	 * identity so this characteristic does not match itself.
	 */
	public String getErrorMessageForName() {
		if(getName() == null ||getName().trim().isEmpty()){
			return MESSAGE_INPUT_CHARACTERISTIC_NAME;
		}
		IParentBleProfileDataItem service = getParent();
		if(service instanceof ServiceData){
			List<CharacteristicData> list = ((ServiceData)service).getCharacteristics();
			for(CharacteristicData cd : list){
				if(cd != this && cd.getName() != null && cd.getName().equals(getName())){
					return MESSAGE_DUPLICATE_CHARACTERISTIC_NAME;
				}
			}
		}
		return null;
	}

	public boolean hasErrorForUuid() {
		if(getErrorMessageForUuid() != null){
			return true;
		}
		return false;
	}

	public String getErrorMessageForUuid() {
		if(getUuid() == null ||getUuid().trim().isEmpty() ){
			return MESSAGE_INPUT_CHARACTERISTIC_UUID;
		}
		// A UUID that ProfileUtil cannot convert to its JSON form is treated as malformed.
		if(ProfileUtil.convertUuidForJsonFile(this.getUuid()) == null){
			return MESSAGE_ILLEGAL_CHARACTERISTIC_UUID;
		}
		return null;
	}

	public boolean hasErrorForAbbreviation() {
		if(getErrorMessageForAbbreviation() != null){
			return true;
		}
		return false;
	}

	public String getErrorMessageForAbbreviation() {
		if(getAbbreviation() == null ||getAbbreviation().trim().isEmpty()){
			return MESSAGE_INPUT_CHARACTERISTIC_ABBREVIATION;
		}
		IParentBleProfileDataItem service = getParent();
		if(service instanceof ServiceData){
			List<CharacteristicData> list = ((ServiceData)service).getCharacteristics();
			for(CharacteristicData cd : list){
				if(cd != this && cd.getAbbreviation() != null && cd.getAbbreviation().equals(getAbbreviation())){
					return MESSAGE_DUPLICATE_CHARACTERISTIC_ABBREVIATION;
				}
			}
		}
		return null;
	}

	public boolean hasErrorForProperities() {
		if(getErrorMessageForProperities() != null){
			return true;
		}
		return false;
	}

	public String getErrorMessageForProperities() {
		// Reads the field directly: a set that was never created and an empty set both count as no
		// property selected.
		if(properties == null || properties.isEmpty()) {
			return MESSAGE_SELECT_CHECKBOX;
		}
		return null;
	}

	public boolean hasErrorForValue() {
		if(getErrorMessageForValue() != null){
			return true;
		}
		return false;
	}

	/**
	 * Null raw text is not an error. Trimmed text wrapped in double quotes is accepted as a string
	 * without parsing. Anything else must parse as comma-separated integers, and any exception
	 * from that parse is logged and reported as an illegal value.
	 */
	public String getErrorMessageForValue() {
		try {
			if(getValueRawText() != null){
				String s = getValueRawText().trim();
				if(s.startsWith("\"") && s.endsWith("\"")){
				}else{
					ProfileUtil.toIntegerListFromCommaSeparatedText(s);
				}
			}
		} catch (Exception ex) {
			CpcPlugin.logException(ex);
			return MESSAGE_ILLEGAL_VALUE;
		}
		return null;
	}

	public boolean hasErrorForFields() {
		if(this.getErrorMessageForFields() != null){
			return true;
		}
		return false;
	}

	/**
	 * The db size must be large enough to hold the value. Text is measured in UTF-8 bytes, so the
	 * 5-character text with one accented letter is 6 bytes and fails with a db size of 5. A list
	 * is measured by its element count, one byte each. When neither form is set, there is no
	 * error.
	 */
	public String getErrorMessageForValueDbsize() {
		if(valueText != null){
			if(getDbSize() < valueText.getBytes(StandardCharsets.UTF_8).length){
				return MESSAGE_ILLEGAL_VALUE_DBSIZE;
			}
		}else if(valueList != null){
			if(getDbSize() < valueList.size()){
				return MESSAGE_ILLEGAL_VALUE_DBSIZE;
			}
		}
		return null;
	}

	public boolean hasErrorForValueDbsize() {
		if(this.getErrorMessageForValueDbsize() != null){
			return true;
		}
		return false;
	}

	/**
	 * The checks run in a fixed order and the first failure wins: no fields at all, blank field
	 * names, blank enumeration names, duplicate names, duplicate abbreviations, an empty top-level
	 * STRUCT or a running size over 512, and finally any field value error. The first collects
	 * every field in the tree, pre-order.
	 */
	public String getErrorMessageForFields() {
		List<FieldData> list = new ArrayList<>();
		for(FieldData fd : getFieldList()){
			list.addAll(getAllFieldsRecursive(fd));
		}
		if(list.isEmpty()){
			return MESSAGE_ADD_FIELDS;
		}
		if(list.stream().anyMatch(f -> {
			 return f.getName() == null || f.getName().trim().isEmpty();
		 })){
			 return MESSAGE_INPUT_FIELD_NAME;
		 }

		List<EnumerationData> enumList = new ArrayList<>();
		for(FieldData fd : getFieldList()){
			enumList.addAll(getAllEnumerationsRecursive(fd));
		}
		if(enumList.stream().anyMatch(e -> {
			 return e.getName() == null || e.getName().trim().isEmpty();
		 })){
			 return MESSAGE_INPUT_ENUMERATION_NAME;
		 }

		 // Compares the top-level name count with the distinct count. For example, names a, b, a
		 // give 3 against 2, so a duplicate is reported.
		 if(getFieldList().size() != getFieldList().stream().map(FieldData::getName).distinct().count()){
			 return MESSAGE_DUPLICATE_NAME;
		 }
		 // Each helper compares only one field's direct children or enumerations. Applying it to
		 // every field in the flattened list covers every nesting level.
		 if(list.stream().anyMatch(f -> {
			 return hasDuplicateNameField(f) || hasDuplicateNameEnumeration(f);
		 })){
			 return MESSAGE_DUPLICATE_NAME;
		 }

		 // Only non-empty abbreviations are counted, so any number of fields may leave the
		 // abbreviation blank without being reported as duplicates.
		 if(getFieldList().stream().filter(f -> f.getAbbreviation() != null && !f.getAbbreviation().isEmpty()).count() !=
				 getFieldList().stream().filter(f -> f.getAbbreviation() != null && !f.getAbbreviation().isEmpty())
		 		.map(FieldData::getAbbreviation).distinct().count()){
			 return MESSAGE_DUPLICATE_ABBREVIATION;
		 }
		 if(list.stream().anyMatch(this::hasDuplicateAbbreviationField)){
			 return MESSAGE_DUPLICATE_ABBREVIATION;
		 }

		// dbsize
		int sum = 0;
		// Checks the running total rather than the final sum, so it stops at the first field that
		// pushes the total past 512. For example, sizes 200, 200, 200 fail at the third field,
		// with a total of 600.
		for(FieldData fd : getFieldList()){
			if(fd.getFormat() == ValueSizeType.STRUCT && fd.getFields().isEmpty()){
				return MESSAGE_ADD_STRUCT;
			}
			sum += fd.getDbSize();
			if(sum > 512){
				return MESSAGE_OVER_DBSIZE;
			}
		}

		// parse Value
		 if(list.stream().anyMatch(f -> f.hasErrorForValue())){
			 return MESSAGE_ILLEGAL_VALUE;
		 }

		 return null;
	}

	private boolean hasDuplicateNameField(FieldData field) {
		 if(field.getFields().size() != field.getFields().stream().map(FieldData::getName).distinct().count()){
			 return true;
		 }
		 return false;
	}

	private boolean hasDuplicateNameEnumeration(FieldData field) {
		 if(field.getEnumerations().size() != field.getEnumerations().stream().map(EnumerationData::getName).distinct().count()){
			 return true;
		 }
		 return false;
	}

	private boolean hasDuplicateAbbreviationField(FieldData field) {
		 if(field.getFields().stream().filter(f -> f.getAbbreviation() != null && !f.getAbbreviation().isEmpty()).count() !=
			field.getFields().stream().filter(f -> f.getAbbreviation() != null && !f.getAbbreviation().isEmpty())
	 			.map(FieldData::getAbbreviation).distinct().count()){
			 return true;
		 }
		 return false;
	}

	/**
	 * Returns the field followed by all of its descendants, depth first.
	 */
	private List<FieldData> getAllFieldsRecursive(FieldData field){
		List<FieldData> list = new ArrayList<>();
		list.add(field);
		for(FieldData fd : field.getFields()){
			list.addAll(getAllFieldsRecursive(fd));
		}
		return list;
	}

	private List<EnumerationData> getAllEnumerationsRecursive(FieldData field){
		List<EnumerationData> list = new ArrayList<>();
		list.addAll(field.getEnumerations());
		for(FieldData fd : field.getFields()){
			list.addAll(getAllEnumerationsRecursive(fd));
		}
		return list;
	}

	/**
	 * When Notify or Indicate is set, a client characteristic configuration descriptor is added
	 * unless one already exists; if the manager returns null, nothing is added. Otherwise every
	 * such descriptor is removed. The matching descriptors are collected first so the list is not
	 * changed while it is being streamed.
	 */
	public void updateAutoAddedDescriptor(){
		if(getProperties().contains("Notify") || getProperties().contains("Indicate")){
			boolean alreadyAdded =
					getDescriptorList().stream().anyMatch(d ->
					BleProfileManager.getInstance().isClientCharacteristicConfigurationDescriptor(d));
			if(!alreadyAdded){
				DescriptorData dd = BleProfileManager.getInstance().getClientCharacteristicConfigurationDescriptor(this, canEdit());
				if(dd != null){
					getDescriptorList().add(dd);
				}
			}
		}else{
			List<DescriptorData> list = getDescriptorList().stream().filter(d ->
				BleProfileManager.getInstance().isClientCharacteristicConfigurationDescriptor(d)).collect(Collectors.toList());
			for(DescriptorData dd : list){
				removeChild(dd);
			}
		}
	}


	/**
	 * SIG-adopted characteristics keep their value. Otherwise the bytes built from the fields
	 * replace any text value as unsigned ints from 0 to 255, so a byte of -1 is stored as 255.
	 */
	public void setValueText(){
		if(isSigAdopted()){
			return;
		}
		byte[] valueData = createGattDbDataFromFields();
		List<Integer> list = IntStream.range(0, valueData.length).mapToObj(i -> Byte.toUnsignedInt(valueData[i])).collect(Collectors.toList());
		setValueByIntList(list);
	}

	/**
	 * Each top-level field appends its bytes in list order and gets its own fresh one-element int
	 * array.
	 */
	private byte[] createGattDbDataFromFields(){
		List<Byte> list = new ArrayList<>();
		for(FieldData fd : getFieldList()){
			fd.appendValue(list, new int[1]);
		}
		byte[] ar = new byte[list.size()];
		for(int i=0; i<ar.length; i++){
			ar[i] = list.get(i);
		}
		return ar;
	}

	/**
	 * The reverse of setValueText: the bytes are handed to the top-level fields in order, and each
	 * field returns the index where the next field starts reading. SIG-adopted characteristics are
	 * left unchanged.
	 */
	public void setFieldValues(byte[] byteData){
		if(isSigAdopted()){
			return;
		}
		int byteListIndex=0;
		List<Byte> list = IntStream.range(0, byteData.length).mapToObj(i -> byteData[i]).collect(Collectors.toList());
		for(FieldData fd : getFieldList()){
			byteListIndex = fd.setToFieldValue(list, byteListIndex, new int[1]);
		}
	}


}
