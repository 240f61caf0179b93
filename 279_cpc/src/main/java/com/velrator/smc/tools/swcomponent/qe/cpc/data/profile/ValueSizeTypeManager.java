/*
 * Translates between C type-name strings, the ValueSizeType constants that carry their byte sizes,
 * and display captions, all from one lazily created shared instance. Each lookup table is built by
 * its own getter on first use and then kept in a field, so every method reaches the tables through
 * those getters rather than through the fields. The reverse table from constant to key is derived
 * from the key-to-constant table. The caption table and the ordered key list are written out
 * separately and have to be kept in step with it by hand. Lookups with a key or constant that is
 * not present return null.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.profile;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is class to ValueSizeTypeManager
 *
 */
public class ValueSizeTypeManager {

    /** The instance */
    private static ValueSizeTypeManager instance;

    /**
     * Instantiates a new ValueSizeTypeManager
     */
    private ValueSizeTypeManager() {
    }

    // ---------------------------------------------------------------------------------
    // Attribute
    // ---------------------------------------------------------------------------------
    /** KEY_BOOL */
    private static final String KEY_BOOL = "bool";
    /** KEY_CHAR */
    private static final String KEY_CHAR = "char";
    /** KEY_UINT8 */
    private static final String KEY_UINT8 = "uint8_t";
    /** KEY_UINT16 */
    private static final String KEY_UINT16 = "uint16_t";
    /** KEY_UINT32 */
    private static final String KEY_UINT32 = "uint32_t";
    /** KEY_INT8 */
    private static final String KEY_INT8 = "int8_t";
    /** KEY_INT16 */
    private static final String KEY_INT16 = "int16_t";
    /** KEY_INT32 */
    private static final String KEY_INT32 = "int32_t";
    /** KEY_SFLOAT */
    private static final String KEY_SFLOAT = "st_ble_ieee11073_sfloat_t";
    /** KEY_FLOAT */
    private static final String KEY_FLOAT = "st_ble_ieee11073_float_t";
    /** KEY_DATE_TIME */
    private static final String KEY_DATE_TIME = "st_ble_date_time_t";
    /** KEY_DEV_ADDRESS */
    private static final String KEY_DEV_ADDRESS = "st_ble_dev_addr_t";
    /** st_ble_seq_data_t */
    public static final String KEY_SEQ_DATA = "st_ble_seq_data_t";
    /** struct */
    private static final String KEY_STRUCT = "struct";

    /** TEXT_BOOL */
    private static final String TEXT_BOOL = "bool";
    /** TEXT_CHAR */
    private static final String TEXT_CHAR = "char";
    /** TEXT_UINT8 */
    private static final String TEXT_UINT8 = "uint8_t";
    /** TEXT_UINT16 */
    private static final String TEXT_UINT16 = "uint16_t";
    /** TEXT_UINT32 */
    private static final String TEXT_UINT32 = "uint32_t";
    /** TEXT_INT8 */
    private static final String TEXT_INT8 = "int8_t";
    /** TEXT_INT16 */
    private static final String TEXT_INT16 = "int16_t";
    /** TEXT_INT32 */
    private static final String TEXT_INT32 = "int32_t";
    /** TEXT_SFLOAT */
    private static final String TEXT_SFLOAT = "st_ble_ieee11073_sfloat_t";
    /** TEXT_FLOAT */
    private static final String TEXT_FLOAT = "st_ble_ieee11073_float_t";
    /** TEXT_DATE_TIME */
    private static final String TEXT_DATE_TIME = "st_ble_date_time_t";
    /** TEXT_DEV_ADDRESS */
    private static final String TEXT_DEV_ADDRESS = "st_ble_dev_addr_t";
    /** st_ble_seq_data_t */
    private static final String TEXT_SEQ_DATA = "st_ble_seq_data_t";
    /** struct */
    private static final String TEXT_STRUCT = "struct";

    /** The valueSizeTypeKeyList */
    private List<String> valueSizeTypeKeyList;
    /** The characteristicSizeTypeMap */
    private Map<String, ValueSizeType> characteristicSizeTypeMap;
    /** The characteristicSizeTypeKeyMap */
    private Map<ValueSizeType, String> characteristicSizeTypeKeyMap;
    /** The characteristicSizeTypeCaptionMap */
    private Map<String, String> characteristicSizeTypeCaptionMap;

