package com.velrator.smc.tools.swcomponent.rtosconfigurator.generate;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root of the generate_skeleton.xml file: one row for each generated object, holding the value
 * it was generated with.
 */
@XmlRootElement(name = "skeleton")
public class Skeleton {

	private List<Row> rows = new ArrayList<>();

	/**
	 * Used by JAXB when the file is read.
	 */
	public Skeleton() {
	}

	public Skeleton(List<Row> rows) {
		this.rows = rows;
	}

	@XmlElement(name = "row")
	public List<Row> getRows() {
		return rows;
	}

	public void setRows(List<Row> rows) {
		this.rows = rows;
	}
}
