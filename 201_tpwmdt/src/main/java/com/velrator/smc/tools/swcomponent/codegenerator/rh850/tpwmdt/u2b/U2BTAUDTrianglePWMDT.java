/*
 * Defines the TAUD part of the U2B triangle-wave PWM function. It supplies its composite source,
 * creates master and slave child channels, builds its id and name from the unit number, registers
 * interrupt bindings and attaches three code templates. Interrupt setup branches on the unit. For
 * unit 3, each binding id carries a channel and a group suffix, and the function id is rewritten
 * with a number computed by getInterruptChannel. Other units use generic INTTAUDn ids with no
 * rewrite. Even channels get master priorities in initializeInt, odd channels get slave priorities
 * in initializeIntbinding, and only after both passes is the binding added to the interrupt
 * source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.TrianglePWMdtUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.AbstractTrianglePWMDT;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2b.ui.U2BPWMDTCompositeSource;

/**
 * このクラスは、三角波PWM制御機能の機能を構成するTAUDの定義を行うクラスである。
 * 機能の構成を行うための、Masterを決定し、子要素にMasterとSlaveの構成設定と、
 * それぞれに必要な割込み設定、コードの設定などを実行する。
 * AbstractTrianglePWMDTを継承する。
 *
 */
public class U2BTAUDTrianglePWMDT extends AbstractTrianglePWMDT {

  /**
   * Supplies the U2B-specific composite source, constructed with a reference to this allocatable.
   */
  @Override
  protected AbstractCompositeSource initializeComposite() {
    return new U2BPWMDTCompositeSource(this);
  }

  /**
   * Delegates to the public static helper, so the same master child can also be built without an
   * instance of this class.
   */
  @Override
  protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {

    addChildRH850U2B(parentAllocatable, childChannel);
  }

  /**
   * Slave counterpart of addDefaultChild; it delegates to addslaveildRH850U2B.
   */
  @Override
  protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {

    addslaveildRH850U2B(parentAllocatable, childChannel);
  }

  /**
   * 子要素としてMasterチャンネルを追加する。
   */
  public static void addChildRH850U2B(Allocatable parentAllocatable, String childChannel) {
    // Each call creates a fresh master object, and this method does no duplicate check of its own,
    // so calling it twice for one channel hands two children to the parent.
    U2BTAUDMaster cmd = new U2BTAUDMaster();
    // Only the Level1 channel is set on the child; the unit number read elsewhere through Level0
    // is not set here.
    cmd.setChannel(ChannelLevel.Level1, childChannel);
    // The child goes to the given parent rather than to this instance, so the caller decides which
    // allocatable owns it.
    parentAllocatable.addChild(cmd);
  }

  /**
   * 子要素としてSlaveチャンネルを追加する。
   */
  public static void addslaveildRH850U2B(Allocatable parentAllocatable, String childChannel) {
    // Same steps as the master helper but with a slave object, and likewise a new child on every
    // call.
    U2BTAUDSlave cmd = new U2BTAUDSlave();
    cmd.setChannel(ChannelLevel.Level1, childChannel);
    parentAllocatable.addChild(cmd);
  }

  /**
   * Returns the TAUD binding id from the constants class; the master and slave ids defined there
   * are not used by this method.
   */
  protected String getBindingId() {

    return U2BTrianglePWMCDTonstants.BINDINGTAUDID;
  }

  /**
   * 機能のIDを取得する。
   * @return 機能のID(String)
   */
  @Override
  public String getId() {
      // The id is "TAUD" followed by the allocator's Level0 channel, so unit "3" yields "TAUD3".
      return  "TAUD" + getAllocator().getChannelLevel0();
}

  /**
   * 機能の名称を取得する。
   * @return 機能の名称(String)
   */
  public String getName() {
      // Builds exactly the same text as getId, so a unit's id and name are always equal.
      return "TAUD" + getAllocator().getChannelLevel0();
  }

  /**
   * 機能のタイプを取得する。
   * @return 機能の種類(String)
   */
  @Override
  public String getType() {
      // Fixed type string that does not depend on the unit number, unlike getId and getName.
      return "TAUD";
  }


