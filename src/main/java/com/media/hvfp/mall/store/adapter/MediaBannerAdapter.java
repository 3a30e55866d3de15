/*
 * Shows a list of media entries as banner pages, choosing an image page or a video page from each
 * entry's item type. Image pages load the remote URL or show a grey placeholder. Each video page
 * owns a SurfaceView and an AliPlayer. The player is created when the surface appears and released
 * when the surface is destroyed. A tap on the video page toggles playback according to the last
 * state the player reported. Binding a video page copies its current player into the adapter,
 * where callers can reach it through getPlayer.
 */
package com.media.hvfp.mall.store.adapter;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.media.mall.AppResources;
import com.media.hvfp.mall.databinding.AdapterGoodsDetailsBannerItemBinding;
import com.media.hvfp.mall.databinding.AdapterGoodsDetailsBannerItemVideoBinding;
import com.media.hvfp.mall.entity.MediaInfoEntity;
import com.media.hvfp.mall.widget.banner.BaseBannerAdapter;
import com.media.hvfp.mall.widget.banner.BaseViewHolder;

import logging.Logger;
import app.storage.ClickThrottle;

import java.util.List;

import org.almenex.hvfp.base.imageloader.ImageLoaderV4;

public class MediaBannerAdapter extends BaseBannerAdapter<MediaInfoEntity> {
    /**
     * Player of the video holder bound most recently; it is null if that holder's surface did not
     * exist yet at bind time.
     */
    public AliPlayer player;
    /**
     * Must be an AppCompatActivity, because onCreateViewHolder casts it to get the layout
     * inflater; any other Context type throws ClassCastException.
     */
    public Context context;

    public MediaBannerAdapter(Context context) {
        this.context = context;
    }


    @Override
    public BaseViewHolder<MediaInfoEntity> onCreateViewHolder(@NonNull ViewGroup parent, View itemView, int viewType) {
        // View type 1 gives a video holder and every other value gives an image holder; for
        // example, item types 0 and 2 both get image pages.
        if (viewType == 1) {
            AdapterGoodsDetailsBannerItemVideoBinding binding = AdapterGoodsDetailsBannerItemVideoBinding.inflate(((AppCompatActivity) context).getLayoutInflater(), parent, false);
            return new ViewBindingVideoViewHolder(binding);
        } else {
            AdapterGoodsDetailsBannerItemBinding binding = AdapterGoodsDetailsBannerItemBinding.inflate(((AppCompatActivity) context).getLayoutInflater(), parent, false);
            return new ViewBindingViewHolder(binding);

        }
    }


    @Override
    public int getViewType(int position) {
        // The entity's own item type is the view type, so it must use the 1-means-video convention
        // checked in onCreateViewHolder.
        return mList.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<MediaInfoEntity> holder, MediaInfoEntity entity, int position, int pageSize) {
        // Dispatches on the holder's class rather than the view type, so each holder gets its
        // matching bind.
        if (holder instanceof ViewBindingViewHolder) {
            ((ViewBindingViewHolder) holder).bind(entity);
        } else if (holder instanceof ViewBindingVideoViewHolder) {
            ViewBindingVideoViewHolder viewBindingVideoViewHolder = (ViewBindingVideoViewHolder) holder;
            viewBindingVideoViewHolder.bind(entity);
            // Overwritten on every video bind, so with several video pages only the last bound one
            // is reachable.
            player = viewBindingVideoViewHolder.getPlayer();
        }
    }


    public List<MediaInfoEntity> getData() {
        // Returns the adapter's own list object, so changes made through it affect the adapter's
        // data directly.
        return mList;
    }

    public AliPlayer getPlayer() {
        return player;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Here only 0 maps to the image layout and every other value maps to the video layout.
        if (viewType == 0) {
            return AppResources.Layout2.adapter_goods_details_banner_item;
        } else {
            return AppResources.Layout2.adapter_goods_details_banner_item_video;
        }
    }

    /**
     * 图片
     */
    public static class ViewBindingViewHolder extends BaseViewHolder<MediaInfoEntity> {

        public AdapterGoodsDetailsBannerItemBinding binding;

        public ViewBindingViewHolder(AdapterGoodsDetailsBannerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(MediaInfoEntity entity) {
            // getMediaUrl must not return null; an empty string shows the placeholder shape
            // instead of loading.
            if (entity.getMediaUrl().isEmpty()) {
                // 本地图片
                binding.sivBannerImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp);
            } else {
                // 远程图片
                ImageLoaderV4.getInstance().loadContext(binding.sivBannerImage.getContext(), entity.getMediaUrl(), binding.sivBannerImage);
            }
        }
    }

    /**
     * 视频
     */
    public static class ViewBindingVideoViewHolder extends BaseViewHolder<MediaInfoEntity> {

        public AdapterGoodsDetailsBannerItemVideoBinding binding;
        /**
         * Last URL bound to this holder; bind uses it to skip repeat binds, and createPlayer uses
         * it to load once the surface exists.
         */
        public String mediaUrl = null;
        public int index;
        public AliPlayer player;
        public SurfaceView surfaceView;
        /**
         * Last state reported by the player listener; it starts at 0 and gates the click handling.
         */
        public int state;

