/*
 * Models one descriptor of a characteristic in an editable BLE profile: its name, abbreviation,
 * UUID, two property sets, a value and a tree of FieldData entries. The value is stored either as
 * text or as a list of byte values. setValueText rebuilds that list from the fields, and
 * setFieldValues pushes bytes back into the fields. Each getErrorMessageFor* method checks one
 * aspect and returns a message constant or null, and hasError chains them. Name and abbreviation
 * checks compare against sibling descriptors reached through a CharacteristicData parent, and two
 * JSON builders serialize the same state for a profile definition and a service definition.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.profile;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class DescriptorData implements IBleProfileDataItem
{
    /**
     * Each of these messages is returned unchanged by one of the getErrorMessageFor* methods
     * below.
     */
    private static final String MESSAGE_INPUT_DESCRIPTOR_NAME = Messages.E_QE002_0014;
    private static final String MESSAGE_INPUT_DESCRIPTOR_UUID = Messages.E_QE002_0015;
    private static final String MESSAGE_ILLEGAL_DESCRIPTOR_UUID = Messages.E_QE002_0016;
    private static final String MESSAGE_INPUT_DESCRIPTOR_ABBREVIATION = Messages.E_QE002_0017;
    private static final String MESSAGE_INPUT_FIELD_NAME = Messages.E_QE002_0011;
    private static final String MESSAGE_INPUT_ENUMERATION_NAME = Messages.E_QE002_0012;
    private static final String MESSAGE_ILLEGAL_VALUE = Messages.E_QE002_0018;
    private static final String MESSAGE_DUPLICATE_NAME = Messages.E_QE002_0019;
    private static final String MESSAGE_DUPLICATE_ABBREVIATION = Messages.E_QE002_0020;
    private static final String MESSAGE_ADD_STRUCT = Messages.E_QE002_0036;
    private static final String MESSAGE_SELECT_CHECKBOX = Messages.E_QE002_0037;
    private static final String MESSAGE_ADD_FIELDS = Messages.E_QE002_0038;
    private static final String MESSAGE_DUPLICATE_DESCRIPTOR_NAME = Messages.E_QE002_0044;
    private static final String MESSAGE_DUPLICATE_DESCRIPTOR_ABBREVIATION = Messages.E_QE002_0045;
    private static final String MESSAGE_ILLEGAL_VALUE_DBSIZE = Messages.E_QE002_0046;
    private static final String MESSAGE_OVER_DBSIZE = Messages.E_QE002_0047;

    /**
     * Owner of this descriptor; sibling lookups and the SIG-adopted flag use it only when it is a
     * CharacteristicData.
     */
    private IParentBleProfileDataItem parent;
    private String name;
    private String abbreviation;
    private String description;
    private String uuid;
    /**
     * Both property sets are created lazily by getPropertySet and getAuxProperties1Set, so null
     * here just means nothing has been added yet.
     */
    private Set<String> properties;
    private Set<String> auxProperties1;
    /**
     * valueText and valueList are kept mutually exclusive by setValueByText and setValueByIntList;
     * a non-null valueText takes precedence in getValue and in the JSON output.
     */
    private String valueText;
    private List<Integer> valueList;
    /**
     * Text as typed; within this class it is only validated by getErrorMessageForValue and never
     * turned into valueText or valueList.
     */
    private String valueRawInputText;
    private int dbSize;
    /**
     * Set when updateDbSize computes a size from the fields, so the first update that finds a
     * SEQ_DATA field clears the size once instead of on every call.
     */
    private boolean needResetDbSizeForSeqData;
    private List<FieldData> fields;

    public DescriptorData (IParentBleProfileDataItem parent)
    {
        this.parent = parent;
    }

    /**
     * Builds a descriptor owned by parent; the property sets and value list are new collections,
     * and each field is copied through FieldData.createCopiedData(null). valueRawInputText and
     * needResetDbSizeForSeqData are not copied, so the copy starts with null and false.
     */
    public DescriptorData createCopiedData (CharacteristicData parent, boolean editable)
    {
        DescriptorData desc = new DescriptorData (parent);
        desc.name = this.name;
        desc.abbreviation = this.abbreviation;
        desc.description = this.description;
        desc.uuid = this.uuid;
        desc.auxProperties1 = this.auxProperties1 != null ? new HashSet<> (this.auxProperties1) : null;
        desc.properties = this.properties != null ? new HashSet<> (this.properties) : null;
        desc.dbSize = this.dbSize;
        desc.valueText = this.valueText;
        desc.valueList = this.valueList != null ? new ArrayList<> (this.valueList) : null;
        if (this.fields != null)
        {
            List<FieldData> list = this.fields.stream ()
                                             .map (f -> f.createCopiedData (null))
                                             .collect (Collectors.toList ());
            desc.fields = new ArrayList<> (list);
        }
        return desc;
    }

    public JSONObject createProfileDefinitionJsonObject ()
    {
        JSONObject obj = new JSONObject ();
        obj.put ("name", getName ());
        obj.put ("value", getValue ());
        // db_size is written only when positive, so a size of 0, as left by the SEQ_DATA reset in
        // updateDbSize, omits the key.
        if (getDbSize () >= 1)
        {
            obj.put ("db_size", getDbSize ());
        }
        return obj;
    }

    @SuppressWarnings("unchecked")
    public JSONObject createServiceDefinitionJsonObject (boolean forPythonScript)
    {
        JSONObject descObj = new JSONObject ();

        descObj.put ("name", getName ());
        descObj.put ("abbreviation", getAbbreviation ());
        descObj.put ("uuid", ProfileUtil.convertUuidForJsonFile (getUuid ()));
        // A null description is written as an empty string so the key is always present.
        descObj.put ("description", getDescription () != null ? getDescription () : "");

        descObj.put ("aux_properties", ProfileUtil.createPropertiesJsonObject (getAuxProperties1 ()));
        descObj.put ("properties", ProfileUtil.createPropertiesJsonObject (getProperties ()));
        // Text values are written as a plain string; otherwise the byte list becomes a JSON array
        // of hex strings from ProfileUtil.valueListToHexString.
        if (this.valueText != null)
        {
            descObj.put ("value", this.valueText);
        }
        else
        {
            List<String> vl = ProfileUtil.valueListToHexString (this.valueList);
            descObj.put ("value", JSONArray.fromObject (vl));
        }
        descObj.put ("db_size", getDbSize ());

        // getFieldList creates the list if it was null; the fields key is only added when at least
        // one field exists.
        List<JSONObject> list = getFieldList ().stream ()
                                           .map (f -> f.createServiceDefinitionJsonObject (forPythonScript))
                                           .collect (Collectors.toList ());
        if (!list.isEmpty ())
        {
            JSONArray array = JSONArray.fromObject (list);
            descObj.put ("fields", array);
        }

        return descObj;
    }

    @Override
    public void setName (String name)
    {
        this.name = name;
    }
    public String getName ()
    {
        return this.name;
    }
    public void setUuid (String uuid)
    {
        this.uuid = uuid;
    }
    public String getUuid ()
    {
        return this.uuid;
    }
    public void setDbSize (int size)
    {
        dbSize = size;
    }
    public int getDbSize ()
    {
        return this.dbSize;
    }
    /**
     * Without a SEQ_DATA field, dbSize becomes the sum of the top-level field sizes capped at 512;
     * for example, sizes 300 and 300 give 600, stored as 512. With a SEQ_DATA field, the size is
     * left alone, except that it is set to 0 once when the previous update took the non-SEQ
     * branch. Because the flag starts false, a descriptor whose first update already sees SEQ_DATA
     * keeps its current size.
     */
    public void updateDbSize ()
    {
        List<FieldData> fdList = getFields ();
        int sum = 0;
        for (FieldData fd : fdList)
        {
            sum += fd.getDbSize ();
        }
        if (hasSeqData())
        {
            if (this.needResetDbSizeForSeqData)
            {
                this.needResetDbSizeForSeqData = false;
                setDbSize (0);
            }
        }
        else
        {
            if (sum > 512)
            {
                sum = 512;
            }
            setDbSize (sum);
            this.needResetDbSizeForSeqData = true;
        }
    }

    public void setAbbreviation (String abbreviation)
    {
        this.abbreviation = abbreviation;
    }
    public String getAbbreviation ()
    {
        return this.abbreviation;
    }

    public void setDescription (String description)
    {
        this.description = description;
    }
    public String getDescription ()
    {
        return this.description;
    }

    /**
     * Stores the list as given rather than copying it, and clears the text form.
     */
    public void setValueByIntList (List<Integer> value)
    {
        this.valueList = value;
        this.valueText = null;
    }
    /**
     * Stores the text form and drops any byte list.
     */
    public void setValueByText (String value)
    {
        this.valueText = value;
        this.valueList = null;
    }
    public void setValueRawText (String rawText)
    {
        this.valueRawInputText = rawText;
    }
    public String getValueRawText ()
    {
        return this.valueRawInputText;
    }
    /**
     * @return List or String
     */
    public Object getValue ()
    {
        // Text wins if set. Otherwise a null list is replaced by an empty one, so calling this on
        // a fresh descriptor changes valueList from null to an empty list.
        if (valueText != null)
        {
            return valueText;
        }
        else if (valueList == null)
        {
            this.valueList = new ArrayList<Integer> ();
        }
        return valueList;
    }

    public void addProperty (String property)
    {
        if (!getPropertySet ().contains (property))
        {
            getPropertySet ().add (property);
        }
    }
    public void removePropeties (String property)
    {
        getPropertySet ().remove (property);
    }
    /**
     * Read-only view backed by the live set, so later addProperty and removePropeties calls show
     * through it.
     */
    public Set<String> getProperties ()
    {
        return Collections.unmodifiableSet (getPropertySet ());
    }

    public void addAuxProperties1 (String property)
    {
        if (!getAuxProperties1Set ().contains (property))
        {
            getAuxProperties1Set ().add (property);
        }
    }
    public void removeAuxProperties1 (String property)
    {
        getAuxProperties1Set ().remove (property);
    }
    public Set<String> getAuxProperties1 ()
    {
        return Collections.unmodifiableSet (getAuxProperties1Set ());
    }

    public void addField (FieldData data)
    {
        getFieldList ().add (data);
    }
    /**
     * An index outside the list throws IndexOutOfBoundsException from the underlying ArrayList.
     */
    public void removeField (int index)
    {
        getFieldList ().remove (index);
    }
    public void removeField (FieldData data)
    {
        getFieldList ().remove (data);
    }
    /**
     * Read-only view of the live list; changes must go through addField and removeField.
     */
    public List<FieldData> getFields ()
    {
        return Collections.unmodifiableList (getFieldList ());
    }

    @Override
    public String getCaption ()
    {
        return this.name;
    }

    @Override
    public IParentBleProfileDataItem getParent ()
    {
        return this.parent;
    }

    /**
     * A descriptor that reports SIG-adopted through its parent characteristic can be neither
     * deleted nor edited.
     */
    @Override
    public boolean canDelete ()
    {
        return !isSigAdopted();
    }

    @Override
    public boolean canEdit ()
    {
        return !isSigAdopted();
    }

    /**
     * Fields can be added only while no top-level field has SEQ_DATA format.
     */
    public boolean canNewField ()
    {
        return !hasSeqData();
    }

    /**
     * Returns false only when the descriptor is neither SIG-adopted nor holding a SEQ_DATA field;
     * either condition alone makes it true.
     */
    public boolean canInputDbSize ()
    {
        if (!isSigAdopted ()  && !hasSeqData())
        {
            return false;
        }

        return true;
    }

    private boolean hasSeqData()
    {
        // Only top-level fields are examined, and each must have a non-null format for equals to
        // be called.
        return getFields ().stream ().anyMatch (f -> f.getFormat ().equals (ValueSizeType.SEQ_DATA));
    }

    private Set<String> getPropertySet ()
    {
        if (this.properties == null)
        {
            this.properties = new HashSet<> ();
        }
        return this.properties;
    }

    private Set<String> getAuxProperties1Set ()
    {
        if (this.auxProperties1 == null)
        {
            this.auxProperties1 = new HashSet<> ();
        }
        return this.auxProperties1;
    }

    private List<FieldData> getFieldList ()
    {
        if (this.fields == null)
        {
            this.fields = new ArrayList<> ();
        }
        return this.fields;
    }

    @Override
    public boolean hasError ()
    {
        // The checks short-circuit in this order, so a name error stops the later checks from
        // running.
        if (hasErrorForName () ||
                hasErrorForUuid () ||
                hasErrorForAbbreviation () ||
                hasErrorForValue () ||
                hasErrorForFields () ||
                hasErrorForProperities () ||
                hasErrorForValueDbsize ()
                )
        {
            return true;
        }
        return false;
    }

    /*
     * Name
     */
    public boolean hasErrorForName ()
    {
        if (getErrorMessageForName () != null)
        {
            return true;
        }
        return false;
    }
    /**
     * A null or blank name gives the input message. Otherwise, under a CharacteristicData parent,
     * the name must differ from every other descriptor, skipping this instance by identity. The
     * comparison is exact and untrimmed, so "A" and "A " are not duplicates.
     */
    public String getErrorMessageForName ()
    {
        if (getName() == null ||
                getName ().trim ().isEmpty ()
                )
        {
            return MESSAGE_INPUT_DESCRIPTOR_NAME;
        }
        IParentBleProfileDataItem chracteristic = getParent ();
        if (chracteristic instanceof CharacteristicData)
        {
            List<DescriptorData> list = ((CharacteristicData)chracteristic).getDescriptors ();
            for (DescriptorData dd : list)
            {
                if (dd == this)
                {
                    continue;
                }
                if (dd.getName() != null &&
                        dd.getName ().equals (getName ())
                        )
                {
                    return MESSAGE_DUPLICATE_DESCRIPTOR_NAME;
                }
            }
        }
        return null;
    }

    /*
     * UUID
     */
    public boolean hasErrorForUuid ()
    {
        if (getErrorMessageForUuid () != null)
        {
            return true;
        }
        return false;
    }

    public String getErrorMessageForUuid ()
    {
        if (getUuid () == null ||
                getUuid ().trim ().isEmpty ()
                )
        {
            return MESSAGE_INPUT_DESCRIPTOR_UUID;
        }
        // A non-blank UUID that ProfileUtil.convertUuidForJsonFile cannot convert (returns null)
        // is reported as illegal rather than missing.
        if (ProfileUtil.convertUuidForJsonFile (getUuid ()) == null)
        {
            return MESSAGE_ILLEGAL_DESCRIPTOR_UUID;
        }
        return null;
    }

    /*
     * Abbreviation
     */
    public boolean hasErrorForAbbreviation ()
    {
        if (getErrorMessageForAbbreviation () != null)
        {
            return true;
        }
        return false;
    }

    public String getErrorMessageForAbbreviation ()
    {
        if (getAbbreviation() == null ||
                getAbbreviation ().trim ().isEmpty ()
                )
        {
            return MESSAGE_INPUT_DESCRIPTOR_ABBREVIATION;
        }
        // Same sibling scan as for the name, applied to abbreviations with the same exact
        // comparison.
        IParentBleProfileDataItem chracteristic = getParent ();
        if (chracteristic instanceof CharacteristicData)
        {
            List<DescriptorData> list = ((CharacteristicData)chracteristic).getDescriptors ();
            for (DescriptorData dd : list)
            {
                if (dd == this)
                {
                    continue;
                }
                if (dd.getAbbreviation() != null &&
                        dd.getAbbreviation ().equals (getAbbreviation ())
                        )
                {
                    return MESSAGE_DUPLICATE_DESCRIPTOR_ABBREVIATION;
                }
            }
        }
        return null;
    }

    /*
     * Properties
     */
    public boolean hasErrorForProperities ()
    {
        if (getErrorMessageForProperities () != null)
        {
            return true;
        }
        return false;
    }
    public String getErrorMessageForProperities ()
    {
        // Reads the field directly so no empty set is created; null and empty both mean no
        // property is selected.
        if (this.properties == null ||
                this.properties.isEmpty ()
                )
        {
            return MESSAGE_SELECT_CHECKBOX;
        }
        return null;
    }

    /*
     * Value
     */
    public boolean hasErrorForValue ()
    {
        if (getErrorMessageForValue () != null)
        {
            return true;
        }
        return false;
    }
    /**
     * Raw text that both starts and ends with a double quote, such as "abc", is taken as a string
     * and not parsed. Any other raw text must parse as a comma-separated integer list, and any
     * exception from the parser is logged and mapped to the illegal-value message. No raw text
     * means no error.
     */
    public String getErrorMessageForValue ()
    {
        try
        {
            if ( getValueRawText () != null )
            {
                String s = getValueRawText().trim();
                if (!s.startsWith("\"") || !s.endsWith("\""))
                {
                    ProfileUtil.toIntegerListFromCommaSeparatedText( s );
                }
            }
        }
        catch (Exception ex)
        {
            CpcPlugin.logException (ex);
            return MESSAGE_ILLEGAL_VALUE;
        }
        return null;
    }

    /*
     * DB size
     */
    public String getErrorMessageForValueDbsize ()
    {
        // Text is measured in UTF-8 bytes, not characters: "aé" is 3 bytes, so a dbSize of 2
        // fails. A byte list is measured by element count, and with neither form set there is no
        // error.
        if (this.valueText != null)
        {
            if (getDbSize() < this.valueText.getBytes(StandardCharsets.UTF_8).length)
            {
                return MESSAGE_ILLEGAL_VALUE_DBSIZE;
            }
        }
        else
        {
            if (this.valueList != null)
            {
                if (getDbSize() < this.valueList.size())
                {
                    return MESSAGE_ILLEGAL_VALUE_DBSIZE;
                }
            }
        }
        return null;
    }

    public boolean hasErrorForValueDbsize ()
    {
        if (getErrorMessageForValueDbsize () != null)
        {
            return true;
        }
        return false;
    }

    /*
     * Field
     */
    public boolean hasErrorForFields ()
    {
        if (getErrorMessageForFields () != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Returns the first failing check in this order: no fields at any depth; a blank field name at
     * any depth; a blank enumeration name at any depth; duplicate top-level names, then duplicates
     * among each field's children or enumerations; duplicate non-empty abbreviations at top level,
     * then per field; an empty STRUCT or a running top-level size over 512; and finally any field
     * reporting a value error.
     */
    public String getErrorMessageForFields ()
    {
        List<FieldData> list = new ArrayList<> ();

        // Flattens the tree so that each top-level field is followed by all its descendants, depth
        // first.
        for (FieldData fd : getFieldList ())
        {
            list.addAll (getAllFieldsRecursive(fd));
        }

        if (list.isEmpty ())
        {
            return MESSAGE_ADD_FIELDS;
        }

        // Names are trimmed before the emptiness test, so a name of spaces counts as missing.
        if (list.stream().anyMatch (f -> f.getName() == null || f.getName().trim().isEmpty()))
        {
            return MESSAGE_INPUT_FIELD_NAME;
        }

        List<EnumerationData> enumList = new ArrayList<> ();

        for (FieldData fd : getFieldList ())
        {
            enumList.addAll (getAllEnumerationsRecursive(fd));
        }

        if (enumList.stream().anyMatch (e -> e.getName() == null || e.getName().trim().isEmpty()))
        {
            return MESSAGE_INPUT_ENUMERATION_NAME;
        }

        // Compares the count of fields with the count of distinct names; two top-level fields both
        // named X give 2 against 1 and fail.
        if (getFieldList ().size () != getFieldList ().stream ().map (FieldData::getName ).distinct ().count ())
        {
            return MESSAGE_DUPLICATE_NAME;
        }

        // Applied to every flattened field, this covers duplicates among siblings at each nesting
        // level.
        if (list.stream ().anyMatch (f -> hasDuplicateNameField (f) || hasDuplicateNameEnumeration (f)))
        {
            return MESSAGE_DUPLICATE_NAME;
        }

        // Fields with null or empty abbreviations are left out of both counts, so several fields
        // without an abbreviation are not duplicates.
        if (getFieldList ().stream().filter (f -> f.getAbbreviation () != null && !f.getAbbreviation ().isEmpty ()).count () !=
                getFieldList ().stream().filter (f -> f.getAbbreviation () != null && !f.getAbbreviation ().isEmpty ())
                .map (FieldData::getAbbreviation ).distinct ().count ())
        {
            return MESSAGE_DUPLICATE_ABBREVIATION;
        }
        if (list.stream ().anyMatch (this::hasDuplicateAbbreviationField))
        {
            return MESSAGE_DUPLICATE_ABBREVIATION;
        }

        // Only top-level fields are summed, and a field's STRUCT check comes before its size is
        // added. For example, sizes 200, 200 and 200 reach 600 at the third field and return the
        // over-size message.
        int sum = 0;
        for (FieldData fd : getFieldList ())
        {
            if (fd.getFormat () == ValueSizeType.STRUCT)
            {
                if(fd.getFields().isEmpty())
                {
                    return MESSAGE_ADD_STRUCT;
                }
            }
            sum += fd.getDbSize ();
            if (sum > 512)
            {

                return MESSAGE_OVER_DBSIZE;
            }
        }

        // Value errors are checked on every field at any depth through the flattened list.
        if (list.stream ().anyMatch (f -> f.hasErrorForValue ()))
        {
            return MESSAGE_ILLEGAL_VALUE;
        }

        return null;
    }

    /**
     * Looks only at the direct children of field; callers reach deeper levels by passing every
     * flattened field.
     */
    private boolean hasDuplicateNameField (FieldData field)
    {
        if (field.getFields ().size () != field.getFields ().stream ().map (FieldData::getName).distinct ().count ())
        {
            return true;
        }
        return false;
    }

    private boolean hasDuplicateNameEnumeration (FieldData field)
    {
        if (field.getEnumerations ().size () != field.getEnumerations ().stream ().map (EnumerationData::getName).distinct ().count ())
        {
            return true;
        }
        return false;
    }

    private boolean hasDuplicateAbbreviationField (FieldData field)
    {
        if (field.getFields ().stream ().filter (f -> f.getAbbreviation () != null && !f.getAbbreviation ().isEmpty ()).count () !=
                field.getFields ().stream ().filter (f -> f.getAbbreviation () != null && !f.getAbbreviation ().isEmpty ()).map (FieldData::getAbbreviation).distinct ().count ())
        {
            return true;
        }
        return false;
    }

    /**
     * Pre-order: the field itself, then each child's subtree in list order.
     */
    private List<FieldData> getAllFieldsRecursive (FieldData field)
    {
        List<FieldData> list = new ArrayList<> ();
        list.add (field);
        for (FieldData fd : field.getFields ())
        {
            list.addAll (getAllFieldsRecursive(fd));
        }
        return list;
    }

    /**
     * Collects the enumerations of field and of all its descendant fields, parents first.
     */
    private List<EnumerationData> getAllEnumerationsRecursive (FieldData field)
    {
        List<EnumerationData> list = new ArrayList<> ();
        list.addAll (field.getEnumerations ());
        for (FieldData fd : field.getFields ())
        {
            list.addAll (getAllEnumerationsRecursive(fd));
        }
        return list;
    }

    @Override
    public boolean isSigAdopted ()
    {
        // Only a CharacteristicData parent supplies the flag; any other parent, or none, yields
        // false.
        if (getParent () instanceof CharacteristicData)
        {
            return getParent ().isSigAdopted ();
        }
        return false;
    }

    /**
     * Rebuilds the stored value from the fields and replaces any text value through
     * setValueByIntList. Each byte is widened as unsigned, so 0xFF becomes 255 rather than -1.
     * SIG-adopted descriptors are left unchanged.
     */
    public void setValueText ()
    {
        if (isSigAdopted ())
        {
            return;
        }

        byte[] valueData = createGattDbDataFromFields ();

        List<Integer> list = IntStream.range (0, valueData.length)
                              .mapToObj (i -> Byte.toUnsignedInt (valueData[i]))
                              .collect (Collectors.toList ());

        setValueByIntList (list);
    }

    private byte[] createGattDbDataFromFields ()
    {
        List<Byte> list = new ArrayList<> ();
        for (FieldData fd : getFieldList ())
        {
            // A fresh one-element holder for each field, so whatever appendValue writes into it is
            // not seen by the next field.
            int seqSize[] = new int [1];
            fd.appendValue (list, seqSize);
        }

        byte[] ar = new byte [list.size ()];

        // Unboxes each collected Byte into the primitive array in the same order as appended.
        for ( int i =0; i < ar.length; i++ )
        {
            ar[i] = list.get ( i );
        }

        return ar;
    }

    /**
     * Reverse of setValueText: walks the bytes in top-level field order, with each setToFieldValue
     * call starting at the index returned by the previous one. SIG-adopted descriptors are
     * skipped.
     */
    public void setFieldValues (byte[] byteData)
    {
        if (isSigAdopted ())
        {
            return;
        }

        int byteListIndex = 0;
        List<Byte> list = IntStream.range (0, byteData.length)
                .mapToObj (i -> byteData[i] )
                .collect (Collectors.toList ());

        for (FieldData fd : getFieldList ())
        {
            // A new holder per field, as in createGattDbDataFromFields, keeps each field's seqSize
            // separate.
            int seqSize[] = new int [1];
            byteListIndex = fd.setToFieldValue (list, byteListIndex, seqSize);
        }
    }
}
