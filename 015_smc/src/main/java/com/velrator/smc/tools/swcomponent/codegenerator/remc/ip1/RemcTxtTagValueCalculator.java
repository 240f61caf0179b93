/*
 * Translates replacement-text tag ids into the option id and item id whose values fill that tag.
 * The two tables return the same name for every tag; for example, tagHdMaxVal maps to HeaderMaxVal
 * in both. An unknown tag yields an empty string rather than null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1;

/**
 * Register Calculator Destination of replace text tag class
 */
public class RemcTxtTagValueCalculator extends AbstractTxtTagCalculator{
	
	/**
	 * get option id by Replacement Text Tag id
	 * @return option id
	 */
	@Override
	protected String getOptionId(String tagId) {
		
        switch (tagId) {
            case "tagD0MinVal" :
                return "Data0MinVal";

            case "tagD0MaxVal" :
                return "Data0MaxVal";

            case "tagD1MinVal" :
                return "Data1MinVal";

            case "tagD1MaxVal" :
                return "Data1MaxVal";

            case "tagHdMinVal" :
                return "HeaderMinVal";

            case "tagHdMaxVal" :
                return "HeaderMaxVal";

            case "tagSdMinVal" :
                return "SpecDataMinVal";

            case "tagSdMaxVal" :
                return "SpecDataMaxVal";

            // Besides the four min/max pairs, the compare value and the pattern end value also
            // have tags.
            case "tagCmpVal" :
                return "CompareValue";

            case "tagPtEdVal" :
                return "PatEndValue";

            default :
                return "";
        }
	}
	
	/**
	 * get item id by Replacement Text Tag id
	 * @return Item id
	 */
    @Override
    protected String getItemId(String tagId) {

        // This must stay in step with getOptionId; a tag added to only one table would resolve to
        // an empty item id.
        switch (tagId) {
            case "tagD0MinVal" :
                return "Data0MinVal";

            case "tagD0MaxVal" :
                return "Data0MaxVal";

            case "tagD1MinVal" :
                return "Data1MinVal";

            case "tagD1MaxVal" :
                return "Data1MaxVal";

            case "tagHdMinVal" :
                return "HeaderMinVal";

            case "tagHdMaxVal" :
                return "HeaderMaxVal";

            case "tagSdMinVal" :
                return "SpecDataMinVal";

            case "tagSdMaxVal" :
                return "SpecDataMaxVal";

            case "tagCmpVal" :
                return "CompareValue";

            case "tagPtEdVal" :
                return "PatEndValue";

            default :
                return "";
        }
    }
	
}
