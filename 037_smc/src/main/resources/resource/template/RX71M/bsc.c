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
    /* Disable the bus error interrupt */
    IEN(BSC, BUSERR) = 0U;

    /* Bus priority order of each bus: fixed or toggled (BUSPRI) */
    BSC.BUSPRI.WORD = ${BPRA} | ${BPRO} | ${BPIB} | ${BPGB} | ${BPHB} | ${BPFB} | ${BPEB};

    /* Clear the bus error status and set the bus error monitoring (BERCLR, BEREN) */
    BSC.BERCLR.BYTE = _01_BSC_STSCLR_CLEAR;
    BSC.BEREN.BYTE = ${IGAEN} | ${TOEN};
<#if BEIE == "ENABLE">

    /* Bus error interrupt (BEIE) and its priority */
    BSC.BEIE.BYTE = _01_BSC_BEIE_ENABLE;
    IPR(BSC, BUSERR) = ${BSC_PRIORITY};
    IR(BSC, BUSERR) = 0U;
    IEN(BSC, BUSERR) = 1U;
</#if>
<#if BEIE == "DISABLE">
    BSC.BEIE.BYTE = _00_BSC_BEIE_DISABLE;
</#if>
<#foreach var_area in getSubTag()>
<#if needToOut == "true">
<#if n1 == "8">

    /* SDRAM area (SDCS): initialization sequence, mode register, timing and auto-refresh */
    BSC.SDIR.WORD = ${ARFI} | ${ARFC} | ${PRC};
    BSC.SDICR.BYTE = 0x01U;
    BSC.SDCCR.BYTE = ${BSIZE};
    BSC.SDMOD.WORD = 0x${SDMOD_VALUE}U;
    BSC.SDTR.LONG = ${CL} | ${WR} | ${RP} | ${RCD} | ${RAS};
    BSC.SDRFCR.WORD = ${REFW} | 0x${RFC_VALUE}U;
    BSC.SDRFEN.BYTE = 0x01U;
    BSC.SDCCR.BYTE = ${BSIZE} | 0x01U;
<#else/>

    /* CS${n1} area: wait cycles (CSnWCR1, CSnWCR2), recovery cycles (CSnREC), bus width and enable (CSnCR) */
    BSC.CS${n1}WCR1.LONG = ${CSPWWAIT} | ${CSPRWAIT} | ${CSWWAIT} | ${CSRWAIT};
    BSC.CS${n1}WCR2.LONG = ${CSROFF} | ${CSWOFF} | ${WDOFF} | ${AWAIT} | ${RDON} | ${WRON} | ${WDON} | ${CSON};
    BSC.CS${n1}REC.WORD = ${RRCV} | ${WRCV};
    BSC.CS${n1}CR.WORD = ${BSIZE} | 0x0001U;
</#if>
</#if>
</#foreach>

    /* External bus pins: data bus width of the widest area (${BSIZETOTAL}), A16-A23 output (${ADRHM}), ROM over 1 MB: ${Device_2M} */
<#if ADRLEEnable>
    MPC.PFBCR0.BYTE |= ${ADRLEEnable};
</#if>
<#if WAITS>
    MPC.PFBCR1.BYTE |= ${WAITS};
</#if>
<#if reg_DQM1E>
    MPC.PFBCR1.BYTE |= ${reg_DQM1E};
</#if>
<#if reg_CS0S>
    MPC.PFCSS0.BYTE |= ${reg_CS0S};
</#if>
<#if reg_CS1S>
    MPC.PFCSS0.BYTE |= ${reg_CS1S};
</#if>
<#if reg_CS2S>
    MPC.PFCSS0.BYTE |= ${reg_CS2S};
</#if>
<#if reg_CS3S>
    MPC.PFCSS0.BYTE |= ${reg_CS3S};
</#if>
<#if reg_CS4S>
    MPC.PFCSS1.BYTE |= ${reg_CS4S};
</#if>
<#if reg_CS5S>
    MPC.PFCSS1.BYTE |= ${reg_CS5S};
</#if>
<#if reg_CS6S>
    MPC.PFCSS1.BYTE |= ${reg_CS6S};
</#if>
<#if reg_CS7S>
    MPC.PFCSS1.BYTE |= ${reg_CS7S};
</#if>
<#if Bus_HighDrive == "true">

    /* High-drive output of the bus pins (DSCR) */
<#if BSCpin_P24>
    PORT2.DSCR.BYTE |= ${BSCpin_P24};
</#if>
<#if BSCpin_P25>
    PORT2.DSCR.BYTE |= ${BSCpin_P25};
</#if>
<#if BSCpin_P26>
    PORT2.DSCR.BYTE |= ${BSCpin_P26};
