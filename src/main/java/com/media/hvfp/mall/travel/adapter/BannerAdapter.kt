/*
 * Fills banner pages for hot-page entries: cover image, category and district line, name and
 * introduction, recommender nickname and avatar, and a favorite icon. Tapping the image opens
 * RuralTravelDetailsActivity with the entry id, merchant id, a fixed business type and, when the
 * app has a location, the coordinates as strings. Tapping the favorite icon flips a flag local to
 * that bind, reports the new value to the registered listener and swaps the icon. `data.favorite`
 * is never written here, so a rebind draws the icon from the entity's value again.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.media.mall.AppResources.Drawable2
import com.media.mall.AppResources.Layout2
import com.media.hvfp.mall.databinding.AdapterBannerItemBinding
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity
import com.media.hvfp.mall.travel.entity.HotPageEntity
import com.media.hvfp.mall.widget.banner.BaseBannerAdapter
import com.media.hvfp.mall.widget.banner.BaseViewHolder
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * The context must be an AppCompatActivity, because it is cast to one for inflation and is also
 * used to start the detail screen.
 */
class BannerAdapter(mContext:Context) : BaseBannerAdapter<HotPageEntity>() {

    val context = mContext
    /**
     * Stays null until setFavoriteListener is called; taps still toggle the icon, but no listener
     * is told.
     */
    private var listener: OnFavoriteListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, convertView: View?, viewType: Int
    ): BaseViewHolder<HotPageEntity> {
        // Inflates through the activity's layoutInflater and throws ClassCastException for any
        // other kind of context.
        val binding = AdapterBannerItemBinding.inflate(
            (context as AppCompatActivity).layoutInflater,
            parent, false
        )
        return ViewBindingViewHolder(binding)
    }

    /**
     * Returns the same layout for every viewType; the view itself is inflated through the binding
     * in onCreateViewHolder.
     */
    override fun getItemLayoutId(viewType: Int): Int = Layout2.adapter_banner_item

    override fun onBindViewHolder(
        holder: BaseViewHolder<HotPageEntity>,
        data: HotPageEntity,
        position: Int,
        pageSize: Int
    ) {
        // Only ViewBindingViewHolder instances are filled; any other holder is left untouched.
        if (holder is ViewBindingViewHolder) {
            // An empty URL shows the grey placeholder shape instead of starting a load.
            if (data.picUrl.mediaUrl =="") {
                holder.binding.sivBannerImage.setImageResource(Drawable2.shape_e5e5e5_0dp)
            }else{
                ImageLoaderV4.getInstance().loadContextSizeOnly(holder.binding.sivBannerImage.context,data.picUrl.mediaUrl,holder.binding.sivBannerImage,Drawable2.shape_e5e5e5_0dp)
            }

            // For example, category name "A" and adname "B" give "A•B".
            holder.binding.tvPosition.text = data.category.name +"•"+ data.location.adname

            if (data.favorite) {
                holder.binding.sivCollectSc.setImageResource(Drawable2.collect_xz)
            } else {
                holder.binding.sivCollectSc.setImageResource(Drawable2.collect_sc)
            }

            holder.binding.tvName.text = data.name +" | "+ data.introduction
            holder.binding.tvRecommend.text = "推荐官-"+data.merchants.user.nickname

            if (data.merchants.user.avatar =="") {
                holder.binding.ivHeader.setImageResource(Drawable2.shape_e5e5e5_0dp)
            }else{
                ImageLoaderV4.getInstance().loadContextSizeOnly(holder.binding.ivHeader.context,data.merchants.user.avatar,holder.binding.ivHeader,Drawable2.shape_e5e5e5_0dp)
            }

            // The local function captures this page's `data`, so each page's click opens its own
            // entry.
            fun doSomething() {
                val intent = Intent(context, RuralTravelDetailsActivity::class.java)
                intent.putExtra("id", data.id)
                intent.putExtra("merchants_id", data.merchants.id)
                intent.putExtra("businessType", "2")

                // Runs only when `app.locationEntity` is non-null; otherwise the lng and lat
                // extras are absent.
                app.locationEntity?.apply {
                    intent.putExtra("lng", lng.toString())
                    intent.putExtra("lat", lat.toString())
                }

                context.startActivity(intent)
            }

            holder.binding.sivBannerImage.setOnClickListener {
                doSomething()
            }

            // Starts from the entity's value and lives in the click lambda, so it persists across
            // taps until the page is rebound.
            var isFavorite = data.favorite

            holder.binding.sivCollectSc.setOnClickListener {
                isFavorite = !isFavorite
                // Sends `picUrl.businessId` rather than `data.id`. For example, a favorited entry
                // passes false on its first tap and shows `collect_sc`.
                listener?.onFavoriteChanged(data.picUrl.businessId,data.merchants.id , isFavorite)

                if (isFavorite) {
                    holder.binding.sivCollectSc.setImageResource(Drawable2.collect_xz)
                } else {
                    holder.binding.sivCollectSc.setImageResource(Drawable2.collect_sc)
                }
            }
        }
    }

    interface OnFavoriteListener {
        fun onFavoriteChanged(businessId: Int, merchantId: Int, isFavorite: Boolean)
    }

    fun setFavoriteListener(listener: OnFavoriteListener) {
        this.listener = listener
    }
}
