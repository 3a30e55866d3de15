/*
 * A true result pushes the current time in milliseconds to the MainVM's countFlow; a false result
 * is ignored.
 */
package com.media.hvfp.mall.home.vm

class UserLogoutCollect(
    private val vm: MainVM
) {
    suspend operator fun invoke(value: Boolean) {
        when (value) {
            true -> {
                vm.countFlow.emit(System.currentTimeMillis())
            }
            false -> Unit
        }
    }
}
