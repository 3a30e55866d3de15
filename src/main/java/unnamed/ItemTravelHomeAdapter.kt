/*
 * Binds one Item0Entity to one card. Three text fields come from the name, the category and
 * location, and the distance. The favourite icon is picked by the item's flag, and the picture is
 * loaded through the shared ImageLoaderV4 instance using the context given to the constructor.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.merchants.Item0Entity
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 乡村游首页分类下的横向线路卡片（item_travel_home）：图、名称、分类•区域、距离、收藏图标。
 * TravelHomeAdapter 为每个分类建一个，并处理 siv_collect_sc 的点击。
 */
class ItemTravelHomeAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<Item0Entity, BaseViewHolder>(layoutInt) {
    override fun convert(holder: BaseViewHolder, item: Item0Entity) {
        holder.getView<TextView>(AppResources.Id.tv_title).text = item.name
        // Joins the category name and the location's adname with a middle dot, for example
        // "Orchard•Xihu".
        holder.getView<TextView>(AppResources.Id.tv_label).text = "${item.category.name}•${item.location.adname}"
        // Distance is in metres; shown in kilometres with two decimals
        holder.getView<TextView>(AppResources.Id.tv_distance).text = "${String.format("%.2f", item.distance / 1000.0)} km"
        // Both branches set an icon on every bind, because a recycled holder would otherwise keep
        // the previous item's icon.
        holder.getView<ImageView>(AppResources.Id.siv_collect_sc).setImageResource(
            if (item.favorite) AppResources.Drawable2.collect_xz else AppResources.Drawable2.collect_sc
        )
        // The image URL is item.picUrl.mediaUrl, and shape_e5e5e5_0dp is passed as the last
        // argument.
        ImageLoaderV4.getInstance().loadContextSizeOnly(
            mContext,
            item.picUrl.mediaUrl,
            holder.getView<ImageView>(AppResources.Id.iv_image),
            AppResources.Drawable2.shape_e5e5e5_0dp
        )
    }
}
