package com.velrator.smc.tools.swcomponent.elcl.component.data.beans.diagram;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "block" })
@XmlRootElement(name = "Diagram")
public class DiagramData {

	// With field access JAXB reads and writes this field directly and bypasses the accessors.
	// required = true only shapes a generated schema and is not checked on unmarshal. A document
	// without any Block element therefore still loads, and this field stays null.
	@XmlElement(name = "Block", required = true)
	protected List<DiagramData.Block> block;

	/**
	 * Gets the value of the block property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the block property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getBlock().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DiagramData.Block }
	 * 
	 * 
	 */
	public List<DiagramData.Block> getBlock() {
		// Creating the list on first access means callers never get null and can fill it through
		// the returned list, since there is no setter. An empty list marshals to no Block elements
		// at all.
		if (block == null) {
			block = new ArrayList<DiagramData.Block>();
		}
		return this.block;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "cell" })
	public static class Block {

		// Cell elements keep their document order here, and marshalling writes them back in list
		// order.
		@XmlElement(name = "Cell", required = true)
		protected List<DiagramData.Block.Cell> cell;

		// Like every required attribute in these classes, display is not checked on unmarshal; if
		// it is missing the field is null.
		@XmlAttribute(name = "display", required = true)
		protected String display;

		@XmlAttribute(name = "id", required = true)
		protected String id;

		// This is a primitive, so a missing used attribute reads as false. Marshalling always
		// writes it, so an absent attribute and false cannot be told apart.
		@XmlAttribute(name = "used", required = true)
		protected boolean used;

		// This attribute is optional. It is null when absent, and a null value is left out when
		// marshalling.
		@XmlAttribute(name = "type", required = false)
		protected String type;

		/**
		 * Gets the value of the cell property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the cell property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getCell().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link DiagramData.Block.Cell }
		 * 
		 * 
		 */
		public List<DiagramData.Block.Cell> getCell() {
			// Same lazy creation as getBlock(): never null, and it hands back the stored list
			// itself.
			if (cell == null) {
				cell = new ArrayList<DiagramData.Block.Cell>();
			}
			return this.cell;
		}

		/**
		 * Gets the value of the display property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getDisplay() {
			return display;
		}

		/**
		 * Sets the value of the display property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setDisplay(String value) {
			this.display = value;
		}

		/**
		 * Gets the value of the id property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getId() {
			return id;
		}

		/**
		 * Sets the value of the id property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setId(String value) {
			this.id = value;
		}

		/**
		 * Gets the value of the used property.
		 * 
		 */
		public boolean isUsed() {
			return used;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		/**
		 * Sets the value of the used property.
		 * 
		 */
		public void setUsed(boolean value) {
			this.used = value;
		}

		/**
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "diagramModel" })
		public static class Cell {

			// DiagramModel elements keep document order; the field stays null until the first
			// element or the first getDiagramModel() call.
			@XmlElement(name = "DiagramModel", required = true)
			protected List<DiagramData.Block.Cell.DiagramModel> diagramModel;

			@XmlAttribute(name = "display", required = true)
			protected String display;

			@XmlAttribute(name = "id", required = true)
			protected String id;

			// This attribute is optional, null when absent and not written when null.
			@XmlAttribute(name = "type", required = false)
			protected String type;


			/**
			 * Gets the value of the diagramModel property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list, not a
			 * snapshot. Therefore any modification you make to the returned
			 * list will be present inside the JAXB object. This is why there is
			 * not a <CODE>set</CODE> method for the diagramModel property.
			 * 
			 * <p>
			 * For example, to add a new item, do as follows:
			 * 
			 * <pre>
			 * getDiagramModel().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link DiagramData.Block.Cell.DiagramModel }
			 * 
			 * 
			 */
			public List<DiagramData.Block.Cell.DiagramModel> getDiagramModel() {
				// Same lazy creation as the other list getters, so the result is never null.
				if (diagramModel == null) {
					diagramModel = new ArrayList<DiagramData.Block.Cell.DiagramModel>();
				}
				return this.diagramModel;
			}
			
			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}

			/**
			 * Gets the value of the display property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getDisplay() {
				return display;
			}

			/**
			 * Sets the value of the display property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setDisplay(String value) {
				this.display = value;
			}

			/**
			 * Gets the value of the id property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getId() {
				return id;
			}

			/**
			 * Sets the value of the id property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setId(String value) {
				this.id = value;
			}

			/**
			 * <p>
			 * Java class for anonymous complex type.
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "optionDescriptionOrProvider" })
			public static class DiagramModel {

				// This is a mixed list. Each optionDescription or provider element becomes an
				// instance of the matching class, in document order. On marshalling, the element
				// name is chosen from each object's class, so only these two classes have a name
				// in this list.
				@XmlElements({
						@XmlElement(name = "optionDescription", type = DiagramData.Block.Cell.DiagramModel.OptionDescription.class),
						@XmlElement(name = "provider", type = DiagramData.Block.Cell.DiagramModel.Provider.class) })
				protected List<Object> optionDescriptionOrProvider;

				@XmlAttribute(name = "id", required = true)
				protected String id;

				@XmlAttribute(name = "display", required = true)
				protected String display;

				@XmlAttribute(name = "shortname")
				protected String shortname;

				// Unlike Block.used, these are wrappers, so an absent used or neg attribute stays
				// null rather than false. A null value is not written on marshalling.
				@XmlAttribute(name = "used")
				protected Boolean used;

				@XmlAttribute(name = "neg")
				protected Boolean neg;

				@XmlAttribute(name = "type", required = false)
				protected String type;

				/**
				 * Gets the value of the optionDescriptionOrProvider property.
				 * 
				 * <p>
				 * This accessor method returns a reference to the live list,
				 * not a snapshot. Therefore any modification you make to the
				 * returned list will be present inside the JAXB object. This is
				 * why there is not a <CODE>set</CODE> method for the
				 * optionDescriptionOrProvider property.
				 * 
				 * <p>
				 * For example, to add a new item, do as follows:
				 * 
				 * <pre>
				 * getOptionDescriptionOrProvider().add(newItem);
				 * </pre>
				 * 
				 * 
				 * <p>
				 * Objects of the following type(s) are allowed in the list
				 * {@link DiagramData.Block.Cell.DiagramModel.OptionDescription }
				 * {@link DiagramData.Block.Cell.DiagramModel.Provider }
				 * 
				 * 
				 */
				public List<Object> getOptionDescriptionOrProvider() {
					// The list is created on first access. Callers must check each entry's type,
					// because OptionDescription and Provider objects are interleaved.
					if (optionDescriptionOrProvider == null) {
						optionDescriptionOrProvider = new ArrayList<Object>();
					}
					return this.optionDescriptionOrProvider;
				}
				
				public String getType() {
					return type;
				}

				public void setType(String type) {
					this.type = type;
				}
				/**
				 * Gets the value of the id property.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getId() {
					return id;
				}

				/**
				 * Sets the value of the id property.
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setId(String value) {
					this.id = value;
				}

				/**
				 * Gets the value of the display property.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getDisplay() {
					return display;
				}

				/**
				 * Sets the value of the display property.
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setDisplay(String value) {
					this.display = value;
				}

				/**
				 * Gets the value of the shortname property.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getShortname() {
					return shortname;
				}

				/**
				 * Sets the value of the shortname property.
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setShortname(String value) {
					this.shortname = value;
				}

				/**
				 * Gets the value of the used property.
				 * 
				 * @return possible object is {@link Boolean }
				 * 
				 */
				public Boolean isUsed() {
					// This may return null when the attribute is absent, and unboxing that result
					// directly throws NullPointerException. JAXB reads the field, so this method's
					// name has no effect on the XML.
					return used;
				}

				/**
				 * Sets the value of the neg property.
				 * 
				 * @param value
				 *            allowed object is {@link Boolean }
				 * 
				 */
				public void setNeg(Boolean value) {
					this.neg = value;
				}

				// Same null rule as isUsed(): null when the neg attribute is absent.
				public Boolean getNeg() {
					return neg;
				}

				/**
				 * Sets the value of the used property.
				 * 
				 * @param value
				 *            allowed object is {@link Boolean }
				 * 
				 */
				public void setUsed(Boolean value) {
					this.used = value;
				}

				/**
				 * <p>
				 * Java class for anonymous complex type.
				 * 
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = { "condition", "item" })
				public static class OptionDescription {

					// This field has no @XmlElement, so its element name is taken from the field
					// name, "condition". Renaming the field changes the XML and also requires
					// updating propOrder. The element is optional and the field is null when
					// absent.
					protected DiagramData.Block.Cell.DiagramModel.OptionDescription.Condition condition;

					// This element is likewise named "item" after the field. propOrder writes
					// condition before the items when marshalling.
					@XmlElement(required = true)
					protected List<DiagramData.Block.Cell.DiagramModel.OptionDescription.Item> item;

					@XmlAttribute(name = "id", required = true)
					protected String id;

					// registers is required, but as elsewhere it is not checked on unmarshal.
					@XmlAttribute(name = "registers", required = true)
					protected String registers;

					// select, display, filterOption and slaveOptions are all optional and null
					// when absent.
					@XmlAttribute(name = "select")
					protected String select;

					@XmlAttribute(name = "display")
					protected String display;
					
					@XmlAttribute(name = "filterOption")
					protected String filterOption;
					
					@XmlAttribute(name = "slaveOptions")
					protected String slaveOptions;

					/**
					 * Gets the value of the condition property.
					 * 
					 * @return possible object is
					 *         {@link DiagramData.Block.Cell.DiagramModel.OptionDescription.Condition }
					 * 
					 */
					public DiagramData.Block.Cell.DiagramModel.OptionDescription.Condition getCondition() {
						return condition;
					}

					/**
					 * Sets the value of the condition property.
					 * 
					 * @param value
					 *            allowed object is
					 *            {@link DiagramData.Block.Cell.DiagramModel.OptionDescription.Condition }
					 * 
					 */
					public void setCondition(
							DiagramData.Block.Cell.DiagramModel.OptionDescription.Condition value) {
						this.condition = value;
					}

					/**
					 * Gets the value of the item property.
					 * 
					 * <p>
					 * This accessor method returns a reference to the live
					 * list, not a snapshot. Therefore any modification you make
					 * to the returned list will be present inside the JAXB
					 * object. This is why there is not a <CODE>set</CODE>
					 * method for the item property.
					 * 
					 * <p>
					 * For example, to add a new item, do as follows:
					 * 
					 * <pre>
					 * getItem().add(newItem);
					 * </pre>
					 * 
					 * 
					 * <p>
					 * Objects of the following type(s) are allowed in the list
					 * {@link DiagramData.Block.Cell.DiagramModel.OptionDescription.Item }
					 * 
					 * 
					 */
					public List<DiagramData.Block.Cell.DiagramModel.OptionDescription.Item> getItem() {
						// The list is created on first access, so it is never null; an empty list
						// writes no item elements.
						if (item == null) {
							item = new ArrayList<DiagramData.Block.Cell.DiagramModel.OptionDescription.Item>();
						}
						return this.item;
					}

					/**
					 * Gets the value of the id property.
					 * 
					 * @return possible object is {@link String }
					 * 
					 */
					public String getId() {
						return id;
					}

					/**
					 * Sets the value of the id property.
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 * 
					 */
					public void setId(String value) {
						this.id = value;
					}

					/**
					 * Gets the value of the registers property.
					 * 
					 * @return possible object is {@link String }
					 * 
					 */
					public String getRegisters() {
						return registers;
					}

					/**
					 * Sets the value of the registers property.
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 * 
					 */
					public void setRegisters(String value) {
						this.registers = value;
					}

					/**
					 * Gets the value of the select property.
					 * 
					 * @return possible object is {@link String }
					 * 
					 */
					public String getSelect() {
						return select;
					}

					public String getFilterOption() {
						return filterOption;
					}

					public void setFilterOption(String filterOption) {
						this.filterOption = filterOption;
					}

					public String getSlaveOptions() {
						return slaveOptions;
					}

					public void setSlaveOptions(String slaveOptions) {
						this.slaveOptions = slaveOptions;
					}

					/**
					 * Sets the value of the select property.
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 * 
					 */
					public void setSelect(String value) {
						this.select = value;
					}

					/**
					 * Gets the value of the display property.
					 * 
					 * @return possible object is {@link String }
					 * 
					 */
					public String getDisplay() {
						return display;
					}

					/**
					 * Sets the value of the display property.
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 * 
					 */
					public void setDisplay(String value) {
						this.display = value;
					}

					/**
					 * <p>
					 * Java class for anonymous complex type.
					 * 
					 */
					@XmlAccessorType(XmlAccessType.FIELD)
					@XmlType(name = "")
					public static class Condition {

						/**
						 * action is optional and may be null even when formula is present.
						 */
						@XmlAttribute(name = "action")
						protected String action;

						/**
						 * formula is marked required but is not checked on unmarshal; if it is
						 * missing the field is null.
						 */
						@XmlAttribute(name = "formula", required = true)
						protected String formula;

						/**
						 * Gets the value of the action property.
						 * 
						 * @return possible object is {@link String }
						 * 
						 */
						public String getAction() {
							return action;
						}

						/**
						 * Sets the value of the action property.
						 * 
						 * @param value
						 *            allowed object is {@link String }
						 * 
						 */
						public void setAction(String value) {
							this.action = value;
						}

						/**
						 * Gets the value of the formula property.
						 * 
						 * @return possible object is {@link String }
						 * 
						 */
						public String getFormula() {
							return formula;
						}

						/**
						 * Sets the value of the formula property.
						 * 
						 * @param value
						 *            allowed object is {@link String }
						 * 
						 */
						public void setFormula(String value) {
							this.formula = value;
						}

					}

					/**
					 * <p>
					 * Java class for anonymous complex type.
					 * 
					 */
					@XmlAccessorType(XmlAccessType.FIELD)
					@XmlType(name = "")
					public static class Item {

						/**
						 * Only id is marked required; value, display, source and comment are null
						 * when their attributes are absent.
						 */
						@XmlAttribute(name = "id", required = true)
						protected String id;

						@XmlAttribute(name = "value")
						protected String value;

						@XmlAttribute(name = "display")
						protected String display;

						@XmlAttribute(name = "source")
						protected String source;
						
						@XmlAttribute(name = "comment")
						protected String comment;

						/**
						 * Gets the value of the id property.
						 * 
						 * @return possible object is {@link String }
						 * 
						 */
						public String getId() {
							return id;
						}

						/**
						 * Sets the value of the id property.
						 * 
						 * @param value
						 *            allowed object is {@link String }
						 * 
						 */
						public void setId(String value) {
							this.id = value;
						}

						/**
						 * Gets the value of the value property.
						 * 
						 * @return possible object is {@link String }
						 * 
						 */
						public String getValue() {
							return value;
						}

						/**
						 * Sets the value of the value property.
						 * 
						 * @param value
						 *            allowed object is {@link String }
						 * 
						 */
						public void setValue(String value) {
							this.value = value;
						}

						/**
						 * @return the comment
						 */
						public String getComment() {
							return comment;
						}
						
						/**
						 * @param comment the comment to set
						 */
						public void setComment(String comment) {
							this.comment = comment;
						}
						
						/**
						 * Gets the value of the display property.
						 * 
						 * @return possible object is {@link String }
						 * 
						 */
						public String getDisplay() {
							return display;
						}

						/**
						 * Sets the value of the display property.
						 * 
						 * @param value
						 *            allowed object is {@link String }
						 * 
						 */
						public void setDisplay(String value) {
							this.display = value;
						}

						/**
						 * Gets the value of the source property.
						 * 
						 * @return possible object is {@link String }
						 * 
						 */
						public String getSource() {
							return source;
						}

						/**
						 * Sets the value of the source property.
						 * 
						 * @param value
						 *            allowed object is {@link String }
						 * 
						 */
						public void setSource(String value) {
							this.source = value;
						}

					}

				}

				/**
				 * <p>
				 * Java class for anonymous complex type.
				 * 
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "")
				public static class Provider {

					/**
					 * All five Provider attributes are marked required, but none is checked on
					 * unmarshal. Each missing one leaves its field null.
					 */
					@XmlAttribute(name = "id", required = true)
					protected String id;

					@XmlAttribute(name = "name", required = true)
					protected String name;

					@XmlAttribute(name = "type", required = true)
					protected String type;

					@XmlAttribute(name = "value", required = true)
					protected String value;

					@XmlAttribute(name = "registers", required = true)
					protected String registers;

					/**
					 * Gets the value of the id property.
					 * 
					 * @return possible object is {@link String }
					 * 
					 */
					public String getId() {
						return id;
					}

					/**
					 * Sets the value of the id property.
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 * 
					 */
					public void setId(String value) {
						this.id = value;
					}

					/**
					 * Gets the value of the name property.
					 * 
					 * @return possible object is {@link String }
					 * 
					 */
					public String getName() {
						return name;
					}

					/**
					 * Sets the value of the name property.
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 * 
					 */
					public void setName(String value) {
						this.name = value;
					}

					/**
					 * Gets the value of the type property.
					 * 
					 * @return possible object is {@link String }
					 * 
					 */
					public String getType() {
						return type;
					}

					/**
					 * Sets the value of the type property.
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 * 
					 */
					public void setType(String value) {
						this.type = value;
					}

					/**
					 * Gets the value of the value property.
					 * 
					 * @return possible object is {@link String }
					 * 
					 */
					public String getValue() {
						return value;
					}

					/**
					 * Sets the value of the value property.
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 * 
					 */
					public void setValue(String value) {
						this.value = value;
					}

					/**
					 * Gets the value of the registers property.
					 * 
					 * @return possible object is {@link String }
					 * 
					 */
					public String getRegisters() {
						return registers;
					}

					/**
					 * Sets the value of the registers property.
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 * 
					 */
					public void setRegisters(String value) {
						this.registers = value;
					}

				}

			}

		}

	}

}
