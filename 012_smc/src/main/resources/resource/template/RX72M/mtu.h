/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#ifndef MTU_NM_REGISTER_BITS
#define MTU_NM_REGISTER_BITS
/* TCR: counter clear, clock edge, count clock (TPSC) */
#define _00_MTU_CKCL_DIS        (0x00U)
#define _20_MTU_CKCL_A          (0x20U)
#define _40_MTU_CKCL_B          (0x40U)
#define _60_MTU_CKCL_SYN        (0x60U)
#define _A0_MTU_CKCL_C          (0xA0U)
#define _C0_MTU_CKCL_D          (0xC0U)
#define _00_MTU_CKEG_RISE       (0x00U)
#define _08_MTU_CKEG_FALL       (0x08U)
#define _10_MTU_CKEG_BOTH       (0x10U)
#define _00_MTU_PCLK_1          (0x00U)
#define _01_MTU_PCLK_4          (0x01U)
#define _02_MTU_PCLK_16         (0x02U)
#define _03_MTU_PCLK_64         (0x03U)
#define _04_MTU_PCLK_256        (0x04U)
#define _06_MTU_PCLK_256        (0x06U)
#define _05_MTU_PCLK_1024       (0x05U)
#define _07_MTU_PCLK_1024       (0x07U)
#define _04_MTU_MTCLKA          (0x04U)
#define _06_MTU_MTCLKA          (0x06U)
#define _05_MTU_MTCLKB          (0x05U)
#define _07_MTU_MTCLKB          (0x07U)
#define _06_MTU_MTCLKC          (0x06U)
#define _07_MTU_MTCLKD          (0x07U)
#define _07_MTU_CNT_MTU2_OVERFLOW (0x07U)
/* TCR2: count clock (TPSC2) */
#define _01_MTU_PCLK_2          (0x01U)
#define _02_MTU_PCLK_8          (0x02U)
#define _03_MTU_PCLK_32         (0x03U)
#define _04_MTU_PCLK_1024       (0x04U)
/* TMDR1: normal mode and buffer operation */
#define _00_MTU_NORMAL          (0x00U)
#define _10_MTU_BFA_BUFFER      (0x10U)
#define _20_MTU_BFB_BUFFER      (0x20U)
#define _40_MTU_BFE_BUFFER      (0x40U)
/* TIOR: MTIOCnA/C (low nibble) and MTIOCnB/D (high nibble) */
#define _00_MTU_IOA_DISABLE     (0x00U)
#define _01_MTU_IOA_LL          (0x01U)
#define _02_MTU_IOA_LH          (0x02U)
#define _03_MTU_IOA_LT          (0x03U)
#define _05_MTU_IOA_HL          (0x05U)
#define _06_MTU_IOA_HH          (0x06U)
#define _07_MTU_IOA_HT          (0x07U)
#define _08_MTU_IOA_IR          (0x08U)
#define _09_MTU_IOA_IF          (0x09U)
#define _0A_MTU_IOA_IB          (0x0AU)
#define _0C_MTU_IOA_EX          (0x0CU)
#define _00_MTU_IOC_DISABLE     (0x00U)
#define _01_MTU_IOC_LL          (0x01U)
#define _02_MTU_IOC_LH          (0x02U)
#define _03_MTU_IOC_LT          (0x03U)
#define _05_MTU_IOC_HL          (0x05U)
#define _06_MTU_IOC_HH          (0x06U)
#define _07_MTU_IOC_HT          (0x07U)
#define _08_MTU_IOC_IR          (0x08U)
#define _09_MTU_IOC_IF          (0x09U)
#define _0A_MTU_IOC_IB          (0x0AU)
#define _0C_MTU_IOC_EX          (0x0CU)
#define _00_MTU_IOB_DISABLE     (0x00U)
#define _10_MTU_IOB_LL          (0x10U)
#define _20_MTU_IOB_LH          (0x20U)
#define _30_MTU_IOB_LT          (0x30U)
#define _50_MTU_IOB_HL          (0x50U)
#define _60_MTU_IOB_HH          (0x60U)
#define _70_MTU_IOB_HT          (0x70U)
#define _80_MTU_IOB_IR          (0x80U)
#define _90_MTU_IOB_IF          (0x90U)
#define _A0_MTU_IOB_IB          (0xA0U)
#define _C0_MTU_IOB_EX          (0xC0U)
#define _00_MTU_IOD_DISABLE     (0x00U)
#define _10_MTU_IOD_LL          (0x10U)
#define _20_MTU_IOD_LH          (0x20U)
#define _30_MTU_IOD_LT          (0x30U)
#define _50_MTU_IOD_HL          (0x50U)
#define _60_MTU_IOD_HH          (0x60U)
#define _70_MTU_IOD_HT          (0x70U)
#define _80_MTU_IOD_IR          (0x80U)
#define _90_MTU_IOD_IF          (0x90U)
#define _A0_MTU_IOD_IB          (0xA0U)
#define _C0_MTU_IOD_EX          (0xC0U)
/* NFCR: noise filters and their clock */
#define _01_MTU_NFAEN_ENABLE    (0x01U)
#define _02_MTU_NFBEN_ENABLE    (0x02U)
#define _04_MTU_NFCEN_ENABLE    (0x04U)
#define _08_MTU_NFDEN_ENABLE    (0x08U)
#define _00_MTU_NFCS_PCLK_1     (0x00U)
#define _10_MTU_NFCS_PCLK_8     (0x10U)
#define _20_MTU_NFCS_PCLK_32    (0x20U)
#define _30_MTU_NFCS_EXCLK      (0x30U)
/* TIER, TIER2: interrupt requests and A/D conversion start request */
#define _01_MTU_TGIA_ENABLE     (0x01U)
#define _02_MTU_TGIB_ENABLE     (0x02U)
#define _04_MTU_TGIC_ENABLE     (0x04U)
#define _08_MTU_TGID_ENABLE     (0x08U)
#define _10_MTU_TCIV_ENABLE     (0x10U)
#define _80_MTU_TTGE_ENABLE     (0x80U)
#define _01_MTU_TGIE_ENABLE     (0x01U)
#define _02_MTU_TGIF_ENABLE     (0x02U)
/* TADCR: A/D conversion start request delaying */
#define _4000_MTU4_BF_CLEAR     (0x4000U)
#define _0080_MTU4_UT4AE_ENABLE (0x0080U)
#define _0020_MTU4_UT4BE_ENABLE (0x0020U)
/* TOERA/TOERB: output enable of MTU3/MTU4 and MTU6/MTU7 pins */
#define _C2_MTU_OE3A_ENABLE     (0xC2U)
#define _C1_MTU_OE3B_ENABLE     (0xC1U)
#define _D0_MTU_OE3C_ENABLE     (0xD0U)
#define _C8_MTU_OE3D_ENABLE     (0xC8U)
#define _C2_MTU_OE4A_ENABLE     (0xC2U)
#define _C4_MTU_OE4B_ENABLE     (0xC4U)
#define _D0_MTU_OE4C_ENABLE     (0xD0U)
#define _E0_MTU_OE4D_ENABLE     (0xE0U)
#define _C2_MTU_OE6A_ENABLE     (0xC2U)
#define _C1_MTU_OE6B_ENABLE     (0xC1U)
#define _D0_MTU_OE6C_ENABLE     (0xD0U)
#define _C8_MTU_OE6D_ENABLE     (0xC8U)
#define _C2_MTU_OE7A_ENABLE     (0xC2U)
#define _C4_MTU_OE7B_ENABLE     (0xC4U)
#define _D0_MTU_OE7C_ENABLE     (0xD0U)
#define _E0_MTU_OE7D_ENABLE     (0xE0U)
/* TSYCR: synchronous clearing of MTU6/MTU7 */
#define _80_MTU_CE0A_ENABLE     (0x80U)
#define _40_MTU_CE0B_ENABLE     (0x40U)
#define _20_MTU_CE0C_ENABLE     (0x20U)
#define _10_MTU_CE0D_ENABLE     (0x10U)
#define _08_MTU_CE1A_ENABLE     (0x08U)
#define _04_MTU_CE1B_ENABLE     (0x04U)
#define _02_MTU_CE2A_ENABLE     (0x02U)
#define _01_MTU_CE2B_ENABLE     (0x01U)
/* Interrupt priority levels */
#define _00_MTU_PRIORITY_LEVEL0        (0U)
#define _01_MTU_PRIORITY_LEVEL1        (1U)
#define _02_MTU_PRIORITY_LEVEL2        (2U)
#define _03_MTU_PRIORITY_LEVEL3        (3U)
#define _04_MTU_PRIORITY_LEVEL4        (4U)
#define _05_MTU_PRIORITY_LEVEL5        (5U)
#define _06_MTU_PRIORITY_LEVEL6        (6U)
#define _07_MTU_PRIORITY_LEVEL7        (7U)
#define _08_MTU_PRIORITY_LEVEL8        (8U)
#define _09_MTU_PRIORITY_LEVEL9        (9U)
#define _0A_MTU_PRIORITY_LEVEL10       (10U)
#define _0B_MTU_PRIORITY_LEVEL11       (11U)
#define _0C_MTU_PRIORITY_LEVEL12       (12U)
#define _0D_MTU_PRIORITY_LEVEL13       (13U)
#define _0E_MTU_PRIORITY_LEVEL14       (14U)
#define _0F_MTU_PRIORITY_LEVEL15       (15U)
#endif

