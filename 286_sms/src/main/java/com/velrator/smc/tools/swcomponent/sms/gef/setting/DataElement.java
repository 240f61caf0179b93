/*
 * Holds one data element's id, height, column headers in two name lists with parallel widths, and
 * options keyed by id. Package-level adders fill it, and the public getters return read-only
 * views. Column names and widths switch to the Japanese list when the locale is Japanese and that
 * list is not empty.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.sms.SMSUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataElement implements IDataElement {
	private String id;
	private int height;
	private ArrayList<String> columnNames = new ArrayList<String>();
	private ArrayList<String> columnJpNames = new ArrayList<String>();
	private ArrayList<Integer> columnWidths = new ArrayList<Integer>();
	/**
	 * LinkedHashMap keeps options in insertion order. A later option with the same id replaces the
	 * value but keeps the original position.
	 */
	private Map<String, IOption> optionsMap = new LinkedHashMap<String, IOption>();

	void setId(String id) {
		this.id = id;
	}

	void setHeight(int newHeight) {
		this.height = newHeight;
	}

	void addColumnNames(Collection<String> columnNames) {
		if (columnNames == null) {
			return;
		}
		this.columnNames.addAll(columnNames);
	}

	void addColumnJpNames(Collection<String> jpColumnNames) {
		if (jpColumnNames == null) {
			return;
		}
		this.columnJpNames.addAll(jpColumnNames);
	}

	void addColumnWidths(Collection<Integer> columnWidths) {
		if (columnWidths == null) {
			return;
		}
		this.columnWidths.addAll(columnWidths);
	}

	void addOptions(Collection<IOption> options) {
		if (options == null) {
			return;
		}

		for (IOption option : options) {
			String optId = option.getId();

			// Options without an id are skipped, since they could not be looked up by id.
			if (optId == null || optId.isEmpty()) {
				continue;
			}

			optionsMap.put(optId, option);
		}
	}

	@Override
	public boolean containsOption(String optionId) {
		if (optionId == null) {
			return false;
		}

		if (optionsMap.containsKey(optionId)) {
			return true;
		}

		return false;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public Collection<IOption> getOptions() {
		return Collections.unmodifiableCollection(optionsMap.values());
	}

	@Override
	public Collection<String> getColumnNames() {

		if (SMSUtility.isJpLocale() && !columnJpNames.isEmpty()) {
			return Collections.unmodifiableCollection(columnJpNames);
		}

		return Collections.unmodifiableCollection(columnNames);
	}

	@Override
	public int getColumnWidth(String src) {
		if (src == null) {
			return 0;
		}
		// Widths are matched by position in the same list that getColumnNames shows. For example,
		// names [A,B] with widths [40] give 40 for A and 0 for B, because index 1 is past the
		// widths.
		int index = -1;
		if (SMSUtility.isJpLocale() && !columnJpNames.isEmpty()) {
			index = columnJpNames.indexOf(src);
		} else {
			index = columnNames.indexOf(src);
		}
		if (index == -1) {
			return 0;
		}
		if (index >= columnWidths.size()) {
			return 0;
		}
		return columnWidths.get(index);
	}
}
