/*
 * Models one node of a field tree: a format, an element count, optional enumerations, bits and
 * child fields, and text values stored per array-index path. appendValue walks the tree
 * depth-first and turns the stored text into little-endian bytes. setToFieldValue does the
 * reverse: it consumes bytes from a start index, writes hex text back into each node's value map
 * and returns the next unread index so sibling and child fields can chain.
 * createServiceDefinitionJsonObject exports the same tree recursively as JSON, and getDbSize sums
 * byte sizes. The lists and the map are created lazily on first access, and every member goes
 * through the private getters for them.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.profile;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Child nodes keep a reference to their parent, but nothing here changes that link after
 * construction.
 */
public class FieldData {

	private static final String TEXT_COMMA = ","; //$NON-NLS-1$
	private static final String SEPARATOR_INDICES = TEXT_COMMA;
	private static final String SEPARATOR_VALUES = TEXT_COMMA;
	private static final String PREFIX_HEX_VALUE = "0x"; //$NON-NLS-1$

	private FieldData parent;
	private String name;
	private String abbreviation;
	private String description;
	private ValueSizeType format;
	/**
	 * Number of array elements of this format. While the format is SEQ_DATA, getLength reports 1
	 * whatever is stored here.
	 */
	private int length;

	private List<EnumerationData> enumerations;
	private List<BitData> bits;
	private List<FieldData> fields;
	/**
	 * Value text keyed by the comma-joined index path from createValueMapKey, so indices {1,0} use
	 * the key "1,0" and an empty path uses "".
	 */
	private Map<String, String> valueMap;

	/**
	 * Defaults are an empty name, UINT16 and one element; the lists and map stay null until a
	 * getter creates them.
	 */
	public FieldData(final FieldData parent) {
		super();
		this.parent = parent;
		this.name = ""; //$NON-NLS-1$
		this.format = ValueSizeType.UINT16;
		this.length = 1;
	}

	/**
	 * Makes a deep copy: enumerations, bits and child fields are copied recursively with the new
	 * node as their parent, and the value map gets a new HashMap with the same strings. Null
	 * collections stay null in the copy.
	 */
	public FieldData createCopiedData(final FieldData parent) {
		final FieldData fd = new FieldData(parent);
		fd.name = this.name;
		fd.abbreviation = this.abbreviation;
		fd.description = this.description;
		fd.format = this.format;
		fd.length = this.length;

		if (this.enumerations != null) {
			final List<EnumerationData> list = this.enumerations.stream()
					.map(e -> e.createCopiedData(fd))
					.collect(Collectors.toList());
			fd.enumerations = new ArrayList<>(list);
		}
		if (this.bits != null) {
			final List<BitData> list = this.bits.stream()
					.map(bd -> bd.createCopiedData(fd))
					.collect(Collectors.toList());
			fd.bits = new ArrayList<>(list);
		}
		if (this.fields != null) {
			final List<FieldData> list = this.fields.stream()
					.map(f -> f.createCopiedData(fd))
					.collect(Collectors.toList());
			fd.fields = list;
		}
		if (this.valueMap != null) {
			fd.valueMap = new HashMap<>(this.valueMap);
		}
		return fd;
	}

