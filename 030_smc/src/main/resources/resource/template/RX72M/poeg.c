/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    /* Disable the POEGGAI to POEGGDI interrupts (group BL2 sources) */
    EN(POEG, POEGGAI) = 0U;
    EN(POEG, POEGGBI) = 0U;
    EN(POEG, POEGGCI) = 0U;
    EN(POEG, POEGGDI) = 0U;

    /* Group A: noise filter clock, output disable on GTETRGA pin input, GPT output level request and oscillation stop, input inversion, noise filter (POEGGA) */
    POEG.POEGGA.LONG = ${NFCS_A}<#if PIDE_A> | ${PIDE_A}</#if><#if IOCE_A> | ${IOCE_A}</#if><#if OSTPE_A> | ${OSTPE_A}</#if><#if INV_A> | ${INV_A}</#if><#if NFEN_A> | ${NFEN_A}</#if>;

    /* Group B: noise filter clock, output disable on GTETRGB pin input, GPT output level request and oscillation stop, input inversion, noise filter (POEGGB) */
    POEG.POEGGB.LONG = ${NFCS_B}<#if PIDE_B> | ${PIDE_B}</#if><#if IOCE_B> | ${IOCE_B}</#if><#if OSTPE_B> | ${OSTPE_B}</#if><#if INV_B> | ${INV_B}</#if><#if NFEN_B> | ${NFEN_B}</#if>;

    /* Group C: noise filter clock, output disable on GTETRGC pin input, GPT output level request and oscillation stop, input inversion, noise filter (POEGGC) */
    POEG.POEGGC.LONG = ${NFCS_C}<#if PIDE_C> | ${PIDE_C}</#if><#if IOCE_C> | ${IOCE_C}</#if><#if OSTPE_C> | ${OSTPE_C}</#if><#if INV_C> | ${INV_C}</#if><#if NFEN_C> | ${NFEN_C}</#if>;

    /* Group D: noise filter clock, output disable on GTETRGD pin input, GPT output level request and oscillation stop, input inversion, noise filter (POEGGD) */
    POEG.POEGGD.LONG = ${NFCS_D}<#if PIDE_D> | ${PIDE_D}</#if><#if IOCE_D> | ${IOCE_D}</#if><#if OSTPE_D> | ${OSTPE_D}</#if><#if INV_D> | ${INV_D}</#if><#if NFEN_D> | ${NFEN_D}</#if>;
<#if POEGGAI>

    /* Interrupt priority of group BL2, which takes POEGGAI */
    IPR(ICU, GROUPBL2) = ${POEGGAI_PRI};
</#if>
<#if POEGGBI>

    /* Interrupt priority of group BL2, which takes POEGGBI */
    IPR(ICU, GROUPBL2) = ${POEGGBI_PRI};
</#if>
<#if POEGGCI>

    /* Interrupt priority of group BL2, which takes POEGGCI */
    IPR(ICU, GROUPBL2) = ${POEGGCI_PRI};
</#if>
<#if POEGGDI>

    /* Interrupt priority of group BL2, which takes POEGGDI */
    IPR(ICU, GROUPBL2) = ${POEGGDI_PRI};
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if POEGGAI>
    EN(POEG, POEGGAI) = 1U;
    IEN(ICU, GROUPBL2) = 1U;
</#if>
<#if POEGGBI>
    EN(POEG, POEGGBI) = 1U;
    IEN(ICU, GROUPBL2) = 1U;
</#if>
<#if POEGGCI>
    EN(POEG, POEGGCI) = 1U;
    IEN(ICU, GROUPBL2) = 1U;
</#if>
<#if POEGGDI>
    EN(POEG, POEGGDI) = 1U;
    IEN(ICU, GROUPBL2) = 1U;
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    EN(POEG, POEGGAI) = 0U;
    EN(POEG, POEGGBI) = 0U;
    EN(POEG, POEGGCI) = 0U;
    EN(POEG, POEGGDI) = 0U;
}
