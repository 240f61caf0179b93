/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tkb_common.h"
#include "r_smc_interrupt.h"

/* Timer KB simultaneous start/stop, each unit's cycle set by its TKBCRn0 */
/* Prescaler (TKBPS): count sources of TKBTCK0/TKBTCK1 used by the units */
#define _${ConfigurationName}_PS_VALUE           (${KB_TPS})
<#foreach var_ch in getSubTag()>
<#if KB_PERIOD>
/* TKB${KB_CH}: control (TKBCTL${KB_CH}0) operation clock TKBTCK and count source fKB/2^n, start mode (TKBCTL${KB_CH}1) */
#define _${ConfigurationName}_KB${KB_CH}_CTL0_VALUE     ((uint16_t)((0x${KB_OPCLOCK}U << 4) | 0x${KB_CLOCK}U))
#define _${ConfigurationName}_KB${KB_CH}_CTL1_VALUE     (${KB_SCM})
/* TKB${KB_CH} compare registers: cycle, TKBO${KB_CH}0 duty, TKBO${KB_CH}1 start (delay) and end (duty + delay) */
#define _${ConfigurationName}_KB${KB_CH}_CR0_VALUE      (0x${KB_PERIOD}U)
#define _${ConfigurationName}_KB${KB_CH}_CR1_VALUE      (0x${KB_DUTY0}U)
#define _${ConfigurationName}_KB${KB_CH}_CR2_VALUE      (0x${KB_CR2}U)
#define _${ConfigurationName}_KB${KB_CH}_CR3_VALUE      (0x${KB_CR3}U)
/* TKB${KB_CH} A/D conversion trigger compare value, interrupt skipping count, smooth start initial values */
#define _${ConfigurationName}_KB${KB_CH}_ADTRIGGER_VALUE (0x${KB_ADTRIGGER}U)
#define _${ConfigurationName}_KB${KB_CH}_SKIP_COUNT     (0x${KB_SKIPCOUNT}U)
#define _${ConfigurationName}_KB${KB_CH}_SMOOTH0_VALUE  (0x${KB_SMOOTHDUTY0}U)
#define _${ConfigurationName}_KB${KB_CH}_SMOOTH1_VALUE  (0x${KB_SMOOTHDUTY1}U)
/* TKB${KB_CH} output enable (TKBIOC${KB_CH}1), initial level and active level (TKBIOC${KB_CH}0) */
#define _${ConfigurationName}_KB${KB_CH}_IOC1_VALUE     (0x${KB_OE0}U | 0x${KB_OE1}U)
#define _${ConfigurationName}_KB${KB_CH}_IOC0_VALUE     (0x${KB_INIT0}U | 0x${KB_INIT1}U | 0x${KB_ACT0}U | 0x${KB_ACT1}U)
/* TKB${KB_CH} forced output stop trigger enable bits of the comparators */
#define _${ConfigurationName}_KB${KB_CH}_F1C1_BIT       (${KB_FUNC1COMP1})
#define _${ConfigurationName}_KB${KB_CH}_F1C2_BIT       (${KB_FUNC1COMP2})
#define _${ConfigurationName}_KB${KB_CH}_F2C1_BIT       (${KB_FUNC2COMP1})
#define _${ConfigurationName}_KB${KB_CH}_F2C2_BIT       (${KB_FUNC2COMP2})
/* TKB${KB_CH} forced output stop triggers of TKBO${KB_CH}0: function 1 <#if KB_O0F1_INTP0 == "enable">INTP0 </#if><#if KB_O0F1_INTP20 == "enable">INTP20 </#if><#if KB_O0F1_INTP21 == "enable">INTP21 </#if><#if KB_O0F1_COMPARATOR0 == "enable">CMP0 </#if><#if KB_O0F1_COMPARATOR3 == "enable">CMP3 </#if>, function 2 <#if KB_O0F2_INTP0 == "enable">INTP0 </#if><#if KB_O0F2_INTP20 == "enable">INTP20 </#if><#if KB_O0F2_INTP21 == "enable">INTP21 </#if><#if KB_O0F2_COMPARATOR0 == "enable">CMP0 </#if><#if KB_O0F2_COMPARATOR3 == "enable">CMP3 </#if>*/
#define _${ConfigurationName}_KB${KB_CH}_O0_COMP_BITS   ((uint16_t)(0x0000U<#if KB_O0F1_COMPARATOR1 == "enable"> | ${KB_FUNC1COMP1}</#if><#if KB_O0F1_COMPARATOR2 == "enable"> | ${KB_FUNC1COMP2}</#if><#if KB_O0F2_COMPARATOR1 == "enable"> | ${KB_FUNC2COMP1}</#if><#if KB_O0F2_COMPARATOR2 == "enable"> | ${KB_FUNC2COMP2}</#if>))
/* TKB${KB_CH} forced output stop triggers of TKBO${KB_CH}1: function 1 <#if KB_O1F1_INTP0 == "enable">INTP0 </#if><#if KB_O1F1_INTP20 == "enable">INTP20 </#if><#if KB_O1F1_INTP21 == "enable">INTP21 </#if><#if KB_O1F1_COMPARATOR0 == "enable">CMP0 </#if><#if KB_O1F1_COMPARATOR3 == "enable">CMP3 </#if>, function 2 <#if KB_O1F2_INTP0 == "enable">INTP0 </#if><#if KB_O1F2_INTP20 == "enable">INTP20 </#if><#if KB_O1F2_INTP21 == "enable">INTP21 </#if><#if KB_O1F2_COMPARATOR0 == "enable">CMP0 </#if><#if KB_O1F2_COMPARATOR3 == "enable">CMP3 </#if>*/
#define _${ConfigurationName}_KB${KB_CH}_O1_COMP_BITS   ((uint16_t)(0x0000U<#if KB_O1F1_COMPARATOR1 == "enable"> | ${KB_FUNC1COMP1}</#if><#if KB_O1F1_COMPARATOR2 == "enable"> | ${KB_FUNC1COMP2}</#if><#if KB_O1F2_COMPARATOR1 == "enable"> | ${KB_FUNC2COMP1}</#if><#if KB_O1F2_COMPARATOR2 == "enable"> | ${KB_FUNC2COMP2}</#if>))
</#if>
</#foreach>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