    // ---------------------------------------------------------------------------------
    // Method
    // ---------------------------------------------------------------------------------
    /**
     * Get size type
     *
     * @param key the text
     * @return the ValueSizeType
     */
    public ValueSizeType getSizeType(String key) {
        // Exact, case-sensitive match against the 14 keys: "uint16_t" gives UINT16, whose size is
        // 2, while "UINT16_T", an unknown name or null gives null.
        return getCharacteristicSizeTypeMap().get(key);
    }

    /**
     * Get size type key
     *
     * @param type the ValueSizeType
     * @return the text
     */
    public String getSizeTypeKey(ValueSizeType type) {
        // Resolves through the EnumMap built from the forward table, so each of the 14 constants
        // has a key; for example, DATE_TIME gives "st_ble_date_time_t", and a null type gives
        // null.
        return getCharacteristicSizeTypeKeyMap().get(type);
    }

    /**
     * Get size type text
     *
     * @param key the text
     * @return the text
     */
    public String getSizeTypeText(String key) {
        // Every key currently maps to a caption with the same characters, so a known key returns
        // its own text and an unknown or null key returns null.
        return getCharacteristicSizeTypeCaptionMap().get(key);
    }

    /**
     * Get size type text
     *
     * @param type the ValueSizeType
     * @return the text
     */
    public String getSizeTypeText(ValueSizeType type) {
        // Two-step lookup, constant to key and then key to caption; for example, SFLOAT gives
        // "st_ble_ieee11073_sfloat_t", which then gives the same caption text.
        String key = getSizeTypeKey(type);
        // If the first step yields null, the caption table is queried with a null key, and a
        // HashMap answers that with null.
        return getSizeTypeText(key);
    }

    /**
     * Gets the valueSizeTypeKeyList
     *
     * @return the valueSizeTypeKeyList
     */
    public List<String> getValueSizeTypeKeyList() {
        // Built on the first call, and the same list object is returned afterwards, so an element
        // replaced with set is seen by every later caller.
        if (valueSizeTypeKeyList == null) {
            // Arrays.asList gives a fixed-size list, so add or remove throws
            // UnsupportedOperationException. Its order, with FLOAT before SFLOAT, is the order
            // callers receive and differs from the enum's declaration order.
            valueSizeTypeKeyList = Arrays.asList(KEY_BOOL, KEY_CHAR, KEY_UINT8, KEY_UINT16, KEY_UINT32, KEY_INT8,
                    KEY_INT16, KEY_INT32, KEY_FLOAT, KEY_SFLOAT, KEY_DATE_TIME, KEY_DEV_ADDRESS, KEY_SEQ_DATA, KEY_STRUCT);
        }
        return valueSizeTypeKeyList;
    }

    /**
     * Gets the characteristicSizeTypeMap
     *
     * @return the characteristicSizeTypeMap
     */
    private Map<String, ValueSizeType> getCharacteristicSizeTypeMap() {
        // Filled once, and it is the single source from which the reverse EnumMap is derived, so a
        // new type needs its entry here as well as in the caption table and the key list.
        if (characteristicSizeTypeMap == null) {
            characteristicSizeTypeMap = new HashMap<String, ValueSizeType>();
            characteristicSizeTypeMap.put(KEY_BOOL, ValueSizeType.BOOL);
            characteristicSizeTypeMap.put(KEY_CHAR, ValueSizeType.CHAR);
            characteristicSizeTypeMap.put(KEY_UINT8, ValueSizeType.UINT8);
            characteristicSizeTypeMap.put(KEY_UINT16, ValueSizeType.UINT16);
            characteristicSizeTypeMap.put(KEY_UINT32, ValueSizeType.UINT32);
            characteristicSizeTypeMap.put(KEY_INT8, ValueSizeType.INT8);
            characteristicSizeTypeMap.put(KEY_INT16, ValueSizeType.INT16);
            characteristicSizeTypeMap.put(KEY_INT32, ValueSizeType.INT32);
            characteristicSizeTypeMap.put(KEY_SFLOAT, ValueSizeType.SFLOAT);
            characteristicSizeTypeMap.put(KEY_FLOAT, ValueSizeType.FLOAT);
            characteristicSizeTypeMap.put(KEY_DATE_TIME, ValueSizeType.DATE_TIME);
            characteristicSizeTypeMap.put(KEY_DEV_ADDRESS, ValueSizeType.DEV_ADDRESS);
            // SEQ_DATA and STRUCT have size -1 in ValueSizeType, so a caller using getSize on them
            // receives -1 rather than a byte count.
            characteristicSizeTypeMap.put(KEY_SEQ_DATA, ValueSizeType.SEQ_DATA);
            characteristicSizeTypeMap.put(KEY_STRUCT, ValueSizeType.STRUCT);
        }
        return characteristicSizeTypeMap;
    }

