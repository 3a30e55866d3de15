/*
 * Shows and submits a merchant settle-in application form whose required fields and title depend
 * on the integer "type" extra: 10 for farmer, 20 for merchant and 30 for recommender. initViews
 * reads the type, wires the image pickers and collects the view model's flows, and each flow
 * writes an uploaded URL into a field or finishes the screen. When the loaded record has
 * reviewStatus 2, the form is pre-filled and later saves update that record rather than create a
 * new one. The submit button validates the inputs in a fixed order, builds a MerchantInfoEntity,
 * and either saves it directly or first uploads the extra qualification images through the view
 * model.
 */
package com.media.hvfp.mall.me.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivityMerchantsSettleInBinding
import com.media.hvfp.mall.databinding.LayoutAddImageBinding
import com.media.hvfp.mall.entity.MediaPageEntity
import com.media.hvfp.mall.entity.MerchantAddressEntity
import com.media.hvfp.mall.entity.MerchantInfoEntity
import com.media.hvfp.mall.entity.QualificationsEntity
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.ext.getAppViewModel
import com.media.hvfp.mall.ext.loginStateListener
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.adapter.QualificationsAdapter
import com.media.hvfp.mall.me.viewmodel.MerchantsSettleVM
import com.media.hvfp.mall.widget.selector.address.AddressCityConfig
import com.media.hvfp.mall.widget.selector.address.AddressPicker
import com.media.hvfp.mall.widget.selector.address.AddressSelectListener
import com.media.hvfp.mall.widget.selector.address.bean.CityBean
import com.media.hvfp.mall.widget.selector.address.bean.DistrictBean
import com.media.hvfp.mall.widget.selector.address.bean.ProvinceBean
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger as LogUtil
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import picker.MediaPicker

@AndroidEntryPoint
class MerchantsSettleInActivity : Hilt_MerchantsSettleInActivity<MerchantsSettleVM, ActivityMerchantsSettleInBinding>(){

    /**
     * Holds the province, city and district chosen in the address picker, or the saved location
     * when a record is shown again; on submit its address is replaced with the detail text before
     * it is attached.
     */
    var merchantAddress :MerchantAddressEntity? =null
    /**
     * Filled by the userInfoFlow collector; while it is null, the four single-image pickers do
     * nothing.
     */
    var userInfo :UserInfoEntity? = null
    /**
     * Last record from merchantInfoFlow; its id and first license id are reused when reviewStatus
     * is 2.
     */
    var merchantInfo: MerchantInfoEntity? = null
    var addressPicker: AddressPicker? = null
    private var applyType = 0 //申请类型 10:农户 20:商家 30:推荐官
    private val appViewModel: AppViewModel by globalViewModels()
    private var isReady = true
    private var isLoaded = true
    private val settleViewModel: MerchantsSettleVM by viewModels()

    // 营业执照
    var businessLicenseUrl = ""
    // 身份证正面
    var idCardFrontUrl = ""
    // 身份证反面
    var idCardBackUrl = ""
    // 门店logo
    var merchantLogoUrl = ""
    /**
     * Not read or written anywhere in this class.
     */
    var imageUrls: MutableList<String> = mutableListOf()
    /**
     * Stays -1 until a merchant record arrives; only the value 2 turns on pre-fill and the update
     * path.
     */
    private var reviewStatus = -1
    /**
     * Cap for the multi-image qualification picker, lowered by one for each image added; the add
     * header is hidden when it reaches 0, for example after picking 4 and then 5.
     */
    private var remainingImageCount = 9 // 剩余图片数量
    /**
     * Created lazily so the adapter exists before initViews adds its header and before the submit
     * handler reads its data.
     */
    private val imageAdapter: QualificationsAdapter by lazy {
        QualificationsAdapter(R.layout.rv_qualifications_item)
    }