  /**
   * Sets priorities on even-numbered channel bindings and hands odd-numbered ones to
   * initializeIntbinding. It then adds the binding to interruptSource unless an early return
   * dropped it.
   */
  protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
      // The unit is compared with String.equals, so "3" matches but "03" does not, and a null unit
      // throws NullPointerException at the comparison.
      String unit = getChannel(ChannelLevel.Level0);

      if (!unit.equals("3")) {
         // For units other than 3, unit-3 ids return before addBinding, so they never reach the
         // interrupt source.
         if(binding.getId().startsWith("INTTAUD3")) {
            return;
         }
         // Generic ids end in the channel number, and each even one gets a MasterInterruptPriority
         // whose last argument is that same number, e.g. INTTAUDnI6 gets "6". The checks are
         // separate ifs, but since the ids differ, at most one of them matches.
         if (binding.getId().equals("INTTAUDnI0")) {
            binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "0"));
         }
         if (binding.getId().equals("INTTAUDnI2")) {
            binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "2"));
         }
         if (binding.getId().equals("INTTAUDnI4")) {
            binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "4"));
         }
         if (binding.getId().equals("INTTAUDnI6")) {
            binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "6"));
         }
         if (binding.getId().equals("INTTAUDnI8")) {
            binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "8"));
         }
         if (binding.getId().equals("INTTAUDnI10")) {
            binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "10"));
         }
         if (binding.getId().equals("INTTAUDnI12")) {
            binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "12"));
         }
         if (binding.getId().equals("INTTAUDnI14")) {
            binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "14"));
         }

      }else {
          // On unit 3 the generic INTTAUDn family is dropped the same way, before being added.
          if(binding.getId().startsWith("INTTAUDn")) {
             return;
          }
          // Unit-3 ids have the form INTTAUD3I<channel>_<group> with group 1 to 3, and group minus
          // one is the index passed to getInterruptChannel. replaceAll treats "x" as a pattern and
          // replaces every lowercase x in the function id. For INTTAUD3I0_1 each x becomes "379".
          if (binding.getId().equals("INTTAUD3I0_1")) {
             binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "0"));
             binding.setFunctionId(binding.getFunctionId().replaceAll("x",
                       getInterruptChannel(0, 0)));
          }
          if (binding.getId().equals("INTTAUD3I2_1")) {
             binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "2"));
             // Trace: channel 2 with index 0 gives 2 + 379 = 381.
             binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(2, 0)));
          }
          if (binding.getId().equals("INTTAUD3I4_1")) {
             binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "4"));
             // Channel 4 with index 0 gives 383; the offset stays 379 for all of group 1.
             binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(4, 0)));
          }
          if (binding.getId().equals("INTTAUD3I6_1")) {
             binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "6"));
             binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(6, 0)));
          }
          if (binding.getId().equals("INTTAUD3I8_1")) {
             binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "8"));
             binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(8, 0)));
          }
          if (binding.getId().equals("INTTAUD3I10_1")) {
             binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "10"));
             binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(10, 0)));
          }
          if (binding.getId().equals("INTTAUD3I12_1")) {
             binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "12"));
             binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(12, 0)));
          }
          if (binding.getId().equals("INTTAUD3I14_1")) {
             binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "14"));
             binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(14, 0)));
          }
          // Group 2 uses index 1: INTTAUD3I0_2 rewrites x with 0 + 505 = "505".
          if (binding.getId().equals("INTTAUD3I0_2")) {
              binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "0"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x",
                        getInterruptChannel(0, 1)));
           }
           if (binding.getId().equals("INTTAUD3I2_2")) {
              binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "2"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(2, 1)));
           }
           if (binding.getId().equals("INTTAUD3I4_2")) {
              binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "4"));
              // Channel 4 in group 2 gives 4 + 505 = "509".
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(4, 1)));
           }
           if (binding.getId().equals("INTTAUD3I6_2")) {
              binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "6"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(6, 1)));
           }
           if (binding.getId().equals("INTTAUD3I8_2")) {
              binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "8"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(8, 1)));
           }
           if (binding.getId().equals("INTTAUD3I10_2")) {
              binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "10"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(10, 1)));
           }
           if (binding.getId().equals("INTTAUD3I12_2")) {
              binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "12"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(12, 1)));
           }
           if (binding.getId().equals("INTTAUD3I14_2")) {
              binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "14"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(14, 1)));
           }
           // Group 3 uses index 2; for channels below 12 the offset is 793, so INTTAUD3I0_3 yields
           // "793".
           if (binding.getId().equals("INTTAUD3I0_3")) {
              binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "0"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x",
                        getInterruptChannel(0, 2)));
           }
           if (binding.getId().equals("INTTAUD3I2_3")) {
              binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "2"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(2, 2)));
           }
           if (binding.getId().equals("INTTAUD3I4_3")) {
              binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "4"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(4, 2)));
           }
           if (binding.getId().equals("INTTAUD3I6_3")) {
              binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "6"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(6, 2)));
           }
           if (binding.getId().equals("INTTAUD3I8_3")) {
              binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "8"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(8, 2)));
           }
           if (binding.getId().equals("INTTAUD3I10_3")) {
              binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "10"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(10, 2)));
           }
           // Channel 12 in group 3 switches to the second offset: 12 + 805 = "817", not 805.
           if (binding.getId().equals("INTTAUD3I12_3")) {
              binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "12"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(12, 2)));
           }
           if (binding.getId().equals("INTTAUD3I14_3")) {
              binding.setInterruptPriority(new MasterInterruptPriority("IntPriority", "slaveIntPriority", "14"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(14, 2)));
           }
      }

      // Runs the slave pass after the master pass on the same binding. The two passes handle
      // different ids (even versus odd channel), so neither overwrites the other's priority.
      initializeIntbinding(binding);
      // Reached for every binding not dropped above, including ids that matched no case, which are
      // added unchanged.
      interruptSource.addBinding(binding);
  }

  /**
   * Odd-channel counterpart of the master branches. Odd ids get a SlaveInterruptPriority, which
   * takes only the slave property name and the channel number, and unit-3 ids also get their
   * function id rewritten. It has no early return and never filters bindings; that filtering
   * happens in initializeInt before this is called.
   */
  private void initializeIntbinding(InterruptBinding binding) {
      // Reads the unit again instead of receiving it as a parameter; both methods read Level0 from
      // the same object, so they agree on the branch.
      String unit = getChannel(ChannelLevel.Level0);

      if (!unit.equals("3")) {
          if (binding.getId().equals("INTTAUDnI1")) {
          binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "1"));
          }
          if (binding.getId().equals("INTTAUDnI3")) {
          binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "3"));
          }
          if (binding.getId().equals("INTTAUDnI5")) {
          binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "5"));
          }
          if (binding.getId().equals("INTTAUDnI7")) {
          binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "7"));
          }
          if (binding.getId().equals("INTTAUDnI9")) {
          binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "9"));
          }
          if (binding.getId().equals("INTTAUDnI11")) {
          binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "11"));
          }
          if (binding.getId().equals("INTTAUDnI13")) {
          binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "13"));
          }
          if (binding.getId().equals("INTTAUDnI15")) {
          binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "15"));
          }

      }else {
          // Same id scheme as the master side: INTTAUD3I1_1 uses index 0, giving 1 + 379 = "380".
          if (binding.getId().equals("INTTAUD3I1_1")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "1"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x",
                        getInterruptChannel(1, 0)));
           }
           if (binding.getId().equals("INTTAUD3I3_1")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "3"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(3, 0)));
           }
           if (binding.getId().equals("INTTAUD3I5_1")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "5"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(5, 0)));
           }
           if (binding.getId().equals("INTTAUD3I7_1")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "7"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(7, 0)));
           }
           if (binding.getId().equals("INTTAUD3I9_1")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "9"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(9, 0)));
           }
           if (binding.getId().equals("INTTAUD3I11_1")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "11"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(11, 0)));
           }
           if (binding.getId().equals("INTTAUD3I13_1")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "13"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(13, 0)));
           }
           if (binding.getId().equals("INTTAUD3I15_1")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "15"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(15, 0)));
           }
           // Group 2 odd channel, e.g. INTTAUD3I3_2 gives 3 + 505 = "508".
           if (binding.getId().equals("INTTAUD3I1_2")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "1"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x",
                        getInterruptChannel(1, 1)));
           }
           if (binding.getId().equals("INTTAUD3I3_2")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "3"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(3, 1)));
           }
           if (binding.getId().equals("INTTAUD3I5_2")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "5"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(5, 1)));
           }
           if (binding.getId().equals("INTTAUD3I7_2")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "7"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(7, 1)));
           }
           if (binding.getId().equals("INTTAUD3I9_2")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "9"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(9, 1)));
           }
           if (binding.getId().equals("INTTAUD3I11_2")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "11"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(11, 1)));
           }
           if (binding.getId().equals("INTTAUD3I13_2")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "13"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(13, 1)));
           }
           if (binding.getId().equals("INTTAUD3I15_2")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "15"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(15, 1)));
           }
           // Group 3 odd channels up to 11 use offset 793, e.g. INTTAUD3I11_3 gives "804".
           if (binding.getId().equals("INTTAUD3I1_3")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "1"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x",
                        getInterruptChannel(1, 2)));
           }
           if (binding.getId().equals("INTTAUD3I3_3")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "3"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(3, 2)));
           }
           if (binding.getId().equals("INTTAUD3I5_3")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "5"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(5, 2)));
           }
           if (binding.getId().equals("INTTAUD3I7_3")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "7"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(7, 2)));
           }
           if (binding.getId().equals("INTTAUD3I9_3")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "9"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(9, 2)));
           }
           if (binding.getId().equals("INTTAUD3I11_3")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "11"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(11, 2)));
           }
           // INTTAUD3I13_3 falls into the second group-3 range: 13 + 805 = "818"; channel 15 gives
           // "820".
           if (binding.getId().equals("INTTAUD3I13_3")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "13"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(13, 2)));
           }
           if (binding.getId().equals("INTTAUD3I15_3")) {
              binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "15"));
              binding.setFunctionId(binding.getFunctionId().replaceAll("x", getInterruptChannel(15, 2)));
           }
      }
  }

  /**
   * Registers the header, body and user-code sources in that order. Each is built on this
   * allocatable and given its template from the tool's resource bundle under
   * resource/template/RH850U2B.
   */
  protected void initializeCode(AllocatableCodeSource codeSource) {
      // The variable is reused for all three codes; each is added before the variable is
      // reassigned, so all three objects reach codeSource.
      ICode code = new ConfigurationCHeadCode(this);
      code.setTempleate(TrianglePWMdtUtility.getBundle()
              .getEntry("resource/template/RH850U2B/taud.h"));
      codeSource.addCode(code);
      code = new ConfigurationCBodyCode(this);
      code.setTempleate(TrianglePWMdtUtility.getBundle()
              .getEntry("resource/template/RH850U2B/taud.c"));
      codeSource.addCode(code);
      code = new ConfigurationCUserCode(this);
      code.setTempleate(TrianglePWMdtUtility.getBundle()
              .getEntry("resource/template/RH850U2B/taud_user.c"));
      codeSource.addCode(code);
  }

  /**
   * TAUD3のチャンネルと割込みグループ(index)から割込み番号を算出する。
   */
  private String getInterruptChannel(int channel, int index) {
      // Stays 0 when index is not 0, 1 or 2, so such an index returns "0".
      int intChannel = 0;
      // Worked numbers: (5, 0) gives 384 and (5, 1) gives 510.
      if (index == 0) {
          intChannel = channel + 379;
      } else if (index == 1) {
          intChannel = channel + 505;
      } else if (index == 2) {
          // Group 3 is split: channels 0 to 11 map to 793 to 804, and channels 12 to 15 map to 817
          // to 820, skipping 805 to 816.
          if (channel < 12) {
              intChannel = channel + 793;
          } else {
              intChannel = channel + 805;
          }
      }
      // Returned as decimal text because callers splice it into the function id string.
      return String.valueOf(intChannel);
  }


}
