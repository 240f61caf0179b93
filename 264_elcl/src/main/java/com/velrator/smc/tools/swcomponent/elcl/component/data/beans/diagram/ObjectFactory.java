package com.velrator.smc.tools.swcomponent.elcl.component.data.beans.diagram;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in this package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for this package.
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link DiagramData }
	 * 
	 */
	public DiagramData createDiagram() {
		// The method is named after the Diagram root element, not the DiagramData class.
		// DiagramData is the only class in this package with a root element, so it is what
		// unmarshalling a Diagram document yields.
		return new DiagramData();
	}

	/**
	 * Create an instance of {@link DiagramData.Block }
	 * 
	 */
	public DiagramData.Block createDiagramBlock() {
		return new DiagramData.Block();
	}

	/**
	 * Create an instance of {@link DiagramData.Block.Cell }
	 * 
	 */
	public DiagramData.Block.Cell createDiagramBlockCell() {
		return new DiagramData.Block.Cell();
	}

	/**
	 * Create an instance of {@link DiagramData.Block.Cell.DiagramModel }
	 * 
	 */
	public DiagramData.Block.Cell.DiagramModel createDiagramBlockCellDiagramModel() {
		return new DiagramData.Block.Cell.DiagramModel();
	}

	/**
	 * Create an instance of
	 * {@link DiagramData.Block.Cell.DiagramModel.OptionDescription }
	 * 
	 */
	public DiagramData.Block.Cell.DiagramModel.OptionDescription createDiagramBlockCellDiagramModelOptionDescription() {
		// OptionDescription and Provider are the two types the DiagramModel mixed list can hold,
		// and unmarshalling creates one per matching element.
		return new DiagramData.Block.Cell.DiagramModel.OptionDescription();
	}

	/**
	 * Create an instance of {@link DiagramData.Block.Cell.DiagramModel.Provider }
	 * 
	 */
	public DiagramData.Block.Cell.DiagramModel.Provider createDiagramBlockCellDiagramModelProvider() {
		return new DiagramData.Block.Cell.DiagramModel.Provider();
	}

	/**
	 * Create an instance of
	 * {@link DiagramData.Block.Cell.DiagramModel.OptionDescription.Condition }
	 * 
	 */
	public DiagramData.Block.Cell.DiagramModel.OptionDescription.Condition createDiagramBlockCellDiagramModelOptionDescriptionCondition() {
		return new DiagramData.Block.Cell.DiagramModel.OptionDescription.Condition();
	}

	/**
	 * Create an instance of
	 * {@link DiagramData.Block.Cell.DiagramModel.OptionDescription.Item }
	 * 
	 */
	public DiagramData.Block.Cell.DiagramModel.OptionDescription.Item createDiagramBlockCellDiagramModelOptionDescriptionItem() {
		return new DiagramData.Block.Cell.DiagramModel.OptionDescription.Item();
	}

}
