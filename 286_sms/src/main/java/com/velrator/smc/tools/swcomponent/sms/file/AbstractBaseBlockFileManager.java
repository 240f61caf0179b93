/*
 * Loads, caches and filters the block data of an SMS component for each project group. The actual
 * data comes from the abstract factory methods, while this class holds the caches and the
 * per-group filtering. The group name comes from SMSUtility.getGroupName, and a null group makes
 * getDeviceInfo, getCategoryIds and getDrawerEntryInfos return null. The category order and the
 * full drawer data map are built once and shared. Filtered per-group copies drop the category ids
 * and block ids that the support info source marks as unsupported. clear() nulls every cache
 * field, so the next lookup rebuilds them.
 */
package com.velrator.smc.tools.swcomponent.sms.file;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.component.SMSComponent;
import com.velrator.smc.tools.swcomponent.sms.device.ISMSDeviceInfo;
import com.velrator.smc.tools.swcomponent.sms.element.SMSElementType;
import com.velrator.smc.tools.swcomponent.sms.element.SMSElementsParser;
import com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawerCategory;
import com.velrator.smc.tools.swcomponent.sms.sequence.ISequence;
import com.velrator.smc.tools.swcomponent.sms.support.ISupportInfo;
import com.velrator.smc.tools.swcomponent.sms.support.ISupportInfoSource;
import com.velrator.smc.tools.swcomponent.sms.utility.IDataFile;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public abstract class AbstractBaseBlockFileManager implements IBlockFileManager {
	protected SMSComponent component;

	/**
	 * A flag represent if the files in download SMS modules is valid.
	 */
	protected boolean downloadFilesValid = false;

	/**
	 * A flag represent if the files in download SMS modules has been analyzed.
	 */
	protected boolean downloadFilesAnalyzed = false;
	protected String packageVersion;
	protected String smsModulePath;

	protected Map<String, ISMSDeviceInfo> deviceInfos;
	protected IDrawerCategory drawerCategory;
	// The key means group name.
	protected Map<String, Collection<String>> drawerIdsMap;
	// Include all drawer data files.
	protected Map<String, List<IDataFile>> drawerEntryInfosAll;
	// Include all drawer data files for every group.
	protected Map<String, Map<String, List<IDataFile>>> drawerEntryInfosMap;
	protected ISupportInfoSource supportInfoSource;

	public AbstractBaseBlockFileManager(SMSComponent component) {
		this.component = component;
	}

	@Override
	public String getPackageVersion() {
		return packageVersion;
	}

	@Override
	public ISMSDeviceInfo getDeviceInfo(ISMCProject project) {
		// The cache map is created on first use. A null result from createDeviceInfo is not
		// stored, so the next call for that group tries again.
		String grpName = SMSUtility.getGroupName(project);
		if (grpName == null) {
			return null;
		}
		if (deviceInfos == null) {
			deviceInfos = new HashMap<String, ISMSDeviceInfo>();
		}
		ISMSDeviceInfo deviceInfo = deviceInfos.get(grpName);
		if (deviceInfo == null) {
			deviceInfo = createDeviceInfo(grpName);
			if (deviceInfo != null) {
				deviceInfos.put(grpName, deviceInfo);
			}
		}
		return deviceInfo;
	}

	/**
	 * Builds the device info for one group name and may return null.
	 */
	protected abstract ISMSDeviceInfo createDeviceInfo(String grpName);

	/**
	 * The project argument is unused, and each call returns whatever createSequences builds fresh.
	 */
	@Override
	public Collection<ISequence> getSequences(ISMCProject project) {
		// We do not need to cache the sequences.
		return createSequences();
	}

	protected abstract Collection<ISequence> createSequences();

	@Override
	public IDrawerCategory getDrawerCategory() {
		// One category is shared by all groups and is rebuilt only after clear().
		if (drawerCategory == null) {
			drawerCategory = createDrawerCategory();
		}
		return drawerCategory;
	}

	protected abstract IDrawerCategory createDrawerCategory();

	@Override
	public Collection<String> getCategoryIds(ISMCProject project) {
		String grpName = SMSUtility.getGroupName(project);
		if (grpName == null) {
			return null;
		}
		// The category must be built first, because sortDrawerIds returns an empty list while
		// drawerCategory is null.
		if (drawerCategory == null) {
			drawerCategory = createDrawerCategory();
		}
		if (drawerIdsMap == null) {
			drawerIdsMap = new HashMap<String, Collection<String>>();
		}
		Collection<String> drawerIds = drawerIdsMap.get(grpName);
		if (drawerIds == null) {
			drawerIds = sortDrawerIds(grpName);
			drawerIdsMap.put(grpName, drawerIds);
		}
		return drawerIds;
	}

	/**
	 * Filters the category order for one group. For example, order [A, B, C] with unsupported {B}
	 * gives an unmodifiable [A, C]. With no support source, no support info or no unsupported
	 * categories, it returns the category's own order collection as is.
	 */
	private Collection<String> sortDrawerIds(String grpName) {
		if (grpName == null || grpName.isEmpty() || drawerCategory == null) {
			return Collections.emptyList();
		}
		if (supportInfoSource == null) {
			// createSupportInfoSource returns nothing and is expected to assign the field itself,
			// which is why the field is checked again afterwards.
			createSupportInfoSource();
		}
		if (supportInfoSource == null) {
			return drawerCategory.getOrder();
		}
		ISupportInfo supportInfo = supportInfoSource.getSupportInfo(grpName);
		if (supportInfo == null || supportInfo.getUnsupportedCategoryIds().isEmpty()) {
			return drawerCategory.getOrder();
		}

		Collection<String> tempOrder = new LinkedList<String>();
		Collection<String> unsupportedCategoryIds = supportInfo.getUnsupportedCategoryIds();
		for (String drawerId : drawerCategory.getOrder()) {
			if (!unsupportedCategoryIds.contains(drawerId)) {
				tempOrder.add(drawerId);
			}
		}

		return Collections.unmodifiableCollection(tempOrder);
	}

	/**
	 * Implementations must store their result in supportInfoSource, because the callers read only
	 * the field.
	 */
	protected abstract void createSupportInfoSource();

	@Override
	public Map<String, List<IDataFile>> getDrawerEntryInfos(ISMCProject project) {
		String grpName = SMSUtility.getGroupName(project);
		if (grpName == null) {
			return null;
		}
		// The unfiltered map is shared by all groups, while drawerEntryInfosMap holds the filtered
		// view for each group.
		if (drawerEntryInfosAll == null) {
			drawerEntryInfosAll = createDrawerEntryInfosAll();
		}
		if (drawerEntryInfosMap == null) {
			drawerEntryInfosMap = new HashMap<String, Map<String, List<IDataFile>>>();
		}
		Map<String, List<IDataFile>> drawerEntryInfos = drawerEntryInfosMap.get(grpName);
		if (drawerEntryInfos == null) {
			drawerEntryInfos = sortDrawerEntryInfos(grpName);
			drawerEntryInfosMap.put(grpName, drawerEntryInfos);
		}
		return drawerEntryInfos;
	}

	protected abstract Map<String, List<IDataFile>> createDrawerEntryInfosAll();

	/**
	 * A category whose id is unsupported is dropped whole. Within the other categories, data files
	 * whose config element id is unsupported are removed, and a category left empty is omitted.
	 * For example, {cat1: [b1, b2]} with unsupported block b2 gives {cat1: [b1]}, and with b1 and
	 * b2 both unsupported it gives {}. When nothing is unsupported, the shared unfiltered map
	 * itself is returned.
	 */
	private Map<String, List<IDataFile>> sortDrawerEntryInfos(String grpName) {
		if (grpName == null || grpName.isEmpty() || drawerEntryInfosAll == null) {
			return Collections.emptyMap();
		}
		if (supportInfoSource == null) {
			createSupportInfoSource();
		}
		if (supportInfoSource == null) {
			return drawerEntryInfosAll;
		}
		ISupportInfo supportInfo = supportInfoSource.getSupportInfo(grpName);
		if (supportInfo == null || (supportInfo.getUnsupportedBlockIds().isEmpty() && supportInfo.getUnsupportedCategoryIds().isEmpty())) {
			return drawerEntryInfosAll;
		}

		Map<String, List<IDataFile>> drawerEntryInfos = new HashMap<String, List<IDataFile>>();

		Collection<String> unsupportedBlockIds = supportInfo.getUnsupportedBlockIds();
		Collection<String> unsupportedCategoryIds = supportInfo.getUnsupportedCategoryIds();
		for (Map.Entry<String, List<IDataFile>> entry : drawerEntryInfosAll.entrySet()) {
			if (unsupportedCategoryIds.contains(entry.getKey())) {
				continue;
			}
			List<IDataFile> tempDataFiles = new LinkedList<IDataFile>();
			for (IDataFile dataFile : entry.getValue()) {
				Element element = dataFile.getConfigElement();
				String id = SMSElementsParser.getConfigElementId(element);
				if (unsupportedBlockIds.contains(id)) {
					continue;
				}
				tempDataFiles.add(dataFile);
			}
			if (!tempDataFiles.isEmpty()) {
				drawerEntryInfos.put(entry.getKey(), tempDataFiles);
			}
		}

		return drawerEntryInfos;
	}

	/**
	 * @param version1
	 *            The new version.
	 * @param version2
	 *            The old version.
	 * @return If version1 > version2, return a positive value. If version1 = version2, return 0. If version1 < version2, return a negative
	 *         value.
	 */
	protected int compareVersion(String version1, String version2) {
		// Both versions need at least three dot-separated parts, and only the first three are
		// compared. For example, "1.2.10" against "1.2.9" gives a positive value, a numeric rather
		// than a text comparison.
		String[] version1Parts = version1.split("\\.");
		String[] version2Parts = version2.split("\\.");
		for (int index = 0; index < 3; index++) {
			// Integer.compare is used rather than subtraction, so parts equal to Integer.MIN_VALUE
			// cannot overflow the result.
			int part1 = SMSUtility.convertToInt(version1Parts[index], Integer.MIN_VALUE);
			int part2 = SMSUtility.convertToInt(version2Parts[index], Integer.MIN_VALUE);
			if (part1 != part2) {
				return Integer.compare(part1, part2);
			}
		}
		return 0;
	}

	@Override
	public ISupportInfoSource getSupportInfoSource() {
		return supportInfoSource;
	}

	@Override
	public Collection<String> getSupportBlocksId(ISMCProject project) {
		// Reads the group's filtered map, so only supported blocks are collected. The ids come in
		// HashMap order across categories, and duplicates are kept.
		Map<String, List<IDataFile>> drawerEntryInfos = getDrawerEntryInfos(project);
		if (drawerEntryInfos == null) {
			return null;
		}
		Collection<String> supportedBlocksId = new LinkedList<String>();
		for (List<IDataFile> dataFiles : drawerEntryInfos.values()) {
			collectBlocksId(dataFiles, supportedBlocksId);
		}
		return supportedBlocksId;
	}

	private void collectBlocksId(List<IDataFile> dataFiles, Collection<String> supportedBlocksId) {
		if (dataFiles == null || supportedBlocksId == null) {
			return;
		}
		for (IDataFile dataFile : dataFiles) {
			Element configElement = dataFile.getConfigElement();
			// Files without a config element, and elements with an empty id, add nothing.
			if (configElement == null) {
				continue;
			}
			String blockId = SMSElementsParser.getConfigElementId(configElement);
			if (!blockId.isEmpty()) {
				supportedBlocksId.add(blockId);
			}
		}
	}


	/**
	 * Picks a built-in icon by element type for blocks that have no image of their own. A null
	 * type returns null.
	 */
	protected String getDefaultImagePath(Element element) {
		SMSElementType elementType = SMSElementsParser.getConfigElementType(element);
		if (elementType == null) {
			return null;
		}
		switch (elementType) {
		case PROCESS:
			return "resources/icons/BlockIcons/Icon_Operate.png";
		case CONDITION:
			return "resources/icons/BlockIcons/Icon_Condition.png";
		case LOOP:
			return "resources/icons/BlockIcons/Icon_Loop.png";
		case END_CONDITION:
			return "resources/icons/BlockIcons/Icon_EndBranch.png";
		}
		// Element types not listed in the switch fall through to null.
		return null;
	}

	@Override
	public void clear() {
		// Resetting the analysis flags makes the next lookup analyse again. packageVersion is not
		// reset here and keeps its last value until it is assigned again.
		downloadFilesValid = false;
		downloadFilesAnalyzed = false;
		smsModulePath = null;
		deviceInfos = null;
		drawerCategory = null;
		drawerIdsMap = null;
		drawerEntryInfosAll = null;
		drawerEntryInfosMap = null;
		supportInfoSource = null;
	}

	@Override
	public SMSComponent getComponent() {
		return component;
	}


	/**
	 * Orders data files by the number after the single dash in their config element id, so "X-2"
	 * comes before "X-10". Missing elements, or ids that do not split into exactly two parts,
	 * compare as equal, and the stable List.sort then keeps their relative order.
	 */
	protected class DataFileComparator implements Comparator<IDataFile> {
		@Override
		public int compare(IDataFile o1, IDataFile o2) {
			Element element1 = o1.getConfigElement();
			Element element2 = o2.getConfigElement();
			if (element1 == null || element2 == null) {
				return 0;
			}
			String[] id1Parts = SMSElementsParser.getConfigElementId(element1).split("-");
			String[] id2Parts = SMSElementsParser.getConfigElementId(element2).split("-");
			if (id1Parts.length != 2 || id2Parts.length != 2) {
				return 0;
			}
			int num1 = SMSUtility.convertToInt(id1Parts[1], Integer.MIN_VALUE);
			int num2 = SMSUtility.convertToInt(id2Parts[1], Integer.MIN_VALUE);
			return Integer.compare(num1, num2);
		}
	}

}
