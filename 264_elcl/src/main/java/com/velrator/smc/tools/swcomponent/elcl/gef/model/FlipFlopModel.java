/*
 * FlipFlopModel is a flip-flop model with five child anchors (data input, clock, set, reset and
 * output) in childrenMap, and negation flags for its terminals. The setters for input zero, set,
 * reset and clock negation also write "check" or "uncheck" to the matching option of the attached
 * DiagramModelService, which keeps model and options in step. Output negation is stored only in
 * this object. Each anchor's number is the flip-flop's number followed by its key string. The
 * default constructor sets it at once, while anchors from the service constructor get it only
 * through refreshChildrenAnchorName.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.FlipFlopClockAnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.FlipFlopInputAnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.FlipFlopResetAnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.FlipFlopSetAnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.LogicCellOutputAnchorModel;

import java.util.Collection;

public class FlipFlopModel extends LogicDeviceModel
{
   /**
    * Each flag starts false. Apart from outputNeg, every setter mirrors its flag into a "...neg"
    * option service when one is attached.
    */
   protected boolean inputZeroNeg = false;
   protected boolean setNeg = false;
   protected boolean resetNeg = false;
   protected boolean clockNeg = false;
   protected boolean outputNeg = false;
   /**
    * These strings are both the childrenMap keys and the suffixes appended to the flip-flop's
    * number to form anchor numbers.
    */
   private String flipflopinputAnchorString = "flipflopinputAnchor";
   private String flipflopclockAnchorString = "flipflopclockAnchor";
   private String flipflopsetAnchorString = "flipflopsetAnchor";
   private String flipflopresetAnchorString = "flipflopresetAnchor";
   private String logiccelloutputAnchorString = "logiccelloutputAnchor";

   // default Constructor
   public FlipFlopModel()
   {
      super();
      // The number prefix is read once here. If it is "7", the clock anchor becomes
      // "7flipflopclockAnchor" until the next refreshChildrenAnchorName.
      childrenMap.put(flipflopinputAnchorString, new FlipFlopInputAnchorModel(this.getNumber() + flipflopinputAnchorString));
      childrenMap.put(flipflopclockAnchorString, new FlipFlopClockAnchorModel(this.getNumber() + flipflopclockAnchorString));
      childrenMap.put(flipflopsetAnchorString, new FlipFlopSetAnchorModel(this.getNumber() + flipflopsetAnchorString));
      childrenMap.put(flipflopresetAnchorString, new FlipFlopResetAnchorModel(this.getNumber() + flipflopresetAnchorString));
      childrenMap.put(logiccelloutputAnchorString, new LogicCellOutputAnchorModel(this.getNumber() + logiccelloutputAnchorString));
   }

   public FlipFlopModel(DiagramModelService diagramModelService)
   {
      super(diagramModelService);
      // These anchors start without a number derived from this model, and
      // refreshChildrenAnchorName must run to give them one.
      childrenMap.put(flipflopinputAnchorString, new FlipFlopInputAnchorModel());
      childrenMap.put(flipflopclockAnchorString, new FlipFlopClockAnchorModel());
      childrenMap.put(flipflopsetAnchorString, new FlipFlopSetAnchorModel());
      childrenMap.put(flipflopresetAnchorString, new FlipFlopResetAnchorModel());
      childrenMap.put(logiccelloutputAnchorString, new LogicCellOutputAnchorModel());
   }

   public FlipFlopModel(int x, int y)
   {
      // This constructor adds no anchors, so getChildren and refreshChildrenAnchorName see only
      // what the position-based super constructor puts in childrenMap.
      super(x, y);
   }

   public boolean isInputZeroNeg()
   {
      return inputZeroNeg;
   }

   public void setInputZeroNeg(boolean inputZeroNeg)
   {
      this.inputZeroNeg = inputZeroNeg;
      // Without a DiagramModelService only the field changes. With one, the "input0neg" option's
      // selection follows the flag.
      if (getDiagramModelService() != null)
      {
         // The option is looked up by the fixed id "input0neg". The set, reset and clock setters
         // below follow the same pattern with "setneg", "resetneg" and "clockneg".
         OptionService negOptionService = getDiagramModelService().getOptionService("input0neg");
         if (inputZeroNeg)
         {
            negOptionService.setSelect("check");
         }
         else
         {
            negOptionService.setSelect("uncheck");
         }
      }
   }

   public boolean isSetNeg()
   {
      return setNeg;
   }

   public void setSetNeg(boolean setNeg)
   {
      this.setNeg = setNeg;
      if (getDiagramModelService() != null)
      {
         OptionService negOptionService = getDiagramModelService().getOptionService("setneg");
         if (setNeg)
         {
            negOptionService.setSelect("check");
         }
         else
         {
            negOptionService.setSelect("uncheck");
         }
      }
   }

   public boolean isResetNeg()
   {
      return resetNeg;
   }

   public void setResetNeg(boolean resetNeg)
   {
      this.resetNeg = resetNeg;
      if (getDiagramModelService() != null)
      {
         OptionService negOptionService = getDiagramModelService().getOptionService("resetneg");
         if (resetNeg)
         {
            negOptionService.setSelect("check");
         }
         else
         {
            negOptionService.setSelect("uncheck");
         }
      }
   }

   public boolean isClockNeg()
   {
      return clockNeg;
   }

   public void setClockNeg(boolean clockNeg)
   {
      this.clockNeg = clockNeg;
      if (getDiagramModelService() != null)
      {
         OptionService negOptionService = getDiagramModelService().getOptionService("clockneg");
         if (clockNeg)
         {
            negOptionService.setSelect("check");
         }
         else
         {
            negOptionService.setSelect("uncheck");
         }
      }
   }

   public boolean isOutputNeg()
   {
      return outputNeg;
   }

   public void setOutputNeg(boolean outputNeg)
   {
      // Unlike the other negation setters, this updates only the field and pushes nothing to an
      // option service.
      this.outputNeg = outputNeg;
   }

   public Collection<AnchorModel> getChildren()
   {
      return childrenMap.values();
   }

   @Override
   public void refreshChildrenAnchorName()
   {
      // Each anchor is matched by class and renamed to the current number plus its suffix, so all
      // five anchor kinds are covered whichever constructor built them.
      for (String anchorTypeString : childrenMap.keySet())
      {
         AnchorModel anchorModel = childrenMap.get(anchorTypeString);
         if (anchorModel instanceof FlipFlopInputAnchorModel)
         {
            anchorModel.setNumber(this.getNumber() + flipflopinputAnchorString);
         }
         if (anchorModel instanceof FlipFlopClockAnchorModel)
         {
            anchorModel.setNumber(this.getNumber() + flipflopclockAnchorString);
         }
         if (anchorModel instanceof FlipFlopSetAnchorModel)
         {
            anchorModel.setNumber(this.getNumber() + flipflopsetAnchorString);
         }
         if (anchorModel instanceof FlipFlopResetAnchorModel)
         {
            anchorModel.setNumber(this.getNumber() + flipflopresetAnchorString);
         }
         if (anchorModel instanceof LogicCellOutputAnchorModel)
         {
            anchorModel.setNumber(this.getNumber() + logiccelloutputAnchorString);
         }
      }
   }

}
