; cstart.asm, created ${date}
; C start-up of PE1: stack and global pointers, then main
    .public __cstart_pe1
    .section ".text", text
__cstart_pe1:
    mov #__stack_top, sp
    mov #__gp_data, gp
    jarl _main, lp
__exit_pe1:
    br __exit_pe1
