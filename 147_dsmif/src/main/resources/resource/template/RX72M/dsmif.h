/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#ifndef DSMIF_REGISTER_BITS
#define DSMIF_REGISTER_BITS
/* Clock direction (DSCCR.CKDIR) */
#define _00000000_DSMIF_CKDIR_SLAVE    (0x00000000UL)
#define _00000080_DSMIF_CKDIR_MASTER    (0x00000080UL)
/* Data sampling edge of DSMDAT0 (DSCCR.EDGE0) and its overcurrent/short circuit detection (DSCHCR.DIS0) */
#define _00000000_DSMIF_EDGE0_FALLING    (0x00000000UL)
#define _00000001_DSMIF_EDGE0_RISING    (0x00000001UL)
#define _00000000_DSMIF_DIS0_ALL_ENABLE    (0x00000000UL)
#define _00000001_DSMIF_DIS0_CUR_MEASUREMENT_ENABLE    (0x00000001UL)
/* Data sampling edge of DSMDAT1 (DSCCR.EDGE1) and its overcurrent/short circuit detection (DSCHCR.DIS1) */
#define _00000000_DSMIF_EDGE1_FALLING    (0x00000000UL)
#define _00000002_DSMIF_EDGE1_RISING    (0x00000002UL)
#define _00000000_DSMIF_DIS1_ALL_ENABLE    (0x00000000UL)
#define _00000002_DSMIF_DIS1_CUR_MEASUREMENT_ENABLE    (0x00000002UL)
/* Data sampling edge of DSMDAT2 (DSCCR.EDGE2) and its overcurrent/short circuit detection (DSCHCR.DIS2) */
#define _00000000_DSMIF_EDGE2_FALLING    (0x00000000UL)
#define _00000004_DSMIF_EDGE2_RISING    (0x00000004UL)
#define _00000000_DSMIF_DIS2_ALL_ENABLE    (0x00000000UL)
#define _00000004_DSMIF_DIS2_CUR_MEASUREMENT_ENABLE    (0x00000004UL)
/* Data sampling edge of DSMDAT3 (DSCCR.EDGE3) and its overcurrent/short circuit detection (DSCHCR.DIS3) */
#define _00000000_DSMIF_EDGE3_FALLING    (0x00000000UL)
#define _00000008_DSMIF_EDGE3_RISING    (0x00000008UL)
#define _00000000_DSMIF_DIS3_ALL_ENABLE    (0x00000000UL)
#define _00000008_DSMIF_DIS3_CUR_MEASUREMENT_ENABLE    (0x00000008UL)
/* Data sampling edge of DSMDAT4 (DSCCR.EDGE4) and its overcurrent/short circuit detection (DSCHCR.DIS4) */
#define _00000000_DSMIF_EDGE4_FALLING    (0x00000000UL)
#define _00000010_DSMIF_EDGE4_RISING    (0x00000010UL)
#define _00000000_DSMIF_DIS4_ALL_ENABLE    (0x00000000UL)
#define _00000010_DSMIF_DIS4_CUR_MEASUREMENT_ENABLE    (0x00000010UL)
/* Data sampling edge of DSMDAT5 (DSCCR.EDGE5) and its overcurrent/short circuit detection (DSCHCR.DIS5) */
#define _00000000_DSMIF_EDGE5_FALLING    (0x00000000UL)
#define _00000020_DSMIF_EDGE5_RISING    (0x00000020UL)
#define _00000000_DSMIF_DIS5_ALL_ENABLE    (0x00000000UL)
#define _00000020_DSMIF_DIS5_CUR_MEASUREMENT_ENABLE    (0x00000020UL)
#endif

/* Clock control (DSCCR): direction, sampling edges<#if DSMIF_CKDIR == "_00000080_DSMIF_CKDIR_MASTER"> and the DSMCLK division (CKDIV)</#if> */
#define _${ConfigurationName}_DSCCR_VALUE    (${DSMIF_CKDIR} | ${DSMIF_EDGE0} | ${DSMIF_EDGE1} | ${DSMIF_EDGE2}<#if DSMIF_CKDIR == "_00000080_DSMIF_CKDIR_MASTER"> | (${DSMIF_CKDIV}UL << 8)</#if>)
/* Channel control (DSCHCR): channels with current measurement only */
#define _${ConfigurationName}_DSCHCR_VALUE    (${DSMIF_DIS0} | ${DSMIF_DIS1} | ${DSMIF_DIS2})
/* Current measurement filter (DSCMFCR): sinc order, decimation ratio - 1, data shift */
#define _${ConfigurationName}_DSCMFCR_VALUE    ((${DSMIF_CM_SINC}UL << 24) | (${DSMIF_CM_DECI}UL << 8) | ${DSMIF_CM_SHIFT}UL)
/* Overcurrent detection filter (DSOCFCR): sinc order, decimation ratio - 1, data shift */
#define _${ConfigurationName}_DSOCFCR_VALUE    ((${DSMIF_OC_SINC}UL << 24) | (${DSMIF_OC_DECI}UL << 8) | ${DSMIF_OC_SHIFT}UL)
/* Overcurrent, short circuit and current sum error thresholds */
#define _${ConfigurationName}_DSOCLTR_VALUE    (0x${DSMIF_OCLT}UL)
#define _${ConfigurationName}_DSOCHTR_VALUE    (0x${DSMIF_OCHT}UL)
#define _${ConfigurationName}_DSSCLTR_VALUE    (0x${DSMIF_SCLT}UL)
#define _${ConfigurationName}_DSSCHTR_VALUE    (0x${DSMIF_SCHT}UL)
#define _${ConfigurationName}_DSSELTR_VALUE    (0x${DSMIF_SUMLT}UL)
#define _${ConfigurationName}_DSSEHTR_VALUE    (0x${DSMIF_SUMHT}UL)
/* Filter settling wait after the start, in loops of 5 ICLK cycles */
#define _${ConfigurationName}_FILTER_WAIT    (0x${DSMIF_FILTER_WAIT}U)
/* Priority of group interrupt BL2 */
#define _${ConfigurationName}_GROUPBL2_PRIORITY    (${DSMIF_PRIORITY}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if DSMIF_OCDI_ENABLE>
void r_${ConfigurationName}_ocdi${n0}_interrupt(void);
</#if>
<#if DSMIF_SCDI_ENABLE>
void r_${ConfigurationName}_scdi${n0}_interrupt(void);
</#if>
<#if DSMIF_SUMEI_ENABLE>
void r_${ConfigurationName}_sumei${n0}_interrupt(void);
</#if>

#endif
