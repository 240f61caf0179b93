/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_intc.h"

<#if INTP_EGP0_USED>
/* External interrupt edge enable registers for INTP0 to INTP7: rising (EGP0) and falling (EGN0) */
#define _${ConfigurationName}_EGP0_VALUE    (0x00U<#if INTP0_EGP> | ${INTP0_EGP}</#if><#if INTP1_EGP> | ${INTP1_EGP}</#if><#if INTP2_EGP> | ${INTP2_EGP}</#if><#if INTP3_EGP> | ${INTP3_EGP}</#if><#if INTP4_EGP> | ${INTP4_EGP}</#if><#if INTP5_EGP> | ${INTP5_EGP}</#if><#if INTP6_EGP> | ${INTP6_EGP}</#if><#if INTP7_EGP> | ${INTP7_EGP}</#if>)
#define _${ConfigurationName}_EGN0_VALUE    (0x00U<#if INTP0_EGN> | ${INTP0_EGN}</#if><#if INTP1_EGN> | ${INTP1_EGN}</#if><#if INTP2_EGN> | ${INTP2_EGN}</#if><#if INTP3_EGN> | ${INTP3_EGN}</#if><#if INTP4_EGN> | ${INTP4_EGN}</#if><#if INTP5_EGN> | ${INTP5_EGN}</#if><#if INTP6_EGN> | ${INTP6_EGN}</#if><#if INTP7_EGN> | ${INTP7_EGN}</#if>)
</#if>
<#if INTP_EGP1_USED>
/* External interrupt edge enable registers for INTP8 to INTP13: rising (EGP1) and falling (EGN1) */
#define _${ConfigurationName}_EGP1_VALUE    (0x00U<#if INTP8_EGP> | ${INTP8_EGP}</#if><#if INTP9_EGP> | ${INTP9_EGP}</#if><#if INTP10_EGP> | ${INTP10_EGP}</#if><#if INTP11_EGP> | ${INTP11_EGP}</#if><#if INTP12_EGP> | ${INTP12_EGP}</#if><#if INTP13_EGP> | ${INTP13_EGP}</#if>)
#define _${ConfigurationName}_EGN1_VALUE    (0x00U<#if INTP8_EGN> | ${INTP8_EGN}</#if><#if INTP9_EGN> | ${INTP9_EGN}</#if><#if INTP10_EGN> | ${INTP10_EGN}</#if><#if INTP11_EGN> | ${INTP11_EGN}</#if><#if INTP12_EGN> | ${INTP12_EGN}</#if><#if INTP13_EGN> | ${INTP13_EGN}</#if>)
</#if>
/* INTP4 to INTP6 requests to the interrupt control circuit that are disabled */
#define _${ConfigurationName}_REQUEST_DISABLED_VALUE    (0x00U<#if INTP4_REQUEST> | ${INTP4_REQUEST}</#if><#if INTP5_REQUEST> | ${INTP5_REQUEST}</#if><#if INTP6_REQUEST> | ${INTP6_REQUEST}</#if>)
<#if INTP0Used>
/* INTP0: interrupt source ${INTP0_VECT}, priority level (PPR10, PPR00) = (${INTP0_PR1}, ${INTP0_PR0}) */
#define _${ConfigurationName}_INTP0_VECTOR_NUMBER    (${INTP0_VECT}U)
</#if>
<#if INTP1Used>
/* INTP1: interrupt source ${INTP1_VECT}, priority level (PPR11, PPR01) = (${INTP1_PR1}, ${INTP1_PR0}) */
#define _${ConfigurationName}_INTP1_VECTOR_NUMBER    (${INTP1_VECT}U)
</#if>
<#if INTP2Used>
/* INTP2: interrupt source ${INTP2_VECT}, priority level (PPR12, PPR02) = (${INTP2_PR1}, ${INTP2_PR0}) */
#define _${ConfigurationName}_INTP2_VECTOR_NUMBER    (${INTP2_VECT}U)
</#if>
<#if INTP3Used>
/* INTP3: interrupt source ${INTP3_VECT}, priority level (PPR13, PPR03) = (${INTP3_PR1}, ${INTP3_PR0}) */
#define _${ConfigurationName}_INTP3_VECTOR_NUMBER    (${INTP3_VECT}U)
</#if>
<#if INTP4Used>
/* INTP4: interrupt source ${INTP4_VECT}, priority level (PPR14, PPR04) = (${INTP4_PR1}, ${INTP4_PR0}) */
#define _${ConfigurationName}_INTP4_VECTOR_NUMBER    (${INTP4_VECT}U)
</#if>
<#if INTP5Used>
/* INTP5: interrupt source ${INTP5_VECT}, priority level (PPR15, PPR05) = (${INTP5_PR1}, ${INTP5_PR0}) */
#define _${ConfigurationName}_INTP5_VECTOR_NUMBER    (${INTP5_VECT}U)
</#if>
<#if INTP6Used>
/* INTP6: interrupt source ${INTP6_VECT}, priority level (PPR16, PPR06) = (${INTP6_PR1}, ${INTP6_PR0}) */
#define _${ConfigurationName}_INTP6_VECTOR_NUMBER    (${INTP6_VECT}U)
</#if>
<#if INTP7Used>
/* INTP7: interrupt source ${INTP7_VECT}, priority level (PPR17, PPR07) = (${INTP7_PR1}, ${INTP7_PR0}) */
#define _${ConfigurationName}_INTP7_VECTOR_NUMBER    (${INTP7_VECT}U)
</#if>
<#if INTP8Used>
/* INTP8: interrupt source ${INTP8_VECT}, priority level (PPR18, PPR08) = (${INTP8_PR1}, ${INTP8_PR0}) */
#define _${ConfigurationName}_INTP8_VECTOR_NUMBER    (${INTP8_VECT}U)
</#if>
<#if INTP9Used>
/* INTP9: interrupt source ${INTP9_VECT}, priority level (PPR19, PPR09) = (${INTP9_PR1}, ${INTP9_PR0}) */
#define _${ConfigurationName}_INTP9_VECTOR_NUMBER    (${INTP9_VECT}U)
</#if>
<#if INTP10Used>
/* INTP10: interrupt source ${INTP10_VECT}, priority level (PPR110, PPR010) = (${INTP10_PR1}, ${INTP10_PR0}) */
#define _${ConfigurationName}_INTP10_VECTOR_NUMBER    (${INTP10_VECT}U)
</#if>
<#if INTP11Used>
/* INTP11: interrupt source ${INTP11_VECT}, priority level (PPR111, PPR011) = (${INTP11_PR1}, ${INTP11_PR0}) */
#define _${ConfigurationName}_INTP11_VECTOR_NUMBER    (${INTP11_VECT}U)
</#if>
<#if INTP12Used>
/* INTP12: interrupt source ${INTP12_VECT}, priority level (PPR112, PPR012) = (${INTP12_PR1}, ${INTP12_PR0}) */
#define _${ConfigurationName}_INTP12_VECTOR_NUMBER    (${INTP12_VECT}U)
</#if>
<#if INTP13Used>
/* INTP13: interrupt source ${INTP13_VECT}, priority level (PPR113, PPR013) = (${INTP13_PR1}, ${INTP13_PR0}) */
#define _${ConfigurationName}_INTP13_VECTOR_NUMBER    (${INTP13_VECT}U)
</#if>

