/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tkb_common.h"
#include "r_smc_interrupt.h"

/* Timer KB simultaneous start/stop of ${KB_UNITS}, counters restarted by an external trigger */
/* Start mode of the units (TKBCTLn1) */
#define _${ConfigurationName}_CTL1_VALUE         (${KB_SCM})
<#foreach var_ch in getSubTag()>
<#if KB_CR0>
/* TKB${KB_CH}: control (TKBCTL${KB_CH}0) operation clock TKBTCK and count source fKB/2^n */
#define _${ConfigurationName}_KB${KB_CH}_CTL0_VALUE     ((uint16_t)((0x${KB_OPCLOCK}U << 4) | 0x${KB_CLOCK}U))
/* TKB${KB_CH} compare registers TKBCR${KB_CH}0 to TKBCR${KB_CH}3 and the A/D trigger compare register TKBTGCR${KB_CH} */
#define _${ConfigurationName}_KB${KB_CH}_CR0_VALUE      (0x${KB_CR0}U)
#define _${ConfigurationName}_KB${KB_CH}_CR1_VALUE      (0x${KB_CR1}U)
#define _${ConfigurationName}_KB${KB_CH}_CR2_VALUE      (0x${KB_CR2}U)
#define _${ConfigurationName}_KB${KB_CH}_CR3_VALUE      (0x${KB_CR3}U)
#define _${ConfigurationName}_KB${KB_CH}_TGCR_VALUE     (0x${KB_TGCR}U)
<#if KB_MFRUSE == "enable">
/* TKB${KB_CH} maximum frequency limit (TKBMFR${KB_CH}) */
#define _${ConfigurationName}_KB${KB_CH}_MFR_VALUE      (0x${KB_MFR}U)
</#if>
/* TKB${KB_CH} smooth start initial compare values (TKBSIR${KB_CH}0, TKBSIR${KB_CH}1) */
#define _${ConfigurationName}_KB${KB_CH}_SIR0_VALUE     (0x${KB_SIR0}U)
#define _${ConfigurationName}_KB${KB_CH}_SIR1_VALUE     (0x${KB_SIR1}U)
/* TKB${KB_CH} output enable (TKBIOC${KB_CH}1), initial level and active level (TKBIOC${KB_CH}0) */
#define _${ConfigurationName}_KB${KB_CH}_IOC1_VALUE     (0x${KB_OE0}U | 0x${KB_OE1}U)
#define _${ConfigurationName}_KB${KB_CH}_IOC0_VALUE     (0x${KB_INIT0}U | 0x${KB_INIT1}U | 0x${KB_ACT0}U | 0x${KB_ACT1}U)
/* TKB${KB_CH} restart triggers: external interrupt ${KB_RESTART_INTP}, comparator ${KB_RESTART_COMP}, timer RD ${KB_RESTART_TRD}; batch overwrite ${KB_BATCH} */
/* TKB${KB_CH} forced output stop triggers of TKBO${KB_CH}0: function 1 <#if KB_O0F1_INTP0 == "enable">INTP0 </#if><#if KB_O0F1_INTP20 == "enable">INTP20 </#if><#if KB_O0F1_INTP21 == "enable">INTP21 </#if><#if KB_O0F1_COMPARATOR0 == "enable">CMP0 </#if><#if KB_O0F1_COMPARATOR3 == "enable">CMP3 </#if>, function 2 <#if KB_O0F2_INTP0 == "enable">INTP0 </#if><#if KB_O0F2_INTP20 == "enable">INTP20 </#if><#if KB_O0F2_INTP21 == "enable">INTP21 </#if><#if KB_O0F2_COMPARATOR0 == "enable">CMP0 </#if><#if KB_O0F2_COMPARATOR3 == "enable">CMP3 </#if>*/
#define _${ConfigurationName}_KB${KB_CH}_O0_COMP_BITS   ((uint16_t)(0x0000U<#if KB_O0F1_COMPARATOR1 != "none"> | ${KB_O0F1_COMPARATOR1}</#if><#if KB_O0F1_COMPARATOR2 != "none"> | ${KB_O0F1_COMPARATOR2}</#if><#if KB_O0F2_COMPARATOR1 != "none"> | ${KB_O0F2_COMPARATOR1}</#if><#if KB_O0F2_COMPARATOR2 != "none"> | ${KB_O0F2_COMPARATOR2}</#if>))
/* TKB${KB_CH} forced output stop triggers of TKBO${KB_CH}1: function 1 <#if KB_O1F1_INTP0 == "enable">INTP0 </#if><#if KB_O1F1_INTP20 == "enable">INTP20 </#if><#if KB_O1F1_INTP21 == "enable">INTP21 </#if><#if KB_O1F1_COMPARATOR0 == "enable">CMP0 </#if><#if KB_O1F1_COMPARATOR3 == "enable">CMP3 </#if>, function 2 <#if KB_O1F2_INTP0 == "enable">INTP0 </#if><#if KB_O1F2_INTP20 == "enable">INTP20 </#if><#if KB_O1F2_INTP21 == "enable">INTP21 </#if><#if KB_O1F2_COMPARATOR0 == "enable">CMP0 </#if><#if KB_O1F2_COMPARATOR3 == "enable">CMP3 </#if>*/
#define _${ConfigurationName}_KB${KB_CH}_O1_COMP_BITS   ((uint16_t)(0x0000U<#if KB_O1F1_COMPARATOR1 != "none"> | ${KB_O1F1_COMPARATOR1}</#if><#if KB_O1F1_COMPARATOR2 != "none"> | ${KB_O1F1_COMPARATOR2}</#if><#if KB_O1F2_COMPARATOR1 != "none"> | ${KB_O1F2_COMPARATOR1}</#if><#if KB_O1F2_COMPARATOR2 != "none"> | ${KB_O1F2_COMPARATOR2}</#if>))
</#if>
</#foreach>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
