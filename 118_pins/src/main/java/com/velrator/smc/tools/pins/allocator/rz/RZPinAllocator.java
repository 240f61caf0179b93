/*
 * Extends the base pin allocator with grouping-aware pin cycling, import of saved settings, and
 * generation of device-tree include files. Two toolbar flags, grouping and output format, mark the
 * allocator dirty only when their value changes, and they are saved to and restored from a
 * Memento. nextGroupAssignment walks the active component's functions. It either cycles a whole
 * channel through a shared group suffix, or rotates the function with the most candidate pins to
 * its next pin and moves the others along with it. genPinCodeFiles must fill generateFileList
 * before generatePinCodes emits anything, and both take the output name from the device part
 * number.
 */
package com.velrator.smc.tools.pins.allocator.rz;

import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.IFile;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.PinAllocator;
import com.velrator.smc.tools.pins.codes.rz.RZPinDTSICode;
import com.velrator.smc.tools.pins.codes.rz.RZPortPinDTSICode;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class RZPinAllocator extends PinAllocator {
	public static final String GROUPING_ATTRIBUTE = "grouping";
	public static final String OUTPUTFORMAT_ATTRIBUTE = "outputFormat";
	/**
	 * Holds the user's grouping choice; isGrouping reports it only for devices that allow flexible
	 * grouping.
	 */
	private boolean isGrouping = true;
	/**
	 * true selects port-pin output and false selects port-number/pin-number output. The flag picks
	 * both the code class in genPinCodeFiles and the template in genRZGPinCode.
	 */
	private boolean isPortPinFormat = true;

	public RZPinAllocator(ISMCProject project) throws IOException {
		super(project);
	}
	
	/**
	 * Returns null when no setting exists for the function name; when one does, the lookup runs
	 * twice.
	 */
	public String getOperationMode(String func) {
		if(getFunSettingByName(func) != null) {
			return getFunSettingByName(func).getOperationMode();
		}
		else {
			return null;
		}
	}

	/**
	 * The lookup result is used without a null check, so the caller must pass a function name that
	 * has a setting.
	 */
	public void setOperationMode(String func, String operationGroup){
		getFunSettingByName(func).setOperationMode(operationGroup);
	}

	public void setGrouping(boolean grouping) {
		// Only a real change marks the allocator dirty, so applying the current value again, as
		// deserialization may do, leaves the dirty state unchanged.
		if(isGrouping != grouping) {
			isGrouping = grouping;
			setDirty(true);
		}
	}

	public boolean isGrouping() {
		// On devices without flexible grouping the answer is always true, whatever the stored flag
		// holds.
		if(PlatformInfoUtil.isFlexibleGrouingDevice(this.project)) {
			return isGrouping;
		} else {
			return true;
		}
	}
	/**
	 * @param isPortFormat : true: portpin, false: portnumber_ppinnumber
	 */
	public void updateBSPFormatSelection( boolean isPortFormat ) {
		if( this.isPortPinFormat != isPortFormat) {
			isPortPinFormat = isPortFormat;
			setDirty( true );
		}
	}


	public boolean getBSPFormatSelection() {
		return isPortPinFormat;
	}

	/**
	 * @param file : *.xml or *.sbd file
	 */
	@Override
	public void importSetting(String file) {
		// A missing file is never opened; the user gets a not-exist message that includes the
		// path.
		if (new File(file).exists()) {
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file),
					StandardCharsets.UTF_8))) {
				InputSource reader2 = new InputSource(reader);
				// Any extension other than .xml or .sbd only produces a format message. The file
				// is still handed to the non-secure import below.
				if((!file.endsWith(".xml") && !file.endsWith(".sbd"))) { //$NON-NLS-1$
					messageService.sendMessage(modelInfo.getKey("Pins_ImportFileFormatnotCorrect") + ": "
						+ Messages.PinAllocator_ImportFileFormat); //$NON-NLS-1$
				}
				// .sbd files go to the secure import by path, and this branch never sets dirty.
				// Other files are parsed from the UTF-8 reader and mark the allocator dirty only
				// when importSetting returns true.
				if (file.endsWith(".sbd")) {
					boardParser.importSecureSetting(new Path(file));
				} else if (boardParser.importSetting(reader2, file)) {
					setDirty(true);
				}
				// Problems are re-checked after every import that completed without an exception.
				problemServiceEntry.check();
			} catch (IOException | SAXException e) {
				PAPlugin.logException(e);
			}
		} else {
			messageService.sendMessage(modelInfo.getKey("Pins_ImportFilenotExist") + ": "
				+ Messages.PinAllocator_ImportFilenotExist + "\n"
				+ Messages.pinAllocator_MessageSpace + file); //$NON-NLS-1$
		}
	}

	/**
	 * get device name from the import file
	 */
	@Override
	public String getImportDeviceId(String file) {
		if (new File(file).exists()) {
			try {
				// A read or parse failure returns null, the same result as a missing file.
				return boardParser.getImportDevice(new Path(file));
			} catch (IOException | SAXException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			messageService.sendMessage(String.format("%s: %s\n%s%s",
					modelInfo.getKey("Pins_ImportFilenotExist"),
					Messages.PinAllocator_ImportFilenotExist,
					Messages.pinAllocator_MessageSpace, file));
			return null;
		}
	}

	@Override
	public void nextGroupAssignment() {
		if (!canCycling()) {
			return;
		}

		// From here on the loop needs an active model.
		logger.log(Level.FINE,"Current component is " + activeModel.getName()); //$NON-NLS-1$
		int maxPins = 0;
		FunInfoBase maxPinsFun = null;
		String maxAllocation = null;

		// Only editable functions with a setting and a non-empty allocated pin are considered.
		// Each such function ends up either as a rotation candidate or as the single function
		// cycled by group.
		for (FunInfoBase funInfo : activeModel.getFuns()) {
			if (!funInfo.isEditable()) {
				continue;
			}
			String channel;
			if(!funInfo.getChannels().isEmpty()) {
				// Takes the first element in the channel collection's iteration order; a function
				// with no channels uses its peripheral instead.
				channel = (String) funInfo.getChannels().toArray()[0];
			} else {
				channel = funInfo.getPeripheral();
			}
			List<String> pins = funInfo.getPins();
			FunSettingBase funSet = getFunSettingByName(funInfo.getFunName());
			if (funSet == null) {
				continue;
			}
			String allocation = funSet.getAllocatedPin();
			if (allocation == null || allocation.isEmpty()) {
				continue;
			}
			Map<String,Map<String, List<String>>> channelPinNumberListMap = this.getModelInfo().getGroupFeatureInfo().getChannelPinNumberListMap();
			Map<String, List<String>> functionNumberListMap = channelPinNumberListMap.get(channel);
			// A channel with no group pin-number map becomes a rotation candidate. The function
			// with the most candidate pins wins, and on a tie the earlier function keeps the
			// place.
			if(functionNumberListMap == null) {
				if (pins.size() > maxPins) {
					maxPins = pins.size();
					maxPinsFun = funInfo;
					maxAllocation = allocation;
				}
				continue;
			}
			List<String> common = findCommonGroup(functionNumberListMap);
			// A suffix list of just "" means every listed pin lacks a parenthesised group, so the
			// function is treated as a rotation candidate if it beats the current maximum. If it
			// does not, it falls through and is cycled with the empty suffix.
			if(common.size()==1 && common.get(0).isEmpty() && pins.size() > maxPins) {
				maxPins = pins.size();
				maxPinsFun = funInfo;
				maxAllocation = allocation;
				continue;
			}
			if (common.isEmpty()) {
				continue;
			}
			// cyclingIndex persists across calls and wraps to zero once it runs past the last
			// suffix, so with common [A, B] successive calls apply A, then B, then A. The break
			// means only the first function that reaches this point is cycled.
			if(cyclingIndex>common.size()-1) {
				cyclingIndex = 0;
			}
			String postFix = common.get(cyclingIndex);
			cyclingWithinSiblingGroup(functionNumberListMap, common, postFix);
			cyclingIndex++;
			break;
		}

		// Rotation runs only if a candidate was recorded. A candidate with a single pin cannot
		// move, so the user is told nothing happens and the method returns before the problem
		// check.
		if (maxPins != 0) {
			if (maxPins == 1) {
				this.messageService.sendMessage(modelInfo.getKey("Pins_CyclingNoAction") + ": " + Messages.PinAllocator_CyclingNoAction); //$NON-NLS-1$
				return;
			}
			String maxNextPort = null;
			if (maxAllocation != null) {
				int maxIndex = maxPinsFun.getPins().indexOf(maxAllocation);
				// The next pin wraps around: with pins [P1, P2, P3] and P3 allocated, maxIndex 2
				// gives (2+1)%3 = 0, so P1 is chosen. If the allocation is not in the list,
				// indexOf gives -1 and the first pin is chosen.
				int maxNextIndex = (maxIndex+1) % maxPinsFun.getPins().size();
				String nextPin = maxPinsFun.getPins().get(maxNextIndex);
				maxNextPort = modelInfo.getPortbyPinName(nextPin);
				setFunOnPin(maxPinsFun.getFunName(), nextPin);
				SmcDebug.println("Next port is " + maxNextPort + ", max index is " //$NON-NLS-1$ //$NON-NLS-2$
						+ maxIndex);
			}
			// Every other function of the component is moved by assignNextPin, relative to the
			// rotated function's name and the port of its new pin.
			for (FunInfoBase funInfo : activeModel.getFuns()) {
				if (maxPinsFun != null) {
					if (!funInfo.equals(maxPinsFun)) {
						assignNextPin(funInfo, maxPinsFun.getFunName(), maxNextPort);
					}
				}
			}
		}
		// Problems are re-checked whether or not anything moved.
		this.problemServiceEntry.check();
	
	}

	/**
	 * Applies one group suffix to every function in the channel map that has at least three
	 * entries. Entries are a pin number with an optional group in parentheses, so splitting "P1
	 * (A)" on the parentheses gives "P1 " and "A".
	 */
	private void cyclingWithinSiblingGroup(Map<String, List<String>> group, List<String> common, String postFix) {
		boolean setDirty = false;
		for(Map.Entry<String, List<String>> functionNumberList : group.entrySet()){
			if( group.get(functionNumberList.getKey()).size()<3) {
				continue;
			}
			if(postFix.isEmpty()) {
				boolean set = false;
				for(String pinNumber:functionNumberList.getValue()) {
					// A group-less entry other than the not-assigned marker only shows that a
					// group-less pin exists. The pin actually set comes from the map that
					// findCommonGroup filled.
					if(pinNumber.split("[\\(\\)]").length<2 && !pinNumber.equals(Messages.pinAllocator_NotAssigned)) { //$NON-NLS-1$ //$NON-NLS-2$
						this.setFunOnPinNoCheck(functionNumberList.getKey(), this.getModelInfo().getGroupFeatureInfo().getFunctionWithoutGroupPinNumberMap().get(functionNumberList.getKey()),"");
						set = true;
						setDirty = true;
						break;
					}
				}
				if(!set) {
					continue;
				}
			} else {
				boolean set = false;
				for(String pinNumber:functionNumberList.getValue()) {
					// The entry's group must be one of the common suffixes and equal the chosen
					// one; its pin part is trimmed before use. If no entry matches, the function
					// falls back to its group-less pin below.
					if(pinNumber.split("[\\(\\)]").length>1 && common.contains(pinNumber.split("[\\(\\)]")[1])) { //$NON-NLS-1$ //$NON-NLS-2$
						if(pinNumber.split("[\\(\\)]")[1].equals(postFix)) { //$NON-NLS-1$
							this.setFunOnPinNoCheck(functionNumberList.getKey(),pinNumber.split("[\\(\\)]")[0].trim(),postFix); //$NON-NLS-1$
							set = true;
							setDirty = true;
							break;
						}
					}
				}
				if(!set) {
					for(String pinNumber:functionNumberList.getValue()) {
						if(pinNumber.split("[\\(\\)]").length<2 && !pinNumber.equals(Messages.pinAllocator_NotAssigned)) { //$NON-NLS-1$ //$NON-NLS-2$
							this.setFunOnPinNoCheck(functionNumberList.getKey(), this.getModelInfo().getGroupFeatureInfo().getFunctionWithoutGroupPinNumberMap().get(functionNumberList.getKey()),""); //$NON-NLS-1$
							setDirty = true;
							break;
						}
					}
				}
			}
		}
		// Dirty is set once after the loop, and only if some function was reassigned.
		if(setDirty) {
			this.setDirty(true);
		}
	}

	/**
	 * Gathers the group suffixes of each function's entries, skipping the not-assigned marker and
	 * recording "" for entries without parentheses. The per-function lists are merged by union, so
	 * the result holds every suffix seen in any function, deduplicated and sorted: [B, A] and [C,
	 * B] give [A, B, C]. Functions whose entries are all not-assigned add nothing.
	 */
	private List<String> findCommonGroup(Map<String, List<String>> group) {
		Map<String, List<String>> functionGroupPostFixMap = new HashMap<>();
		Iterator<Map.Entry<String, List<String>>> iterator = group.entrySet()
				.iterator();

		while (iterator.hasNext()) {
			Map.Entry<String, List<String>> me = iterator.next();
			List<String> postFix = new ArrayList<>();
			for (String pinNumber : me.getValue()) {
				if (pinNumber.equals(Messages.pinAllocator_NotAssigned)) {
					continue;
				} else {
					String[] str = pinNumber.split("[\\(\\)]");
					if (str.length > 1) {
						postFix.add(str[1]);
					} else {
						postFix.add("");
						// This side effect fills the shared map that cyclingWithinSiblingGroup
						// later reads, so findCommonGroup must run first for the same channel.
						this.getModelInfo().getGroupFeatureInfo().getFunctionWithoutGroupPinNumberMap().put(me.getKey(), pinNumber);
					}
				}
			}
			if (postFix.isEmpty()) {
				continue;
			} else {
				functionGroupPostFixMap.put(me.getKey(), postFix);
			}
		}

		List<String> common = new ArrayList<>();
		for (Map.Entry<String, List<String>> me : functionGroupPostFixMap
				.entrySet()) {
			if (common.isEmpty()) {
				// The first function's list seeds the result. union always returns a new list, so
				// the sort below never reorders a function's own suffix list.
				common = me.getValue();
			}
			common = union(common, me.getValue());
		}
		Collections.sort(common);
		return common;
	}

	/**
	 * Returns a new list of the distinct elements of both inputs, in HashSet order; callers sort
	 * it if they need an order.
	 */
	private <T> List<T> union(List<T> list1, List<T> list2) {
		Set<T> set = new HashSet<T>();

		set.addAll(list1);
		set.addAll(list2);

		return new ArrayList<T>(set);
	}
	
	@Override
	public void generatePinCodes(Map<String, Global> globals,
			IPath generatePath, IPath preGeneratePath, String encode) {
		if(this.project == null)
			return;

		IPlatformService platformService = PAPlugin.getDefault().getService(IPlatformService.class);
		IPlatformServiceEntry platformEntry = platformService.getServiceEntry(this.project);
		IPlatform platform = platformEntry.getPlatform();

		// As with other allocators, generation needs both a platform and a list already built by
		// genPinCodeFiles.
		if(platform != null && generateFileList != null) {
			genRZGPinCode(globals,platform,encode);
		}
		
	}

	private void genRZGPinCode(Map<String, Global> globals, IPlatform platform, String encode) {
		String dtsFileName = this.getDTSFileName();

		// The output folder is src/smc_gen/dts/ under the project, built with the running system's
		// separator.
		String outPath = Paths.get("src","smc_gen","dts").toString() + File.separator; //$NON-NLS-1$ //$NON-NLS-2$

		String tplPath;
		// Selectable-format devices pick one of two templates from the output format flag; all
		// other devices use the default template. Each file's extension is then appended to the
		// chosen path.
		if(PlatformInfoUtil.isSelectableBSPFormatDevice(this.project)) {
			if( isPortPinFormat ) {
				tplPath = platform.getProperty("PackagePath")+"template"+"/"+"flexDtsiTemplateG2L"; //$NON-NLS-1$ //$NON-NLS-2$
			}else{
				tplPath = platform.getProperty("PackagePath")+"template"+"/"+"dtsiTemplateG2L"; //$NON-NLS-1$ //$NON-NLS-2$
			}
		}else {
			tplPath = platform.getProperty("PackagePath")+"template"+"/"+"dtsiTemplate"; //$NON-NLS-1$ //$NON-NLS-2$
		}

		for(IFile generateFile:generateFileList) {
			// The cast holds because genPinCodeFiles lists only RZPinDTSICode objects, including
			// the port-pin subtype.
			RZPinDTSICode pinCode = (RZPinDTSICode)generateFile;
			String headerPath = tplPath +"."+ generateFile.getFileExtend(); //$NON-NLS-1$
			pinCode.setTemplate(PAPlugin.getEntry(headerPath));
			pinCode.setFileName(dtsFileName);
			pinCode.setRelativePath(outPath);
			pinCode.setPinAllocator(this);
			pinCode.setEncode(encode);
			pinCode.generate(this.project.getPath(),platform);
		}
	}

	private String getDTSFileName(){
		String fileName = ""; //$NON-NLS-1$
		// The base name is the lowercased first eight characters of the part number for the one
		// device name checked, and the first seven otherwise, followed by _pinconf. For example,
		// part number ABCDEFGHIJ gives abcdefg_pinconf. A shorter part number throws
		// StringIndexOutOfBoundsException.
		if ("RZG1C".equals(modelInfo.getDeviceInfo().getDevName())) { //$NON-NLS-1$
			fileName = modelInfo.getDeviceInfo().getDevPartNum().substring(0, 8).toLowerCase()  + "_pinconf"; //$NON-NLS-1$
		} else {
			fileName = modelInfo.getDeviceInfo().getDevPartNum().substring(0, 7).toLowerCase()  + "_pinconf"; //$NON-NLS-1$
		}

		return fileName;
	}

	@Override
	public Collection<IFile> genPinCodeFiles(IPath generatePath) {
		Collection<IFile> files = new LinkedList<>();
		generateFileList = new LinkedList<>();
		String fileName = getDTSFileName();

		RZPinDTSICode pinCode;
		// Port-pin devices, and selectable-format devices with port-pin output chosen, get the
		// port-pin code class. All other devices get the plain class, and the list always holds
		// exactly one file.
		if( PlatformInfoUtil.isPortPinDTSICodeDevice(this.project) ||
				( PlatformInfoUtil.isSelectableBSPFormatDevice(this.project) && isPortPinFormat ) ) {
			pinCode = new RZPortPinDTSICode(fileName);
		} else {
			pinCode = new RZPinDTSICode(fileName);
		}
		pinCode.setGeneratePath(generatePath);

		generateFileList.add(pinCode);		

		files.addAll(generateFileList);
		return files;
	}

	public Memento serializePinToolBar(Memento memento) {
		// A null memento is replaced by a new one. Either way both flags are written as "true" or
		// "false" strings, and the memento is returned.
		if (memento == null) {
			memento = new Memento("pinBarItem", "PinToolbar");
		}	
		memento.putString(GROUPING_ATTRIBUTE, String.valueOf(isGrouping));
		memento.putString(OUTPUTFORMAT_ATTRIBUTE, String.valueOf(isPortPinFormat));
		return memento;
	}

	public void deserializePinToolBar(Memento memento) {
		// Restoring goes through the setters, so a value that differs from the current one marks
		// the allocator dirty. A missing attribute parses as false.
		setGrouping(Boolean.parseBoolean(memento.getString(GROUPING_ATTRIBUTE)));
		updateBSPFormatSelection(Boolean.parseBoolean(memento.getString(OUTPUTFORMAT_ATTRIBUTE)));
	}

}
