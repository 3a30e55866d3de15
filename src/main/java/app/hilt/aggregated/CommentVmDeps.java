/*
 * Marker whose AggregatedDeps annotation tells Hilt to install CommentVM's BindsModule into the
 * ViewModel component.
 */
package app.hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.media.hvfp.mall.travel.vm.CommentVM_HiltModules.BindsModule")
public class CommentVmDeps {
}
