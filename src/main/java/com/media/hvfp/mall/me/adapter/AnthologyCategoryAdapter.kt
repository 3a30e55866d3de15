/*
 * Binds anthology category entities into list rows, filling a title, a line with the play count
 * and latest episode, and a cover image; load-more support is mixed in for paged lists.
 */
package com.media.hvfp.mall.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources.Mipmap
import com.media.hvfp.mall.databinding.RvItemAnthologyCategoryBinding
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class AnthologyCategoryAdapter (layoutResId: Int): BaseQuickAdapter<AnthologyCategoryEntity, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AnthologyCategoryEntity) {
        val binding = holder.getOrCreateBinding(RvItemAnthologyCategoryBinding::bind)
        binding.tvAnthologyName.setText(item.title)
        // The info text joins the play count and actualEpisodes around fixed wording, so pv 120
        // with 8 episodes shows "120 播放 · 发布至第8集".
        binding.tvAnthologyInfo.setText(item.pv.toString() + " 播放 · 发布至第"+item.actualEpisodes+"集")

        // An empty media URL skips the image loader and sets the launcher icon directly, so a
        // recycled row never keeps an earlier item's cover.
        if(item.collectionMedia.mediaUrl != ""){
            ImageLoaderV4.getInstance().loadContextSizeOnly(binding.sivCover.context,item.collectionMedia.mediaUrl,binding.sivCover,Mipmap.ic_launcher)
        } else{
            binding.sivCover.setImageResource(Mipmap.ic_launcher)
        }
    }
}
