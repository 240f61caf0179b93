package com.velrator.smc.tools.swcomponent.fit.model.packs;

import com.velrator.smc.common.utility.SmcDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * This class represents the unsupported file infomation certain target may have
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class FilteredFileInfo {
	@XmlElement(name = "toolchainfile")
	public List<FilteredToolchainKind> toolchain = new ArrayList<FilteredToolchainKind>();

	/**
	 * Built from toolchain in afterUnmarshal and keyed by product; it is null until then, so the
	 * lookup methods need an unmarshalled instance.
	 */
	@XmlTransient
	private Map<String, List<FilteredToolchainKind>> toolchainMap;
	
	/**
	 * The current-target fields start as "" and every setter maps null to "", so the comparisons
	 * below never see a null current value.
	 */
	@XmlTransient
	private String currentEndian = "";
	@XmlTransient
	private String currentCcrxVer = "";
	@XmlTransient
	private String currentFpu = "";
	@XmlTransient
	private String currentGroup = "";

	/**
	 * setter to set current target endian
	 * @param currentEndian The current endian
	 */
	public void setCurrentEndian(String currentEndian) {
	    if (currentEndian == null) {
            this.currentEndian = "";
        } else {
            this.currentEndian = currentEndian;
        }
	}

	/**
	 * setter to set current compiler version
	 * @param currentCcrxVer The CC-RX compiler version
	 */
	public void setCurrentCcrxVer(String currentCcrxVer) {
	    if (currentCcrxVer == null) {
	        this.currentCcrxVer = "";
	    } else {
	        this.currentCcrxVer = currentCcrxVer;
	    }
	}

	/**
	 * setter to set current FPU information 
	 * @param currentFpu The current FPU information
	 */
	public void setCurrentFpu(String currentFpu) {
	    if (currentFpu == null) {
	        this.currentFpu = "";
	    } else {
	        this.currentFpu = currentFpu;
	    }
	}

	/**
	 * setter to set current SW component group information
	 * @param currentGroup The current SW component group information
	 */
	public void setCurrentGroup(String currentGroup) {
		if (currentGroup == null) {
			this.currentGroup = "";
		} else {
			this.currentGroup = currentGroup;
		}
	}
	/**
	 * Function to check whether a file is unsupported by the current target property
	 * @param toolchainID  The current toolchain ID
	 * @param filename the file name we want to check (the partial path of the file suffice)
	 * @return true if the file is unsupported
	 */
	public boolean isUnsupportedFile(String toolchainID, String filename) {
		// A null toolchain or file name is reported as supported, never filtered.
		if (toolchainID == null || filename == null) return false;
		
		if (toolchainMap.containsKey(toolchainID)) {
			List<FilteredToolchainKind> kinds = toolchainMap.get(toolchainID);
			for(FilteredToolchainKind kind: kinds) {
				// The file counts as unsupported if any entry for this toolchain matches; entries
				// are tried in document order and the first match wins.
				if (isUnsupportedFile(kind, toolchainID, filename)) return true;
			}
		}
		return false;
	}

	/**
	 * private helper for checking an unsupported file against one toolchain entry
	 * @param kind The current target's toolchain information
	 * @param toolchainID    the toolchain ID to be checked
	 * @param filename  the file name to be checked
	 * @return true if the filename file is unsupported
	 */
	private boolean isUnsupportedFile(FilteredToolchainKind kind, String toolchainID, String filename) {
		// An empty ccrx or endian in the entry matches any current value; otherwise the values
		// must be equal ignoring case.
		if (kind == null || isTargetBuildOption(currentCcrxVer, kind.ccrx) == false ||
			isTargetBuildOption(currentEndian, kind.endian) == false) return false;
		// do not check if the group does not match
		if (kind.groups != null && kind.groups.isEmpty() == false && kind.groups.contains(currentGroup) == false) return false;
		// fpu is checked by exact match
		if (kind.fpu != null && kind.fpu.isEmpty() == false && kind.fpu.equals(currentFpu) == false) return false;
		
		if (kind.fileList != null) {
			for(String file: kind.fileList) {
				// File entries match as path suffixes, so "src/a.c" matches "x/src/a.c".
				if (filename.endsWith(file)) {
					SmcDebug.printf("Info: \"%s\" file has been filtered out for the current toolchain \"%s\"\n",
								filename, toolchainID);
					return true;
				}
			}
		} 
		if (kind.folderList != null) {
			for(String folder: kind.folderList) {
				// Folder entries match anywhere in the path by substring.
				if (filename.contains(folder)) {
					SmcDebug.printf("Info: \"%s\" file has been filtered out for the current toolchain \"%s\"\n",
								filename, toolchainID);
					return true;
				}
			}			
		}
	
		return false;
	}

	/**
	 * Check whether current toolchain has unsupported build option
	 * @param toolchainId - The current toolchain ID
	 * @return true if there is unsupported build options
	 */
	public boolean hasFilteredBuildOption(String toolchainId) {
		if (toolchainMap.containsKey(toolchainId)) {
			List<FilteredToolchainKind> kinds = toolchainMap.get(toolchainId);
			for(FilteredToolchainKind kind: kinds) {
				// Only entries with a non-empty ccrx or endian count; fpu, groups and the file
				// lists are not considered here.
				if ((kind.ccrx == null || kind.ccrx.isEmpty()) &&
					(kind.endian == null || kind.endian.isEmpty())) continue;
				else {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Function to check whether the given target build option are supplied by target property file
	 * @param optionValue - the build option value to be checked
	 * @param targetValue - the supplied value from the target property file
	 * @return true if either targetValue is empty or targetValue equals to the required value.
	 */
	private boolean isTargetBuildOption(String optionValue, String targetValue) {
		// An empty targetValue places no constraint. For example, targetValue "big" and
		// optionValue "BIG" pass, while "little" does not.
		if (targetValue.isEmpty() == false && optionValue.equalsIgnoreCase(targetValue) == false) {
			return false;
		}
		return true;
	}

	/**
	 * JAXB calls this after the fields are filled; entries sharing a product are grouped in
	 * document order.
	 */
	void afterUnmarshal(Unmarshaller u, Object parent) {
	    //Put all the filteredFiles into map
        toolchainMap = new HashMap<String, List<FilteredToolchainKind>>();
        for (FilteredToolchainKind tc: toolchain) {
            if (toolchainMap.containsKey(tc.toolchain)) {
                toolchainMap.get(tc.toolchain).add(tc);
            } else {
                List<FilteredToolchainKind> items = new ArrayList<FilteredToolchainKind>();
                items.add(tc);
                toolchainMap.put(tc.toolchain, items);
            }
        }        
	}
}