	/**
	 * When forPythonScript is set, a missing or empty abbreviation or description is filled with
	 * the name and the valueMap key is left out. Otherwise empty ones are omitted.
	 */
	public JSONObject createServiceDefinitionJsonObject(final boolean forPythonScript) {
		JSONObject obj = new JSONObject();

		List<JSONObject> list;
		JSONArray array;

		obj.put("name", getName()); //$NON-NLS-1$

		if (getAbbreviation() != null && !getAbbreviation().isEmpty()) {
			obj.put("abbreviation", getAbbreviation()); //$NON-NLS-1$
		} else if (forPythonScript) {
			obj.put("abbreviation", getName()); //$NON-NLS-1$
		}

		if (getDescription() != null && !getDescription().isEmpty()) {
			obj.put("description", getDescription()); //$NON-NLS-1$
		} else if (forPythonScript) {
			obj.put("description", getName()); //$NON-NLS-1$
		}

		obj.put("format", ValueSizeTypeManager.getInstance() //$NON-NLS-1$
				.getSizeTypeKey(getFormat()));
		// Uses getLength, so a SEQ_DATA field always exports "1".
		obj.put("length", Integer.toString(getLength())); //$NON-NLS-1$

		// Enumerations win: "bits" is written only when there are no enumerations, and then it is
		// always present, even as an empty array.
		list = getEnumerationList().stream()
				.map(EnumerationData::createServiceDefinitionJsonObject)
				.collect(Collectors.toList());
		if (!list.isEmpty()) {
			array = JSONArray.fromObject(list);
			obj.put("enumerations", array); //$NON-NLS-1$
		} else {
			list = getBitList().stream()
					.map(BitData::createServiceDefinitionJsonObject)
					.collect(Collectors.toList());
			array = JSONArray.fromObject(list);
			obj.put("bits", array); //$NON-NLS-1$
		}

		if (!forPythonScript) {
			list = new ArrayList<>();
			for (final Map.Entry<String, String> ent : getValueMap().entrySet()) {
				final JSONObject mapEntryObj = new JSONObject();
				mapEntryObj.put("key", ent.getKey()); //$NON-NLS-1$
				mapEntryObj.put("value", ent.getValue()); //$NON-NLS-1$
				list.add(mapEntryObj);
			}
			array = JSONArray.fromObject(list);
			obj.put("valueMap", array); //$NON-NLS-1$
		}

		// Children are exported with the same flag, and "fields" is always present.
		list = getFieldList().stream()
				.map(f -> f.createServiceDefinitionJsonObject(forPythonScript))
				.collect(Collectors.toList());
		array = JSONArray.fromObject(list);
		obj.put("fields", array); //$NON-NLS-1$

		return obj;
	}

