/*
 * Shows one of four profile editors (nickname, introduction, gender or birthday) and sends the
 * edited value to a view model shared with the host activity. initView reads the argument bundle,
 * reveals only the matching layout and stores the choice in type. The save button then calls
 * onClick, which uses type to pick which value to read and which update method to call. Back
 * presses and the back icon both remove the fragment through closeFragment.
 */
package com.media.hvfp.mall.me.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.R
import com.media.hvfp.mall.databinding.FragmentModifyInfoBinding
import com.media.hvfp.mall.ext.setClickListener
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.activity.UserInfoActivity
import com.media.hvfp.mall.me.viewmodel.UserInfoVM
import com.media.hvfp.mall.widget.DateUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import org.almenex.hvfp.base.ext.showFragmentToast
import pickerbuilder.DatePickerBuilder
import pickerview.DatePickerView

@AndroidEntryPoint
class UserInfoModifyFragment : Hilt_UserInfoModifyFragment<UserInfoVM, FragmentModifyInfoBinding>(),
    View.OnClickListener {

    /**
     * Mode chosen in initView (1 nickname, 2 introduction, 3 gender, 4 birthday) and read by
     * onClick. Any other value shows no editor, and saving then does nothing.
     */
    var type: Int = 0
    /**
     * Built once per fragment instance and reused, so a rebuilt view keeps the same picker with
     * its first chosen start date.
     */
    private var timePicker: DatePickerView? = null

    /**
     * Scoped to the activity, so updates sent here reach the same UserInfoVM instance the host
     * activity holds.
     */
    override val viewModel: UserInfoVM by activityViewModels()

    companion object {
        fun newInstance(): UserInfoModifyFragment {
            return UserInfoModifyFragment()
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentModifyInfoBinding {
        return FragmentModifyInfoBinding.inflate(inflater)
    }

    override fun loadData() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        // The fallback of 1 applies only when there is no bundle at all. A bundle without "type"
        // makes getInt return 0, which matches no branch and leaves every layout hidden.
        val modifyType = arguments?.getInt("type") ?: 1
        val title = arguments?.getString("title") ?: ""
        // All four layouts are hidden first, so exactly one branch below makes its own layout
        // visible.
        binding.layoutNickname.visibility = GONE
        binding.layoutIntroduction.visibility = GONE
        binding.layoutGender.visibility = GONE
        binding.layoutBirthday.visibility = GONE
        binding.tvTitle.text = title
        type = modifyType

        binding.tvSave.setClickListener(this)

        when (modifyType) {
            1 -> {
                binding.layoutNickname.visibility = VISIBLE

                val nickname = arguments?.getString("nickname")?:""
                binding.etUserNickname.setText(nickname)

                // The watcher is added after setText, so the counter does not count the preloaded
                // nickname until the first edit.
                binding.etUserNickname.addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {

                        // Counts UTF-16 chars, e.g. "abc" gives "3/10". The label only shows the
                        // count and does not cut longer input.
                        val nicknameLength = s.toString().length

                        binding.nicknameInputNumber.text = "$nicknameLength/10"
                    }
                })
            }

            2 -> {
                binding.layoutIntroduction.visibility = VISIBLE

                val introduction = arguments?.getString("introduction")?:""
                binding.etIntroduction.setText(introduction)

                // Same order as the nickname case: the preloaded introduction is not counted until
                // the user edits it, e.g. after typing 12 chars the label reads "12/100".
                binding.etIntroduction.addTextChangedListener(object : TextWatcher{
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {

                        val introductionLength = s.toString().length

                        binding.etInputNumber.text = "$introductionLength/100"
                    }
                })
            }

            3 -> {
                binding.layoutGender.visibility = VISIBLE

                // One drawable is shared by both buttons. Bounds must be set explicitly because
                // setCompoundDrawables, unlike the intrinsic-bounds variant, draws nothing without
                // them.
                val genderSelected = ContextCompat.getDrawable(appContext,R.drawable.ic_radio)
                genderSelected?.setBounds(0,0,genderSelected.intrinsicWidth,genderSelected.intrinsicHeight)

                // Both buttons start unchecked with no icon. No saved gender is read from the
                // arguments, so saving with nothing picked sends no update.
                binding.rgUserGenderMan.isChecked = false
                binding.rgUserGenderWoman.isChecked = false

                binding.rgUserGenderMan.setCompoundDrawables(null,null,null,null)
                binding.rgUserGenderWoman.setCompoundDrawables(null,null,null,null)

                // Moves the marker icon to the checked button and clears it from the other, so at
                // most one button shows the icon.
                binding.rgUserGender.setOnCheckedChangeListener{ _, checkedId ->

                    when(checkedId){
                        R.id.rg_user_gender_man -> {
                            binding.rgUserGenderMan.isChecked = true
                            binding.rgUserGenderMan.setCompoundDrawables(null,null,genderSelected,null)
                            binding.rgUserGenderWoman.setCompoundDrawables(null,null,null,null)
                        }

                        R.id.rg_user_gender_woman -> {
                            binding.rgUserGenderWoman.isChecked = true
                            binding.rgUserGenderWoman.setCompoundDrawables(null,null,genderSelected,null)
                            binding.rgUserGenderMan.setCompoundDrawables(null,null,null,null)
                        }
                    }
                }

            }

            4 -> {
                binding.layoutBirthday.visibility = VISIBLE

                val birthday = arguments?.getString("birthday")?:""
                var startDateArray: List<String>? = null

                if (birthday != "") {
                    // Expects "yyyy-MM-dd", e.g. "1990-05-20" gives ["1990","05","20"]. A string
                    // with fewer than three parts or non-digit parts throws when read below.
                    startDateArray = birthday.split("-")
                }

                if (timePicker == null) {

                    val selectedDate = Calendar.getInstance()
                    // With no stored birthday, the picker opens on today's date.
                    if (startDateArray != null && startDateArray.isNotEmpty()) {
                        // Stored months are 1-based, Calendar months are 0-based
                        selectedDate[startDateArray[0].toInt(), startDateArray[1].toInt() - 1] =
                            startDateArray[2].toInt()
                    }

                    val startDate = Calendar.getInstance()
                    startDate.set(1970, 0, 1)

                    val endDate = Calendar.getInstance()
                    // Upper bound of the picker range, taken from the current date.
                    endDate.set(endDate[Calendar.YEAR], endDate[Calendar.MONTH] + 1, endDate[Calendar.DAY_OF_MONTH])

                    // The callback writes the picked date as "yyyy-MM-dd" into tvBirthday. In this
                    // file that is the only place tvBirthday is filled, so the birthday passed in
                    // arguments only presets the picker.
                    timePicker = DatePickerBuilder(
                        appContext
                    ) { date, view ->
                        val time =
                            DateUtil.formatWithPattern("yyyy-MM-dd", date)
                        binding.tvBirthday.text = time.toString()
                    }.setDate(selectedDate).setRangeDate(
                        startDate, endDate
                    )
                        .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                            val tvFinish = v.requireViewById<TextView>(R.id.tv_finish)
                            val ivCancel: TextView = v.requireViewById(R.id.iv_cancel)

                            tvFinish.setOnClickListener {
                                // returnData fires the builder callback above, which fills
                                // tvBirthday before the dialog closes. Cancel only closes it.
                                timePicker?.returnData()
                                timePicker?.dismiss()
                            }

                            ivCancel.setOnClickListener {
                                timePicker?.dismiss()
                            }
                        }
                        .setContentTextSize(18)
                        .setTextColorCenter(ContextCompat.getColor(appContext, R.color.gray_1200))
                        .setTextColorOut(ContextCompat.getColor(appContext, R.color.gray_100))
                        .setType(booleanArrayOf(true, true, true, false, false, false))
                        .setLabel("", "", "", "", "", "")
                        .setLineSpacingMultiplier(1.2f)
                        .setTextXOffset(0, 0, 0, 40, 0, -40)
                        .setCenterLabel(false)
                        .setDividerColor(0)
                        .setDialog(true).build()
                }
                // Reopens the picker on tap, guarded so a second show is not called while it is
                // already visible.
                binding.rlBirthday.setDebounceClickListener{
                    if (timePicker?.isShowing() == false) {
                        timePicker?.show()
                    }
                }
                // Opens the picker as soon as the birthday editor appears.
                timePicker?.show()
            }
        }

        (requireActivity() as UserInfoActivity).onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeFragment()
                }
            })

        binding.ivBack.setOnClickListener {
            closeFragment()
        }

    }

    /**
     * Wired only to tvSave, so view is ignored and the stored type alone decides what is saved.
     */
    override fun onClick(view: View?) {

        when (type) {
            1 -> {
                val nickname = binding.etUserNickname.text.toString()
                viewModel.updateNickName(nickname)
            }

            2 -> {
                val introduction = binding.etIntroduction.text.toString()
                viewModel.updateIntroduction(introduction)
            }

            3 -> {
                // Maps the checked button to 1 for man and 2 for woman. When nothing is checked,
                // checkedRadioButtonId matches neither branch and nothing is sent.
                val id = binding.rgUserGender.checkedRadioButtonId
                when (id) {
                    R.id.rg_user_gender_man -> {
                        viewModel.updateGender(1)
                    }

                    R.id.rg_user_gender_woman -> {
                        viewModel.updateGender(2)
                    }
                }
            }

            4 -> {
                val birthday = binding.tvBirthday.text.toString()
                // Empty text means no date was confirmed in the picker, so a toast asks the user
                // to choose instead of sending an empty value.
                if (birthday != ""){
                    viewModel.updateBirthday(birthday)
                }else{
                    showFragmentToast("请选择生日~")
                }
            }
        }

    }

    /**
     * Shared by the back callback and the back icon. The removal is committed asynchronously with
     * the enter/exit animations, and no back-stack entry is added.
     */
    fun closeFragment() {
        getFragmentActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit)
            remove(this@UserInfoModifyFragment)
            commit()
        }
    }

    // Sizes the top placeholder view to the bar height.
    private fun adjustBarHeight() {
        // Needs the fragment attached so ImmersionBar can read the bar height from its window. The
        // cast assumes viewStatus sits inside a LinearLayout.
        val barHeight = ImmersionBar.getStatusBarHeight(this)
        val params = binding.viewStatus.layoutParams as LinearLayout.LayoutParams
        params.height = barHeight
        binding.viewStatus.layoutParams = params
    }

}