    /**
     * The first failed check shows a toast and returns, so the user sees only one missing field at
     * a time. Company name, credit code and business license are checked only when applyType is
     * not 10.
     */
    override fun initData() {
        binding.btnMerchantsInfo.setDebounceClickListener {
            val merchantsName = binding.editMerchantsName.text.toString()
            if (merchantsName == ""){
                showActivityToast("请填店铺名称")
                return@setDebounceClickListener
            }
            val companyName = binding.editCompanyName.text.toString()
            val socialCreditCode = binding.editSocialCreditCode.text.toString()
            if (applyType != 10){
                if (companyName == ""){
                    showActivityToast("请填写公司名称")
                    return@setDebounceClickListener
                }
                if (socialCreditCode == ""){
                    showActivityToast("请填写社会信用代码")
                    return@setDebounceClickListener
                }
            }
            val personName = binding.editPersonName.text.toString()
            if (personName == ""){
                showActivityToast("请填写联系人姓名")
                return@setDebounceClickListener
            }
            val personPhone = binding.editPersonPhone.text.toString()
            if (personPhone == ""){
                showActivityToast("请填写联系人手机号码")
                return@setDebounceClickListener
            }
            val address = binding.tvAddressText.text.toString()
            if (address == ""){
                showActivityToast("请填写省、市、区")
                return@setDebounceClickListener
            }
            val addressDetails = binding.tvAddressDetailsText.text.toString()
            if (addressDetails == ""){
                showActivityToast("请填写详细地址")
                return@setDebounceClickListener
            }
            val personIdCard = binding.editPersonIdCard.text.toString()
            if (personIdCard == ""){
                showActivityToast("请填写身份证号码")
                return@setDebounceClickListener
            }
            if (applyType != 10){
                if (businessLicenseUrl == ""){
                    showActivityToast("请上传营业执照")
                    return@setDebounceClickListener
                }
            }
            if (merchantLogoUrl == ""){
                showActivityToast("请上传店铺Logo")
                return@setDebounceClickListener
            }
            if (idCardFrontUrl == ""){
                showActivityToast("请上传身份证人像面")
                return@setDebounceClickListener
            }
            if (idCardBackUrl == ""){
                showActivityToast("请上传身份证国徽面")
                return@setDebounceClickListener
            }
            // Falls back to 0 when no user info has arrived yet.
            val createType = userInfo?.id ?: 0
            // The farmer body leaves out the business license, company name and credit code,
            // matching the fields that initViews hides for type 10.
            val merchantBody = if (applyType == 10){
                MerchantInfoEntity(
                    idCardFront = idCardFrontUrl,
                    idCardBack = idCardBackUrl,
                    merchantLogo = merchantLogoUrl,
                    merchantName = merchantsName,
                    contactName = personName,
                    idCard = personIdCard,
                    contactPhone = personPhone,
                    companyType = createType,
                )
            }else{
                MerchantInfoEntity(
                    businessLicense = businessLicenseUrl,
                    companyName = companyName,
                    merchantName = merchantsName,
                    contactName = personName,
                    contactPhone = personPhone,
                    idCard = personIdCard,
                    idCardFront = idCardFrontUrl,
                    idCardBack = idCardBackUrl,
                    merchantLogo = merchantLogoUrl,
                    shxydm = socialCreditCode,
                    companyType = createType,
                )
            }
            // Carrying the existing id over is what lets updateMerchantsInfo target the record
            // that was loaded.
            if (reviewStatus == 2){
                merchantInfo?.also { merchantBody.id = it.id }
            }
            // If no region was ever picked or loaded, location is left unset even though the
            // address text passed validation.
            merchantAddress?.let {
                it.address = addressDetails
                merchantBody.location = it
            }
            // Overwrites the companyType given in either constructor call above, so the applyType
            // value is what gets sent.
            merchantBody.companyType = applyType
            // Recommender gets types 1 and 2, while merchant and farmer get only 1; any other
            // applyType leaves merchantType untouched.
            when (applyType) {
                30 ->{ // 推荐官
                    merchantBody.merchantType = listOf(1,2)
                }
                20 ->{ // 商家
                    merchantBody.merchantType = listOf(1)
                }
                10 ->{ // 农户
                    merchantBody.merchantType = listOf(1)
                }
            }

            // 其它资质证件
            val otherQualificationsName = binding.editOtherQualificationsName.text.toString()
            // Four cases follow: a name with images uploads first; a name without images, or
            // images without a name, shows a toast; neither saves directly.
            if (otherQualificationsName != ""){
                if (imageAdapter.data.size > 0){
                    val qualifications: MutableList<QualificationsEntity> = mutableListOf()
                    // Only one qualification entry is ever built, and on an update it reuses the
                    // id of the first saved license.
                    QualificationsEntity().also {
                        if (reviewStatus == 2){
                            if ((merchantInfo?.licenseList?.size ?: 0) > 0){
                                it.id = merchantInfo?.licenseList?.get(0)?.id
                            }
                        }
                        it.licenseName = otherQualificationsName
                        qualifications.add(it)
                    }
                    merchantBody.licenseList = qualifications
                    // Saving is deferred here; the qualificationFlow collector in initViews calls
                    // saveMerchantInfo once this work emits.
                    settleViewModel.uploadImageConcurrently(merchantBody, imageAdapter.data)
                }else{
                    showActivityToast("请上传资质图片")
                }
            }else{
                if (imageAdapter.data.size > 0){
                    showActivityToast("请上填写资质名称")
                }else{
                    saveMerchantInfo(merchantBody)
                }
            }
        }
        // Requests the merchant record inside the login-state callback; the merchantInfoFlow
        // collector in initViews handles the result.
        loginStateListener {
            settleViewModel.getMerchantsInfo()
        }
    }

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.gray_100))
    }

    /**
     * Builds the picker only once; later calls do nothing because addressPicker is already set. It
     * is called at the end of initViews, so tapping the address before then does nothing because
     * of the null-safe show call.
     */
    fun showAddressPicker() {
        if (addressPicker == null) {
            val config = AddressCityConfig.AddressCityConfigBuilder()
                .showType(AddressCityConfig.ShowType.PRO_CITY_DIS)
                .build()
            addressPicker = AddressPicker().also {
                it.attachActivity(this)
            }
            val picker = addressPicker
            picker?.setConfig(config)
            picker?.setOnAddressSelectedListener(object : AddressSelectListener {
                // A missing level becomes an empty name and code, and the three names are joined
                // with single spaces for display.
                override fun onAddressSelected(
                    provinceBean: ProvinceBean?,
                    cityBean: CityBean?,
                    districtBean: DistrictBean?
                ) {
                    val proName = provinceBean?.name ?: ""
                    val proCode = provinceBean?.code ?: ""
                    val cityName = cityBean?.name ?: ""
                    val cityCode = cityBean?.code ?: ""
                    val districtName = districtBean?.name ?: ""
                    val districtCode = districtBean?.code ?: ""
                    binding.tvAddressText.text = "$proName $cityName $districtName"
                    // A new entity replaces any earlier choice, including a loaded location, so an
                    // address detail set earlier is not carried into it.
                    merchantAddress = MerchantAddressEntity(
                        adcode = districtCode,
                        adname = districtName,
                        citycode = cityCode,
                        cityname = cityName,
                        pcode = proCode,
                        pname = proName,
                    )
                }
            })
        }
    }

    override fun createBinding(): ActivityMerchantsSettleInBinding {
        return ActivityMerchantsSettleInBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra gives 0, which sets no title and hides no fields, but it is still
        // validated like a non-farmer application.
        applyType = intent.getIntExtra("type", 0)
        if (applyType == 30){
            setTitleText("推荐官入驻")
        }else if (applyType == 20){
            setTitleText("商家入驻")
        }else if (applyType == 10){
            setTitleText("农户入驻")
            // 隐藏公司名称和社会信用代码和营业执照
            binding.tvCompanyName.visibility = View.GONE
            binding.editCompanyName.visibility = View.GONE
            binding.tvSocialCreditCode.visibility = View.GONE
            binding.editSocialCreditCode.visibility = View.GONE
            binding.tvBusinessLicenseText.visibility = View.GONE
            binding.flBusinessLicense.visibility = View.GONE
        }
        // Keeps userInfo current; pickImage and the submit body both read it.
        getAppViewModel().userInfoFlow.collectLastWithLifecycle(lifecycle) {
            userInfo = it
        }

        binding.editOtherQualificationsName.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus){
                // Posted so the scroll runs after the focus change has been handled, not during
                // it.
                binding.scrollView.post { scrollToBottom() }
            }
        }
        binding.apply {
            // The inflated add-image layout becomes the adapter header, so the tile to add more
            // images scrolls with the horizontal list.
            LayoutAddImageBinding.inflate(layoutInflater).also { headerViewBinding ->
                rvQualificationsImage.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
                rvQualificationsImage.adapter = imageAdapter
                imageAdapter.addHeaderView(headerViewBinding.root)
                headerViewBinding.root.setDebounceClickListener {
                    // Passes the remaining count to the selector and adds each returned path to
                    // the adapter, lowering the count for each one.
                    MediaPicker.withActivity(this@MerchantsSettleInActivity).openSelector(remainingImageCount){ mediaPageEntity, isSuccess ->
                        if (isSuccess){
                            mediaPageEntity.localMedia.forEach { media ->
                                remainingImageCount --
                                imageAdapter.addData(media.realPath)
                            }
                            if (remainingImageCount == 0){
                                headerViewBinding.root.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

        initLabels()
        // The numbers 1 to 4 tag which of the four upload slots the picked image belongs to.
        binding.ivAddBusLinc.setDebounceClickListener {
            pickImage(1)
        }
        binding.ivAddIdCardFont.setDebounceClickListener {
            pickImage(2)
        }
        binding.ivAddIdCardBg.setDebounceClickListener {
            pickImage(3)
        }
        binding.ivAddBusinessLogo.setDebounceClickListener {
            pickImage(4)
        }
        // Safe before the picker exists because of the null-safe call.
        binding.tvAddressText.setDebounceClickListener {
            addressPicker?.show()
        }
        // 营业执照
        settleViewModel.resultFlow.collectLastWithLifecycle(lifecycle) { url ->
            binding.tvAddImageBusLinc.visibility = View.GONE
            businessLicenseUrl = url
            ImageLoaderV4.getInstance().loadContextSizeOnly(context,businessLicenseUrl,binding.ivAddBusLinc, R.drawable.shape_e5e5e5_0dp)
        }
        // 身份证正面
        settleViewModel.statusFlow.collectLastWithLifecycle(lifecycle){ url ->
            binding.tvAddImageCardFont.visibility = View.GONE
            idCardFrontUrl = url
            ImageLoaderV4.getInstance().loadContextSizeOnly(context,idCardFrontUrl,binding.ivAddIdCardFont,
                R.drawable.shape_e5e5e5_0dp)
        }
        // 身份证反面
        settleViewModel.messageFlow.collectLastWithLifecycle(lifecycle){ url ->
            binding.tvAddImageIdCardBg.visibility = View.GONE
            idCardBackUrl = url
            ImageLoaderV4.getInstance().loadContextSizeOnly(context,idCardBackUrl,binding.ivAddIdCardBg
                ,R.drawable.shape_e5e5e5_0dp)
        }
        // 门店logo
        settleViewModel.tipFlow.collectLastWithLifecycle(lifecycle){ url ->
            binding.tvAddImageBusinessLogo.visibility = View.GONE
            merchantLogoUrl = url
            ImageLoaderV4.getInstance().loadContextSizeOnly(context,merchantLogoUrl,binding.ivAddBusinessLogo
                ,R.drawable.shape_e5e5e5_0dp)
        }
        // Both this collector and the one on progressFlow end the screen in the same way,
        // returning RESULT_OK with extra_data 1.
        settleViewModel.timeFlow.collectDisWithLifecycle(lifecycle) {
            showActivityToast("已提交商户信息,等待审核")
            Intent().also { intent ->
                intent.putExtra("extra_data", 1)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        settleViewModel.progressFlow.collectLastWithLifecycle(lifecycle) {
            showActivityToast("已提交商户信息,等待审核")
            Intent().also { intent ->
                intent.putExtra("extra_data", 1)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        // Second stage of the qualification path: the entity carried by the emission is saved once
        // the upload completes.
        settleViewModel.qualificationFlow.collectDisWithLifecycle(lifecycle){
            saveMerchantInfo(it.info)
        }
        settleViewModel.merchantInfoFlow.collectLastWithLifecycle(lifecycle) {
            LogUtil.d("merchantsInfoFlow", "merchantsInfoFlow：$it")
            // A null record hides the whole form and shows only the tip view. A record with any
            // status sets reviewStatus, but only status 2 fills in the fields.
            if (null != it) {
                merchantInfo = it
                reviewStatus = it.reviewStatus ?: -1
                if(it.reviewStatus == 2){
                    // 回显数据
                    showMerchantInfo(it)
                }
            }else{
                binding.scrollView.visibility = View.GONE
                binding.tvTip.visibility = View.VISIBLE
            }
        }
        showAddressPicker()
    }

    /**
     * Every label gets the red required mark except the ID card label, which adds a gray note, and
     * the qualifications label, which stays plain because that section is optional.
     */
    private fun initLabels() {
        binding.tvMerchantsText.text = buildRequiredLabel("店铺名称")
        binding.tvCompanyName.text = buildRequiredLabel("公司名称")
        binding.tvSocialCreditCode.text = buildRequiredLabel("社会信用代码")
        binding.tvPersonName.text = buildRequiredLabel("联系人姓名")
        binding.tvPersonPhone.text = buildRequiredLabel("联系人电话")
        binding.tvPersonIdCard.text = buildRequiredLabel("身份证号码")
        binding.tvAddress.text = buildRequiredLabel("所在地")
        binding.tvAddressDetails.text = buildRequiredLabel("详细地址")
        binding.tvBusinessLicenseText.text = buildRequiredLabel("1.营业执照上传")
        binding.tvBusinessLogo.text = buildRequiredLabel("2.店铺Logo上传")
        binding.tvPersonIdCardText.text = buildSpannedString {
            color(ContextCompat.getColor(context, R.color.gray_333)) {
                append("3.身份证原件上传")
            }
            color(ContextCompat.getColor(context, R.color.red_fa4e5e)) {
                append(" *")
            }
            color(ContextCompat.getColor(context, R.color.gray_999)) {
                append("（*照片仅供示例平台审核使用）")
            }
        }
        binding.tvOtherQualifications.text = "4.资质证件上传（可上传多张）"


    }

    /**
     * 标签文字后追加红色必填标记
     */
    fun buildRequiredLabel(text: String): SpannedString {
        return buildSpannedString {
            color(ContextCompat.getColor(context, R.color.gray_333)) {
                append(text)
            }
            color(ContextCompat.getColor(context, R.color.red_fa4e5e)) {
                append(" *")
            }
        }
    }

    /**
     * Sets the form fields and the four upload URLs from the record, so submitting again without
     * changes still passes validation.
     */
    private fun showMerchantInfo(info: MerchantInfoEntity) {
        binding.editMerchantsName.setText(info.merchantName)
        binding.editPersonName.setText(info.contactName)
        binding.editPersonPhone.setText(info.contactPhone)
        binding.editPersonIdCard.setText(info.idCard)
        // Assumes location is present on a record that is shown again; it is read here without a
        // null check.
        binding.tvAddressText.text = "${info.location.pname} ${info.location.cityname} ${info.location.adname}"
        binding.tvAddressDetailsText.setText(info.location.address)
        merchantAddress = info.location
        // Only the remark from the first review log is shown, and it is placed in the tip view.
        if ((info.reviewLogList?.size ?: 0) > 0){
            info.reviewLogList?.get(0)?.also {
                binding.tvTip.text = "${it.reviewRemark}"
                binding.tvTip.visibility = View.VISIBLE
            }
        }
        // Farmer applications do not fill the company fields or the license slot, since those
        // views are hidden for type 10.
        if (applyType != 10){
            binding.editCompanyName.setText(info.companyName)
            binding.editSocialCreditCode.setText(info.shxydm)
            binding.tvAddImageBusLinc.visibility = View.GONE
            businessLicenseUrl = info.businessLicense
            ImageLoaderV4.getInstance().loadContextSizeOnly(context,info.businessLicense,binding.ivAddBusLinc, R.drawable.shape_e5e5e5_0dp)
        }
        //merchantLogoUrl
        binding.tvAddImageBusinessLogo.visibility = View.GONE
        merchantLogoUrl = info.merchantLogo
        ImageLoaderV4.getInstance().loadContextSizeOnly(context,info.merchantLogo,binding.ivAddBusinessLogo, R.drawable.shape_e5e5e5_0dp)
        //idCardFrontUrl
        binding.tvAddImageCardFont.visibility = View.GONE
        binding.tvAddImageIdCardBg.visibility = View.GONE
        idCardFrontUrl = info.idCardFront
        idCardBackUrl = info.idCardBack
        ImageLoaderV4.getInstance().loadContextSizeOnly(context,info.idCardFront,binding.ivAddIdCardFont, R.drawable.shape_e5e5e5_0dp)
        ImageLoaderV4.getInstance().loadContextSizeOnly(context,info.idCardBack,binding.ivAddIdCardBg, R.drawable.shape_e5e5e5_0dp)
        // Only the first license is shown again, which matches the single entry the submit handler
        // builds.
        info.licenseList?.takeIf { it.isNotEmpty() }?.also {
            val qualification = it[0]
            binding.editOtherQualificationsName.setText(qualification.licenseName)
            imageAdapter.setList(qualification.licenseUrls)
        }

    }

    /**
     * The choice between update and submit depends only on reviewStatus, so an edit loaded with
     * status 2 is never submitted as a new application.
     */
    fun saveMerchantInfo(merchantInfoEntity: MerchantInfoEntity) {
        if (reviewStatus == 2){
            settleViewModel.updateMerchantsInfo(merchantInfoEntity)
        }else{
            settleViewModel.submitMerchantsInfo(merchantInfoEntity)
        }
    }

    fun scrollToBottom() {
        // Scrolls to the view's bottom coordinate so the qualification section comes into view
        // while it has focus.
        binding.scrollView.smoothScrollTo(0, binding.scrollView.bottom)
    }

    /**
     * 选择图片
     */
    private fun pickImage(iv: Int) {
        // With no user info loaded, the tap is ignored and no message is shown.
        userInfo?.also {
            MediaPicker.withActivity(this).openGallery{mediaPageEntity, isSuccess ->
                onImageSelected(iv, mediaPageEntity, isSuccess)
            }
        }
    }
    /**
     * Only the first selected media item is uploaded; a cancelled or empty pick has no effect.
     */
    private fun onImageSelected(iv:Int, path: MediaPageEntity, isSuccess : Boolean) {
        if (isSuccess){
            LogUtil.d("select path",path.toString())
            if (path.localMedia.isNotEmpty()){
                userInfo?.also { settleViewModel.uploadImage(iv,it, path.localMedia[0]) }
            }
        }
    }

    /**
     * Gives the base class the same instance that the viewModels delegate created.
     */
    override val viewModel: MerchantsSettleVM get() {
        return settleViewModel
    }
}
