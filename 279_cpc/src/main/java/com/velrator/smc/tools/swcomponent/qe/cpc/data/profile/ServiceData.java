/*
 * Models one service of a profile: its name, UUID, abbreviation, description, auxiliary security
 * properties, child characteristics, error codes and references to other services of the same
 * profile that it includes. The owning ProfileData is used both to find sibling services for the
 * uniqueness checks and to resolve which included services still exist. Two JSON shapes are
 * produced: a short profile-definition entry that refers to the service by its definition file
 * name, and a full service-definition object, optionally trimmed of the tool's own keys for the
 * Python generator. For SIG-adopted services, the generated C source and header files are looked
 * up through the BleProfileManager singleton instead of being built from this data.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.profile;

import com.velrator.smc.tools.swcomponent.qe.cpc.code.CustomProflieJsonConverter;
import com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class ServiceData implements IParentBleProfileDataItem {
    private static final String MESSAGE_INPUT_SERVICE_NAME = Messages.E_QE002_0001;
    private static final String MESSAGE_INPUT_SERVICE_UUID = Messages.E_QE002_0002;
    private static final String MESSAGE_ILLEGAL_SERVICE_UUID = Messages.E_QE002_0003;
    private static final String MESSAGE_INPUT_SERVICE_ABBREVIATION = Messages.E_QE002_0004;
    private static final String MESSAGE_NO_NAME_ERROR_CODE_EXISTS = Messages.E_QE002_0005;
    private static final String MESSAGE_DUPLICATE_ERROR_CODE_EXISTS = Messages.E_QE002_0006;
    private static final String MESSAGE_SELECT_CHECKBOX = Messages.E_QE002_0037;
    private static final String MESSAGE_DUPLICATE_SERVICE_NAME = Messages.E_QE002_0040;
    private static final String MESSAGE_DUPLICATE_SERVICE_ABBREVIATION = Messages.E_QE002_0041;

    /**
     * Owner of this service; the JSON builders cast it to ProfileData, and the name and
     * abbreviation checks only compare against siblings when it is one.
     */
    private IParentBleProfileDataItem parent;
    private String name;
    private String uuid;
    private String abbreviation;
    private String description;
    /**
     * Auxiliary properties such as the security keywords "None", "Unauthentication",
     * "Authentication", "Secure Connection" and "Encryption"; created lazily by
     * getAuxProperties2Set, so it may stay null until first use.
     */
    private Set<String> auxProperties2Set;
    private List<CharacteristicData> characteristics;
    private List<ErrorCodeData> errorCodes;
    /**
     * Resolved included services, held as object references; only filtered against the profile's
     * current service list when read, never looked up by name here.
     */
    private List<ServiceData> includedServiceList;
    /**
     * Included-service definition file names kept from an import until
     * updateIncludedServicesFromIncludedRefers turns them into entries of includedServiceList.
     */
    private List<String> includedServiceReferList;
    /**
     * Decides whether the service is read-only, whether its definition file name is stored or
     * derived from the abbreviation, and whether the SIG file getters return anything.
     */
    private boolean isSigAdoptedValue;
    /**
     * Only read for SIG-adopted services; custom services derive the name from their abbreviation
     * in getServiceDefineFileName.
     */
    private String serviceDefineFileName;
    private boolean isOutputServerSourceValue;
    private boolean isOutputClientSourceValue;

    /**
     * A new service outputs server-role code and not client-role code until the setters change
     * that, so it passes the communication role check from the start.
     */
    public ServiceData(IParentBleProfileDataItem parent, boolean isSigAdopted) {
        this.parent = parent;
        this.isSigAdoptedValue = isSigAdopted;
        this.isOutputServerSourceValue = true;
    }

    public void setOutputServerSource(boolean output) {
        this.isOutputServerSourceValue = output;
    }

    public void setOutputClientSource(boolean output) {
        this.isOutputClientSourceValue = output;
    }

    public boolean isOutputServerSource() {
        return isOutputServerSourceValue;
    }

    public boolean isOutputClientSource() {
        return isOutputClientSourceValue;
    }

    /**
     * SIG採用の場合のCソースファイルを返します。
     * @return
     */
    public File getSigAdoptedCSourceFileForServer() {
        // Custom services have no prebuilt files, so null is returned; the seven getters below
        // follow the same pattern, passing true for the server variants and false for the client
        // variants to the file name builder.
        if (!isSigAdopted()) {
            return null;
        }

        String fn = CustomProflieJsonConverter.getOutputCSourceFileName(this, true);
        return BleProfileManager.getInstance().getSigAdoptedServiceSourceFile(fn);
    }

    /**
     * SIG採用の場合のヘッダファイルを返します。
     * @return
     */
    public File getSigAdoptedCHeaderFileForServer() {
        if (!isSigAdopted()) {
            return null;
        }

        String fn = CustomProflieJsonConverter.getOutputHeaderFileName(this, true);
        return BleProfileManager.getInstance().getSigAdoptedServiceSourceFile(fn);
    }

    /**
     * SIG採用の場合のCソースファイルを返します。
     * @return
     */
    public File getSigAdoptedCSourceFileForClient() {
        if (!isSigAdopted()) {
            return null;
        }

        String fn = CustomProflieJsonConverter.getOutputCSourceFileName(this, false);
        return BleProfileManager.getInstance().getSigAdoptedServiceSourceFile(fn);
    }

    /**
     * SIG採用の場合のヘッダファイルを返します。
     * @return
     */
    public File getSigAdoptedCHeaderFileForClient() {
        if (!isSigAdopted()) {
            return null;
        }

        String fn = CustomProflieJsonConverter.getOutputHeaderFileName(this, false);
        return BleProfileManager.getInstance().getSigAdoptedServiceSourceFile(fn);
    }

    /**
     * SIG採用の場合のCソースファイルを返します。
     * @return
     */
    public File getSigAdoptedRecordCSourceFileForServer() {
        if (!isSigAdopted()) {
            return null;
        }

        String fn = CustomProflieJsonConverter.getOutputRecordCSourceFileName(this, true);
        return BleProfileManager.getInstance().getSigAdoptedServiceSourceFile(fn);
    }

    /**
     * SIG採用の場合のヘッダファイルを返します。
     * @return
     */
    public File getSigAdoptedRecordCHeaderFileForServer() {
        if (!isSigAdopted()) {
            return null;
        }

        String fn = CustomProflieJsonConverter.getOutputRecordHeaderFileName(this, true);
        return BleProfileManager.getInstance().getSigAdoptedServiceSourceFile(fn);
    }

    /**
     * SIG採用の場合のCソースファイルを返します。
     * @return
     */
    public File getSigAdoptedRecordCSourceFileForClient() {
        if (!isSigAdopted()) {
            return null;
        }

        String fn = CustomProflieJsonConverter.getOutputRecordCSourceFileName(this, false);
        return BleProfileManager.getInstance().getSigAdoptedServiceSourceFile(fn);
    }

    /**
     * SIG採用の場合のヘッダファイルを返します。
     * @return
     */
    public File getSigAdoptedRecordCHeaderFileForClient() {
        if (!isSigAdopted()) {
            return null;
        }

        String fn = CustomProflieJsonConverter.getOutputRecordHeaderFileName(this, false);
        return BleProfileManager.getInstance().getSigAdoptedServiceSourceFile(fn);
    }

    /**
     * 指定した親情報を持つコピーデータを生成します。
     *
     * @param parent 親データ
     * @param editable 子データを編集可能データとして生成するかどうか
     * @return コピーデータ
     */
    public ServiceData createCopiedData(ProfileData parent, boolean editable) {
        // The copy gets the new parent, so name and abbreviation checks on it compare against the
        // target profile's services.
        ServiceData service = new ServiceData(parent, isSigAdoptedValue);

        // Copy all the property values
        service.serviceDefineFileName = this.serviceDefineFileName;
        service.name = this.name;
        service.abbreviation = this.abbreviation;
        service.description = this.description;
        service.uuid = this.uuid;
        // The set is copied into a new HashSet, so later security-level changes on the copy do not
        // alter the source.
        if (this.auxProperties2Set != null) {
            service.auxProperties2Set = new HashSet<>(this.auxProperties2Set);
        }

        // And also copy all children
        if (this.characteristics != null) {
            // Each characteristic is copied with the copy as its parent and with the requested
            // editable flag.
            List<CharacteristicData> list = this.characteristics.stream()
                    .map((c) -> c.createCopiedData(service, editable)).collect(Collectors.toList());
            service.characteristics = new ArrayList<>(list);
        }
        if (this.errorCodes != null) {
            List<ErrorCodeData> list = this.errorCodes.stream().map(ErrorCodeData::createCopiedData)
                    .collect(Collectors.toList());
            service.errorCodes = new ArrayList<>(list);
        }

        // Only the reference names are copied, so the copy's included services stay empty until
        // updateIncludedServicesFromIncludedRefers is called on it with the target profile's
        // services.
        if (this.includedServiceReferList != null) {
            service.includedServiceReferList = new ArrayList<>(this.includedServiceReferList);
        }

        // Copied explicitly because the constructor would otherwise reset them to server true and
        // client false.
        service.isOutputServerSourceValue = this.isOutputServerSourceValue;
        service.isOutputClientSourceValue = this.isOutputClientSourceValue;

        return service;
    }

    /**
     * プロファイル定義JSONオブジェクトを生成します
     * @return プロファイル定義JSONオブジェクト
     */
    public JSONObject createProfileDefinitionJsonObject() {
        JSONObject serviceObj = new JSONObject();

        // The service is referenced by its definition file name, e.g. "BAS.service.json" for a
        // custom service with abbreviation "BAS".
        serviceObj.put("refer", getServiceDefineFileName());

        // INCLUDED
        ProfileData pd = (ProfileData) getParent();
        List<ServiceData> includedList = getIncludedServices(pd.getServices());
        // The "included" key is written only when at least one included service still exists in
        // the profile.
        if (!includedList.isEmpty()) {
            List<JSONObject> includedJsonObjectList = new ArrayList<>();
            for (ServiceData sd : includedList) {
                JSONObject includedObj = new JSONObject();
                includedObj.put("refer", sd.getServiceDefineFileName());
                includedJsonObjectList.add(includedObj);
            }
            JSONArray includedArray = JSONArray.fromObject(includedJsonObjectList);
            serviceObj.put("included", includedArray);
        }

        // CHARACTERISTICS
        List<JSONObject> list = getCharacteristicList().stream()
                .map(CharacteristicData::createProfileDefinitionJsonObject).collect(Collectors.toList());
        // The "characteristics" key is always written, as an empty array when the service has no
        // characteristics.
        JSONArray array = JSONArray.fromObject(list);
        serviceObj.put("characteristics", array);

        return serviceObj;
    }

    /**
     * サービス定義ファイルに書き込みます
     * @throws IOException
     */
    public void writeToServiceDefinitionFile(File file, boolean forPythonScript) throws IOException {
        // The file is created or overwritten and written as UTF-8; try-with-resources closes the
        // writer, the stream writer and the stream even when building the JSON throws.
        try (FileOutputStream fos = new FileOutputStream(file);
                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                BufferedWriter writer = new BufferedWriter(osw);) {

            //　サービス定義JSONOBjectを生成
            JSONObject serviceObject = createServiceDefinitionJsonObject(forPythonScript);

            // 文字列に変換して、ファイルに出力
            writer.write(serviceObject.toString(4)); //4は可読用のインデント指定
        }
    }

    /**
     * サービス定義用JSONオブジェクトを生成します
     * @param forPythonScript TRUE:Pythonのコード生成スクリプト向けのJSONオブジェクトを生成する
     * @return サービス定義用JSONオブジェクト
     */
    public JSONObject createServiceDefinitionJsonObject(boolean forPythonScript) {
        // Keys in the common section are written for both targets; the block guarded by
        // forPythonScript adds the tool-specific keys only for the tool's own files.
        JSONObject serviceObj = new JSONObject();
        //　サービス基本情報
        serviceObj.put("name", getName());
        // The UUID is written as the JSONArray returned by ProfileUtil, the same conversion that
        // getErrorMessageForUuid uses to detect a malformed UUID.
        serviceObj.put("uuid", ProfileUtil.convertUuidForJsonFile(getUuid()));
        serviceObj.put("abbreviation", getAbbreviation());
        // A null description is written as an empty string so the key is always present.
        serviceObj.put("description", getDescription() != null ? getDescription() : "");

        // 補足特性
        Set<String> auxProp2Set = new HashSet<>(this.getAuxProperties2());
        // Example: stored {"Authentication"} is written as {"Authentication","Encryption"}, while
        // stored {"None","Encryption"} is written as {"None"}; an empty set also gains
        // "Encryption" because it lacks "None".
        if (auxProp2Set.contains("None")) {
            auxProp2Set.remove("Encryption");
        } else {
            // いずれかが選択されている場合は、Encryptionを追加
            auxProp2Set.add("Encryption");
        }
        // The set is a HashSet, so the order of the written aux_properties array is not fixed.
        serviceObj.put("aux_properties", JSONArray.fromObject(auxProp2Set));

        // エラーコード
        List<JSONObject> errorCodesList = getErrorCodeList().stream().map(ErrorCodeData::createServiceDefinitionJsonObject)
                .collect(Collectors.toList());
        serviceObj.put("error_codes", JSONArray.fromObject(errorCodesList));

        // CHARACTERISTICS
        List<JSONObject> list = getCharacteristicList().stream()
                .map(c -> c.createServiceDefinitionJsonObject(forPythonScript)).collect(Collectors.toList());
        JSONArray array = JSONArray.fromObject(list);
        serviceObj.put("characteristics", array);

        //　QE独自情報
        if (!forPythonScript) {
            // INCLUDED
            ProfileData pd = (ProfileData)getParent();
            List<ServiceData> includedList = getIncludedServices(pd.getServices());
            if (!includedList.isEmpty()) {
                List<JSONObject> includedJsonObjectList = new ArrayList<>();
                for (ServiceData sd : includedList) {
                    JSONObject includedObj = new JSONObject();
                    includedObj.put("refer", sd.getServiceDefineFileName());
                    includedJsonObjectList.add(includedObj);
                }
                JSONArray includedArray = JSONArray.fromObject(includedJsonObjectList);
                serviceObj.put("included", includedArray);
            }
            // These four keys let a reload restore the SIG flag, the file name and the two role
            // flags.
            serviceObj.put("qeServiceDataIsSigAdopted", isSigAdopted());
            serviceObj.put("qeServiceDefinitionJsonFileName", getServiceDefineFileName());
            serviceObj.put("qeServiceDataIsOutputServerRole", isOutputServerSource());
            serviceObj.put("qeServiceDataIsOutputClentRole", isOutputClientSource());
        }
        return serviceObj;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setAbbreviation(String name) {
        this.abbreviation = name;
    }

    public String getAbbreviation() {
        return this.abbreviation;
    }

    public void setDescription(String text) {
        this.description = text;
    }

    public String getDescription() {
        return this.description;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return this.uuid;
    }

    /**
     * The contains check leaves the set unchanged for a property already present, which a Set add
     * would also do.
     */
    public void addAuxProperty2(String property) {
        if (!getAuxProperties2Set().contains(property)) {
            getAuxProperties2Set().add(property);
        }
    }

    public void removeAuxPropety2(String property) {
        getAuxProperties2Set().remove(property);
    }

    /**
     * The first matching keyword wins in the order None, Unauthentication, Authentication, Secure
     * Connection; e.g. {"Authentication","Secure Connection"} gives LEVEL3, and a set with none of
     * them gives LEVEL1.
     */
    public BleProfileManager.SecurityLevel getSecurityLevel() {
        BleProfileManager.SecurityLevel level = BleProfileManager.SecurityLevel.LEVEL1;
        Set<String> set = getAuxProperties2();
        if (set.contains("None")) {
            level = BleProfileManager.SecurityLevel.LEVEL1;
        } else if (set.contains("Unauthentication")) {
            level = BleProfileManager.SecurityLevel.LEVEL2;
        } else if (set.contains("Authentication")) {
            level = BleProfileManager.SecurityLevel.LEVEL3;
        } else if (set.contains("Secure Connection")) {
            level = BleProfileManager.SecurityLevel.LEVEL4;
        }
        return level;
    }

    /**
     * All four level keywords are removed first, so after the call exactly one of them is present
     * for LEVEL1 to LEVEL4 while other properties such as "Encryption" are kept.
     */
    public void setSecurityLevel(BleProfileManager.SecurityLevel level) {
        removeAuxPropety2("None");
        removeAuxPropety2("Unauthentication");
        removeAuxPropety2("Authentication");
        removeAuxPropety2("Secure Connection");

        // For any level other than the four listed, no keyword is added and the set ends with no
        // level keyword.
        switch (level) {
        case LEVEL1:
            addAuxProperty2("None");
            break;
        case LEVEL2:
            addAuxProperty2("Unauthentication");
            break;
        case LEVEL3:
            addAuxProperty2("Authentication");
            break;
        case LEVEL4:
            addAuxProperty2("Secure Connection");
            break;
        default:
            break;
        }
    }

    /**
     * Read-only view of the live set: it reflects later changes, and callers must use the add and
     * remove methods to change it.
     */
    public Set<String> getAuxProperties2() {
        return Collections.unmodifiableSet(getAuxProperties2Set());
    }

    public void addCharacteristic(CharacteristicData data) {
        getCharacteristicList().add(data);
    }

    public List<CharacteristicData> getCharacteristics() {
        return Collections.unmodifiableList(getCharacteristicList());
    }

    public void addErrorCode(ErrorCodeData data) {
        getErrorCodeList().add(data);
    }

    public void removeErrorCode(ErrorCodeData data) {
        getErrorCodeList().remove(data);
    }

    public List<ErrorCodeData> getErrorCodes() {
        return Collections.unmodifiableList(getErrorCodeList());
    }

    @Override
    public String getCaption() {
        return name;
    }

    @Override
    public List<IBleProfileDataItem> getChildren() {
        // Only characteristics are children in the tree; error codes are reached through
        // getErrorCodes instead.
        List<IBleProfileDataItem> list = new ArrayList<>();
        list.addAll(getCharacteristicList());
        return Collections.unmodifiableList(list);
    }

    @Override
    public IParentBleProfileDataItem getParent() {
        return parent;
    }

    @Override
    public boolean removeChild(IBleProfileDataItem child) {
        return getCharacteristicList().remove(child);
    }

    @Override
    public boolean addChild(IBleProfileDataItem child) {
        // Only CharacteristicData children can be added; any other item type fails the cast with a
        // ClassCastException.
        return getCharacteristicList().add((CharacteristicData) child);
    }

    /**
     * Lazily creates the list so callers never see null; the list getters below and
     * getAuxProperties2Set follow the same pattern.
     */
    private List<CharacteristicData> getCharacteristicList() {
        if (characteristics == null) {
            characteristics = new ArrayList<>();
        }
        return characteristics;
    }

    @Override
    public boolean canDelete() {
        return true;
    }

    @Override
    public boolean canEdit() {
        // SIG-adopted services are read-only until toCustomService clears the flag.
        return !isSigAdopted();
    }

    private List<ErrorCodeData> getErrorCodeList() {
        if (errorCodes == null) {
            errorCodes = new ArrayList<>();
        }
        return errorCodes;
    }

    private Set<String> getAuxProperties2Set() {
        if (auxProperties2Set == null) {
            auxProperties2Set = new HashSet<>();
        }
        return auxProperties2Set;
    }

    /**
     * サービス定義JSONからインポート時に、一時的にINCLUDEしているサービスファイル名リストを設定します
     * 本メソッドでインポートした一時データは、updateIncludedServicesFromIncludedRefersメソッドでサービスリストとして設定してください。
     * @param list インポートした一時リスト
     */
    public void setIncludedRefers(List<String> list) {
        // The list is stored as given, not copied, so later changes by the caller show up here.
        this.includedServiceReferList = list;
    }

    private List<String> getIncludedRefersList() {
        if (includedServiceReferList == null) {
            includedServiceReferList = new ArrayList<>();
        }
        return includedServiceReferList;
    }

    /**
     * インクルードサービスを更新します。
     * @param existServices not null
     */
    public void updateIncludedServicesFromIncludedRefers(List<ServiceData> existServices){
        // 一旦インクルードを削除
        clearIncludedServices();

        // 追加
        for (int i=0; i<getIncludedRefersList().size(); i++) {
            String refer = getIncludedRefersList().get(i);
            // The first existing service whose definition file name equals the reference is used;
            // references with no match are skipped, so the result may have fewer entries than the
            // list.
            ServiceData sd = existServices.stream().filter(s1 -> s1.getServiceDefineFileName().equals(refer)).findFirst().orElse(null);
            if (sd != null) {
                addIncludedService(sd);
            }
        }
    }

    /**
     * インクルードサービスの状態を最新にします
     * 最新化のために設定されているがサービスが存在しないサービスについては、整合性のために削除します
     * @param existServices not null
     */
    public void updateIncludedServices(List<ServiceData> existServices) {
        // インクルードに存在するがサービスに存在しないデータを抽出して削除
        List<ServiceData> needRemoveList =
                getIncludedServiceList().stream().filter(s-> !existServices.contains(s)).collect(Collectors.toList());
        // Services missing from the given list, compared with equals, are removed from the stored
        // included list.
        for (ServiceData sd : needRemoveList) {
            removeIncludedService(sd);
        }
    }

    /**
     * インクルードを追加します。
     * @param serviceData
     */
    public void addIncludedService(ServiceData serviceData) {
        // The contains check keeps each service at most once in the included list.
        if (!getIncludedServiceList().contains(serviceData)) {
            getIncludedServiceList().add(serviceData);
        }

    }

    /**
     * インクルードを削除します
     * @param serviceData
     */
    public void removeIncludedService(ServiceData serviceData) {
        getIncludedServiceList().remove(serviceData);
    }

    /**
     * インクルードを削除します（全削除）
     */
    private void clearIncludedServices() {
        getIncludedServiceList().clear();
    }

    /**
     * インクルードサービスを取得します。
     * 削除済みのインクルードがあれば取り除き、存在サービスのみ返します。
     * @param existServices not null
     * @return インクルードサービスの一覧
     */
    public List<ServiceData> getIncludedServices(List<ServiceData> existServices) {
        // Filters without changing the stored list, so a service deleted from the profile is
        // hidden here but stays stored until updateIncludedServices runs.
        return getIncludedServiceList().stream().filter(existServices::contains).collect(Collectors.toList());
    }

    @Override
    public boolean moveUp(IBleProfileDataItem child) {
        // Only characteristic children can be reordered; any other item returns false and leaves
        // the list unchanged.
        if (child instanceof CharacteristicData) {
            int index = getCharacteristicList().indexOf(child);
            // The first element (index 0) and absent items (index -1) are rejected; e.g. in
            // [A,B,C] moving B up removes it at 1 and reinserts it at 0, giving [B,A,C].
            if (index > 0 && (index) < getCharacteristicList().size()) {
                getCharacteristicList().remove(index);
                getCharacteristicList().add(index - 1, (CharacteristicData) child);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean moveDown(IBleProfileDataItem child) {
        if (child instanceof CharacteristicData) {
            int index = getCharacteristicList().indexOf(child);
            // The last element and absent items are rejected; e.g. in [A,B,C] moving B down
            // removes it at 1 and reinserts it at 2, giving [A,C,B].
            if (index >= 0 && (index + 1) < getCharacteristicList().size()) {
                getCharacteristicList().remove(index);
                getCharacteristicList().add(index + 1, (CharacteristicData) child);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasError() {
        // The service's own checks run first and stop at the first failure, so children are
        // checked only when the service itself is valid.
        if (hasErrorForName() || hasErrorForUuid() || hasErrorForAbbreviation() || hasErrorForErrorCodes()
                || hasErrorForCommunicationRole()) {
            return true;
        }
        // Error codes are not among the children, so they are only checked through
        // hasErrorForErrorCodes.
        return getChildren().stream().anyMatch(IBleProfileDataItem::hasError);
    }

    public boolean hasErrorForCommunicationRole() {
        if (getErrorMessageForCommunicationRole() != null) {
            return true;
        }
        return false;
    }

    public String getErrorMessageForCommunicationRole() {
        // At least one of the server and client roles must be chosen, or no code would be
        // generated for the service.
        if (!isOutputServerSourceValue && !isOutputClientSourceValue) {
            return MESSAGE_SELECT_CHECKBOX;
        }
        return null;
    }

    public boolean hasErrorForName() {
        if (getErrorMessageForName() != null) {
            return true;
        }
        return false;
    }

    public String getErrorMessageForName() {
        // A blank name such as "   " counts as missing.
        if (getName() == null || getName().trim().isEmpty()) {
            return MESSAGE_INPUT_SERVICE_NAME;
        } else {
            // 同じプロファイルの他のサービスと名称が同じ場合、エラー
            IParentBleProfileDataItem profile = getParent();
            if (profile instanceof ProfileData) {
                List<ServiceData> list = ((ProfileData) profile).getServices();
                for (ServiceData sd : list) {
                    // The identity check skips this service itself, so a service never conflicts
                    // with its own name.
                    if (sd == this) {
                        continue;
                    }

                    // Siblings without a name are skipped, since their own check already reports
                    // the missing name.
                    if (sd.getName() == null) {
                        continue;
                    }

                    // The comparison is exact and case-sensitive, and the name is not trimmed;
                    // "Heart" and "heart " do not conflict.
                    if (sd.getName().equals(getName())) {
                        return MESSAGE_DUPLICATE_SERVICE_NAME;
                    }
                }
            }
        }
        return null;
    }

    public boolean hasErrorForUuid() {
        if (getErrorMessageForUuid() != null) {
            return true;
        }
        return false;
    }

    public String getErrorMessageForUuid() {
        // UUIDは必須
        if (getUuid() == null || getUuid().trim().isEmpty()) {
            return MESSAGE_INPUT_SERVICE_UUID;
        }

        // 形式チェック
        JSONArray uuid = ProfileUtil.convertUuidForJsonFile(getUuid());
        // A null result from the UUID conversion marks a UUID that is present but malformed, which
        // is reported separately from a missing one.
        if (uuid == null) {
            return MESSAGE_ILLEGAL_SERVICE_UUID;
        }
        return null;
    }

    public boolean hasErrorForAbbreviation() {
        if (getErrorMessageForAbbreviation() != null) {
            return true;
        }
        return false;
    }

    public String getErrorMessageForAbbreviation() {
        if (getAbbreviation() == null || getAbbreviation().trim().isEmpty()) {
            return MESSAGE_INPUT_SERVICE_ABBREVIATION;
        } else {
            // 同じプロファイルの他のサービスと略称が同じ場合、エラー
            IParentBleProfileDataItem profile = getParent();
            if (profile instanceof ProfileData) {
                List<ServiceData> list = ((ProfileData) profile).getServices();
                for (ServiceData sd : list) {
                    if (sd == this) {
                        continue;
                    }

                    if (sd.getAbbreviation() == null) {
                        continue;
                    }

                    if (sd.getAbbreviation().equals(getAbbreviation())) {
                        return MESSAGE_DUPLICATE_SERVICE_ABBREVIATION;
                    }
                }
            }
        }
        return null;
    }

    public boolean hasErrorForErrorCodes() {
        if (getErrorMessageForErrorCodes() != null) {
            return true;
        }
        return false;
    }

    public String getErrorMessageForErrorCodes() {
        List<ErrorCodeData> list = getErrorCodeList();

        // すべての項目が名称を持っていることが必要
        List<String> nameList = list.stream().map(ErrorCodeData::getName).collect(Collectors.toList());
        // Missing names are checked before duplicate codes, so a list with both faults reports
        // only the missing name.
        if (nameList.stream().anyMatch(n -> (n == null || n.trim().isEmpty()))) {
            return MESSAGE_NO_NAME_ERROR_CODE_EXISTS;
        }

        // コードは一意
        List<Integer> codeList = list.stream().map(ErrorCodeData::getCode).collect(Collectors.toList());
        // Set.add returns false for a code already seen; e.g. codes [128, 129, 128] report a
        // duplicate at the third entry.
        Set<Integer> set = new HashSet<>();
        for (int i : codeList) {
            if (!set.add(i)) {
                return MESSAGE_DUPLICATE_ERROR_CODE_EXISTS;
            }
        }

        return null;
    }

    @Override
    public boolean isSigAdopted() {
        return isSigAdoptedValue;
    }

    public void toCustomService() {
        // Clearing the flag makes the service editable and switches its definition file name to
        // the abbreviation-based form.
        this.isSigAdoptedValue = false;
        // Example: a SIG-adopted service named "Battery Service" with abbreviation "BAS" becomes
        // "Battery Service2" and "BAS2", so its definition file name becomes "BAS2.service.json".
        this.setName(this.getName() + "2"); //同一プロファイル内に同じサービスがある場合、サービスの一意性チェックでエラーになるため
        this.setAbbreviation(this.getAbbreviation() + "2"); //同一プロファイル内に同じサービスがある場合、サービスの一意性チェックでエラーになるため
    }

    /**
     * SIG 採用 かつ GAPサービス(0x1800)かどうか
     * @return TRUE：SIG採用のGAPサービス
     */
    public boolean isSigAdoptedGapService() {
        // The UUID is read only for SIG-adopted services and compared ignoring case, so "0X1800"
        // also matches.
        if (isSigAdopted() && getUuid().equalsIgnoreCase("0x1800")) {
            return true;
        }
        return false;
    }

    /**
     * SIG 採用 かつ GATTサービス(0x1801)かどうか
     * @return TRUE：SIG採用のGATTサービス
     */
    public boolean isSigAdoptedGattService() {
        if (isSigAdopted() && getUuid().equalsIgnoreCase("0x1801")) {
            return true;
        }
        return false;
    }

    public String getServiceDefineFileName() {
        // SIG-adopted services use the stored file name, which is null until
        // setServiceDefineFileName is called.
        if (isSigAdopted()) {
            return this.serviceDefineFileName;
        }

        //　カスタムサービスの場合には、略称+".service.json"
        return getAbbreviation() + ".service.json";
    }

    public void setServiceDefineFileName(String serviceDefineFileName) {
        this.serviceDefineFileName = serviceDefineFileName;
    }

    public File getSigAdoptedServiceDefinitionFile() {
        String fn = getServiceDefineFileName();
        // Null is returned for custom services and for SIG-adopted services with no stored file
        // name.
        if (!isSigAdopted() || fn == null || fn.isEmpty()) {
            return null;
        }
        return BleProfileManager.getInstance().getSigAdoptedServiceSourceFile(fn);
    }

    private List<ServiceData> getIncludedServiceList() {
        if (includedServiceList == null) {
            includedServiceList = new ArrayList<>();
        }
        return includedServiceList;
    }

}
