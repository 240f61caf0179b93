package com.velrator.smc.tools.swcomponent.faa.allocate.paser;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the com.velrator.smc.tools.swcomponent.faa.allocate.paser package.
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
     * schema derived classes for package: com.velrator.smc.tools.swcomponent.faa.allocate.paser
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link FAALibrary }.
     *
     * @return the instance
     */
    public FAALibrary createFAALibrary() {
        // JAXB scans this XmlRegistry class when a context is built from the package name. Each
        // create method returns a new object with every field at its default: null references, 0
        // for primitives, and lists created only on first access.
        return new FAALibrary();
    }

    /**
     * Create an instance of {@link FAALibrary.Functions }.
     *
     * @return the instance
     */
    public FAALibrary.Functions createFAALibraryFunctions() {
        // The function list starts empty and is created by getFunction on first use.
        return new FAALibrary.Functions();
    }

    /**
     * Create an instance of {@link FAALibrary.Functions.Function }.
     *
     * @return the instance
     */
    public FAALibrary.Functions.Function createFAALibraryFunctionsFunction() {
        return new FAALibrary.Functions.Function();
    }

    /**
     * Create an instance of {@link FAALibrary.Functions.Function.DATASEC }.
     *
     * @return the instance
     */
    public FAALibrary.Functions.Function.DATASEC createFAALibraryFunctionsFunctionDATASEC() {
        // This creates the Function data section with const, variable and buffer children. It is
        // not the Feature.Size section made by createFAALibraryFeaturesFeatureSizeDataSec.
        return new FAALibrary.Functions.Function.DATASEC();
    }

    /**
     * Create an instance of {@link FAALibrary.Functions.Function.DATASEC.Variable }.
     *
     * @return the instance
     */
    public FAALibrary.Functions.Function.DATASEC.Variable createFAALibraryFunctionsFunctionDATASECVariable() {
        return new FAALibrary.Functions.Function.DATASEC.Variable();
    }

    /**
     * Create an instance of {@link FAALibrary.Functions.Function.DATASEC.Const }.
     *
     * @return the instance
     */
    public FAALibrary.Functions.Function.DATASEC.Const createFAALibraryFunctionsFunctionDATASECConst() {
        return new FAALibrary.Functions.Function.DATASEC.Const();
    }

    /**
     * Create an instance of {@link FAALibrary.Features }.
     *
     * @return the instance
     */
    public FAALibrary.Features createFAALibraryFeatures() {
        return new FAALibrary.Features();
    }

    /**
     * Create an instance of {@link FAALibrary.Features.Feature }.
     *
     * @return the instance
     */
    public FAALibrary.Features.Feature createFAALibraryFeaturesFeature() {
        // The new feature has stackSize 0 and null attributes until set; JAXB does not call these
        // factories with any values.
        return new FAALibrary.Features.Feature();
    }

    /**
     * Create an instance of {@link FAALibrary.Target }.
     *
     * @return the instance
     */
    public FAALibrary.Target createFAALibraryTarget() {
        return new FAALibrary.Target();
    }

    /**
     * Create an instance of {@link FAALibrary.Functions.Function.CODESEC }.
     *
     * @return the instance
     */
    public FAALibrary.Functions.Function.CODESEC createFAALibraryFunctionsFunctionCODESEC() {
        return new FAALibrary.Functions.Function.CODESEC();
    }

    /**
     * Create an instance of {@link FAALibrary.Functions.Function.DATASEC.Buffer }.
     *
     * @return the instance
     */
    public FAALibrary.Functions.Function.DATASEC.Buffer createFAALibraryFunctionsFunctionDATASECBuffer() {
        return new FAALibrary.Functions.Function.DATASEC.Buffer();
    }

    /**
     * Create an instance of {@link FAALibrary.Functions.Function.DATASEC.Variable.VariableItem
     * }.
     *
     * @return the instance
     */
    public FAALibrary.Functions.Function.DATASEC.Variable.VariableItem createFAALibraryFunctionsFunctionDATASECVariableVariableItem() {
        return new FAALibrary.Functions.Function.DATASEC.Variable.VariableItem();
    }

    /**
     * Create an instance of {@link FAALibrary.Functions.Function.DATASEC.Const.ConstItem
     * }.
     *
     * @return the instance
     */
    public FAALibrary.Functions.Function.DATASEC.Const.ConstItem createFAALibraryFunctionsFunctionDATASECConstConstItem() {
        return new FAALibrary.Functions.Function.DATASEC.Const.ConstItem();
    }

    /**
     * Create an instance of {@link FAALibrary.Features.Feature.Files }.
     *
     * @return the instance
     */
    public FAALibrary.Features.Feature.Files createFAALibraryFeaturesFeatureFiles() {
        return new FAALibrary.Features.Feature.Files();
    }

    /**
     * Create an instance of {@link FAALibrary.Features.Feature.Size }.
     *
     * @return the instance
     */
    public FAALibrary.Features.Feature.Size createFAALibraryFeaturesFeatureSize() {
        return new FAALibrary.Features.Feature.Size();
    }

    /**
     * Create an instance of {@link FAALibrary.Features.Feature.Size.CODE_SEC
     * }.
     *
     * @return the instance
     */
    public FAALibrary.Features.Feature.Size.CODE_SEC createFAALibraryFeaturesFeatureSizeCodeSec() {
        // This creates the feature-level CODE_SEC, which holds only a size. It is a different type
        // from the Function CODESEC returned by createFAALibraryFunctionsFunctionCODESEC.
        return new FAALibrary.Features.Feature.Size.CODE_SEC();
    }

    /**
     * Create an instance of {@link FAALibrary.Features.Feature.Size.DATA_SEC }.
     *
     * @return the instance
     */
    public FAALibrary.Features.Feature.Size.DATA_SEC createFAALibraryFeaturesFeatureSizeDataSec() {
        return new FAALibrary.Features.Feature.Size.DATA_SEC();
    }

    /**
     * Create an instance of {@link FAALibrary.Features.Feature.ShareMemory
     * }.
     *
     * @return the instance
     */
    public FAALibrary.Features.Feature.ShareMemory createFAALibraryFeaturesFeatureShareMemory() {
        // The tag list is created on the first getTag call, so a new instance marshals with no
        // tags until one is added.
        return new FAALibrary.Features.Feature.ShareMemory();
    }
}