<#if COUNTER_DIVISION>
/* Count clock: PCLKA/${COUNTER_DIVISION} */
</#if>
/* General register values (TGR) */
#define _${ConfigurationName}_TGRA_VALUE    (0x${MTU_TGRA_VALUE}U)
#define _${ConfigurationName}_TGRB_VALUE    (0x${MTU_TGRB_VALUE}U)
<#if MTU_TGRC_VALUE>
#define _${ConfigurationName}_TGRC_VALUE    (0x${MTU_TGRC_VALUE}U)
</#if>
<#if MTU_TGRD_VALUE>
#define _${ConfigurationName}_TGRD_VALUE    (0x${MTU_TGRD_VALUE}U)
</#if>
<#if n0 == "0">
#define _${ConfigurationName}_TGRE_VALUE    (0x${MTU_TGRE_VALUE}U)
</#if>
<#if n0 == "0">
#define _${ConfigurationName}_TGRF_VALUE    (0x${MTU_TGRF_VALUE}U)
</#if>
<#if n0 == "4" || n0 == "7">
/* A/D conversion start request cycle values (TADCOR, TADCOBR) */
#define _${ConfigurationName}_TADCORA_VALUE     (0x${MTU_TADCORA_VALUE}U)
#define _${ConfigurationName}_TADCOBRA_VALUE    (0x${MTU_TADCOBRA_VALUE}U)
#define _${ConfigurationName}_TADCORB_VALUE     (0x${MTU_TADCORB_VALUE}U)
#define _${ConfigurationName}_TADCOBRB_VALUE    (0x${MTU_TADCOBRB_VALUE}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