void R_${ConfigurationName}_Create(void);
<#if INTP0Used>
void R_${ConfigurationName}_INTP0_Start(void);
void R_${ConfigurationName}_INTP0_Stop(void);
void r_${ConfigurationName}_intp0_interrupt(void);
</#if>
<#if INTP1Used>
void R_${ConfigurationName}_INTP1_Start(void);
void R_${ConfigurationName}_INTP1_Stop(void);
void r_${ConfigurationName}_intp1_interrupt(void);
</#if>
<#if INTP2Used>
void R_${ConfigurationName}_INTP2_Start(void);
void R_${ConfigurationName}_INTP2_Stop(void);
void r_${ConfigurationName}_intp2_interrupt(void);
</#if>
<#if INTP3Used>
void R_${ConfigurationName}_INTP3_Start(void);
void R_${ConfigurationName}_INTP3_Stop(void);
void r_${ConfigurationName}_intp3_interrupt(void);
</#if>
<#if INTP4Used>
void R_${ConfigurationName}_INTP4_Start(void);
void R_${ConfigurationName}_INTP4_Stop(void);
void r_${ConfigurationName}_intp4_interrupt(void);
</#if>
<#if INTP5Used>
void R_${ConfigurationName}_INTP5_Start(void);
void R_${ConfigurationName}_INTP5_Stop(void);
void r_${ConfigurationName}_intp5_interrupt(void);
</#if>
<#if INTP6Used>
void R_${ConfigurationName}_INTP6_Start(void);
void R_${ConfigurationName}_INTP6_Stop(void);
void r_${ConfigurationName}_intp6_interrupt(void);
</#if>
<#if INTP7Used>
void R_${ConfigurationName}_INTP7_Start(void);
void R_${ConfigurationName}_INTP7_Stop(void);
void r_${ConfigurationName}_intp7_interrupt(void);
</#if>
<#if INTP8Used>
void R_${ConfigurationName}_INTP8_Start(void);
void R_${ConfigurationName}_INTP8_Stop(void);
void r_${ConfigurationName}_intp8_interrupt(void);
</#if>
<#if INTP9Used>
void R_${ConfigurationName}_INTP9_Start(void);
void R_${ConfigurationName}_INTP9_Stop(void);
void r_${ConfigurationName}_intp9_interrupt(void);
</#if>
<#if INTP10Used>
void R_${ConfigurationName}_INTP10_Start(void);
void R_${ConfigurationName}_INTP10_Stop(void);
void r_${ConfigurationName}_intp10_interrupt(void);
</#if>
<#if INTP11Used>
void R_${ConfigurationName}_INTP11_Start(void);
void R_${ConfigurationName}_INTP11_Stop(void);
void r_${ConfigurationName}_intp11_interrupt(void);
</#if>
<#if INTP12Used>
void R_${ConfigurationName}_INTP12_Start(void);
void R_${ConfigurationName}_INTP12_Stop(void);
void r_${ConfigurationName}_intp12_interrupt(void);
</#if>
<#if INTP13Used>
void R_${ConfigurationName}_INTP13_Start(void);
void R_${ConfigurationName}_INTP13_Stop(void);
void r_${ConfigurationName}_intp13_interrupt(void);
</#if>
void R_${ConfigurationName}_Create_UserInit(void);

#endif
