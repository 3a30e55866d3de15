/*
 * Suspending function that hands back its nullable Void argument unchanged.
 */
package com.netease.yunxin.kit.chatkit.repo

internal suspend fun updateTeamIntroduceCallback(result: Void?) = result
