/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#ifndef MTU_PCM_REGISTER_BITS
#define MTU_PCM_REGISTER_BITS
/* TCR: counter clear */
#define _00_MTU_CKCL_DIS        (0x00U)
#define _20_MTU_CKCL_A          (0x20U)
#define _40_MTU_CKCL_B          (0x40U)
#define _60_MTU_CKCL_SYN        (0x60U)
/* TMDR1: phase counting modes */
#define _04_MTU_PHASE_COUNTING1 (0x04U)
#define _05_MTU_PHASE_COUNTING2 (0x05U)
#define _06_MTU_PHASE_COUNTING3 (0x06U)
#define _07_MTU_PHASE_COUNTING4 (0x07U)
/* TIOR: MTIOCnA (IOA) and MTIOCnB (IOB) */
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
/* NFCR: noise filters and their clock */
#define _01_MTU_NFAEN_ENABLE    (0x01U)
#define _02_MTU_NFBEN_ENABLE    (0x02U)
#define _00_MTU_NFCS_PCLK_1     (0x00U)
#define _10_MTU_NFCS_PCLK_8     (0x10U)
#define _20_MTU_NFCS_PCLK_32    (0x20U)
#define _30_MTU_NFCS_EXCLK      (0x30U)
/* TIER: interrupt requests and A/D conversion start request */
#define _01_MTU_TGIA_ENABLE     (0x01U)
#define _02_MTU_TGIB_ENABLE     (0x02U)
#define _10_MTU_TCIV_ENABLE     (0x10U)
#define _20_MTU_TCIU_ENABLE     (0x20U)
#define _80_MTU_TTGE_ENABLE     (0x80U)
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

#ifndef MTU_PCM32_REGISTER_BITS
#define MTU_PCM32_REGISTER_BITS
/* TMDR3 of MTU1: MTU1 and MTU2 cascaded as one 32-bit counter (LWA) */
#define _01_MTU_LWA_32BIT       (0x01U)
/* TCR of MTU1: count on the overflow/underflow of MTU2.TCNT */
#define _07_MTU_CKS_MTU2_OVF    (0x07U)
/* TSTRA: start bits of the counters */
#define _01_MTU_CST0_ON         (0x01U)
#define _02_MTU_CST1_ON         (0x02U)
#define _04_MTU_CST2_ON         (0x04U)
#define _08_MTU_CST8_ON         (0x08U)
#endif

/* Interrupt priorities (IPR of the software configurable interrupt A vectors) */
#define _${ConfigurationName}_TGIA1_PRIORITY    (${TGIA_PRIORITY})
#define _${ConfigurationName}_TGIB1_PRIORITY    (${TGIB_PRIORITY})
#define _${ConfigurationName}_TCIV1_PRIORITY    (${TCIV_PRIORITY})
#define _${ConfigurationName}_TCIU1_PRIORITY    (${TCIU_PRIORITY})

/* Noise filter clock of the external clock pins MTCLKA-MTCLKD */
#define _${ConfigurationName}_MTCLK_NFCS    (${MTU_NFCS_EXT})

/* 32-bit general register values (TGRALW, TGRBLW) */
#define _${ConfigurationName}_TGRA_VALUE    (0x${MTU_TGRA_VALUE}UL)
#define _${ConfigurationName}_TGRB_VALUE    (0x${MTU_TGRB_VALUE}UL)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
