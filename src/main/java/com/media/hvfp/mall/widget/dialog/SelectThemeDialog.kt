/*
 * Shows a bottom sheet of three radio choices for the app theme and applies the chosen one when
 * Done is tapped. themeMode holds the pending choice: 0 follows the system, 1 is dark and 2 is
 * light. The select functions keep themeMode, the checked radio and the right-hand indicator icons
 * in step. The stored "app_theme" value picks the initial choice. Done maps themeMode to an
 * AppCompatDelegate night mode, dismisses the sheet, then stores themeMode for the next opening.
 */
package com.media.hvfp.mall.widget.dialog

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogSelectThemeBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import app.storage.PreferenceUtils

class SelectThemeDialog : BaseDialog<DialogSelectThemeBinding>() {
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getDimAmount(): Float = 0.4f
    var uncheckedDrawable: Drawable? = null
    var checkedDrawable: Drawable? = null
    /**
     * Holds the pending choice; it changes only through the select functions and is applied and
     * stored only by Done.
     */
    var themeMode = 0
    private var confirmClickListener: ((dialog: SelectThemeDialog, view: View, clickAction: Int) -> Unit)? =
        null
    override fun createBinding(inflater: LayoutInflater): DialogSelectThemeBinding {
        return DialogSelectThemeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the intrinsic size here; if a drawable is missing, null is passed and no icon shows.
        uncheckedDrawable = ContextCompat.getDrawable(appContext, AppResources.Drawable2.ic_radio_unchecked)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        checkedDrawable = ContextCompat.getDrawable(appContext, AppResources.Drawable2.ic_radio_checked)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        // A stored value other than 0, 1 or 2 matches no branch, which leaves no radio checked, no
        // icons set and themeMode at 0.
        val defaultThemeMode = PreferenceUtils.get("app_theme", 0)

        when (defaultThemeMode) {
            0 -> {
                binding.rgAppTheme.check(AppResources.Id.rg_system_theme)
                selectSystemTheme()
            }

            1 -> {
                binding.rgAppTheme.check(AppResources.Id.rg_theme_dark)
                selectDarkTheme()
            }

            2 -> {
                binding.rgAppTheme.check(AppResources.Id.rg_theme_light)
                selectLightTheme()
            }
        }
        // Registered after the initial selection, so that setup does not go through this listener.
        // Each select call then sets isChecked on a button that is already checked, which does not
        // fire the listener again.
        binding.rgAppTheme.setOnCheckedChangeListener { radioGroup, checkedId ->
            if (radioGroup.isPressed) {
                return@setOnCheckedChangeListener
            }
            when (checkedId) {
                AppResources.Id.rg_system_theme -> {
                    selectSystemTheme()
                }

                AppResources.Id.rg_theme_dark -> {
                    selectDarkTheme()
                }

                AppResources.Id.rg_theme_light -> {
                    selectLightTheme()
                }
            }
        }

        binding.tvDone.setDebounceClickListener {
            // setDefaultNightMode applies to the whole app, and AppCompat recreates started
            // activities when the mode actually changes.
            when (themeMode) {
                0 -> {
                    // The app follows the system night mode, including later system changes.
                    AppCompatDelegate
                        .setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

                }

                1 -> {
                    AppCompatDelegate
                        .setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }

                2 -> {
                    AppCompatDelegate
                        .setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }
            dismiss()

            // Saved after dismiss; the next dialog reads this key in initView to preselect the
            // choice.
            PreferenceUtils.put("app_theme", themeMode)
        }
    }

    fun setOnConfirmClickListener(confirmClick: (dialog: SelectThemeDialog, view: View, clickAction: Int) -> Unit): SelectThemeDialog {
        this.confirmClickListener = confirmClick
        return this
    }

    fun selectDarkTheme() {
        binding.rgThemeDark.isChecked = true
        binding.rgThemeDark.setCompoundDrawables(null, null, checkedDrawable, null)
        binding.rgSystemTheme.setCompoundDrawables(null, null, uncheckedDrawable, null)
        binding.rgThemeLight.setCompoundDrawables(null, null, uncheckedDrawable, null)
        themeMode = 1
    }

    fun selectSystemTheme() {
        binding.rgSystemTheme.isChecked = true
        binding.rgSystemTheme.setCompoundDrawables(null, null, checkedDrawable, null)
        binding.rgThemeDark.setCompoundDrawables(null, null, uncheckedDrawable, null)
        binding.rgThemeLight.setCompoundDrawables(null, null, uncheckedDrawable, null)
        themeMode = 0
    }

    fun selectLightTheme() {
        binding.rgThemeLight.isChecked = true
        binding.rgThemeLight.setCompoundDrawables(null, null, checkedDrawable, null)
        binding.rgSystemTheme.setCompoundDrawables(null, null, uncheckedDrawable, null)
        binding.rgThemeDark.setCompoundDrawables(null, null, uncheckedDrawable, null)
        themeMode = 2
    }
}