</#if>
<#if BSCpin_P27>
    PORT2.DSCR.BYTE |= ${BSCpin_P27};
</#if>
<#if BSCpin_P50>
    PORT5.DSCR.BYTE |= ${BSCpin_P50};
</#if>
<#if BSCpin_P51>
    PORT5.DSCR.BYTE |= ${BSCpin_P51};
</#if>
<#if BSCpin_P52>
    PORT5.DSCR.BYTE |= ${BSCpin_P52};
</#if>
<#if BSCpin_P53>
    PORT5.DSCR.BYTE |= ${BSCpin_P53};
</#if>
<#if BSCpin_P54>
    PORT5.DSCR.BYTE |= ${BSCpin_P54};
</#if>
<#if BSCpin_P55>
    PORT5.DSCR.BYTE |= ${BSCpin_P55};
</#if>
<#if BSCpin_PORT_9>
    PORT9.DSCR.BYTE |= ${BSCpin_PORT_9};
</#if>
<#if BSCpin_P90>
    PORT9.DSCR.BYTE |= ${BSCpin_P90};
</#if>
<#if BSCpin_P91>
    PORT9.DSCR.BYTE |= ${BSCpin_P91};
</#if>
<#if BSCpin_P92>
    PORT9.DSCR.BYTE |= ${BSCpin_P92};
</#if>
<#if BSCpin_P93>
    PORT9.DSCR.BYTE |= ${BSCpin_P93};
</#if>
<#if BSCpin_P94>
    PORT9.DSCR.BYTE |= ${BSCpin_P94};
</#if>
<#if BSCpin_P95>
    PORT9.DSCR.BYTE |= ${BSCpin_P95};
</#if>
<#if BSCpin_P96>
    PORT9.DSCR.BYTE |= ${BSCpin_P96};
</#if>
<#if BSCpin_P97>
    PORT9.DSCR.BYTE |= ${BSCpin_P97};
</#if>
<#if BSCpin_PORT_A>
    PORTA.DSCR.BYTE |= ${BSCpin_PORT_A};
</#if>
<#if BSCpin_PB0>
    PORTB.DSCR.BYTE |= ${BSCpin_PB0};
</#if>
<#if BSCpin_PB1>
    PORTB.DSCR.BYTE |= ${BSCpin_PB1};
</#if>
<#if BSCpin_PB2>
    PORTB.DSCR.BYTE |= ${BSCpin_PB2};
</#if>
<#if BSCpin_PB3>
    PORTB.DSCR.BYTE |= ${BSCpin_PB3};
</#if>
<#if BSCpin_PB4>
    PORTB.DSCR.BYTE |= ${BSCpin_PB4};
</#if>
<#if BSCpin_PB5>
    PORTB.DSCR.BYTE |= ${BSCpin_PB5};
</#if>
<#if BSCpin_PB6>
    PORTB.DSCR.BYTE |= ${BSCpin_PB6};
</#if>
<#if BSCpin_PB7>
    PORTB.DSCR.BYTE |= ${BSCpin_PB7};
</#if>
<#if BSCpin_PC0>
    PORTC.DSCR.BYTE |= ${BSCpin_PC0};
</#if>
<#if BSCpin_PC1>
    PORTC.DSCR.BYTE |= ${BSCpin_PC1};
</#if>
<#if BSCpin_PC2>
    PORTC.DSCR.BYTE |= ${BSCpin_PC2};
</#if>
<#if BSCpin_PC3>
    PORTC.DSCR.BYTE |= ${BSCpin_PC3};
</#if>
<#if BSCpin_PC4>
    PORTC.DSCR.BYTE |= ${BSCpin_PC4};
</#if>
<#if BSCpin_PC5>
    PORTC.DSCR.BYTE |= ${BSCpin_PC5};
</#if>
<#if BSCpin_PC6>
    PORTC.DSCR.BYTE |= ${BSCpin_PC6};
</#if>
<#if BSCpin_PC7>
    PORTC.DSCR.BYTE |= ${BSCpin_PC7};
</#if>
<#if BSCpin_PORT_D>
    PORTD.DSCR.BYTE |= ${BSCpin_PORT_D};
</#if>
<#if BSCpin_PORT_E>
    PORTE.DSCR.BYTE |= ${BSCpin_PORT_E};
</#if>
<#if BSCpin_PORT_G>
    PORTG.DSCR.BYTE |= ${BSCpin_PORT_G};
</#if>
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Error_Clear(void)
{
    /* Clear the bus error status registers (BERSR1, BERSR2) */
    BSC.BERCLR.BYTE = _01_BSC_STSCLR_CLEAR;
}
