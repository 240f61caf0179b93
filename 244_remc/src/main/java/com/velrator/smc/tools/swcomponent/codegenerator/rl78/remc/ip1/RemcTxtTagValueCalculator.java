/*
 * Translates a text tag id into the option id and the item id behind it. For each of the ten known
 * tags both lookups return the same id; e.g. tagHdMinVal gives HeaderMinVal from both.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1;

public class RemcTxtTagValueCalculator
  extends AbstractTxtTagCalculator
{
  protected String getOptionId(String tagId)
  {
    String optionId;
    switch (tagId)
    {
    case "tagHdMinVal": 
      optionId = "HeaderMinVal";
      break;
    case "tagHdMaxVal": 
      optionId = "HeaderMaxVal";
      break;
    case "tagD0MinVal": 
      optionId = "Data0MinVal";
      break;
    case "tagD0MaxVal": 
      optionId = "Data0MaxVal";
      break;
    case "tagD1MinVal": 
      optionId = "Data1MinVal";
      break;
    case "tagD1MaxVal": 
      optionId = "Data1MaxVal";
      break;
    case "tagSdMinVal": 
      optionId = "SpecDataMinVal";
      break;
    case "tagSdMaxVal": 
      optionId = "SpecDataMaxVal";
      break;
    case "tagCmpVal": 
      optionId = "CompareValue";
      break;
    case "tagPtEdVal": 
      optionId = "PatEndValue";
      break;
    default: 
      // Unknown tags give an empty id rather than null.
      optionId = "";
    }
    return optionId;
  }
  
  protected String getItemId(String tagId)
  {
    String itmId;
    switch (tagId)
    {
    case "tagHdMinVal": 
      itmId = "HeaderMinVal";
      break;
    case "tagHdMaxVal": 
      itmId = "HeaderMaxVal";
      break;
    case "tagD0MinVal": 
      itmId = "Data0MinVal";
      break;
    case "tagD0MaxVal": 
      itmId = "Data0MaxVal";
      break;
    case "tagD1MinVal": 
      itmId = "Data1MinVal";
      break;
    case "tagD1MaxVal": 
      itmId = "Data1MaxVal";
      break;
    case "tagSdMinVal": 
      itmId = "SpecDataMinVal";
      break;
    case "tagSdMaxVal": 
      itmId = "SpecDataMaxVal";
      break;
    case "tagCmpVal": 
      itmId = "CompareValue";
      break;
    case "tagPtEdVal": 
      itmId = "PatEndValue";
      break;
    default: 
      // Same fallback as getOptionId, so the two lookups agree for every tag, known or not.
      itmId = "";
    }
    return itmId;
  }
}
