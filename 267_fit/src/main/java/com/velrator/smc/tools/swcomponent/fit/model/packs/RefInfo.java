package com.velrator.smc.tools.swcomponent.fit.model.packs;

import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * This class hold the references of 3 information.
 * target (in CTARGET), toolchain (in CProjectMaster),
 * package (in SC_PackList).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "refinfo")
public class RefInfo {

	@XmlElement
	public TargetInfo target;

	/**
	 * A TCinfo is made up of a brand, product, and versions.
	 */
	@XmlElement(name = "toolchain")
	public List<TCInfo> tcs;

	@XmlElement(name = "package")
	public List<PackageInfo> packages = new ArrayList<PackageInfo>();

	@XmlElement(name = "sampleapplicationnote")
	public AppNoteInfo appnotes;

	/* Unsupported file info */
	@XmlElement(name = "unsupportedfile")
	public FilteredFileInfo filteredFiles;

	/**
	 * Not part of the XML; it stays null until code sets it after loading.
	 */
	@XmlTransient
	public ModuleInfo mdfInfo;

	/**
	 * target and tcs start non-null; appnotes and filteredFiles stay null when their elements are
	 * absent.
	 */
	public RefInfo() {
	    target = new TargetInfo();
	    tcs = new ArrayList<TCInfo>();
	}
}
