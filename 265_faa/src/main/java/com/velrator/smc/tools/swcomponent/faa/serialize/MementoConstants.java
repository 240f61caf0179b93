/*
 * Holds memento element names as shared constants; the private constructor keeps the class from
 * being instantiated.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

public class MementoConstants {

    // //////////////////////////////////////////////
    //
    // Elements
    //
    // //////////////////////////////////////////////

    /**
     * element : model
     */
    public static final String ELE_MODEL = "model";

    // //////////////////////////////////////////////
    //
    // Constructor
    //
    // //////////////////////////////////////////////
    private MementoConstants() {

    }
}
