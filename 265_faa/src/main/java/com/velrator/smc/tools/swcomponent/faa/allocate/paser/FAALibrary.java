package com.velrator.smc.tools.swcomponent.faa.allocate.paser;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="target">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="family" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="group" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Features">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="feature" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Functions">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="function" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="version" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "target", "features", "functions" })
@XmlRootElement(name = "FAA_library")
public class FAALibrary {

    // With FIELD access JAXB reads and writes these fields directly and never calls the getters or
    // setters, so logic added to an accessor is skipped during unmarshalling and marshalling. The
    // names in propOrder are field names, not element names, so renaming a field means updating
    // propOrder as well, or building the JAXB context fails.
    @XmlElement(required = true)
    protected Target target;
    // Element names are case-sensitive: the document must use Features and Functions with a
    // capital letter, while target stays lowercase.
    @XmlElement(name = "Features", required = true)
    protected Features features;
    // required only shapes the schema; an unmarshaller with no schema set does not reject a
    // document missing this element, and the field is left null.
    @XmlElement(name = "Functions", required = true)
    protected Functions functions;
    // id, name and version are attributes of the FAA_library root element; any that is absent
    // stays null.
    @XmlAttribute(name = "id", required = true)
    protected String id;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "version", required = true)
    protected String version;

    /**
     * Gets the value of the target property.
     *
     * @return possible object is {@link Target }
     *
     */
    public Target getTarget() {
        // Returns null when the document has no target element.
        return target;
    }

    /**
     * Sets the value of the target property.
     *
     * @param value
     *            allowed object is {@link Target }
     *
     */
    public void setTarget(Target value) {
        this.target = value;
    }

    /**
     * Gets the value of the features property.
     *
     * @return possible object is {@link Features }
     *
     */
    public Features getFeatures() {
        // Returns null when the document has no Features element; the feature list itself is
        // reached through Features.getFeature.
        return features;
    }

    /**
     * Sets the value of the features property.
     *
     * @param value
     *            allowed object is {@link Features }
     *
     */
    public void setFeatures(Features value) {
        this.features = value;
    }

    /**
     * Gets the value of the functions property.
     *
     * @return possible object is {@link Functions }
     *
     */
    public Functions getFunctions() {
        // Returns null when the document has no Functions element.
        return functions;
    }

    /**
     * Sets the value of the functions property.
     *
     * @param value
     *            allowed object is {@link Functions }
     *
     */
    public void setFunctions(Functions value) {
        this.functions = value;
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
     * @return the version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param version
     *            the version to set
     */
    public void setVersion(String version) {
        this.version = version;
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
     * <p>
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="feature" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "feature" })
    public static class Features {

        // This field stays null until JAXB adds the first feature or getFeature is called, so read
        // it through the getter rather than directly.
        @XmlElement(required = true)
        protected List<Feature> feature;

        /**
         * Gets the value of the feature property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the feature property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         *
         * <pre>
         * getFeature().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Feature }
         *
         *
         */
        public List<Feature> getFeature() {
            // Creating the list on first use means callers always get a non-null list, empty when
            // the document had no feature elements. The new list is stored, so later additions
            // reach the marshalled output.
            if (feature == null) {
                feature = new ArrayList<>();
            }
            return this.feature;
        }

        /**
         * <p>
         * Java class for anonymous complex type.
         *
         * <p>
         * The following schema fragment specifies the expected content
         * contained within this class.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="mdf" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="files">
         *           &lt;complexType>
         *             &lt;complexContent>
         *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *                 &lt;sequence>
         *                   &lt;element name="file" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
         *                 &lt;/sequence>
         *               &lt;/restriction>
         *             &lt;/complexContent>
         *           &lt;/complexType>
         *         &lt;/element>
         *         &lt;element name="sharememory" type="{http://www.w3.org/2001/XMLSchema}anyType" minOccurs="0"/>
         *         &lt;element name="size" minOccurs="0">
         *           &lt;complexType>
         *             &lt;complexContent>
         *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *                 &lt;sequence>
         *                   &lt;element name="DATA_SEC">
         *                     &lt;complexType>
         *                       &lt;complexContent>
         *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *                           &lt;attribute name="size" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
         *                         &lt;/restriction>
         *                       &lt;/complexContent>
         *                     &lt;/complexType>
         *                   &lt;/element>
         *                   &lt;element name="CODE_SEC">
         *                     &lt;complexType>
         *                       &lt;complexContent>
         *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *                           &lt;attribute name="size" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
         *                         &lt;/restriction>
         *                       &lt;/complexContent>
         *                     &lt;/complexType>
         *                   &lt;/element>
         *                 &lt;/sequence>
         *               &lt;/restriction>
         *             &lt;/complexContent>
         *           &lt;/complexType>
         *         &lt;/element>
         *       &lt;/sequence>
         *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="stackSize" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" />
         *       &lt;attribute name="function_set" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="type" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="createName" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "description", "mdf", "files", "shareMemory", "size" })
        public static class Feature {

            // description and mdf are optional elements; each stays null when absent.
            protected String description;
            protected String mdf;
            // files is the only required child element of a feature; without schema validation a
            // missing files element still leaves this null.
            @XmlElement(required = true)
            protected Files files;
            // The XML element is the lowercase sharememory while the field is shareMemory. The
            // element is optional, so this is null for features that declare no shared memory.
            @XmlElement(name = "sharememory")
            protected ShareMemory shareMemory;
            // Optional element, null when absent. Its DATA_SEC and CODE_SEC sizes belong to the
            // whole feature and are separate from the per-function sizes under Functions.
            @XmlElement(name = "size")
            protected Size size;
            @XmlAttribute(name = "id", required = true)
            protected String id;
            @XmlAttribute(name = "name", required = true)
            protected String name;
            // An unsignedShort (0 to 65535) fits in an int with no loss. A missing attribute
            // leaves the primitive at 0 instead of null, so a stack size of 0 cannot be told apart
            // from an absent one.
            @XmlAttribute(name = "stackSize", required = true)
            @XmlSchemaType(name = "unsignedShort")
            protected int stackSize;
            // The XML attribute is function_set; only the Java name drops the underscore.
            @XmlAttribute(name = "function_set", required = true)
            protected String functionSet;
            // Required attribute, but nothing here checks its value; any string read from the
            // document is kept as is.
            @XmlAttribute(name = "type", required = true)
            protected String type;
            // The only optional attribute on a feature; null when the document omits it.
            @XmlAttribute(name = "createName", required = false)
            protected String createName;

            /**
             * Gets the value of the description property.
             *
             * @return possible object is {@link String }
             *
             */
            public String getDescription() {
                return description;
            }

            /**
             * Sets the value of the description property.
             *
             * @param description
             *            the description to set
             */
            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Get create name
             *
             * @return create name
             */
            public String getCreateName() {
                // Returns null when the feature has no createName attribute.
                return createName;
            }

            /**
             * Sets create name of this feature
             *
             * @param createName
             *            Create Name value
             */
            public void setCreateName(String createName) {
                this.createName = createName;
            }

            /**
             * Gets the value of the mdf property.
             *
             * @return possible object is {@link String }
             *
             */
            public String getMdf() {
                return mdf;
            }

            /**
             * Gets the value of the type property.
             *
             * @return the type
             */
            public String getType() {
                return this.type;
            }

            /**
             * Sets the value of the type property.
             *
             * @param type
             *            Type value
             */
            public void setType(String type) {
                this.type = type;
            }

            /**
             * Sets the value of the mdf property.
             *
             * @param value
             *            allowed object is {@link String }
             *
             */
            public void setMdf(String value) {
                this.mdf = value;
            }

            /**
             * Gets the value of the files property.
             *
             * @return possible object is {@link Files }
             *
             */
            public Files getFiles() {
                return files;
            }

            /**
             * Sets the value of the files property.
             *
             * @param value
             *            allowed object is {@link Files }
             *
             */
            public void setFiles(Files value) {
                this.files = value;
            }

            /**
             * Gets the value of the shareMemory property.
             *
             * @return possible object is {@link ShareMemory }
             *
             */
            public ShareMemory getShareMemory() {
                // Returns null when the feature has no sharememory element, as distinct from an
                // element with no tags.
                return shareMemory;
            }

            /**
             * Sets the value of the shareMemory property.
             *
             * @param value
             *            allowed object is {@link ShareMemory }
             *
             */
            public void setShareMemory(ShareMemory value) {
                this.shareMemory = value;
            }

            /**
             * Gets the value of the size property.
             *
             * @return possible object is {@link Size }
             *
             */
            public Size getSize() {
                // Returns null when the feature has no size element, so callers must check before
                // reading the section sizes.
                return size;
            }

            /**
             * Sets the value of the size property.
             *
             * @param value
             *            allowed object is {@link Size }
             *
             */
            public void setSize(Size value) {
                this.size = value;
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
             * Gets the value of the stackSize property.
             *
             */
            public int getStackSize() {
                // Returns 0 both for an explicit 0 and for a missing attribute.
                return stackSize;
            }

            /**
             * Sets the value of the stackSize property.
             *
             */
            public void setStackSize(int value) {
                this.stackSize = value;
            }

            /**
             * Gets the value of the functionSet property.
             *
             * @return possible object is {@link String }
             *
             */
            public String getFunctionSet() {
                return functionSet;
            }

            /**
             * Sets the value of the functionSet property.
             *
             * @param value
             *            allowed object is {@link String }
             *
             */
            public void setFunctionSet(String value) {
                this.functionSet = value;
            }

            /**
             * <p>
             * Java class for anonymous complex type.
             *
             * <p>
             * The following schema fragment specifies the expected content
             * contained within this class.
             *
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element name="file" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
             *       &lt;/sequence>
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             *
             *
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "file" })
            public static class Files {

                // Stays null until JAXB adds the first file or getFile is called.
                @XmlElement(required = true)
                protected List<String> file;

                /**
                 * Gets the value of the file property.
                 *
                 * <p>
                 * This accessor method returns a reference to the live list,
                 * not a snapshot. Therefore any modification you make to the
                 * returned list will be present inside the JAXB object. This is
                 * why there is not a <CODE>set</CODE> method for the file
                 * property.
                 *
                 * <p>
                 * For example, to add a new item, do as follows:
                 *
                 * <pre>
                 * getFile().add(newItem);
                 * </pre>
                 *
                 *
                 * <p>
                 * Objects of the following type(s) are allowed in the list
                 * {@link String }
                 *
                 *
                 */
                public List<String> getFile() {
                    // Never returns null; an empty files element gives an empty list, and the new
                    // list is stored on this object.
                    if (file == null) {
                        file = new ArrayList<>();
                    }
                    return this.file;
                }

            }

            /**
             * <p>
             * Java class for anonymous complex type.
             *
             * <p>
             * The following schema fragment specifies the expected content
             * contained within this class.
             *
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element name="tag" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
             *       &lt;/sequence>
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             *
             *
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "tag" })
            public static class ShareMemory {

                // Stays null until JAXB adds the first tag or getTag is called.
                @XmlElement(required = true)
                protected List<String> tag;

                /**
                 * Gets the value of the tag property.
                 *
                 * <p>
                 * This accessor method returns a reference to the live list,
                 * not a snapshot. Therefore any modification you make to the
                 * returned list will be present inside the JAXB object. This is
                 * why there is not a <CODE>set</CODE> method for the tag
                 * property.
                 *
                 * <p>
                 * For example, to add a new item, do as follows:
                 *
                 * <pre>
                 * getTag().add(newItem);
                 * </pre>
                 *
                 *
                 * <p>
                 * Objects of the following type(s) are allowed in the list
                 * {@link String }
                 *
                 *
                 */
                public List<String> getTag() {
                    // Never returns null; a sharememory element with no tags gives an empty list.
                    if (tag == null) {
                        tag = new ArrayList<>();
                    }
                    return this.tag;
                }

            }

            /**
             * <p>
             * Java class for anonymous complex type.
             *
             * <p>
             * The following schema fragment specifies the expected content
             * contained within this class.
             *
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element name="DATA_SEC">
             *           &lt;complexType>
             *             &lt;complexContent>
             *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *                 &lt;attribute name="size" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
             *               &lt;/restriction>
             *             &lt;/complexContent>
             *           &lt;/complexType>
             *         &lt;/element>
             *         &lt;element name="CODE_SEC">
             *           &lt;complexType>
             *             &lt;complexContent>
             *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *                 &lt;attribute name="size" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
             *               &lt;/restriction>
             *             &lt;/complexContent>
             *           &lt;/complexType>
             *         &lt;/element>
             *       &lt;/sequence>
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             *
             *
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "dataSec", "codeSec" })
            public static class Size {

                // Both sections are marked required, but without schema validation either may be
                // null when missing from the size element.
                @XmlElement(name = "DATA_SEC", required = true)
                protected DATA_SEC dataSec;
                @XmlElement(name = "CODE_SEC", required = true)
                protected CODE_SEC codeSec;

                /**
                 * Gets the value of the dataSec property.
                 *
                 * @return possible object is {@link DATA_SEC }
                 *
                 */
                public DATA_SEC getDataSec() {
                    return dataSec;
                }

                // Returns null when the size element has no CODE_SEC child.
                public CODE_SEC getCodeSec() {
                    return codeSec;
                }

                // JAXB binds the fields directly, so these setter names do not have to match the
                // getters for binding to work.
                public void setDATA_SEC(DATA_SEC dataSEC) {
                    this.dataSec = dataSEC;
                }

                public void setCODE_SEC(CODE_SEC codeSEC) {
                    this.codeSec = codeSEC;
                }

                /**
                 * <p>
                 * Java class for anonymous complex type.
                 *
                 * <p>
                 * The following schema fragment specifies the expected content
                 * contained within this class.
                 *
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;attribute name="size" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 *
                 *
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { })
                public static class CODE_SEC {

                    // An unsignedInt ranges from 0 to 4294967295, but this int holds at most
                    // 2147483647. A missing attribute leaves it at 0.
                    @XmlAttribute(name = "size", required = true)
                    protected int size;

                    /**
                     * Gets the value of the size property.
                     *
                     */
                    public int getSize() {
                        // Returns 0 both for an explicit size of 0 and for a missing attribute.
                        return size;
                    }

                    /**
                     * Sets the value of the size property.
                     *
                     */
                    public void setSize(int value) {
                        this.size = value;
                    }

                }

                /**
                 * <p>
                 * Java class for anonymous complex type.
                 *
                 * <p>
                 * The following schema fragment specifies the expected content
                 * contained within this class.
                 *
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;attribute name="size" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 *
                 *
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { })
                public static class DATA_SEC {

                    // Same range as CODE_SEC.size: an int covers only the lower half of
                    // unsignedInt, and a missing attribute reads as 0.
                    @XmlAttribute(name = "size", required = true)
                    protected int size;

                    /**
                     * Gets the value of the size property.
                     *
                     */
                    public int getSize() {
                        // Returns 0 both for an explicit size of 0 and for a missing attribute.
                        return size;
                    }

                    /**
                     * Sets the value of the size property.
                     *
                     */
                    public void setSize(int value) {
                        this.size = value;
                    }

                }

            }

        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="function" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "function" })
    public static class Functions {

        // Stays null until JAXB adds the first function or getFunction is called.
        @XmlElement(required = true)
        protected List<Function> function;

        /**
         * Gets the value of the function property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the function property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         *
         * <pre>
         * getFunction().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Function }
         *
         *
         */
        public List<Function> getFunction() {
            // Never returns null; a Functions element with no function children gives an empty
            // list, and the new list is stored on this object.
            if (function == null) {
                function = new ArrayList<>();
            }
            return this.function;
        }

        /**
         * <p>
         * Java class for anonymous complex type.
         *
         * <p>
         * The following schema fragment specifies the expected content
         * contained within this class.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="DATA_SEC">
         *           &lt;complexType>
         *             &lt;complexContent>
         *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *                 &lt;sequence>
         *                   &lt;element name="const">
         *                     &lt;complexType>
         *                       &lt;complexContent>
         *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *                           &lt;sequence>
         *                             &lt;element name="constItem" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded"/>
         *                           &lt;/sequence>
         *                         &lt;/restriction>
         *                       &lt;/complexContent>
         *                     &lt;/complexType>
         *                   &lt;/element>
         *                   &lt;element name="variable">
         *                     &lt;complexType>
         *                       &lt;complexContent>
         *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *                           &lt;sequence>
         *                             &lt;element name="variableItem" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded"/>
         *                           &lt;/sequence>
         *                           &lt;attribute name="size" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
         *                         &lt;/restriction>
         *                       &lt;/complexContent>
         *                     &lt;/complexType>
         *                   &lt;/element>
         *                   &lt;element name="buffer">
         *                     &lt;complexType>
         *                       &lt;complexContent>
         *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *                           &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
         *                           &lt;attribute name="size" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
         *                         &lt;/restriction>
         *                       &lt;/complexContent>
         *                     &lt;/complexType>
         *                   &lt;/element>
         *                 &lt;/sequence>
         *                 &lt;attribute name="size" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
         *               &lt;/restriction>
         *             &lt;/complexContent>
         *           &lt;/complexType>
         *         &lt;/element>
         *         &lt;element name="CODE_SEC">
         *           &lt;complexType>
         *             &lt;complexContent>
         *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *                 &lt;attribute name="size" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
         *               &lt;/restriction>
         *             &lt;/complexContent>
         *           &lt;/complexType>
         *         &lt;/element>
         *       &lt;/sequence>
         *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="tpl" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "datasec", "codesec" })
        public static class Function {

            // DATASEC and CODESEC here are different classes from Feature.Size.DATA_SEC and
            // CODE_SEC. This DATA_SEC carries const, variable and buffer children as well as its
            // own size, so the two cannot be swapped.
            @XmlElement(name = "DATA_SEC", required = true)
            protected DATASEC datasec;
            @XmlElement(name = "CODE_SEC", required = true)
            protected CODESEC codesec;
            // id and tpl are both required attributes; without schema validation a missing one is
            // left null.
            @XmlAttribute(name = "id", required = true)
            protected String id;
            @XmlAttribute(name = "tpl", required = true)
            protected String tpl;

            /**
             * Gets the value of the datasec property.
             *
             * @return possible object is {@link DATASEC }
             *
             */
            public DATASEC getDATASEC() {
                // Returns null when the function has no DATA_SEC element.
                return datasec;
            }

            /**
             * Sets the value of the datasec property.
             *
             * @param value
             *            allowed object is {@link DATASEC }
             *
             */
            public void setDATASEC(DATASEC value) {
                this.datasec = value;
            }

            // Returns null when the function has no CODE_SEC element.
            public CODESEC getCODESEC() {
                return codesec;
            }

            public void setCODESEC(CODESEC value) {
                this.codesec = value;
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
             * Gets the value of the tpl property.
             *
             * @return possible object is {@link String }
             *
             */
            public String getTpl() {
                return tpl;
            }

            /**
             * Sets the value of the tpl property.
             *
             * @param value
             *            allowed object is {@link String }
             *
             */
            public void setTpl(String value) {
                this.tpl = value;
            }

            // The type has only an attribute and no child elements, so no propOrder is needed.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class CODESEC {

                /**
                 * An unsignedInt can exceed the int range, which tops out at 2147483647. A missing
                 * attribute reads as 0.
                 */
                @XmlAttribute(name = "size", required = true)
                protected int size;

                /**
                 * Gets the value of the size property.
                 *
                 */
                public int getSize() {
                    return size;
                }

                /**
                 * Sets the value of the size property.
                 *
                 */
                public void setSize(int value) {
                    this.size = value;
                }

            }

            /**
             * <p>
             * Java class for anonymous complex type.
             *
             * <p>
             * The following schema fragment specifies the expected content
             * contained within this class.
             *
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element name="const">
             *           &lt;complexType>
             *             &lt;complexContent>
             *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *                 &lt;sequence>
             *                   &lt;element name="constItem" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded"/>
             *                 &lt;/sequence>
             *               &lt;/restriction>
             *             &lt;/complexContent>
             *           &lt;/complexType>
             *         &lt;/element>
             *         &lt;element name="variable">
             *           &lt;complexType>
             *             &lt;complexContent>
             *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *                 &lt;sequence>
             *                   &lt;element name="variableItem" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded"/>
             *                 &lt;/sequence>
             *                 &lt;attribute name="size" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
             *               &lt;/restriction>
             *             &lt;/complexContent>
             *           &lt;/complexType>
             *         &lt;/element>
             *         &lt;element name="buffer">
             *           &lt;complexType>
             *             &lt;complexContent>
             *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *                 &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
             *                 &lt;attribute name="size" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
             *               &lt;/restriction>
             *             &lt;/complexContent>
             *           &lt;/complexType>
             *         &lt;/element>
             *       &lt;/sequence>
             *       &lt;attribute name="size" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             *
             *
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "_const", "variable", "buffer" })
            public static class DATASEC {

                // const is a Java keyword, so the field is named _const, and the element name
                // comes from the annotation. propOrder lists the field name _const, not const.
                @XmlElement(name = "const", required = true)
                protected Const _const;
                // variable and buffer are required, but without schema validation a missing
                // element leaves the field null.
                @XmlElement(required = true)
                protected Variable variable;
                @XmlElement(required = true)
                protected Buffer buffer;
                // This is the size of the function's whole data section, separate from the smaller
                // variable and buffer sizes. It is an int holding unsignedInt, and a missing
                // attribute reads as 0.
                @XmlAttribute(name = "size", required = true)
                protected int size;

                // Exposes the _const field under a name that is not a keyword; returns null when
                // the const element is absent.
                public Const getConst() {
                    return _const;
                }

                public int getSize() {
                    return size;
                }

                public void setSize(int value) {
                    this.size = value;
                }

                public void setConst(Const value) {
                    this._const = value;
                }

                /**
                 * Gets the value of the variable property.
                 *
                 * @return possible object is {@link Variable }
                 *
                 */
                public Variable getVariable() {
                    return variable;
                }

                /**
                 * Sets the value of the variable property.
                 *
                 * @param value
                 *            allowed object is {@link Variable }
                 *
                 */
                public void setVariable(Variable value) {
                    this.variable = value;
                }

                /**
                 * Gets the value of the buffer property.
                 *
                 * @return possible object is {@link Buffer }
                 *
                 */
                public Buffer getBuffer() {
                    // Returns null when the DATA_SEC element has no buffer child.
                    return buffer;
                }

                /**
                 * Sets the value of the buffer property.
                 *
                 * @param value
                 *            allowed object is {@link Buffer }
                 *
                 */
                public void setBuffer(Buffer value) {
                    this.buffer = value;
                }

                /**
                 * <p>
                 * Java class for anonymous complex type.
                 *
                 * <p>
                 * The following schema fragment specifies the expected content
                 * contained within this class.
                 *
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
                 *       &lt;attribute name="size" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 *
                 *
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class Buffer {

                    /**
                     * The only optional attribute here; null when the buffer has no name.
                     */
                    @XmlAttribute(name = "name")
                    protected String name;
                    /**
                     * An unsignedByte (0 to 255) fits in a short. A Java byte would only cover
                     * -128 to 127. A missing size reads as 0.
                     */
                    @XmlAttribute(name = "size", required = true)
                    @XmlSchemaType(name = "unsignedByte")
                    protected short size;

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
                     * Gets the value of the size property.
                     *
                     */
                    public short getSize() {
                        return size;
                    }

                    /**
                     * Sets the value of the size property.
                     *
                     */
                    public void setSize(short value) {
                        this.size = value;
                    }

                }

                /**
                 * <p>
                 * Java class for anonymous complex type.
                 *
                 * <p>
                 * The following schema fragment specifies the expected content
                 * contained within this class.
                 *
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;sequence>
                 *         &lt;element name="constItem" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded"/>
                 *       &lt;/sequence>
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 *
                 *
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "constItem" })
                public static class Const {

                    // Stays null until JAXB adds the first constItem or getConstItem is called.
                    @XmlElement(required = true)
                    protected List<ConstItem> constItem;

                    /**
                     * Gets the value of the constItem property.
                     *
                     * <p>
                     * This accessor method returns a reference to the live
                     * list, not a snapshot. Therefore any modification you make
                     * to the returned list will be present inside the JAXB
                     * object. This is why there is not a <CODE>set</CODE>
                     * method for the constItem property.
                     *
                     * <p>
                     * For example, to add a new item, do as follows:
                     *
                     * <pre>
                     * getConstItem().add(newItem);
                     * </pre>
                     *
                     *
                     * <p>
                     * Objects of the following type(s) are allowed in the list
                     * {@link ConstItem }
                     *
                     *
                     */
                    public List<ConstItem> getConstItem() {
                        // Never returns null; a const element with no items gives an empty list,
                        // and the new list is stored on this object.
                        if (constItem == null) {
                            constItem = new ArrayList<>();
                        }
                        return this.constItem;
                    }

                    /**
                     * <p>
                     * Java class for anonymous complex type.
                     *
                     * <p>
                     * The following schema fragment specifies the expected
                     * content contained within this class.
                     *
                     * <pre>
                     * &lt;complexType>
                     *   &lt;complexContent>
                     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                     *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
                     *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
                     *     &lt;/restriction>
                     *   &lt;/complexContent>
                     * &lt;/complexType>
                     * </pre>
                     *
                     *
                     */
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "")
                    public static class ConstItem {

                        /**
                         * Required attribute; without schema validation a missing name is left
                         * null.
                         */
                        @XmlAttribute(name = "name", required = true)
                        protected String name;
                        /**
                         * unsignedByte is held in a short so that 128 to 255 stay positive. A
                         * missing value attribute reads as 0, the same as an explicit 0.
                         */
                        @XmlAttribute(name = "value", required = true)
                        @XmlSchemaType(name = "unsignedByte")
                        protected short value;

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
                         * Gets the value of the value property.
                         *
                         */
                        public short getValue() {
                            // Always in 0 to 255 when read from a document that matches the
                            // schema, though the setter accepts any short.
                            return value;
                        }

                        /**
                         * Sets the value of the value property.
                         *
                         */
                        public void setValue(short value) {
                            this.value = value;
                        }

                    }

                }

                /**
                 * <p>
                 * Java class for anonymous complex type.
                 *
                 * <p>
                 * The following schema fragment specifies the expected content
                 * contained within this class.
                 *
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;sequence>
                 *         &lt;element name="variableItem" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded"/>
                 *       &lt;/sequence>
                 *       &lt;attribute name="size" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 *
                 *
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "variableItem" })
                public static class Variable {

                    // Stays null until JAXB adds the first variableItem or getVariableItem is
                    // called.
                    @XmlElement(required = true)
                    protected List<VariableItem> variableItem;
                    // The declared size is read as is and is not checked against the number of
                    // variable items. As an unsignedByte in a short it ranges from 0 to 255, and a
                    // missing attribute reads as 0.
                    @XmlAttribute(name = "size", required = true)
                    @XmlSchemaType(name = "unsignedByte")
                    protected short size;

                    /**
                     * Gets the value of the variableItem property.
                     *
                     * <p>
                     * This accessor method returns a reference to the live
                     * list, not a snapshot. Therefore any modification you make
                     * to the returned list will be present inside the JAXB
                     * object. This is why there is not a <CODE>set</CODE>
                     * method for the variableItem property.
                     *
                     * <p>
                     * For example, to add a new item, do as follows:
                     *
                     * <pre>
                     * getVariableItem().add(newItem);
                     * </pre>
                     *
                     *
                     * <p>
                     * Objects of the following type(s) are allowed in the list
                     * {@link VariableItem }
                     *
                     *
                     */
                    public List<VariableItem> getVariableItem() {
                        // Never returns null; a variable element with no items gives an empty
                        // list, and the new list is stored on this object.
                        if (variableItem == null) {
                            variableItem = new ArrayList<>();
                        }
                        return this.variableItem;
                    }

                    /**
                     * Gets the value of the size property.
                     *
                     */
                    public short getSize() {
                        return size;
                    }

                    /**
                     * Sets the value of the size property.
                     *
                     */
                    public void setSize(short value) {
                        this.size = value;
                    }

                    /**
                     * <p>
                     * Java class for anonymous complex type.
                     *
                     * <p>
                     * The following schema fragment specifies the expected
                     * content contained within this class.
                     *
                     * <pre>
                     * &lt;complexType>
                     *   &lt;complexContent>
                     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                     *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
                     *     &lt;/restriction>
                     *   &lt;/complexContent>
                     * &lt;/complexType>
                     * </pre>
                     *
                     *
                     */
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "")
                    public static class VariableItem {

                        /**
                         * The name is the only data an item carries; without schema validation a
                         * missing attribute is left null.
                         */
                        @XmlAttribute(name = "name", required = true)
                        protected String name;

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

                    }

                }

            }

        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="family" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="group" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "family", "group" })
    public static class Target {

        // family and group are child elements read as text, not attributes; either stays null when
        // absent.
        @XmlElement(required = true)
        protected String family;
        // The element order must be family, then group, as set in propOrder when marshalling.
        @XmlElement(required = true)
        protected String group;

        /**
         * Gets the value of the family property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getFamily() {
            return family;
        }

        /**
         * Sets the value of the family property.
         *
         * @param value
         *            allowed object is {@link String }
         *
         */
        public void setFamily(String value) {
            this.family = value;
        }

        /**
         * Gets the value of the group property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getGroup() {
            return group;
        }

        /**
         * Sets the value of the group property.
         *
         * @param value
         *            allowed object is {@link String }
         *
         */
        public void setGroup(String value) {
            this.group = value;
        }

    }

}