    /**
     * Gets the characteristicSizeTypeCaptionMap
     *
     * @return the characteristicSizeTypeCaptionMap
     */
    private Map<String, String> getCharacteristicSizeTypeCaptionMap() {
        // Kept separate from the type table, so a key present there but missing here makes
        // getSizeTypeText return null for that type.
        if (characteristicSizeTypeCaptionMap == null) {
            characteristicSizeTypeCaptionMap = new HashMap<String, String>();
            characteristicSizeTypeCaptionMap.put(KEY_BOOL, TEXT_BOOL);
            characteristicSizeTypeCaptionMap.put(KEY_CHAR, TEXT_CHAR);
            characteristicSizeTypeCaptionMap.put(KEY_UINT8, TEXT_UINT8);
            characteristicSizeTypeCaptionMap.put(KEY_UINT16, TEXT_UINT16);
            characteristicSizeTypeCaptionMap.put(KEY_UINT32, TEXT_UINT32);
            characteristicSizeTypeCaptionMap.put(KEY_INT8, TEXT_INT8);
            characteristicSizeTypeCaptionMap.put(KEY_INT16, TEXT_INT16);
            characteristicSizeTypeCaptionMap.put(KEY_INT32, TEXT_INT32);
            characteristicSizeTypeCaptionMap.put(KEY_SFLOAT, TEXT_SFLOAT);
            characteristicSizeTypeCaptionMap.put(KEY_FLOAT, TEXT_FLOAT);
            characteristicSizeTypeCaptionMap.put(KEY_DATE_TIME, TEXT_DATE_TIME);
            characteristicSizeTypeCaptionMap.put(KEY_DEV_ADDRESS, TEXT_DEV_ADDRESS);
            characteristicSizeTypeCaptionMap.put(KEY_SEQ_DATA, TEXT_SEQ_DATA);
            characteristicSizeTypeCaptionMap.put(KEY_STRUCT, TEXT_STRUCT);
        }
        return characteristicSizeTypeCaptionMap;
    }

    /**
     * Gets the characteristicSizeTypeKeyMap
     *
     * @return the characteristicSizeTypeKeyMap
     */
    private Map<ValueSizeType, String> getCharacteristicSizeTypeKeyMap() {
        if (characteristicSizeTypeKeyMap == null) {
            // EnumMap needs the enum class up front, keeps entries in declaration order and
            // accepts no null key.
            characteristicSizeTypeKeyMap = new EnumMap<ValueSizeType, String>(ValueSizeType.class);
            // Calls the forward getter, so that table is built first if needed. Its 14 values all
            // differ, so each constant receives exactly one key; if two keys ever shared a
            // constant, the one visited last in HashMap order would win.
            for (Map.Entry<String, ValueSizeType> e : getCharacteristicSizeTypeMap().entrySet()) {
                characteristicSizeTypeKeyMap.put(e.getValue(), e.getKey());
            }
        }
        return characteristicSizeTypeKeyMap;
    }

    // ---------------------------------------------------------------------------------
    // Static Method
    // ---------------------------------------------------------------------------------
    /**
     * Gets the instance
     *
     * @return the instance
     */
    public static ValueSizeTypeManager getInstance() {
        // Created on the first call and reused afterwards; the private constructor leaves every
        // table null until its getter runs.
        if (instance == null) {
            instance = new ValueSizeTypeManager();
        }
        return instance;
    }
}