        public ViewBindingVideoViewHolder(AdapterGoodsDetailsBannerItemVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The surface is built in code and stretched to fill fmRoot, so the player has
            // somewhere to render.
            surfaceView = new SurfaceView(binding.fmRoot.getContext());
            ViewParent parent = surfaceView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(surfaceView);
            }
            binding.fmRoot.addView(surfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Ties the player's lifetime to the surface: each new surface builds a fresh player
            // and reloads mediaUrl, and a destroyed surface releases it.
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    createPlayer();
                }

                @Override
                public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                    release();
                }

            });

            binding.fmRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on the same view id that arrive too close together are dropped.
                    if (!ClickThrottle.allowAfterShortDelay(view.getId())) return;
                    // Relies on states before preparation having lower IPlayer values than
                    // prepared. Prepared or paused starts playback, started pauses it, stopped or
                    // completion prepares and starts again, and any other state does nothing.
                    if (state < IPlayer.prepared) {
                        return;
                    } else if (state == IPlayer.prepared || state == IPlayer.paused) {
                        player.start();
                    } else if (state == IPlayer.started) {
                        player.pause();
                    } else if (state == IPlayer.stopped || state == IPlayer.completion) {
                        play();
                    }


                }
            });

        }


        private void createPlayer() {
            player = AliPlayerFactory.createAliPlayer(binding.fmRoot.getContext());
            player.setSurface(surfaceView.getHolder().getSurface());
            player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                @Override
                public void onStateChanged(int newState) {
                    Logger.INSTANCE.log("onStateChanged", "onStateChanged：" + newState);
                    // Initialized and completion show the play icon and cover, prepared and paused
                    // show only the icon, and started and stopped hide both. Any other state shows
                    // both.
                    if (newState == IPlayer.initalized) {
                        binding.ivPlay.setVisibility(View.VISIBLE);
                        binding.cover.setVisibility(View.VISIBLE);
                    } else if (newState == IPlayer.prepared) {
                        binding.ivPlay.setVisibility(View.VISIBLE);
                    } else if (newState == IPlayer.started) {
                        binding.ivPlay.setVisibility(View.GONE);
                        binding.cover.setVisibility(View.GONE);
                    } else if (newState == IPlayer.paused) {
                        binding.ivPlay.setVisibility(View.VISIBLE);
                    } else if (newState == IPlayer.stopped) {
                        binding.ivPlay.setVisibility(View.GONE);
                        binding.cover.setVisibility(View.GONE);
                    } else if (newState == IPlayer.completion) {
                        binding.ivPlay.setVisibility(View.VISIBLE);
                        binding.cover.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivPlay.setVisibility(View.VISIBLE);
                        binding.cover.setVisibility(View.VISIBLE);
                    }
                    // State is saved after the views are updated, and the click handler reads it.
                    state = newState;
                }
            });

            // Covers a bind that ran before the surface existed: the URL saved then is loaded now.
            if (mediaUrl != null && !mediaUrl.equals("")) {
                loadSource(mediaUrl);
            }
        }

        public void loadSource(String url) {
            if (player != null) {
                // Stops any current playback before switching source. prepare is not followed by
                // start here, so the video waits in the prepared state until it is tapped.
                player.stop();
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(url);
                player.setDataSource(urlSource);
                player.prepare();
            }
        }

        public void bind(MediaInfoEntity entity) {
            // Rebinding the same URL does nothing, so the cover and playback are not reset.
            if (entity.getMediaUrl().equals(mediaUrl)) return;

            // 视频封面
            if (entity.getMediaCoverUrl().equals("")) {
                binding.cover.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp);
            } else {
                ImageLoaderV4.getInstance().loadContext(binding.cover.getContext(), entity.getMediaCoverUrl(), binding.cover);
            }
            mediaUrl = entity.getMediaUrl();
            if (surfaceView != null) {
                // The source is loaded only when the surface is already valid; otherwise
                // createPlayer loads the saved mediaUrl after surfaceCreated.
                if (surfaceView.getHolder().getSurface().isValid()) {
                    loadSource(mediaUrl);
                }
            }
        }

        public AliPlayer getPlayer() {
            return player;
        }

        public void play() {
            if (player != null) {
                // Prepares again before starting, because the click handler reaches this after
                // stop or completion.
                player.prepare();
                player.start();
            }
        }

        public void release() {
            if (player != null) {
                player.stop();
                player.release();
                // Cleared so later calls become no-ops and the next surfaceCreated builds a new
                // player.
                player = null;
            }
        }

        public void pause() {
            if (player != null) {
                // Does nothing if the player was already released or never created.
                player.pause();
            }
        }

        public void resume() {
            if (player != null) {
                // Restarts playback only if a player exists; after release this does nothing.
                player.start();
            }
        }
    }
}
