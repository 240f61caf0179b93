/***********************************************************************************************************************
* File Name    : ${ConfigurationName}.h
* Description  : Programmable pulse generator (PPG) driver ${ConfigurationName} on ${PPG}
***********************************************************************************************************************/
#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
