package com.velrator.smc.tools.swcomponent.fit.model.packs;

import com.velrator.smc.tools.swcomponent.fit.model.BuildOption;
import com.velrator.smc.tools.swcomponent.fit.packs.gcc.GccSection;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * PackageInfo class hold the information of the package.
 * the package.xml file is matched to this class.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class PackageInfo {

	@XmlElement
	public String name;

	@XmlElement
	public String aliase;

	@XmlElement
	private String group;

	@XmlElement
	public String version;

	@XmlElement(name = "type")
	public PackageType pkgType;

	@XmlElement(name = "zipsource")
	public String srcZip;

	@XmlElement(name = "extractdir")
	private ExtractDir extractDir;

	@XmlElement
	public String desc;

	@XmlElement
	public String details;

	@XmlElement(name = "dependency")
	public List<DepInfo> dep;

	@XmlElement(name = "conditionaldependency")
	private List<ConditionalDepInfo> conditionalDepList;

	@XmlElement(name = "section")
	public List<SecInfo> sec;

	@XmlElement(name = "symbol")
	public List<String> symbols;

	@XmlElement(name = "section_noaddress")
	public List<String> addresslessSections;

	@XmlElement(name = "incdir")
	public List<String> incdirs;

	@XmlElement(name = "asmincdir")
	public List<String> asmincdirs;

	@XmlElement(name = "excdir")
	public List<String> excdirs;

	//processed attributes
	@XmlElement(name = "library")
	public List<LibInfo> libs;

	@XmlElement
	public List<String> warnings = new ArrayList<String>();

	@XmlElement(name = "application")
	public List<String> appTypes;

	@XmlElement(name = "function")
	public List<String> peripherals;

	// for assembly and compile macro
	@XmlElement(name = "compilermacro")
	public List<String> cmacro;
	@XmlElement(name = "assemblermacro")
	public List<String> amacro;

	@XmlElement(name = "stdlibs")
	public List<String> stdlibs;

	@XmlElement(name = "heap")
	public String heap;
	
	@XmlElement(name = "buildOption")
	private List<BuildOption> buildOptions;

	//GCC only
	@XmlElement(name = "gccsection")
	private List<GccSection> gccSections;

	@XmlTransient
	public String originalName;

	/**
	 * Constructor for the PackageInfo
	 */
	public PackageInfo() {
		// Apart from warnings, fields not created here stay null when their elements are absent,
		// such as symbols, excdirs and cmacro.
		libs = new ArrayList<LibInfo>();
		sec = new ArrayList<SecInfo>();
		dep = new ArrayList<DepInfo>();
		conditionalDepList = new ArrayList<ConditionalDepInfo>();
		incdirs = new ArrayList<String>();
		gccSections = new ArrayList<GccSection>();
	}

	/**
	 * getter for the extract directory
	 * @return ExtractDir
	 */
	public ExtractDir getExtractDir() {
		return extractDir;
	}

	/**
	 * Get a copied list of conditional dependency list, a list containing 
	 * all ConditionalDepInfo objects to store information on any potential
	 * package dependencies
	 * @return ConditionalDepInfo list
	 */
	public List<ConditionalDepInfo> getConditionalDepList() {
		// A new list is returned, so callers can add or remove without changing this package; the
		// ConditionalDepInfo objects themselves are shared.
		return new ArrayList<ConditionalDepInfo>(conditionalDepList);
	}

	/**
	 * Get a list of dependency list, a list containing all DepInfo objects to 
	 * store information on package dependencies.
	 * @return DepInfo list 
	 */
	public List<DepInfo> getAllDepList() {
		// Plain dependencies come first, then conditional ones; each call builds a new list.
		List<DepInfo> depInfoList = new ArrayList<DepInfo> ();
		depInfoList.addAll(dep);
		depInfoList.addAll(conditionalDepList);
		return depInfoList;
	}

	/**
	 * getOriginalName method returns the original name of the package. 
	 * This is representative of the package object before being processed.
	 * @return String - the original package name
	 */
	public String getOriginalName() {
		// originalName is not read from XML, so this is "" until a caller sets it.
		if (originalName == null) {
			return "";
		}
		return originalName;
	}

	/**
	 * This method is to get the group of the PackageInfo object.
	 * @return String - the group for the PackageInfo object
	 */
	public String getGroup() {
		if (group == null) {
		    return "";
		}
		return group;
	}

	/**
	 * this function is to add the incdir to the list of this packageInfo.
	 * The incdir is a string.
	 * @param incDir include path
	 */
	public void addIncDirs(String incDir) {
		if (incdirs == null) {
			incdirs = new ArrayList<String>();
		}
		// Duplicates are found with equals and skipped; the list keeps first-added order.
		if (incdirs.contains(incDir) == false) {
			incdirs.add(incDir);
		}
	}

	/**
	 * This getter returns the libs list
	 * @return List<LibInfo>
	 */
	public List<LibInfo> getLibs() {
		// The list is recreated if it was left null, so callers can always add to the returned
		// list.
		if (libs == null) {
			libs = new ArrayList<LibInfo>();
		}
		return libs;
	}

	/**
	 * Function to add libInfo to the list of libs of this packageInfo.
	 * Not that the processing has to take place before adding, because the class
	 * is different than the original one.
	 * 
	 * @param libInfo the processed library information to add
	 */
	public void addLibs(LibInfo libInfo) {
		if (libs == null) {
			libs = new ArrayList<LibInfo>();
		}
		libs.add(libInfo);
	}

    /**
     * When absent, a fresh empty list is returned, so adding to it stores nothing in this package.
     */
    public List<BuildOption> getBuildOptions() {
        if(buildOptions == null) {
            return new ArrayList<BuildOption>();
        }
        return buildOptions;
    }

	/**
	 * The stored list itself is returned, so changes by the caller alter this package.
	 */
	public List<GccSection> getGccSections() {
		return gccSections;
	}

}
