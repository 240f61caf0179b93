// Stand-in for the host IDE's document browser (the maker's plug-in com.velrator.tools.smartbrowser, not published): one document (application note, manual ...) and its sample code.
package com.velrator.tools.smartbrowser.docs;

import com.velrator.tools.smartbrowser.region.Region;

import java.util.ArrayList;
import java.util.List;

public class Document {

	/**
	 * Kinds of document; DTYPE_AN is an application note.
	 */
	public enum DocumentType {
		DTYPE_AN
	}

	private final DocumentType type;
	private final List<String> functionInfoList = new ArrayList<>();
	private String title;
	private String documentNo;
	private String revisionNo;
	private String issueDate;
	private String sampleCodeZipURL;
	private Region region;

	public Document(DocumentType type) {
		this.type = type;
	}

	public DocumentType getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDocumentNo() {
		return documentNo;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	public String getRevisionNo() {
		return revisionNo;
	}

	public void setRevisionNo(String revisionNo) {
		this.revisionNo = revisionNo;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public String getSampleCodeZipURL() {
		return sampleCodeZipURL;
	}

	public void setSampleCodeZipURL(String sampleCodeZipURL) {
		this.sampleCodeZipURL = sampleCodeZipURL;
	}

	/**
	 * @return whether the document comes with sample code, that is, has a sample code zip
	 */
	public boolean getIsSampleCode() {
		return sampleCodeZipURL != null && !sampleCodeZipURL.isEmpty();
	}

	/**
	 * @return the function descriptions the document lists for its sample code
	 */
	public List<String> getFunctionInfoList() {
		return functionInfoList;
	}

	public Region getRegion() {
		return region;
	}

	public void setRegion(Region region) {
		this.region = region;
	}
}