	public FieldData getParent() {
		return parent;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setAbbreviation(final String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public String getAbbreviation() {
		return this.abbreviation;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public String getDescription() {
		return this.description;
	}

	/**
	 * Null or an unchanged format is ignored. Switching to SEQ_DATA resets the length and drops
	 * enumerations and child fields. Switching to STRUCT drops stored values and enumerations, and
	 * leaving STRUCT drops child fields. Bits are never cleared. The old format must still be in
	 * place for the check that leaves STRUCT, so the assignment comes last.
	 */
	public void setFormat(final ValueSizeType format) {
		if (this.format == format || format == null) {
			return;
		}
		if (format == ValueSizeType.SEQ_DATA) {
			this.length = 1;
			getEnumerationList().clear();
			getFieldList().clear();
		}
		if (format == ValueSizeType.STRUCT) {
			getValueMap().clear();
			getEnumerationList().clear();
		}
		if (this.format == ValueSizeType.STRUCT) {
			getFieldList().clear();
		}
		this.format = format;
	}

	public ValueSizeType getFormat() {
		return this.format;
	}

	/**
	 * Ignored while the format is SEQ_DATA. A length set before switching to SEQ_DATA is also
	 * lost, because setFormat resets it to 1.
	 */
	public void setLength(final int length) {
		if (this.format == ValueSizeType.SEQ_DATA) {
			return;
		}
		this.length = length;
	}

	public int getLength() {
		if (this.format == ValueSizeType.SEQ_DATA) {
			return 1;
		}
		return this.length;
	}

	public void addEnumeration(final EnumerationData enumeration) {
		getEnumerationList().add(enumeration);
	}

	public void removeEnumeration(final int index) {
		getEnumerationList().remove(index);
	}

	public void removeEnumeration(final EnumerationData enumeration) {
		getEnumerationList().remove(enumeration);
	}

	/**
	 * Read-only view; change the list only through the add and remove methods.
	 */
	public List<EnumerationData> getEnumerations() {
		return Collections.unmodifiableList(getEnumerationList());
	}

	public void addBit(final BitData bit) {
		getBitList().add(bit);
	}

	public void removeBit(final int index) {
		getBitList().remove(index);
	}

	public void removeBit(final BitData data) {
		getBitList().remove(data);
	}

	public List<BitData> getBits() {
		return Collections.unmodifiableList(getBitList());
	}

	/**
	 * Forces the STRUCT format first. If the node was not already STRUCT, this wipes its value map
	 * and enumerations before the child is added.
	 */
	public void addField(final FieldData data) {
		setFormat(ValueSizeType.STRUCT);
		getFieldList().add(data);
	}

	public void removeField(final FieldData data) {
		getFieldList().remove(data);
	}

	public void removeField(final int index) {
		getFieldList().remove(index);
	}

	public List<FieldData> getFields() {
		return Collections.unmodifiableList(getFieldList());
	}

	private List<EnumerationData> getEnumerationList() {
		if (this.enumerations == null) {
			this.enumerations = new ArrayList<>();
		}
		return this.enumerations;
	}

	private List<BitData> getBitList() {
		if (this.bits == null) {
			this.bits = new ArrayList<>();
		}
		return this.bits;
	}

	private List<FieldData> getFieldList() {
		if (this.fields == null) {
			this.fields = new ArrayList<>();
		}
		return this.fields;
	}

	/**
	 * Overwrites any earlier value for the same index path.
	 */
	public void setValue(final int[] arrayIndices, final String value) {
		getValueMap().put(createValueMapKey(arrayIndices), value);
	}

	public String getValue(final int[] arrayIndices) {
		// A path with no stored value reads as the empty string, which appendValue then encodes as
		// zeros.
		return getValueMap().getOrDefault(createValueMapKey(arrayIndices), ""); //$NON-NLS-1$
	}

	/**
	 * True when any stored value text fails hasErrorForValueText. An empty map is never an error.
	 */
	public boolean hasErrorForValue() {
		if (getValueMap().isEmpty()) {
			return false;
		}
		return getValueMap().values().stream().anyMatch(this::hasErrorForValueText);
	}

	/**
	 * Blank text is accepted. Text wrapped in double quotes is accepted only for CHAR and UINT8.
	 * Any other text must be a comma list in which every trimmed item gives a non-null result from
	 * ProfileUtil.parseLong.
	 */
	private boolean hasErrorForValueText(final String value) {
		boolean err = false;

		if (value == null || value.trim().isEmpty()) {
			return err;
		}

		if (value.startsWith("\"") && value.endsWith("\"")) { //$NON-NLS-1$ //$NON-NLS-2$
			switch (getFormat()) {
			case CHAR:
			case UINT8:
				break;
			default:
				err = true;
			}
		} else {
			final String[] ary = value.split(SEPARATOR_VALUES);
			err = Arrays.stream(ary)
					.map(String::trim)
					.anyMatch(v -> ProfileUtil.parseLong(v) == null);
		}

		return err;
	}

	/**
	 * Replaces the whole map content rather than merging into it.
	 */
	public void setValueMap(final Map<String, String> map) {
		getValueMap().clear();
		getValueMap().putAll(map);
	}

	private static String createValueMapKey(final int[] indices) {
		return Arrays.stream(indices)
				.mapToObj(Integer::toString)
				.collect(Collectors.joining(SEPARATOR_INDICES));
	}

	private Map<String, String> getValueMap() {
		if (this.valueMap == null) {
			this.valueMap = new HashMap<>();
		}
		return this.valueMap;
	}

	/**
	 * Writes getLength elements for the value at indices. Numeric text is consumed one item at a
	 * time by splitting with a limit of 2, and missing or unparsable items become 0. For example,
	 * UINT16 with length 2 and text "0x1234" gives 34 12 for the first element, and the second
	 * element, reading "", gives 00 00.
	 */
	public void appendValue(final List<Byte> byteList, final int[] indices) {
		String valueText = getValue(indices);
		switch (getFormat()) {
		case BOOL:
		case INT8:
			for (int i = 0; i < getLength(); i++) {
				final String[] ar = valueText.split(SEPARATOR_VALUES, 2);
				Long val = null;
				if (ar.length > 0 && ar[0] != null) {
					val = parseLong(ar[0].trim());
				}
				if (val == null) {
					val = 0L;
				}
				// Only the low 8 bits are kept, so 300 is written as 0x2c.
				byteList.add((byte) (val & 0xff));

				if (ar.length == 2) {
					valueText = ar[1];
				} else {
					valueText = ""; //$NON-NLS-1$
				}
			}
			break;
		case CHAR:
		case UINT8:
			valueText = valueText.trim();
			// Without a leading quote the text is a numeric comma list, handled like INT8.
			if (!valueText.startsWith("\"")) { //$NON-NLS-1$
				// if there is no double quotation, handle as "value"
				for (int i = 0; i < getLength(); i++) {
					final String[] ar = valueText.split(SEPARATOR_VALUES, 2);
					Long val = null;
					if (ar.length > 0 && ar[0] != null) {
						val = parseLong(ar[0].trim());
					}
					if (val == null) {
						val = 0L;
					}
					byteList.add((byte) (val & 0xff));

					if (ar.length == 2) {
						valueText = ar[1];
					} else {
						valueText = ""; //$NON-NLS-1$
					}
				}
			} else {
				// if there is double quotation, handle as "string"
				valueText = valueText.substring(1);
				if (valueText.endsWith("\"")) { //$NON-NLS-1$
					valueText = valueText.substring(0, valueText.length() - 1);
				}
				byte[] ba = valueText.getBytes(StandardCharsets.UTF_8);
				// fill with data[0(null)], or crop to *length
				ba = Arrays.copyOf(ba, getLength());
				for (int i = 0; i < ba.length; i++) {
					byteList.add(ba[i]);
				}
			}
			break;
		case UINT16:
		case INT16:
		case SFLOAT:
			for (int i = 0; i < getLength(); i++) {
				final String[] ar = valueText.split(SEPARATOR_VALUES, 2);
				Long val = null;
				if (ar.length > 0 && ar[0] != null) {
					val = parseLong(ar[0].trim());
				}
				if (val == null) {
					val = 0L;
				}
				byteList.add((byte) (val & 0xff));
				byteList.add((byte) ((val >> 8) & 0xff));

				if (ar.length == 2) {
					valueText = ar[1];
				} else {
					valueText = ""; //$NON-NLS-1$
				}
			}
			break;
		case UINT32:
		case INT32:
		case FLOAT:
			for (int i = 0; i < getLength(); i++) {
				final String[] ar = valueText.split(SEPARATOR_VALUES, 2);
				Long val = null;
				if (ar.length > 0 && ar[0] != null) {
					val = parseLong(ar[0].trim());
				}
				if (val == null) {
					val = 0L;
				}
				byteList.add((byte) (val & 0xff));
				byteList.add((byte) ((val >> 8) & 0xff));
				byteList.add((byte) ((val >> 16) & 0xff));
				byteList.add((byte) ((val >> 24) & 0xff));

				if (ar.length == 2) {
					valueText = ar[1];
				} else {
					valueText = ""; //$NON-NLS-1$
				}
			}
			break;
		// Splits the whole text once, and element i reads items i*6 to i*6+5. Each element gives 7
		// bytes: the first item as 2 little-endian bytes, then one byte for each of the other
		// five. Missing items stay 0.
		case DATE_TIME:
			for (int i = 0; i < getLength(); i++) {
				final String[] ar = valueText.split(SEPARATOR_VALUES);
				int arIndex = i * 6;
				final int[] dayData = new int[6];
				for (int j = 0; j < 6; j++) {
					if (ar.length <= arIndex || ar[arIndex] == null) {
						continue;
					}
					final Long val = parseLong(ar[arIndex++].trim());
					dayData[j] = val != null ? val.intValue() : 0;
				}

				byteList.add((byte) (dayData[0] & 0xff));
				byteList.add((byte) ((dayData[0] >> 8) & 0xff));
				byteList.add((byte) (dayData[1] & 0xff));
				byteList.add((byte) (dayData[2] & 0xff));
				byteList.add((byte) (dayData[3] & 0xff));
				byteList.add((byte) (dayData[4] & 0xff));
				byteList.add((byte) (dayData[5] & 0xff));
			}
			break;
		// Element i reads items i*7 to i*7+6. The first six are written in reverse order and the
		// seventh last, so items 1,2,3,4,5,6,7 give bytes 06 05 04 03 02 01 07.
		case DEV_ADDRESS:
			for (int i = 0; i < getLength(); i++) {
				final String[] ar = valueText.split(SEPARATOR_VALUES);
				int arIndex = i * 7;
				final int[] bdAddrData = new int[7];
				for (int j = 0; j < 7; j++) {
					if (ar.length <= arIndex || ar[arIndex] == null) {
						continue;
					}
					final Long val = parseLong(ar[arIndex++].trim());
					bdAddrData[j] = val != null ? val.intValue() : 0;
				}

				byteList.add((byte) (bdAddrData[5] & 0xff));
				byteList.add((byte) (bdAddrData[4] & 0xff));
				byteList.add((byte) (bdAddrData[3] & 0xff));
				byteList.add((byte) (bdAddrData[2] & 0xff));
				byteList.add((byte) (bdAddrData[1] & 0xff));
				byteList.add((byte) (bdAddrData[0] & 0xff));
				byteList.add((byte) (bdAddrData[6] & 0xff));
			}
			break;
		// Writes one byte per comma item, however many there are, ignoring length; empty text
		// writes nothing.
		case SEQ_DATA:
			if (!valueText.isEmpty()) {
				final String[] ar = valueText.split(SEPARATOR_VALUES);
				for (int i = 0; i < ar.length; i++) {
					final Long val = parseLong(ar[i].trim());
					final long v = val != null ? val : 0L;
					byteList.add((byte) (v & 0xff));
				}
			}
			break;
		// For each element i, every child is written in list order with the index path extended by
		// i. A top-level struct of length 2 called with {} therefore makes its children read the
		// keys "0" and then "1".
		case STRUCT:
			for (int i = 0; i < getLength(); i++) {
				for (final FieldData fd : getFieldList()) {
					int[] newIndices = Arrays.copyOf(indices, indices.length + 1);
					newIndices[newIndices.length - 1] = i;
					fd.appendValue(byteList, newIndices);
				}
			}
			break;
		}
	}

	/**
	 * Reads this field's bytes from byteListIndex and returns the index just past them. An element
	 * is skipped once the bytes run out, and a partly present element is completed with zero
	 * bytes. Values come back as comma-joined, zero-padded hex text, so CHAR data returns as a hex
	 * list, not as a quoted string.
	 */
	public int setToFieldValue(final List<Byte> byteList, int byteListIndex, final int[] indices) {
		int blIndex = byteListIndex;
		switch (getFormat()) {
		case BOOL:
		case CHAR:
		case UINT8:
		case INT8:
			List<String> list = new ArrayList<>();
			for (int i = 0; i < getLength(); i++) {
				if (blIndex < byteList.size()) {
					byte b = byteList.get(blIndex++);
					list.add(toZeroPaddingHexTextWithPrefix(Byte.toUnsignedLong(b), 1));
				}
			}
			setValue(indices, list.stream().collect(Collectors.joining(TEXT_COMMA)));
			break;
		case UINT16:
		case INT16:
		case SFLOAT:
			list = new ArrayList<>();
			for (int i = 0; i < getLength(); i++) {
				if (blIndex < byteList.size()) {
					final byte low = byteList.get(blIndex++);
					final byte high = (blIndex < byteList.size()) ? byteList.get(blIndex++) : 0;
					// Little-endian, so the bytes 34 12 give "0x1234".
					final int v = ((high << 8) & 0xff00) | (low & 0xff);
					list.add(toZeroPaddingHexTextWithPrefix(v, 2));
				}
			}
			setValue(indices, list.stream().collect(Collectors.joining(TEXT_COMMA)));
			break;
		case UINT32:
		case INT32:
		case FLOAT:
			list = new ArrayList<>();
			for (int i = 0; i < getLength(); i++) {
				if (blIndex < byteList.size()) {
					final byte b0 = byteList.get(blIndex++);
					final byte b1 = (blIndex < byteList.size()) ? byteList.get(blIndex++) : 0;
					final byte b2 = (blIndex < byteList.size()) ? byteList.get(blIndex++) : 0;
					final byte b3 = (blIndex < byteList.size()) ? byteList.get(blIndex++) : 0;
					// This is int arithmetic, so v is negative when the top byte is 0x80 or more.
					// The 4-byte mask in toZeroPaddingHexTextWithPrefix restores the unsigned
					// text, so the bytes 00 00 00 80 give "0x80000000".
					final long v = ((b3 << 24) & 0xff000000) | ((b2 << 16) & 0xff0000)
							| ((b1 << 8) & 0xff00) | (b0 & 0xff);
					list.add(toZeroPaddingHexTextWithPrefix(v, 4));
				}
			}
			setValue(indices, list.stream().collect(Collectors.joining(TEXT_COMMA)));
			break;
		case DATE_TIME:
			list = new ArrayList<>();
			for (int i = 0; i < getLength(); i++) {
				if (blIndex < byteList.size()) {
					final byte b0 = byteList.get(blIndex++);
					final byte b1 = (blIndex < byteList.size()) ? byteList.get(blIndex++) : 0;
					// Produces six text items per element in the same order appendValue reads
					// them, so the two methods round-trip.
					final int year = ((b1 << 8) & 0xff00) | (b0 & 0xff);
					final int month = Byte.toUnsignedInt((blIndex < byteList.size()) ? byteList.get(blIndex++) : 0);
					final int day = Byte.toUnsignedInt((blIndex < byteList.size()) ? byteList.get(blIndex++) : 0);
					final int hours = Byte.toUnsignedInt((blIndex < byteList.size()) ? byteList.get(blIndex++) : 0);
					final int minutes = Byte.toUnsignedInt((blIndex < byteList.size()) ? byteList.get(blIndex++) : 0);
					final int seconds = Byte.toUnsignedInt((blIndex < byteList.size()) ? byteList.get(blIndex++) : 0);
					list.add(toZeroPaddingHexTextWithPrefix(year, 2));
					list.add(toZeroPaddingHexTextWithPrefix(month, 1));
					list.add(toZeroPaddingHexTextWithPrefix(day, 1));
					list.add(toZeroPaddingHexTextWithPrefix(hours, 1));
					list.add(toZeroPaddingHexTextWithPrefix(minutes, 1));
					list.add(toZeroPaddingHexTextWithPrefix(seconds, 1));
				}
			}
			setValue(indices, list.stream().collect(Collectors.joining(TEXT_COMMA)));
			break;
		case DEV_ADDRESS:
			list = new ArrayList<>();
			for (int i = 0; i < getLength(); i++) {
				final int[] bdData = new int[7];
				// The first six bytes are reversed back into text order, matching the reversal in
				// appendValue, so the text is restored.
				if (blIndex < byteList.size()) {
					for (int j = 0; j < 7; j++) {
						bdData[j] = Byte.toUnsignedInt((blIndex < byteList.size()) ? byteList.get(blIndex++) : 0);
					}
					list.add(toZeroPaddingHexTextWithPrefix(bdData[5], 1));
					list.add(toZeroPaddingHexTextWithPrefix(bdData[4], 1));
					list.add(toZeroPaddingHexTextWithPrefix(bdData[3], 1));
					list.add(toZeroPaddingHexTextWithPrefix(bdData[2], 1));
					list.add(toZeroPaddingHexTextWithPrefix(bdData[1], 1));
					list.add(toZeroPaddingHexTextWithPrefix(bdData[0], 1));
					list.add(toZeroPaddingHexTextWithPrefix(bdData[6], 1));
				}
			}
			setValue(indices, list.stream().collect(Collectors.joining(TEXT_COMMA)));
			break;
		case SEQ_DATA:
			list = new ArrayList<>();
			// Takes every remaining byte, so any field read after a SEQ_DATA field in the same
			// byte list gets none.
			while (blIndex < byteList.size()) {
				list.add(toZeroPaddingHexTextWithPrefix(Byte.toUnsignedInt(byteList.get(blIndex++)), 1));
			}
			setValue(indices, list.stream().collect(Collectors.joining(TEXT_COMMA)));
			break;
		case STRUCT:
			// Walks children in the same order as appendValue and threads the index through each
			// call, so the bytes are split the way they were written.
			for (int i = 0; i < getLength(); i++) {
				for (final FieldData fd : getFieldList()) {
					final int[] newIndices = Arrays.copyOf(indices, indices.length + 1);
					newIndices[newIndices.length - 1] = i;
					blIndex = fd.setToFieldValue(byteList, blIndex, newIndices);
				}
			}
			break;
		}
		return blIndex;
	}

	// Returns null for unparsable text; unexpected failures are logged.
	private static Long parseLong(final String s) {
		// Long.decode accepts decimal, "0x", "0X" or "#" hex, and a leading 0 for octal, so "010"
		// gives 8. Empty text gives null through the NumberFormatException catch.
		if (s == null) {
			return null;
		}
		Long ret = null;
		try {
			ret = Long.decode(s.trim());
		} catch (NumberFormatException e) {
		} catch (Exception ex) {
			CpcPlugin.logException(ex);
		}
		return ret;
	}

	/**
	 * Masks the value to the byte width, then left-pads to two hex digits per byte, so 0x1f with
	 * width 2 gives "0x001f". Any other width uses the value unmasked.
	 */
	private static String toZeroPaddingHexTextWithPrefix(long value, final int byteWidth) {
		String s;
		switch (byteWidth) {
		case 1:
			s = Long.toString((value & 0xff), 16);
			break;
		case 2:
			s = Long.toString((value & 0xffff), 16);
			break;
		case 4:
			s = Long.toString((value & 0xffffffffL), 16);
			break;
		default:
			s = Long.toString(value, 16);
		}
		if ((byteWidth * 2) > s.length()) {
			final char[] zeroChars = new char[(byteWidth * 2) - s.length()];
			Arrays.fill(zeroChars, '0');
			s = new String(zeroChars) + s;
		}
		return PREFIX_HEX_VALUE + s;
	}

	/**
	 * For STRUCT, sums the children's sizes recursively and multiplies by this field's length;
	 * otherwise the format's size times the length. For example, if two children report sizes 2
	 * and 1, a struct of length 3 gives 9. For SEQ_DATA the length used is 1.
	 */
	public int getDbSize(){
		if(getFormat().equals(ValueSizeType.STRUCT)){
			// Calculate the size of each structure and multiply by Length.
			List<FieldData> fdList = getFields();
			int structSum = 0;
			for(FieldData structData : fdList) {
				structSum += structData.getDbSize();
			}
			return structSum * this.getLength();
		} else {
			return getFormat().getSize() * this.getLength();
		}
	}
}
