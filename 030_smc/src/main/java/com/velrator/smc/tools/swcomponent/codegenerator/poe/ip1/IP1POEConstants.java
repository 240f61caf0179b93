/*
 * Holds the string keys that the POE and POEG code generator pages share: plugin, component,
 * setting and binding ids, option ids for check boxes, modes, priorities, pins and active levels,
 * tag names, and two JavaFX stroke styles. Next to these it offers static helpers for the UI and
 * the tag layer. initCanvas and iniScene set up a JavaFX canvas on an SWT Composite and a Scene
 * whose stylesheet follows the default locale. hideOption marks options as hidden through an
 * adapter, and createTag and cutTag build or filter TagBinding objects. The class holds no mutable
 * state, and its private constructor throws, so only the statics are used.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.Locale;

import javafx.scene.Parent;
import javafx.scene.Scene;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

/**
 * 
 * POE Constants
 * 
 */
 public final class IP1POEConstants {
	 
     /**
     * SWC ID 
     */
    public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.poe";
    /**
     * Binding ids for the two older IP1 variants, built on the long codegenerator prefix followed
     * by the ip1 segment.
     */
    public static final String BINDID65N = "com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.65n";
    public static final String BINDID130 = "com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.130";

    /**
     * Ids of the POE IP variants. The 65n and 130 ids put their suffix straight after the poe
     * segment, with no ip1 segment.
     */
    public static final String POEID65N = "com.velrator.smc.tools.swcomponent.codegenerator.poe.65n";
    public static final String POEID130 = "com.velrator.smc.tools.swcomponent.codegenerator.poe.130";
    public static final String POEIP2 = "com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2";
    public static final String POEIP3 = "com.velrator.smc.tools.swcomponent.codegenerator.poe.ip3";
    /**
     * From here the ids use the shorter com.velrator.smc.swc.cg.rx prefix, while the earlier ones
     * use the long codegenerator prefix. A single common prefix therefore cannot build them all.
     */
    public static final String POEIP4 = "com.velrator.smc.swc.cg.rx.poe.ip4";
    public static final String POEIP5 = "com.velrator.smc.swc.cg.rx.poe.ip5";
    public static final String POEIP6 = "com.velrator.smc.swc.cg.rx.poe.ip6";
    public static final String POEIP7 = "com.velrator.smc.swc.cg.rx.poe.ip7";

    /**
     * Setting id formed by adding a device suffix to the POEIP7 value, so it sits one level below
     * that IP id.
     */
    public static final String POESETTINGIDRX26T = "com.velrator.smc.swc.cg.rx.poe.ip7.rx26t";

    /**
     * Device binding ids. The first two extend the POEIP2 and POEIP3 values, while the others hang
     * directly off the short rx.poe prefix with no IP segment, so none of them can be derived from
     * an IP id by a single rule.
     */
    public static final String POEBINDINGIDRX66T = "com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.rx66t";
    public static final String POEBINDINGIDRX23T = "com.velrator.smc.tools.swcomponent.codegenerator.poe.ip3.rx23t";
    public static final String POEBINDINGIDRX24T = "com.velrator.smc.swc.cg.rx.poe.rx24t";
    public static final String POEBINDINGIDRX24U = "com.velrator.smc.swc.cg.rx.poe.rx24u";
    public static final String POEBINDINGIDRX72M = "com.velrator.smc.swc.cg.rx.poe.rx72m";
    public static final String POEBINDINGIDRX23EA = "com.velrator.smc.swc.cg.rx.poe.rx23ea";

    /**
     * Literal key text "Level", used as written wherever this constant is read.
     */
    public static final String LEVEL = "Level";

    /**
     * A further IP id, with a binding id on the next line that nests under it by adding a device
     * suffix.
     */
    public static final String POEIP2A = "com.velrator.smc.swc.cg.rx.poe.ip2a";
    public static final String POEBINDINGIDRX140 = "com.velrator.smc.swc.cg.rx.poe.ip2a.rx140";

    /**
     * Component id 
     */
    public static final String POEID = "POE";
    
    /**
     * JavaFX CSS snippets for a connecting line. The highlight gives a blue stroke 4 px wide and
     * the normal one a black stroke 1 px wide. They are meant to be applied as inline style
     * strings and swapped to show or clear a highlight.
     */
    public static final String LINE_HIGHLIGHT="-fx-stroke: #0000ff; -fx-stroke-width:4px;";
    public static final String LINE_NORMAL="-fx-stroke: #000000;-fx-stroke-width:1px;";

    /**
     * The tooltip text comes from the Messages bundle rather than a literal, so it can differ by
     * language. The icon path next to it is a relative resource path.
     */
    public static final String ERRORTOOLTIP = Messages.PoeErrorTooltip;
    public static final String ERRORPATH = "resource/icons/icon_error.png";
    
    /**
     * Item state markers for the three states check, uncheck and empty. Compare against these
     * constants, never against literals.
     */
    public static final String ITEMCHECK = "check";
    public static final String ITEMUNCHECK = "uncheck";
    public static final String ITEMEMPTY = "empty";
    /**
     * Tag markers for the pin tags. The two no-pin values differ only in the length of their digit
     * run, so the two constants cannot be swapped.
     */
    public static final String NOPINTAG = "_00_POE_NOPIN_SET";
    public static final String NOPINTAGWORD = "_0000_POE_NOPIN_SET";
    public static final String PINTAG = "NEED_PIN";

    /**
     * Option POE0 value
     */
    public static final String OPTPOE0 = "cbpoe0";

    /**
     * Option POE4 value
     */
    public static final String OPTPOE4 = "cbpoe4";

    /**
     * Option POE8 value
     */
    public static final String OPTPOE8 = "cbpoe8";

    /**
     * Option POE9 value
     */
    public static final String OPTPOE9 = "cbpoe9";

    /**
     * Option POE10 value
     */
    public static final String OPTPOE10 = "cbpoe10";

    /**
     * Option POE11 value
     */
    public static final String OPTPOE11 = "cbpoe11";

    /**
     * Option POE12 value
     */
    public static final String OPTPOE12 = "cbpoe12";

    /**
     * Option POE13 value
     */
    public static final String OPTPOE13 = "cbpoe13";

    /**
     * Option POE14 value
     */
    public static final String OPTPOE14 = "cbpoe14";
    
    

    /**
     * Option SOFTMTU0 value
     */
    public static final String OPTSOFTPOE0 = "cbsoftmtu0";

    /**
     * Option SOFTMTU9 value
     */
    public static final String OPTSOFTPOE9 = "cbsoftmtu9";

    /**
     * Option SOFTMTU34 value
     */
    public static final String OPTSOFTPOE34 = "cbsoftmtu34";

    /**
     * Option SOFTMTU67 value
     */
    public static final String OPTSOFTPOE67 = "cbsoftmtu67";

    /**
     * Option GPT01 value
     */
    public static final String OPTSOFTGPT01 = "cbsoftgpt01";

    /**
     * Option GPT012 value
     */
    public static final String OPTSOFTGPT012 = "cbsoftgpt012";

    /**
     * Option GPT23 value
     */
    public static final String OPTSOFTGPT23 = "cbsoftgpt23";

    /**
     * Option GPT456 value
     */
    public static final String OPTSOFTGPT456 = "cbsoftgpt456";

    /**
     * Option GPT789 value
     */
    public static final String OPTSOFTGPT789 = "cbsoftgpt789";
    
    

    /**
     * Option 0MTU0POE0 
     */
    public static final String OPT0POE0 = "cb0poe0";

    
    /**
     * Option 0MTU0POE4 
     */
    public static final String OPT0POE4 = "cb0poe4";

    
    /**
     * Option 0MTU0POE8 
     */
    public static final String OPT0POE8 = "cb0poe8";

    /**
     * Option 0MTU0POE9 
     */
    public static final String OPT0POE9 = "cb0poe9";
    
    /**
     * Option 0MTU0POE10 
     */
    public static final String OPT0POE10 = "cb0poe10";

    /**
     * Option 0MTU0POE11 
     */
    public static final String OPT0POE11 = "cb0poe11";
    
    /**
     * Option 0MTU0POE12 
     */
    public static final String OPT0POE12 = "cb0poe12";

    
    /**
     * Option 0MTU0POE13 
     */
    public static final String OPT0POE13 = "cb0poe13";

    
    /**
     * Option 0MTU0POE14 
     */
    public static final String OPT0POE14 = "cb0poe14";
    

    /**
     * Option 9MTU9POE0 
     */
    public static final String OPTMTU9POE0 = "cbmtu9poe0";

    /**
     * Option 9MTU9POE4 
     */
    public static final String OPTMTU9POE4 = "cbmtu9poe4";

    
    /**
     * Option 9MTU9POE8 
     */
    public static final String OPTMTU9POE8 = "cbmtu9poe8";
    
    
    /**
     * Option 9MTU9POE9
     */
    public static final String OPTMTU9POE9 = "cbmtu9poe9";

    /**
     * Option 9MTU9POE10 
     */
    public static final String OPTMTU9POE10 = "cbmtu9poe10";

    /**
     * Option 9MTU9POE11 
     */
    public static final String OPTMTU9POE11 = "cbmtu9poe11";
    
    /**
     * Option 9MTU9POE12 
     */
    public static final String OPTMTU9POE12 = "cbmtu9poe12";

    
    /**
     * Option 9MTU9POE13
     */
    public static final String OPTMTU9POE13 = "cbmtu9poe13";

    /**
     * Option 9MTU9POE14 
     */
    public static final String OPTMTU9POE14 = "cbmtu9poe14";
    

    /**
     * Option 1GPT0POE0
     */
    public static final String OPT1POE0 = "cb1poe0";

    /**
     * Option 1GPT0POE4
     */
    public static final String OPT1POE4 = "cb1poe4";


    /**
     * Option 1GPT0POE8 
     */
    public static final String OPT1POE8 = "cb1poe8";

    
    /**
     * Option 1GPT0POE9 
     */
    public static final String OPT1POE9 = "cb1poe9";

    
    /**
     * Option 1GPT0POE10 
     */
    public static final String OPT1POE10 = "cb1poe10";


    /**
     * Option 1GPT0POE11 
     */
    public static final String OPT1POE11 = "cb1poe11";
    
    

    /**
     * Option 1GPT0POE12
     */
    public static final String OPT1POE12 = "cb1poe12";


    /**
     * Option 1GPT0POE13 
     */
    public static final String OPT1POE13 = "cb1poe13";


    /**
     * Option 1GPT0POE14 
     */
    public static final String OPT1POE14 = "cb1poe14";
    

    /**
     * Option 2GPT1POE0
     */
    public static final String OPT2POE0 = "cb2poe0";

    /**
     * Option 2GPT1POE4
     */
    public static final String OPT2POE4 = "cb2poe4";
    
    /**
     * Option 2GPT1POE8
     */
    public static final String OPT2POE8 = "cb2poe8";

    
    /**
     * Option 2GPT1POE9 
     */
    public static final String OPT2POE9 = "cb2poe9";


    /**
     * Option 2GPT1POE10
     */
    public static final String OPT2POE10 = "cb2poe10";
    

    /**
     * Option 2GPT1POE11 
     */
    public static final String OPT2POE11 = "cb2poe11";

    /**
     * Option 2GPT1POE12
     */
    public static final String OPT2POE12 = "cb2poe12";


    /**
     * Option 2GPT1POE13 
     */
    public static final String OPT2POE13 = "cb2poe13";
    

    /**
     * Option 2GPT1POE14 
     */
    public static final String OPT2POE14 = "cb2poe14";

    
    /**
     * Option 3GPT2POE0
     */
    public static final String OPT3POE0 = "cb3poe0";


    /**
     * Option 3GPT2POE4
     */
    public static final String OPT3POE4 = "cb3poe4";

    
    
    /**
     * Option 3GPT2POE8
     */
    public static final String OPT3POE8 = "cb3poe8";

    
    
    /**
     * Option 3GPT2POE9 
     */
    public static final String OPT3POE9 = "cb3poe9";


    /**
     * Option 3GPT2POE10
     */
    public static final String OPT3POE10 = "cb3poe10";

    
    
    /**
     * Option 3GPT2POE11 
     */
    public static final String OPT3POE11 = "cb3poe11";
    
    
    
    /**
     * Option 3GPT2POE12
     */
    public static final String OPT3POE12 = "cb3poe12";


    /**
     * Option 3GPT2POE13 
     */
    public static final String OPT3POE13 = "cb3poe13";


    /**
     * Option 3GPT2POE14 
     */
    public static final String OPT3POE14 = "cb3poe14";
    

    
    /**
     * Option 4GPT456POE0 
     */
    public static final String OPT4POE0 = "cb4poe0";


    /**
     * Option 4GPT456POE4 
     */
    public static final String OPT4POE4 = "cb4poe4";


    /**
     * Option 4GPT456POE8 
     */
    public static final String OPT4POE8 = "cb4poe8";
    
    
    /**
     * Option 4GPT456POE9
     */
    public static final String OPT4POE9 = "cb4poe9";
    
    
    /**
     * Option 4GPT456POE10
     */
    public static final String OPT4POE10 = "cb4poe10";
    
    
    /**
     * Option 4GPT456POE11 
     */
    public static final String OPT4POE11 = "cb4poe11";
    
    
    /**
     * Option 4GPT456POE12 
     */
    public static final String OPT4POE12 = "cb4poe12";
    
    
    /**
     * Option 4GPT456POE13
     */
    public static final String OPT4POE13 = "cb4poe13";
    
    
    /**
     * Option 4GPT456POE14
     */
    public static final String OPT4POE14 = "cb4poe14";
    
    
    
    
    /**
     * Option 6GPT456POE0 
     */
    public static final String OPTGPT456POE0 = "cbgpt456poe0";


    /**
     * Option 6GPT456POE4 
     */
    public static final String OPTGPT456POE4 = "cbgpt456poe4";


    /**
     * Option 6GPT456POE8 
     */
    public static final String OPTGPT456POE8 = "cbgpt456poe8";
    
    
    /**
     * Option 6GPT456POE9
     */
    public static final String OPTGPT456POE9 = "cbgpt456poe9";
    
    
    /**
     * Option 6GPT456POE10
     */
    public static final String OPTGPT456POE10 = "cbgpt456poe10";
    
    
    /**
     * Option 6GPT456POE11 
     */
    public static final String OPTGPT456POE11 = "cbgpt456poe11";
    
    
    /**
     * Option 6GPT456POE12 
     */
    public static final String OPTGPT456POE12 = "cbgpt456poe12";
    
    
    /**
     * Option 6GPT456POE13
     */
    public static final String OPTGPT456POE13 = "cbgpt456poe13";
    
    
    /**
     * Option 6GPT456POE14
     */
    public static final String OPTGPT456POE14 = "cbgpt456poe14";
    
    
    /**
     * Option 7GPT789POE0 
     */
    public static final String OPTGPT789POE0 = "cbgpt789poe0";


    /**
     * Option 7GPT789POE4 
     */
    public static final String OPTGPT789POE4 = "cbgpt789poe4";


    /**
     * Option 7GPT789POE8 
     */
    public static final String OPTGPT789POE8 = "cbgpt789poe8";
    
    
    /**
     * Option 7GPT789POE9
     */
    public static final String OPTGPT789POE9 = "cbgpt789poe9";
    
    
    /**
     * Option 7GPT789POE10
     */
    public static final String OPTGPT789POE10 = "cbgpt789poe10";
    
    
    /**
     * Option 7GPT789POE11 
     */
    public static final String OPTGPT789POE11 = "cbgpt789poe11";
    
    
    /**
     * Option 7GPT789POE12 
     */
    public static final String OPTGPT789POE12 = "cbgpt789poe12";
    
    
    /**
     * Option 7GPT789POE13
     */
    public static final String OPTGPT789POE13 = "cbgpt789poe13";
    
    
    /**
     * Option 7GPT789POE14
     */
    public static final String OPTGPT789POE14 = "cbgpt789poe14";
    
    
    
    /**
     * Option Stop detected
     */
    public static final String OPTSTOPDETECTED = "cbstopdect";

    /**
     * Option POE0MODE 
     */
    public static final String OPTPOE0MODE = "poe0mode";

    /**
     * Option POE4MODE 
     */
    public static final String OPTPOE4MODE = "poe4mode";


    /**
     * Option POE8MODE 
     */
    public static final String OPTPOE8MODE = "poe8mode";

    /**
     * Option POE9MODE 
     */
    public static final String OPTPOE9MODE = "poe9mode";
    
    
    /**
     * Option POE10MODE 
     */
    public static final String OPTPOE10MODE = "poe10mode";

    /**
     * Option POE11MODE 
     */
    public static final String OPTPOE11MODE = "poe11mode";


    /**
     * Option POE12MODE 
     */
    public static final String OPTPOE12MODE = "poe12mode";

    
    /**
     * Option POE13MODE 
     */
    public static final String OPTPOE13MODE = "poe13mode";


    /**
     * Option POE14MODE 
     */
    public static final String OPTPOE14MODE = "poe14mode";

    


    /**
     * Option POE0SMPCOUNT 
     */
    public static final String OPTPOE0SMPCNT = "poe0smpcnt";


    /**
     * Option POE4SMPCOUNT 
     */
    public static final String OPTPOE4SMPCNT = "poe4smpcnt";


    /**
     * Option POE8SMPCOUNT 
     */
    public static final String OPTPOE8SMPCNT = "poe8smpcnt";

    
    /**
     * Option POE9SMPCOUNT
     */
    public static final String OPTPOE9SMPCNT = "poe9smpcnt";


    /**
     * Option POE10SMPCOUNT 
     */
    public static final String OPTPOE10SMPCNT = "poe10smpcnt";
    
    
    
    /**
     * Option POE11SMPCOUNT 
     */
    public static final String OPTPOE11SMPCNT = "poe11smpcnt";

    
    
    /**
     * Option POE12SMPCOUNT 
     */
    public static final String OPTPOE12SMPCNT = "poe12smpcnt";
    
    
    /**
     * Option POE13SMPCOUNT 
     */
    public static final String OPTPOE13SMPCNT = "poe13smpcnt";


    /**
     * Option POE14SMPCOUNT 
     */
    public static final String OPTPOE14SMPCNT = "poe14smpcnt";
    
    
    
    
    

    /**
     * Interruption for MTU 67
     */
    public static final String OPTINTERRUPT67 = "cbInterruptMtu67";
    

    /**
     * Interruption for MTU 34
     */
    public static final String OPTINTERRUT34 = "cbInterruptMtu34";
    

    /**
     * Sim-active gpt012
     */
    public static final String OPTSIMUACTGPT012 = "cbInterruptGpt012";
    

    /**
     * Sim-active gpt456
     */
    public static final String OPTSIMUACTGPT456 = "cbInterruptGpt456";
    

    /**
     * Sim-active gpt789
     */
    public static final String OPTSIMUACTGPT789 = "cbInterruptGpt789";


    
    /**
     * Option keys for the active level of each MTU or GPT channel group. The group names match
     * those of the interrupt keys above.
     */
    public static final String OPTACTIVELEVEL34 = "activelevelMTU34";
    public static final String OPTACTIVELEVEL67 = "activelevelMTU67";
    public static final String OPTACTLVLGPT012 = "activelevelGPT012";
    public static final String OPTACTLVLGPT456 = "activelevelGPT456";
    public static final String OPTACTLVLGPT789 = "activelevelGPT789";

    
    

    /**
     * Option keys for the five OEI check boxes. The priority keys below use the same numbering
     * from 1 to 5.
     */
    public static final String OPTOEI1 = "cbOEI1";
    public static final String OPTOEI2 = "cbOEI2";
    public static final String OPTOEI3 = "cbOEI3";
    public static final String OPTOEI4 = "cbOEI4";
    public static final String OPTOEI5 = "cbOEI5";
    
    /**
     * Priority option keys, one for each OEI source, matching the check boxes above by number.
     */
    public static final String OPTOE1PRIORITY = "oei1Priority";
    public static final String OPTOE2PRIORITY = "oei2Priority";
    public static final String OPTOE3PRIORITY = "oei3Priority";
    public static final String OPTOE4PRIORITY = "oei4Priority";
    public static final String OPTOE5PRIORITY = "oei5Priority";


    
    /**
     * Condition option keys exist only for OEI 1, 2 and 4. Declaration order does not matter,
     * since each key is looked up by its value.
     */
    public static final String OPTOE2CONDITION = "oei2Condition";
    public static final String OPTOE1CONDITION = "oei1Condition";
    public static final String OPTOE4CONDITION = "oei4Condition";




    /**
     * Enable check box keys for the MTU and GPT output pins. Every value starts with cbEnable and
     * then carries the pin name.
     */
    public static final String OPTENABLEMTIOC0A = "cbEnableMTIOC0A";
    public static final String OPTENABLEMTIOC0B = "cbEnableMTIOC0B";
    public static final String OPTENABLEMTIOC0C = "cbEnableMTIOC0C";
    public static final String OPTENABLEMTIOC0D = "cbEnableMTIOC0D";


    public static final String OPTENABLEMTIOC9A = "cbEnableMTIOC9A";
    public static final String OPTENABLEMTIOC9B = "cbEnableMTIOC9B";
    public static final String OPTENABLEMTIOC9C = "cbEnableMTIOC9C";
    public static final String OPTENABLEMTIOC9D = "cbEnableMTIOC9D";

    
    public static final String OPTENABLEMTIOC3BD = "cbEnableMTIOC3BD";
    

    public static final String OPTENABLEMTIOC4AC = "cbEnableMTIOC4AC";
    public static final String OPTENABLEMTIOC4BD = "cbEnableMTIOC4BD";

    public static final String OPTENABLEMTIOC6BD = "cbEnableMTIOC6BD";
    
    /**
     * These two values end in a lowercase x, unlike the other enable keys. Lookups must use the
     * value exactly as written, since string keys match case by case.
     */
    public static final String OPTENABLEMTIOC7AX = "cbEnableMTIOC7Ax";
    public static final String OPTENABLEMTIOC7BX = "cbEnableMTIOC7Bx";
    
    
    public static final String OPTENABLEGTIOC0AB = "cbEnableGTIOC0AB";

    public static final String OPTENABLEGTIOC1AB = "cbEnableGTIOC1AB";

    public static final String OPTENABLEGTIOC2AB = "cbEnableGTIOC2AB";

    public static final String OPTENABLEGTIOC3AB = "cbEnableGTIOC3AB";

    public static final String OPTENABLEGTIOC4AB = "cbEnableGTIOC4AB";

    public static final String OPTENABLEGTIOC5AB = "cbEnableGTIOC5AB";

    public static final String OPTENABLEGTIOC6AB = "cbEnableGTIOC6AB";

    public static final String OPTENABLEGTIOC7AB = "cbEnableGTIOC7AB";

    public static final String OPTENABLEGTIOC8AB = "cbEnableGTIOC8AB";

    public static final String OPTENABLEGTIOC9AB = "cbEnableGTIOC9AB";
    
       
    
    
    /**
     * I/O option keys, one for each MTIOC or GTIOC pin. Each value is io followed by the pin name
     * in upper case.
     */
    public static final String OPTGPIOMTIOC0A = "ioMTIOC0A";
    
    public static final String OPTGPIOMTIOC0B = "ioMTIOC0B";

    public static final String OPTGPIOMTIOC0C = "ioMTIOC0C";

    public static final String OPTGPIOMTIOC0D = "ioMTIOC0D";

    
    public static final String OPTGPIOMTIOC9A = "ioMTIOC9A";

    public static final String OPTGPIOMTIOC9B = "ioMTIOC9B";

    public static final String OPTGPIOMTIOC9C = "ioMTIOC9C";

    public static final String OPTGPIOMTIOC9D = "ioMTIOC9D";
    

    public static final String OPTGPIOMTIOC3B = "ioMTIOC3B";

    public static final String OPTGPIOMTIOC3D = "ioMTIOC3D";
    
     
    public static final String OPTGPIOMTIOC4A = "ioMTIOC4A";

    public static final String OPTGPIOMTIOC4C = "ioMTIOC4C";

    public static final String OPTGPIOMTIOC4B = "ioMTIOC4B";

    public static final String OPTGPIOMTIOC4D = "ioMTIOC4D";
    
    
    public static final String OPTGPIOMTIOC6B = "ioMTIOC6B";

    public static final String OPTGPIOMTIOC6D = "ioMTIOC6D";
    
    
    public static final String OPTGPIOMTIOC7A = "ioMTIOC7A";

    public static final String OPTGPIOMTIOC7C = "ioMTIOC7C";

    public static final String OPTGPIOMTIOC7B = "ioMTIOC7B";

    public static final String OPTGPIOMTIOC7D = "ioMTIOC7D";
    

    public static final String OPTGPIOGTIOC0A = "ioGTIOC0A";

    public static final String OPTGPIOGTIOC0B = "ioGTIOC0B";

    
    public static final String OPTGPIOGTIOC1A = "ioGTIOC1A";

    public static final String OPTGPIOGTIOC1B = "ioGTIOC1B";

    
    public static final String OPTGPIOGTIOC2A = "ioGTIOC2A";

    public static final String OPTGPIOGTIOC2B = "ioGTIOC2B";

    
    public static final String OPTGPIOGTIOC3A = "ioGTIOC3A";

    public static final String OPTGPIOGTIOC3B = "ioGTIOC3B";

    
    public static final String OPTGPIOGTIOC4A = "ioGTIOC4A";

    public static final String OPTGPIOGTIOC4B = "ioGTIOC4B";

    
    public static final String OPTGPIOGTIOC5A = "ioGTIOC5A";

    public static final String OPTGPIOGTIOC5B = "ioGTIOC5B";

    
    public static final String OPTGPIOGTIOC6A = "ioGTIOC6A";

    public static final String OPTGPIOGTIOC6B = "ioGTIOC6B";

    
    public static final String OPTGPIOGTIOC7A = "ioGTIOC7A";

    public static final String OPTGPIOGTIOC7B = "ioGTIOC7B";

    
    public static final String OPTGPIOGTIOC8A = "ioGTIOC8A";

    public static final String OPTGPIOGTIOC8B = "ioGTIOC8B";

    
    public static final String OPTGPIOGTIOC9A = "ioGTIOC9A";

    public static final String OPTGPIOGTIOC9B = "ioGTIOC9B";
	
	
	/**
	 * Active level option keys for each pin. Values begin with a lowercase m or g, then the rest
	 * of the pin name, so they differ in case from the io and cbEnable keys for the same pin.
	 */
	public static final String OPTMTIOC3BACTIVELEVEL = "mTIOC3BActiveLevel";
	public static final String OPTMTIOC3DACTIVELEVEL = "mTIOC3DActiveLevel"; 
	
	public static final String OPTMTIOC4AACTIVELEVEL = "mTIOC4AActiveLevel";
	public static final String OPTMTIOC4BACTIVELEVEL = "mTIOC4BActiveLevel";
	public static final String OPTMTIOC4CACTIVELEVEL = "mTIOC4CActiveLevel";
	public static final String OPTMTIOC4DACTIVELEVEL = "mTIOC4DActiveLevel";
	
	public static final String OPTMTIOC6BACTIVELEVEL = "mTIOC6BActiveLevel";
	public static final String OPTMTIOC6DACTIVELEVEL = "mTIOC6DActiveLevel";
	
	public static final String OPTMTIOC7AACTIVELEVEL = "mTIOC7AActiveLevel";
	public static final String OPTMTIOC7BACTIVELEVEL = "mTIOC7BActiveLevel";
	public static final String OPTMTIOC7CACTIVELEVEL = "mTIOC7CActiveLevel";
	public static final String OPTMTIOC7DACTIVELEVEL = "mTIOC7DActiveLevel";
	
	
	/**
	 * Active level keys for GPT pins GTIOC0A to GTIOC9B, two per channel, A and B.
	 */
	public static final String OPTGTIOC0AACTIVELEVEL = "gTIOC0AActiveLevel";
	public static final String OPTGTIOC0BACTIVELEVEL = "gTIOC0BActiveLevel";
	public static final String OPTGTIOC1AACTIVELEVEL = "gTIOC1AActiveLevel";
	public static final String OPTGTIOC1BACTIVELEVEL = "gTIOC1BActiveLevel";
	public static final String OPTGTIOC2AACTIVELEVEL = "gTIOC2AActiveLevel";
	public static final String OPTGTIOC2BACTIVELEVEL = "gTIOC2BActiveLevel";
	public static final String OPTGTIOC3AACTIVELEVEL = "gTIOC3AActiveLevel";
	public static final String OPTGTIOC3BACTIVELEVEL = "gTIOC3BActiveLevel";
	public static final String OPTGTIOC4AACTIVELEVEL = "gTIOC4AActiveLevel";
	public static final String OPTGTIOC4BACTIVELEVEL = "gTIOC4BActiveLevel";
	public static final String OPTGTIOC5AACTIVELEVEL = "gTIOC5AActiveLevel";
	public static final String OPTGTIOC5BACTIVELEVEL = "gTIOC5BActiveLevel";
	public static final String OPTGTIOC6AACTIVELEVEL = "gTIOC6AActiveLevel";
	public static final String OPTGTIOC6BACTIVELEVEL = "gTIOC6BActiveLevel";
	public static final String OPTGTIOC7AACTIVELEVEL = "gTIOC7AActiveLevel";
	public static final String OPTGTIOC7BACTIVELEVEL = "gTIOC7BActiveLevel";
	public static final String OPTGTIOC8AACTIVELEVEL = "gTIOC8AActiveLevel";
	public static final String OPTGTIOC8BACTIVELEVEL = "gTIOC8BActiveLevel";
	public static final String OPTGTIOC9AACTIVELEVEL = "gTIOC9AActiveLevel";
	public static final String OPTGTIOC9BACTIVELEVEL = "gTIOC9BActiveLevel";

	/**
	 * Pin value option keys, all in lower case, for a set of MTIOC pins and for POE0, 4, 8, 10 and
	 * 11.
	 */
	public static final String OPTMTIOC0APINVALUE = "mtioc0aValue";
    public static final String OPTMTIOC0BPINVALUE = "mtioc0bValue";
    public static final String OPTMTIOC0CPINVALUE = "mtioc0cValue";
    public static final String OPTMTIOC0DPINVALUE = "mtioc0dValue"; 
    public static final String OPTMTIOC3BPINVALUE = "mtioc3bValue";
    public static final String OPTMTIOC3DPINVALUE = "mtioc3dValue";
    public static final String OPTMTIOC4APINVALUE = "mtioc4aValue";
    public static final String OPTMTIOC4BPINVALUE = "mtioc4bValue";
    public static final String OPTMTIOC4DPINVALUE = "mtioc4cValue";
    public static final String OPTMTIOC4CPINVALUE = "mtioc4dValue";
    public static final String OPTMTIOC6BPINVALUE = "mtioc6bValue";
    public static final String OPTMTIOC6DPINVALUE = "mtioc6dValue";
    public static final String OPTPOE0PINVALUE = "poe0pinValue";
    public static final String OPTPOE4PINVALUE = "poe4pinValue";
    public static final String OPTPOE8PINVALUE = "poe8pinValue";
    public static final String OPTPOE10PINVALUE = "poe10pinValue";
    public static final String OPTPOE11PINVALUE = "poe11pinValue";
	
	
    /**
     * Display texts taken from the Messages bundle, not option keys, so their values can differ by
     * language.
     */
    public static final String MTIOC7AC = Messages.MTIOC7AC;
    public static final String MTIOC7BD = Messages.MTIOC7BD;

    /**
     * Literal size strings, compared as text by whoever reads them.
     */
    public static final String ROME_1MB = "1MB";
    public static final String ROME_2MB = "2MB";
    
    /**
     * Comparator option keys, six for each MTU or GPT channel group. Each value puts cmpc and an
     * index 0 to 5 after the lowercase group name. The constant names spell CPMC, but lookups go
     * by the value, which spells cmpc.
     */
    public static final String OPTMTU0CPMC0 = "cbmtu0cmpc0";
    public static final String OPTMTU0CPMC1 = "cbmtu0cmpc1";
    public static final String OPTMTU0CPMC2 = "cbmtu0cmpc2";
    public static final String OPTMTU0CPMC3 = "cbmtu0cmpc3";
    public static final String OPTMTU0CPMC4 = "cbmtu0cmpc4";
    public static final String OPTMTU0CPMC5 = "cbmtu0cmpc5";
    
    public static final String OPTMTU9CPMC0 = "cbmtu9cmpc0";
    public static final String OPTMTU9CPMC1 = "cbmtu9cmpc1";
    public static final String OPTMTU9CPMC2 = "cbmtu9cmpc2";
    public static final String OPTMTU9CPMC3 = "cbmtu9cmpc3";
    public static final String OPTMTU9CPMC4 = "cbmtu9cmpc4";
    public static final String OPTMTU9CPMC5 = "cbmtu9cmpc5";
    
    public static final String OPTMTU34CPMC0 = "cbmtu34cmpc0";
    public static final String OPTMTU34CPMC1 = "cbmtu34cmpc1";
    public static final String OPTMTU34CPMC2 = "cbmtu34cmpc2";
    public static final String OPTMTU34CPMC3 = "cbmtu34cmpc3";
    public static final String OPTMTU34CPMC4 = "cbmtu34cmpc4";
    public static final String OPTMTU34CPMC5 = "cbmtu34cmpc5";
    
    public static final String OPTMTU67CPMC0 = "cbmtu67cmpc0";
    public static final String OPTMTU67CPMC1 = "cbmtu67cmpc1";
    public static final String OPTMTU67CPMC2 = "cbmtu67cmpc2";
    public static final String OPTMTU67CPMC3 = "cbmtu67cmpc3";
    public static final String OPTMTU67CPMC4 = "cbmtu67cmpc4";
    public static final String OPTMTU67CPMC5 = "cbmtu67cmpc5";
    
    public static final String OPTGPT012CPMC0 = "cbgpt012cmpc0";
    public static final String OPTGPT012CPMC1 = "cbgpt012cmpc1";
    public static final String OPTGPT012CPMC2 = "cbgpt012cmpc2";
    public static final String OPTGPT012CPMC3 = "cbgpt012cmpc3";
    public static final String OPTGPT012CPMC4 = "cbgpt012cmpc4";
    public static final String OPTGPT012CPMC5 = "cbgpt012cmpc5";
    
    public static final String OPTGPT3CPMC0 = "cbgpt3cmpc0";
    public static final String OPTGPT3CPMC1 = "cbgpt3cmpc1";
    public static final String OPTGPT3CPMC2 = "cbgpt3cmpc2";
    public static final String OPTGPT3CPMC3 = "cbgpt3cmpc3";
    public static final String OPTGPT3CPMC4 = "cbgpt3cmpc4";
    public static final String OPTGPT3CPMC5 = "cbgpt3cmpc5";
    
    public static final String OPTGPT456CPMC0 = "cbgpt456cmpc0";
    public static final String OPTGPT456CPMC1 = "cbgpt456cmpc1";
    public static final String OPTGPT456CPMC2 = "cbgpt456cmpc2";
    public static final String OPTGPT456CPMC3 = "cbgpt456cmpc3";
    public static final String OPTGPT456CPMC4 = "cbgpt456cmpc4";
    public static final String OPTGPT456CPMC5 = "cbgpt456cmpc5";
    
    public static final String OPTGPT789CPMC0 = "cbgpt789cmpc0";
    public static final String OPTGPT789CPMC1 = "cbgpt789cmpc1";
    public static final String OPTGPT789CPMC2 = "cbgpt789cmpc2";
    public static final String OPTGPT789CPMC3 = "cbgpt789cmpc3";
    public static final String OPTGPT789CPMC4 = "cbgpt789cmpc4";
	public static final String OPTGPT789CPMC5 = "cbgpt789cmpc5";
	
	/**
	 * Tag names for the low setting of outputs OLSG0A to OLSG2B. The high set below uses the same
	 * names ending in high instead of low.
	 */
	public static final String TAGOLSG0ALOW = "OLSG0Alow";
	public static final String TAGOLSG0BLOW = "OLSG0Blow";
	public static final String TAGOLSG1ALOW = "OLSG1Alow";
	public static final String TAGOLSG1BLOW = "OLSG1Blow";
	public static final String TAGOLSG2ALOW = "OLSG2Alow";
	public static final String TAGOLSG2BLOW = "OLSG2Blow";
	
	
	
	public static final String TAGOLSG0AHIGH = "OLSG0Ahigh";
	public static final String TAGOLSG0BHIGH = "OLSG0Bhigh";
	public static final String TAGOLSG1AHIGH = "OLSG1Ahigh";
	public static final String TAGOLSG1BHIGH = "OLSG1Bhigh";
	public static final String TAGOLSG2AHIGH = "OLSG2Ahigh";
	public static final String TAGOLSG2BHIGH = "OLSG2Bhigh";
	
	
	/**
	 * Pairs of disable and enable tag names for IC1, IC2 and IC4. Each pair differs only in its
	 * last word, so only one of the two should apply at a time.
	 */
	public static final String TAGIC1ADDMT0ZEDISABLE = "IC1ADDMT0ZEdisable";
	public static final String TAGIC1ADDMT0ZEENABLE = "IC1ADDMT0ZEenable";
	
	
	public static final String TAGIC2ADDMT0ZEDISABLE = "IC2ADDMT0ZEdisable";
	public static final String TAGIC2ADDMT0ZEENABLE = "IC2ADDMT0ZEenable";
	
	public static final String TAGIC4ADDMT0ZEDISABLE = "IC4ADDMT0ZEdisable";
	public static final String TAGIC4ADDMT0ZEENABLE = "IC4ADDMT0ZEenable";
	
	
	
	
	/**
	 * Value option keys for GPT pins GTIOC0A to GTIOC3B only. Channels 4 to 9 have no value key in
	 * this class.
	 */
	public static final String OPTGTIOC0AVALUE = "gtioc0aValue";
	public static final String OPTGTIOC0BVALUE = "gtioc0bValue";
	public static final String OPTGTIOC1AVALUE = "gtioc1aValue";
	public static final String OPTGTIOC1BVALUE = "gtioc1bValue";
	public static final String OPTGTIOC2AVALUE = "gtioc2aValue";
	public static final String OPTGTIOC2BVALUE = "gtioc2bValue";
	public static final String OPTGTIOC3AVALUE = "gtioc3aValue";
	public static final String OPTGTIOC3BVALUE = "gtioc3bValue";
	
	
	
	/**
	 * Selection option keys for three MTU and GPT channel pairs.
	 */
	public static final String OPTMTU3GPT0SELECT = "mtu3gpt0Select";
	public static final String OPTMTU4GPT1SELECT = "mtu4gpt1Select";
	public static final String OPTMTU4GPT2SELECT = "mtu4gpt2Select";
	
	
	/**
	 * Check box and mode keys for POE1 to POE3, using the same cbpoe and poe mode patterns as the
	 * numbered POE keys above.
	 */
	public static final String OPTPOE1 = "cbpoe1";
	public static final String OPTPOE2 = "cbpoe2";
	public static final String OPTPOE3 = "cbpoe3";
	
	public static final String OPTPOE1MODE = "poe1mode";
	public static final String OPTPOE2MODE = "poe2mode";
	public static final String OPTPOE3MODE = "poe3mode";
	
	
	/**
	 * Ids for the POEG module, each IP id followed by its binding or device id. The ip2, ip6 and
	 * ip7 device ids extend their IP id, while the rx72m id sits directly under the rx.poeg
	 * prefix.
	 */
	public static final String POEGIP2 = "com.velrator.smc.tools.swcomponent.codegenerator.poeg.ip2";
	public static final String POEGBINDINGIDRX66T = "com.velrator.smc.tools.swcomponent.codegenerator.poeg.ip2.rx66t";
	
	public static final String POEGIP5 = "com.velrator.smc.swc.cg.rx.poeg.ip5";
	public static final String POEGBINDINGIDRX72M = "com.velrator.smc.swc.cg.rx.poeg.rx72m";
	
	public static final String POEGIP6 =  "com.velrator.smc.swc.cg.rx.poeg.ip6";
	public static final String POEGRX26T = "com.velrator.smc.swc.cg.rx.poeg.ip6.rx26t";
	
	public static final String POEGIP7 =  "com.velrator.smc.swc.cg.rx.poeg.ip7";
	public static final String POEGRX261 = "com.velrator.smc.swc.cg.rx.poeg.ip7.rx261";
	
	
	
	
	/**
	 * Enable option keys for the four trigger inputs A to D. The groups below follow the same A to
	 * D order for source pin, invert, noise filter and its clock.
	 */
	public static final String OPTGTETRGA = "enGTETRGA";
	public static final String OPTGTETRGB = "enGTETRGB";
	public static final String OPTGTETRGC = "enGTETRGC";
	public static final String OPTGTETRGD = "enGTETRGD";
	
	/**
	 * Source option keys for each input group, with values from A to D.
	 */
	public static final String OPTGTETRGAPIN = "fromA";
	public static final String OPTGTETRGBPIN = "fromB";
	public static final String OPTGTETRGCPIN = "fromC";
	public static final String OPTGTETRGDPIN = "fromD";
	
	public static final String OPTINVERTA = "invertA";
    public static final String OPTINVERTB = "invertB";
    public static final String OPTINVERTC = "invertC";
    public static final String OPTINVERTD = "invertD";

	/**
	 * Noise filter enable keys for each group, A to D. The clock keys that follow pick the filter
	 * clock for the same group.
	 */
	public static final String OPTNSFA = "nsfA";
    public static final String OPTNSFB = "nsfB";
    public static final String OPTNSFC = "nsfC";
    public static final String OPTNSFD = "nsfD";

	public static final String OPTNSFCLKA = "nsfClkA";
    public static final String OPTNSFCLKB = "nsfClkB";
    public static final String OPTNSFCLKC = "nsfClkC";
    public static final String OPTNSFCLKD = "nsfClkD";
	
	/**
	 * Interrupt option keys for groups A to D. The pty keys hold each group's priority.
	 */
	public static final String OPTPOEGGAI = "POEGGAI";
	public static final String OPTPOEGGBI = "POEGGBI";
	public static final String OPTPOEGGCI = "POEGGCI";
	public static final String OPTPOEGGDI = "POEGGDI";
	
	public static final String OPTPOEGGAIPTY = "POEGGAIpty";
	public static final String OPTPOEGGBIPTY = "POEGGBIpty";
	public static final String OPTPOEGGCIPTY = "POEGGCIpty";
	public static final String OPTPOEGGDIPTY = "POEGGDIpty";
	
	
	/**
	 * These priority keys drop the OPT prefix and their values equal their names, so they are
	 * separate from the pty keys above even though both concern group priority.
	 */
	public static final String POEGGAI_PRI = "POEGGAI_PRI";
	public static final String POEGGBI_PRI = "POEGGBI_PRI";
	public static final String POEGGCI_PRI = "POEGGCI_PRI";
	public static final String POEGGDI_PRI = "POEGGDI_PRI";
	
	
	
	
	/**
	 * Per group keys for the OST and GPT sources, one for each group A to D.
	 */
	public static final String OPTOSTA = "OSTA";
	public static final String OPTOSTB = "OSTB";
	public static final String OPTOSTC = "OSTC";
	public static final String OPTOSTD = "OSTD";
	
	
	public static final String OPTGPTA = "GPTA";
	public static final String OPTGPTB = "GPTB";
	public static final String OPTGPTC = "GPTC";
	public static final String OPTGPTD = "GPTD";
	
	
	/**
	 * Comparator option keys as a grid: six comparators, 0 to 5, each with groups A to D, so for
	 * example CMPC3B means comparator 3 in group B.
	 */
	public static final String OPTCMPC0A = "CMPC0A";
	public static final String OPTCMPC0B = "CMPC0B";
	public static final String OPTCMPC0C = "CMPC0C";
	public static final String OPTCMPC0D = "CMPC0D";
	
	public static final String OPTCMPC1A = "CMPC1A";
	public static final String OPTCMPC1B = "CMPC1B";
	public static final String OPTCMPC1C = "CMPC1C";
	public static final String OPTCMPC1D = "CMPC1D";
	
	public static final String OPTCMPC2A = "CMPC2A";
	public static final String OPTCMPC2B = "CMPC2B";
	public static final String OPTCMPC2C = "CMPC2C";
	public static final String OPTCMPC2D = "CMPC2D";
	
	public static final String OPTCMPC3A = "CMPC3A";
	public static final String OPTCMPC3B = "CMPC3B";
	public static final String OPTCMPC3C = "CMPC3C";
	public static final String OPTCMPC3D = "CMPC3D";
	
	public static final String OPTCMPC4A = "CMPC4A";
	public static final String OPTCMPC4B = "CMPC4B";
	public static final String OPTCMPC4C = "CMPC4C";
	public static final String OPTCMPC4D = "CMPC4D";

	public static final String OPTCMPC5A = "CMPC5A";
	public static final String OPTCMPC5B = "CMPC5B";
	public static final String OPTCMPC5C = "CMPC5C";
	public static final String OPTCMPC5D = "CMPC5D";
	
	/**
	 * Per group keys for stop, select and active sense settings, one for each group A to D.
	 */
	public static final String OPTDIRSTPA = "dirstpA";
	public static final String OPTDIRSTPB = "dirstpB";
	public static final String OPTDIRSTPC = "dirstpC";
	public static final String OPTDIRSTPD = "dirstpD";
	
	public static final String OPTDIRSELA = "dirSELA";
	public static final String OPTDIRSELB = "dirSELB";
	public static final String OPTDIRSELC = "dirSELC";
	public static final String OPTDIRSELD = "dirSELD";
	
	public static final String OPTACTSNSA = "actsnsA";
	public static final String OPTACTSNSB = "actsnsB";
	public static final String OPTACTSNSC = "actsnsC";
	public static final String OPTACTSNSD = "actsnsD";
	
	
	/**
	 * Mode mask keys for POE0, 4 and 8 to 12, and in the next block for comparators 0 to 5. POE13
	 * and POE14 have no mask key here.
	 */
	public static final String OPTPOE0MODEMASK = "poe0modemask";
	public static final String OPTPOE4MODEMASK = "poe4modemask";
	public static final String OPTPOE8MODEMASK = "poe8modemask";
	public static final String OPTPOE9MODEMASK = "poe9modemask";
	public static final String OPTPOE10MODEMASK = "poe10modemask";
	public static final String OPTPOE11MODEMASK = "poe11modemask";
	public static final String OPTPOE12MODEMASK = "poe12modemask";
	
	public static final String OPTCMPC0MODEMASK = "cmpc0modemask";
	public static final String OPTCMPC1MODEMASK = "cmpc1modemask";
	public static final String OPTCMPC2MODEMASK = "cmpc2modemask";
	public static final String OPTCMPC3MODEMASK = "cmpc3modemask";
	public static final String OPTCMPC4MODEMASK = "cmpc4modemask";
	public static final String OPTCMPC5MODEMASK = "cmpc5modemask";
	
	
	/**
	 * Further per group keys for sampling, detection, output and negate, each in A to D order.
	 */
	public static final String OPTSAMA = "samA";
	public static final String OPTSAMB = "samB";
	public static final String OPTSAMC = "samC";
	public static final String OPTSAMD = "samD";

	public static final String OPTDETECTIONA = "detectionA";
	public static final String OPTDETECTIONB = "detectionB";
	public static final String OPTDETECTIONC = "detectionC";
	public static final String OPTDETECTIOND = "detectionD";

	public static final String OPTOUTPUTA = "outputA";
	public static final String OPTOUTPUTB = "outputB";
	public static final String OPTOUTPUTC = "outputC";
	public static final String OPTOUTPUTD = "outputD";

	public static final String OPTNEGATEA = "negateA";
	public static final String OPTNEGATEB = "negateB";
	public static final String OPTNEGATEC = "negateC";
	public static final String OPTNEGATED = "negateD";
	
	
	
	/**
	 * Builds the JavaFX canvas inside the given SWT Composite, focuses it and returns it. The
	 * caller still has to attach a Scene, for example one from iniScene.
	 */
	public static SMCFXCanvas initCanvas(Composite comPOE)
    {
        // Anonymous subclass made only to override the SWT size query. The 4 is passed to the
        // SMCFXCanvas constructor unchanged.
        SMCFXCanvas fxCanvas = new SMCFXCanvas(comPOE, 4)
        {
            // Returns the width and height hints unchanged, so the layout gets back the exact size
            // it asked for, not a size taken from the JavaFX content. For example, hints of 300
            // and 200 yield Point(300, 200).
            @Override
            public Point computeSize(int wHint, int hHint, boolean changed)
            {
                return new Point(wHint, hHint);
            }
        };

        // Gives the new canvas keyboard focus before the caller gets it.
        fxCanvas.setFocus();
        return fxCanvas;

    }
	
	/**
	 * Chooses the Locale for the UI from the default JVM locale. It returns ja/JP when isJapEnv is
	 * true and en/EN otherwise, so any other language falls back to the English locale.
	 */
	public static Locale getLocale() {
 		return (isJapEnv() ? new Locale("ja", "JP")
 				   : new Locale("en", "EN"));
 	}
	
	/**
	 * True when the default locale's language code contains ja. For example, a default of ja_JP
	 * gives true and en_US gives false.
	 */
	public static boolean isJapEnv(){
 		return (Locale.getDefault().getLanguage().contains("ja")
 				? true : false);
 	}
	
	/**
	 * Wraps the JavaFX root in a new Scene and adds one stylesheet chosen by isJapEnv, so the
	 * language test decides the CSS file.
	 */
	public static Scene iniScene(Parent fxRoot, Composite composite) {
	    
        // The Scene takes its size from fxRoot, since no width or height is passed.
        Scene scene = new Scene( fxRoot );
        // The Japanese and English branches differ only in the CSS file name. Both resolve it
        // through the Composite's class with an absolute path from the classpath root.
        if(isJapEnv()) 
        {
              // If the resource is not found, Class.getResource returns null and toExternalForm
              // then throws a NullPointerException, so the CSS file must ship with the composite's
              // class loader.
              scene.getStylesheets().add( composite.getClass().getResource("/resource/style_jp.css").toExternalForm());      
        }
        else
        {
              // The English stylesheet is loaded the same way and fails the same way if the
              // resource is missing.
              scene.getStylesheets().add( composite.getClass().getResource("/resource/style_en.css").toExternalForm());  
        }
        return scene;
	}
	
	/**
	 * Marks each listed option as hidden by registering a relocate property with hidden set to
	 * true as its adapter for OptionRelocateProperty. With no ids it does nothing.
	 */
	public static void hideOption(AllocatableOptionSource optionSource, String... optionIds) {
        // One property object is built and the same instance is passed to every registration in
        // the loop.
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        // Sets the hidden flag before any registration, so each option gets the property with the
        // flag already true.
        relocateProperty.setHiden(true);

        // Goes through the ids in the order given. A repeated id registers the adapter again on
        // the same option.
        for (String optId : optionIds) {
            Option option = optionSource.getOption(optId);
            // Ids that the source does not resolve are skipped without an error, so a list can
            // name options that exist only for some devices.
            if (option != null) {
                // The adapter is keyed by the class OptionRelocateProperty, and code that asks the
                // option for that adapter type sees the hidden flag.
                option.registerAdapter(OptionRelocateProperty.class, relocateProperty);
            }
        }
    }
	

	 /**
	  * Private constructor, so the class cannot be instantiated. It throws IllegalAccessError, so
	  * even a reflective call fails.
	  */
	 private IP1POEConstants() {
	    throw new IllegalAccessError("Constants class can't be instantiated.");
	 }
	 
	/**
	 * Builds a new TagBinding from the four values given, setting id, key, value and condition one
	 * after another, and returns it. Each call creates a fresh object.
	 */
	public static TagBinding createTag(String id, String key, String value, ICondition condition) {
    	TagBinding tag = new TagBinding();
    	tag.setId(id);
    	tag.setKey(key);
		tag.setValue(value);
		tag.setCondition(condition);
		return tag;
    }
	
	/**
	 * True when the binding's key equals one of cutKeys, using equals through List.contains. For
	 * example, a key of OLSG0Alow with cutKeys OLSG0Alow and OLSG0Ahigh gives true, and an empty
	 * cutKeys list always gives false.
	 */
	public static boolean cutTag(TagBinding binding, String... cutKeys) {
    	// Arrays.asList wraps the varargs array without copying it, and contains matches a null
    	// key only if one of cutKeys is also null.
    	return Arrays.asList(cutKeys).contains(binding.getKey());
    }

	
	
	
}
