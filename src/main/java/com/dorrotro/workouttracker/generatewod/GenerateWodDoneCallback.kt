/*
 * When the splash animation dialog reports it has finished, this calls launchGenerateWodsUpgrade
 * on the activity.
 */
package com.dorrotro.workouttracker.generatewod

import app.dialogs.SplashAnimationDialog

class GenerateWodDoneCallback(
    private val activity: GenerateWodActivity
) : SplashAnimationDialog.SplashListener {
    override fun onFinished() = activity.launchGenerateWodsUpgrade()
}
